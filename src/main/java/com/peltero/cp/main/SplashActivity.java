/*
 * Splash screen that records a launch event, goes fullscreen, calls DeviceUtils.initIp and
 * CustomUtil.checkCustom, then quietly checks for an update while a 3500 ms timer runs. When the
 * timer fires, an update alert shows if a parsed reply with app version info has arrived.
 * Otherwise navigateNext routes onward, as it also does when the update is cancelled.
 */
package com.peltero.cp.main;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Pair;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BaseCheckActivity;
import com.peltero.cp.base.CountUtil2;
import com.peltero.cp.base.MyApplication;
import com.peltero.cp.base.bean.UpdateInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.CustomUtil;
import com.peltero.cp.utils.DeviceUtils;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.MtSoUtil;
import com.peltero.cp.utils.StringUtil;

public class SplashActivity extends BaseCheckActivity {

    /**
     * Written by the network callback and read by the timer; null if the reply hasn't arrived,
     * failed or didn't parse.
     */
    UpdateInfo updateInfo;

    /**
     * Goes to login when the phone number or token is empty, otherwise to the tab screen; finish
     * keeps the back key from returning to the splash.
     */
    private void navigateNext() {
        if(StringUtil.isEmpty(UserInstance.get().getUserInfo().getPhoneNumber())
                || StringUtil.isEmpty(UserInstance.get().getUserInfo().getAccessToken())){
            navigation("/user/LoginVC");
        }else {
            navigation("/app/CloudTabbarVC");
        }
       finish();
    }

    @Override
    protected void cancelUpdate() {
        navigateNext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.logD("MainSplashActivity", "onCreate " + MtSoUtil.mA("https://openapi.payment.example/gateway-center"));
        super.onCreate(savedInstanceState);

        String name;
        try {
            name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        CountUtil2.countCommit(CountUtil2.LAUNCH_APP.first, CountUtil2.LAUNCH_APP.second);


        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏显示，无标题栏
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        setContentView(AppResources.Layout.activity_splash);

        DeviceUtils.initIp();

        CustomUtil.checkCustom(MyApplication.instance, ApiUtil.getParentMerchantNo());



        //异步检查更新
        HttpUtil.sendQuietly(ApiUtil.checkVersion(getVersionId(), getPageConfigVersionId()), new YListener() {


            @Override
            public void preExecute(String taskTag) {
            }

            @Override
            public void postExecute(String taskTag, String result) {

                LogUtil.i("checkVersion postExecute " + result);
                try {
                    updateInfo = new Gson().fromJson(result, UpdateInfo.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void postExecuteFail(String taskTag, Pair<String, String> result) {

            }
        });

        //跳转区分
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A reply that arrives after the 3500 ms timer has no effect on this choice.
                if (updateInfo != null) {
                    if (updateInfo.getAppVersionInfo() != null) {
                        showUpdateAlert(updateInfo.getAppVersionInfo());
                    } else {
                        navigateNext();
                    }
                } else {
                    navigateNext();
                }
            }
        }, 3500);
    }

}
