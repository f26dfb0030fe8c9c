/*
 * Changes the settlement bank card. onCreate shows the owner's name and sets up a card-number
 * field that groups digits in fours as the user types. On confirm, the name and number are checked
 * and the number is sent to the server with the spaces removed. On success, a confirmation overlay
 * shows for one second, then the activity returns result code 166 with the server's response and
 * finishes. On failure, the server's error message appears in an alert.
 */
package com.peltero.cp.shop.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.base.bean.AuthUserInfo;
import com.peltero.cp.base.bean.ShopVip;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.databinding.ActivityChangeSettleCardBinding;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.StringUtil;

/**
 * 更换结算卡
 */
@Route(path = "/shop/MTChangeSettleCardVC")
public class ChangeSettleCardActivity extends BaseAbActivity implements View.OnClickListener {

    private ActivityChangeSettleCardBinding binding;
    /**
     * The raw "from_shop_certify_info" extra; it only changes which component the result intent
     * names.
     */
    private String source;
    /**
     * The last text this activity wrote into the card field, used to spot its own setText calls.
     */
    private String lastFormattedCard;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, AppResources.layout.activity_change_settle_card);
        setHeadTitle("更换结算卡");
        source = getIntent().getStringExtra("from_shop_certify_info");
        setupBankCardInput();
        loadUserName();
    }

    /**
     * 初始化银行卡输入框
     */
    private void setupBankCardInput() {

        binding.changeSettleCardBankCard.setFocusable(true);
        binding.changeSettleCardBankCard.setFocusableInTouchMode(true);
        // Focuses the card field when the screen opens.
        binding.changeSettleCardBankCard.requestFocus();
        binding.btnChangeSettleCardConfirm.setOnClickListener(this);
        binding.changeSettleCardBankCard.addTextChangedListener(new TextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Formatting errors are caught so a bad cursor position cannot crash typing.
                    formatBankCard(s, start, before);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void afterTextChanged(Editable s) {

            }
        });
    }

    private void formatBankCard(CharSequence s, int start, int before) {

        // setText below fires this watcher again. Because that text equals lastFormattedCard, the
        // second pass does nothing, which stops an endless loop.
        if (!s.toString().equals(lastFormattedCard)) {
            // Removes the spaces the user sees so that grouping starts again from the bare digits.
            char[] charArray = s.toString().replaceAll(" ", "").toCharArray();
            if (charArray != null && charArray.length > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int j = 0; j < charArray.length; j++) {
                    // Puts a space before the 5th, 9th, 13th and 17th characters, so "12345678"
                    // becomes "1234 5678". Characters after the 20th get no further spaces.
                    if (j == 4 || j == 8 || j == 12 || j == 16) {
                        stringBuilder.append(" ");
                    }
                    stringBuilder.append(charArray[j]);
                }
                lastFormattedCard = stringBuilder.toString();
                binding.changeSettleCardBankCard.setText(lastFormattedCard);
                // A positive before means characters were removed, so the cursor stays at the edit
                // point instead of jumping to the end.
                if (before > 0) {
                    int length = stringBuilder.length();
                    // These lengths mean the text ends with a complete group: 4, 9, 14 or 19
                    // characters.
                    if (length == 4 || length == 9 || length == 14 || length == 19) {
                        // Example: deleting the "5" from "1234 5" leaves "1234" with length 4 and
                        // start 5. start is past the end, so the cursor goes to index 4, the end
                        // of the text.
                        if (start == length + 1) {
                            int index = start - 1;
                            if (index < 0) {
                                index = 0;
                            }
                            binding.changeSettleCardBankCard.setSelection(index);
                        } else {
                            binding.changeSettleCardBankCard.setSelection(start);
                        }
                    } else {
                        binding.changeSettleCardBankCard.setSelection(start);
                    }
                } else {
                    // After typing, the cursor moves to the end of the reformatted text.
                    binding.changeSettleCardBankCard.setSelection(stringBuilder.length());
                }
            }
        }
    }

    /**
     * 加载用户名称
     */
    private void loadUserName() {

        // The name comes from the signed-in user's name first, then the merchant name in the
        // stored shop-VIP JSON, otherwise it stays empty.
        String realName = "";
        try {
            AuthUserInfo authUserInfo = (UserInstance.get().getAuthUserInfo());
            if (authUserInfo != null && !StringUtil.isEmpty(authUserInfo.getUserName())) {
                realName = authUserInfo.getUserName();
            } else {
                ShopVip shopVip = JsonConverter.fromJson(UserInstance.get().getShopVip(), ShopVip.class);
                if (shopVip != null && !StringUtil.isEmpty(shopVip.getMerchantName())) {
                    realName = shopVip.getMerchantName();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // When both sources are empty, the label is blank and the confirm check below refuses
        // every attempt.
        binding.activityChangeSettleCardName.setText(realName);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == AppResources.id.btn_change_settle_card_confirm) {
            // Checks the displayed name, which loadUserName filled in.
            if (StringUtil.isEmpty(binding.activityChangeSettleCardName.getText().toString())) {
                showToast("姓名不能为空");
                return;
            }
            // Removes the grouping spaces so only the bare number is sent.
            String cardNo = binding.changeSettleCardBankCard.getText().toString().replace(" ", "");
            if (StringUtil.isEmpty(cardNo)) {
                showToast("请输入银行卡号");
                return;
            }
            HttpUtil.send(ApiUtil.changeSettleCard(cardNo), new YListener() {
                @Override public void postExecute(String request, final String response) {
                    // Clears the loading view that preExecute showed.
                    closeLoading();
                    // Shows the overlay and the success view together for the delay below.
                    binding.changeSettleCardView.setVisibility(View.VISIBLE);
                    binding.changeSettleCardSuccess.setVisibility(View.VISIBLE);
                    // Waits 1000 ms so the success state stays visible before the screen closes.
                    getWindow().getDecorView().postDelayed(new Runnable() {
                        @Override public void run() {
                            Intent intent;
                            // Both branches put the same extra and result code 166; they differ
                            // only in whether the intent names ShopCertifyInfoActivity.
                            if (source != null && "from_shop_certify_info".equalsIgnoreCase(source)) {
                                intent = new Intent(ChangeSettleCardActivity.this, ShopCertifyInfoActivity.class);
                                intent.putExtra("changeSettleCardResult", response);
                                setResult(166, intent);
                            } else {
                                intent = new Intent();
                                intent.putExtra("changeSettleCardResult", response);
                                setResult(166, intent);
                            }
                            finish();
                        }
                    }, 1000);
                }

                @Override public void postExecuteFail(String request, Pair<String, String> pair) {
                    closeLoading();
                    // Shows the server's message from the pair's second value; the alert's button
                    // only dismisses it and the screen stays open.
                    showAlert(pair.second, true, new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            dialog.dismiss();
                        }
                    });
                }

                @Override public void preExecute(String what) {
                    // Runs before the request so the loading view covers the wait.
                    showLoading(false, "");
                }
            });
        } else if (v.getId() == AppResources.id.change_settle_card_view) {

        }
    }
}
