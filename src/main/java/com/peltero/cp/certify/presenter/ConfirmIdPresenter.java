/*
 * Drives the basic-information confirmation step. On construction it wires the next button, shows
 * which company collects the data, and fills the form from an ID card OCR result and a handheld-ID
 * record cached per merchant number. Pressing next uploads the name, phone number, OCR card data,
 * image URLs and any cached location in one request. On success it stores the returned merchant
 * info and moves to the bank card step. Four error codes get their own dialogs, and every other
 * failure goes to the base presenter.
 */
package com.peltero.cp.certify.presenter;

import android.util.Pair;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.bean.LocationBean;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.certify.model.HandleIdcardBean;
import com.peltero.cp.ocr.model.IdCardOcrResult;
import com.peltero.cp.certify.ui.ConfirmIdActivity;
import com.peltero.cp.databinding.ActivityConfirmIdBinding;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.StringUtil;

import java.lang.ref.WeakReference;

/**
 * 基本信息确认页
 */
public class ConfirmIdPresenter extends BasePresenter implements View.OnClickListener {
    private WeakReference<ConfirmIdActivity> activityRef;
    private WeakReference<ActivityConfirmIdBinding> bindingRef;
    /**
     * Both are loaded from preferences by fillCachedData and stay null when nothing is cached;
     * uploadBasicInfo reads the card number, validity dates and image URLs from them.
     */
    private IdCardOcrResult ocrIdcard;
    private HandleIdcardBean handleIdcard;

    public ConfirmIdPresenter(ConfirmIdActivity yActivity, ActivityConfirmIdBinding binding) {
        super(yActivity);
        this.activityRef = new WeakReference<>(yActivity);
        this.bindingRef = new WeakReference<>(binding);
        bindClickListener();
        String companyName = UserInstance.get().getVal("sp_ke_current_company_name");
        // With no stored company name, a generic label is used, so the notice line is never left
        // with a blank name.
        if (StringUtil.isEmpty(companyName)) {
            companyName = "支付公司";
        }
        this.bindingRef.get().tvCompanySupport.setText("您的资料由"+companyName+"收取并审核");
        // This runs after the listener is bound, so the button works even if the cached data is
        // partial.
        fillCachedData();
    }

    /**
     * Splits the ID number into groups of 6, 4, 4 and the rest. Each insert index is shifted by
     * the spaces already added, so 11 and 16 are the original positions 10 and 14. For example,
     * "123456789012345678" becomes "123456 7890 1234 5678", and a 10-character input gets only the
     * first space: "123456 7890".
     */
    private String formatIdNumber(String idNumber) {
        StringBuilder stringBuilder = new StringBuilder(idNumber);
        if (idNumber.length() > 6) {
            stringBuilder.insert(6, " ");
        }
        if (idNumber.length() > 10) {
            stringBuilder.insert(11, " ");
        }
        if (idNumber.length() > 14) {
            stringBuilder.insert(16, " ");
        }
        return stringBuilder.toString();
    }

    private void bindClickListener(){
        if(bindingRef.get() != null) {
            bindingRef.get().btnCerNext.setOnClickListener(this);
        }
    }

    private void fillCachedData() {
        if (activityRef.get() == null) {
            return;
        }
        // A known phone number is shown and locked, so the user cannot send a different number
        // than the account holds.
        if (StringUtil.isNotEmpty(UserInstance.get().getUserInfo().getPhoneNumber())) {
            bindingRef.get().cerEtPhone.setText(UserInstance.get().getUserInfo().getPhoneNumber());
            bindingRef.get().cerEtPhone.setEnabled(false);
        }

        // Both keys end with the merchant number, so cached OCR and handheld-ID data from one
        // merchant is not picked up for another.
        String value = activityRef.get().getPrefString("ocr_idcard_pref_key" + UserInstance.get().getUserInfo().getMerchantNo());
        String handleString = activityRef.get().getPrefString("handle_idcard_pref_key" + UserInstance.get().getUserInfo().getMerchantNo());
        if (!value.isEmpty()) {
            this.ocrIdcard = JsonConverter.fromJson(value,IdCardOcrResult.class);

            if (null != ocrIdcard) {
                bindingRef.get().cerEtName.setText(ocrIdcard.getIdcardFrontJson().getIdcardName());
                bindingRef.get().cerTvId.setText(formatIdNumber(ocrIdcard.getIdcardFrontJson().getIdcardNum()));
                // The ID field is disabled once it is filled from OCR. The upload sends the
                // unformatted number from ocrIdcard, not this spaced display text.
                bindingRef.get().cerTvId.setEnabled(false);
            }
        }

        if (!handleString.isEmpty()) {
            this.handleIdcard = JsonConverter.fromJson(handleString, HandleIdcardBean.class);
        }
    }

    private void uploadBasicInfo() {
        // This is the location response cached by GuidePresenter under the same key. When nothing
        // is cached, the address, province, city and district are each sent as an empty string.
        String fromPref = getPrefString("pref_location_key_");
        LocationBean locationBean = null;
        if (StringUtil.isNotEmpty(fromPref)) {
            locationBean = JsonConverter.fromJson(fromPref, LocationBean.class);
        }
        // The name and phone number come from the editable fields, while the ID number, validity
        // dates and the three image URLs come from the cached OCR and handheld-ID objects.
        send(ApiUtil.uploadBasicInfo(UserInstance.get().getVal("sp_ke_current_company_code"),bindingRef.get().cerEtName.getText().toString(),ocrIdcard.getIdcardFrontJson().getIdcardNum(), ocrIdcard.getIdcardBackJson().getValidDateBegin(),ocrIdcard.getIdcardBackJson().getValidDateEnd()
        , ocrIdcard.getIdcardFrontJson().getIdcardImgUrl(), ocrIdcard.getIdcardBackJson().getIdcardImgUrl(),handleIdcard.getHandleIdcardUrl(),bindingRef.get().cerEtPhone.getText().toString(),locationBean!=null?locationBean.getResultMap().getMerAddress():""
        ,locationBean!=null?locationBean.getResultMap().getMerProvince():"",locationBean!=null?locationBean.getResultMap().getMerCity():"",locationBean!=null?locationBean.getResultMap().getMerDistrict():""));
    }

    /**
     * 跳转到身份证识别
     */
    public void navigateToIdCertify() {
        // Finishing after navigating takes this page out of the back stack, so returning from the
        // retake does not land on stale data.
        navigation("/ocr/MTCertifyIdVC");

        finish();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        uploadBasicInfo();
    }

    @Override
    protected void onFail(String tag, Pair<String, String> error) {
        // These two codes only show the server message. The next pair offers a retake that reopens
        // ID recognition.
        if ("C10018".equals(error.first) || "C10020".equals(error.first)) {
            dialogAlert(error.second);
        } else if ("C10019".equals(error.first) || "C10021".equals(error.first)) {
            BasePresenter.OnDialogClickListener2 dialogClickListener2 = new BasePresenter.OnDialogClickListener2() {
                @Override
                public void onPositiveClick() {
                    navigateToIdCertify();
                }

                @Override
                public void onNegativeClick() {
                }

                @Override
                public String getPositive() {
                    return activityRef.get().getResources().getString(AppResources.StringRes2.cer_dialog_retake);
                }

                @Override
                public String getNegative() {
                    return "取消";
                }
            };
            // The dialog uses false for its cancelable flag here, so the user has to choose retake
            // or cancel.
            dialogConfirm2(error.second, false, dialogClickListener2);
        } else {
            super.onFail(tag, error);
        }
    }

    @Override
    protected void onSuccess(String tag, String value) {
        super.onSuccess(tag, value);
        LogUtil.i("基本信息上传结果 "+value);
        // The response body is stored as the merchant info, and the auth user info is cleared,
        // before moving to the bank card step.
        UserInstance.get().setMerchantInfo(value);
        UserInstance.get().setAuthUserInfo("");
        navigation("/ocr/MTCertifyBankCardVC");
        finish();
    }

}
