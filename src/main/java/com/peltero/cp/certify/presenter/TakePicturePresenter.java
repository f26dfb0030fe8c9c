/*
 * Uploads the user's handheld ID-card photo and records where it was stored. setupHint builds the
 * on-screen hint from three strings, with the middle one coloured. uploadHandleIdcard sends the
 * local photo as Base64. onSuccess then writes the returned URL into the same JSON, saves it to
 * preferences keyed by merchant number and opens the certify-open screen. uploadHandleIdcard must
 * run first, because onSuccess updates the JSON that it stored.
 */
package com.peltero.cp.certify.presenter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.peltero.cp.base.R;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.ocr.model.ImageUploadBean;
import com.peltero.cp.certify.ui.TakePictureActivity;
import com.peltero.cp.databinding.ActivityTakePictureBinding;
import com.peltero.cp.utils.FileUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class TakePicturePresenter extends BasePresenter {
    private WeakReference<TakePictureActivity> activityRef;
    private WeakReference<ActivityTakePictureBinding> bindingRef;
    private JSONObject idCardJson;

    public TakePicturePresenter(TakePictureActivity activity, ActivityTakePictureBinding binding) {
        super(activity);
        activityRef = new WeakReference<>(activity);
        bindingRef = new WeakReference<>(binding);

        setupHint();
    }

    private SpannableString createColoredText(int color, String text) {
        SpannableString spannableString = new SpannableString(text);
        // The span covers the whole string, from index 0 to its length.
        spannableString.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void setupHint() {
        if (null != activityRef.get()) {
            bindingRef.get().cerHandleHint.setText(activityRef.get().getResources().getString(R.string.cer_handleid_please));
            // Each append keeps the earlier text, so the hint reads as the three resource strings
            // in order, with the middle one in colorPrimary.
            bindingRef.get().cerHandleHint.append(
                    createColoredText(activityRef.get().getResources().getColor(R.color.colorPrimary),
                            activityRef.get().getResources().getString(R.string.cer_handleid_middle)));
            bindingRef.get().cerHandleHint.append(activityRef.get().getResources().getString(R.string.cer_handleid_photo));
        }
    }

    public void uploadHandleIdcard(JSONObject json) {
        // The caller's JSON object is kept and later changed in place, so the caller also sees
        // "handleIdcardUrl".
        this.idCardJson = json;
        try {
            String path = idCardJson.getString("handleIdcardPath");
            LogUtil.i("handleIdcard filePath = " + path);

            // Takes the part after the last slash, so "/sdcard/dcim/hand.jpg" gives "hand.jpg"; a
            // path with no slash is used whole, because lastIndexOf returns -1.
            String filename = path.substring(path.lastIndexOf("/") + 1, path.length());
            String encodePic = FileUtil.fileToBase64(path);
            String filetype = "4";

            String fileType2 = "idCardTypeHand";
            send(ApiUtil.uploadImg(filename, filetype, fileType2, encodePic));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSuccess(String url, String success) {
        super.onSuccess(url, success);
        ImageUploadBean bean = JsonConverter.fromJson(success, ImageUploadBean.class);
        if (null != bean) {
            try {
                idCardJson.put("handleIdcardUrl", bean.getFilePath());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Saving and navigating happen only while the activity is alive; the preference key is
            // "handle_idcard_pref_key" followed by the merchant number.
            if (null != activityRef.get()) {
                FileUtil.putPres(activityRef.get(), "handle_idcard_pref_key" + UserInstance.get().getUserInfo().getMerchantNo(), idCardJson.toString());
                navigation("/certify/MTCertifyOpenVC");
                activityRef.get().finish();
            }
        }
    }
}
