/*
 * Uploads both sides of an ID card one after the other and caches their combined OCR result.
 * onFrontCaptured and onBackCaptured store the recognized side JSON in sideJsonMap and upload that
 * side's cropped image. sideIndex records which side is in flight, so onSuccess and onFail know
 * which JSON to update or which upload to retry. After the back side's upload succeeds, the two
 * side JSONs are merged, saved per merchant, and the flow moves to the hand-held ID screen.
 */
package com.peltero.cp.ocr.presenter;

import android.util.Pair;

import com.kernal.passportreader.sdk.CameraActivity;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.databinding.ActivityOcrIdcardBinding;
import com.peltero.cp.ocr.model.ImageUploadBean;
import com.peltero.cp.utils.FileUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IdCardOcrPresenter extends BasePresenter {

    private WeakReference<CameraActivity> activityRef;
    private WeakReference<ActivityOcrIdcardBinding> bindingRef;

    /**
     * These keys also become the keys of the merged JSON and match IdCardOcrResult's field names,
     * so they must stay in step.
     */
    private Map<String, JSONObject> sideJsonMap = new HashMap<>();

    /**
     * 1 means the front upload was sent last, 2 the back; each upload method sets it before
     * sending, so a response is matched to the most recent upload.
     */
    private int sideIndex = 1;

    public IdCardOcrPresenter(CameraActivity activity, ActivityOcrIdcardBinding binding) {
        super(activity);
        this.activityRef = new WeakReference<>(activity);
        this.bindingRef = new WeakReference<>(binding);
    }

    /**
     * 根据正反面JSON构建总JSON
     */
    private String buildResultJson() {
        JSONObject resultJson = new JSONObject();
        String result = null;
        try {
            // A side never captured gives null here, and org.json's put then leaves that key out
            // of the result.
            resultJson.put("idcardFrontJson", sideJsonMap.get("idcardFrontJson"));
            resultJson.put("idcardBackJson", sideJsonMap.get("idcardBackJson"));
            result = resultJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null only when a put throws.
        return result;
    }

    /**
     * 上传身份证正面本地图片
     */
    private void uploadFrontImage() {
        sideIndex = 1;
        try {
            // A missing cutidcardPath throws JSONException, which is only printed, so no request
            // is sent.
            String filePath = sideJsonMap.get("idcardFrontJson").getString("cutidcardPath");
            LogUtil.i("sendFileIdcardFront filePath = " + filePath);
            // Takes the file name after the last slash, as in the bank card flow.
            String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
            String file = FileUtil.OCRFileToBase64(filePath);
            send(ApiUtil.uploadImg(fileName, "4", "idCardTypeFront", file));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传身份证反面本地图片
     */
    private void uploadBackImage() {
        sideIndex = 2;
        try {
            String filePath = sideJsonMap.get("idcardBackJson").getString("cutidcardPath");
            LogUtil.i("sendFileIdcardBack filePath = " + filePath);
            String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
            String file = FileUtil.OCRFileToBase64(filePath);
            send(ApiUtil.uploadImg(fileName, "4", "idCardTypeBack", file));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 身份证正面识别成功
     */
    public void onFrontCaptured(JSONObject json) {
        if (activityRef.get() != null) {
            sideJsonMap.put("idcardFrontJson", json);
            uploadFrontImage();
        }
    }

    /**
     * 身份证反面识别成功
     */
    public void onBackCaptured(JSONObject json) {
        if (activityRef.get() != null) {
            sideJsonMap.put("idcardBackJson", json);
            uploadBackImage();
        }
    }

    @Override
    protected void onFail(String url, Pair<String, String> pair) {
        if (activityRef.get() != null) {
            dialogConfirm(pair.second + activityRef.get().getResources().getString(AppResources.StringRes2.ocr_please_retry), false, new OnDialogClickListener() {
                @Override
                public void onPositiveClick() {
                    // Retries whichever side sideIndex names, reusing the stored JSON for that
                    // side.
                    if (sideIndex == 1) {
                        uploadFrontImage();
                    } else {
                        uploadBackImage();
                    }
                }

                @Override
                public void onNegativeClick() {
                    activityRef.get().j();
                }
            });
        }
    }

    @Override
    protected void onSuccess(String url, String data) {
        super.onSuccess(url, data);

        ImageUploadBean imgBean = JsonConverter.fromJson(data, ImageUploadBean.class);
        if (imgBean != null) {
            if (sideIndex == 1) {
                try {
                    // 在这里添加对应服务器URL信息
                    sideJsonMap.get("idcardFrontJson").put("idcardImgUrl", imgBean.getFilePath());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (activityRef.get() != null) {
                    // Front done: only the activity's i() runs here; nothing is cached until the
                    // back side succeeds.
                    activityRef.get().i();
                }
            } else {
                try {
                    sideJsonMap.get("idcardBackJson").put("idcardImgUrl", imgBean.getFilePath());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (activityRef.get() != null) {
                    // Saved under the same per-merchant key that
                    // BankCardOcrPresenter.showRecogHint reads back.
                    FileUtil.putPres(activityRef.get(), "ocr_idcard_pref_key" + UserInstance.get().getUserInfo().getMerchantNo(), buildResultJson());

                    activityRef.get().d();

                    navigation("/certify/hand_id");
                    activityRef.get().finish();
                }
            }
        }
    }
}
