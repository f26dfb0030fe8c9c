/*
 * Drives the bank card step after the camera screen recognizes a card. recognizeBankCard keeps the
 * OCR JSON and checks the card number against the card-bin service when one was read. It uploads
 * the card image once the card is accepted, or at once when no number was read. onSuccess and
 * onFail tell responses apart by URL and treat every non-card-bin URL as the image upload. A
 * successful upload caches the JSON per merchant and opens the confirmation screen with the
 * card-bin result, so recognizeBankCard must run before any upload.
 */
package com.peltero.cp.ocr.presenter;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.kernal.passportreader.sdk.CameraActivityB;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.walletsdk.model.card.CardBin;
import com.peltero.cp.base.bean.CardTypeEnum;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.databinding.ActivityCameraOcrBinding;
import com.peltero.cp.ocr.model.IdCardOcrResult;
import com.peltero.cp.ocr.model.ImageUploadBean;
import com.peltero.cp.utils.FileUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.StringUtil;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class BankCardOcrPresenter extends BasePresenter {

    /**
     * Weak references: get() returns null once the screen is collected, which is why callbacks
     * check it before touching the activity.
     */
    private WeakReference<CameraActivityB> activityRef;
    private WeakReference<ActivityCameraOcrBinding> bindingRef;

    private JSONObject ocrJson;
    /**
     * Set only by a card-bin response; when recognition yields no card number it stays null or
     * keeps an earlier value, and it is passed on as is to the confirmation screen.
     */
    private CardBin cardBinInfo;

    public BankCardOcrPresenter(CameraActivityB activity, ActivityCameraOcrBinding binding) {
        super(activity);
        this.activityRef = new WeakReference<>(activity);
        this.bindingRef = new WeakReference<>(binding);
    }

    /**
     * 上传银行卡图片
     */
    private void uploadBankCardImage() {
        try {
            // getString throws when the key is missing, so nothing is sent and the error is only
            // printed.
            String filePath = ocrJson.getString("bankcardImgPath");
            LogUtil.i("sendImgBankcard filePath = " + filePath);
            // Keeps the text after the last slash, e.g. /sdcard/ocr/card.jpg gives card.jpg; with
            // no slash, lastIndexOf returns -1 and the whole path is kept.
            String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
            String file = FileUtil.fileToBase64(filePath);

            send(ApiUtil.uploadImg(fileName, "4", "idCardTypeBank", file));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void showRecogHint() {
        if (activityRef.get() != null) {
            bindingRef.get().imbtnTakepic.setVisibility(View.VISIBLE);
            // The key adds the merchant number, so each merchant reads only its own cached ID card
            // result, written by IdCardOcrPresenter.
            String ocrIdcardCache = activityRef.get().getPrefString("ocr_idcard_pref_key" + UserInstance.get().getUserInfo().getMerchantNo());
            // With a cached ID card, the prompt names the holder from the front side; without one
            // it falls back to the merchant's legal name. If the cache cannot be parsed or has no
            // front side, the text is left unchanged.
            if (!ocrIdcardCache.isEmpty()) {
                IdCardOcrResult result = JsonConverter.fromJson(ocrIdcardCache, IdCardOcrResult.class);
                if (result != null && result.getIdcardFrontJson() != null) {
                    String recogText = activityRef.get().getResources().getString(AppResources.StringRes2.ocr_please_take) + result.getIdcardFrontJson().getIdcardName() + activityRef.get().getResources().getString(AppResources.StringRes2.ocr_debit_suffix);
                    bindingRef.get().tvRejectRecog.setText(recogText);
                }
            } else {
                String recogText = activityRef.get().getResources().getString(AppResources.StringRes2.ocr_please_take) + UserInstance.get().getMerchantInfo().getLegalName() + activityRef.get().getResources().getString(AppResources.StringRes2.ocr_debit_suffix);
                bindingRef.get().tvRejectRecog.setText(recogText);
            }
        }
    }

    public void recognizeBankCard(JSONObject json) {
        ocrJson = json;
        // optString yields an empty string for a missing key, and spaces are stripped, so "1234
        // 5678" is queried as "12345678".
        String cardNo = ocrJson.optString("cardNum").replaceAll(" ", "");
        if (StringUtil.isNotEmpty(cardNo)) {
            send(ApiUtil.queryCardBin(cardNo));
        } else {
            uploadBankCardImage();
        }
    }

    @Override
    protected void onFail(String url, Pair<String, String> pair) {
        // A failed card-bin query shows the server message; its confirm button calls h() and no
        // upload is retried.
        if ("/rest/v1.0/mt-cardaccount/card-bin/query-suport-card-bin-info".equals(url)) {
            dialogAlertCallback((String) pair.second, false, new OnDialogClickListener() {
                @Override
                public void onPositiveClick() {
                    activityRef.get().h();
                }

                @Override
                public void onNegativeClick() {

                }
            });
        } else {
            // Any other failure is taken as an upload failure: confirming retries with the same
            // ocrJson, declining calls h().
            if (activityRef.get() != null) {
                dialogConfirm(pair.second + activityRef.get().getResources().getString(AppResources.StringRes2.ocr_please_retry), false, new OnDialogClickListener() {
                    @Override
                    public void onPositiveClick() {
                        uploadBankCardImage();
                    }

                    @Override
                    public void onNegativeClick() {
                        activityRef.get().h();
                    }
                });
            }
        }
    }

    @Override
    protected void onSuccess(String url, String data) {
        super.onSuccess(url, data);

        if ("/rest/v1.0/mt-cardaccount/card-bin/query-suport-card-bin-info".equals(url)) {
            cardBinInfo = JsonConverter.fromJson(data, CardBin.class);
            if (cardBinInfo != null) {
                // Credit cards are refused before any upload; only other card types reach the
                // settlement check.
                if (CardTypeEnum.CREDIT.name().equals(cardBinInfo.getCardType())) {
                    //信用卡
                    dialogAlertCallback(activityRef.get().getResources().getString(AppResources.StringRes2.cer_dialog_use_debit), false, new OnDialogClickListener() {
                        @Override
                        public void onPositiveClick() {
                            activityRef.get().h();
                        }

                        @Override
                        public void onNegativeClick() {

                        }
                    });
                } else {
                    // Only cards that support settlement are uploaded; otherwise the dialog offers
                    // h() or the supported-bank list.
                    if (cardBinInfo.isSupportSettle()) {
                        uploadBankCardImage();
                    } else {
                        //不支持
                        dialogConfirm2(activityRef.get().getResources().getString(AppResources.StringRes2.cer_dialog_not_support), false, new OnDialogClickListener2() {
                            @Override
                            public void onPositiveClick() {
                                activityRef.get().h();
                            }

                            @Override
                            public void onNegativeClick() {
                                navigation("/certify/supportBanks");
                            }

                            @Override
                            public String getPositive() {
                                return "确定";
                            }

                            @Override
                            public String getNegative() {
                                return activityRef.get().getResources().getString(AppResources.StringRes2.cer_dialog_support_banks);
                            }
                        });
                    }
                }
            }
        } else {
            // Reaching here means an image upload succeeded, whether it followed a card-bin check
            // or was started directly.
            ImageUploadBean imgBean = JsonConverter.fromJson(data, ImageUploadBean.class);
            if (imgBean != null) {
                try {
                    // Stores the server path next to the local bankcardImgPath, so the cached JSON
                    // carries both.
                    ocrJson.put("bankcardImgUrl", imgBean.getFilePath());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (activityRef.get() != null) {
                    // Cached under a per-merchant key before the confirmation screen opens.
                    FileUtil.putPres(activityRef.get(), "ocr_bankcard_pref_key" + UserInstance.get().getUserInfo().getMerchantNo(), ocrJson.toString());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("CardBinInfo", cardBinInfo);
                    build("/certify/bank_confirm").with(bundle).navigation((Context) activityRef.get());
                }
            }
        }
    }
}
