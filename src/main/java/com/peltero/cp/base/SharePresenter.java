/*
 * Fetches share images for a set of goods and opens the system share sheet with them. getShare
 * stores the ShareGood, and once write-storage permission is held, request builds the share call
 * from it and sendRequest sends it through HttpUtil. If permission is missing, the call waits
 * until onRequestPermissionsResult is invoked with a grant, which reads the same stored ShareGood.
 * onSuccess turns the response into base64 picture strings, FileUtil writes them to files, and
 * gotoShare moves to the UI thread to close loading and open a chooser for one or several images.
 * A refusal leads to a toast or to a dialog that opens the app's settings page.
 */
package com.peltero.cp.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Pair;

import com.peltero.cp.base.bean.GoodsInfo;
import com.peltero.cp.base.bean.ShareGood;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.network.YRequest;
import com.peltero.cp.utils.FileUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 请求商品的分享多图
 */
public class SharePresenter extends BasePresenter {

    private Activity activity;
    /**
     * Null when built with the one-argument constructor; when set, the permission request goes
     * through it so the result arrives in that fragment.
     */
    private Fragment fragment;
    /**
     * Set by getShare and read by request, so getShare must run before a permission result can
     * trigger request.
     */
    private ShareGood shareGood;

    public SharePresenter(BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public SharePresenter(BaseActivity activity, Fragment fragment) {
        super(activity);
        this.activity = activity;
        this.fragment = fragment;
    }


    private void gotoSetting() {
        Intent localIntent = new Intent();
        localIntent.addFlags(268435456);
        // Versions 9 and up open this package's details page in system settings; older versions
        // start the settings component directly with the package name as an extra.
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", activity.getPackageName());
        }
        activity.startActivity(localIntent);
    }

    /**
     * Work is posted with runOnUiThread so it runs on the UI thread whichever thread FileUtil's
     * listener calls back on. On failure, it only closes the loading state and shares nothing.
     */
    private void gotoShare(final boolean success, final List<String> filePathList) {
        // The list is null on the failure path, so logging is guarded.
        if (filePathList != null && !filePathList.isEmpty()) {
            LogUtil.i(" filePathList size : " + filePathList.size() + " index 0 : " + filePathList.get(0));
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                closeLoading();
                if (success) {
                    sharePics(filePathList);
                }
            }
        });


    }

    private void request() {

        // The channel is fixed to WX_FRIEND, the other fields come from the stored ShareGood, and
        // the mall token is read at the moment of the request.
        YRequest yRequest = ApiUtil2.getShareGoods(shareGood.getGoodsList(),
                shareGood.getPictureLayout(), shareGood.getShareSource(), "WX_FRIEND", shareGood.getRaisePrice(),
                shareGood.getTransportCharge(), UserInstance.get().getMallToken());
        // Passes false as the cancelable flag that sendRequest forwards to onPreExectue.
        sendRequest(yRequest, false);
    }

    private void sharePic(String filePath) {
        LogUtil.i("filePath " + filePath);
        File file = new File(filePath);
        LogUtil.i("file 2 : " + file.length());
        // Uses FileProvider on every version. The authority is the package name plus
        // .fileprovider, and getUriForFile throws IllegalArgumentException if no provider with
        // that authority covers the file.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent shareIntent = new Intent()
                .setAction(Intent.ACTION_SEND)
                .setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivity(Intent.createChooser(shareIntent, "Share"));

    }

    private void sharePics(List<String> filePathList) {
        // One file takes the single-image ACTION_SEND path; any other count builds an
        // ACTION_SEND_MULTIPLE intent.
        if (filePathList.size() == 1) {
            sharePic(filePathList.get(0));
            return;
        }
        Intent shareIntent = new Intent();
        ArrayList<Uri> imageUris = new ArrayList<Uri>();
        for (String path : filePathList) {
            File file = new File(path);
            LogUtil.i("path " + path);
            Uri imageUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            } else {
                imageUri = Uri.fromFile(file);
            }
            LogUtil.i("imageUri " + imageUri.toString());
            imageUris.add(imageUri);
        }
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("image/*");
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        activity.startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    protected boolean checkStorgePermission() {
        boolean hasPermission = true;
        // When permission is granted, the empty branch leaves the result true.
        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

        } else {
            if (fragment != null) {
                fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        0);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        0);
            }
            // Returning false tells getShare not to send yet; the request is sent later only if
            // onRequestPermissionsResult sees a grant for request code 0.
            hasPermission = false;
        }
        return hasPermission;
    }

    public void getShare(ShareGood shareGood) {
        // A null ShareGood is ignored without feedback and leaves the previous one in place.
        if (null == shareGood) {
            return;
        }
        this.shareGood = shareGood;
        if (checkStorgePermission()) {
            request();
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        LogUtil.i("SharePresenter onRequestPermissionsResult presenter ");
        // Only the first result is checked because exactly one permission is requested.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            request();
        } else {
            // The rationale flag is true after an ordinary denial, so a toast asks again. It is
            // false once the user has blocked further prompts, so the dialog instead offers to
            // open the settings page.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showToast("请允许开启存储权限");
            } else {
                dialogConfirm1("请到应用管理中去开启存储权限", false, new OnDialogClickListener2() {
                    @Override
                    public String getPositive() {
                        return "去设置";
                    }

                    @Override
                    public String getNegative() {
                        return null;
                    }

                    @Override
                    public void onPositiveClick() {
                        gotoSetting();
                    }

                    @Override
                    public void onNegativeClick() {
                    }
                });
            }

        }
    }

    @Override
    protected void onSuccess(String url, String result) {
        super.onSuccess(url, result);
        // A null result or a null item list shows an error toast and closes the loading state,
        // because no file save will run to close it later.
        GoodsInfo goodsInfo = JsonConverter.fromJson(result, GoodsInfo.class);
        LogUtil.i("SharePresenter onSuccess ");
        if (null == goodsInfo || null == goodsInfo.getGoodsInfoList()) {
            showToast("商品有误");
            closeLoading();
            return;
        }
        // With one item, every picture of that item is shared; with several, only the first
        // picture of each item is taken. For example, items with 2, 0 and 4 pictures yield 2
        // strings, and an empty item list also lands here and yields none.
        if (goodsInfo.getGoodsInfoList().size() == 1) {
            GoodsInfo.GoodsInfoListBean goodsInfoListBean = goodsInfo.getGoodsInfoList().get(0);
            if (null == goodsInfoListBean) {
                showToast("商品有误");
                closeLoading();
                return;
            }
            // File writing is handed to FileUtil; both its outcomes end in gotoShare, which closes
            // the loading state.
            FileUtil.saveDataByBase64List(activity, goodsInfoListBean.getPictureByteList(), new
                    FileUtil
                    .FileListener() {
                @Override
                public void onSuccess(List<String> filePathList) {
                    gotoShare(true, filePathList);
                }

                @Override
                public void onFail() {
                    gotoShare(false, null);
                }
            });
        } else {
            List<String> base64sList = new ArrayList<>();
            for (GoodsInfo.GoodsInfoListBean goodsInfoListBean : goodsInfo.getGoodsInfoList()) {
                // Assumes each item is non-null; items with an empty picture list are skipped.
                if (goodsInfoListBean.getPictureByteList().isEmpty()) {
                    continue;
                }
                base64sList.add(goodsInfoListBean.getPictureByteList().get(0));
            }
            FileUtil.saveDataByBase64List(activity, base64sList, new FileUtil.FileListener() {
                @Override
                public void onSuccess(List<String> filePathList) {
                    gotoShare(true, filePathList);
                }

                @Override
                public void onFail() {
                    gotoShare(false, null);
                }
            });

        }

    }

    /**
     * Routes HttpUtil's callbacks to this presenter: start goes to onPreExectue with the
     * cancelable flag, success to onSuccess, and failure closes loading before calling onFail.
     */
    protected void sendRequest(YRequest yRequest, final boolean cancelable) {
        HttpUtil.send(yRequest, new YListener() {
            @Override
            public void preExecute(String url) {
                SharePresenter.this.onPreExectue(url, cancelable);
            }

            @Override
            public void postExecute(String url, String result) {
                SharePresenter.this.onSuccess(url, result);
            }

            @Override
            public void postExecuteFail(String url, Pair<String, String> errInfo) {
                SharePresenter.this.closeLoading();
                SharePresenter.this.onFail(url, errInfo);
            }
        });
    }
}
