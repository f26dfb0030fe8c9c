/*
 * An Android bound service that decides whether this device and app are licensed, returning an
 * integer code where 0 means allowed. onCreate creates the binder and caches the device ID,
 * Android ID and SIM serial. Clients bind, get AuthBinder from onBind, and call authorize.
 * authorize reads an auth-mode config from assets, builds a challenge token from the cached IDs,
 * then picks one licensing path: a license file, a date file, a local flag, an app-identity check
 * or a procedure check. The result and several config-derived values are kept in service fields,
 * so they carry over between calls.
 */
package com.kernal.bankcard;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.kernal.bankcard.lisence.Common;
import com.kernal.bankcard.lisence.DateAuthFileOperate;
import com.kernal.bankcard.lisence.ProcedureAuthOperate;

import java.io.IOException;
import java.io.InputStream;

public class AuthService extends Service {
    private Common common = new Common();
    /**
     * Both paths are fixed when the service object is constructed, from whatever getSDPath returns
     * at that moment.
     */
    private String idCardDir = String.valueOf(this.common.getSDPath()) + "/AndroidWT/IDCard/";
    private String baseDir = String.valueOf(this.common.getSDPath()) + "/AndroidWT";
    private String deviceId;
    private String androidId;
    private String simSerialNumber;
    /**
     * Challenge string rebuilt on every authorize call; only the procedure check receives it.
     */
    private String authToken;

    private AuthBinder binder;

    /**
     * Last result code. It is reset to -1 at the start of each authorize call.
     */
    private int authResult;
    private boolean initialized = false;

    private AuthConfig authConfig = new AuthConfig();
    /**
     * Once a config enables key "14" this becomes true and stays true for later calls on the same
     * instance.
     */
    private Boolean hasLocalAuth = false;
    private int expireStatus = 0;

    //读取授权信息文件
    private String readAsset(AssetManager assetManager, String filePath) {
        // Returns the whole asset as a String in the default charset, sized by available(), or
        // null when opening or reading throws.
        String result = null;
        try {
            InputStream inputStream = assetManager.open(filePath);
            int size = inputStream.available();

            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            result = new String(buffer);
        } catch (IOException e) {
            return result;
        } catch (Exception e) {
            return result;
        }
        return result;
    }

    @Override public IBinder onBind(Intent intent) {
        // Every client gets the one binder made in onCreate, so they all share this service's
        // fields.
        return binder;
    }

    @Override public void onCreate() {
        super.onCreate();
        binder = new AuthBinder();

        // 获取设备唯一标示
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Concatenating with "" turns a null ID into the text "null", which is why the SIM check
        // below also tests for "null".
        this.deviceId = "" + telephonyManager.getDeviceId();
        this.androidId = "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        this.simSerialNumber = "" + telephonyManager.getSimSerialNumber();
    }

    public class AuthBinder extends Binder {
        public int authorize(AuthParams authParams) {
            String serialNumber = authParams.serialNumber;
            String dateAuthFile = authParams.dateAuthFile;
            String licenseKey = authParams.licenseKey;
            String authCode = authParams.authCode;
            String licenseFile = authParams.licenseFile;
            String extraKey = authParams.extraKey;
            String extraInfo = authParams.extraInfo;

            // -1 remains the answer when no branch assigns a result, for example when the app or
            // company name is missing.
            authResult = -1;

            // 获得assets资源管理器
            AssetManager assetManager = getAssets();

            String authModeText = readAsset(assetManager, "ocr/authmode.lsc");
            AuthConfigParser authConfigParser = new AuthConfigParser();
            authConfig = authConfigParser.parse(authModeText);
            // Parsing runs even when the asset is missing. These null checks keep a missing file
            // from setting hasLocalAuth or swapping the device ID.
            if(authModeText != null) {
                if(authConfig.isEnabled("14")) {
                    hasLocalAuth = true;
                }
            }

            if(authModeText != null) {
                if(authConfig.needsDeviceId("14")) {
                    // A missing SIM serial returns -10501 at once, before any token is built.
                    if(simSerialNumber == null || simSerialNumber.equals("") || simSerialNumber.equals("null")) {
                        authResult = -10501;

                        return authResult;
                    }
                    // From here deviceId holds the SIM serial, and the token and every later check
                    // receive that value.
                    deviceId = simSerialNumber;
                }
            }

            // 生成校验串
            AuthChallengeBuilder authChallengeBuilder = new AuthChallengeBuilder();
            authToken = authChallengeBuilder.buildChallenge("1.0", deviceId, androidId, simSerialNumber);

            // 0 means no extra restriction. In the non-file branches a nonzero extraAuth replaces
            // a passing result of 0 at the end.
            int extraAuth = 0;
            if(authConfig.hasLicense("14")) {
                extraAuth = authConfig.checkLicense("14", authParams.licenseKey);
            }

            // A license file takes priority over every other mode. Its result is returned as is,
            // without the extraAuth step.
            if(licenseFile != null && !licenseFile.equals("")) {
                if(licenseFile.equals("assets")) {
                    // "assets" is a keyword rather than a path. It selects the fixed wtversion.lsc
                    // under external storage.
                    licenseFile = Environment.getExternalStorageDirectory().toString() + "/AndroidWT/IDCard/wtversion.lsc";
                }

                FileAuthorizer fileAuthorizer = new FileAuthorizer();

                authResult = fileAuthorizer.authorizeFile(licenseFile, licenseKey, "14", extraKey, deviceId);
            } else {
                if(dateAuthFile != null && !dateAuthFile.equals("")) {
                    if(dateAuthFile.equals("assets")) {
                        dateAuthFile = Environment.getExternalStorageDirectory().toString() + "/AndroidWT/IDCard/wtdate.lsc";
                    }
                    // Chooses between the new-format and old-format readers for the date file.
                    Boolean isNewDateFile = DateAuthFileOperate.judgeDateAuthFileBoolean(dateAuthFile);
                    DateAuthFileOperate dateauthfileoperate = new DateAuthFileOperate();

                    if(isNewDateFile) {
                        authResult = dateauthfileoperate.getDateAuth(dateAuthFile, licenseKey, "11", deviceId);

                        // -10090 counts as expired but still allowed. When expireStatus is 1 the
                        // user sees a toast, then the result is set to 0.
                        if(authResult == -10090) {
                            expireStatus = authConfig.getExpireStatus();
                            if(expireStatus == 1) {
                                Toast toast = Toast.makeText(getApplicationContext(), "您的授权已于" + authConfig.expiryDate + "到期，请更新授权，否则识别功能将停止使用！", Toast.LENGTH_LONG);
                                toast.show();
                                VdsAgent.showToast(toast);
                            }

                            authResult = 0;
                        }
                    } else {
                        authResult = dateauthfileoperate.getOldDateAuth(dateAuthFile, licenseKey, deviceId);

                        if(authResult == -10090) {
                            expireStatus = authConfig.getExpireStatus();
                            if(expireStatus == 1) {
                                Toast toast = Toast.makeText(getApplicationContext(), "您的授权已于" + authConfig.expiryDate + "到期，请更新授权，否则识别功能将停止使用！", Toast.LENGTH_LONG);
                                toast.show();
                                VdsAgent.showToast(toast);
                            }

                            authResult = 0;
                        }
                    }
                } else if(hasLocalAuth) {
                    authResult = 0;
                } else if(authConfig.requiresAppInfo("14")) {
                    // 获取包名
                    String packageName = getPackageName();
                    // 获取应用名称
                    int stringId = getResources().getIdentifier("app_name", "string", getPackageName());
                    PackageInfo info = null;
                    try {
                        info = getPackageManager().getPackageInfo(getApplication().getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                    String applicationName = info.applicationInfo.loadLabel(getPackageManager()).toString();
                    // 获取公司名
                    String companyName = null;
                    try {
                        int companyId = getResources().getIdentifier("company_name", "string", getPackageName());
                        companyName = getResources().getString(companyId);
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                        Toast toast = Toast.makeText(getApplicationContext(), R.string.no_companyName, Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }

                    // If either name is missing, no check runs and authResult stays -1.
                    if(applicationName != null && companyName != null) {
                        authResult = authConfig.checkAppLicense("14", authParams.licenseKey, packageName, applicationName, companyName);
                    }

                    // Expiry is forgiven here only when extraAuth is 0. Otherwise -10090 is kept,
                    // and the final step leaves it unchanged.
                    if(authResult == -10090 && extraAuth == 0) {
                        expireStatus = authConfig.getExpireStatus();
                        if(expireStatus == 1) {
                            Toast toast = Toast.makeText(getApplicationContext(), "您的授权已于" + authConfig.expiryDate + "到期，请更新授权，否则识别功能将停止使用！", Toast.LENGTH_LONG);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }

                        authResult = 0;
                    }
                } else {
                    // The fallback when no file, local flag or app-identity mode applies. It sends
                    // the serial, code, token and cached IDs to the procedure check.
                    Log.e("AuthService", "未匹配到任何授权方式");

                    ProcedureAuthOperate operate = new ProcedureAuthOperate(AuthService.this);
                    authResult = operate.getWintoneAuth("14", serialNumber,
                            authCode, authToken, deviceId,
                            androidId, simSerialNumber, extraInfo);
                }

                // Only a passing result is overwritten. For example, a date check returning 0 with
                // extraAuth nonzero yields extraAuth's code.
                if(authResult == 0) {
                    authResult = extraAuth;
                }
            }

            return authResult;
        }
    }
}
