/*
 * Runs the second step of binding a bank card. It shows the card passed in the launching intent,
 * turns the send-code and next buttons on or off from field lengths, and drives a three-call SMS
 * flow. Pressing send-code with no stored bind number for the typed phone creates a bind order;
 * with one, it asks for a fresh SMS under that number. Next confirms the typed code against the
 * stored number. The bind number returned by order creation or SMS sending is kept in preferences
 * per merchant, keyed by phone, and a 60-second timer locks the send button while its
 * verifyCounting flag stops the text watchers from re-enabling it.
 */
package com.peltero.cp.collect.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.ActivityMgr;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.walletsdk.model.card.CardBin;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.collect.model.BindcardAuthBean;
import com.peltero.cp.collect.model.CardTypeEnum;
import com.peltero.cp.collect.ui.BindCardStep2Activity;
import com.peltero.cp.databinding.ActivityBindcardStep2Binding;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.StringUtil;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class BindCardStep2Presenter extends BasePresenter implements View.OnClickListener {

    /**
     * Weak references keep the presenter from holding the screen or its binding alive; every
     * access goes through get().
     */
    private WeakReference<BindCardStep2Activity> activityRef;
    private WeakReference<ActivityBindcardStep2Binding> bindingRef;
    /**
     * Card details from the intent; its card type decides which rows are shown and which fields
     * the phone watcher requires.
     */
    private CardBin cardBinInfo;

    /**
     * A 60-second lock on the send-code button that ticks once a second; it is started after a
     * code is sent and cancelled once the code is confirmed.
     */
    private SendVerifyTimer countDownTimer = new SendVerifyTimer(60000, 1000);

    public BindCardStep2Presenter(BindCardStep2Activity activity, ActivityBindcardStep2Binding binding) {
        super(activity);
        activityRef = new WeakReference<>(activity);
        bindingRef = new WeakReference<>(binding);
        initViews();
    }

    /**
     * 保存本次页面生成的唯一编号
     * @param uniqueNo  唯一编号
     */
    private void saveUniqueNo(String uniqueNo) {
        // A fresh object holds just one phone-to-number pair, so each save replaces whatever was
        // stored before, entries for other phones included. Example: saving U1 while the phone
        // field holds P stores {"P":"U1"}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(bindingRef.get().bindcardEtPhone.getText().toString(), uniqueNo);
            // The preference key carries the merchant number, so each merchant signed in on the
            // device has its own record.
            savePrefString("bindcard_uniqueno_pref_key_" + UserInstance.get().getUserInfo().getMerchantNo(),
                    jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 初始化界面，绑定输入控件
     * 1.输入框添加监听
     * 2.获取银行卡信息
     */
    private void initViews() {
        // If the screen is already gone, no listeners are set and cardBinInfo stays null.
        if (activityRef.get() == null) return;
        bindingRef.get().bindcardSendVerify.setOnClickListener(this);
        bindingRef.get().bindcardStep2Next.setOnClickListener(this);
        // The CVV2, expiry and phone watchers share one pattern. A field shorter than its minimum
        // disables both buttons. Otherwise next is enabled only when the other fields are long
        // enough, and send-code is enabled also only while no countdown runs. These branches only
        // switch buttons on, so a button stays off until a later edit meets them.
        bindingRef.get().bindcardEtCvv2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String validdate = bindingRef.get().bindcardEtValiddate.getText().toString();
                String phone = bindingRef.get().bindcardEtPhone.getText().toString();
                String verifycode = bindingRef.get().bindcardEtVerifycode.getText().toString();
                // CVV2 needs three characters. With it, next also needs an expiry of 4+, a phone
                // of 11+ and a code of 4+; send-code needs only expiry and phone.
                if (s.length() < 3) {
                    if (bindingRef.get().bindcardSendVerify.isEnabled()) {
                        bindingRef.get().bindcardSendVerify.setEnabled(false);
                    }
                    if (bindingRef.get().bindcardStep2Next.isEnabled()) {
                        bindingRef.get().bindcardStep2Next.setEnabled(false);
                    }
                } else {
                    if (validdate.length() > 3 && phone.length() > 10 && verifycode.length() > 3) {
                        if (!bindingRef.get().bindcardStep2Next.isEnabled()) {
                            bindingRef.get().bindcardStep2Next.setEnabled(true);
                        }
                    }
                    if (!verifyCounting) {
                        if (validdate.length() > 3 && phone.length() > 10) {
                            if (!bindingRef.get().bindcardSendVerify.isEnabled()) {
                                bindingRef.get().bindcardSendVerify.setEnabled(true);
                            }
                        }
                    }
                }
            }
        });

        bindingRef.get().bindcardEtValiddate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String cvv2 = bindingRef.get().bindcardEtCvv2.getText().toString();
                String phone = bindingRef.get().bindcardEtPhone.getText().toString();
                String verifycode = bindingRef.get().bindcardEtVerifycode.getText().toString();
                // Expiry needs four characters; the other thresholds match the CVV2 watcher (CVV2
                // 3+, phone 11+, code 4+).
                if (s.length() < 4) {
                    if (bindingRef.get().bindcardSendVerify.isEnabled()) {
                        bindingRef.get().bindcardSendVerify.setEnabled(false);
                    }
                    if (bindingRef.get().bindcardStep2Next.isEnabled()) {
                        bindingRef.get().bindcardStep2Next.setEnabled(false);
                    }
                } else {
                    if (cvv2.length() > 2 && phone.length() > 10 && verifycode.length() > 3) {
                        if (!bindingRef.get().bindcardStep2Next.isEnabled()) {
                            bindingRef.get().bindcardStep2Next.setEnabled(true);
                        }
                    }
                    if (!verifyCounting) {
                        if (cvv2.length() > 2 && phone.length() > 10) {
                            if (!bindingRef.get().bindcardSendVerify.isEnabled()) {
                                bindingRef.get().bindcardSendVerify.setEnabled(true);
                            }
                        }
                    }
                }
            }
        });

        bindingRef.get().bindcardEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String cvv2 = bindingRef.get().bindcardEtCvv2.getText().toString();
                String validdate = bindingRef.get().bindcardEtValiddate.getText().toString();
                String verifycode = bindingRef.get().bindcardEtVerifycode.getText().toString();
                // A phone under 11 characters, say 10 digits, disables both buttons.
                if (s.length() < 11) {
                    if (bindingRef.get().bindcardSendVerify.isEnabled()) {
                        bindingRef.get().bindcardSendVerify.setEnabled(false);
                    }
                    if (bindingRef.get().bindcardStep2Next.isEnabled()) {
                        bindingRef.get().bindcardStep2Next.setEnabled(false);
                    }
                } else {
                    // Only credit cards require CVV2 and expiry. For any other card type, a
                    // long-enough phone is all send-code needs, and next waits only for a code of
                    // four or more characters.
                    if (CardTypeEnum.CREDIT.name().equals(cardBinInfo.getCardType())) {
                        if (cvv2.length() > 2 && validdate.length() > 3 && verifycode.length() > 3) {
                            if (!bindingRef.get().bindcardStep2Next.isEnabled()) {
                                bindingRef.get().bindcardStep2Next.setEnabled(true);
                            }
                        }
                        if (!verifyCounting) {
                            if (cvv2.length() > 2 && validdate.length() > 3) {
                                if (!bindingRef.get().bindcardSendVerify.isEnabled()) {
                                    bindingRef.get().bindcardSendVerify.setEnabled(true);
                                }
                            }
                        }
                    }else{
                        if ( verifycode.length() > 3) {
                            if (!bindingRef.get().bindcardStep2Next.isEnabled()) {
                                bindingRef.get().bindcardStep2Next.setEnabled(true);
                            }
                        }
                        if (!verifyCounting) {
                            if ( true) {
                                if (!bindingRef.get().bindcardSendVerify.isEnabled()) {
                                    bindingRef.get().bindcardSendVerify.setEnabled(true);
                                }
                            }
                        }
                    }
                }
            }
        });

        bindingRef.get().bindcardEtVerifycode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Switches next on code length alone, without rechecking the other fields; onClick
                // still refuses to confirm without a stored bind number.
                if (s.length() < 4) {
                    if (bindingRef.get().bindcardStep2Next.isEnabled()) {
                        bindingRef.get().bindcardStep2Next.setEnabled(false);
                    }
                } else {
                    if (!bindingRef.get().bindcardStep2Next.isEnabled()) {
                        bindingRef.get().bindcardStep2Next.setEnabled(true);
                    }
                }
            }
        });

        // Card details arrive as a Serializable under cardBinInfo; with no intent, extras or
        // value, the labels stay unset.
        Intent intent = activityRef.get().getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                cardBinInfo = (CardBin) bundle.getSerializable("cardBinInfo");
                if (cardBinInfo != null) {
                    bindingRef.get().bindcardTvCardno.setText(BizUtil.sepBankcardWithSpace(cardBinInfo.getBankCardNo()));
                    String flag = cardBinInfo.getCardType();
                    // Credit cards show the CVV2 and expiry rows. Every other type is labelled as
                    // debit and hides them, matching the phone watcher's credit-only checks.
                    if (CardTypeEnum.CREDIT.name().equals(flag)) {
                        bindingRef.get().bindcardTvCardtype.setText(cardBinInfo.getBankName() + " " + CardTypeEnum.CREDIT.getDesp());
                        bindingRef.get().bindcardFrCvv2.setVisibility(View.VISIBLE);
                        bindingRef.get().bindcardFrValiddate.setVisibility(View.VISIBLE);
                    } else {
                        bindingRef.get().bindcardTvCardtype.setText(cardBinInfo.getBankName() + " " + CardTypeEnum.DEBIT.getDesp());
                        bindingRef.get().bindcardFrCvv2.setVisibility(View.GONE);
                        bindingRef.get().bindcardFrValiddate.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * 清除下单生成的唯一编号
     */
    public void clearUniqueNo() {
        // Writes only when something is stored. The write keeps a single entry that maps the
        // current phone to an empty string, which onClick then treats as no number.
        if (StringUtil.isNotEmpty(getPrefString("bindcard_uniqueno_pref_key_" +
                UserInstance.get().getUserInfo().getMerchantNo()))) {
            saveUniqueNo("");
        }
    }

    /**
     * Set on each timer tick and cleared on finish; the text watchers read it so they do not
     * re-enable send-code during the countdown.
     */
    private boolean verifyCounting = false;


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Looks up the bind number stored for the phone now typed. JSONObject.optString returns an
        // empty string when that phone has no entry, so changing the phone after a send starts
        // over with a new order. Stored JSON that cannot be parsed is logged and treated as no
        // number.
        String uniqueNo = null;
        String pref = getPrefString("bindcard_uniqueno_pref_key_" +
                UserInstance.get().getUserInfo().getMerchantNo());
        if (StringUtil.isNotEmpty(pref)) {
            try {
                JSONObject jsonObject = new JSONObject(pref);
                uniqueNo = jsonObject.optString(
                        bindingRef.get().bindcardEtPhone.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Only send-code and next have this listener, so the else branch handles next.
        if (AppResources.Id.bindcard_send_verify == v.getId()) {
            // With no number yet, create the bind order from the card number, phone, CVV2 and
            // expiry; with one, just request another SMS for it.
            if (StringUtil.isEmpty(uniqueNo)) {
                send(ApiUtil.bindCardOrder(cardBinInfo.getBankCardNo(),
                        bindingRef.get().bindcardEtPhone.getText().toString(),
                        bindingRef.get().bindcardEtCvv2.getText().toString(),
                        bindingRef.get().bindcardEtValiddate.getText().toString()));
            } else {
                send(ApiUtil.bindCardSendSms(uniqueNo));
            }
        } else {
            // Next without a bind number asks the user to get a code first instead of calling the
            // server.
            if (StringUtil.isEmpty(uniqueNo)) {
                showToast(activityRef.get()
                        .getResources()
                        .getString(AppResources.StringRes2.bindcard_please_getverify_first));
            } else {
                send(ApiUtil.bindCardConfirmSms(uniqueNo,
                        bindingRef.get().bindcardEtVerifycode.getText().toString()));
            }
        }
    }

    @Override
    protected void onFail(String url, Pair<String, String> errResult) {
        // This one error code also raises an alert before the base class does its usual failure
        // handling.
        if ("TR14190".equals(errResult.first)) {
            dialogAlert(activityRef.get()
                    .getResources()
                    .getString(AppResources.StringRes2.bindcard_process_error));
        }
        super.onFail(url, errResult);
    }

    @Override
    protected void onSuccess(String url, String results) {
        super.onSuccess(url, results);
        // The response is parsed into a BindcardAuthBean for whichever call succeeded, before the
        // URL is checked.
        BindcardAuthBean bindcardAuthBean = JsonConverter.fromJson(results, BindcardAuthBean.class);
        // Order created: keep its bind number for later sends and the confirm, then lock the send
        // button.
        if ("/rest/v1.0/mt-tradecenter/yopbindcard/createorder".equals(url)) {
            saveUniqueNo(bindcardAuthBean.getUniqueBindNo());
            countDownTimer.start();
            showToast("短信已发送");
        } else if ("/rest/v1.0/mt-tradecenter/yopbindcard/confirmsms".equals(url)) {
            // Code confirmed: stop the countdown, then leave this screen for either the VIP
            // purchase or the bind result.
            countDownTimer.cancel();
            // When the bind was started from buying a membership, the bean goes to that page,
            // reused if it is already on top, and the step-one and card-list screens close along
            // with this one.
            if (UserInstance.gotoVipBuy) {
                //开会员 填完信息后发起支付
                Bundle bundle = new Bundle();
                bundle.putSerializable("bindCardBean", bindcardAuthBean);
                build("/vip/OpenVIPVC")
                        .with(bundle).withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation((Context) activityRef.get());
                ActivityMgr.getActivityMgr()
                        .finishActivity("com.peltero.cp.collect.ui.BindCardStep1Activity");
                ActivityMgr.getActivityMgr()
                        .finishActivity("com.peltero.cp.collect.ui.BindCardListActivity");
                activityRef.get().finish();
            } else {
                Bundle bundle = new Bundle();
                // The result page also gets the bank name from the card details.
                bindcardAuthBean.setBankName(cardBinInfo.getBankName());
                bundle.putSerializable("bindCardBean", bindcardAuthBean);
                build("/collect/BindCardResultVC").with(bundle)
                        .navigation((Context) activityRef.get());
                activityRef.get().finish();
            }
        } else if ("/rest/v1.0/mt-tradecenter/yopbindcard/sendsms".equals(url)) {
            // A fresh SMS for the existing order restarts the lock, and the number returned
            // replaces the stored one.
            countDownTimer.start();
            showToast("短信已发送");
            saveUniqueNo(bindcardAuthBean.getUniqueBindNo());
        }
    }

    /**
     * A countdown for the send-code button that also keeps verifyCounting in step.
     */
    private class SendVerifyTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public SendVerifyTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Clears the flag before the screen check, so the watchers are unblocked even if the
            // screen is gone.
            BindCardStep2Presenter.this.verifyCounting = false;
            if (activityRef.get() == null) return;
            String bindcard_step2_getverify = activityRef.get().
                    getString(AppResources.StringRes2.bindcard_step2_getverify);
            // Restores the button whatever the other fields hold; onClick still sends the current
            // field values.
            bindingRef.get().bindcardSendVerify.setEnabled(true);
            bindingRef.get().bindcardSendVerify.setText(bindcard_step2_getverify);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                // Sets the flag on every tick, so it stays true from the first tick until
                // onFinish.
                BindCardStep2Presenter.this.verifyCounting = true;
                if (activityRef.get() == null) return;
                bindingRef.get().bindcardSendVerify.setEnabled(false);
                // Whole seconds left, using integer division: 59500 ms shows as 59 s.
                bindingRef.get().bindcardSendVerify.setText(millisUntilFinished / 1000 + " s");
            } catch (Exception e) {
                // A failure while updating the button is only logged, and the countdown keeps
                // running.
                e.printStackTrace();
            }
        }
    }
}
