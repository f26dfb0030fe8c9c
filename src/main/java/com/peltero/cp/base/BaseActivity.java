package com.peltero.cp.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.peltero.cp.utils.BrandUtils;
import com.peltero.cp.utils.FileUtil;

/**
 * Base of every screen: registers it with ActivityMgr, routes with the slide transition, and
 * offers the toast, alert and loading helpers that BaseFrag offers fragments. It sets no content,
 * so subclasses may still request window features before their own setContentView.
 */
public class BaseActivity extends AppCompatActivity {
    private Toast mToast;
    private AppCompatDialog mAppCompatDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and removed in onDestroy, so the stack holds screens
        // between those two calls.
        ActivityMgr.getActivityMgr().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityMgr.getActivityMgr().removeActivity(this);
        super.onDestroy();
    }

    public Postcard build(String path) {
        // Every route gets the slide-in-from-right transition. Callers may add extras to the
        // Postcard before navigation.
        return ARouter.getInstance().build(path)
                .withTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    public Object navigation(Postcard postcard) {
        // The screen itself is the context, so the transition set in build applies.
        return postcard.navigation(this);
    }

    public Object navigation(String path) {
        return navigation(build(path));
    }

    public void showToast(String msg) {
        // One toast is reused, so a new message replaces the one showing instead of queuing behind
        // it.
        if (mToast == null) {
            mToast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        }
        mToast.setText(msg);
        mToast.show();
        VdsAgent.showToast(mToast);
    }

    public void showAlert(String msg, boolean cancelable, DialogInterface.OnClickListener onClickListener) {
        if (isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定", onClickListener)
                .setCancelable(cancelable)
                .show();
        VdsAgent.showDialog(dialog);
    }

    public void showLoading(boolean cancelable, String tag) {
        if (isFinishing()) {
            return;
        }
        // The loading dialog is built once per screen and reused. cancelable is set on every call
        // because it may differ between calls.
        if (mAppCompatDialog == null) {
            mAppCompatDialog = new AppCompatDialog(this, R.style.loadingDialog);
            // 46 dp in pixels, truncated: density 2.0 gives 92, and 1.5 gives 69.
            int size = (int) (46 * getResources().getDisplayMetrics().density);
            mAppCompatDialog.setContentView(new MProgressBar(this), new ViewGroup.LayoutParams(size, size));
        }
        mAppCompatDialog.setCancelable(cancelable);
        mAppCompatDialog.show();
        VdsAgent.showDialog(mAppCompatDialog);
    }

    public void closeLoading() {
        // Nothing needs dismissing before showLoading first builds the dialog.
        if (mAppCompatDialog != null && !isFinishing()) {
            mAppCompatDialog.dismiss();
        }
    }

    /** The app preference under the key, or "" when there is none. */
    public String getPrefString(String key) {
        return FileUtil.getPres(this, key);
    }

    /** Opens this app's page in the system settings, where the user can grant permissions. */
    public void gotoAppDetailSettingIntent() {
        BrandUtils.gotAPPSettingPage(this);
    }

    /** Called when a web page says whether to prompt for opening a shop; the main screen acts on it. */
    public void h5ShowOpenShop(boolean show) {
    }

    public void showOpenShopGuide() {
    }

    /** Offers the first gifted coupon the user has not claimed yet; the main screen acts on it. */
    public void invokeCall() {
    }

    public void showActivityDialog() {
    }

    public void showInviteDialog() {
    }

    public void showShopViewDialog() {
    }
}
