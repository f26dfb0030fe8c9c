/*
 * Runs a payment-collection screen for one pay company and writes to a bound layout held through
 * weak references. Construction sends a front check. Its reply sets the minimum amount, single
 * limit, fee rate and sales ways, and its failure code can route the user to verification or card
 * binding. Each amount confirmed on the custom keyboard is rounded to two decimals, validated and
 * priced by a fee request. Submitting validates again, gets a location result and creates a trade;
 * the reply opens an encrypted web cashier for cash flat-account trades or leads to a WeChat
 * mini-program share for online ones.
 */
package com.peltero.cp.collect.presenter;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BaseDialog;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.R;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.AuthUserInfo;
import com.peltero.cp.base.bean.MerchantInfo;
import com.peltero.cp.base.bean.MyGood;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.base.bean.WebAddress;
import com.peltero.cp.collect.model.BindcardAuthBean;
import com.peltero.cp.collect.model.CalculateBathBean;
import com.peltero.cp.collect.model.ChanpayCollectOrder;
import com.peltero.cp.collect.model.CollectFront;
import com.peltero.cp.collect.model.CollectOrder;
import com.peltero.cp.collect.model.ShopInfo;
import com.peltero.cp.collect.ui.AmountKeyboard;
import com.peltero.cp.collect.ui.CollectJFTActivity;
import com.peltero.cp.databinding.ActivityCollectJftBinding;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.BrandUtils;
import com.peltero.cp.utils.CasherEncrypt;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.NetUtil;
import com.peltero.cp.utils.ShareUtils;
import com.peltero.cp.utils.StringUtil;
import com.peltero.cp.utils.YLocationManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Also acts as the text watcher of the amount field and as the listener the AmountKeyboard reports
 * confirmed amounts to, so both input paths end in this class; network replies come back through
 * onSuccess, onFail and onPreExectue keyed by request path.
 */
public class CollectNewPresenter extends BasePresenter implements TextWatcher,
        AmountKeyboard.OnAmountInputListener {

    /**
     * Weak references keep the presenter from holding the activity and its binding alive; every
     * use dereferences them with get() at the moment of use.
     */
    private WeakReference<CollectJFTActivity> activityRef;
    private WeakReference<ActivityCollectJftBinding> bindingRef;

    /**
     * payCompany is stored before setupListeners runs because the front-check request sent there
     * carries it, and the keyboard and text watcher are attached before any network reply can
     * touch the views.
     */
    public CollectNewPresenter(
            CollectJFTActivity collectJFTActivity,
            ActivityCollectJftBinding binding, String payCompany
    ) {
        super(collectJFTActivity);
        LogUtil.i("CollectNewPresenter new ");
        this.payCompany=payCompany;
        bindingRef = new WeakReference<>(binding);
        activityRef = new WeakReference<>(collectJFTActivity);
        // The custom keyboard is bound to the amount field and reports each confirmed value back
        // through onAmountInput.
        amountInput = new AmountKeyboard(
                collectJFTActivity, bindingRef.get().collectJftInputAmount, this
        );
        bindingRef.get().collectJftInputAmount.setFocusable(true);
        bindingRef.get().collectJftInputAmount.setFocusableInTouchMode(true);
        bindingRef.get().collectJftInputAmount.requestFocus();
        // With this watcher attached, every edit runs onTextChanged, which clears input beginning
        // with a dot and opens the keyboard.
        bindingRef.get().collectJftInputAmount.addTextChangedListener(this);
        // Sends the front check and attaches the click listeners; registerResultReceiver then lets
        // a "broad_cast_collect_new" broadcast close the screen, and the registration is released
        // only by unregisterResultReceiver.
        setupListeners();
        registerResultReceiver();
    }

    /**
     * Front-check reply; it stays null until the front check succeeds, which onResumeCheck and
     * onNewIntentCheck use to tell whether the check has passed.
     */
    private CollectFront collectFront;
    /**
     * Passed in by the activity and sent with the front-check, fee and trade requests.
     */
    private String payCompany;
    /**
     * Upper bound per trade as a decimal string taken from the chosen sales way; the default "0"
     * makes every positive amount exceed it until a sales way has been read.
     */
    private String singleLimit = "0";
    /**
     * Lowest accepted amount from the front check; while it is null the BigDecimal construction in
     * validateAmount throws and validation fails through its catch.
     */
    private String minimumAmount;
    /**
     * Current amount as a string: "0" after empty input, otherwise the keyboard value formatted to
     * two decimals, e.g. "12.50".
     */
    private String amount = "0";
    /**
     * Order parsed from an online createtrade reply; shareMiniProgram shares nothing while it is
     * null.
     */
    private CollectOrder collectOrder;
    /**
     * Replaced as a whole by each goods-picker result; submitTrade sends only the id and count of
     * each entry.
     */
    private List<MyGood.GoodsInfo> selectedGoods;// 已选择的商品列表

    /**
     * Summed purchase cost of the selected goods; validateAmount shows the attention view when the
     * amount is below it.
     */
    private BigDecimal productCost = new BigDecimal(0);
    // 定位信息
    private static String[] locationInfo = null;

    // 已选商品的JSON
    String goodsJson = "";
    // 交易方式：FLAT_ACCOUNT 现金收款平账 / ONLINE 分享至微信收款
    private String tradeType = "";
    // 下单的支付方式
    private String payType = "";
    /**
     * Error code of a failed front check, kept so onResumeCheck can show the same dialog again;
     * onNewIntentCheck clears it before retrying.
     */
    private String frontCheckCode;
    /**
     * Last fee-calculation reply, read by refreshFeeDisplay.
     */
    private CalculateBathBean feeResult;
    /**
     * Amount minus the fee, formatted to two decimals by refreshFeeDisplay.
     */
    private String arrivalAmount;
    /**
     * Fee percentage of the chosen sales way, shown as e.g. "0.6%" in the fee text.
     */
    private String feeRate;

    /**
     * Products from the front check; only the "QUICK_PAY" entry is read, as a list of maps whose
     * keys include salesWay, singleLimit, frontProductMsg and feeRate.
     */
    private Map<String, Object> productInfoMap;
    private List<Map<String, Object>> tradeTypeList;

    private BaseDialog cashFlatDialog;  // 现金收款平账说明弹窗
    /**
     * Created once on first use and then reshown, so its click handlers are attached only once.
     */
    private Dialog tradeTypeDialog;

    /**
     * Default arrival text, replaced by the frontProductMsg of the chosen sales way.
     */
    private String quickPayMessage = "15分钟之内到账，0点-24点可用";
    /**
     * Bound to the amount field in the constructor; onTextChanged opens it when it is hidden.
     */
    private AmountKeyboard amountInput;

    /**
     * 微信Api
     */
    private IWXAPI wxApi;

    /**
     * 金额保留两位小数
     */
    private String formatAmount(double amount) {
        // Rounds to two decimals with String.format, e.g. 12.5 gives "12.50" and 8 gives "8.00".
        return String.format("%.2f", Double.valueOf(amount));
    }

    /**
     * 更新提示文字显示
     */
    private void updateHintVisibility(CharSequence inputText) {
        // Null or empty text shows the hint, and any other text hides it.
        if (inputText == null || StringUtil.isEmpty(inputText.toString())) {
            bindingRef.get().collectJftInputHint.setVisibility(View.VISIBLE);
        } else {
            bindingRef.get().collectJftInputHint.setVisibility(View.GONE);
        }
    }

    /**
     * checkCode 失败统一处理
     */
    private void handleCollectError(String code, String message) {
        // TR15000 asks the user to submit personal details: the positive button opens the
        // verification explanation page, and both buttons finish the presenter.
        if ("TR15000".equals(code)) {
            dialogConfirm2("使用本服务，需要您提交个人信息完成业务开通", false, new OnDialogClickListener2() {

                @Override
                public String getNegative() {
                    return "暂不开通";
                }

                @Override
                public String getPositive() {
                    return "去开通";
                }

                @Override
                public void onNegativeClick() {
                    CollectNewPresenter.this.finish();
                }

                @Override
                public void onPositiveClick() {
                    navigation("/certify/MTCertifyExplainVC");
                    CollectNewPresenter.this.finish();

                }
            });
        } else if ("TR15001".equals(code)) {
            // TR15001 asks for a payment card to be bound; only the negative button finishes,
            // while the positive one opens card binding and raises UserInstance.gotoWithDraw,
            // which onResumeCheck reads when the user comes back.
            dialogConfirm2("使用收款功能需要您先绑定支付银行卡", false, new OnDialogClickListener2() {
                @Override
                public String getNegative() {
                    return "返回首页";
                }

                @Override
                public String getPositive() {
                    return "去绑卡";
                }

                @Override
                public void onNegativeClick() {
                    CollectNewPresenter.this.finish();
                }

                @Override
                public void onPositiveClick() {
                    navigation("/collect/BindCardStepOneVC");
                    // The screen stays open here, so on return onResumeCheck can show this dialog
                    // again if the front check still has not passed.
                    UserInstance.gotoWithDraw = true;
                }
            });
        } else {
            // Any other code shows the server message in an alert whose OK button finishes the
            // presenter.
            showAlert(message);
        }
    }

    /**
     * 检查定位权限
     */
    private boolean checkLocationPermission(String permission, int requestCode) {
        // Returns true at once when the permission is already granted; otherwise it starts a
        // system request with the given code and returns false, and the user's answer comes later
        // through the permission-result path that handlePermissionResult is written for.
        boolean hasPermission;
        if (ContextCompat
                .checkSelfPermission(activityRef.get(), permission)
                == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true;
        } else {
            ActivityCompat.requestPermissions(activityRef.get(),
                    new String[]{permission}, requestCode);
            hasPermission = false;
        }
        return hasPermission;
    }

    /**
     * 设置金额输入框提示文字
     */
    private void setHintText(String text) {
        bindingRef.get().collectJftInputHint.setText(text);
    }

    /**
     * 根据权限标志显示不同的权限提示弹窗
     */
    private void showLocationPermissionDialog(String permissionFlag) {
        // Shows a dialog with a custom layout whose single button either asks for the permission
        // again or opens settings, chosen by permissionFlag.
        AlertDialog.Builder builder = new AlertDialog.Builder(activityRef.get());
        View widgetView = LayoutInflater.from(activityRef.get())
                .inflate(AppResources.layout.widget_locaton_permission, null);
        TextView collectLocationPermissionDialogOk = (TextView) widgetView
                .findViewById(AppResources.id.collect_location_permission_dialog_ok);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        VdsAgent.showDialog(dialog);
        // The content view is set on the window after show(), replacing the builder's default
        // content with the inflated layout.
        dialog.getWindow().setContentView(widgetView);

        collectLocationPermissionDialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dialog.dismiss();
                try {
                    // "0" means the user denied but may be asked again, so the permission is
                    // requested again, and a location result is started if it turns out to be
                    // granted already; any other flag opens the app settings page.
                    if ("0".equalsIgnoreCase(permissionFlag)) {
                        if (checkLocationPermission(
                                Manifest.permission.ACCESS_COARSE_LOCATION, 10111)) {
                            LogUtil.i("onRequestPermissionsResult  上次已成功允许");
                            YLocationManager.startLocation(activityRef.get(), new YLocationManager.LocationListener() {
                                @Override
                                public void onLocation(String json, String[] ds) {
                                    locationInfo = ds;
                                }
                            });
                        }
                    } else {
                        BrandUtils.gotAPPSettingPage(activityRef.get());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 显示错误提示并返回
     */
    private void showAlert(String msg) {
        // The alert cannot be dismissed by touching outside; its positive button finishes the
        // presenter and its negative button does nothing.
        dialogAlertCallback(msg, false, new OnDialogClickListener() {
            @Override
            public void onPositiveClick() {
                CollectNewPresenter.this.finish();
            }

            @Override
            public void onNegativeClick() {
            }
        });
    }

    /**
     * 切换交易方式
     */
    private void selectTradeType(String salesWay) {
        // Looks up the sales way case-insensitively and copies its limit, message and fee rate;
        // when none matches, the previous values stay.
        for (int i = 0; i < tradeTypeList.size(); ++i) {
            // Appending "" turns the map value into a string, so a missing salesWay compares as
            // "null".
            if (salesWay.equalsIgnoreCase(tradeTypeList.get(i).get("salesWay") + "")) {
                singleLimit = (String) tradeTypeList.get(i).get("singleLimit");
                quickPayMessage = (String) tradeTypeList.get(i).get("frontProductMsg");
                feeRate = (String) tradeTypeList.get(i).get("feeRate");
                bindingRef.get().collectJftLayoutQuickPayFeeDescription.setText(quickPayMessage);
                break;
            }
        }
        // Runs whether or not a match was found, so the hint reflects the current singleLimit.
        showSingleLimit();
        // Only the literal "0" that onAmountInput stores for empty input matches here; a formatted
        // amount such as "0.00" does not.
        if ("0".equals(amount)) {
            showZeroAmountFee();
        }
    }

    /**
     * 注册结果广播
     */
    private void registerResultReceiver() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broad_cast_collect_new");
        activityRef.get().registerReceiver(resultReceiver, intentFilter);
    }

    /**
     * 提交收款订单
     */
    private void submitTrade() {
        // Copies each selected item into a new GoodsInfo with only id and count set and builds the
        // JSON from those copies; when no goods are selected, goodsJson keeps its previous value.
        if (selectedGoods != null && !selectedGoods.isEmpty()) {
            List<MyGood.GoodsInfo> goodsInfos = new ArrayList<>();
            for (MyGood.GoodsInfo goodsInfo : selectedGoods) {
                MyGood.GoodsInfo info = new MyGood.GoodsInfo();
                info.setGoodsId(goodsInfo.getGoodsId());
                info.setGoodsNum(goodsInfo.getGoodsNum());
                goodsInfos.add(info);
            }
            goodsJson = JsonConverter.toJson(goodsInfos);
        }
        // Closes the loading shown by the submit click before the request goes out.
        closeLoading();
        // Creates the trade for the "QUICK_PAY" product with the current amount, tradeType,
        // payType and the stored location; onSuccess handles the reply under the createtrade path.
        send(ApiUtil.createChanPayTrade(activityRef.get(), amount, tradeType,
                "QUICK_PAY", goodsJson, "", payType, locationInfo,payCompany));
    }

    /**
     * 刷新费用显示
     */
    private void refreshFeeDisplay() {
        // Runs after a fee reply. validateAmount both gates the update and may show a toast, and
        // any exception from parsing or substring is caught and printed.
        try {
            if (feeResult != null && validateAmount()) {
                double totalFee = 0;
                // Each entry rewrites the fee text, so the last entry in the list decides what is
                // shown; totalFee is likewise overwritten and ends as the last entry's value.
                for (CalculateBathBean.CalFeeInfoListBean calFeeInfoListBean : feeResult.getCalFeeInfoList()) {
                    if (!TextUtils.isEmpty(calFeeInfoListBean.getRebateAmount())
                            && StringUtil.compareWithZero(calFeeInfoListBean.getRebateAmount())) {
                        // The display fee loses its first and last characters, e.g. "(¥0.60)"
                        // becomes "¥0.60". When the rebate amount is non-empty and passes
                        // StringUtil.compareWithZero, the display rebate amount is appended and
                        // kept in rebateAmountText.
                        bindingRef.get().collectJftFeeTv.setText(
                                calFeeInfoListBean.getDisplayFee().substring(1, calFeeInfoListBean.getDisplayFee().length() - 1) + calFeeInfoListBean.getDisplayRebateAmount());
                        rebateAmountText = calFeeInfoListBean.getDisplayRebateAmount();
                    } else {
                        bindingRef.get().collectJftFeeTv.setText(calFeeInfoListBean.getDisplayFee().
                                substring(1, calFeeInfoListBean.getDisplayFee().length() - 1));
                    }
                    totalFee = calFeeInfoListBean.getTotalFee();
                }
                // Arrival is amount minus the total fee, e.g. amount "100.00" with a total fee of
                // 0.6 gives "99.40".
                arrivalAmount = formatAmount(new BigDecimal(Double.parseDouble(amount)).
                        subtract(new BigDecimal(totalFee)).doubleValue());
                if (arrivalAmount != null) {
                    // A zero or negative arrival shows ¥0.00, warns that the amount is below the
                    // fee, and puts back the rate-based fee text.
                    if (new BigDecimal(arrivalAmount).doubleValue() <= 0) {
                        bindingRef.get().collectJftAmountTv.setText(Html.fromHtml("<font color='#333333'>到账金额：</font>" +
                                "<font color='#FF8C2B'>¥0.00</font>"));
                        showToast("收款金额小于收款手续费，请修改收款金额重新发起收款");
                        // With a positive fixed fee, e.g. feeRate "0.6" and quick-pay fee "2", the
                        // text is "手续费：0.6% + 2元"; otherwise only the percentage is shown.
                        if (!StringUtil.isEmpty(collectFront.getQuickPayFee()) &&
                                Double.valueOf(collectFront.getQuickPayFee()) > 0) {
                            bindingRef.get().collectJftFeeTv.
                                    setText("手续费：" + feeRate + "% + " + collectFront.getQuickPayFee() + "元");
                        } else {
                            bindingRef.get().collectJftFeeTv.setText("手续费：" + feeRate + "%");
                        }
                    } else {
                        bindingRef.get().collectJftAmountTv.setText(Html.fromHtml("<font color='#333333'>到账金额：</font>" +
                                "<font color='#FF8C2B'>¥</font><font color='#FF8C2B'>"
                                + BizUtil.disposeDouAmount(arrivalAmount) + "</font>"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示单笔限额
     */
    private void showSingleLimit() {
        // The hint reads "单笔限额" followed by singleLimit as received, e.g. "单笔限额50000".
        setHintText("单笔限额" + singleLimit);
    }

    /**
     * 调用计算手续费接口
     */
    private void calculateFee() {
        try {
            // The fee request lists one product, "QUICK_PAY", as a JSON array, together with
            // amount, payType and payCompany; its reply comes back under the queryOrderFee path in
            // onSuccess.
            JSONArray tradeArray = new JSONArray();
            tradeArray.put("QUICK_PAY");
            send(ApiUtil.calculateFeeJFT(tradeArray.toString(),
                    amount, payType,payCompany));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示0金额的手续费信息
     *
     */
    private void showZeroAmountFee() {
        // Used when no valid amount is set: it shows the rate-based fee text and a zero arrival
        // and hides the attention view. If collectFront is still null, the exception is caught and
        // printed.
        try {

            if (!StringUtil.isEmpty(collectFront.getQuickPayFee()) &&
                    Double.valueOf(collectFront.getQuickPayFee()) > 0) {
                bindingRef.get().collectJftFeeTv.setText("手续费：" + feeRate + "% + " + collectFront.getQuickPayFee() + "元");

            } else {
                bindingRef.get().collectJftFeeTv.setText("手续费：" + feeRate + "%");
            }
            bindingRef.get().collectJftAmountTv.setText(Html.fromHtml("<font color='#333333'>到账金额：</font>" +
                    "<font color='#FF8C2B'>¥0.00</font>"));
            bindingRef.get().collectJftAttention.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查金额是否合法
     *
     */
    private boolean validateAmount() {
        // Returns true only when amount is a positive number within minimumAmount and singleLimit
        // inclusive; each rule it breaks shows its own toast, while a parsing error returns false
        // without a toast.
        boolean isValid = false;
        try {
            if (StringUtil.isEmpty(amount) || Double.parseDouble(amount) <= 0) {
                showToast("请输入收款金额");
            } else {
                BigDecimal inputAmount = new BigDecimal(amount);
                BigDecimal minAmount = new BigDecimal(minimumAmount);

                // With minimum "10" and limit "50000", "9.99" is too low, "50000.00" passes
                // because compareTo ignores scale, and "50000.01" is too high.
                if (inputAmount.compareTo(minAmount) < 0) {
                    showToast("低于最低限额" + minimumAmount + "，请重新输入");
                } else if (inputAmount.compareTo(new BigDecimal(singleLimit)) > 0) {
                    showToast("已超过最高限额，请重新输入");
                } else {
                    // Passing amounts still toggle the attention view: against a goods cost of
                    // 37.50, "30.00" shows it and "40.00" hides it.
                    if (inputAmount.compareTo(productCost) < 0) {
                        bindingRef.get().collectJftAttention.setVisibility(View.VISIBLE);
                    } else {
                        bindingRef.get().collectJftAttention.setVisibility(View.GONE);
                    }
                    isValid = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isValid;
    }

    /**
     * 显示交易方式选择弹窗
     */
    private void showTradeTypeDialog() {
        // The dialog and its three listeners are built once; later calls only show it again.
        if (tradeTypeDialog == null) {
            View dialogContent = View.inflate(activityRef.get(), AppResources.layout.collect_chan_pay_choose_trade_type, null);
            // Type 1 makes createBottomDialog dock the dialog full width at the bottom of the
            // screen.
            tradeTypeDialog = createBottomDialog(activityRef.get(), dialogContent, 1);
            dialogContent.findViewById(AppResources.id.chanpay_trade_type_cash)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            // selectTradeType runs before tradeType is assigned; it reads only its
                            // argument and amount, so this order does not change its result.
                            selectTradeType("FLAT_ACCOUNT");
                            bindingRef.get().collectJftTradeType.setText("现金收款平账");
                            tradeType = "FLAT_ACCOUNT";
                            tradeTypeDialog.dismiss();
                        }
                    });
            dialogContent.findViewById(AppResources.id.chanpay_trade_type_online)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            selectTradeType("ONLINE");
                            bindingRef.get().collectJftTradeType.setText("分享至微信收款");
                            tradeType = "ONLINE";
                            tradeTypeDialog.dismiss();
                        }
                    });
            // The help icon next to the cash option opens the explanation dialog without closing
            // this one.
            dialogContent.findViewById(AppResources.id.chanpay_trade_type_cash_wen)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            showCashFlatDialog();
                        }
                    });
            tradeTypeDialog.show();
            VdsAgent.showDialog(tradeTypeDialog);
        } else {
            tradeTypeDialog.show();
            VdsAgent.showDialog(tradeTypeDialog);
        }
    }

    /**
     * 显示现金收款平账说明弹窗
     */
    private void showCashFlatDialog() {
        // Built once and reused; since touches outside do not cancel it, the OK button is its way
        // out.
        if (cashFlatDialog == null) {
            cashFlatDialog = new BaseDialog(activityRef.get());
            cashFlatDialog.setTitleText("现金收款平账");
            cashFlatDialog.setContentText("　　为了方便您统一使用APP进行订单对账，当用户通过现金等线下付款方式向您付款后，您可以通过此功能支付一笔同等金额完成平账。");
            cashFlatDialog.setCanceledOnTouchOutside(false);
            //OK按钮事件
            cashFlatDialog.setOnOKClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    cashFlatDialog.dismiss();
                }
            });
        }
        cashFlatDialog.show();
        // GrowingIO 埋点：按弹窗的实际类型上报显示事件
        boolean tracked = false;
        // Each check asks the GrowingIO agent whether BaseDialog.show() counts as the given
        // framework type, and the tracked flag lets at most one matching show event be reported.
        if (VdsAgent.isRightClass("com/peltero/cp/base/BaseDialog", "show", "()V", "android/app/Dialog")) {
            VdsAgent.showDialog((Dialog) cashFlatDialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("com/peltero/cp/base/BaseDialog", "show", "()V",
                "android/app/TimePickerDialog")) {
            VdsAgent.showDialog((TimePickerDialog) (Object) cashFlatDialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("com/peltero/cp/base/BaseDialog", "show", "()V",
                "android/widget/PopupMenu")) {
            VdsAgent.showPopupMenu((PopupMenu) (Object) cashFlatDialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("com/peltero/cp/base/BaseDialog", "show", "()V",
                "android/widget/Toast")) {
            VdsAgent.showToast((Toast) (Object) cashFlatDialog);
        }
    }

    /**
     * Closes the presenter when the activity receives the "broad_cast_collect_new" broadcast
     * registered in the constructor; other actions are ignored.
     */
    BroadcastReceiver resultReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            switch (action) {
                case "broad_cast_collect_new":
                    finish();
                    break;
            }
        }

    };

    private String rebateAmountText = null;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        LogUtil.i("onTextChanged " + s);
        // Text beginning with "." is cleared and the hint shown; clearing runs this method again
        // with empty text, which takes the other branch.
        if (s.toString().startsWith(".")) {
            bindingRef.get().collectJftInputAmount.setText("");
            bindingRef.get().collectJftInputHint.setVisibility(View.VISIBLE);
        } else {
            // Any other change opens the custom keyboard if it is hidden and toggles the hint.
            if (!amountInput.isKeyboardShown()) {
                amountInput.showKeyboard();
            }
            updateHintVisibility(s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * onResume 时重新处理前置校验失败的结果
     */
    public void onResumeCheck() {
        LogUtil.i("collect onResume " + collectFront);
        // Acts only after the user left for card binding from the TR15001 dialog; if the front
        // check still has not succeeded, the stored code reopens its dialog with an empty message.
        if (UserInstance.gotoWithDraw) {
            if (null == collectFront
                    && !StringUtil.isEmpty(frontCheckCode)) {
                handleCollectError(frontCheckCode, "");
            }
        }

    }

    /**
     * 新的意图检查
     */
    public void onNewIntentCheck() {
        LogUtil.i("collect onNewIntent collcetFront " + collectFront);
        // With a loaded front check, a "bindCardBean" extra in the activity's intent replaces the
        // default pay card; without a front check, the check is reset and requested again.
        if (collectFront != null) {

            if (activityWeakReference.get() != null) {
                Intent intent = activityWeakReference.get().getIntent();
                if (intent != null) {
                    Bundle bundle = intent.getExtras();
                    if (bundle != null && bundle.getSerializable("bindCardBean") != null) {
                        // The card is replaced only when the bundle contains a "bindCardBean"
                        // entry.
                        BindcardAuthBean bindCardBean = (BindcardAuthBean) bundle
                                .getSerializable("bindCardBean");
                        LogUtil.i("bundle != null authBean is " + bindCardBean.getBankCode());
                        // Only the default pay card fields change; the settle card label on screen
                        // is left as it is.
                        collectFront.setDefaultPayCardID(bindCardBean.getBindId());
                        collectFront.setDefaultPayBankCardNo(bindCardBean.getBankCardNo());
                        collectFront.setDefaultPayBankCode(bindCardBean.getBankCode());
                        collectFront.setDefaultPayBankCardType(bindCardBean.getCardType());
                    }
                }
            }
        } else {
            // Clearing the code first keeps onResumeCheck from reopening an old error while the
            // new check runs; setupListeners also attaches every click listener again.
            frontCheckCode = "";
            setupListeners();
        }
    }

    public void unregisterResultReceiver() {
        try {
            // Unregistering a receiver that is not registered throws, and the catch absorbs it, so
            // a second call only prints a stack trace.
            activityRef.get().unregisterReceiver(resultReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the WX_APPID meta-data value from the application manifest and returns an empty string
     * when the package lookup fails.
     */
    public String getWxAppId() {
        ApplicationInfo appInfo = null;

        try {
            appInfo = activityRef.get()
                    .getPackageManager()
                    .getApplicationInfo(activityRef.get()
                            .getPackageName(), PackageManager.GET_META_DATA);
            return appInfo.metaData.getString("WX_APPID");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /*
     * 分享到小程序
     */
    private void shareMiniProgram() {
        // A new WeChat API object is created for each share, using the app id from the manifest.
        wxApi = WXAPIFactory.createWXAPI(activityRef.get(), getWxAppId());
        String authName = getPayerName();
        String shareMsg = authName + "正在向你收款";
        // The image link carries the user's invite code and parent merchant number as the i and p
        // query parameters.
        String params = "i=" + UserInstance.get().getUserInfo().getInviteCode()
                + "&p=" + UserInstance.get().getUserInfo().getParentMerchantNo();
        String imgUrl ="https://download.shop-app.example/h5-app/user/register/"+params;
        // The title names the payer and the order amount, e.g. "<name>正在向你收款，您需要支付100.00元", and
        // the path opens the order payment page with the request, parent merchant and unique order
        // numbers.
        if (null != collectOrder) {
            String title = shareMsg + "，您需要支付" + collectOrder.getOrderAmount() + "元";
            String path = "/pages/orderPayment/orderPayment?orderNo="
                    + collectOrder.getRequestNo()
                    + "&parentMerchantNo=" + collectOrder.getParentMerchantNo()
                    + "&uniqueOrderNo=" + collectOrder.getUniqueOrderNo();

            ShareUtils.shareMiniProgrem(wxApi, activityRef.get(), imgUrl, title, "",
                    "", path);
        }

    }

    /*
     * 查询商户信息获取商户名   获得legalname
     */
    private void queryShopInfoAndShare() {
        // Shares at once when the cached shop info has a shop name; otherwise it requests shop
        // info, and that reply in onSuccess carries on to the share.
        String shopInfo = UserInstance.get().getShopInfo();
        if (StringUtil.isEmpty(shopInfo)) {
            send(ApiUtil.queryShopInfo());
        } else {
            ShopInfo shop_info = JsonConverter.fromJson(shopInfo, ShopInfo.class);
            String shopName = shop_info.getShopName();
            if (StringUtil.isEmpty(shopName)) {
                send(ApiUtil.queryShopInfo());
            } else {
                shareMiniProgram();
            }
        }
    }

    /**
     * Picks the payer name in this order: the shop name from cached shop info, then the
     * authenticated user name, and otherwise an empty string.
     */
    private String getPayerName() {
        String shopInfo = UserInstance.get().getShopInfo();
        LogUtil.e("ShopInfo" + shopInfo);
        LogUtil.e("AuthUserInfo" + JsonConverter.toJson(UserInstance.get().getAuthUserInfo()));

        if (StringUtil.isEmpty(shopInfo)) {
            AuthUserInfo authUserInfo = UserInstance.get().getAuthUserInfo();
            if (null != authUserInfo && !StringUtil.isEmpty(authUserInfo.getUserName())) {
                return authUserInfo.getUserName();
            }
        } else {
            ShopInfo shop_info = JsonConverter.fromJson(shopInfo, ShopInfo.class);
            String shopName = shop_info.getShopName();
            if (StringUtil.isEmpty(shopName)) {
                AuthUserInfo authUserInfo = UserInstance.get().getAuthUserInfo();
                if (null != authUserInfo && !StringUtil.isEmpty(authUserInfo.getUserName())) {
                    return authUserInfo.getUserName();
                }
            } else {
                return shopName;
            }
        }
        return "";
    }

    /**
     * Builds a dialog with a transparent background that closes on outside touch; its width
     * follows the screen width in pixels.
     */
    public Dialog createBottomDialog(Context context, View view, int type) {
        Dialog dialog = new Dialog(context, AppResources.style.BottomShowDialog);
        // -1 is MATCH_PARENT for both dimensions of the content view.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
        dialog.setContentView(view, layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // type 为 1 时从底部弹出，否则居中显示
        if (type == 1) {
            window.setGravity(Gravity.BOTTOM);
            window.getAttributes().width = context.getResources().getDisplayMetrics().widthPixels;
            window.getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            window.setGravity(Gravity.CENTER);
            // Integer arithmetic: a 1080 px screen gives 1080 * 9 / 10 = 972 px here, against the
            // full 1080 px for the bottom style.
            window.getAttributes().width = context.getResources().getDisplayMetrics().widthPixels * 9 / 10;
            window.getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        return dialog;
    }


    // 请求前置校验并设置监听
    public void setupListeners() {
        // Without network only an alert is shown, and it finishes the presenter on OK; the click
        // listeners below are attached in both cases.
        if (!NetUtil.isNetworkAvailable(activityWeakReference.get())) {
            showAlert(activityWeakReference.get().getResources().getString(AppResources.string.net_unavailable));
        } else {
            // The front-check reply is handled in onSuccess, or in onFail, under the
            // pay-company-front-check path.
            send(ApiUtil.collectFrontChanPay(payCompany));

        }
        bindingRef.get().collectJftProductPrice.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Opens the goods list with request code 163; handleActivityResult expects
                        // result code 164 with a "checkGoodsList" extra.
                        build("/mall/MTShippingListVC").navigation(
                                (Activity) activityRef.get(), 163);
                    }

                });

        bindingRef.get().collectJftChangeSettleCard.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Opens the settle-card change screen with request code 165;
                        // handleActivityResult reads result code 166 with a
                        // "changeSettleCardResult" extra.
                        ARouter.getInstance().build("/shop/MTChangeSettleCardVC").navigation(
                                (Activity) activityRef.get(), 165);
                    }

                });

        bindingRef.get().collectJftChooseTradeTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showTradeTypeDialog();
            }
        });

        // 提交收款
        bindingRef.get().collectPaySubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // 1.检查金额
                if (!validateAmount()) {
                    return;
                }

                // The limits are checked again on doubles after validateAmount, and the flow goes
                // on to location and submission only when both checks pass.
                try {
                    if (null != amount) {
                        BigDecimal inputAmount = new BigDecimal(amount);
                        BigDecimal minAmount = new BigDecimal(minimumAmount);
                        BigDecimal maxAmount = new BigDecimal(singleLimit);
                        if (Double.valueOf(inputAmount.doubleValue()) < Double.valueOf(minAmount.doubleValue())) {
                            showToast("低于最低限额" + minimumAmount + "，请重新输入");
                            return;
                        }
                        if (Double.valueOf(inputAmount.doubleValue()) > Double.valueOf(maxAmount.doubleValue())) {
                            showToast("已超过最高限额，请重新输入");
                            return;
                        }
                    }

                    // The loading shown here is closed by submitTrade, or at once when the
                    // permission is not yet granted; in that case the user has to tap submit again
                    // after granting.
                    showLoading(false, "");
                    if (checkLocationPermission(
                            Manifest.permission.ACCESS_COARSE_LOCATION, 10111)) {
                        LogUtil.i("onRequestPermissionsResult  上次已成功允许");
                        // locationInfo is static, so a result stored by any instance lets
                        // submission go ahead without locating again; otherwise the trade is sent
                        // from the location callback.
                        if (null == locationInfo) {
                            YLocationManager.startLocation(activityRef.get(), new YLocationManager.LocationListener() {
                                @Override
                                public void onLocation(String json, String[] ds) {
                                    locationInfo = ds;
                                    submitTrade();
                                }
                            });
                        } else {
                            submitTrade();
                        }
                    } else {
                        closeLoading();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Unchecking is undone at once, so the box stays checked; any change sets payType to
        // "QUICK_PAY_STANDARD", and payType stays "" until the box is touched.
        bindingRef.get().collectJftQuickCheckBox
                .setOnCheckedChangeListener(
                        new CompoundButton.OnCheckedChangeListener() {

                            @Override
                            @Instrumented
                            public void onCheckedChanged(
                                    CompoundButton buttonView,
                                    boolean isChecked) {
                                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                                bindingRef.get().collectJftQuickCheckBox.setChecked(true);
                                payType = "QUICK_PAY_STANDARD";
                                showToast("此支付渠道仅支持快速到账");
                            }
                        });
    }


    /**
     * Handles two results, goods selection (request 163, result 164) and settle card change
     * (request 165, result 166); other pairs are ignored.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 163 && resultCode == 164) {
            selectedGoods = (List<MyGood.GoodsInfo>) data
                    .getSerializableExtra("checkGoodsList");
            // The cost is rebuilt from zero on each goods result.
            productCost = BigDecimal.ZERO;
            if (!selectedGoods.isEmpty()) {
                for (MyGood.GoodsInfo goodsInfo : selectedGoods) {
                    BigDecimal price = new BigDecimal(goodsInfo.getPurchasePrice());
                    BigDecimal num = new BigDecimal(goodsInfo.getGoodsNum());
                    // Each line cost is price times count scaled to two decimals, e.g. "12.5" × 3
                    // = 37.50; setScale(2) without a rounding mode throws ArithmeticException if
                    // the product has more than two decimals.
                    BigDecimal mul = price.multiply(num).setScale(2);
                    productCost = productCost.add(mul);
                }
                // Shows the entry count and total cost, e.g. "已选2件商品,总成本价¥37.50", where the count
                // is the number of list entries and not units; an empty list puts back "选择商品".
                bindingRef.get().collectJftProductPrice.setText(
                        Html.fromHtml("<font color='#9E9E9E'>已选</font>" + "<font color='#F4373E'>" + selectedGoods
                                .size() + "</font>" + "<font color='#9E9E9E'>件商品,总成本价</font>" + "<font color='#F4373E'>¥" + productCost + "</font>"));
            } else {
                bindingRef.get().collectJftProductPrice.setText("选择商品");
            }
        } else if (requestCode == 165 && data != null && resultCode == 166) {
            // The new card arrives as merchant JSON, and the label shows the bank name and the
            // account number formatted by BizUtil.disposeBankCard2.
            String result = data.getStringExtra("changeSettleCardResult");
            MerchantInfo settleCardInfo = JsonConverter.fromJson(result, MerchantInfo.class);
            if (null != settleCardInfo) {
                bindingRef.get().collectJftBank.setText("到账银行卡：" + settleCardInfo.getSettleBankName() +
                        BizUtil.disposeBankCard2(settleCardInfo.getSettleBankAccountNo()));
            }
        }
    }

    /**
     * Stops at the first denied permission and shows the explanation dialog. Flag "1" is used when
     * the system will not show a rationale, which leads to settings; flag "0" is used otherwise
     * and asks again.
     */
    public void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean isPermission = true;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activityRef.get(), permissions[i])) {
                    LogUtil.i("onRequestPermissionsResult  不在提示");
                    showLocationPermissionDialog("1");
                } else {
                    LogUtil.i("onRequestPermissionsResult  拒绝，但是没有勾选不在提示");
                    showLocationPermissionDialog("0");
                }
                isPermission = false;
                break;
            }
        }
        // When no result is a denial, including an empty result array, a location result is
        // started and stored in locationInfo; requestCode is not checked.
        if (isPermission) {
            LogUtil.i("onRequestPermissionsResult  用户成功允许");
            YLocationManager.startLocation(activityRef.get(), new YLocationManager.LocationListener() {
                @Override
                public void onLocation(String json, String[] ds) {
                    locationInfo = ds;
                }
            });
        }
    }

    /**
     * Routes failures: code "99001023" forces a new login, a failed front check is stored and
     * handed to handleCollectError, and anything else shows the server message as a toast.
     */
    @Override
    protected void onFail(String action, Pair<String, String> stringStringPair) {
        if ("99001023".equals(stringStringPair.first)) {
            diaAndForceToLogin(activityWeakReference.get().getResources().getString(R.string.user_token_invalid), false);
        } else if ("/rest/v1.0/mt-tradecenter/yop-front-check/pay-company-front-check".equals(action)) {
            // Keeping the code lets onResumeCheck replay the dialog after the user returns from
            // card binding.
            frontCheckCode = stringStringPair.first;
            handleCollectError(frontCheckCode, stringStringPair.second);
        } else {
            showToast(stringStringPair.second);
        }
    }


    /**
     * Trade queries skip the base pre-execute handling, and every other request goes through it.
     */
    @Override
    protected void onPreExectue(String action, boolean isForeground) {
        //query order请求不显示
        if ("/rest/v1.0/mt-tradecenter/yop-trade/querytrade".equalsIgnoreCase(action)) {
        } else {
            super.onPreExectue(action, isForeground);
        }
    }

    @Override
    protected void onSuccess(String action, String s) {
        // The base handling runs first, then the reply is routed by request path.
        super.onSuccess(action, s);
        switch (action) {
            case "/rest/v1.0/mt-tradecenter/yop-front-check/pay-company-front-check":
                showLoading(false, "");
                // A reply that parses to null shows an error alert that finishes the presenter.
                collectFront = JsonConverter.fromJson(s, CollectFront.class);

                if (collectFront != null) {
                    try {
                        // Starts locating as soon as the check passes when permission is already
                        // granted, so a result may be stored in locationInfo by submit time; if it
                        // is not granted, this call asks for it.
                        if (checkLocationPermission(
                                Manifest.permission.ACCESS_COARSE_LOCATION, 10111)) {
                            LogUtil.i("onRequestPermissionsResult  上次已成功允许");
                            YLocationManager.startLocation(activityRef.get(), new YLocationManager.LocationListener() {
                                @Override
                                public void onLocation(String json, String[] ds) {
                                    locationInfo = ds;
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    minimumAmount = collectFront.getMinimumAmount();
                    productInfoMap = collectFront.getProductInfoMap();
                    if (productInfoMap != null) {
                        // The "QUICK_PAY" entry is cast to a list of maps; with one entry the
                        // chooser arrow is hidden and its layout made non-clickable.
                        tradeTypeList = (List<Map<String, Object>>) productInfoMap.get("QUICK_PAY");
                        if (tradeTypeList != null) {
                            if (tradeTypeList.size() == 1) {
                                bindingRef.get().collectJftChooseTradeTypeMore.setVisibility(View.GONE);
                                bindingRef.get().collectJftChooseTradeTypeLayout.setClickable(false);
                            } else {
                                bindingRef.get().collectJftChooseTradeTypeMore.setVisibility(View.VISIBLE);
                                bindingRef.get().collectJftChooseTradeTypeLayout.setClickable(true);
                            }
                            // The FLAT_ACCOUNT sales way becomes the default and sets the limit,
                            // message, fee rate and tradeType; if the list has no such entry,
                            // those keep their previous values.
                            for (int i = 0; i < tradeTypeList.size(); ++i) {
                                if ("FLAT_ACCOUNT".equalsIgnoreCase(tradeTypeList.get(i).get("salesWay") + "")) {
                                    singleLimit = (String) tradeTypeList.get(i).get("singleLimit");
                                    quickPayMessage = (String) tradeTypeList.get(i).get("frontProductMsg");
                                    bindingRef.get().collectJftTradeType.setText("现金收款平账");
                                    bindingRef.get().collectJftLayoutQuickPayFeeDescription.setText(quickPayMessage);
                                    tradeType = "FLAT_ACCOUNT";
                                    feeRate = (String) tradeTypeList.get(i).get("feeRate");
                                    break;
                                }
                            }
                        }
                    }
                    // Shows the limit read above, or the default "0" when no FLAT_ACCOUNT entry
                    // was found.
                    showSingleLimit();


                    // A positive fixed quick-pay fee is shown next to the rate, e.g. "(手续费2元)" and
                    // "手续费：0.6% + 2元"; otherwise only the rate is shown.
                    if (!StringUtil.isEmpty(collectFront.getQuickPayFee()) &&
                            Double.valueOf(collectFront.getQuickPayFee()) > 0) {
                        bindingRef.get().collectJftLayoutQuickPayFeeTv.setText("(手续费" + collectFront.getQuickPayFee() + "元)");
                        bindingRef.get().collectJftFeeTv.setText("手续费：" + feeRate + "% + " + collectFront.getQuickPayFee() + "元");
                    } else {
                        bindingRef.get().collectJftLayoutQuickPayFeeTv.setText("");
                        bindingRef.get().collectJftFeeTv.setText("手续费：" + feeRate + "%");
                    }
                    // Shows the pay-company account number and the default settle bank with its
                    // card number formatted by BizUtil.disposeBankCard2.
                    bindingRef.get().collectJftAccount.setText("您的JFT支付账户：" + collectFront.getPayCompanyMerchantNo());
                    bindingRef.get().collectJftBank.setText("到账银行卡：" + collectFront.getDefaultSettleBankName() + BizUtil.disposeBankCard2(collectFront.getDefaultSettleBankNo()));
                } else {
                    showAlert("数据异常1");
                }

                // Closes the loading opened at the top of this case on both branches.
                closeLoading();

                break;
            // Stores the fee reply and refreshes the fee and arrival texts from it.
            case "/rest/v1.0/mt-tradecenter/queryOrderFee":
                feeResult = JsonConverter.fromJson(s, CalculateBathBean.class);
                refreshFeeDisplay();
                break;
            // The reply is read according to the tradeType chosen at submit time.
            case "/rest/v1.0/mt-tradecenter/yop-trade/createtrade":
                if ("FLAT_ACCOUNT".equalsIgnoreCase(tradeType)) {

                    // Builds the cashier parameters: pay company, unique order number, order
                    // amount, isOutside "0" and both merchant numbers. They are encrypted with
                    // CasherEncrypt and wrapped in a WebAddress, which is passed as JSON to the
                    // static web page route.
                    ChanpayCollectOrder result = JsonConverter.fromJson(s, ChanpayCollectOrder.class);
                    LogUtil.i("UniqueOrderNo " + result.getUniqueOrderNo());
                    Map<String, String> dataMap = new HashMap<>();
                    dataMap.put("payCompany", payCompany);
                    dataMap.put("uniqueOrderNo", result.getUniqueOrderNo());
                    dataMap.put("orderAmount", result.getOrderAmount());
                    dataMap.put("isOutside", "0");
                    dataMap.put("merchantNo", ApiUtil.getMerchantNo());
                    dataMap.put("parentMerchantNo", ApiUtil.getParentMerchantNo());

                    try {
                        String json = CasherEncrypt.encodeParam(dataMap);
                        LogUtil.i("加密 ： " + json);
                        WebAddress webAddress = WebAddressUtil.getCasher(json);
                        navigation(build("/webact/MTStaticWebVC")
                                .withString("H5_ADDRESS", JsonConverter.toJson(webAddress)));
                        // On success this break leaves the switch; if encryption or navigation
                        // throws, the stack trace is printed and the outer break ends the case.
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if ("ONLINE".equalsIgnoreCase(tradeType)) {
                        LogUtil.e("CollectOrder data--success= " + s);
                        // The order is kept for shareMiniProgram, which needs its amount and order
                        // numbers; a tradeType other than the two known values does nothing.
                        collectOrder = JsonConverter.fromJson(s, CollectOrder.class);
                        //分享到微信
                        //查询商户信息获取商户名
                        queryShopInfoAndShare();
                    }
                }
                break;
            case "/rest/v1.0/mt-merchant/shop/queryShopInfo":
                // The raw reply is cached, so later getPayerName and queryShopInfoAndShare calls
                // read it without a request.
                UserInstance.get().setShopInfo(s);
                ShopInfo shop_info = JsonConverter.fromJson(s, ShopInfo.class);
                String shopName = shop_info.getShopName();
                // When the shop has no name and no authenticated user name exists, the operator
                // info is fetched for its legal name; otherwise the share goes ahead with the name
                // getPayerName finds.
                if (StringUtil.isEmpty(shopName)) {
                    AuthUserInfo authUserInfo = UserInstance.get().getAuthUserInfo();
                    if (authUserInfo == null || StringUtil.isEmpty(authUserInfo.getUserName())) {
                        //查询营业执照上的商户名称
                        send(ApiUtil2.queryOPInfo());
                    } else {
                        shareMiniProgram();
                    }
                } else {
                    shareMiniProgram();
                }
                break;
            // Reply to the operator-info request sent from the shop-info case above.
            case "/rest/v1.0/mt-merchant/merchant/get-op-info":
                MerchantInfo merchantInfo = JsonConverter.fromJson(s, MerchantInfo.class);
                AuthUserInfo authUserInfo = UserInstance.get().getAuthUserInfo();

                // The legal name becomes the user name: a new AuthUserInfo is stored as JSON when
                // none exists, and otherwise the existing object's name is set.
                if (null == authUserInfo) {
                    authUserInfo = new AuthUserInfo();
                    authUserInfo.setUserName(merchantInfo.getLegalName());
                    UserInstance.get().setAuthUserInfo(JsonConverter.toJson(authUserInfo));
                } else {

                    authUserInfo.setUserName(merchantInfo.getLegalName());
                }

                // shareMiniProgram then reads the payer name through getPayerName.
                shareMiniProgram();
                break;
        }
    }

    /**
     * Receives the amount confirmed on the custom keyboard.
     */
    @Override
    public void onAmountInput(String inputAmount) {
        LogUtil.i("confirm " + inputAmount);
        // Empty input resets amount to "0" and shows the zero-amount fee text.
        if (StringUtil.isEmpty(inputAmount)) {
            amount = "0";
            showZeroAmountFee();
        } else {
            // Rounds through a double to two decimals, e.g. "8" becomes "8.00" and "12.5" becomes
            // "12.50".
            amount = formatAmount(new BigDecimal(inputAmount).doubleValue());
            LogUtil.logD("inputAmount " + amount);
            // Only a valid amount is priced; an invalid one gets the zero-amount display, while
            // the toast from validateAmount explains why.
            if (validateAmount()) {
                calculateFee();
            } else {
                showZeroAmountFee();
            }
        }
    }
}
