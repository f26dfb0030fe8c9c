/*
 * Checks for app updates and installs them. showUpdateAlert shows a custom dialog through
 * showWarningDialog. The positive button starts a download through HttpUtil, whose listener
 * callbacks drive the shared progressDialog field, and the finished APK goes to startInstall,
 * which opens the system package installer and finishes this activity. The negative button calls
 * the subclass's cancelUpdate instead. getVersionId reads the VERSION_ID manifest meta-data,
 * ignoreVersion compares its last four digits with a target id, and getPageConfigVersionId reads
 * the page config id from the shared UserInstance update info.
 */
package com.peltero.cp.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.base.bean.UpdateInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.network.DownLoadListener;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.StringUtil;

import java.io.File;

public abstract class BaseCheckActivity extends BaseAbActivity {
    /**
     * Shared by all download callbacks. onPrepare creates it as a horizontal bar, onLoading may
     * replace it with a spinner when the total size is unknown, and it is dismissed on error, on
     * completion or in onLoadFinish.
     */
    private ProgressDialog progressDialog = null;

    /**
     * Called when the user picks the negative button of the update dialog; each subclass decides
     * how to go on without updating.
     */
    protected abstract void cancelUpdate();

    private void startInstall(String destFilePath) {
        try {
            Intent intent4 = new Intent(Intent.ACTION_VIEW);
            intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            Uri apk;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                apk =  FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(destFilePath));
                intent4.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent4.setDataAndType(apk, "application/vnd.android.package-archive");
            } else {
                // Before N the plain file URI is accepted by the installer.
                apk =  Uri.fromFile(new File(destFilePath));
                intent4.setDataAndType(apk, "application/vnd.android.package-archive");
            }
            intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent4);
            // This activity closes once the installer activity has been started.
            finish();
        } catch (Exception e) {
        }
    }

    /**
     * Returns the page config id from the cached update info, or an empty string when there is no
     * update info, no page config, an empty id, or an exception while reading them.
     */
    public String getPageConfigVersionId() {
        String pageConfigId = "";
        try {
            UpdateInfo updateInfo = UserInstance.get().getUpdateInfo();
            if (null == updateInfo) {
                return pageConfigId;
            }
            UpdateInfo.PageConfigVersion pageConfig = updateInfo.getPageConfigInfo();
            if (null != pageConfig && StringUtil.isNotEmpty(pageConfig.getPageConfigId())) {
                pageConfigId = pageConfig.getPageConfigId();
            } else {
                LogUtil.i("getPageConfigVersionId 为空");
                return pageConfigId;
            }
        } catch (Exception e) {
            return pageConfigId;
        }
        return pageConfigId;
    }

    public String getVersionId() {
        String version_id = "";
        try {
            // Reads the VERSION_ID entry from the application's manifest meta-data; if the package
            // lookup fails, the empty default is returned.
            version_id = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("VERSION_ID");
            LogUtil.i("metaData version_id" + version_id);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version_id;
    }

    /** 用 Id 忽略版本更新 */
    public boolean ignoreVersion(String tarId) {
        // Starts false, so a tail that cannot be parsed as a number leaves the update not ignored.
        boolean result = false;
        try {
            String currentId = getVersionId();
            LogUtil.i("currentId" + currentId + " tar " + tarId);
            //当前版本号的最后四位
            int curLen = currentId.length();
            int tarLen = tarId.length();
            LogUtil.i("currentId.substring(curLen - 4,curLen) " + currentId.substring(curLen - 4,curLen)
                    + " tarId.substring(tarLen - 4,tarLen) " + tarId.substring(tarLen - 4,tarLen));
            // Only the last four characters of each id are compared, as integers. For example, a
            // current id ending in 1205 and a target ending in 1198 gives 1205 >= 1198, so the
            // result is true and the target version is ignored.
            if (Integer.parseInt(currentId.substring(curLen - 4,curLen)) >= Integer.parseInt(tarId.substring(tarLen - 4,tarLen))) {
                result = true;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            LogUtil.i("NumberFormatException " + e.toString());
        }
        return result;
    }

    /**
     * 更新提示弹窗
     *
     * @param appVersion appVersion
     */
    public void showUpdateAlert(final UpdateInfo.AppVersion appVersion) {
        String negative = "下次再说";
        // A forced update passes no negative text, so showWarningDialog hides the cancel button
        // and makes the dialog non-cancelable.
        if (appVersion.isForceUpdate()) {
            negative = null;
        }
        showWarningDialog("V" + appVersion.getVersionCode() + "更新内容", appVersion.getAppDescription(), "立即更新", negative,
                new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialogInterface, int i) {
                        VdsAgent.onClick(this, dialogInterface, i);
                        // Only the positive button starts the download; the negative click goes to
                        // cancelUpdate.
                        if (i == DialogInterface.BUTTON_POSITIVE) {
                            HttpUtil.fileDownload(appVersion.getFileUrl(), new DownLoadListener() {
                                @Override
                                public void onError(final String errorMsg) {
                                    // Dialog and toast work is posted to the UI thread, because
                                    // Android views may only be touched there.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (progressDialog != null && progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                            showToast("下载文件失败，请检查网络！");
                                        }
                                    });
                                }

                                @Override
                                public void onLoading(final String filePath, final long currentLen, final long totalLen) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // With a known size, progress is shown as a
                                            // percentage. For example, totalLen 5242880 bytes
                                            // shows 5.00 MB in the title, and currentLen 2621440
                                            // gives (2621440 / 5242880) * 100 = 50.
                                            if (totalLen > 0) {
                                                float len = 1024 * 1024.0f;
                                                String fileSizeStr = String.format("%.2f", (totalLen / len));
                                                progressDialog.setTitle(DES + fileSizeStr + " MB");
                                                progressDialog.setMax(100);
                                                progressDialog.setProgress((int) ((currentLen / (double) totalLen) * 100));
                                                // When the last byte arrives, the dialog closes and
                                                // the installer starts from this callback.
                                                if (currentLen == totalLen) {
                                                    progressDialog.dismiss();
                                                    startInstall(filePath);
                                                }
                                            } else {
                                                LogUtil.logD("progressDialog.getMax() " + progressDialog.getMax() + "currentLen " + currentLen);
                                                // A max of 101 marks that the spinner for an unknown
                                                // size is already showing. Any other max, such as
                                                // the default of the horizontal dialog from
                                                // onPrepare, causes that dialog to be replaced by a
                                                // spinner once.
                                                if (progressDialog != null && progressDialog.getMax() != 101) {
                                                    if (progressDialog.isShowing()) {
                                                        progressDialog.dismiss();
                                                    }
                                                    progressDialog = new ProgressDialog(BaseCheckActivity.this);
                                                    progressDialog
                                                            .setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                                    progressDialog.setTitle("下载中，请稍后");
                                                    progressDialog.setCancelable(false);
                                                    progressDialog.show();
                                                    VdsAgent.showDialog(progressDialog);
                                                }
                                                // Sets the marker, so later unknown-size callbacks
                                                // keep the existing spinner.
                                                progressDialog.setMax(101);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onPrepare() {

                                    // The horizontal dialog is built only once and reused for
                                    // later downloads; it is shown again if it is hidden.
                                    if (progressDialog == null) {
                                        progressDialog = new ProgressDialog(BaseCheckActivity.this);
                                        progressDialog
                                                .setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                        progressDialog.setTitle("下载新版本...");
                                        progressDialog.setCancelable(false);
                                        progressDialog.setProgress(0);
                                    }
                                    if (!progressDialog.isShowing()) {
                                        progressDialog.show();
                                        VdsAgent.showDialog(progressDialog);
                                    }
                                }

                                @Override
                                public void onLoadFinish(long timeSpace, String filePath) {
                                    // The dialog closes whether or not installation follows.
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    // Only a timeSpace of -1 leads to installation here; any other
                                    // value just closes the dialog.
                                    if (timeSpace == -1) {
                                        startInstall(filePath);
                                    }
                                }
                            });
                        } else {
                            cancelUpdate();
                        }
                    }
                });
    }

    /**
     * 更新提示框文件大小描述
     */
    private final String DES = "文件大小";


    /**
     * 提示框
     *
     * @param title          提示框标题
     * @param content        提示框text
     * @param positiveButton 确认按钮text
     * @param negativeButton 取消按钮text，为 null 时不显示取消按钮且不可取消
     * @param listener       提示框监听
     */
    protected void showWarningDialog(String title, String content, String positiveButton, String negativeButton,
                                     final DialogInterface.OnClickListener listener) {
        // The dialog becomes cancelable only when a negative button is shown.
        boolean cancelAble = false;
        // A finishing activity cannot show a dialog window, so the call is dropped.
        if (isFinishing()) {
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog_update layout supplies the views; the content argument fills
        // tv_update_content.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_update, null);

        ImageView btnNegative = (ImageView) view.findViewById(R.id.iv_btn_negative);
        final ImageView btnPositive = (ImageView) view.findViewById(R.id.iv_btn_positive);
        TextView tv_update_content = (TextView) view.findViewById(R.id.tv_update_content);
        TextView tv_btn_negative = (TextView) view.findViewById(R.id.tv_btn_negative);

        tv_update_content.setText(content);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        if (negativeButton != null) {
            btnNegative.setVisibility(View.VISIBLE);
            tv_btn_negative.setVisibility(View.VISIBLE);
            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The listener receives null instead of a DialogInterface, so it must not use
                    // its first argument. The dialog is cancelled after the listener returns.
                    listener.onClick(null, DialogInterface.BUTTON_NEGATIVE);
                    dialog.cancel();
                }
            });
            cancelAble = true;
        }
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                listener.onClick(null, DialogInterface.BUTTON_POSITIVE);
                dialog.cancel();
            }
        });

        // 点击外部不关闭
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(cancelAble);
        dialog.show();
        VdsAgent.showDialog(dialog);
    }
}
