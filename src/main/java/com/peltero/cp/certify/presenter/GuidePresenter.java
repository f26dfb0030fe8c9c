/*
 * Backs the certification guide screen. It sizes four card tiles to the screen, starts location
 * once the location permission is granted, and caches the server's location response for later
 * upload. The main button checks camera and storage permissions and then routes by the merchant's
 * opStatus, while the agreement text opens a configured web page with a two-second click lock.
 * Permission outcomes come back through onPermissionsResult, which tells the two requests apart by
 * their request codes.
 */
package com.peltero.cp.certify.presenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.MyApplication;
import com.peltero.cp.base.bean.MerchantInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.base.bean.WebAddress;
import com.peltero.cp.certify.ui.GuideActivity;
import com.peltero.cp.databinding.ActivityGuide01Binding;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.StringUtil;
import com.peltero.cp.utils.YLocationManager;

import java.lang.ref.WeakReference;

public class GuidePresenter extends BasePresenter implements View.OnClickListener {

    /**
     * All of these must be granted before any OCR screen opens; checkCameraPermissions requests
     * the whole set at once.
     */
    static final String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The two request codes differ, so onPermissionsResult can tell the camera result from the
     * location result.
     */
    private final int cameraRequestCode = 0x88;
    private int locationRequestCode = 0x23;
    private int locationState;

    private WeakReference<GuideActivity> guideActivityRef;
    private WeakReference<ActivityGuide01Binding> bindingRef;

    /**
     * 协议点击锁，2秒内不重复响应
     */
    private boolean clickLocked;

    public GuidePresenter(GuideActivity yActivity, ActivityGuide01Binding binding) {
        super(yActivity);
        this.guideActivityRef = new WeakReference<>(yActivity);
        this.bindingRef = new WeakReference<>(binding);
        locationState = 0;
        bindViews();

        checkLocationPermission();

    }

    /**
     * Only the appended warnings text is colored. With a preText of length 5 and warnings of
     * length 4, the span covers [5, 9). If either string is empty, the view is left unchanged.
     */
    private void showWarningText(String preText) {
        String warnings = activityWeakReference.get().getString(AppResources.StringRes2.cer_confirm_warnings);
        if (StringUtil.isNotEmpty(preText) && StringUtil.isNotEmpty(warnings)) {
            SpannableString spannedText;
            int preTextLength = preText.length();
            int warningsLength = warnings.length();
            int spanStart = preTextLength;
            int spanEnd = spanStart + warningsLength;
            spannedText = new SpannableString(preText + warnings);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(activityWeakReference.get().getResources().getColor(AppResources.ColorRes.cer_blue_supportbanks));
            spannedText.setSpan(foregroundColorSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bindingRef.get().certifyPro.setText(spannedText);
        }
    }

    private void bindViews() {
        if (guideActivityRef.get() != null) {

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bindingRef.get().cerFlIdfront.getLayoutParams();
            float density = guideActivityRef.get().getResources().getDisplayMetrics().density;
            // Two tiles fit per row after 80dp of horizontal margin. On a 1080px-wide screen with
            // density 3, this gives (1080 - 240) / 2 = 420px wide and 420 * 17 / 27 = 264px high,
            // matching an ID card's aspect ratio.
            layoutParams.width = (int) (guideActivityRef.get().getResources().getDisplayMetrics().widthPixels - 80 * density) / 2;
            layoutParams.height = (layoutParams.width) * 17 / 27;
            bindingRef.get().cerFlIdfront.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams idbackParams = (LinearLayout.LayoutParams) bindingRef.get().cerFlIdback.getLayoutParams();
            // The other three tiles copy the first tile's size so the grid stays uniform.
            idbackParams.width = layoutParams.width;
            idbackParams.height = layoutParams.height;
            bindingRef.get().cerFlIdback.setLayoutParams(idbackParams);

            LinearLayout.LayoutParams handleIdParams = (LinearLayout.LayoutParams) bindingRef.get().cerFlHandleid.getLayoutParams();
            handleIdParams.width = layoutParams.width;
            handleIdParams.height = layoutParams.height;
            bindingRef.get().cerFlHandleid.setLayoutParams(handleIdParams);

            LinearLayout.LayoutParams bankCardParams = (LinearLayout.LayoutParams) bindingRef.get().cerFlBankcard.getLayoutParams();
            bankCardParams.width = layoutParams.width;
            bankCardParams.height = layoutParams.height;
            bindingRef.get().cerFlBankcard.setLayoutParams(bankCardParams);

            bindingRef.get().tvSupportBanks.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG ); // 下划线
            bindingRef.get().tvSupportBanks.getPaint().setAntiAlias(true);//抗锯齿
            bindingRef.get().cerBtnGuide.setOnClickListener(this);
            bindingRef.get().tvSupportBanks.setOnClickListener(this);
            // Sets the default agreement prefix. applyBasicStatus replaces it with another prefix
            // when the status is BASIC.
            showWarningText(activityWeakReference.get().getString(AppResources.StringRes2.pay_pro_head));

            //协议
            bindingRef.get().certifyPro.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The lock is taken before the config check, so even a tap that finds no
                    // protocol URL blocks taps for two seconds.
                    if (clickLocked) {
                        return;
                    } else {
                        clickLocked = true;
                        bindingRef.get().certifyPro.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                clickLocked = false;
                            }
                        }, 2000);
                    }

                    LogUtil.i("协议点击 "+System.currentTimeMillis());

                    WebAddress webAddress = new WebAddress();
                    // The agreement page opens only when the update info has a page config with a
                    // non-empty protocol URL; otherwise the tap does nothing.
                    if(null != UserInstance.get().getUpdateInfo().getPageConfigInfo() && StringUtil.isNotEmpty(UserInstance.get().getUpdateInfo().getPageConfigInfo().getPayProtocol())) {
                        LogUtil.i("跳转 "+System.currentTimeMillis());
                        webAddress.setUrl(UserInstance.get().getUpdateInfo().getPageConfigInfo().getPayProtocol());
                        navigation(build("/webact/MTStaticWebVC").withString("H5_ADDRESS", JsonConverter.toJson(webAddress)));
                    }
                }
            });

        }
    }

    /**
     * For BASIC status, the three ID tiles are shown as done, while the bank card tile is left
     * alone, and the button text switches to continuing with the bank card. Only refreshStatus
     * calls this here.
     */
    private void applyBasicStatus() {
        MerchantInfo merchantInfo = UserInstance.get().getMerchantInfo();
        if (StringUtil.isNotEmpty(merchantInfo.getOpStatus()) && "BASIC".equals(merchantInfo.getOpStatus())) {
            bindingRef.get().cerIdfrontMask.setVisibility(View.VISIBLE);
            bindingRef.get().cerIdbackMask.setVisibility(View.VISIBLE);
            bindingRef.get().cerHandleidMask.setVisibility(View.VISIBLE);
            bindingRef.get().cerIdfrontSel.setVisibility(View.VISIBLE);
            bindingRef.get().cerIdbackSel.setVisibility(View.VISIBLE);
            bindingRef.get().cerHandleidSel.setVisibility(View.VISIBLE);
            bindingRef.get().cerBtnGuide.setText(guideActivityRef.get().getResources().getString(AppResources.StringRes2.cer_bankcard_continue));
            showWarningText(activityWeakReference.get().getString(AppResources.StringRes2.pay_pro_head1));
        }
    }

    //位置权限
    private void checkLocationPermission() {
        // Before API 23, permissions are granted at install time, so location starts directly.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this.guideActivityRef.get(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationState = 0;
                startLocation();
            } else {
                // The answer arrives in onPermissionsResult with locationRequestCode. On a grant
                // it calls this method again, which then takes the granted branch.
                ActivityCompat.requestPermissions(this.guideActivityRef.get(),
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        locationRequestCode);
            }
        } else {
            startLocation();
        }
    }

    private void startLocation() {
        // The application context is passed to the location manager. Each fix is sent without UI,
        // and the id argument is ignored.
        YLocationManager.startLocation(MyApplication.instance, new YLocationManager.LocationListener() {
            @Override
            public void onLocation(String id, String[] locations) {
                sendQuietly(ApiUtil.lbsLocation(locations));
            }
        });
    }


    public void onPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (this.cameraRequestCode == requestCode) {
            // An empty result array is treated as a denial, because allGranted alone returns true
            // for it. Once granted, this goes straight to ID recognition without the status
            // routing that onClick does.
            if (grantResults.length > 0 && allGranted(grantResults)) {
                navigation("/ocr/MTCertifyIdVC");
            } else {
                // On denial, the positive button opens the app's system settings page so the user
                // can grant the permissions there.
                dialogAlertCallback("请检查摄像头及写存储卡权限！", true, new BasePresenter.OnDialogClickListener() {

                    @Override
                    public void onPositiveClick() {
                        openAppSettings();
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                });
            }
        }else if(this.locationRequestCode == requestCode){
            // A denied location request is dropped silently, so no location is sent and nothing is
            // cached for the upload.
            if (grantResults.length > 0 && allGranted(grantResults)) {
                checkLocationPermission();
            }
        }
    }

    /**
     * Returns false at the first denied permission after requesting the full set. The caller must
     * stop there and wait for onPermissionsResult.
     */
    protected boolean checkCameraPermissions() {
        for (String permission : permissions) {
            if (PackageManager.PERMISSION_DENIED == ContextCompat.checkSelfPermission(guideActivityRef.get(), permission)) {
                ActivityCompat.requestPermissions(guideActivityRef.get(), this.permissions, this.cameraRequestCode);
                return false;
            }
        }
        return true;
    }

    protected boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    protected void openAppSettings() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The two branches cover every API level: the app details settings action with a package
        // URI, or the legacy InstalledAppDetails activity for API 8 and below.
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", guideActivityRef.get().getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", guideActivityRef.get().getPackageName());
        }
        guideActivityRef.get().startActivity(localIntent);
    }

    public void refreshStatus() {
        applyBasicStatus();
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Any other view lands in the else branch. In this class only the supported-banks text
        // also uses this listener, because the agreement text has its own.
        if (AppResources.IdRes.cer_btn_guide == v.getId()) {

            if (checkCameraPermissions()) {
                //check certify status
                //如果有认证状态，跳转到对应界面
                //没有则跳转到身份识别
                MerchantInfo merchantInfo = UserInstance.get().getMerchantInfo();
                // BASIC goes to the bank card step, INREVIEW goes back to ID recognition, and any
                // other non-empty status opens the audit page. An empty status starts ID
                // recognition.
                if (StringUtil.isNotEmpty(merchantInfo.getOpStatus())) {
                    if ("BASIC".equals(merchantInfo.getOpStatus())) {
                        this.navigation("/ocr/MTCertifyBankCardVC");
                    } else if ("INREVIEW".equals(merchantInfo.getOpStatus())) {
                        this.navigation("/ocr/MTCertifyIdVC");
                    } else {
                        this.navigation("/certify/MTCertifyAuditVC");
                    }
                } else {
                    this.navigation("/ocr/MTCertifyIdVC");
                }
            }
        }else {
            this.navigation("/certify/supportBanks");
        }
    }

    @Override
    protected void onSuccess(String tag, String value){
        super.onSuccess(tag, value);
         // Any success response received by this presenter is cached under this key. The location
         // request is the only request this class sends, and ConfirmIdPresenter reads the value
         // back for the upload.
         savePrefString("pref_location_key_",value);
    }


}
