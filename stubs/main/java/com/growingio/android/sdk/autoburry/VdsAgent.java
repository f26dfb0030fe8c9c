/*
 * Stand-in for the GrowingIO analytics SDK (not served). Its build plug-in puts a call to this
 * agent after each UI event so the event can be tracked; the stand-in tracks nothing, and
 * isRightClass answers false, so none of the casts it guards is taken.
 */
package com.growingio.android.sdk.autoburry;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;

import java.util.Map;

public class VdsAgent {
    public static boolean isRightClass(String owner, String method, String desc, String type) {
        return false;
    }

    public static void onClick(Object listener, View view) {
    }

    public static void onClick(Object listener, DialogInterface dialog, int which) {
    }

    public static void onCheckedChanged(Object listener, CompoundButton button, boolean checked) {
    }

    public static void onCheckedChanged(Object listener, RadioGroup group, int checkedId) {
    }

    public static void onFocusChange(Object listener, View view, boolean hasFocus) {
    }

    public static void onBroadcastReceiver(Object receiver, Context context, Intent intent) {
    }

    public static void onNewIntent(Activity activity, Intent intent) {
    }

    public static void onLocationChanged(Object listener, AMapLocation location) {
    }

    public static void showToast(Toast toast) {
    }

    public static void showDialog(Dialog dialog) {
    }

    public static void showDialog(TimePickerDialog dialog) {
    }

    public static void showPopupMenu(PopupMenu menu) {
    }

    public static void showAsDropDown(PopupWindow window, View anchor, int x, int y) {
    }

    public static void showAtLocation(PopupWindow window, View parent, int gravity, int x, int y) {
    }

    public static void loadUrl(View webView, String url) {
    }

    public static void loadUrl(View webView, String url, Map<String, String> headers) {
    }

    public static void setWebChromeClient(WebView webView, WebChromeClient client) {
    }

    public static void onProgressChangedStart(WebView webView, int progress) {
    }

    public static void onProgressChangedEnd(WebView webView, int progress) {
    }

    public static void onFragmentResume(Fragment fragment) {
    }

    public static void onFragmentPause(Fragment fragment) {
    }

    public static void onFragmentHiddenChanged(Fragment fragment, boolean hidden) {
    }

    public static void setFragmentUserVisibleHint(Fragment fragment, boolean visible) {
    }

    public static FragmentTransaction onFragmentShow(FragmentTransaction transaction,
            Fragment fragment, FragmentTransaction result) {
        return result;
    }

    public static FragmentTransaction onFragmentTransactionAdd(FragmentTransaction transaction,
            int containerId, Fragment fragment, String tag, FragmentTransaction result) {
        return result;
    }

    public static FragmentTransaction onFragmentTransactionReplace(FragmentTransaction transaction,
            int containerId, Fragment fragment, FragmentTransaction result) {
        return result;
    }
}
