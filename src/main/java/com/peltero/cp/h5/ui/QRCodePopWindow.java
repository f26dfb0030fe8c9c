/*
 * Builds a bottom popup that shows a QR code and fee details from a JSON string, and can save a
 * rendered copy of that card to the gallery. The constructor parses the JSON once and fills the
 * description, one fee row per entry of "agentProfitFeeList" plus a closing VIP fee row, a QR
 * bitmap built from "qrCodeUrl", and a head image loaded from "logoUrl" or taken from AppManager.
 * Share and save taps are passed to QRCodeClickListener with the stored URL, and cancel dismisses.
 * Saving starts at saveImage, which checks storage permission first. If a request is needed, the
 * host must forward the result to onRequestPermissionsResult, which then saves.
 */
package com.peltero.cp.h5.ui;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.utils.AppManager;
import com.peltero.cp.utils.DeviceUtils;
import com.peltero.cp.utils.QRCodeUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class QRCodePopWindow extends PopupWindow implements View.OnClickListener {
    private Activity activity;
    private View anchorView;
    private ImageView qrCodeImage;
    private ImageView userHeadImage;
    /**
     * Starts empty, so listeners receive "" if parsing fails before the URL is read.
     */
    private String qrCodeUrl = "";
    private QRCodeClickListener clickListener;
    /**
     * Kept so the save path can read "qrCodeDes" again without holding the parsed object.
     */
    private String infoJson;

    /**
     * getString and getJSONArray throw when a key is missing. Filling then stops at that point,
     * and the views that are left keep their layout defaults.
     */
    public QRCodePopWindow(Activity context, String qrCodeJson, View anchor, QRCodeClickListener clickListener) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with a non-null background lets the back key and taps outside close
        // the popup.
        setFocusable(true);
        setAnimationStyle(android.R.style.Animation_InputMethod);
        // Colour 0 is fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        this.activity = context;
        anchorView = anchor;
        this.clickListener = clickListener;
        this.infoJson = qrCodeJson;
        View contentView = LayoutInflater.from(context).inflate(AppResources.Layout.qrcode_popup, null);
        LinearLayout tvSaveQrcode = (LinearLayout) contentView.findViewById(AppResources.Id.save_layout);
        LinearLayout tvShareQrcode = (LinearLayout) contentView.findViewById(AppResources.Id.share_layout);
        TextView tvCancle = (TextView) contentView.findViewById(AppResources.Id.tv_cancle_qrcode_dialog);
        LinearLayout qrcode_popup_fee_rate_content = (LinearLayout) contentView.findViewById(AppResources.Id.qrcode_popup_fee_rate_content);
        tvSaveQrcode.setOnClickListener(this);
        tvShareQrcode.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
        qrCodeImage = (ImageView) contentView.findViewById(AppResources.Id.iv_qrcode);
        userHeadImage = (ImageView) contentView.findViewById(AppResources.Id.iv_user_head);
        TextView tvName = (TextView) contentView.findViewById(AppResources.Id.tv_invite_user_name);
        try {
            JSONObject jsonObject = new JSONObject(qrCodeJson);
            tvName.setText(jsonObject.getString("qrCodeDes"));
            JSONArray array = jsonObject.getJSONArray("agentProfitFeeList");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = (JSONObject) array.get(i);
                    LinearLayout linearLayout = (LinearLayout) activity.getLayoutInflater().inflate(AppResources.Layout.item_qrcode_popup_fee_rate_content, null);
                    TextView tvPayName = (TextView) linearLayout.findViewById(AppResources.Id.item_qrcode_popup_pay_name);
                    // obj.get returns an Object, so numbers and strings are both shown through
                    // concatenation.
                    tvPayName.setText(obj.get("productName") + "：");
                    TextView tvPayFee = (TextView) linearLayout.findViewById(AppResources.Id.item_qrcode_popup_pay_fee);
                    // For example, productBasePrice 0.38 and profitRate 20 produce "0.38% x 20%".
                    tvPayFee.setText(obj.get("productBasePrice") + "% x " + obj.get("profitRate") + "%");
                    // Inserting at index i keeps the array order and places these rows ahead of
                    // any children the container already has.
                    qrcode_popup_fee_rate_content.addView(linearLayout, i);
                }
            }
            // The VIP row is added after the loop, so it always comes last.
            LinearLayout linearLayout = (LinearLayout) activity.getLayoutInflater().inflate(AppResources.Layout.item_qrcode_popup_fee_rate_content, null);
            TextView tvPayName = (TextView) linearLayout.findViewById(AppResources.Id.item_qrcode_popup_pay_name);
            tvPayName.setText("VIP会员费：");
            TextView tvPayFee = (TextView) linearLayout.findViewById(AppResources.Id.item_qrcode_popup_pay_fee);
            tvPayFee.setText(jsonObject.getString("vipFee"));
            qrcode_popup_fee_rate_content.addView(linearLayout);

            // The URL is stored before the bitmap is built, so callbacks get it even if QR
            // generation returns null.
            qrCodeUrl = jsonObject.getString("qrCodeUrl");
            // Renders a square 116dp QR code, converted to pixels for this device.
            Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(jsonObject.getString("qrCodeUrl"), DeviceUtils.dip2Px(activity, 116.0F), DeviceUtils.dip2Px(activity, 116.0F));
            if (bitmap != null) {
                qrCodeImage.setImageBitmap(bitmap);
            }
            // An empty or null logo URL falls back to the bitmap from AppManager, and otherwise
            // Glide loads it asynchronously into the view.
            if (TextUtils.isEmpty(jsonObject.getString("logoUrl"))) {
                userHeadImage.setImageBitmap(AppManager.getBitmap(activity));
            } else {
                Glide.with(activity).load(jsonObject.getString("logoUrl")).into(userHeadImage);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Set outside the try, so the popup still has content when the JSON is malformed.
        setContentView(contentView);
    }

    /**
     * Inflates a separate layout off screen and reuses the popup's current head and QR drawables,
     * so the constructor must already have filled them. The view is drawn to a bitmap the size of
     * the usable screen and saved. On success it shows a toast and closes the popup; any exception
     * is only printed.
     */
    private void saveQrCodeImage() {
        View layout = activity.getLayoutInflater().inflate(AppResources.Layout.save_qrcode_view, null);
        ImageView headImage = (ImageView) layout.findViewById(AppResources.Id.iv_save_head);
        ImageView qrcodeImage = (ImageView) layout.findViewById(AppResources.Id.iv_save_qrcode);
        TextView tvName = (TextView) layout.findViewById(AppResources.Id.tv_save_name);
        try {
            headImage.setImageDrawable(userHeadImage.getDrawable());
            qrcodeImage.setImageDrawable(qrCodeImage.getDrawable());
            JSONObject jsonObject = new JSONObject(infoJson);
            tvName.setText(jsonObject.getString("qrCodeDes"));
            DisplayMetrics dm = QRCodeUtil.getWindowDisplayMetrics(activity);
            int width = dm.widthPixels;
            int h = dm.heightPixels;
            // Usable height excludes the status and action bars, e.g. 1920 − 72 − 168 = 1680
            // pixels.
            int height = h - QRCodeUtil.getStatusBarHeight(activity) - QRCodeUtil.getActionBarHeight(activity);
            Bitmap bitmap = QRCodeUtil.generateImageFromView(layout, width, height);
            boolean b = QRCodeUtil.saveImageToGallery(activity, bitmap);
            // The bitmap is recycled right after saving and must not be used afterwards.
            bitmap.recycle();
            if (b) {
                Toast toast = Toast.makeText(activity, "保存成功", Toast.LENGTH_LONG);
                toast.show();
                VdsAgent.showToast(toast);
                if (isShowing()) {
                    dismiss();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (AppResources.Id.share_layout == v.getId()) {
            if (null != clickListener) {
                clickListener.QRCodeIconClick("weixin_share_friends", this.qrCodeUrl);
            }
        } else if (AppResources.Id.save_layout == v.getId()) {
            if (null != clickListener) {
                clickListener.QRCodeIconClick("save_loacl", this.qrCodeUrl);
            }
        } else if (AppResources.Id.tv_cancle_qrcode_dialog == v.getId()) {
            dismiss();
        }
    }

    /**
     * The request code passed when asking for permission, and matched again when the result comes
     * back.
     */
    public static final int WRITE_EXTERNAL_STORAGE = 10111;

    /**
     * Returns true only if the permission is already granted. Otherwise it starts the asynchronous
     * system request and returns false, and the answer arrives later through the Activity.
     */
    public boolean checkReadPermission(String permission, int requestCode) {
        boolean flag = true;
        if (ContextCompat.checkSelfPermission(activity, permission)
                != PackageManager.PERMISSION_GRANTED) {
            flag = false;
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
        return flag;
    }

    /**
     * A PopupWindow never receives this from the system; the host Activity has to call it with its
     * own result arguments.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case WRITE_EXTERNAL_STORAGE:
                // A denial shows a toast asking the user to check the storage permission; the
                // other cases go on to save.
                if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast toast = Toast.makeText(activity, "请检查是否打开存储权限", Toast.LENGTH_LONG);
                    toast.show();
                    VdsAgent.showToast(toast);
                } else {
                    saveQrCodeImage();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Saves at once when permission is held; otherwise the save waits for the forwarded permission
     * result.
     */
    public void saveImage() {
        try {
            if (checkReadPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    WRITE_EXTERNAL_STORAGE)) {
                saveQrCodeImage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showShareView() {
        // Places the popup at the bottom of the anchor's window, with no offset.
        this.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        // GrowingIO tracking hook for popup display
        if (VdsAgent.isRightClass("com/miitang/cp/h5/ui/QRCodePopWindow", "showAtLocation", "(Landroid/view/View;III)V",
                "android/widget/PopupWindow")) {
            VdsAgent.showAtLocation((PopupWindow) this, anchorView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * The type is the literal "weixin_share_friends" for share and "save_loacl" for save.
     */
    public interface QRCodeClickListener {
        public void QRCodeIconClick(String type, String qrCodeUrl);
    }
}
