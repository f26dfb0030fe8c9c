/*
 * Drives a merchant payment-collection screen that shows a QR code the customer scans to pay. The
 * constructor wires the screen's listeners and asks the server for the shop's QR code info;
 * `onSuccess` then draws the standard code and fills in the VIP and bank details. The merchant can
 * switch between standard and quick settlement with a bottom popup, attach order details through
 * another activity (returned via `onActivityResult`), or long-press to save a rendered poster of
 * the code. The shared fields `qrCodeInfo`, `setOrderInfo` and `quickPayFee`, plus the label texts
 * on the screen, decide which code and which request each action uses.
 */
package com.peltero.cp.shop.presenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.peltero.cp.R;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.bean.AuthUserInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.databinding.ActivityQrcodeGatheringBinding;
import com.peltero.cp.me.model.GlideRoundTransform;
import com.peltero.cp.shop.model.QRCodeInfo;
import com.peltero.cp.shop.model.SetOrderInfo;
import com.peltero.cp.shop.ui.QRCodeGatheringActivity;
import com.peltero.cp.shop.ui.SetOrderInfoActivity;
import com.peltero.cp.utils.AppManager;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.NetUtil;
import com.peltero.cp.utils.NoDoubleOnClickListener;
import com.peltero.cp.utils.QRCodeUtil;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

public class QRCodeGatheringPresenter extends BasePresenter {

    /**
     * Root of the bound layout; `toggleMask` casts it to `RelativeLayout`, so the layout root must
     * be one.
     */
    View rootView;
    /**
     * Weak references keep the presenter from holding the activity and binding alive; every
     * `get()` here assumes the screen still exists when a callback fires.
     */
    private WeakReference<QRCodeGatheringActivity> hostActivityRef;
    private WeakReference<ActivityQrcodeGatheringBinding> bindingRef;

    /**
     * Built lazily on the first `showPayTypePopup` call and reused afterwards, so its listeners
     * are attached only once.
     */
    private PopupWindow payTypePopup;
    /**
     * Null until the shop query succeeds; several click handlers return early or fall back to
     * defaults while it is null.
     */
    private QRCodeInfo qrCodeInfo;
    static final String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Matched in `onRequestPermissionsResult` to tell this storage request apart from others the
     * activity may receive.
     */
    private final int permissionRequestCode=0x88;
    /**
     * Quick-pay fee for the current order, copied from the order result in `onActivityResult`;
     * compared against the order price before switching to quick pay.
     */
    private String quickPayFee;
    /**
     * Non-null only while order details are attached; `clearOrderInfo` resets it to null, and the
     * pay-type handlers use it to choose between a plain code and a new order code.
     */
    private SetOrderInfo setOrderInfo;
    /**
     * Overlay added behind the popup; the same instance is removed when the popup is dismissed.
     */
    private View maskView;

    public QRCodeGatheringPresenter(QRCodeGatheringActivity activity, ActivityQrcodeGatheringBinding binding) {
        super(activity);
        this.bindingRef = new WeakReference<ActivityQrcodeGatheringBinding>(binding);
        this.hostActivityRef = new WeakReference<QRCodeGatheringActivity>(activity);
        rootView = binding.getRoot();

        // Listeners are bound before the query is sent so the buttons exist and react even before
        // the response arrives.
        bindListeners();
        queryQrCodeInfo();
    }

    /**
     * Renders the given text as a 180dp square bitmap; the loading indicator is closed whether or
     * not generation succeeded, since every caller opens it first.
     */
    private void showQrCode(String qrcode) {
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(qrcode, dip2px(180), dip2px(180));
        if (bitmap != null) {
            bindingRef.get().qrcodeGatheringQrcode.setImageBitmap(bitmap);
        } else {
            showToast("生成二维码失败");
        }

        closeLoading();
    }

    /**
     * A new overlay view is created on each show and stored in `maskView`, so the hide call
     * removes only the most recent one; show and hide must alternate.
     */
    private void toggleMask(boolean show) {
        if (show) {
            maskView = new View(hostActivityRef.get());
            maskView.setBackgroundDrawable(new ColorDrawable(hostActivityRef.get().getResources().getColor(R.color.tran_gray_medium)));
            ((RelativeLayout) rootView).addView(maskView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            ((RelativeLayout) rootView).removeView(maskView);
        }
    }

    /**
     * Sets up the title, click handlers and banner image once, at construction; handlers read
     * `qrCodeInfo` at click time rather than capturing it.
     */
    private void bindListeners() {
        bindingRef.get().qrcodeGatheringProductTitle.setText("使用" + AppManager.getAppName(hostActivityRef.get()) + "扫一扫，向我付款");

        // Long-click the Qrcode image to save it to local storage
        bindingRef.get().qrcodeGatheringQrcode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (checkStoragePermission()) {
                    saveQrCodeToGallery();
                }
                // Returning false leaves the long press unconsumed, so other handling of the event
                // can still run.
                return false;
            }
        });

        bindingRef.get().qrcodeGatheringTypeChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a quick-pay URL there is nothing to switch to, so the icon is reset and
                // the popup is not opened.
                if (qrCodeInfo == null || qrCodeInfo.getQuickPayQrCodeUrl() == null || TextUtils.isEmpty(qrCodeInfo.getQuickPayQrCodeUrl())) {
                    bindingRef.get().qrcodeGatheringTypeChangeIv.setBackgroundResource(R.drawable.shop_change_pay_way_0);
                    return;
                }
                showPayTypePopup();
            }
        });

        bindingRef.get().qrcodeGatheringSetOrderInfo.setOnClickListener(new NoDoubleOnClickListener() {
            @Override
            public void noDobleOnClick(View v) {
                if (qrCodeInfo == null) {
                    return;
                }

                // The button label acts as state: while it offers to set order info, a tap opens
                // the order screen; once it reads as clear, a tap removes the order and restores
                // the plain standard code.
                if (bindingRef.get().qrcodeGatheringSetOrderInfo.getText().toString().contains("设置")) {
                    Intent intent = new Intent(hostActivityRef.get(), SetOrderInfoActivity.class);

                    // The fee rate sent to the order screen follows the settlement type currently
                    // shown, so the order is priced for standard or quick pay accordingly.
                    if (bindingRef.get().qrcodeGatheringType.getText().toString().contains("普通")) {
                        intent.putExtra("feeProduct", qrCodeInfo.getPayFeeProduct() + "");
                    } else {
                        intent.putExtra("feeProduct", qrCodeInfo.getQuickFeeProduct() + "");
                    }

                    // The result comes back through `onActivityResult` with this request code.
                    hostActivityRef.get().startActivityForResult(intent, SET_ORDER_INFO_REQUEST_CODE);
                } else {
                    showLoading(false, "");
                    // Clearing also resets the type label to standard, which matches the standard
                    // code shown on the next line.
                    clearOrderInfo();
                    showQrCode(qrCodeInfo.getPayQrCodeUrl());
                }
            }
        });

        bindingRef.get().qrcodeGatheringOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                build("/trade/EssayTradeVC").withString("ORDER_ENTRANCE", "ORDER_ENTRANCE_SHOP").navigation(hostActivityRef.get());
            }
        });

        bindingRef.get().qrcodeGatheringMyCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigation("/me/CouponListVC");
            }
        });

        bindingRef.get().qrcodeGatheringVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The VIP flag is parsed as a number; any value above zero counts as a VIP
                // merchant and opens the services page, otherwise the open-VIP page.
                if (qrCodeInfo != null && Double.valueOf(qrCodeInfo.getMerchantVipFlag()) > 0) {
                    navigation("/shop/MTShopReceivablesServicesVC");
                } else {
                    navigation("/vip/OpenVIPVC");
                }
            }
        });

        // Loads the banner from a local drawable with corners rounded by a radius of 5.
        Glide.with(hostActivityRef.get())
                .load(Integer.valueOf(R.drawable.gathering_banner))
                .transform(new BitmapTransformation[]{new GlideRoundTransform(hostActivityRef.get(), 5)})
                .into(bindingRef.get().qrcodeGatheringBanner);

        bindingRef.get().qrcodeGatheringBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qrCodeInfo != null && Double.valueOf(qrCodeInfo.getMerchantVipFlag()) > 0) {
                    navigation("/vip/VIPCenterVC");
                } else {
                    navigation("/vip/OpenVIPVC");
                }
            }
        });
    }

    /**
     * Shows an alert whose positive button closes the screen; used when the screen cannot work at
     * all.
     */
    private void showFinishDialog(String msg) {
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

    /**
     * With no network the screen cannot load its code, so the user is offered to close it instead
     * of waiting for a request.
     */
    private void queryQrCodeInfo() {
        if (!NetUtil.isNetworkAvailable(activityWeakReference.get())) {
            showFinishDialog(activityWeakReference.get().getResources().getString(R.string.net_unavailable));
        } else {
            this.send(ApiUtil.queryShopQRCode());
        }
    }

    /**
     * Asks the server for a code tied to the attached order and the chosen pay type; the label is
     * updated at once, and the new code is drawn when the response reaches `onSuccess`. Requires
     * `setOrderInfo` to be non-null.
     */
    private void createOrderQrCode(String payType) {
        bindingRef.get().qrcodeGatheringQrcode.setBackgroundResource(R.color.white);

        if ("QUICK_PAY_STANDARD".equals(payType)) {
            bindingRef.get().qrcodeGatheringType.setText("快速到账");
        } else {
            bindingRef.get().qrcodeGatheringType.setText("普通到账");
        }

        this.send(ApiUtil.createOrderQRCode(payType,
                setOrderInfo.getProductName(), setOrderInfo.getProductNum(), setOrderInfo.getPrice(),
                setOrderInfo.getCouponId()));
    }

    /**
     * Returns true only if every storage permission is already granted; otherwise it starts the
     * system request and returns false, and the save then happens in `onRequestPermissionsResult`
     * if the user grants it.
     */
    private boolean checkStoragePermission() {
        boolean isAllGranted = true;

        for (String permission : storagePermissions) {
            if (PackageManager.PERMISSION_DENIED == ContextCompat.checkSelfPermission(hostActivityRef.get(), permission)) {
                isAllGranted = false;
                // One denied permission is enough to request the whole set, so the loop stops
                // early.
                break;
            }
        }

        if (!isAllGranted) {
            ActivityCompat.requestPermissions(this.hostActivityRef.get(), storagePermissions, permissionRequestCode);
            return false;
        }

        return true;
    }

    private void showPayTypePopup() {

        if (payTypePopup == null) {
            View inflate = LayoutInflater.from(hostActivityRef.get()).inflate(R.layout.select_gathering_type, null);

            // Quick-Pay payment
            inflate.findViewById(R.id.tv_quick).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed first, which also removes the overlay through the
                    // dismiss listener.
                    payTypePopup.dismiss();
                    // Choosing the type already shown does nothing, avoiding a redundant request
                    // or redraw.
                    if (bindingRef.get().qrcodeGatheringType.getText().toString().contains("快速")) {
                        return;
                    }
                    if (setOrderInfo != null) {
                        // Order information is set, but the amount is less than or equal to the handling fee.
                        if (new BigDecimal(setOrderInfo.getPrice()).compareTo(new BigDecimal(quickPayFee)) <= 0) {
                            showToast("收款金额不应小于手续费");
                            return;
                        }

                        createOrderQrCode("QUICK_PAY_STANDARD");
                    } else {
                        // With no order attached, the prebuilt quick-pay code from the shop query
                        // is shown without a new request.
                        showLoading(false, "");
                        bindingRef.get().qrcodeGatheringQrcode.setBackgroundResource(R.color.white);
                        bindingRef.get().qrcodeGatheringType.setText("快速到账");
                        showQrCode(qrCodeInfo.getQuickPayQrCodeUrl());
                    }
                }
            });

            // Standard payment
            inflate.findViewById(R.id.tv_standard).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payTypePopup.dismiss();
                    if (bindingRef.get().qrcodeGatheringType.getText().toString().contains("普通")) {
                        return;
                    }
                    if (setOrderInfo != null) {
                        // With an order attached a new order code is requested; no fee check is
                        // needed for standard pay here.
                        createOrderQrCode("PAY_STANDARD");
                    } else {
                        showLoading(false, "");
                        bindingRef.get().qrcodeGatheringQrcode.setBackgroundResource(R.color.white);
                        bindingRef.get().qrcodeGatheringType.setText("普通到账");
                        showQrCode(qrCodeInfo.getPayQrCodeUrl());
                    }
                }
            });

            payTypePopup = new PopupWindow(inflate, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            payTypePopup.setFocusable(true);
            // A background drawable is set so the focusable popup closes on an outside touch or
            // back press.
            payTypePopup.setBackgroundDrawable(new ColorDrawable(0));

            payTypePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    toggleMask(false);
                }
            });
        }

        // Guards against stacking a second overlay when the button is tapped while the popup is
        // already open.
        if (!payTypePopup.isShowing()) {
            payTypePopup.showAtLocation(rootView, Gravity.BOTTOM, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            toggleMask(true);
        }
    }

    /**
     * Builds an off-screen poster from a separate layout, copies the current code image into it,
     * renders it to a bitmap sized to the window minus status and action bars, and saves that to
     * the gallery.
     */
    private void saveQrCodeToGallery() {
        View qrCodePage = hostActivityRef.get().getLayoutInflater().inflate(R.layout.qrcode_page, null, false);

        ImageView QrCodeImageView = (ImageView) qrCodePage.findViewById(R.id.qrcodeimageView);
        QrCodeImageView.setImageDrawable(bindingRef.get().qrcodeGatheringQrcode.getDrawable());

        ImageView logoImageView = (ImageView) qrCodePage.findViewById(R.id.logoImageView);
        ImageView logoBottomImageView = (ImageView) qrCodePage.findViewById(R.id.qrcode_logo_bottom);
        TextView qrcodeTitleTv = (TextView) qrCodePage.findViewById(R.id.shop_save_qrcode_title);
        TextView qrcodePriceTv = (TextView) qrCodePage.findViewById(R.id.shop_save_qrcode_price);
        TextView qrcodeNameTv = (TextView) qrCodePage.findViewById(R.id.shop_save_qrcode_name);
        TextView qrcodeAppNameTv = (TextView) qrCodePage.findViewById(R.id.shop_save_qrcode_app_name);

        // Set payment amount according to the value of the payment amount display TextView
        if (bindingRef.get().qrcodeGatheringProductPrice.getVisibility() == View.VISIBLE) {
            qrcodePriceTv.setText("¥ " + setOrderInfo.getPrice());
            qrcodePriceTv.setVisibility(View.VISIBLE);
        } else {
            qrcodePriceTv.setVisibility(View.GONE);
        }

        qrcodeTitleTv.setText("用" + AppManager.getAppName(hostActivityRef.get()) + "扫码支付");
        qrcodeAppNameTv.setText(AppManager.getAppName(hostActivityRef.get()));
        logoBottomImageView.setImageBitmap(AppManager.getBitmap(hostActivityRef.get()));

        AuthUserInfo authUserInfo = UserInstance.get().getAuthUserInfo();
        // The holder name is shown only when user info exists, and it passes through
        // `BizUtil.maskName` first.
        if (authUserInfo != null) {
            qrcodeNameTv.setText(BizUtil.maskName(authUserInfo.getUserName()));
        }

        DisplayMetrics displayMetrics = QRCodeUtil.getWindowDisplayMetrics(hostActivityRef.get());
        Bitmap qrCodeBitmap = QRCodeUtil.generateImageFromView(qrCodePage,
                displayMetrics.widthPixels,
                displayMetrics.heightPixels - QRCodeUtil.getStatusBarHeight(hostActivityRef.get()) - QRCodeUtil.getActionBarHeight(hostActivityRef.get()));

        boolean isSave = QRCodeUtil.saveImageToGallery(hostActivityRef.get(), qrCodeBitmap);
        // The bitmap is recycled right after saving because it is only needed for the file.
        qrCodeBitmap.recycle();

        if (isSave) {
            showToast("已保存到手机相册");
        } else {
            showToast("保存失败");
        }
    }

    /**
     * Opens this app's system details page so the user can grant a denied permission by hand; the
     * new-task flag lets the settings screen start in its own task.
     */
    protected void openAppSettings() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API level 9 and above use the standard application-details action with a package URI;
        // older levels fall back to the legacy settings activity with the package name as an
        // extra.
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", hostActivityRef.get().getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", hostActivityRef.get().getPackageName());
        }
        hostActivityRef.get().startActivity(intent);
    }

    /**
     * Returns false on the first denied result; an empty array yields true, which is why the
     * caller also checks the length.
     */
    protected boolean allPermissionsGranted(int[] grantedResult) {
        for (int result : grantedResult) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the screen to its no-order state: labels and visibility reset, type back to
     * standard, and `setOrderInfo` dropped so later pay-type changes use the prebuilt codes.
     */
    public void clearOrderInfo() {
        bindingRef.get().qrcodeGatheringQrcode.setBackgroundResource(R.color.white);
        bindingRef.get().qrcodeGatheringSetOrderInfo.setText("设置订单信息");
        bindingRef.get().qrcodeGatheringProductName.setVisibility(View.GONE);
        bindingRef.get().qrcodeGatheringProductPrice.setVisibility(View.GONE);
        bindingRef.get().qrcodeGatheringType.setText("普通到账");
        setOrderInfo = null;
    }

    /**
     * Converts dp to pixels with rounding; for example 180dp at density 2.0 gives 360.5, truncated
     * to 360, and at density 1.5 gives 270.5, truncated to 270.
     */
    public final int dip2px(float dpValue) {
        float scale = hostActivityRef.get().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5F);
    }

    public static final int SET_ORDER_INFO_REQUEST_CODE = 0x000A3;
    public static final int SET_ORDER_INFO_ACTIVITY_RESULT_CODE = 0x000A4;

    /**
     * Acts only when both the request code and the order screen's result code match; any other
     * pair, such as a cancel, leaves the current state unchanged.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (QRCodeGatheringPresenter.SET_ORDER_INFO_REQUEST_CODE == requestCode
                && SET_ORDER_INFO_ACTIVITY_RESULT_CODE == resultCode) {
            if (data != null) {
                Bundle b = data.getExtras();
                if (b != null) {
                    showLoading(false, "");
                    // The order screen returns a serialized order that already includes its QR
                    // code URL and quick-pay fee, so no extra request is needed here.
                    setOrderInfo = (SetOrderInfo) b.getSerializable("orderInfo");

                    // The product name row appears only for a non-empty name, while the price row
                    // is always shown.
                    if (setOrderInfo.getProductName() != null && !TextUtils.isEmpty(setOrderInfo.getProductName())) {
                        bindingRef.get().qrcodeGatheringProductName.setText(setOrderInfo.getProductName());
                        bindingRef.get().qrcodeGatheringProductName.setVisibility(View.VISIBLE);
                    }

                    bindingRef.get().qrcodeGatheringProductPrice.setText("¥ " + setOrderInfo.getPrice());
                    bindingRef.get().qrcodeGatheringProductPrice.setVisibility(View.VISIBLE);
                    // Flipping the label makes the next tap on this button clear the order instead
                    // of opening the order screen.
                    bindingRef.get().qrcodeGatheringSetOrderInfo.setText("清除订单信息");

                    quickPayFee = setOrderInfo.getTotalFeeQuickPay();
                    showQrCode(setOrderInfo.getQrCodeUrl());
                }
            }
        }
    }

    @Override
    protected void onFail(String url, Pair<String, String> msg) {
        super.onFail(url, msg);
    }

    /**
     * Handles the reply to the storage request from `checkStoragePermission`; on success the save
     * interrupted by the request is run, otherwise the user is offered the app settings page.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        if (permissionRequestCode == requestCode) {
            if (grantResults.length > 0 && allPermissionsGranted(grantResults)) {
                saveQrCodeToGallery();

            } else {
                dialogAlertCallback("请检查读写存储卡权限！", true, new OnDialogClickListener() {
                    @Override
                    public void onPositiveClick() {
                        openAppSettings();
                    }

                    @Override
                    public void onNegativeClick() {
                    }
                });
            }
        }
    }

    @Override
    protected void onSuccess(String url, String body) {
        super.onSuccess(url, body);

        // Responses are routed by request path, one case per request this presenter sends.
        switch (url) {
            case "/rest/v1.0/mt-merchant/shop/queryQrCodeInfo":
                try {
                    // Parsing and the numeric flag reads sit in one try block, so a bad body or a
                    // non-numeric flag only logs the error and leaves the screen partly filled.
                    qrCodeInfo = JsonConverter.fromJson(body, QRCodeInfo.class);
                    if (qrCodeInfo != null) {

                        if (qrCodeInfo.getPayQrCodeUrl() != null) {
                            showQrCode(qrCodeInfo.getPayQrCodeUrl());
                        }

                        // The VIP entry is shown only when the parent flag is above zero; within
                        // it, the merchant flag picks between the view-rates label and the
                        // open-VIP label.
                        if (Double.valueOf(qrCodeInfo.getParentVipFlag()) > 0) {
                            if (Double.valueOf(qrCodeInfo.getMerchantVipFlag()) > 0) {
                                bindingRef.get().qrcodeGatheringVipTv.setText("查看费率");
                                bindingRef.get().qrcodeGatheringVipIv.setBackgroundResource(R.drawable.vip_fee);
                            } else {
                                bindingRef.get().qrcodeGatheringVipTv.setText("开通VIP");
                                bindingRef.get().qrcodeGatheringVipIv.setBackgroundResource(R.drawable.open_vip);
                            }
                        } else {
                            bindingRef.get().qrcodeGatheringVip.setVisibility(View.GONE);
                        }

                        bindingRef.get().qrcodeGatheringPayAccountNum.setText("资金收款至您的易宝支付账户");
                        bindingRef.get().qrcodeGatheringPayBankNum.setText("到账银行卡: " + qrCodeInfo.getBankName() + " (" + qrCodeInfo.getSettleBankAccountNo() + ")");

                        // When there is no quick-pay QR code, reset the pay-way change icon
                        if (qrCodeInfo.getQuickPayQrCodeUrl() == null || TextUtils.isEmpty(qrCodeInfo.getQuickPayQrCodeUrl())) {
                            bindingRef.get().qrcodeGatheringTypeChangeIv.setBackgroundResource(R.drawable.shop_change_pay_way_0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "/rest/v1.0/mt-merchant/shop/addOrderQrCode":
                // The parsed order is held in a local variable and only its code URL is used; the
                // field `setOrderInfo` keeps the details chosen earlier, so the price and fee on
                // screen stay as they were.
                SetOrderInfo setOrderInfo = JsonConverter.fromJson(body, SetOrderInfo.class);
                if (setOrderInfo != null) {
                    showQrCode(setOrderInfo.getQrCodeUrl());
                }
                break;
            default:
                break;
        }
    }
}
