/*
 * Gates a native bank-card recognition engine behind license checks. recognizeNV21 always runs
 * recognition on an NV21 frame, but it copies the card and account text into its result only when
 * authorization passes. checkLicense runs the same authorization to decide whether to decode a
 * bank-info string. Both methods follow the same order: read authmode.lsc from external storage,
 * delete it if it no longer matches the copy bundled in the app's assets, and fall back to that
 * asset. They then either verify the project config against the package name, app label and
 * company_name resource, or fall back to a device-bound activation check. bindAuthService
 * separately binds AuthService for one authorize call, whose code is kept in static lastAuthResult
 * and later reported by failing fallback checks.
 */
package com.kernal.bankcard;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Environment;
import android.os.IBinder;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.kernal.bankcard.lisence.CDKey;
import com.kernal.bankcard.lisence.Common;
import com.kernal.bankcard.lisence.DeviceFP;
import com.kernal.bankcard.lisence.ProcedureAuthOperate;
import com.kernal.bankcard.lisence.SqliteHelperUtils;
import com.kernal.bankcard.lisence.TimeService;
import com.kernal.bankcard.lisence.WintoneLSCOperateTools;
import com.kernal.bankcard.lisence.WintoneLSCXMLInformation;
import com.wintone.cipher.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kernal.bankcard.android.BankCardAPI;

public class BankCardRecognizer {
    /**
     * Engine used by recognizeNV21; parseBankInfo creates its own BankCardAPI instead of using
     * this one.
     */
    private BankCardAPI bankCardApi;
    private Context context;
    /**
     * Holds the binder only between onServiceConnected and onServiceDisconnected; it is null
     * before the first bind.
     */
    private AuthService.AuthBinder authService;
    /**
     * Static, so only the first instance created in a process starts TimeService; later
     * constructors see it non-null and skip starting it again.
     */
    private static Intent serviceIntent;

    /**
     * authState.lastResult keeps the last verify code from recognizeNV21, and the activation
     * fallback reads it again on later calls.
     */
    private AuthState authState;
    /**
     * Reparsed on each recognizeNV21 call; only its last parse survives between calls.
     */
    private AuthConfig authInfo;
    /**
     * Parsed from the bundled asset ocr/authmode.lsc and used as the reference the stored file
     * must match field for field.
     */
    private AuthConfig storedAuthInfo;
    /**
     * Its hasResult and resultKey feed the getFlag lookup in recognizeNV21; a nonzero flag
     * withholds the recognized text.
     */
    private RecognitionResult recognitionResult;

    /**
     * Static: stays -10012 until an AuthService authorize call returns, and is the error code
     * shown when a device-bound activation check fails.
     */
    private static int lastAuthResult = -10012;
    /**
     * These three identifiers build the activation challenge. Only recognizeNV21's fallback branch
     * refreshes them, so checkLicense uses whatever that branch last stored, or empty strings if
     * it never ran.
     */
    private String simSerial = "";
    private String androidId = "";
    private String deviceId = "";
    /**
     * Set by bindAuthService and read later, asynchronously, in onServiceConnected as the serial
     * number to authorize.
     */
    private String authCode = "";

    /**
     * Selects row 1 of the old_lsc table, which holds an older, encrypted activation record.
     */
    private static String oldLscQuery = "select * from old_lsc where _id=1";
    private Common common = new Common();
    /**
     * bankCardDir is nested inside androidWtDir; readAuthModeFile creates both before reading from
     * bankCardDir.
     */
    private String bankCardDir = common.getSDPath() + "/AndroidWT/BankCard/";
    private String androidWtDir = common.getSDPath() + "/AndroidWT/";
    /**
     * Public and static; when false, both license checks ignore the stored authmode.lsc and read
     * only the bundled asset.
     */
    public static boolean authEnabled = true;
    /**
     * Set from getStatus(); a value of 1 shows the expiry warning toast.
     */
    private int expiryStatus = 0;
    /**
     * Set when verify returns -10090 and never cleared, so every later successful recognition on
     * this instance rechecks the expiry status.
     */
    private boolean expiryNotified = false;

    /**
     * Creates fresh auth state holders per instance, while the time service is shared per process
     * through the static intent.
     */
    public BankCardRecognizer(Context ctx) {
        this.context = ctx;
        bankCardApi = new BankCardAPI();
        authState = new AuthState();
        authInfo = new AuthConfig();
        storedAuthInfo = new AuthConfig();
        recognitionResult = new RecognitionResult();

        if (serviceIntent == null) {
            serviceIntent = new Intent(ctx, TimeService.class);
            ctx.startService(serviceIntent);
        }
    }

    /**
     * Returns the whole text of authmode.lsc under bankCardDir, or null if the file is absent or
     * any exception occurs. The buffer is sized from available(), filled by a single read and
     * decoded with the platform charset.
     */
    private String readAuthModeFile() {
        String content = null;
        try {
            File androidWtFolder = new File(androidWtDir);
            if (!androidWtFolder.exists()) androidWtFolder.mkdirs();
            File bankCardFolder = new File(bankCardDir);
            if (!bankCardFolder.exists()) bankCardFolder.mkdirs();

            File authFile = new File(bankCardDir + "authmode.lsc");
            if (authFile.exists()) {
                FileInputStream fis = new FileInputStream(bankCardDir + "authmode.lsc");
                byte[] buffer = new byte[fis.available()];
                fis.read(buffer);
                fis.close();
                content = new String(buffer);
            }
        } catch (Exception e) {
        }
        return content;
    }

    /**
     * Splits the string returned by GetBankInfo on '$' into four fields. For example, "$A$B$C$D$"
     * gives the second '$' at index 2, so bankInfo[0] is substring(1,2) = "A"; the later '$' marks
     * then cut out "B", "C" and "D". A string with fewer than five '$' leaves the remaining slots
     * null.
     */
    private String[] parseBankInfo(String rawInfo) {
        String[] bankInfo = new String[4];
        BankCardAPI api = new BankCardAPI();
        StringBuffer info = new StringBuffer(api.GetBankInfo(rawInfo));
        int start = 0;
        int segmentIndex = 0;
        for (int i = 0; i < info.length(); i++) {
            if (info.charAt(i) == '$') {
                ++segmentIndex;
                if (segmentIndex == 2) {
                    // The first field starts at index 1, skipping the leading character rather
                    // than starting after the first '$'.
                    bankInfo[0] = info.substring(1, i);
                    start = i + 1;
                } else if (segmentIndex == 3) {
                    bankInfo[1] = info.substring(start, i);
                    start = i + 1;
                } else if (segmentIndex == 4) {
                    bankInfo[2] = info.substring(start, i);
                    start = i + 1;
                } else if (segmentIndex == 5) {
                    bankInfo[3] = info.substring(start, i);
                }
            }
        }
        return bankInfo;
    }

    /**
     * Reads a whole asset as text; a missing asset raises IOException and yields null, which the
     * callers treat as having no config.
     */
    public String readAssetText(AssetManager am, String filename) {
        String content = null;
        try {
            InputStream is = am.open(filename);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            content = new String(buffer);
        } catch (IOException e) {
            content = null;
        } catch (Exception e) {
        }
        return content;
    }

    /**
     * Binding is asynchronous: the code is stored first, and the authorize call happens only when
     * authServiceConnection receives the binder.
     */
    public void bindAuthService(String authCode) {
        this.authCode = authCode;
        Intent intent = new Intent(context, AuthService.class);
        context.bindService(intent, authServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * One-shot connection: it authorizes once, shows the result as a toast, then unbinds itself.
     */
    public ServiceConnection authServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            authService = (AuthService.AuthBinder) service;
            try {
                AuthParams params = new AuthParams();
                params.serialNumber = authCode;
                // The result is stored in the static field, so later failed activation checks on
                // any instance report this code.
                lastAuthResult = authService.authorize(params);
                if (lastAuthResult != 0) {
                    Toast toast = Toast.makeText(context, "ReturnAuthority:" + lastAuthResult, Toast.LENGTH_SHORT);
                    toast.show();
                    // Each toast is also passed to VdsAgent after show().
                    VdsAgent.showToast(toast);
                } else {
                    Toast toast = Toast.makeText(context, "success", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Unbinds inside finally so the connection is released whether authorize returns
                // or throws, as long as a binder was received.
                if (authService != null) context.unbindService(authServiceConnection);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            authService = null;
        }
    };

    /**
     * Returns four strings: the decoded bank info on success, or "-1" in slot 0 and the toast_code
     * string plus an error code in slot 1. All four stay null when the config is valid but either
     * argument is null or the bank info is empty.
     */
    public String[] checkLicense(String companyLicense, String companyBankInfo) {
        AuthConfig authConfig = new AuthConfig();
        String authModeContent = readAuthModeFile();
        AuthConfigParser parser = new AuthConfigParser();

        if (authModeContent != null && BankCardRecognizer.authEnabled) {
            authConfig = parser.parse(authModeContent);
            storedAuthInfo = parser.parse(readAssetText(context.getAssets(), "ocr/authmode.lsc"));
            // "14" is the project type checked throughout. When the bundled config is not valid
            // for it, the stored file is not compared and the asset text replaces it.
            if (storedAuthInfo.isValid("14")) {
                // The stored auth file is removed when it no longer matches the bundled one
                if (authConfig.projectIds[0].equals(storedAuthInfo.projectIds[0])
                        && authConfig.packageNames[0].equals(storedAuthInfo.packageNames[0])
                        && authConfig.appNames[0].equals(storedAuthInfo.appNames[0])
                        && authConfig.companyNames[0].equals(storedAuthInfo.companyNames[0])
                        && authConfig.licenseKeys[0].equals(storedAuthInfo.licenseKeys[0])
                        && authConfig.version.equals(storedAuthInfo.version)) {
                    // match
                } else {
                    File authFile = new File(bankCardDir + "authmode.lsc");
                    if (authFile.exists()) {
                        authFile.delete();
                        // Clearing the content makes the next step load the bundled asset instead
                        // of the deleted file.
                        authModeContent = null;
                        System.out.println("删除项目授权文件");
                    }
                }
            } else {
                authModeContent = readAssetText(context.getAssets(), "ocr/authmode.lsc");
            }
        }

        // Whichever path ran above, a null here falls back to the bundled asset, so the config
        // below comes from storage or assets.
        authModeContent = authModeContent == null ? readAssetText(context.getAssets(), "ocr/authmode.lsc") : authModeContent;
        authConfig = parser.parse(authModeContent);

        String[] bankInfo = new String[4];
        if (authModeContent != null && authConfig.isValid("14")) {
            String appId = context.getPackageName();
            PackageInfo pi = null;
            try {
                pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
            }
            String appName = pi.applicationInfo.loadLabel(context.getPackageManager()).toString();
            appName = appName == null ? "" : appName;

            String companyName = null;
            try {
                // getIdentifier returns 0 for a missing company_name resource, and getString(0)
                // then throws NotFoundException, which leaves companyName as "".
                int companyNameResId = context.getResources().getIdentifier("company_name", "string", context.getPackageName());
                companyName = context.getResources().getString(companyNameResId);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                companyName = companyName == null ? "" : companyName;
            }

            if (companyLicense != null && companyBankInfo != null && !companyBankInfo.equals("")) {
                // Verify outcomes are split by code: 0 accepts, -10601 retries with the license
                // Base64-decoded, -10090 accepts but checks expiry, and any other code becomes an
                // error entry.
                int ret = authConfig.verify("14", companyLicense, appId, appName, companyName);
                if (ret == 0) {
                    bankInfo = parseBankInfo(companyBankInfo);
                } else if (ret == -10601) {
                    try {
                        Base64 base64 = new Base64();
                        if (authConfig.verify("14", base64.decodeStrFromStr(companyLicense), appId, appName, companyName) == 0) {
                            bankInfo = parseBankInfo(companyBankInfo);
                        } else {
                            bankInfo[0] = "-1";
                            // The message carries the first code, -10601, not the code from the
                            // decoded retry.
                            bankInfo[1] = context.getResources().getString(context.getResources().getIdentifier("toast_code", "string", context.getPackageName())) + ret;
                        }
                    } catch (IOException e) {
                        // If decoding throws, bankInfo stays all null rather than holding an error
                        // entry.
                        e.printStackTrace();
                    }
                } else if (ret == -10090) {
                    bankInfo = parseBankInfo(companyBankInfo);
                    // Bank info is still decoded for -10090; the status only decides whether the
                    // expiry toast is shown.
                    expiryStatus = authConfig.getStatus();
                    if (expiryStatus == 1) {
                        Toast toast = Toast.makeText(context, "您的授权已于" + authConfig.expiryDate + "到期，请更新授权，否则识别功能将停止使用！", Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                } else {
                    bankInfo[0] = "-1";
                    bankInfo[1] = context.getResources().getString(context.getResources().getIdentifier("toast_code", "string", context.getPackageName())) + ret;
                }
            }
        } else if (authModeContent != null && !authModeContent.equals("")) {
                String challenge = new AuthChallengeBuilder().build("1.0", deviceId, androidId, simSerial);
                boolean authOk = false;
                Common common = new Common();

                CDKey cdkey = new CDKey();
                // Four empty defaults keep indexes 1 to 3 readable if reading the auth file
                // throws.
                String[] parts = {"", "", "", ""};
                DeviceFP devFp = new DeviceFP();
                TelephonyManager phoneMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                ProcedureAuthOperate operateTools = new ProcedureAuthOperate(context);
                String authFilePath = operateTools.getOriginalAuthFilePathByProjectType("14");
                String lscFilePath = common.getSDPath() + "/AndroidWT/bankcard.lsc";
                File authFile;
                File lscFile;
                authFile = new File(authFilePath);
                lscFile = new File(lscFilePath);
                if (true) {
                    if (!authFile.exists() && !lscFile.exists() && lscFile.exists()) {
                        authOk = false;
                    } else {
                        // Activation sources are tried in order: the original auth file, then the
                        // old_lsc row in wt.db, then an LSC file looked up by device ID.
                        if (authFile.exists()) {
                            try {
                                parts = operateTools.readOriginalAuthFileContent(authFilePath);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Fields 1 and 2 are checked against the challenge. When DeviceFP has
                            // no usable device id (null, a single space or "null"), field 3 must
                            // also equal deviceId, and is then adopted.
                            authOk = cdkey.checkjhm(parts[2], challenge, parts[1]);
                            if (devFp.deviceid == null || devFp.deviceid.equals(" ") || devFp.deviceid.equals("null")) {
                                if (deviceId.equals(parts[3])) {
                                    devFp.deviceid = parts[3];
                                } else {
                                    authOk = false;
                                }
                            }
                            // Records with at least ten fields carry a second key pair in fields 7
                            // and 8, with its device id in field 9; these are tried only after the
                            // first pair fails.
                            if (!authOk && parts.length >= 10) {
                                if (parts[8] != null && parts[7] != null) {
                                    authOk = cdkey.checkjhm(parts[8], challenge, parts[7]);
                                }
                                if (devFp.deviceid == null || devFp.deviceid.equals(" ") || devFp.deviceid.equals("null")) {
                                    if (deviceId.equals(parts[9])) {
                                        devFp.deviceid = parts[9];
                                    } else {
                                        authOk = false;
                                    }
                                }
                            }
                        } else {
                            // Version 2 of the wt.db helper; the query returns the stored
                            // activation text for row 1, or null or empty when there is none.
                            SqliteHelperUtils sqlHelper = new SqliteHelperUtils(context, "wt.db", 2);
                            String authContent = sqlHelper.queryData(oldLscQuery, null);
                            if (authContent != null && !authContent.equals("")) {
                                try {
                                    String decryptedAuth = new Common().getSrcPassword(authContent, "YOUR_DECRYPTION_KEY");
                                    // The decrypted record is comma-separated with the same field
                                    // layout as the auth file. This local array hides the authInfo
                                    // field inside this block.
                                    String[] authInfo = decryptedAuth.split(",");
                                    authOk = cdkey.checkjhm(authInfo[2], challenge, authInfo[1]);
                                    if (devFp.deviceid == null || devFp.deviceid.equals(" ") || devFp.deviceid.equals("null")) {
                                        if (deviceId.equals(authInfo[3])) {
                                            devFp.deviceid = authInfo[3];
                                        } else {
                                            authOk = false;
                                        }
                                    }
                                    if (!authOk && authInfo.length >= 10) {
                                        if (authInfo[8] != null && authInfo[7] != null) {
                                            authOk = cdkey.checkjhm(authInfo[8], challenge, authInfo[7]);
                                        }
                                        if (devFp.deviceid == null || devFp.deviceid.equals(" ") || devFp.deviceid.equals("null")) {
                                            if (deviceId.equals(authInfo[9])) {
                                                devFp.deviceid = authInfo[9];
                                            } else {
                                                authOk = false;
                                            }
                                        }
                                    }
                                    File fwtDir = new File(Environment.getExternalStorageDirectory().toString() + "/wintone/");
                                    if (!fwtDir.exists()) {
                                        fwtDir.mkdirs();
                                    }
                                    // Writes the row text as read from the database, still
                                    // encrypted, to the auth-file path, so a later call can take
                                    // the file branch. The write happens whether or not the check
                                    // above passed.
                                    FileOutputStream fos = new FileOutputStream(authFilePath);
                                    fos.write(authContent.getBytes());
                                    fos.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                System.out.println("读取授权文件");
                                phoneMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                                WintoneLSCXMLInformation lscInfo;
                                // The LSC file is keyed by the telephony device ID, falling back
                                // to ANDROID_ID when that ID is null or empty.
                                if (phoneMgr.getDeviceId() == null || phoneMgr.getDeviceId().equals("")) {
                                    lscInfo = WintoneLSCOperateTools.ReadAuthFile(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
                                } else {
                                    lscInfo = WintoneLSCOperateTools.ReadAuthFile(phoneMgr.getDeviceId());
                                }
                                if (lscInfo != null) {
                                    authOk = cdkey.checkjhm(lscInfo.anoString, challenge, lscInfo.snoString);
                                    if (devFp.deviceid == null || devFp.deviceid.equals(" ") || devFp.deviceid.equals("null")) {
                                        // Unlike the other sources, the device id here is adopted
                                        // from the file without comparing it to deviceId.
                                        devFp.deviceid = lscInfo.deviceIdString;
                                    }
                                } else {
                                    authOk = false;
                                }
                            }
                        }
                    }
                } else {
                    authOk = false;
                }

                // Success decodes companyBankInfo. Failure reports the static lastAuthResult,
                // which is -10012 unless AuthService has authorized.
                if (authOk) {
                    bankInfo = parseBankInfo(companyBankInfo);
                } else {
                    bankInfo[0] = "-1";
                    bankInfo[1] = context.getResources().getString(context.getResources().getIdentifier("toast_code", "string", context.getPackageName())) + lastAuthResult;
                }
        } else {
                bankInfo[0] = "-1";
                // -10401 means no config text was found in storage or assets.
                bankInfo[1] = context.getResources().getString(context.getResources().getIdentifier("toast_code", "string", context.getPackageName())) + (-10401);
        }
        return bankInfo;
    }

    /**
     * Result slots: [0] engine return code, [1] card number, [2] authorization error code (null
     * when authorization passes), [3] account text, [4] orientation[0]. The engine runs before any
     * license check, so slots 0 and 4 are always filled.
     */
    public String[] recognizeNV21(byte[] yuv, int w, int h, int[] rect, int[] orientation, int[] confidence, String companyLicense) {
        // 30 matches the length passed to the engine and the copy loops below; unwritten slots
        // stay '\0'.
        char[] bankCardBuffer = new char[30];
        char[] accountBuffer = new char[30];
        String[] result = new String[5];

        int code = bankCardApi.RecognizeNV21(yuv, w, h, rect, bankCardBuffer, 30, orientation, confidence, accountBuffer);
        // Taken from orientation[0] after the engine call, not from the confidence array.
        int conf = orientation[0];
        result[0] = String.valueOf(code);
        result[4] = String.valueOf(conf);

        int flag = 0;
        String authModeContent = readAuthModeFile();
        AuthConfigParser parser = new AuthConfigParser();

        if (authModeContent != null && BankCardRecognizer.authEnabled) {
            authInfo = parser.parse(authModeContent);
            storedAuthInfo = parser.parse(readAssetText(context.getAssets(), "ocr/authmode.lsc"));
            if (storedAuthInfo.isValid("14")) {
                // The stored auth file is removed when it no longer matches the bundled one
                if (authInfo.projectIds[0].equals(storedAuthInfo.projectIds[0])
                        && authInfo.packageNames[0].equals(storedAuthInfo.packageNames[0])
                        && authInfo.appNames[0].equals(storedAuthInfo.appNames[0])
                        && authInfo.companyNames[0].equals(storedAuthInfo.companyNames[0])
                        && authInfo.licenseKeys[0].equals(storedAuthInfo.licenseKeys[0])
                        && authInfo.version.equals(storedAuthInfo.version)) {
                    // match
                } else {
                    File authFile = new File(bankCardDir + "authmode.lsc");
                    if (authFile.exists()) {
                        authFile.delete();
                        authModeContent = null;
                        System.out.println("删除项目授权文件");
                    }
                }
            } else {
                authModeContent = readAssetText(context.getAssets(), "ocr/authmode.lsc");
            }
        }

        authModeContent = authModeContent == null ? readAssetText(context.getAssets(), "ocr/authmode.lsc") : authModeContent;
        authInfo = parser.parse(authModeContent);

        // A nonzero flag withholds the recognized text even when verification passes.
        if (authInfo.hasFlag("14") || recognitionResult.hasResult) {
            flag = authInfo.getFlag("14", recognitionResult.resultKey);
        }

        if (authModeContent != null && authInfo.isValid("14")) {
            String appId = context.getPackageName();
            PackageInfo pi = null;
            try {
                pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
            }
            String appName = pi.applicationInfo.loadLabel(context.getPackageManager()).toString();
            String companyName = null;
            try {
                int companyNameResId = context.getResources().getIdentifier("company_name", "string", context.getPackageName());
                companyName = context.getResources().getString(companyNameResId);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                // Unlike checkLicense, a missing company_name resource falls back to a fixed
                // non-empty name.
                companyName = companyName == null ? "Example Corp" : companyName;
            }

            if (appName != null && companyName != null) {
                authState.lastResult = authInfo.verify("14", companyLicense, appId, appName, companyName);
                if (authState.lastResult != 0) {
                    // An expired-but-accepted license counts as success here; expiryNotified
                    // defers the warning until a recognition succeeds.
                    if (authState.lastResult == -10090) {
                        authState.lastResult = 0;
                        expiryNotified = true;
                    } else {
                        result[2] = String.valueOf(authState.lastResult);
                    }
                }

                if (authState.lastResult == 0 && flag == 0) {
                    // Joins the buffers one char at a time. trim() then removes trailing '\0'
                    // padding, since it strips every char up to U+0020: a 19-digit number followed
                    // by 11 NULs trims to 19 characters.
                    for (int i = 0; i < 30; i++) {
                        if (i == 0) {
                            result[1] = String.valueOf(bankCardBuffer[i]);
                            result[3] = String.valueOf(accountBuffer[i]);
                        } else {
                            result[1] = result[1] + bankCardBuffer[i];
                            result[3] = result[3] + accountBuffer[i];
                        }
                    }
                    result[1] = result[1].trim();
                    result[3] = result[3].trim();

                    // The warning needs both a "0" engine code and an earlier -10090 result.
                    if (result[0].equals("0") && expiryNotified) {
                        expiryStatus = authInfo.getStatus();
                        if (expiryStatus == 1) {
                            Toast toast = Toast.makeText(context, "您的授权已于" + authInfo.expiryDate + "到期，请更新授权，否则识别功能将停止使用！", Toast.LENGTH_LONG);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    }
                }
            }
        } else if (authModeContent != null && !authModeContent.equals("")) {
            TelephonyManager phoneMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Concatenating with "" turns a null identifier into the text "null", so the challenge
            // always gets strings. These values stay in the fields for checkLicense to use.
            deviceId = "" + phoneMgr.getDeviceId();
            androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            simSerial = "" + phoneMgr.getSimSerialNumber();
            String challenge = new AuthChallengeBuilder().build("1.0", deviceId, androidId, simSerial);
            boolean authOk = false;
            Common common = new Common();

            CDKey cdkey = new CDKey();
            // Same four-field default and source order as the activation branch in checkLicense.
            String[] parts = {"", "", "", ""};
            DeviceFP devFp = new DeviceFP();
            ProcedureAuthOperate operateTools = new ProcedureAuthOperate(context);
            String authFilePath = operateTools.getOriginalAuthFilePathByProjectType("14");
            String lscFilePath = common.getSDPath() + "/AndroidWT/bankcard.lsc";
            File authFile;
            File lscFile;
            authFile = new File(authFilePath);
            lscFile = new File(lscFilePath);
            if (true) {
                if (!authFile.exists() && !lscFile.exists() && lscFile.exists()) {
                    authOk = false;
                } else {
                    if (authFile.exists()) {
                        try {
                            parts = operateTools.readOriginalAuthFileContent(authFilePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Same key-pair and device-id rule as checkLicense: fields 1 and 2 first,
                        // then field 3 against deviceId when DeviceFP has none.
                        authOk = cdkey.checkjhm(parts[2], challenge, parts[1]);
                        if (devFp.deviceid == null || devFp.deviceid.equals(" ") || devFp.deviceid.equals("null")) {
                            if (deviceId.equals(parts[3])) {
                                devFp.deviceid = parts[3];
                            } else {
                                authOk = false;
                            }
                        }
                        // Second key pair in fields 7 and 8 with its device id in field 9, used
                        // only after the first pair fails.
                        if (!authOk && parts.length >= 10) {
                            if (parts[8] != null && parts[7] != null) {
                                authOk = cdkey.checkjhm(parts[8], challenge, parts[7]);
                            }
                            if (devFp.deviceid == null || devFp.deviceid.equals(" ") || devFp.deviceid.equals("null")) {
                                if (deviceId.equals(parts[9])) {
                                    devFp.deviceid = parts[9];
                                } else {
                                    authOk = false;
                                }
                            }
                        }
                    } else {
                        // Falls back to the old_lsc record in wt.db when the auth file is absent.
                        SqliteHelperUtils sqlHelper = new SqliteHelperUtils(context, "wt.db", 2);
                        String authContent = sqlHelper.queryData(oldLscQuery, null);
                        if (authContent != null && !authContent.equals("")) {
                            try {
                                String decryptedAuth = new Common().getSrcPassword(authContent, "YOUR_DECRYPTION_KEY");
                                // This local array hides the authInfo field; the field is read
                                // again only outside this block.
                                String[] authInfo = decryptedAuth.split(",");
                                authOk = cdkey.checkjhm(authInfo[2], challenge, authInfo[1]);
                                if (devFp.deviceid == null || devFp.deviceid.equals(" ") || devFp.deviceid.equals("null")) {
                                    if (deviceId.equals(authInfo[3])) {
                                        devFp.deviceid = authInfo[3];
                                    } else {
                                        authOk = false;
                                    }
                                }
                                if (!authOk && authInfo.length >= 10) {
                                    if (authInfo[8] != null && authInfo[7] != null) {
                                        authOk = cdkey.checkjhm(authInfo[8], challenge, authInfo[7]);
                                    }
                                    if (devFp.deviceid == null || devFp.deviceid.equals(" ") || devFp.deviceid.equals("null")) {
                                        if (deviceId.equals(authInfo[9])) {
                                            devFp.deviceid = authInfo[9];
                                        } else {
                                            authOk = false;
                                        }
                                    }
                                }
                                File fwtDir = new File(Environment.getExternalStorageDirectory().toString() + "/wintone/");
                                if (!fwtDir.exists()) {
                                    fwtDir.mkdirs();
                                }
                                // Saves the undecrypted row to the auth-file path for later calls,
                                // whether or not the check passed.
                                FileOutputStream fos = new FileOutputStream(authFilePath);
                                fos.write(authContent.getBytes());
                                fos.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            System.out.println("读取授权文件");
                            phoneMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                            WintoneLSCXMLInformation lscInfo;
                            // Keys the LSC lookup by telephony device ID, or ANDROID_ID when that
                            // ID is null or empty.
                            if (phoneMgr.getDeviceId() == null || phoneMgr.getDeviceId().equals("")) {
                                lscInfo = WintoneLSCOperateTools.ReadAuthFile(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
                            } else {
                                lscInfo = WintoneLSCOperateTools.ReadAuthFile(phoneMgr.getDeviceId());
                            }
                            if (lscInfo != null) {
                                authOk = cdkey.checkjhm(lscInfo.anoString, challenge, lscInfo.snoString);
                                if (devFp.deviceid == null || devFp.deviceid.equals(" ") || devFp.deviceid.equals("null")) {
                                    devFp.deviceid = lscInfo.deviceIdString;
                                }
                            }
                        }
                    }
                }
            }

            // Activation success copies and trims the text exactly as the verified-config path
            // does, with no flag check.
            if (authOk) {
                for (int i = 0; i < 30; i++) {
                    if (i == 0) {
                        result[1] = String.valueOf(bankCardBuffer[i]);
                        result[3] = String.valueOf(accountBuffer[i]);
                    } else {
                        result[1] = result[1] + bankCardBuffer[i];
                        result[3] = result[3] + accountBuffer[i];
                    }
                }
                result[1] = result[1].trim();
                result[3] = result[3].trim();
            } else {
                // Reads authState.lastResult left by an earlier verify call, since this branch
                // does not call verify itself.
                if (authState.lastResult == -10090) {
                    expiryStatus = authInfo.getStatus();
                    if (expiryStatus == 1) {
                        Toast toast = Toast.makeText(context, "您的授权已于" + authInfo.expiryDate + "到期，请更新授权，否则识别功能将停止使用！", Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                } else {
                    // The slot gets the static code from the most recent AuthService authorize
                    // call, or -10012 if none has returned.
                    result[2] = String.valueOf(lastAuthResult);
                }
            }
        } else {
            // No config text at all: the text slots stay null and slot 2 carries -10401.
            result[2] = String.valueOf(-10401);
        }
        return result;
    }

    private String customValue = null;

    /**
     * Returns customValue when it is non-null, otherwise the raw argument unchanged.
     */
    public String resolveValue(String raw) {
        if (customValue != null) {
            return customValue;
        }
        return raw;
    }
}
