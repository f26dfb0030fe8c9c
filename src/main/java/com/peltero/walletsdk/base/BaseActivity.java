package com.peltero.walletsdk.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.peltero.cp.base.BaseAbActivity;

/**
 * Base of the wallet's screens, on the app's title-bar screen. Once the content is set it reads
 * the intent and calls initView, bindListener and bindData in that order; it also asks for single
 * permissions and reports them through passPermission / failPermission.
 */
public abstract class BaseActivity extends BaseAbActivity {
    /**
     * Only results with this request code reach passPermission or failPermission.
     */
    private static final int REQUEST_PERMISSION = 0x3f2;

    public abstract void initView();

    public abstract void bindData();

    public abstract void bindListener();

    protected void getIntentData(Intent intent) {
    }

    /**
     * This runs after each setContentView, so subclasses set their content in onCreate. A second
     * setContentView runs all four hooks again.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Intent data is read first so that bindData can use it, as WalletPayActivity does with
        // its pay parameters.
        getIntentData(getIntent());
        initView();
        bindListener();
        bindData();
    }

    public void showLoadingDialog() {
        showLoading(false, null);
    }

    public void hideLoadingDialog() {
        closeLoading();
    }

    /** passPermission follows at once when the permission is held; else the user is asked. */
    public void requestNeedPermissions(String permission) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            passPermission(permission);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_PERMISSION);
        }
    }

    public void passPermission(String permission) {
    }

    public void failPermission(String permission) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission is read. An empty permissions array, as on a cancelled
        // request, calls neither hook; empty grant results count as a refusal.
        if (requestCode == REQUEST_PERMISSION && permissions.length > 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                passPermission(permissions[0]);
            } else {
                failPermission(permissions[0]);
            }
        }
    }
}
