/*
 * Drives a screen where the user enters a collection amount, an optional product name and code,
 * and an optional fee-reduction coupon, then submits to create an order QR code. Amount entry
 * through AmountKeyboard reaches onAmountInput, which sends a fee calculation for both pay types.
 * onSuccess stores the CalculateBathBean, pre-selects the first available coupon and records the
 * amount as originalMoney. The TextWatcher compares later edits with originalMoney to set
 * priceChanged. Submit, the coupon row and focus on the product fields recalculate first whenever
 * priceChanged is set or no coupon text is shown. The order response is returned to the caller as
 * a SetOrderInfo in the result intent.
 */
package com.peltero.cp.shop.presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.collect.decoration.OrderDiscountDecoration;
import com.peltero.cp.collect.model.CalculateBathBean;
import com.peltero.cp.databinding.ActivitySetOrderInfoBinding;
import com.peltero.cp.databinding.ItemSetOrderInfoSelectCouponListBinding;
import com.peltero.cp.databinding.ItemSetOrderInfoSelectCouponListHeaderBinding;
import com.peltero.cp.shop.model.SetOrderInfo;
import com.peltero.cp.collect.ui.AmountKeyboard;
import com.peltero.cp.shop.ui.SetOrderInfoActivity;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.NoDoubleOnClickListener;
import com.peltero.cp.utils.RegexUtil;
import com.peltero.cp.utils.StringUtil;
import com.peltero.cp.utils.view.RecycleViewClickListener;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SetOrderInfoPresenter extends BasePresenter implements TextWatcher, AmountKeyboard.OnAmountInputListener {

    /**
     * Result code (0xa4, decimal 164) passed to setResult together with the serialized
     * SetOrderInfo when the order request succeeds.
     */
    public static final int SET_ORDER_INFO_ACTIVITY_RESULT_CODE = 0xa4;
    /**
     * Both the activity and its binding are held through weak references, so the presenter alone
     * does not keep them reachable; each use goes through get().
     */
    private WeakReference<SetOrderInfoActivity> activityRef;
    private WeakReference<ActivitySetOrderInfoBinding> bindingRef;
    /**
     * JSON array string naming both pay types, built once in the constructor and sent with every
     * fee calculation.
     */
    private String payTypes; // 支付方式
    private AmountKeyboard keyboard;
    /**
     * Latest parsed fee result; it is replaced on each fee response and read by the submit handler
     * and the coupon dialog.
     */
    private CalculateBathBean calculateBean;//费用计算结果
    private List<CalculateBathBean.OrderDiscountInfo> discountInfoList;
    /**
     * Coupon last passed to applyCoupon, or null when the fee result had no available coupons; its
     * check flag decides whether a coupon id goes into the order.
     */
    private CalculateBathBean.OrderDiscountInfo selectedCoupon;
    /**
     * Cached bottom dialog, built on first open and set back to null on each fee response so the
     * next open rebuilds the list from the new result.
     */
    private Dialog couponDialog;
    /**
     * True once the amount text differs from originalMoney; while true, the listeners recalculate
     * instead of proceeding.
     */
    private boolean priceChanged = false;
    /**
     * Amount text, commas removed, as it stood when the last fee result arrived; "0" until then.
     */
    private String originalMoney = "0";
    /**
     * Amount normalized by onAmountInput to two decimals, e.g. "12.5" becomes "12.50"; it is empty
     * after an empty input and is compared against quickFee on submit.
     */
    private String inputAmount;//输入金额
    /**
     * Pay type taken from the launching intent; submit compares it with QUICK_PAY_STANDARD to
     * decide whether the fee check applies.
     */
    private String feeProduct; //支付方式
    private String productName; //输入商品名称
    private String productNum; //输入商品编码
    private String price; //输入商品价格
    /**
     * Quick-pay fee found on the last submit, taken from the chosen coupon or from the fee list;
     * it is not cleared between submits and is copied into the result if non-null.
     */
    private String quickFee; //支付方式为QUICK_PAY_STANDARD的手续费
    /**
     * Grouping character removed from the amount text before it is logged.
     */
    final String separator = ",";//替换的符号
    /**
     * Recorded when the coupon list is built and passed to the list decoration.
     */
    private boolean hasHeader;//是否有header


    public SetOrderInfoPresenter(SetOrderInfoActivity activity, ActivitySetOrderInfoBinding binding) {
        super(activity);
        this.bindingRef = new WeakReference(binding);
        this.activityRef = new WeakReference(activity);

        // The keyboard writes into the money field and reports completed input back through
        // onAmountInput on this presenter.
        keyboard = new AmountKeyboard(activity, bindingRef.get().setOrderInfoMoney, this);
        feeProduct = this.activityRef.get().getIntent().getStringExtra("feeProduct");
        JSONArray array = new JSONArray();
        array.put("QUICK_PAY_STANDARD");
        array.put("PAY_STANDARD");
        payTypes = array.toString();
        // Listeners are attached last, after the keyboard and payTypes exist, because the handlers
        // use both.
        bindListeners();
    }

    private void bindListeners() {
        //监听输入金额事件
        bindingRef.get().setOrderInfoMoney.addTextChangedListener(this);

        //监听选择优惠券
        bindingRef.get().setOrderInfoSelectCouponLayout.setOnClickListener(new NoDoubleOnClickListener() {


            @Override
            public void noDobleOnClick(View v) {
                //优惠券未选择或者输入的金额与原金额不相等
                if (priceChanged || TextUtils.isEmpty(bindingRef.get().setOrderInfoCouponPrice.getText().toString())) {
                    hideKeyboard();
                    onAmountInput(bindingRef.get().setOrderInfoMoney.getText().toString().replace(",", ""));
                    return;
                }
                if (calculateBean != null) {
                    if (StringUtil.isEmpty(bindingRef.get().setOrderInfoCouponPrice.getText().toString().trim())) {
                        return;
                    }
                    if (calculateBean != null) {
                        // The dialog opens if either list object exists, even an empty one; only
                        // when both are null does the user get the no-coupon toast.
                        if (calculateBean.getUnavailableDiscountInfoList() != null || calculateBean.getAvailableDiscountInfoList() != null) {
                            showCouponDialog();
                            hideKeyboard();
                        } else {
                            showToast("暂无可用优惠券");
                        }
                    }
                }
            }
        });

        //提交订单
        bindingRef.get().setOrderInfoSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Form values are copied into fields before the gate, because onSuccess later
                // reads price, productName and productNum to build the result.
                price = bindingRef.get().setOrderInfoMoney.getText().toString().replaceAll(",", "");
                productName = bindingRef.get().setOrderInfoProductName.getText().toString().trim();
                productNum = bindingRef.get().setOrderInfoProductNum.getText().toString().trim();
                //优惠券未选择或者输入的金额与原金额不相等
                if (priceChanged || TextUtils.isEmpty(bindingRef.get().setOrderInfoCouponPrice.getText().toString())) {
                    hideKeyboard();
                    onAmountInput(bindingRef.get().setOrderInfoMoney.getText().toString().replace(",", ""));
                    return;
                }
                if (!validateOrder(price, productName, productNum)) {
                    return;
                }
                String couponId;
                // With a checked coupon, the fee to beat comes from the coupon itself rather than
                // from the fee list.
                if (selectedCoupon != null && selectedCoupon.isCheck()) {
                    couponId = selectedCoupon.getCouponRecordId() + "";
                    quickFee = selectedCoupon.getQuickFee();
                    //判断当选择快捷支付时，校验输入金额是否大于手续费
                    if ("QUICK_PAY_STANDARD".equalsIgnoreCase(feeProduct)) {
                        // The amount must be strictly greater than the fee: with an amount of
                        // "0.50" and a fee of "0.50", compareTo returns 0 and the order is
                        // refused.
                        if (new BigDecimal(inputAmount).compareTo(new BigDecimal(quickFee)) <= 0) {
                            showToast("收款金额不应小于手续费");
                            return;
                        }
                    }
                } else {
                    // Without a checked coupon, the fee is read from the calculation's fee list;
                    // if several entries carry the quick-pay code, the last one wins.
                    couponId = "";
                    if (calculateBean != null) {
                        List<CalculateBathBean.CalFeeInfoListBean> calFeeInfoList = calculateBean.getCalFeeInfoList();
                        if (calFeeInfoList != null && !calFeeInfoList.isEmpty()) {
                            for (CalculateBathBean.CalFeeInfoListBean calFeeInfoListBean : calFeeInfoList) {
                                if ("QUICK_PAY_STANDARD".equalsIgnoreCase(calFeeInfoListBean.getBizProductCode())) {
                                    quickFee = calFeeInfoListBean.getTotalFee() + "";
                                }
                            }
                        }
                    }
                    //判断当选择快捷支付时，校验输入金额是否大于手续费
                    if ("QUICK_PAY_STANDARD".equalsIgnoreCase(feeProduct) && quickFee != null) {
                        // quickFee is still null here if no quick-pay fee entry was ever seen, and
                        // the check is then skipped.
                        if (new BigDecimal(inputAmount).compareTo((new BigDecimal(quickFee))) <= 0) {
                            showToast("收款金额不应小于手续费");
                            return;
                        }
                    }
                }
                // An empty couponId means no coupon; the response is handled in onSuccess under
                // the order QR code URL.
                send(ApiUtil.createOrderQRCode(feeProduct, productName, productNum, price, couponId));
            }
        });

        // Moving focus into the product name after editing the amount triggers the same
        // recalculation as the other listeners, so fees stay current before submit.
        bindingRef.get().setOrderInfoProductName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                if (hasFocus) {
                    //优惠券未选择或者输入的金额与原金额不相等
                    if (priceChanged || TextUtils.isEmpty(bindingRef.get().setOrderInfoCouponPrice.getText().toString())) {
                        hideKeyboard();
                        onAmountInput(bindingRef.get().setOrderInfoMoney.getText().toString().replace(",", ""));
                        return;
                    }
                }
            }
        });

        // Same focus-triggered recalculation for the product code field.
        bindingRef.get().setOrderInfoProductNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                if (hasFocus) {
                    //优惠券未选择或者输入的金额与原金额不相等
                    if (priceChanged || TextUtils.isEmpty(bindingRef.get().setOrderInfoCouponPrice.getText().toString())) {
                        hideKeyboard();
                        onAmountInput(bindingRef.get().setOrderInfoMoney.getText().toString().replace(",", ""));
                        return;
                    }
                }
            }
        });
    }

    /**
     * 更新选中的优惠券及显示
     */
    private void applyCoupon(CalculateBathBean.OrderDiscountInfo orderDiscountInfo) {
        // A null coupon is stored but leaves the label unchanged; an unchecked coupon shows the
        // "not selected" text, and a checked one shows its description.
        selectedCoupon = orderDiscountInfo;

        if (selectedCoupon != null) {
            if (!selectedCoupon.isCheck()) {
                bindingRef.get().setOrderInfoCouponPrice.setText("未选择");
            } else {
                bindingRef.get().setOrderInfoCouponPrice.setText(selectedCoupon.getDiscountDesc());
            }
        }

    }

    /**
     * Logs the input with separators removed; it changes no state, and any exception is only
     * logged.
     */
    private void logInput(CharSequence s) {
        if (s == null || StringUtil.isEmpty(((s.toString())))) {
            return;
        }
        try {
            String temp = s.toString().replaceAll(separator, "");
            LogUtil.i(" temp " + temp);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(" Exception " + e.toString());
        }

    }

    /**
     * Checks run in order and the first failure shows its toast: the price must be non-empty, the
     * name at most 10 characters, and the code at most 16 characters and accepted by
     * RegexUtil.authOrderNum. An empty name or code passes.
     */
    private boolean validateOrder(String price, String productName, String productNum) {
        if (TextUtils.isEmpty(price)) {
            showToast("请输入收款金额");
            return false;
        } else if (!TextUtils.isEmpty(productName) && productName.length() > 10) {
            showToast("商品名称不得超过10个字符");
            return false;
        } else if (!TextUtils.isEmpty(productNum) && productNum.length() > 16) {
            showToast("商品编号不得超过16个字符");
            return false;
        } else if (!TextUtils.isEmpty(productNum) && !RegexUtil.authOrderNum(productNum)) {
            showToast("商品编码为数字字母组合");
            return false;
        } else {
            return true;
        }
    }

    /**
     * hide keyboard
     */
    private void hideKeyboard() {
        // Hides the keyboard only if it is showing, so it can be called unconditionally.
        if (keyboard != null && keyboard.isKeyboardShown())
            keyboard.hideKeyboard();
    }

    /**
     * check input amount
     */
    private boolean checkAmount() {
        // Rejects an empty or non-positive normalized amount, e.g. "0.00" parses to 0 and shows
        // the enter-amount toast.
        if (StringUtil.isEmpty(inputAmount) || Double.parseDouble(inputAmount) <= 0) {
            showToast("请输入收款金额");
            return false;
        }
        return true;
    }

    /**
     * Clearing the coupon price text makes the recalculation gate true, so the next tap or focus
     * recalculates.
     */
    private void resetCouponFields() {
        bindingRef.get().setOrderInfoCouponNumber.setText("");
        bindingRef.get().setOrderInfoCouponPrice.setText("");
    }

    /**
     * Converts dp to pixels, adding 0.5 before truncating to round to nearest: 30 dp at density
     * 2.75 gives 82.5 + 0.5 = 83.
     */
    public final int dip2px(float dpValue) {
        final float scale = activityRef.get().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    //=============================显示优惠券========================================================
    private void showCouponDialog() {
        // The dialog is built only when none is cached; onSuccess clears the cache, so each fee
        // result is listed once and reused until the next one.
        if (couponDialog == null) {
            View myCouponView = View.inflate(activityRef.get(), AppResources.layout.set_order_info_select_coupon, null);
            couponDialog = getBottomShowDialog(activityRef.get(), myCouponView);
            ImageView close = (ImageView) myCouponView.findViewById(AppResources.id.set_order_info_select_close);
            View headerView = LayoutInflater.from(activityRef.get()).inflate(AppResources.layout.item_set_order_info_select_coupon_list_header, null);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // 关闭
                    if (couponDialog != null) {
                        couponDialog.dismiss();
                    }
                }
            });
            RecyclerView recyclerView = (RecyclerView) myCouponView.findViewById(AppResources.id.set_order_info_select_coupon_recy);
            // Available coupons come first, then unavailable ones, each tagged with a type string
            // that later decides clickability and styling.
            discountInfoList = new ArrayList<>();
            if (calculateBean.getAvailableDiscountInfoList() != null && !calculateBean.getAvailableDiscountInfoList().isEmpty()) {
                for (CalculateBathBean.OrderDiscountInfo itemCoupons : calculateBean.getAvailableDiscountInfoList()) {
                    itemCoupons.setType("可用");
                }
                discountInfoList.addAll(calculateBean.getAvailableDiscountInfoList());
                //默认选中第一张
                discountInfoList.get(0).setCheck(true);
            }
            if (calculateBean.getUnavailableDiscountInfoList() != null && !calculateBean.getUnavailableDiscountInfoList().isEmpty()) {
                for (CalculateBathBean.OrderDiscountInfo itemCoupons : calculateBean.getUnavailableDiscountInfoList()) {
                    itemCoupons.setType("暂不可用");
                }
                discountInfoList.addAll(calculateBean.getUnavailableDiscountInfoList());
            }

            // When both lists are empty, no adapter is set and the dialog opens with an empty
            // list.
            if (discountInfoList != null && !discountInfoList.isEmpty()) {
                final SelectCouponAdapter couponAdapter = new SelectCouponAdapter(activityRef.get(), discountInfoList);
                recyclerView.addOnItemTouchListener(new RecycleViewClickListener(recyclerView, new RecycleViewClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Positions include the header row when there is one, so the list index is
                        // shifted down by one.
                        int location;
                        if (couponAdapter.hasHeaderView()) {
                            location = position - 1;
                        } else {
                            location = position;
                        }
                        // Taps on the header or on an unavailable coupon do nothing.
                        if (couponAdapter.isHeaderPosition(position) || "暂不可用".equals(discountInfoList.get(location).getType())) {
                            return;
                        }

                        // Tapping a checked coupon unchecks it and leaves the dialog open. Tapping
                        // an unchecked one checks it, unchecks every coupon with a different
                        // record id, and closes the dialog.
                        if (discountInfoList.get(location).isCheck()) {
                            discountInfoList.get(location).setCheck(false);
                        } else {
                            discountInfoList.get(location).setCheck(true);
                            for (CalculateBathBean.OrderDiscountInfo orderDiscountInfo : discountInfoList) {
                                if (orderDiscountInfo.getCouponRecordId() != discountInfoList.get(location).getCouponRecordId()) {
                                    orderDiscountInfo.setCheck(false);
                                }
                            }
                            if (couponDialog != null) {
                                couponDialog.dismiss();
                            }
                        }
                        couponAdapter.notifyDataSetChanged();
                        // The label is updated from the tapped item, so deselecting shows the "not
                        // selected" text and submit then sends no coupon id.
                        applyCoupon(discountInfoList.get(location));
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));
                recyclerView.setLayoutManager(new LinearLayoutManager(activityRef.get()));

                // The header is added only when the available list is null, not when it is merely
                // empty.
                if (calculateBean.getAvailableDiscountInfoList() == null) {
                    couponAdapter.addHeaderView(headerView);
                    hasHeader = true;
                } else {
                    hasHeader = false;
                }
                recyclerView.addItemDecoration(new OrderDiscountDecoration(activityRef.get(), discountInfoList, hasHeader));
                recyclerView.setAdapter(couponAdapter);
            }
        }
        // Shown on every call, whether just built or cached.
        couponDialog.show();
        VdsAgent.showDialog(couponDialog);
    }

    /**
     * Builds a bottom-anchored dialog as wide as the screen and 4/7 of its height, e.g. 1920 px
     * tall gives 7680 / 7 = 1097 px; a tap outside closes it.
     */
    public static Dialog getBottomShowDialog(Context context, View view) {
        Dialog dialog = new Dialog(context, AppResources.style.BottomShowDialog);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCanceledOnTouchOutside(true);
        Window ldialog = dialog.getWindow();
        ldialog.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        ldialog.getAttributes().width = context.getResources().getDisplayMetrics().widthPixels;
        ldialog.getAttributes().height = context.getResources().getDisplayMetrics().heightPixels * 4 / 7;
        return dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A leading dot is rejected by clearing the field; that setText fires this watcher again
        // with empty text.
        if (s.toString().startsWith(".")) {
            bindingRef.get().setOrderInfoMoney.setText("");
            return;
        }
        // Any edit brings the amount keyboard back if it was hidden.
        if (!keyboard.isKeyboardShown()) {
            keyboard.showKeyboard();
        }
        logInput(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text or text starting with a dot leaves priceChanged as it was.
        if (TextUtils.isEmpty(s.toString()) || s.toString().startsWith(".")) {
            return;
        }
        // The comparison uses the tolerance in equal, so "100.00" against an originalMoney of
        // "100" counts as unchanged and priceChanged becomes false.
        if (equal(Double.valueOf(s.toString().replace(",", "")), Double.valueOf(originalMoney))) {
            priceChanged = false;
        } else {
            priceChanged = true;
        }

        return;
    }


    @Override
    public void onAmountInput(String amount) {
        if (StringUtil.isEmpty(amount)) {
            inputAmount = "";
            resetCouponFields();
            showToast("请输入收款金额");
            return;
        }
        // Normalizes to two decimal places before validating and sending, so the server and the
        // fee check see the same string.
        inputAmount = String.format("%.2f", new BigDecimal(amount).doubleValue());
        LogUtil.logD("inputAmount " + inputAmount);
        if (!checkAmount()) {
            resetCouponFields();
            return;
        }
        try {
            // payTypes is always set in the constructor, so this early return only guards against
            // its removal.
            if (payTypes == null || TextUtils.isEmpty(payTypes)) {
                return;
            }
            // The fee result arrives in onSuccess under the fee query URL.
            send(ApiUtil.calculateFeeNew(payTypes, inputAmount, feeProduct));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 判断两个数是否相等
     */
    public boolean equal(double a, double b) {
        // Two doubles count as equal when they differ by less than 0.000001.
        return a - b > -0.000001 && a - b < 0.000001;
    }

    @Override
    protected void onFail(String url, Pair<String, String> error) {
        super.onFail(url, error);
    }

    @Override
    protected void onSuccess(String url, String result) {
        super.onSuccess(url, result);
        // Dispatches on the request URL; only the fee query and the order QR code responses are
        // handled.
        switch (url) {
            case "/rest/v1.0/mt-tradecenter/queryOrderFee":
                calculateBean = JsonConverter.fromJson(result, CalculateBathBean.class);
                if (calculateBean != null) {
                    // Drops the cached dialog so the next open rebuilds its list from this result.
                    if (couponDialog != null) {
                        couponDialog = null;
                    }
                    // The first available coupon is checked only when the list is non-empty.
                    if (calculateBean.getAvailableDiscountInfoList() != null && !calculateBean.getAvailableDiscountInfoList().isEmpty()) {
                        calculateBean.getAvailableDiscountInfoList().get(0).setCheck(true);
                        applyCoupon(calculateBean.getAvailableDiscountInfoList().get(0));
                    } else {
                        selectedCoupon = null;
                        bindingRef.get().setOrderInfoCouponPrice.setText("无可用");
                    }
                    // Records the amount this result belongs to and clears priceChanged, which
                    // opens the gate for submit and the coupon dialog.
                    originalMoney = bindingRef.get().setOrderInfoMoney.getText().toString().replaceAll(",", "");
                    priceChanged = false;
                }
                break;
            case "/rest/v1.0/mt-merchant/shop/addOrderQrCode":
                SetOrderInfo orderInfo = JsonConverter.fromJson(result, SetOrderInfo.class);
                if (orderInfo != null) {
                    // A fresh SetOrderInfo is filled from the presenter's captured form values
                    // plus the QR code URL from the response.
                    SetOrderInfo setOrderInfo = new SetOrderInfo();
                    setOrderInfo.setPrice(price);
                    setOrderInfo.setProductName(productName);
                    setOrderInfo.setQrCodeUrl(orderInfo.getQrCodeUrl());
                    setOrderInfo.setFeeProduct(feeProduct);
                    setOrderInfo.setProductNum(productNum);
                    if (selectedCoupon != null && selectedCoupon.isCheck()) {
                        setOrderInfo.setCouponId(selectedCoupon.getCouponRecordId() + "");
                    } else {
                        setOrderInfo.setCouponId("");
                    }
                    // quickFee may still hold the value from this submit's check; when null, the
                    // quick-pay fee is left unset.
                    if (quickFee != null) {
                        setOrderInfo.setTotalFeeQuickPay(quickFee);
                    }
                    Bundle budle = new Bundle();
                    budle.putSerializable("orderInfo", setOrderInfo);
                    Intent intent = new Intent();
                    intent.putExtras(budle);
                    activityRef.get().setResult(SET_ORDER_INFO_ACTIVITY_RESULT_CODE, intent);
                    // finish runs after setResult so the caller receives the order info.
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Adapter for the coupon list with two view types: an optional header at position 0, then one
     * row per coupon.
     */
    public class SelectCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static final int ITEM_TYPE_HEADER = 0;
        public static final int ITEM_TYPE_CONTENT = 1;
        private Context context;
        private List<CalculateBathBean.OrderDiscountInfo> coupons;
        private View headerView;
        private ItemSetOrderInfoSelectCouponListHeaderBinding headerBinding;
        private ItemSetOrderInfoSelectCouponListBinding contentBinding;


        public SelectCouponAdapter(Context context, List<CalculateBathBean.OrderDiscountInfo> coupons) {
            this.context = context;
            this.coupons = coupons;
        }

        // 判断position是不是header
        private boolean isHeaderPosition(int position) {
            // Position 0 is the header only when a header view has been added.
            return hasHeaderView() && position == 0;
        }

        // 是否有header
        private boolean hasHeaderView() {
            return headerView != null;
        }

        /**
         * 添加headerview
         */
        public void addHeaderView(View headerView) {
            // Adds the header only once; later calls are ignored.
            if (!hasHeaderView()) {
                this.headerView = headerView;
                notifyItemInserted(0);
            }
        }


        @Override
        public int getItemCount() {
            // Coupon count plus one when a header exists; a null list counts as zero.
            int cou = coupons == null ? 0 : coupons.size();
            if (headerView != null)
                cou++;
            return cou;
        }

        @Override
        public int getItemViewType(int position) {
            return isHeaderPosition(position) ? ITEM_TYPE_HEADER : ITEM_TYPE_CONTENT;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // The binding type chosen in onCreateViewHolder tells header rows from coupon rows,
            // and the position is shifted past the header before indexing coupons.
            ViewDataBinding binding = ((MyViewHolder) holder).getmBinding();
            if (!isHeaderPosition(position)) {
                if (hasHeaderView())
                    position--;
                if (binding instanceof ItemSetOrderInfoSelectCouponListBinding) {
                    CalculateBathBean.OrderDiscountInfo address = coupons.get(position);
                    contentBinding = (ItemSetOrderInfoSelectCouponListBinding) binding;
                    contentBinding.itemSetOrderInfoSelectCouponDiscount.setText(StringUtil.spanText(address.getDiscountNumDesc()));
                    contentBinding.itemSetOrderInfoSelectCouponName.setText(address.getMinTradeDesc());
                    contentBinding.itemSetOrderInfoSelectCouponTime.setText(address.getExpireDate());
                    contentBinding.itemSetOrderInfoSelectCouponType.setText("降费券");
                    contentBinding.itemSetOrderInfoSelectCouponProduct.setText("小店收款可用");

                    // Unavailable coupons get the gray background and no checkbox; others get the
                    // normal background and a visible checkbox.
                    if ("暂不可用".equals(address.getType())) {
                        contentBinding.itemSetOrderInfoSelectCouponDiscount.setBackgroundResource(AppResources.drawable.my_coupon_bac_gray);
                        contentBinding.itemSetOrderInfoSelectCouponCheckbox.setVisibility(View.GONE);
                    } else {
                        contentBinding.itemSetOrderInfoSelectCouponDiscount.setBackgroundResource(AppResources.drawable.my_coupon_bac);
                        contentBinding.itemSetOrderInfoSelectCouponCheckbox.setVisibility(View.VISIBLE);
                    }
                    if (address.isCheck()) {
                        contentBinding.itemSetOrderInfoSelectCouponCheckbox.setChecked(true);
                    } else {
                        contentBinding.itemSetOrderInfoSelectCouponCheckbox.setChecked(false);
                    }

                }
            } else {
                if (binding instanceof ItemSetOrderInfoSelectCouponListHeaderBinding) {
                    headerBinding = (ItemSetOrderInfoSelectCouponListHeaderBinding) binding;
                    // The empty-coupon header is the screen width minus 30 dp, with its height at
                    // width / 3.5: 1080 px at density 3 gives 990 px wide and 282 px high.
                    int width = ((SetOrderInfoActivity) activityRef.get()).getResources().getDisplayMetrics().widthPixels - dip2px(15 * 2);
                    LinearLayout.LayoutParams parm = new LinearLayout.LayoutParams(width, (int) (width / 3.5f));
                    parm.gravity = Gravity.CENTER_HORIZONTAL;
                    headerBinding.setOrderInfoSelectNoCoupon.setLayoutParams(parm);
                }
            }
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewDataBinding binding = null;
            if (viewType == ITEM_TYPE_HEADER) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                        AppResources.layout.item_set_order_info_select_coupon_list_header, parent, false);
            } else {
                binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                        AppResources.layout.item_set_order_info_select_coupon_list, parent, false);
            }
            // A null binding yields a null holder.
            return binding != null ? new MyViewHolder(binding) : null;
        }


        /**
         * View Holder
         */

        final class MyViewHolder extends RecyclerView.ViewHolder {

            /**
             * The data binding for the row, returned to onBindViewHolder, which casts it by type.
             */
            private ViewDataBinding binding;


            public MyViewHolder(@NonNull ViewDataBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public ViewDataBinding getmBinding() {
                return binding;
            }

            public void setmBinding(ViewDataBinding mBinding) {
                this.binding = mBinding;
            }

        }
    }
}
