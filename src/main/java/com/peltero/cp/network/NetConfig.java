/*
 * Holds the network settings that the request classes read: root URL, app key, app secret, debug
 * level, production flag and H5 base URL. create() builds one shared instance lazily from the
 * app's manifest meta-data, so it needs a running app process. Later calls return that same
 * object, even when the first build failed.
 */
package com.peltero.cp.network;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.peltero.cp.utils.MtSoUtil;

import org.json.JSONObject;

/**
 * 网络请求配置类
 */

public class NetConfig {
    private static NetConfig instance = null;
    private int appDebug;
    private String rootUrl;
    private String appKey;
    private String appSecret;
    private boolean isPro;
    private String h5HeadUrl;

    public NetConfig() {
        super();
    }

    public NetConfig(String rootUrl, String appKey, String appSecret) {
        this.rootUrl = rootUrl;
        this.appKey = appKey;
        this.appSecret = appSecret;

    }

    public static NetConfig create() {
        if (instance == null) {
            try {

                // Gets the current Application from the framework's ActivityThread by reflection,
                // so no Context has to be passed in.
                final Application application = (Application) Class
                        .forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null,(Object[]) null);
                final ApplicationInfo info = application
                        .getPackageManager().getApplicationInfo(
                                application.getPackageName(),
                                PackageManager.GET_META_DATA);
                String url = info.metaData.getString("ROOT_URL");
                String appKey = info.metaData.getString("APP_KEY");
                String appSecret = info.metaData.getString("APP_SECRET");
                int appDebug = info.metaData.getInt("APP_DEBUG",0);
                String pageConfigVersion = info.metaData.getString("PAGE_CONFIG_VERSION");

                // The URL and secret are passed through MtSoUtil.mB before being stored, while the
                // app key is stored as read.
                instance = new NetConfig(MtSoUtil.mB(url), appKey,
                        MtSoUtil.mB(appSecret));
                // Levels below 2 count as production: APP_DEBUG 0 or 1 gives isPro true and 2
                // gives false. A missing key reads as 0.
                instance.setPro(appDebug < 2);
                instance.setAppDebug(appDebug);

                // PAGE_CONFIG_VERSION must hold a JSON object. The H5 URL is webHeadUrl followed
                // by webContext, so "A" and "B" give "AB", and either key may be absent.
                JSONObject pageConfig = new JSONObject(pageConfigVersion);
                String h5HeadUrl = "";
                if (pageConfig.has("webHeadUrl")) {
                    h5HeadUrl = pageConfig.getString("webHeadUrl");
                }
                if (pageConfig.has("webContext")) {
                    h5HeadUrl += pageConfig.getString("webContext") ;
                }
                instance.setH5HeadUrl(h5HeadUrl);

            } catch (Exception e) {
                // If the failure comes after the instance was built, that instance is kept with
                // the fields set so far, and h5HeadUrl stays null. If it comes before, an empty
                // config is stored. Either way create() never retries.
                if (instance == null) {
                    instance = new NetConfig();
                }
                e.printStackTrace();
            }
        }
        return instance;
    }

    public int getAppDebug() {
        return appDebug;
    }

    public String getAppKey() {
        return appKey;
    }


    public String getAppSecret() {
        return appSecret;
    }

    public String getH5HeadUrl() {
        return h5HeadUrl;
    }

    public String getRootUrl() {
        return rootUrl;
    }

    public boolean isPro() {
        return isPro;
    }


    public void setAppDebug(int appDebug) {
        this.appDebug = appDebug;
    }

    public void setH5HeadUrl(String h5HeadUrl) {
        this.h5HeadUrl = h5HeadUrl;
    }

    public void setPro(boolean pro) {
        isPro = pro;
    }

    public void setRootUrl(String rootUrl) {
        this.rootUrl = rootUrl;
    }

}
