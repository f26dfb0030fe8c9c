/*
 * Runs the first step of opening a shop. It lists the fee rate for each payment product and the
 * settlement times, and it routes the submit button to the next verification screen based on the
 * merchant's opening status. The constructor wires the submit and agreement links, then
 * loadFeeInfo requests the fee data and relabels the button for a merchant in "BASIC" status.
 * Submitting first needs camera and storage permissions. When any is missing, the system request's
 * outcome comes back through onPermissionResult, which relies on the activity passing its results
 * in. The fee reply is drawn in onSuccess as two-column rows, and wallet products get a help icon
 * that opens an explanatory dialog.
 */
package com.peltero.cp.certify.presenter;

import android.Manifest;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BaseDialog;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.CustomerServiceAnimUtil;
import com.peltero.cp.base.MyApplication;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.MerchantInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.shop.model.ProceedsLimitAndFee;
import com.peltero.cp.certify.ui.OpenShopGuideActivity;
import com.peltero.cp.databinding.ActivityOpenShopStep1Binding;
import com.peltero.cp.resources.Id;
import com.peltero.cp.resources.Layout;
import com.peltero.cp.resources.StringRes2;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.NetUtil;
import com.peltero.cp.utils.StringUtil;
import com.peltero.cp.utils.YLocationManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class OpenShopPresenter extends BasePresenter {

    /**
     * Dereferenced with get() and no null checks, so handlers require the activity and binding to
     * still be alive.
     */
    private WeakReference<ActivityOpenShopStep1Binding> bindingRef;
    private WeakReference<OpenShopGuideActivity> activityRef;

    public OpenShopPresenter(OpenShopGuideActivity activity, ActivityOpenShopStep1Binding binding) {
        super(activity);
        this.bindingRef = new WeakReference<>(binding);
        this.activityRef = new WeakReference<>(activity);
        setupListeners();
        loadFeeInfo();
    }

    /**
     * Shows msg and calls finish on the positive button; the negative button keeps the screen
     * open.
     */
    private void showAlertAndExit(String msg) {
        dialogAlertCallback(msg, false, new OnDialogClickListener() {
            @Override
            public void onPositiveClick() {
                finish();
            }

            @Override
            public void onNegativeClick() {

            }
        });

    }

    private void setupListeners() {
        CustomerServiceAnimUtil.creatWindow(activityRef.get());
        bindingRef.get().openShopSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // When every permission is already granted this navigates at once. Otherwise
                // checkCameraPermissions has started a system request, and navigation waits for
                // onPermissionResult with the camera code.
                if (checkCameraPermissions()) {
                    navigateByOpStatus();
                }
            }
        });

        bindingRef.get().openShopProtocal.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Opens the agreement page: the WebAddressUtil address is serialized to JSON and
                // passed as H5_ADDRESS.
                navigation(
                        build("/webact/MTStaticWebVC")
                                .withString("H5_ADDRESS", JsonConverter.toJson(WebAddressUtil.getPayPro())));
            }
        });

    }

    private void loadFeeInfo() {
        //检查是否联网
        if (!NetUtil.isNetworkAvailable(activityWeakReference.get())) {
            // Without a network the alert is shown and no fee request is sent, so the fee and time
            // lists stay empty.
            showAlertAndExit(activityWeakReference.get().getResources().getString(StringRes2.net_unavailable));
        } else {
            send(ApiUtil.queryProceedsLimitAndFee());
        }
        // This status check runs in both branches above, and merchantInfo is dereferenced
        // directly, so a merchant record must already be cached. For "BASIC" both status markers
        // are shown and the button text changes, which matches navigateByOpStatus sending that
        // status to the bank-card route.
        MerchantInfo merchantInfo=UserInstance.get().getMerchantInfo();

        if(StringUtil.isNotEmpty(merchantInfo.getOpStatus())){
            if("BASIC".equals(merchantInfo.getOpStatus())){
                bindingRef.get().openShopStatus1.setVisibility(View.VISIBLE);
                bindingRef.get().openShopStatus2.setVisibility(View.VISIBLE);
                bindingRef.get().openShopSubmit.setText("继续绑定储蓄卡");
            }
        }
    }

    // 定位权限处理
    private int locationRequestCode = 35;
    /**
     * Set to 0 when the location permission is found granted; no other code here changes it.
     */
    private int locationPermissionState = 0;

    /**
     * From API 23 the coarse-location permission is checked at runtime. If it is missing, a
     * request is made with locationRequestCode, and once granted, onPermissionResult calls this
     * method again; that call finds the permission and starts location. Below API 23 location
     * starts directly.
     */
    private void requestLocationPermission() {
        //判断当前API是否为23即6.0以上
        if (Build.VERSION.SDK_INT >= 23) {
            //检测是否有定位权限
            int checkPermission = ContextCompat.checkSelfPermission(activityRef.get(), Manifest.permission.ACCESS_COARSE_LOCATION);
            if (checkPermission == PackageManager.PERMISSION_GRANTED) {
                //有权限，开始定位
                locationPermissionState = 0;
                startLocation();
            } else {
                //没有权限，申请权限
                ActivityCompat.requestPermissions(activityRef.get(),
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, locationRequestCode);
            }
        } else {
            startLocation();
        }
    }

    private void startLocation() {
        // Each location reported to the listener is uploaded with sendQuietly.
        YLocationManager.startLocation(MyApplication.instance, new YLocationManager.LocationListener() {
            @Override
            public void onLocation(String source, String[] locaton) {
                // 上传定位信息
                sendQuietly(ApiUtil.lbsLocation(locaton));
            }
        });
    }


    /**
     * 权限
     */
    private final int CAMERA_REQUEST_CODE = 136;
    /**
     * checkCameraPermissions walks this array and, on any denial, requests all of its entries
     * together under CAMERA_REQUEST_CODE.
     */
    static final String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};


    // 钱包说明对话框
    private BaseDialog walletDialog;

    /**
     * The dialog is built on first use and reused afterwards. Its OK button only dismisses it, and
     * touches outside do not close it.
     */
    private void showWalletDialog() {
        if (null == walletDialog) {
            walletDialog = new BaseDialog(activityRef.get());
            walletDialog.setTitleText("云橙钱包");
            walletDialog.setContentText("云橙钱包是银联官方认证的钱包产品，支持易宝快捷支付");
            walletDialog.setCanceledOnTouchOutside(false);
            walletDialog.setOnOKClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    walletDialog.dismiss();
                }
            });
        }
        walletDialog.show();
        // GrowingIO 弹窗埋点
        boolean tracked = false;
        // After showing, the dialog is reported to VdsAgent. Each check asks whether
        // BaseDialog.show matches one base type, tried in the order Dialog, TimePickerDialog,
        // PopupMenu, Toast. The tracked flag keeps it to at most one report, for the first match.
        if (VdsAgent.isRightClass("com/peltero/cp/base/BaseDialog", "show", "()V", "android/app/Dialog")) {
            VdsAgent.showDialog((Dialog) walletDialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("com/peltero/cp/base/BaseDialog", "show", "()V",
                "android/app/TimePickerDialog")) {
            VdsAgent.showDialog((TimePickerDialog) (Object) walletDialog);
            tracked = true;
        }
        if (!tracked
                && VdsAgent.isRightClass("com/peltero/cp/base/BaseDialog", "show", "()V", "android/widget/PopupMenu")) {
            VdsAgent.showPopupMenu((PopupMenu) (Object) walletDialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("com/peltero/cp/base/BaseDialog", "show", "()V", "android/widget/Toast")) {
            VdsAgent.showToast((Toast) (Object) walletDialog);
        }
    }

    /**
     * 处理相机或定位权限的申请结果
     */
    public void onPermissionResult( int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A camera grant routes by the same opening status the submit button uses.
        if (CAMERA_REQUEST_CODE == requestCode) {
            // allPermissionsGranted returns true for an empty array, so the length check is what
            // keeps an empty result from counting as a grant.
            if (grantResults.length > 0 && allPermissionsGranted(grantResults)) {
                navigateByOpStatus();
            } else {
                // On denial the alert offers to open the app's system settings page; its negative
                // button does nothing.
                dialogAlertCallback("请检查摄像头及写存储卡权限！", true, new OnDialogClickListener() {
                    @Override
                    public void onPositiveClick() {
                        openAppSettings();
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                });
            }
            return;
        }
        // A granted location request re-enters requestLocationPermission, which checks again and
        // starts location. A denial is ignored.
        if (locationRequestCode == requestCode) {
            if (grantResults.length > 0 && allPermissionsGranted(grantResults)) {
                requestLocationPermission();
            }
            return;
        }
    }

    /**
     * Routes by opStatus. "BASIC" goes to the bank-card route, "INREVIEW" or "INIT" go to the ID
     * route, any other non-empty value goes to the audit route, and an empty status also goes to
     * the ID route. For example, "INIT" goes to /ocr/MTCertifyIdVC.
     */
    private void navigateByOpStatus() {
        MerchantInfo merchantInfo=UserInstance.get().getMerchantInfo();
        if(StringUtil.isNotEmpty(merchantInfo.getOpStatus())){
            if("BASIC".equals(merchantInfo.getOpStatus())){
                navigation("/ocr/MTCertifyBankCardVC");
            } else if("INREVIEW".equals(merchantInfo.getOpStatus())){
                navigation("/ocr/MTCertifyIdVC");
            } else if("INIT".equals(merchantInfo.getOpStatus())){
                navigation("/ocr/MTCertifyIdVC");
            } else {
                navigation("/certify/MTCertifyAuditVC");
            }
        } else {
            navigation("/ocr/MTCertifyIdVC");
        }
    }

    /**
     * Stops at the first denied permission and requests the whole PERMISSIONS array at once.
     * Returns true only when none is denied, in which case no request is made.
     */
    protected boolean checkCameraPermissions() {
        for (String permission : PERMISSIONS) {
            if (PackageManager.PERMISSION_DENIED == ContextCompat.checkSelfPermission(activityRef.get(), permission)) {
                ActivityCompat.requestPermissions(activityRef.get(), PERMISSIONS, CAMERA_REQUEST_CODE);
                return false;
            }
        }
        return true;
    }

    /**
     * An empty array counts as granted, so callers check the length first.
     */
    protected boolean allPermissionsGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The intent always carries FLAG_ACTIVITY_NEW_TASK. On SDK 9 and above it opens the app's
     * details settings through a package: URI; older versions open the legacy settings component
     * with the package name as an extra.
     */
    protected void openAppSettings() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", activityRef.get().getPackageName(), null));

        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", activityRef.get().getPackageName());
        }

        activityRef.get().startActivity(localIntent);
    }


    @Override
    protected void onSuccess(String url, String data) {
        super.onSuccess(url, data);

        // The URL is compared ignoring case. Every other successful URL falls to the else branch
        // below.
        if ("/rest/v1.0/mt-marketing/fee-info/query-proceeds-limit-and-fee".equalsIgnoreCase(url)) {
            ProceedsLimitAndFee proceedsLimitAndFee = JsonConverter.fromJson(data, ProceedsLimitAndFee.class);
            if (proceedsLimitAndFee != null) {
                List<ProceedsLimitAndFee.FeeInfoListBean> feeInfoList = proceedsLimitAndFee.getFeeInfoList();
                if (feeInfoList != null && !feeInfoList.isEmpty()) {
                    List<Pair<String, Boolean>> feeInfoNames = new ArrayList<>();
                    for (int i = 0; i < feeInfoList.size(); i++) {
                        ProceedsLimitAndFee.FeeInfoListBean data1 = feeInfoList.get(i);
                        boolean isWallet = false;
                        // Products with code "MT_WALLET" get their display name wrapped in a
                        // prefix and are flagged, so their cell shows a help icon. The rename is
                        // applied to the parsed bean itself.
                        if ("MT_WALLET".equalsIgnoreCase(data1.getFeeProduct())) {
                            isWallet = true;
                            data1.setFeeProductName("快捷支付" + "(" + data1.getFeeProductName() + ")");
                        }

                        feeInfoNames.add(new Pair<>(data1.getFeeProductName(), isWallet));
                    }

                    // 个数为奇数时补一个空项，凑成两列
                    if (feeInfoNames.size() % 2 != 0) {
                        // Worked example: products A, B (wallet) and C give [A, B, C], which is
                        // padded to [A, B, C, ""] and drawn as rows (A, B) and (C, "").
                        feeInfoNames.add(new Pair<>("", false));
                    }
                    // Row i takes entries 2i and 2i+1. The first entry's name fills the name view,
                    // and the second entry's name fills the view labelled fee, so each row shows
                    // two product names side by side. Each side's help icon appears only when that
                    // entry is flagged as a wallet.
                    for (int i = 0; i < feeInfoNames.size() / 2; i++) {

                        Pair pair1 = feeInfoNames.get(2 * i);
                        Pair pair2 = feeInfoNames.get(2 * i + 1);


                        // Inflated with a null parent, then attached to the container with
                        // addView.
                        RelativeLayout relativeLayout = (RelativeLayout) activityRef.get()
                                .getLayoutInflater()
                                .inflate(
                                        Layout.list_open_shop_fee_item,
                                        null);
                        TextView name1 = (TextView) relativeLayout.findViewById(Id.item_open_shop_product_fee_name);
                        TextView fee1 = (TextView) relativeLayout.findViewById(Id.item_open_shop_product_fee);
                        ImageView wen1 = (ImageView) relativeLayout.findViewById(Id.item_open_shop_product_fee_wen);
                        ImageView wen2 = (ImageView) relativeLayout.findViewById(Id.item_open_shop_product_fee_wen2);
                        name1.setText((String) pair1.first);
                        fee1.setText((String) pair2.first);

                        if ((boolean) pair1.second) {
                            wen1.setVisibility(View.VISIBLE);
                            wen1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    showWalletDialog();
                                }
                            });
                        }

                        if ((boolean) pair2.second) {
                            wen2.setVisibility(View.VISIBLE);
                            wen2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    showWalletDialog();
                                }
                            });
                        }


                        // Rows are appended, so another successful fee reply would add rows after
                        // the existing ones instead of replacing them.
                        bindingRef.get().openShopProductFeeLayout.addView(relativeLayout);
                    }
                }
            }

            // The two settlement-time rows are added whenever the fee URL succeeds, even if
            // parsing yields null or an empty list. The second row hides its bottom divider
            // because it is last.
            for (int i = 0; i < 2; i++) {
                RelativeLayout relativeLayout = (RelativeLayout) activityRef.get()
                        .getLayoutInflater()
                        .inflate(
                                Layout.list_open_shop_fee_time_item,
                                null);
                TextView timeName = (TextView) relativeLayout.findViewById(Id.item_open_shop_product_fee_time_name);
                TextView time = (TextView) relativeLayout.findViewById(Id.item_open_shop_product_fee_time);
                View bottomLine = (View) relativeLayout.findViewById(Id.item_open_shop_product_fee_time_bottom_line);

                if (i == 0) {
                    timeName.setText("普通到账");
                    time.setText("快速到账");
                } else {
                    timeName.setText("第二个工作日");
                    time.setText("5分钟内");
                    bottomLine.setVisibility(View.GONE);
                }

                bindingRef.get().openShopProductFeeTimeLayout.addView(relativeLayout);
            }

        } else {
            // The reply to any other request is stored as a preference string under this key.
            savePrefString("pref_location_key_", data);
        }


    }
}
