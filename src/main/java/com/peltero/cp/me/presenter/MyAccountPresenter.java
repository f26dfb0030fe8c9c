/*
 * Fills the account screen and changes the head picture. The constructor shows the phone, name and
 * invite code, preferring the authUserInfo extra over the stored auth info. It also makes the head
 * area start a gallery pick, asking for storage permission first when needed. The activity
 * forwards permission and pick results here. A picked image is read as Base64 and uploaded, the
 * returned file path is kept in headPath and sent as the new photo, and when that succeeds the
 * stored user gets the path and the head reloads.
 */
package com.peltero.cp.me.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.bean.AuthUserInfo;
import com.peltero.cp.base.bean.UserInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.databinding.ActivityMyAccountBinding;
import com.peltero.cp.me.model.GlideRoundTransform;
import com.peltero.cp.me.model.ImageUp;
import com.peltero.cp.me.ui.MyAccountActivity;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.FileUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;

import java.io.InputStream;
import java.lang.ref.WeakReference;

/**
 * My account: shows the phone, real name and invite code, and replaces the head picture with one
 * picked from the gallery (uploaded first, then saved as the user's photo).
 */
public class MyAccountPresenter extends BasePresenter {
    /**
     * Request codes for the picture picker and the storage permission; they must stay distinct.
     */
    public static final int REQUEST_PICK_HEAD = 10121;
    /**
     * Also serves as the request code of the permission request, which onRequestPermissionsResult
     * checks.
     */
    public static final int WRITE_EXTERNAL_STORAGE = 10122;

    /**
     * Weak references keep the presenter from holding the activity or binding alive; each get()
     * here expects them to still be there.
     */
    private WeakReference<MyAccountActivity> activityRef;
    private WeakReference<ActivityMyAccountBinding> bindingRef;
    /** Where the upload put the new head picture, until the user's photo is saved. */
    private String headPath;

    public MyAccountPresenter(MyAccountActivity activity, ActivityMyAccountBinding binding) {
        super(activity);
        activityRef = new WeakReference<>(activity);
        bindingRef = new WeakReference<>(binding);

        AuthUserInfo authUserInfo = (AuthUserInfo) activity.getIntent().getSerializableExtra("authUserInfo");
        // Without the extra, the stored auth info is used. If that is also null, the name and
        // invite code keep what the layout set.
        if (authUserInfo == null) {
            authUserInfo = UserInstance.get().getAuthUserInfo();
        }
        showInfo(authUserInfo);

        binding.myAccountHeadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                pickHead();
            }
        });
    }

    private void showInfo(AuthUserInfo authUserInfo) {
        UserInfo userInfo = UserInstance.get().getUserInfo();
        bindingRef.get().myAccountPhone.setText(BizUtil.maskPhone(userInfo.getPhoneNumber()));
        if (authUserInfo != null) {
            // A user who is not verified sees a fixed label instead of a name.
            bindingRef.get().myAccountName.setText(authUserInfo.isAuth() ? authUserInfo.getUserName() : "未实名");
            bindingRef.get().myAccountInviteCode.setText(authUserInfo.getInviteCode());
        }
        showHead();
    }

    private void showHead() {
        String photo = UserInstance.get().getUserInfo().getUserPhoto();
        // A missing or empty photo falls back to the default head drawable, without rounding.
        if (!TextUtils.isEmpty(photo)) {
            Glide.with(activityRef.get())
                    .load(photo)
                    .transform(new BitmapTransformation[]{new GlideRoundTransform(activityRef.get(), 8)})
                    .into(bindingRef.get().myAccountHead);
        } else {
            Glide.with(activityRef.get()).load(AppResources.Drawable2.my_head_login)
                    .into(bindingRef.get().myAccountHead);
        }
    }

    /**
     * Opens the gallery once storage may be read; otherwise asks for the permission first and
     * onRequestPermissionsResult comes back here.
     */
    private void pickHead() {
        // Without the permission the request goes out and this call ends; the gallery opens only
        // on the later call after the permission is granted.
        if (ContextCompat.checkSelfPermission(activityRef.get(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activityRef.get(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activityRef.get().startActivityForResult(intent, REQUEST_PICK_HEAD);
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != WRITE_EXTERNAL_STORAGE) {
            return;
        }
        // An empty result, as when the request is interrupted, is treated as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickHead();
        } else {
            showToast("请检查是否打开存储权限");
        }
    }

    /** Uploads the picked picture; its stored location then becomes the user's photo. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, cancelled picks and results without a URI are ignored.
        if (requestCode != REQUEST_PICK_HEAD || resultCode != Activity.RESULT_OK
                || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        String picture = readBase64(uri);
        if (picture == null) {
            showToast("图片读取失败，请重新选择");
            return;
        }
        // The URI's last segment names the upload; a URI ending in 1234 sends the name 1234, and
        // an empty segment falls back to head.jpg.
        String fileName = uri.getLastPathSegment();
        if (TextUtils.isEmpty(fileName)) {
            fileName = "head.jpg";
        }
        send(ApiUtil.uploadImg(fileName, "4", "userPhoto", picture));
    }

    private String readBase64(Uri uri) {
        try {
            InputStream in = activityRef.get().getContentResolver().openInputStream(uri);
            // NO_WRAP keeps the Base64 text on one line; any failure to open or read the stream is
            // logged and becomes null.
            return Base64.encodeToString(FileUtil.readAll(in), Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtil.i("readBase64 " + e);
            return null;
        }
    }

    @Override
    protected void onSuccess(String url, String result) {
        super.onSuccess(url, result);
        // The URL tells which of the two head-change requests finished.
        if ("/rest/v1.0/mt-merchant/upload-file/upload-file".equals(url)) {
            ImageUp imageUp = JsonConverter.fromJson(result, ImageUp.class);
            if (imageUp != null && !TextUtils.isEmpty(imageUp.getFilePath())) {
                // headPath must be set before the photo update is sent, because that update's
                // success reads it back; a response without a file path ends the change without a
                // message.
                headPath = imageUp.getFilePath();
                send(ApiUtil.sendHeadFile(headPath));
            }
        } else if ("/rest/v1.0/mt-merchant/update/user/photo".equals(url)) {
            UserInfo userInfo = UserInstance.get().getUserInfo();
            // The user with the new path is handed back to UserInstance as JSON, so showHead,
            // which reads the photo through UserInstance, loads the new picture.
            userInfo.setUserPhoto(headPath);
            UserInstance.get().setUserInfo(JsonConverter.toJson(userInfo));
            showHead();
            showToast("头像修改成功");
        }
    }
}
