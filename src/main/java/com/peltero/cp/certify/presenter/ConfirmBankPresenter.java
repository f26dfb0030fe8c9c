/*
 * Drives the bank-card confirmation form for settlement info. It prefills the account holder from
 * merchant or shop data and the card number from a stored OCR result, then spaces the card number
 * into groups as the user types. Tapping the bank-name field queries the card BIN to fill the bank
 * name and code. Every card-number edit clears those two fields, so a changed card must be
 * re-queried. Submitting uploads the settlement info. Its response is merged into the cached
 * merchant info, the ShopVip status is synced, and the app returns to the tab bar.
 */
package com.peltero.cp.certify.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.walletsdk.model.card.CardBin;
import com.peltero.cp.base.bean.CardTypeEnum;
import com.peltero.cp.base.bean.MerchantInfo;
import com.peltero.cp.base.bean.ShopVip;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.certify.model.OcrBankcardBean;
import com.peltero.cp.certify.ui.ConfirmBankActivity;
import com.peltero.cp.databinding.ActivityConfirmBankBinding;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.StringUtil;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmBankPresenter extends BasePresenter implements View.OnClickListener {

    private WeakReference<ConfirmBankActivity> activityRef;
    private OcrBankcardBean ocrBankcard;
    /**
     * Holds the last text this presenter wrote into the card field. The watcher uses it to
     * recognise its own setText and stop re-formatting.
     */
    private String formattedCardNumber;
    String companyCode;
    String companyName;
    /**
     * Overwritten in the constructor by the stored value, so the "1" default only matters until
     * then. "1" is the value that makes the phone field required.
     */
    String needBankPhone = "1";
    private WeakReference<ActivityConfirmBankBinding> bindingRef;

    public ConfirmBankPresenter(ConfirmBankActivity activity, ActivityConfirmBankBinding binding) {
        super(activity);
        this.activityRef = new WeakReference<>(activity);
        this.bindingRef = new WeakReference<ActivityConfirmBankBinding>(binding);
        // Company code, name and phone requirement are read from UserInstance by their stored
        // keys.
        companyCode = UserInstance.get().getVal("sp_ke_current_company_code");
        companyName = UserInstance.get().getVal("sp_ke_current_company_name");
        needBankPhone = UserInstance.get().getVal("sp_ke_current_company_needbankphone");

        // Listeners are bound before prefillForm, so the prefilled OCR card number passes through
        // the watcher and gets spaced.
        bindListeners();
        // A generic company label is used when no company name is stored.
        if (StringUtil.isEmpty(companyName)) {
            companyName = "支付公司";
        }
        bindingRef.get().tvCompanySpt.setText("您的资料由" + companyName + "收取并审核");

        prefillForm();
    }

    private void bindListeners() {
        if(bindingRef.get() != null) {
            // The phone row is only ever made visible here. When the phone is not required, it
            // keeps its layout default.
            if (needsBankPhone()) {
                bindingRef.get().cerFrPhone.setVisibility(View.VISIBLE);
            }
            bindingRef.get().btnCerConfirm.setOnClickListener(this);
            bindingRef.get().cerBankName.setOnClickListener(this);
            bindingRef.get().cerCardPhoto.setOnClickListener(this);
            // The holder-name field is not editable. prefillForm fills it instead.
            bindingRef.get().cerBankAccount.setEnabled(false);
            bindingRef.get().cerBankCard.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        // The photo button is visible only while the card field is empty.
                        if (s.length() > 0) {
                            if (bindingRef.get().cerCardPhoto.getVisibility() == View.VISIBLE) {
                                bindingRef.get().cerCardPhoto.setVisibility(View.GONE);
                            }
                        } else {
                            if (bindingRef.get().cerCardPhoto.getVisibility() != View.VISIBLE) {
                                bindingRef.get().cerCardPhoto.setVisibility(View.VISIBLE);
                            }
                        }
                        // Any exception from formatting is printed and swallowed, so typing
                        // continues.
                        formatCardNumber(s, start, before);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // This also fires for the presenter's own setText calls. Any change to the
                    // card field therefore empties the bank name and code.
                    clearBankFields();
                }
            });
        }
    }

    // 对银行卡自动加空格
    private void formatCardNumber(CharSequence s, int start, int before) {
        // Stops the recursion: setText re-enters onTextChanged with the formatted string, which
        // equals formattedCardNumber, so nothing happens the second time.
        if (!s.toString().equals(formattedCardNumber)) {
            char[] newText = s.toString().replaceAll(" ", "").toCharArray();
            // When the field is cleared, formattedCardNumber keeps its old value.
            if (newText == null || newText.length <= 0) {
                return;
            }
            StringBuilder newStr = new StringBuilder();
            for (int i = 0, len = newText.length; i < len; i++) {
                // A space goes before digits 4, 8, 12 and 16. For example, "1234567890123456789"
                // becomes "1234 5678 9012 3456 789". Digits beyond the 20th get no further spaces.
                if (i == 4 || i == 8 || i == 12 || i == 16) {
                    newStr.append(" ");
                }
                newStr.append(newText[i]);
            }

            formattedCardNumber = newStr.toString();
            bindingRef.get().cerBankCard.setText(formattedCardNumber);
            // A positive before value means characters were removed or replaced, so the cursor
            // stays near the edit point instead of jumping to the end.
            if (before > 0) {
                int strLen = newStr.length();
                // These lengths are the points where a group ends with no trailing space. For
                // example, deleting the "5" from "1234 5" leaves "1234 " with start 5. After
                // formatting, the text is "1234" with length 4, and start equals 4 + 1, so the
                // cursor moves back to 4, the end of the text.
                if (strLen == 4 || strLen == 9 || strLen == 14 || strLen == 19) {
                    if (start == strLen + 1) {
                        start = start - 1 >= 0 ? start - 1 : 0;
                        bindingRef.get().cerBankCard.setSelection(start);
                    } else {
                        bindingRef.get().cerBankCard.setSelection(start);
                    }
                } else {
                    bindingRef.get().cerBankCard.setSelection(start);
                }
            } else {
                // For pure insertions, the cursor goes to the end of the formatted text.
                bindingRef.get().cerBankCard.setSelection(newStr.length());
            }
        }
    }

    private void uploadSettleInfo(String bankPhone) {
        // Spaces are stripped from the card number before upload. The image URL comes from
        // ocrBankcard when the OCR preference was loaded in prefillForm.
        send(ApiUtil.uploadSettleInfo(companyCode, bankPhone, bindingRef.get().cerBankAccount.getText().toString(),
                bindingRef.get().cerBankCard.getText().toString().replace(" ", ""),
                bindingRef.get().cerBankName.getText().toString(), bindingRef.get().cerBankCode.getText().toString(),
                "", "", "", "", "", "", ocrBankcard != null ? ocrBankcard.getBankcardImgUrl() : ""));
    }

    private void prefillForm() {
        if (activityRef.get() != null) {
            // The OCR result is stored as JSON under a key made from a fixed prefix plus the
            // merchant number.
            String strBankcard = activityRef.get().getPrefString("ocr_bankcard_pref_key" + UserInstance.get().getUserInfo().getMerchantNo());
            LogUtil.i("获取 merchantInfo " + UserInstance.get().getMerchantInfoStr());
            LogUtil.i("获取 merchantInfo object " + JsonConverter.toJson(UserInstance.get().getMerchantInfo()));
            String legalName = UserInstance.get().getMerchantInfo().getLegalName();
            String filledLegalName = legalName;
            // When the merchant has no legal name, the shop's merchant name is used. If no ShopVip
            // parses, the empty legal name is kept.
            if (StringUtil.isEmpty(legalName)) {
                ShopVip shopVip = JsonConverter.fromJson(UserInstance.get().getShopVip(), ShopVip.class);
                filledLegalName = shopVip != null ? shopVip.getMerchantName() : legalName;
            }
            bindingRef.get().cerBankAccount.setText(filledLegalName);

            if (!strBankcard.isEmpty()) {
                ocrBankcard = JsonConverter.fromJson(strBankcard, OcrBankcardBean.class);
                if (ocrBankcard != null) {
                    // Setting the card number triggers the watcher, which spaces it and clears the
                    // bank fields.
                    bindingRef.get().cerBankCard.setText(ocrBankcard.getCardNum());
                }
            }
            Intent intent = activityRef.get().getIntent();
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // Bank name and code from the intent's CardBin are set after the card number,
                    // so the watcher's clearing does not wipe them.
                    CardBin cardBinInfo = (CardBin) bundle.getSerializable("CardBinInfo");
                    if (cardBinInfo != null) {
                        bindingRef.get().cerBankName.setText(cardBinInfo.getBankName());
                        bindingRef.get().cerBankCode.setText(cardBinInfo.getBankCode());
                    }
                }
            }
        }
    }

    /**
     * Shallow merge: each top-level key of the response overwrites the same key in the cached
     * merchant info. For example, {"a":"1","opStatus":"X"} merged with {"opStatus":"Y"} gives
     * {"a":"1","opStatus":"Y"}.
     */
    private void mergeMerchantInfo(String _json) {
        String json = UserInstance.get().getMerchantInfoStr();
        // With no cached merchant info, nothing is saved at all.
        if (StringUtil.isNotEmpty(json)) {
            try {
                JSONObject object = new JSONObject(json);
                JSONObject object2 = new JSONObject(_json);
                Iterator ite = object2.keys();
                while (ite.hasNext()) {
                    String key = (String) ite.next();
                    // getString turns numbers, booleans and nested objects into strings, so merged
                    // values are stored as text.
                    String text = object2.getString(key);
                    object.put(key, text);
                }
                // The cache is written only after the whole loop. A JSONException leaves it
                // unchanged rather than partly merged.
                UserInstance.get().setMerchantInfo(object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Three views share this listener: confirm, the photo button, and the bank-name field,
        // which reaches the final else.
        if (v.getId() == AppResources.id.btn_cer_confirm) {
            submit();
        } else if (AppResources.id.cer_card_photo == v.getId()) {
            // Clears the bank name and code before the screen is finished.
            clearBankFields();
            finish();
        } else {
            String bankCard = bindingRef.get().cerBankCard.getText().toString().replaceAll(" ", "");
            // Spaces are stripped first. For example, "1234 5678 9" has 9 digits and triggers a
            // query, while 8 digits show the prompt.
            if (bankCard.length() > 8) {
                queryCardBin(bankCard);
            } else {
                showToast(activityRef.get().getResources().getString(AppResources.StringRes2.cer_please_input_bankcard));
            }
        }
    }

    private void queryCardBin(String cardNo) {
        send(ApiUtil.queryCardBin(cardNo), true);
    }

    private boolean needsBankPhone() {
        return "1".equals(needBankPhone);
    }

    private void submit() {
        // These checks run in order: card, bank name, then phone only if required. The card length
        // includes the inserted spaces.
        if (bindingRef.get().cerBankCard.getText().toString().length() > 0) {
            if (bindingRef.get().cerBankName.getText().toString().length() > 0) {
                if (needsBankPhone()) {
                    if (bindingRef.get().cerEtPhone.getText().toString().length() > 0) {
                        uploadSettleInfo(bindingRef.get().cerEtPhone.getText().toString());
                    } else {
                        showToast("请输入银行预留手机号");
                    }
                } else {
                    // When no phone is required, null is passed as the bank phone.
                    uploadSettleInfo(null);
                }
            } else {
                showToast(activityRef.get().getResources().getString(AppResources.StringRes2.cer_please_select_bankname));
            }
        } else {
            showToast(activityRef.get().getResources().getString(AppResources.StringRes2.cer_please_input_bankcard));
        }
    }

    private void clearBankFields() {
        // setText runs only on non-empty fields, so an already empty field gets no extra
        // text-change events.
        if (StringUtil.isNotEmpty(bindingRef.get().cerBankName.getText().toString())) {
            bindingRef.get().cerBankName.setText("");
        }
        if (StringUtil.isNotEmpty(bindingRef.get().cerBankCode.getText().toString())) {
            bindingRef.get().cerBankCode.setText("");
        }
    }

    @Override
    protected void onFail(String url, Pair<String, String> msg) {
        // For the settlement upload, these two error codes show the server message in a plain
        // alert. All other failures use the base handling.
        if ("/rest/v1.0/mt-merchant/merchant/uploadSettleInfo".equals(url)) {
            if ("MER10101".equals(msg.first) || "MER20070".equals(msg.first)) {
                dialogAlert(msg.second);
            } else {
                super.onFail(url, msg);
            }
        } else {
            super.onFail(url, msg);
        }
    }

    @Override
    protected void onSuccess(String url, String json) {
        if ("/rest/v1.0/mt-cardaccount/card-bin/query-suport-card-bin-info".equals(url)) {
            CardBin cardBinInfo = JsonConverter.fromJson(json, CardBin.class);
            if (cardBinInfo != null) {
                // A credit card opens a dialog whose positive button finishes the screen. The bank
                // fields stay empty.
                if (CardTypeEnum.CREDIT.name().equals(cardBinInfo.getCardType())) {
                    dialogConfirm(activityRef.get().getResources().getString(AppResources.StringRes2.cer_dialog_use_debit),
                            false, new OnDialogClickListener() {
                                @Override
                                public void onNegativeClick() {

                                }

                                @Override
                                public void onPositiveClick() {
                                    finish();
                                }
                            });
                } else {
                    if (cardBinInfo.isSupportSettle()) {
                        // Writing the bank fields does not trigger clearBankFields, because the
                        // watcher is attached only to the card field.
                        bindingRef.get().cerBankName.setText(cardBinInfo.getBankName());
                        bindingRef.get().cerBankCode.setText(cardBinInfo.getBankCode());
                    } else {
                        // For an unsupported debit card, the negative button opens the
                        // supported-banks page and the positive button finishes the screen.
                        dialogConfirm2(activityRef.get().getResources().getString(AppResources.StringRes2.cer_dialog_not_support),
                                false, new OnDialogClickListener2() {
                                    @Override
                                    public String getNegative() {
                                        return activityRef.get().getResources().getString(AppResources.StringRes2.cer_dialog_support_banks);
                                    }

                                    @Override
                                    public String getPositive() {
                                        return activityRef.get().getResources().getString(AppResources.StringRes2.cer_dialog_retake);
                                    }

                                    @Override
                                    public void onNegativeClick() {
                                        navigation("/certify/supportBanks");
                                    }

                                    @Override
                                    public void onPositiveClick() {
                                        finish();
                                    }
                                });
                    }
                }
            }
        } else {
            // Any other successful response, which in the shown code is the settlement upload, is
            // merged into the cached merchant info.
            mergeMerchantInfo(json);

            MerchantInfo merchantInfo = UserInstance.get().getMerchantInfo();
            // When a ShopVip is cached, its shop status is copied from the merged merchant info's
            // opStatus and saved back.
            if (!StringUtil.isEmpty(UserInstance.get().getShopVip())) {
                ShopVip shopVip = JsonConverter.fromJson(UserInstance.get().getShopVip(), ShopVip.class);
                shopVip.setShopStatus(merchantInfo.getOpStatus());
                String shopVipStr = JsonConverter.toJson(shopVip);
                LogUtil.i("shopVipStr " + shopVipStr);
                UserInstance.get().setShopVip(shopVipStr);
            }
            activityWeakReference.get().sendBroadcast(new Intent("broad_cast_shop_vip_alert"));
            navigation("/app/CloudTabbarVC");
            finish();
        }
    }
}
