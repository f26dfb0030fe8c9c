/*
 * Drives the shop information screen: it asks the server for the shop once at construction, fills
 * the binding from the one ShopInfo it keeps, and routes taps to the edit screens or the photo
 * picker. A new photo goes from the picker result to an upload of its Base64 bytes, then to a
 * modify request with the returned path; only the modify reply puts it on screen and broadcasts a
 * refresh. Activity results and permission answers arrive at the activity, which has to pass them
 * to onActivityResult and onRequestPermissionsResult. Server replies come through onSuccess, keyed
 * by the request path they answer.
 */
package com.peltero.cp.shop.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.databinding.ActivityShopInfoBinding;
import com.peltero.cp.me.model.GlideRoundTransform;
import com.peltero.cp.shop.model.ImageUp;
import com.peltero.cp.shop.model.ShopInfo;
import com.peltero.cp.shop.ui.ShopInfoActivity;
import com.peltero.cp.utils.FileUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

/**
 * 小店信息: shows the shop's photo, name and intro. The name and intro are edited on
 * /shop/MTShopNameVC, which answers RESULT_OK with the new text; a photo picked from the gallery
 * is uploaded and then set as the shop photo. The real-name row opens /shop/MTShopCertifyInfoVC.
 */
public class ShopInfoPresenter extends BasePresenter {
    /**
     * Request codes for the two edit screens, the gallery pick and the storage permission; they
     * must stay distinct, as each callback tells its cases apart only by these values.
     */
    private static final int REQUEST_SHOP_NAME = 0x51;
    private static final int REQUEST_SHOP_INTRODUCE = 0x52;
    private static final int REQUEST_PICK_PHOTO = 0x53;
    private static final int REQUEST_STORAGE_PERMISSION = 0x54;

    /**
     * Weak, so the presenter does not keep the screen alive; every use calls get() again and
     * assumes the screen is still there.
     */
    private WeakReference<ShopInfoActivity> activityRef;
    private WeakReference<ActivityShopInfoBinding> bindingRef;
    /**
     * Starts empty so the edit screens can be opened before the query answers; it is replaced
     * whole by a reply that parses, and patched in place by edits and the new photo.
     */
    private ShopInfo shopInfo = new ShopInfo();
    /** The uploaded photo's address, kept until modifyShopInfo has taken it. */
    private String uploadedPhoto;

    public ShopInfoPresenter(ShopInfoActivity activity, ActivityShopInfoBinding binding) {
        super(activity);
        activityRef = new WeakReference<>(activity);
        bindingRef = new WeakReference<>(binding);
        // Listeners are set before the query goes out, so taps work at once with whatever shopInfo
        // holds.
        bindListeners();
        send(ApiUtil.queryShopInfo());
    }

    private void bindListeners() {
        bindingRef.get().shopInfoNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the analytics agent before the screen's own work; the other
                // listeners do the same.
                VdsAgent.onClick(this, v);
                // One edit screen serves both fields: the flag picks which, and the current text
                // is passed under the key the flag names. Its answer comes back to
                // onActivityResult under REQUEST_SHOP_NAME.
                build("/shop/MTShopNameVC").withString("flag", "shopName")
                        .withString("shopName", shopInfo.getShopName())
                        .navigation(activityRef.get(), REQUEST_SHOP_NAME);
            }
        });
        bindingRef.get().shopInfoDescLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                build("/shop/MTShopNameVC").withString("flag", "shopIntroduce")
                        .withString("shopIntroduce", shopInfo.getShopDesc())
                        .navigation(activityRef.get(), REQUEST_SHOP_INTRODUCE);
            }
        });
        bindingRef.get().shopInfoCertifyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                navigation("/shop/MTShopCertifyInfoVC");
            }
        });
        bindingRef.get().shopInfoPhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Without storage permission the pick waits: onRequestPermissionsResult calls
                // pickPhoto once the user grants it.
                if (ContextCompat.checkSelfPermission(activityRef.get(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    pickPhoto();
                } else {
                    ActivityCompat.requestPermissions(activityRef.get(),
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
                }
            }
        });
    }

    private void pickPhoto() {
        // ACTION_PICK with an image type lets the user choose a gallery image; the chosen Uri
        // returns under REQUEST_PICK_PHOTO.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activityRef.get().startActivityForResult(intent, REQUEST_PICK_PHOTO);
    }

    /**
     * Redraws every field from shopInfo, so each change to the model is followed by a call here.
     */
    private void showShopInfo() {
        bindingRef.get().shopInfoName.setText(textOrHint(shopInfo.getShopName(), "未设置"));
        bindingRef.get().shopInfoDesc.setText(textOrHint(shopInfo.getShopDesc(), "未设置"));
        // With no photo address the image view is left as it was, so an empty photo never clears
        // one already shown.
        if (!StringUtil.isEmpty(shopInfo.getShopPhoto())) {
            Glide.with(activityRef.get()).load(shopInfo.getShopPhoto())
                    .transform(new GlideRoundTransform(activityRef.get(), 5))
                    .into(bindingRef.get().shopInfoPhoto);
        }
        // The VIP row shows only when parentOpenVip is exactly "1"; inside it an empty expiry
        // reads 未开通, otherwise 有效期至 followed by the expiry text as the server sent it.
        if ("1".equals(shopInfo.getParentOpenVip())) {
            bindingRef.get().shopInfoVipLayout.setVisibility(View.VISIBLE);
            bindingRef.get().shopInfoVip.setText(StringUtil.isEmpty(shopInfo.getVipExpireTime())
                    ? "未开通" : "有效期至" + shopInfo.getVipExpireTime());
        } else {
            bindingRef.get().shopInfoVipLayout.setVisibility(View.GONE);
        }
    }

    private static String textOrHint(String text, String hint) {
        // A server that sends the word null, in any case, gets the hint too: "NULL" shows 未设置 just
        // as "" or null does.
        return TextUtils.isEmpty(text) || "null".equalsIgnoreCase(text) ? hint : text;
    }

    private void uploadPhoto(Uri uri) {
        // The whole image is read into memory and sent as one Base64 string with no line breaks. A
        // null stream or a missing activity throws a RuntimeException inside this try and ends in
        // the same toast as a read error.
        try (InputStream in = activityRef.get().getContentResolver().openInputStream(uri)) {
            // The current millisecond count keeps each upload's file name different.
            String fileName = "shop_photo_" + System.currentTimeMillis() + ".jpg";
            send(ApiUtil.uploadImg(fileName, "4", "shopPhoto", Base64.encodeToString(FileUtil.readAll(in), Base64.NO_WRAP)));
        } catch (IOException | RuntimeException e) {
            showToast("图片读取失败");
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled screen or a reply without an Intent changes nothing, for all three request
        // codes.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_SHOP_NAME) {
            // The edit screen's text is taken as is and shown, with no request sent from here; a
            // missing extra becomes null, which textOrHint shows as 未设置.
            shopInfo.setShopName(data.getStringExtra("result"));
            showShopInfo();
        } else if (requestCode == REQUEST_SHOP_INTRODUCE) {
            shopInfo.setShopDesc(data.getStringExtra("result"));
            showShopInfo();
        } else if (requestCode == REQUEST_PICK_PHOTO && data.getData() != null) {
            uploadPhoto(data.getData());
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_STORAGE_PERMISSION) {
            return;
        }
        // An empty grantResults, as when the request is interrupted, counts as a refusal and shows
        // the toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickPhoto();
        } else {
            showToast("请检查是否打开存储权限");
        }
    }

    @Override
    protected void onSuccess(String url, String data) {
        super.onSuccess(url, data);
        switch (url) {
            case QUERY_SHOP_INFO:
                ShopInfo info = JsonConverter.fromJson(data, ShopInfo.class);
                // A reply that does not parse keeps the old shopInfo and leaves the screen as it
                // is.
                if (info != null) {
                    shopInfo = info;
                    showShopInfo();
                }
                break;
            case "/rest/v1.0/mt-merchant/upload-file/upload-file":
                ImageUp imageUp = JsonConverter.fromJson(data, ImageUp.class);
                // An upload reply without a file path ends the chain here without a word: no
                // modify is sent and no toast shows.
                if (imageUp != null && !StringUtil.isEmpty(imageUp.getFilePath())) {
                    uploadedPhoto = imageUp.getFilePath();
                    // The path is kept in uploadedPhoto because the modify case does not read its
                    // reply's data; it takes the photo from this field.
                    send(ApiUtil.modifyShopInfo("SHOP_PHOTO", uploadedPhoto));
                }
                break;
            case MODIFY_SHOP_INFO:
                // The photo appears only now, after the server accepted it, not when the upload
                // finished.
                shopInfo.setShopPhoto(uploadedPhoto);
                showShopInfo();
                showToast("设置成功");
                // Lets any receiver registered for this action, on other screens, reload the shop.
                activityRef.get().sendBroadcast(new Intent("broad_cast_shop_refresh"));
                break;
            default:
                break;
        }
    }
}
