/*
 * Drives a customer-service contact screen: the constructor wires the screen's buttons and
 * requests counselor info through send, and onSuccess parses its result string as JSON into
 * customerService and fills the bound views. Dialling and card saving each check a runtime
 * permission first; when it is missing they request it and stop, and onRequestPermissionsResult
 * retries the same action once the host passes the result on. Card saving inflates a separate
 * layout, copies text from the bound views into it, loads a QR image with Glide and writes the
 * rendered layout to the gallery once that image arrives.
 */
package com.peltero.cp.shop.presenter;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.databinding.ActivityCustomerServiceBinding;
import com.peltero.cp.shop.model.CustomerService;
import com.peltero.cp.me.model.GlideRoundTransform;
import com.peltero.cp.shop.ui.CustomerServiceActivity;
import com.peltero.cp.utils.AppManager;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.QRCodeUtil;

import java.lang.ref.WeakReference;

public class CustomerServicePresenter extends BasePresenter {


    /**
     * Replaced on every successful parse in onSuccess; the copy, call and save handlers all read
     * it, and callPhoneDialog keeps the numbers it held when that dialog was first built.
     */
    private CustomerService customerService;
    /**
     * Held through weak references so the presenter does not keep the screen alive on its own;
     * every use calls get() directly at the moment it runs.
     */
    private WeakReference<ActivityCustomerServiceBinding> bindingRef;
    private WeakReference<CustomerServiceActivity> activityRef;
    private Dialog callPhoneDialog;
    /**
     * Set from the tapped dialog row just before callSelectedPhone and kept in a field, so the
     * retry after a permission grant dials that same number.
     */
    private String selectedPhoneNumber = "";
    /**
     * These two request codes differ, which lets onRequestPermissionsResult tell which action to
     * resume; WRITE_EXTERNAL_STORAGE here is an int code, not the permission string.
     */
    public static final int REQUEST_CALL_PERMISSION = 10111;
    public static final int WRITE_EXTERNAL_STORAGE = 10112;

    /**
     * Builds a dialog anchored to the bottom edge whose width is the full display width in pixels
     * and whose height wraps its content; on a display 1080 pixels wide, for example, the window
     * width becomes 1080.
     */
    private Dialog createBottomDialog(Context context, View view) {
        Dialog dialog = new Dialog(context, AppResources.Style.BottomShowDialog);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Tapping outside only dismisses the dialog, and the same Dialog object is kept so later
        // taps show it again.
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getAttributes().width = context.getResources().getDisplayMetrics().widthPixels;
        window.getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return dialog;
    }

    /**
     * The references are assigned before setClickListeners runs, because every listener and the
     * registration itself read bindingRef.get(); the info request is sent only after the buttons
     * are wired.
     */
    public CustomerServicePresenter(CustomerServiceActivity activity, ActivityCustomerServiceBinding binding) {
        super(activity);
        bindingRef = new WeakReference<>(binding);
        activityRef = new WeakReference<>(activity);
        setClickListeners();
        requestCounselorInfo();
    }

    private void setClickListeners() {
        bindingRef.get().customerServiceCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // 将文本内容放到系统剪贴板里。
                if (customerService == null) {
                    return;
                }
                ClipboardManager cm = (ClipboardManager) activityRef.get().getSystemService(Context.CLIPBOARD_SERVICE);
                // Null until onSuccess has parsed a result, so a tap before that copies nothing; the
                // button is hidden only when the parsed WeChat number is empty.
                cm.setPrimaryClip(ClipData.newPlainText(null, customerService.getWechatNo()));
                showToast("已复制");
            }
        });

        // Opens the number picker; the matching button in the other layout forwards its taps here.
        bindingRef.get().customerServiceNoWechatCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // 呼叫电话
                showCallPhoneDialog();
            }
        });

        // Starts the permission check and card rendering; the matching button in the other layout
        // forwards its taps here.
        bindingRef.get().customerServiceNoWechatSaveCard.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // 保存名片到相册
                checkAndSaveCard();
            }
        });

        // Forwards the tap through performClick, so the WeChat layout and the no-WeChat layout
        // share a single call handler and a single save handler.
        bindingRef.get().customerServiceCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                bindingRef.get().customerServiceNoWechatCallPhone.performClick();
            }
        });

        bindingRef.get().customerServiceSaveCard.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                bindingRef.get().customerServiceNoWechatSaveCard.performClick();
            }
        });
    }

    /**
     * Renders rootView at the full display width and at the display height minus the status bar
     * and action bar; for example, 1920 − 63 − 168 gives a 1080 × 1689 image. Any exception is
     * printed, and no toast is shown in that case.
     */
    private void saveViewToGallery(View rootView) {
        try {
            DisplayMetrics metrics = QRCodeUtil.getWindowDisplayMetrics(activityRef.get());

            Bitmap bitmap = QRCodeUtil.generateImageFromView(rootView,
                    metrics.widthPixels, metrics.heightPixels
                            - QRCodeUtil.getStatusBarHeight(activityRef.get())
                            - QRCodeUtil.getActionBarHeight(activityRef.get()));
            boolean successfully = QRCodeUtil.saveImageToGallery(activityRef.get(), bitmap);
            // The bitmap is recycled once saveImageToGallery has returned, whatever its result, so
            // the save must be finished with the pixels before that call returns.
            bitmap.recycle();
            if (successfully) {
                showToast("已保存到手机相册");
            } else {
                showToast("保存失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestCounselorInfo() {
        send(ApiUtil.queryCounselorInfo());
    }

    private void showCallPhoneDialog() {

        // The dialog is built once, only after customerService has loaded, and its numbers are
        // filled on that first call.
        if (customerService == null) {
            return;
        }
        if (callPhoneDialog == null) {
            final View dialogView = View.inflate(activityRef.get(), AppResources.Layout.customer_service_call_phone_dialog, null);
            callPhoneDialog = createBottomDialog(activityRef.get(), dialogView);

            if (customerService != null) {
                // Each number row is shown only when its number is non-empty; with an empty
                // landline, for example, only the mobile row stays visible.
                if (!TextUtils.isEmpty(customerService.getPhoneNumber())) {
                    ((TextView) dialogView.findViewById(AppResources.Id.phone_dialog_phone_number)).setText(customerService.getPhoneNumber());
                    dialogView.findViewById(AppResources.Id.phone_dialog_phone_number).setVisibility(View.VISIBLE);
                } else {
                    dialogView.findViewById(AppResources.Id.phone_dialog_phone_number).setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(customerService.getLandlineNumber())) {
                    ((TextView) dialogView.findViewById(AppResources.Id.phone_dialog_landline_number)).setText(customerService.getLandlineNumber());
                    dialogView.findViewById(AppResources.Id.phone_dialog_landline_number).setVisibility(View.VISIBLE);
                } else {
                    dialogView.findViewById(AppResources.Id.phone_dialog_landline_number).setVisibility(View.GONE);
                }
            }
            dialogView.findViewById(AppResources.Id.phone_dialog_phone_number).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // The number is read back from the row's TextView, not from customerService;
                    // concatenating with "" turns the CharSequence into a String.
                    selectedPhoneNumber = "" + ((TextView) dialogView.findViewById(AppResources.Id.phone_dialog_phone_number)).getText();
                    callSelectedPhone();
                    // The dialog closes right after the call attempt; if the permission was
                    // missing, dialling resumes later from onRequestPermissionsResult using
                    // selectedPhoneNumber.
                    callPhoneDialog.dismiss();
                }
            });
            dialogView.findViewById(AppResources.Id.phone_dialog_landline_number).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    selectedPhoneNumber = "" + ((TextView) dialogView.findViewById(AppResources.Id.phone_dialog_landline_number)).getText();
                    callSelectedPhone();
                    callPhoneDialog.dismiss();
                }
            });
            dialogView.findViewById(AppResources.Id.phone_dialog_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    callPhoneDialog.dismiss();
                }
            });
            // After showing the dialog, the code reports the shown dialog to VdsAgent; the reused
            // dialog in the else branch is shown and reported the same way.
            callPhoneDialog.show();VdsAgent.showDialog(callPhoneDialog);;

        } else {
            callPhoneDialog.show();VdsAgent.showDialog(callPhoneDialog);;
        }

    }

    /**
     * Opens the dialer with "tel:" followed by the chosen number, so a selection of 4001234567
     * becomes tel:4001234567; when the permission is still missing, nothing is dialled here.
     */
    private void callSelectedPhone() {
        try {
            if (checkReadPermission(Manifest.permission.CALL_PHONE, REQUEST_CALL_PERMISSION)) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + selectedPhoneNumber));
                activityRef.get().startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the card only when the storage permission is already granted; otherwise the build is
     * left to onRequestPermissionsResult.
     */
    private void checkAndSaveCard() {
        try {
            if (checkReadPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)) {
                buildSaveCardView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the head image and the current texts from the bound views, so the card shows what the
     * screen shows, placeholders such as 暂无 included. Saving happens only inside Glide's
     * onResourceReady, so when the QR image never loads, nothing is saved and no toast appears.
     */
    private void buildSaveCardView() {
        final View saveView = activityRef.get().getLayoutInflater().inflate(AppResources.Layout.customer_service_save_card, null, false);

        ImageView customerServiceSaveCardHead = saveView.findViewById(AppResources.Id.customer_service_save_card_head);
        customerServiceSaveCardHead.setImageDrawable(bindingRef.get().customerServiceHead.getDrawable());
        ((TextView) saveView.findViewById(AppResources.Id.customer_service_save_card_name)).setText(bindingRef.get().customerServiceName.getText());
        ((TextView) saveView.findViewById(AppResources.Id.customer_service_save_card_job_number)).setText(bindingRef.get().customerServiceJobNumber.getText());
        ((TextView) saveView.findViewById(AppResources.Id.customer_service_save_card_phone_number)).setText(bindingRef.get().customerServicePhoneNumber.getText());
        ((TextView) saveView.findViewById(AppResources.Id.customer_service_save_card_landline_number)).setText(bindingRef.get().customerServiceLandlineNumber.getText());
        ((TextView) saveView.findViewById(AppResources.Id.customer_service_save_card_wechat)).setText(bindingRef.get().customerServiceWechat.getText());
        ((TextView) saveView.findViewById(AppResources.Id.customer_service_save_card_description)).setText(bindingRef.get().customerServiceDescription.getText());

        final ImageView qrCodeView = saveView.findViewById(AppResources.Id.customer_service_save_card_qr_code);
        final ImageView logoView = saveView.findViewById(AppResources.Id.customer_service_save_card_logo);
        if (customerService != null) {
            // With no WeChat QR URL, the card uses the download URL, the app bitmap as its logo
            // and the 扫码下载APP caption; otherwise it uses the WeChat QR, the WeChat icon and the
            // 扫码加微信 caption.
            if (TextUtils.isEmpty(customerService.getWxQrCodeUrl())) {
                LogUtil.i("getDownLoadUrl = "+customerService.getDownLoadUrl());
                Glide.with(activityRef.get())
                        .load(customerService.getDownLoadUrl().trim())
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                                qrCodeView.setImageDrawable(resource);
                                logoView.setImageBitmap(AppManager.getBitmap(activityRef.get()));
                                ((TextView) saveView.findViewById(AppResources.Id.customer_service_save_card_bottom_tv)).setText("扫码下载APP");
                                saveViewToGallery(saveView);
                            }
                        });

            } else {
                Glide.with(activityRef.get())
                        .load(customerService.getWxQrCodeUrl())
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                                qrCodeView.setImageDrawable(resource);
                                logoView.setBackgroundResource(AppResources.Drawable2.ic_wechat_icon);
                                ((TextView) saveView.findViewById(AppResources.Id.customer_service_save_card_bottom_tv)).setText("扫码加微信");
                                saveViewToGallery(saveView);
                            }
                        });
            }
        }
    }

    /**
     * ContextCompat returns 0 for a granted permission, the value of PERMISSION_GRANTED. The
     * method returns true only when the permission is held; otherwise it starts the system request
     * and returns false, and the caller stops there. Despite its name, it is used for the calling
     * permission and the storage permission alike.
     */
    public boolean checkReadPermission(String requestString, int requestCode) {


        boolean hasReadPermission = (ContextCompat.checkSelfPermission(activityRef.get(),
                requestString) == 0);


        if (!hasReadPermission) {
            ActivityCompat.requestPermissions(activityRef.get(),
                    new String[]{requestString},
                    requestCode);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only the two request codes above are handled, and any other code is ignored. A denial toast
     * appears only when permissions is non-empty and its first result is not granted.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALL_PERMISSION:
                // An empty permissions array skips the denial toast and takes the retry branch,
                // which runs the permission check again and may start a new request.
                if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showToast("请允许拨号权限后再试");
                } else {
                    callSelectedPhone();
                }
                break;
            case WRITE_EXTERNAL_STORAGE:
                if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showToast("请检查是否打开存储权限");
                } else {
                    buildSaveCardView();
                }
                break;
        }
    }

    @Override
    protected void onSuccess(String method, String result) {
        super.onSuccess(method, result);
        try {
            customerService = JsonConverter.fromJson(result, CustomerService.class);
            if (customerService != null) {
                Glide.with(activityRef.get())
                        .load("" + customerService.getProfilePhotoUrl())
                        .placeholder(AppResources.Drawable2.shop_customer_service_head)
                        .transform(new BitmapTransformation[]{new GlideRoundTransform(activityRef.get(), 5)})
                        .into(bindingRef.get().customerServiceHead);
                // Each empty field is replaced by placeholder text; for example, an empty job
                // number shows 员工号：暂无 instead of a bare label.
                bindingRef.get().customerServiceName.setText(TextUtils.isEmpty(customerService.getNickName()) ? "暂无" : customerService.getNickName());
                bindingRef.get().customerServiceJobNumber.setText(TextUtils.isEmpty(customerService.getJobNumber()) ? "员工号：暂无" : "员工号：" + customerService.getJobNumber());
                bindingRef.get().customerServicePhoneNumber.setText(TextUtils.isEmpty(customerService.getPhoneNumber()) ? "手机号：暂无" : "手机号：" + customerService.getPhoneNumber());
                bindingRef.get().customerServiceLandlineNumber.setText(TextUtils.isEmpty(customerService.getLandlineNumber()) ? "座机号：暂无" : "座机号：" + customerService.getLandlineNumber());
                bindingRef.get().customerServiceDescription.setText(TextUtils.isEmpty(customerService.getDescription()) ? "暂无简介" : customerService.getDescription());
                bindingRef.get().customerServiceWechat.setText(TextUtils.isEmpty(customerService.getWechatNo()) ? "微信号：暂无" : "微信号：" + customerService.getWechatNo());
                bindingRef.get().customerServiceCopy.setVisibility(TextUtils.isEmpty(customerService.getWechatNo()) ? View.GONE : View.VISIBLE);
                // The WeChat QR URL decides the layout: when it is empty, only the no-WeChat
                // layout is visible; otherwise the WeChat layout shows and the QR image is loaded
                // into it.
                if (TextUtils.isEmpty(customerService.getWxQrCodeUrl())) {
                    bindingRef.get().customerServiceNoWechatLayout.setVisibility(View.VISIBLE);
                    bindingRef.get().customerServiceWechatLayout.setVisibility(View.GONE);
                } else {
                    bindingRef.get().customerServiceNoWechatLayout.setVisibility(View.GONE);
                    bindingRef.get().customerServiceWechatLayout.setVisibility(View.VISIBLE);
                    Glide.with(activityRef.get())
                            .load(customerService.getWxQrCodeUrl())
                            .into(bindingRef.get().customerServiceQrCode);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
