/*
 * Runs the settings screen: it shows the installed version name, hides the confirm button for
 * users who are not logged in, and sends version-check and logout requests. onSuccess tells the
 * two responses apart by URL. A version-check response is saved to UserInstance and leads either
 * to an update alert or to a toast. Any other successful response, which here can only follow
 * logout, goes to the login screen.
 */
package com.peltero.cp.me.presenter;

import android.content.pm.PackageManager;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.UpdateInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.base.bean.WebAddress;
import com.peltero.cp.databinding.ActivitySettingBinding;
import com.peltero.cp.me.ui.SettingActivity;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;

import java.lang.ref.WeakReference;

public class SettingPresenter extends BasePresenter {

    SettingActivity settingActivity;
    private WeakReference<ActivitySettingBinding> bindingWeakReference;
    UpdateInfo.PageConfigVersion.MeBean meBean;

    public SettingPresenter(SettingActivity settingActivity, ActivitySettingBinding binding) {
        super(settingActivity);
        this.settingActivity = settingActivity;
        this.bindingWeakReference = new WeakReference<>(binding);
        String versionName;
        try {
            // Reads the version name of this app's own package; if the package is not found, the
            // error is printed and the field keeps its layout text.
            versionName = activityWeakReference.get().getPackageManager().getPackageInfo(activityWeakReference.get().getPackageName(), 0).versionName;
            bindingWeakReference.get().meVersionCode.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Logged-out users do not see the confirm button.
        if (notLogin()) {
            bindingWeakReference.get().btnConfirm.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps a WebAddress as JSON under the same H5_ADDRESS key that gotoDownload uses.
     */
    private Postcard disposeParam(Postcard postcard, WebAddress webAddress) {
        return postcard.withString("H5_ADDRESS", JsonConverter.toJson(webAddress));
    }

    public void checkVersion() {
        String versionId = settingActivity.getVersionId();
        String pageConfigVersionId = settingActivity.getPageConfigVersionId();
        // Sends both the app version id and the page-config version id, as supplied by the
        // activity.
        send(ApiUtil.checkVersion(versionId, pageConfigVersionId), true);
    }

    public void gotoDownload() {
        navigation(build("/webact/MTStaticWebVC").withString("H5_ADDRESS", JsonConverter.toJson(WebAddressUtil.getAppDownload())));
    }

    /**
     * 退出登录
     */
    public void logout() {
        send(ApiUtil.logout());
    }

    @Override
    protected void onSuccess(String url, String result) {
        closeLoading();
        // The URL is compared with the version-check path ignoring case; every other URL is
        // treated as the logout response.
        if ("/rest/v1.0/mt-merchant/version/check".equalsIgnoreCase(url)) {
            UpdateInfo updateInfo = JsonConverter.fromJson(result, UpdateInfo.class);
            // Without braces this condition covers only the try block, so a failure while saving
            // is printed and the result is still shown below.
            if (updateInfo != null)
                try {
                    LogUtil.i("checkVersion is start ");
                    UserInstance.get().setUpdateInfo(JsonConverter.toJson(updateInfo));
                    LogUtil.i("checkVersion is success ");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            // A missing response or a response with no app version info is taken to mean the app
            // is up to date.
            if (updateInfo == null || updateInfo.getAppVersionInfo() == null) {
                showToast("当前为最新版本");
            } else {
                settingActivity.showUpdateAlert(updateInfo.getAppVersionInfo());
            }
        } else {
            gotoLogin();
        }


    }
}
