/*
 * Runs the first step of binding a bank card: the user enters or scans a card number, and its card
 * BIN is checked before step two. The constructor shows the merchant's legal name and wires the
 * views, then quietly queries merchant info to refresh that name. The text watcher regroups the
 * number into blocks of four and toggles the scan button and next button as the user types. The
 * scan button checks permissions before it opens the OCR screen, and the scanned number comes back
 * through onActivityResult. onSuccess handles the merchant info reply and the card BIN reply,
 * going to step two only for a card that supports payment.
 */
package com.peltero.cp.collect.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.walletsdk.model.card.CardBin;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.collect.ui.BindCardStep1Activity;
import com.peltero.cp.databinding.ActivityBindcardStep1Binding;
import com.peltero.cp.utils.JsonConverter;

import java.lang.ref.WeakReference;

public class BindCardStep1Presenter extends BasePresenter implements View.OnClickListener {

    private WeakReference<BindCardStep1Activity> activityRef;

    private WeakReference<ActivityBindcardStep1Binding> bindingRef;

    /**
     * These request codes must match the values checked in onActivityResult and
     * onRequestPermissionsResult.
     */
    private static int REQUEST_OCR_CODE = 104;
    private final int permissionRequestCode = 136;
    static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    /**
     * The last text this presenter wrote into the field. setText triggers onTextChanged again, and
     * this value stops that second call from reformatting once more.
     */
    private String lastFormattedNo;

    public BindCardStep1Presenter(BindCardStep1Activity activity, ActivityBindcardStep1Binding binding) {
        super(activity);
        this.activityRef = new WeakReference<BindCardStep1Activity>(activity);
        this.bindingRef = new WeakReference<>(binding);
        setupViews();
        sendQuietly(ApiUtil.queryOPInfo());
    }

    private void formatCardNo(CharSequence str, int start, int before) {
        if (!str.toString().equals(lastFormattedNo)) {
            // Spaces are stripped and a space is put before the 5th, 9th, 13th and 17th digits.
            // For example, "62220212345" becomes "6222 0212 345".
            char[] oldChars = str.toString().replaceAll(" ", "").toCharArray();
            if (oldChars != null && oldChars.length > 0) {
                StringBuilder newStr = new StringBuilder();
                for (int i = 0, len = oldChars.length; i < len; i++) {
                    if (i == 4 || i == 8 || i == 12 || i == 16) {
                        newStr.append(" ");
                    }
                    newStr.append(oldChars[i]);
                }
                lastFormattedNo = newStr.toString();
                this.bindingRef.get().bindcardEtCardno.setText(lastFormattedNo);
                // On a deletion, the caret stays at the edit point. If the new text ends just
                // where the caret was, the caret is pulled back by one. For example, deleting from
                // "6222 0" leaves "6222 " with start 5. That regroups to "6222" (length 4), and
                // since start equals 4 + 1, the caret goes to 4, which is inside the shorter text.
                if (before > 0) {
                    int length = newStr.length();
                    if (length == 4 || (length == 9) || length == 14
                            || length == 19) {
                        if (start == ++length) {
                            if ((start - 1) >= 0) {
                                this.bindingRef.get().bindcardEtCardno.setSelection(start - 1);
                            } else {
                                this.bindingRef.get().bindcardEtCardno.setSelection(0);
                            }
                        } else {
                            this.bindingRef.get().bindcardEtCardno.setSelection(start);
                        }
                    } else {
                        this.bindingRef.get().bindcardEtCardno.setSelection(start);
                    }
                } else {
                    // On typing or pasting, the caret always moves to the end of the regrouped
                    // text.
                    this.bindingRef.get().bindcardEtCardno.setSelection(newStr.length());
                }
            }
        }
    }

    private void setupViews() {
        if(this.activityRef.get() != null) {
            this.bindingRef.get().bindcardTvName.setText(UserInstance.get().getMerchantInfo().getLegalName());
            this.bindingRef.get().bindcardRecog.setOnClickListener(this);
            this.bindingRef.get().bindcardStep1Next.setOnClickListener(this);

            this.bindingRef.get().bindcardEtCardno.addTextChangedListener(new TextWatcher(){

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        // The scan button is shown only while the field is empty.
                        if (s.length() > 0) {
                            if (bindingRef.get().bindcardRecog.getVisibility() == View.VISIBLE) {
                                bindingRef.get().bindcardRecog.setVisibility(View.GONE);

                            }
                        } else {
                            if (bindingRef.get().bindcardRecog.getVisibility() != View.VISIBLE) {
                                bindingRef.get().bindcardRecog.setVisibility(View.VISIBLE);
                            }
                        }
                        formatCardNo(s, start, before);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The length counts the inserted spaces, so "6222 021" (7 digits) already
                    // enables next.
                    if (s.length() >= 8) {
                        if(! bindingRef.get().bindcardStep1Next.isEnabled()) {
                            bindingRef.get().bindcardStep1Next.setEnabled(true);
                        }
                    } else {
                        if(bindingRef.get().bindcardStep1Next.isEnabled()) {
                            bindingRef.get().bindcardStep1Next.setEnabled(false);
                        }
                    }
                }
            });
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (Activity.RESULT_OK == resultCode && REQUEST_OCR_CODE == requestCode) {

            final String cardNo = data.getStringExtra("bankCardNo");
            if(this.bindingRef.get() != null) {
                // Setting the scanned number goes through the text watcher, so it is grouped like
                // typed input.
                this.bindingRef.get().bindcardEtCardno.setText(cardNo);
            }

        }
    }

    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (permissionRequestCode==requestCode) {

            // allGranted returns true for an empty array, so an empty result, as from a cancelled
            // request, is checked separately and counts as a refusal.
            if (grantResults.length > 0 && allGranted(grantResults)) {
                build("/ocr/MTCertifyBankCardVC").withInt("REQUEST_OCR_BANKCARD", 1)
                        .navigation(activityRef.get(), REQUEST_OCR_CODE);
            } else {
                // The alert asks the user to check the camera and storage permissions. Its
                // positive button opens this app's system settings page.
                dialogAlertCallback("请检查摄像头及写存储卡权限！", true, new OnDialogClickListener(){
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

    /**
     * 检测权限
     * @return false 权限没有开启
     */
    protected boolean checkPermissions() {
        // On the first denied permission, all three are requested at once and false is returned.
        // The user's answer arrives in onRequestPermissionsResult, which then opens the OCR
        // screen.
        boolean rtn = true;
        for(String permit: PERMISSIONS) {
            int state = ContextCompat.checkSelfPermission(activityRef.get(), permit);
            if(PackageManager.PERMISSION_DENIED == state) {
                ActivityCompat.requestPermissions(activityRef.get(), PERMISSIONS, permissionRequestCode);
                rtn = false;
                break;
            }
        }
        return rtn;
    }

    protected boolean allGranted(int[] grantResults) {
        boolean allGranted = true;
        for(int grant: grantResults) {
            if(grant == PackageManager.PERMISSION_DENIED) {
                allGranted = false;
                break;
            }
        }
        return allGranted;
    }

    protected void openAppSettings() {
        Intent intent = new Intent();
        // NEW_TASK is added so the settings screen is started as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API level 9 and up opens the application details settings for this package. Older levels
        // name the settings activity directly and pass the package as an extra.
        if(Build.VERSION.SDK_INT >= 9){
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", activityRef.get().getPackageName(), null));
        } else if(Build.VERSION.SDK_INT <= 8){
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", activityRef.get().getPackageName());
        }
        activityRef.get().startActivity(intent);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if(AppResources.Id.bindcard_recog == v.getId()) {
            // ocr
            if(!checkPermissions()) {
                return;
            } else {
                // Permissions are already granted, so the OCR screen opens right away and its
                // result returns with REQUEST_OCR_CODE.
                build("/ocr/MTCertifyBankCardVC").withInt("REQUEST_OCR_BANKCARD", 1)
                        .navigation(activityRef.get(), REQUEST_OCR_CODE);
            }
        } else if(AppResources.Id.bindcard_step1_next == v.getId()) {
            // next, check the card bin
            String cardNo = this.bindingRef.get().bindcardEtCardno.getText().toString().replaceAll(" ", "");
            // The number is sent without its display spaces. The card BIN reply is handled in
            // onSuccess.
            send(ApiUtil.queryCardBin(cardNo), true);
        }
    }

    @Override
    protected void onSuccess(String url, String result) {
        super.onSuccess(url, result);
        // The merchant info reply is stored and the name refreshed, and the method returns. Every
        // other reply is parsed as a card BIN.
        if (QUERY_OP_INFO.equals(url)) {
            UserInstance.get().setMerchantInfo(result);
            this.bindingRef.get().bindcardTvName.setText(UserInstance.get().getMerchantInfo().getLegalName());
            return;
        }
        CardBin cardBinInfo = JsonConverter.fromJson(result, CardBin.class);
        if(null != cardBinInfo) {
            boolean supportPay = cardBinInfo.isSupportPay();
            if(supportPay) {
                // go next
                Bundle bundle = new Bundle();
                // The card BIN object is passed on whole to step two under "cardBinInfo". A card
                // that does not support payment gets a toast instead and stays on this step.
                bundle.putSerializable("cardBinInfo", cardBinInfo);
                build("/collect/BindCardStepTwoVC")
                        .with(bundle)
                        .navigation(activityRef.get());
            } else {
                showToast(activityRef.get().getResources()
                        .getString(AppResources.StringRes2.bindcard_not_supported));
            }
        }
    }
}
