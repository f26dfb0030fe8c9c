/*
 * Gives every screen that extends it a shared title bar plus permission and alert helpers. After
 * each setContentView, onContentChanged finds the back button, title and right text and wires back
 * to onBackPressed; the setters then write into those views and do nothing when the layout lacks
 * them. Camera access goes through checkCamera, which asks Android for the permission, and once
 * the answer arrives granted in onRequestPermissionsResult, the overridable onCamera runs.
 */
package com.peltero.cp.base;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.utils.DrawableUtil;

/**
 * A screen with the title bar (back, title, right action) that its layout includes as
 * layout/title_bar. The bar's views are looked up whenever the subclass sets its content.
 */
public class BaseAbActivity extends BaseActivity {
    /**
     * onRequestPermissionsResult reacts only to this code; results for other codes reach only the
     * superclass and any subclass override.
     */
    private static final int REQUEST_CAMERA = 0x3f1;

    protected View ib_back_ic;
    private TextView headTitle;
    private TextView headRight;

    @Override
    public void onContentChanged() {
        // Android calls this after each setContentView, so a subclass that swaps layouts gets
        // fresh view references.
        super.onContentChanged();
        ib_back_ic = findViewById(R.id.ib_back_ic);
        headTitle = (TextView) findViewById(R.id.tv_head_title);
        headRight = (TextView) findViewById(R.id.tv_head_right);
        // Null when the layout has no back button, and back is then left unwired.
        if (ib_back_ic != null) {
            ib_back_ic.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    onBackPressed();
                }
            });
        }
    }

    public void setHeadTitle(String title) {
        if (headTitle != null) {
            headTitle.setText(title);
        }
    }

    public void setHeadTitle(int resId) {
        setHeadTitle(getString(resId));
    }

    /**
     * Makes the right-hand text visible; nothing here hides it again, so a later call only
     * replaces its text and listener.
     */
    public void setRight(String text, View.OnClickListener listener) {
        if (headRight != null) {
            headRight.setText(text);
            headRight.setVisibility(View.VISIBLE);
            headRight.setOnClickListener(listener);
        }
    }

    /** The drawable named by a file path, or 0 when the app has none of that name. */
    protected final int getPathImage(String pathName) {
        return DrawableUtil.getPathImage(this, pathName);
    }

    /** True when the permission is held; else asks for it and answers false. */
    protected boolean checkLocationPermission(String permission, int requestCode) {
        // Works for any permission string, and requestCode decides which branch of
        // onRequestPermissionsResult handles the answer.
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The request is asynchronous: false is returned at once, and the user's answer arrives
        // later in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        return false;
    }

    /** True when the camera may be used; else asks for it, and onCamera follows once granted. */
    protected boolean checkCamera() {
        return checkLocationPermission(Manifest.permission.CAMERA, REQUEST_CAMERA);
    }

    /**
     * Empty hook for subclasses; it runs only from onRequestPermissionsResult, not when
     * checkCamera returns true, so callers must act on true themselves.
     */
    protected void onCamera() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is interrupted, so its length is checked
        // before reading the first entry, which is the camera because only one permission is
        // asked.
        if (requestCode == REQUEST_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onCamera();
        }
    }

    protected void dialogAlertCallback(String message, boolean cancelable,
                                       final BasePresenter.OnDialogClickListener listener) {
        // A finishing screen shows no dialog; the call is then dropped and the listener never
        // runs.
        if (isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("提示").setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        listener.onPositiveClick();
                    }
                }).setCancelable(cancelable).show();
        VdsAgent.showDialog(dialog);
    }
}
