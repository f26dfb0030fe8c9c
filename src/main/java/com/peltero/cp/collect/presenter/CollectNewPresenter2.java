/*
 * Runs a payment-collection screen. It loads a front-check result that maps each pay-way code to
 * per-sales-way settings, and builds one selectable row per pay way from it. It recomputes fees
 * each time an amount is confirmed, and lets the user pick a coupon, a sales way and a quick or
 * normal payout. When the user submits, it creates a trade and then either opens the wallet pay
 * route, shows a QR code and polls the trade status, or shares the order to WeChat. The methods
 * share several pieces of state: productInfoMap, tradeType, currentPayWayCode, payMode,
 * inputAmount, singleLimit, and the pay-way layout's tag, which holds the selected code. Calls run
 * in a fixed order. The constructor calls initViews, which sends the front-check. onSuccess then
 * fills productInfoMap and builds the rows. Amount input flows through checkAmountValid and
 * calculateFee to the type 1 response, and submit flows through submitTrade to the type 2
 * response.
 */
package com.peltero.cp.collect.presenter;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltero.cp.base.R;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BaseDialog;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.AuthUserInfo;
import com.peltero.cp.base.bean.MerchantInfo;
import com.peltero.cp.base.bean.MyGood;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.collect.decoration.OrderDiscountDecoration;
import com.peltero.cp.collect.model.BindcardAuthBean;
import com.peltero.cp.collect.model.CalculateBathBean;
import com.peltero.cp.collect.model.CollectConfirm;
import com.peltero.cp.collect.model.CollectFront;
import com.peltero.cp.collect.model.CollectOrder;
import com.peltero.cp.collect.model.ShopInfo;
import com.peltero.cp.collect.model.YeePayFeeBean;
import com.peltero.cp.collect.ui.AmountKeyboard;
import com.peltero.cp.collect.ui.CollectNewActivity;
import com.peltero.cp.databinding.ActivityCollectNewBinding;
import com.peltero.cp.databinding.ItemCollectNewSelectCouponListBinding;
import com.peltero.cp.databinding.ItemCollectNewSelectCouponListHeaderBinding;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.BrandUtils;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.NetUtil;
import com.peltero.cp.utils.QRCodeUtil;
import com.peltero.cp.utils.ShareUtils;
import com.peltero.cp.utils.StringUtil;
import com.peltero.cp.utils.YLocationManager;
import com.peltero.cp.utils.view.RecycleViewClickListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;

/**
 * Acts as the presenter for the collect screen and the amount field's text watcher. It also
 * receives confirmed amounts from AmountKeyboard through onAmountInput. Every network result
 * returns through onSuccess or onFail, which pick up the flow again by URL.
 */
public class CollectNewPresenter2 extends BasePresenter implements TextWatcher, AmountKeyboard.OnAmountInputListener {

    //0:加载当前页面;1:费率计算;2:交易下单; 3:查询易宝订单状态; 4:用户注册信息; 5:获取店铺信息; 6:获取商户信息
    //7:易宝信息
    private CollectFront collectFront;

    /**
     * Keyed by pay-way code, such as "MT_WALLET" or "UPOP". Each value is a list of maps, one per
     * sales way, read by keys such as salesWay, feeRate, highFeeRate, singleLimit,
     * frontProductFlag and payWayFlag. It is assigned only from the front-check response, and
     * stays null until that response arrives.
     */
    private Map<String, Object> productInfoMap;
    /**
     * UPOP's per-sales-way entries, taken from productInfoMap when the front-check has no
     * MT_WALLET key.
     */
    private List<Map<String, Object>> upopList;
    /**
     * MT_WALLET's per-sales-way entries, read once in the front-check handler to set the initial
     * limit, quick flag and fee text.
     */
    private List<Map<String, Object>> mtWalletList;
    /**
     * Holds the payWayTime text of the last row whose FLAT_ACCOUNT entry had payWayFlag false.
     * bindNormalPayWay and showLimitPayWays reuse it to restore the "可用时间" block.
     */
    private String availableTime;
    /**
     * Mirrors frontProductFlag for the current pay way and sales way. While it is false, the quick
     * checkbox listener forces the box off and keeps payMode at "PAY_STANDARD".
     */
    private boolean quickPayEnabled;
    /**
     * Per-transaction limit for the current pay way and sales way, kept as text and parsed with
     * Double.parseDouble when compared. The "0" default means any positive amount counts as over
     * the limit until a real value is loaded.
     */
    private String singleLimit = "0";
    /**
     * Default text for normal payout. The front-check handler replaces it with
     * collectFront.getQuickPayNoAvailableTip().
     */
    private String normalPayDesc = "普通到账时间为下个工作日12点前";
    /**
     * Overwritten from frontProductMsg whenever a sales way is read. The quick checkbox listener
     * also shows it as a toast when quick payout is disabled.
     */
    private String quickPayDesc = "快速到账可用时间为早8点至晚10点";
    /**
     * Amount threshold for UPOP's higher rate, read from UPOP's first entry under "feeChange".
     * When StringUtil.compareNumber(inputAmount, upopFeeChange) returns 1 or more, highFeeRate is
     * shown instead of feeRate.
     */
    private String upopFeeChange;
    /**
     * Built lazily by showCouponDialog and reused. The fee-calculation handler sets it back to
     * null, so the next open rebuilds it from the latest coupon lists.
     */
    private Dialog couponDialog;
    private Dialog tradeTypeDialog;
    /**
     * Available coupons first, then unavailable ones. The coupon dialog's click handler indexes
     * into this list after removing the header offset.
     */
    private List<CalculateBathBean.OrderDiscountInfo> discountInfoList;
    /**
     * Latest fee-calculation response. applyDiscountFee and the coupon dialog read its fee list
     * and its available and unavailable coupon lists.
     */
    private CalculateBathBean calculateBath;
    /**
     * The coupon last passed to onDiscountSelected. On submit, its check flag decides whether its
     * couponRecordId is sent or an empty id is sent.
     */
    private CalculateBathBean.OrderDiscountInfo selectedDiscount;
    /**
     * Two-decimal amount the payer is charged, set by applyDiscountFee or onDiscountSelected and
     * passed to createTrade.
     */
    private String payAmount;
    /**
     * Two-decimal amount the merchant receives. Submit refuses to proceed while it parses to zero
     * or below.
     */
    private String receiveAmount;
    /**
     * True when the coupon dialog shows the "no coupon" header. The list decoration receives it so
     * it can account for that header.
     */
    private boolean showNoCouponHeader;
    /**
     * Created lazily by applyDiscountFee or onDiscountSelected. The submit handler then adds
     * settle-card data and the coupon id before createTrade reads the coupon id.
     */
    private CollectConfirm collectConfirm;
    /**
     * Goods chosen on the shipping-list screen, returned through onActivityResult with request
     * code 163.
     */
    private List<MyGood.GoodsInfo> selectedGoods;
    /**
     * Sum of purchase price times quantity for selectedGoods. When the entered amount is below it,
     * checkAmountValid shows the attention view.
     */
    private BigDecimal goodsCostTotal = new BigDecimal(0);
    /**
     * JSON list of goods id and quantity copies, built in submitTrade. It stays "" when no goods
     * were chosen.
     */
    String goodsJson = "";
    /**
     * Order parsed from the createTrade response for ONLINE sales. shareToWechat reads its amount
     * and order numbers.
     */
    private CollectOrder collectOrder;
    private IWXAPI wxApi;
    /**
     * Request number of the order shown as a QR code. The poll handler passes it to queryTrade
     * every tick.
     */
    private String requestNo;
    /**
     * Result code from a failed front-check. onResume replays it through handleCheckError, and
     * onNewIntent clears it before reloading.
     */
    private String pendingCheckCode;
    private Dialog qrCodeDialog;
    /**
     * One of "FLAT_ACCOUNT", "ONLINE" or "FACE". The constructor sets it to FLAT_ACCOUNT, and it
     * selects which entry of each pay way's list supplies limits and flags.
     */
    private String tradeType = "";
    /**
     * Payout mode sent with fee calculation and trade creation: "QUICK_PAY_STANDARD" when the
     * quick checkbox is on, "PAY_STANDARD" otherwise.
     */
    private String payMode = "";
    /**
     * Mirrors the code stored in the pay-way layout tag. The fee-text helpers use it to index
     * productInfoMap.
     */
    private String currentPayWayCode = "MT_WALLET";
    /**
     * Set by buildPayWayViews when any row's FLAT_ACCOUNT entry has payWayFlag false. While it is
     * set, bindNormalPayWay shows the UPOP row in its availability-time state and counts it as
     * unusable.
     */
    private boolean hasLimitWarning = false;
    /**
     * Drives trade-status polling while the QR dialog is open. Only one timer exists at a time
     * because startQueryTimer cancels the previous one first.
     */
    private Timer queryTimer;
    /**
     * Built on the first showFeeIntroduce call, then only re-shown.
     */
    private Dialog yeePayFeeDialog;
    /**
     * Built on first use and then only re-shown, so its fixed title and text are set only once.
     */
    private BaseDialog cashInfoDialog;
    /**
     * Counts productInfoMap keys other than MT_WALLET. When it equals the map size there is no
     * wallet key, and a placeholder wallet row tagged "MT_WALLET_UPDATE" is added.
     */
    int nonWalletCount = 0;
    /**
     * Set when showLimitPayWays meets the placeholder wallet row. The placeholder is never counted
     * as unusable, so it lowers the count that means "no usable pay way" by one.
     */
    boolean hasWalletUpdate;

    /**
     * Holds the binding weakly so the presenter does not keep the screen alive. Every get() can
     * return null once the activity has been collected.
     */
    private WeakReference<ActivityCollectNewBinding> collectNewBinding;
    /**
     * Holds the activity weakly for inflating views, requesting permissions and navigating. It
     * follows the same null-after-collection rule as the binding reference.
     */
    private WeakReference<CollectNewActivity> activityRef;

    /**
     * Custom keyboard attached to the amount field. Its confirm action calls back into
     * onAmountInput.
     */
    private AmountKeyboard keyboard;

    /**
     * Channel code sent with the front-check and fee-introduce requests.
     */
    String channelCode;

    // 手续费是否从收款金额中扣除
    private boolean deductFeeFromAmount = true;

    /**
     * Static, so the last location survives new presenter instances. It is filled by
     * YLocationManager callbacks and passed to createTrade. It is null until a location has
     * arrived.
     */
    private static String[] locationArray = null;

    /**
     * Closes the screen when a "broad_cast_collect_new" broadcast arrives. It is registered in the
     * constructor and removed by unregisterReceiver2.
     */
    BroadcastReceiver collectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only one action is handled. Any other action falls through the switch and does
            // nothing.
            switch (intent.getAction()) {
                case "broad_cast_collect_new":
                    finish();
                    break;
            }
        }
    };

    /**
     * Last confirmed amount, always formatted with two decimals by onAmountInput. It is "0" when
     * the field is empty, and several checks treat that as "no amount".
     */
    private String inputAmount = "0";

    /**
     * Reset at the start of each showLimitPayWays pass. It then counts rows marked unusable so the
     * pass can tell whether every real row is blocked.
     */
    int noUsePayWayNum = 0;
    /**
     * True when at least one row was marked unusable in the current pass. That triggers
     * autoCheckOtherPayWay2 to move the selection.
     */
    boolean hasNoUsePayWay = false;
    /**
     * Rebate text from the last fee calculation that had a positive rebate. onDiscountSelected
     * appends it to the coupon's fee description.
     */
    private String couponFeeDesc = null;

    /**
     * The Timer runs on a background thread and only posts message 0 here. The trade query is
     * therefore sent from this handler's thread, not from the timer thread.
     */
    private Handler pollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    queryTrade(requestNo);
                    break;
            }
        }
    };


    /**
     * Polls the trade status at once, then every 3000 ms, until case 3 of onSuccess or the QR
     * dialog's close button cancels the timer.
     */
    private void startQueryTimer() {
        // Cancelling first ensures that repeated QR dialogs never leave two timers polling
        // together.
        cancelQueryTimer();

        queryTimer = new Timer();
        queryTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                pollHandler.sendEmptyMessage(0);
            }
        }, 0, 3 * 1000);

    }

    /**
     * 数值格式化
     */
    private String formatAmount(double amount) {
        // Rounds to two decimals through String.format. For example, 99.4 becomes "99.40" and 0.6
        // becomes "0.60".
        return String.format("%.2f", amount);
    }

    /**
     * 收款方式绑定
     *
     * @param v
     */
    private void bindNormalPayWay(View v) {
        // The row's tag is its pay-way code. Concatenating "" turns a missing tag into the text
        // "null", which matches no code.
        String code = v.getTag() + "";

        // The placeholder wallet row keeps its maintenance state, so it is never reset to normal
        // here.
        if ("MT_WALLET_UPDATE".equalsIgnoreCase(code)) {
            return;
        }

        TextView timeTv = v.findViewById(R.id.item_collect_new_pay_way_limit_title);
        // A row already titled "可用时间" (available time) counts as unusable but keeps its look. This
        // is how rows built with payWayFlag false stay blocked.
        if (timeTv.getVisibility() == View.VISIBLE && "可用时间".equalsIgnoreCase(timeTv.getText().toString())) {
            hasNoUsePayWay = true;
            noUsePayWayNum++;
        } else {
            //判断是否是UPOP渠道
            if ("UPOP".equalsIgnoreCase(code) && hasLimitWarning) {
                // UPOP gets the availability-time block again only when some row was built with
                // payWayFlag false. It is counted unusable but left clickable.
                v.findViewById(R.id.item_collect_new_pay_way_limit_view).setVisibility(View.VISIBLE);
                v.findViewById(R.id.item_collect_new_pay_way_limit_title).setVisibility(View.VISIBLE);
                v.findViewById(R.id.item_collect_new_pay_way_limit_content).setVisibility(View.VISIBLE);
                v.findViewById(R.id.item_collect_new_pay_way_no_use).setVisibility(View.GONE);
                ((TextView) v.findViewById(R.id.item_collect_new_pay_way_limit_title)).setText("可用时间");
                ((TextView) v.findViewById(R.id.item_collect_new_pay_way_limit_content)).setText(availableTime);
                noUsePayWayNum++;
            } else {
                // Any other row returns to its normal state: limit and no-use views hidden,
                // checkbox visible and row clickable. autoCheckOtherPayWay2 can then choose it.
                v.findViewById(R.id.item_collect_new_pay_way_limit_view).setVisibility(View.GONE);
                v.findViewById(R.id.item_collect_new_pay_way_limit_title).setVisibility(View.GONE);
                v.findViewById(R.id.item_collect_new_pay_way_limit_content).setVisibility(View.GONE);
                v.findViewById(R.id.item_collect_new_pay_way_no_use).setVisibility(View.GONE);
                v.findViewById(R.id.item_collect_new_pay_way_check).setVisibility(View.VISIBLE);
                v.setClickable(true);
            }
        }
    }

    //OVER_LIMIT：超出限额；其它：不可用
    private void bindLimitedPayWay(View v, String pattern) {
        // "OVER_LIMIT" leaves the row clickable so its click listener can toast the limit. Any
        // other pattern makes the row unclickable. Both paths hide the checkbox, which also keeps
        // autoCheckOtherPayWay2 from choosing the row.
        if ("OVER_LIMIT".equalsIgnoreCase(pattern)) {
            LogUtil.i("限额要显示啦");
            v.findViewById(R.id.item_collect_new_pay_way_limit_view).setVisibility(View.GONE);
            v.findViewById(R.id.item_collect_new_pay_way_limit_content).setVisibility(View.GONE);
            v.findViewById(R.id.item_collect_new_pay_way_no_use).setVisibility(View.VISIBLE);
            v.findViewById(R.id.item_collect_new_pay_way_limit_title).setVisibility(View.GONE);
            v.setClickable(true);
        } else {
            LogUtil.i("不可用要显示啦");
            v.findViewById(R.id.item_collect_new_pay_way_no_use).setVisibility(View.VISIBLE);
            v.findViewById(R.id.item_collect_new_pay_way_limit_view).setVisibility(View.GONE);
            v.findViewById(R.id.item_collect_new_pay_way_limit_content).setVisibility(View.GONE);
            v.setClickable(false);
        }

        ((CheckBox) v.findViewById(R.id.item_collect_new_pay_way_check)).setVisibility(View.GONE);
    }

    /**
     * 选择优惠券处理
     */
    private void onDiscountSelected(CalculateBathBean.OrderDiscountInfo info) {
        // Stores the coupon even when it was just unchecked, so submit can later read its check
        // flag.
        selectedDiscount = info;
        if (info != null) {
            // Unchecking a coupon rebuilds the no-coupon fee and amounts from calculateBath
            // through applyDiscountFee, and resets the label to the "select coupon" prompt.
            if (!info.isCheck()) {
                applyDiscountFee();
                collectNewBinding.get().collectNewCouponPrice.setText("选择优惠券");
            } else {
                collectNewBinding.get().collectNewCouponPrice.setText(info.getDiscountDesc());

                // 优惠券的费率比例描述
                if (!TextUtils.isEmpty(couponFeeDesc)) {
                    // quickFeeDesc loses its first and last character through substring(1, length
                    // - 1), so a value wrapped in one pair of brackets loses them. The rebate text
                    // saved by applyDiscountFee is then appended.
                    collectNewBinding.get().collectNewFeeTv.setText(info.getQuickFeeDesc().substring(1, info.getQuickFeeDesc().length() - 1) + couponFeeDesc);
                } else {
                    collectNewBinding.get().collectNewFeeTv.setText(info.getQuickFeeDesc().substring(1, info.getQuickFeeDesc().length() - 1));
                }

                // The coupon's quick fee replaces the fee from the calculation response. A
                // non-numeric value makes Double.valueOf throw NumberFormatException.
                double fee = Double.valueOf(info.getQuickFee());
                if (null == collectConfirm) {
                    collectConfirm = new CollectConfirm();
                }
                collectConfirm.setFee(formatAmount(fee));

                // deductFeeFromAmount is set only at its declaration. The fee is taken out of the
                // input: input 100.00 with fee 0.6 gives payAmount "100.00" and receiveAmount
                // "99.40". The else branch would instead give payAmount "100.60" and receiveAmount
                // "100.00".
                if (deductFeeFromAmount) {
                    payAmount = inputAmount;
                    receiveAmount = formatAmount(new BigDecimal(Double.parseDouble(inputAmount)).subtract(new BigDecimal(fee)).doubleValue());
                } else {
                    payAmount = formatAmount(new BigDecimal(Double.parseDouble(inputAmount)).add(new BigDecimal(fee)).doubleValue());
                    receiveAmount = inputAmount;
                }

                // The same three amounts are stored as applyDiscountFee stores them, so submit
                // sees coupon-adjusted values.
                collectConfirm.setPayAmount(BizUtil.disposeDouAmount(payAmount));
                collectConfirm.setReceiveAmount(BizUtil.disposeDouAmount(receiveAmount));
                collectConfirm.setInputAmount(inputAmount);

                // Only the receive amount is shown. This branch has no zero-or-negative check like
                // the one in applyDiscountFee.
                collectNewBinding.get().collectNewPayAmountTv.setText(Html.fromHtml("<font color='#333333'>到账金额：</font><font color='#FF8C2B'>¥</font>"
                        + "<font color='#FF8C2B'>" + BizUtil.disposeDouAmount(receiveAmount) + "</font>"));
            }
        }
    }

    /**
     * 更新金额输入框占位文件提示
     *
     * @param charSequence
     */
    private void updateInputHint(CharSequence charSequence) {
        // Shows the placeholder hint only while the field is empty or null, and hides it once any
        // text is present.
        if (charSequence == null || StringUtil.isEmpty(charSequence.toString())) {
            collectNewBinding.get().collectNewInputHint.setVisibility(View.VISIBLE);
        } else {
            collectNewBinding.get().collectNewInputHint.setVisibility(View.GONE);
        }
    }

    /**
     * Maps front-check failure codes to follow-up dialogs. Both dialogs use dialogConfirm2 with
     * cancel-on-touch disabled, so the user must pick one of the two buttons.
     */
    private void handleCheckError(String resultCode, String message) {
        // TR15000 asks the user to submit personal information. Either answer closes this screen,
        // and the positive answer first opens the certification explanation.
        if ("TR15000".equals(resultCode)) {
            dialogConfirm2("使用本服务，需要您提交个人信息完成业务开通", false, new OnDialogClickListener2() {
                @Override
                public String getPositive() {
                    return "去开通";
                }

                @Override
                public String getNegative() {
                    return "暂不开通";
                }

                @Override
                public void onPositiveClick() {
                    // The screen closes right after navigating, so the certification flow does not
                    // return here.
                    navigation("/certify/MTCertifyExplainVC");
                    finish();
                }

                @Override
                public void onNegativeClick() {
                    finish();
                }
            });
        } else if ("TR15001".equals(resultCode)) {
            dialogConfirm2("使用收款功能需要您先绑定支付银行卡", false, new OnDialogClickListener2() {
                @Override
                public String getPositive() {
                    return "去绑卡";
                }

                @Override
                public String getNegative() {
                    return "返回首页";
                }

                @Override
                public void onPositiveClick() {
                    // The screen stays open while binding. The gotoWithDraw flag lets onResume
                    // re-show this dialog if the front-check still has not succeeded.
                    navigation("/collect/BindCardStepOneVC");
                    UserInstance.gotoWithDraw = true;
                }

                @Override
                public void onNegativeClick() {
                    finish();
                }
            });
        } else {
            // Any other code shows the server message. showAlert closes the screen when the user
            // confirms.
            showAlert(message);
        }
    }


    /**
     * 费率说明的弹框
     *
     * @param productInfoMap
     */
    private void showFeeIntroduce(Map<String, Object> productInfoMap) {
        // Builds the fee explanation once from the given map and caches it. Later calls only
        // re-show the cached dialog, whatever map they pass.
        if (null != productInfoMap) {
            if (null == yeePayFeeDialog) {
                View yeePayFeeDialogView = View.inflate(activityRef.get(), R.layout.widget_yee_pay_fee_introduce, null);
                LinearLayout feeIntroduceLayout = yeePayFeeDialogView.findViewById(R.id.yeepay_fee_introduce);
                // One section per pay-way code, with one row inside it for each entry in that
                // code's list.
                for (String key : productInfoMap.keySet()) {
                    View itemFeeIntroduceView = View.inflate(activityRef.get(), R.layout.item_collect_new_fee_introduce, null);
                    TextView itemFeeIntroduceContentTv = itemFeeIntroduceView.findViewById(R.id.item_collect_new_fee_name);
                    LinearLayout itemFeeIntroduceContentLayout = itemFeeIntroduceView.findViewById(R.id.item_collect_new_fee_layout);
                    List<Map<String, Object>> datas = (List<Map<String, Object>>) productInfoMap.get(key);
                    for (int i = 0; i < datas.size(); i++) {
                        View itemFeeContentView = View.inflate(activityRef.get(), R.layout.item_collect_new_fee_item, null);
                        TextView itemFeeContentDescriptionTv = itemFeeContentView.findViewById(R.id.item_collect_new_fee_item_description);
                        TextView itemFeeContentTv = itemFeeContentView.findViewById(R.id.item_collect_new_fee_item_fee);
                        View itemLineView = itemFeeContentView.findViewById(R.id.item_collect_new_fee_item_line);
                        View itemBottomLineView = itemFeeContentView.findViewById(R.id.item_collect_new_fee_item_bottom_line);
                        // The section title is written on every pass, so the last entry's
                        // payWayName is what remains.
                        itemFeeIntroduceContentTv.setText(datas.get(i).get("payWayName") + "");
                        // feeRate is shown as text with a percent sign. For example, a feeRate of
                        // 0.6 shows as "0.6%".
                        String fee = datas.get(i).get("feeRate") + "%";
                        String description = (String) datas.get(i).get("remark");
                        itemFeeContentTv.setText(fee);
                        // Entries without a remark hide both the description and its divider line.
                        if (StringUtil.isEmpty(description)) {
                            itemLineView.setVisibility(View.GONE);
                            itemFeeContentDescriptionTv.setVisibility(View.GONE);
                        } else {
                            itemLineView.setVisibility(View.VISIBLE);
                            itemFeeContentDescriptionTv.setVisibility(View.VISIBLE);
                            itemFeeContentDescriptionTv.setText(description);
                        }
                        // Only the last row of each section hides its bottom divider, so sections
                        // do not end with a line.
                        if (i == datas.size() - 1) {
                            itemBottomLineView.setVisibility(View.GONE);
                        }
                        itemFeeIntroduceContentLayout.addView(itemFeeContentView);
                    }
                    feeIntroduceLayout.addView(itemFeeIntroduceView);
                }
                // Type 3 gives a centred dialog at 90% of screen width. Cancel-on-touch-outside is
                // then turned off, so only the close button dismisses it.
                yeePayFeeDialog = createBottomDialog(activityRef.get(), yeePayFeeDialogView, 3);
                yeePayFeeDialog.setCanceledOnTouchOutside(false);
                yeePayFeeDialogView.findViewById(R.id.yeepay_fee_introduce_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        yeePayFeeDialog.cancel();
                    }
                });
                yeePayFeeDialog.show();
            } else {
                yeePayFeeDialog.show();
            }
        }
    }

    /**
     * 检查位置信息权限
     *
     * @param permissionName
     * @param code
     * @return
     */
    private boolean checkLocationPermission(String permissionName, int code) {
        // Returns true only when the permission is already granted. Otherwise it starts a request
        // with the given code and returns false at once, without waiting for the user's answer.
        boolean flag = true;
        if (ContextCompat.checkSelfPermission(activityRef.get(), permissionName)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activityRef.get(),
                    new String[]{permissionName},
                    code);

            flag = false;
        }
        return flag;
    }

    private void setInputHint(String hint) {
        collectNewBinding.get().collectNewInputHint.setText(hint);
    }

    /**
     * 定位权限弹窗
     */
    private void showLocationPermissionDialog(String type) {
        // Shows the location explanation. The tap on its single button either asks for the
        // permission again or opens the app's settings page.
        AlertDialog.Builder builder = new AlertDialog.Builder(activityRef.get());
        View inflate = LayoutInflater.from(activityRef.get()).inflate(R.layout.widget_locaton_permission, null);
        TextView collect_location_permission_dialog_ok = inflate.findViewById(R.id.collect_location_permission_dialog_ok);
        AlertDialog locationDialog = builder.create();
        locationDialog.setCanceledOnTouchOutside(false);
        locationDialog.show();
        // The custom layout goes into the window after show(), once the AlertDialog has created
        // its window.
        locationDialog.getWindow().setContentView(inflate);

        collect_location_permission_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                locationDialog.dismiss();
                try {
                    // Type "0" is used when the user denied but may still be asked, so the
                    // permission is requested again. Any other type opens app settings, because
                    // the system will not show its prompt again.
                    if ("0".equalsIgnoreCase(type)) {
                        if (checkLocationPermission(Manifest.permission.ACCESS_COARSE_LOCATION, 10111)) {
                            LogUtil.i("onRequestPermissionsResult  上次已成功允许");
                            YLocationManager.startLocation(activityRef.get(), new YLocationManager.LocationListener() {
                                @Override
                                public void onLocation(String json, String[] address) {
                                    // Only stores the address. No trade is submitted from this
                                    // path.
                                    locationArray = address;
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
     * 错误弹框
     *
     * @param message
     */
    private void showAlert(String message) {
        // Error dialog whose confirm button closes the whole screen. The negative action does
        // nothing.
        dialogAlertCallback(message, false, new OnDialogClickListener() {

            @Override
            public void onPositiveClick() {
                finish();
            }

            @Override
            public void onNegativeClick() {

            }
        });
    }

    /**
     * 更改升级文案  费率文案
     */
    private void updateUpopFeeRate(String code) {
        // Rewrites only the UPOP row's rate text. The loop stops before the last child, which is
        // always the "more pay ways" row.
        int childCount = collectNewBinding.get().collectNewPayWayLayout.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            View childView = collectNewBinding.get().collectNewPayWayLayout.getChildAt(i);
            if ("UPOP".equalsIgnoreCase(childView.getTag() + "")) {
                // "upop_fee" shows UPOP's first entry's feeRate. Any other code shows its
                // highFeeRate.
                if ("upop_fee".equalsIgnoreCase(code)) {
                    ((TextView) childView.findViewById(R.id.item_collect_new_pay_way_feerate))
                            .setText(((List<Map<String, Object>>) productInfoMap.get("UPOP")).get(0).get("feeRate") + "%");
                } else {
                    ((TextView) childView.findViewById(R.id.item_collect_new_pay_way_feerate))
                            .setText(((List<Map<String, Object>>) productInfoMap.get("UPOP")).get(0).get("highFeeRate") + "%");
                }
            }
        }
    }

    /**
     * 切换业务
     *
     * @param salesWay
     */
    private void switchSalesWay(String salesWay) {

        // Picking the current sales way again returns at once, so nothing is recomputed.
        if (tradeType.equalsIgnoreCase(salesWay)) {
            return;
        }

        // tradeType must change before showLimitPayWays runs, because that method reads each row's
        // limit for the new sales way.
        tradeType = salesWay;

        //限额显示处理
        showLimitPayWays();

        LogUtil.i("queryLimit currentPayWayCode = " + currentPayWayCode);
        LogUtil.i("queryLimit salesWay = " + salesWay);
        // Reads the current pay way's entry for the new sales way. If no entry matches,
        // quickPayEnabled, quickPayDesc and singleLimit keep their previous values.
        if (productInfoMap != null) {
            // A code missing from productInfoMap yields null here, and the size() call below then
            // throws.
            List<Map<String, Object>> datas = (List<Map<String, Object>>) productInfoMap.get(currentPayWayCode);
            for (int i = 0; i < datas.size(); i++) {
                if (salesWay.equalsIgnoreCase(datas.get(i).get("salesWay") + "")) {
                    quickPayEnabled = (boolean) datas.get(i).get("frontProductFlag");
                    quickPayDesc = datas.get(i).get("frontProductMsg") + "";
                    singleLimit = datas.get(i).get("singleLimit") + "";
                    setInputHint("单笔限额" + singleLimit);
                    break;
                }
            }

            // setChecked triggers the quick checkbox listener only when the state actually
            // changes. That listener can itself call calculateFee.
            if (quickPayEnabled) {
                collectNewBinding.get().collectNewQuickCheckBox.setChecked(true);
                collectNewBinding.get().collectNewLayoutQuickPayFeeDescription.setText(quickPayDesc);
                payMode = "QUICK_PAY_STANDARD";
            } else {
                collectNewBinding.get().collectNewQuickCheckBox.setChecked(false);
                collectNewBinding.get().collectNewLayoutQuickPayFeeDescription.setText(normalPayDesc);
                payMode = "PAY_STANDARD";
                // Only the normal-payout branch writes a rate text here. In the quick branch the
                // text comes from the recalculation below or from the listener.
                collectNewBinding.get().collectNewFeeTv.setText("手续费：" + ((List<Map<String, Object>>) productInfoMap.get(currentPayWayCode)).get(0).get("feeRate") + "%");
            }

            LogUtil.i("queryLimit tradeType = " + tradeType);
            if ("FLAT_ACCOUNT".equalsIgnoreCase(salesWay)) {
                collectNewBinding.get().collectNewTradeType.setText("现金收款平账");
            } else if ("ONLINE".equalsIgnoreCase(salesWay)) {
                collectNewBinding.get().collectNewTradeType.setText("分享至微信收款");
            } else if ("FACE".equalsIgnoreCase(salesWay)) {
                collectNewBinding.get().collectNewTradeType.setText("面对面收款");
            }

            // The keyboard is hidden before recomputing, so it does not stay open over the new
            // sales way.
            if (null != keyboard && keyboard.isKeyboardShown()) {
                keyboard.hideKeyboard();
            }

            // An amount already entered is recomputed from the field text with thousands commas
            // removed. For example, "1,200.00" is passed as "1200.00".
            if (!StringUtil.isEmpty(inputAmount) && Double.parseDouble(inputAmount) > 0) {
                if (checkAmountValid()) {
                    onAmountInput(collectNewBinding.get().collectNewInputAmount.getText().toString().replace(",", ""));
                }
            }
        }
    }

    /**
     * 选择收款方式
     *
     * @param code
     */
    private void selectPayWay(String code) {
        // Makes one pay way the selected one. Its code goes into currentPayWayCode and into the
        // layout tag that calculateFee and submitTrade read.
        try {
            currentPayWayCode = code;
            int childCount = collectNewBinding.get().collectNewPayWayLayout.getChildCount();
            // Exactly one row ends up checked: the one whose tag equals the code. The placeholder
            // and the trailing row are unchecked along with the rest.
            for (int i = 0; i < childCount; i++) {
                View childView = collectNewBinding.get().collectNewPayWayLayout.getChildAt(i);
                CheckBox checkBox = childView.findViewById(R.id.item_collect_new_pay_way_check);
                if (code.equalsIgnoreCase(childView.getTag() + "")) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }
            LogUtil.i("11111111111111");

            LogUtil.i("1222222222222");
            //勾选后，更新当前的支付方式
            collectNewBinding.get().collectNewPayWayLayout.setTag(code);

            if (productInfoMap != null) {
                List<Map<String, Object>> datas = (List<Map<String, Object>>) productInfoMap.get(code);
                // Picks the limit for the current sales way. If no entry matches, singleLimit
                // keeps its previous value and the hint repeats it.
                for (Map<String, Object> map : datas) {
                    if (tradeType.equalsIgnoreCase(map.get("salesWay") + "")) {
                        singleLimit = map.get("singleLimit") + "";
                        break;
                    }
                }

                setInputHint("单笔限额" + singleLimit);
            }

            // With a positive amount that passes validation, a fresh fee calculation is requested.
            // If validation fails, only the rate text is updated.
            if (!StringUtil.isEmpty(inputAmount) && Double.parseDouble(inputAmount) > 0) {
                if (checkAmountValid()) {
                    calculateFee();
                } else {
                    if (collectNewBinding.get().collectNewQuickCheckBox.isChecked()) {
                        //收银宝升级处理
                        if ("UPOP".equalsIgnoreCase(currentPayWayCode)) {

                            // For UPOP in quick mode, an amount at or above upopFeeChange shows
                            // highFeeRate, plus the fixed quick fee when that fee is positive. In
                            // every other case showQuickFee writes the normal rate.
                            int compareNumber = StringUtil.compareNumber(inputAmount, upopFeeChange);
                            if (TextUtils.isEmpty(upopFeeChange)) {
                                showQuickFee();
                            } else if (compareNumber >= 1) {
                                if (!StringUtil.isEmpty(collectFront.getQuickPayFee()) && Double.valueOf(collectFront.getQuickPayFee()) > 0) {
                                    collectNewBinding.get().collectNewFeeTv.setText("手续费：" + ((List<Map<String, Object>>) productInfoMap.get(currentPayWayCode)).get(0).get("highFeeRate") + "% + " + collectFront.getQuickPayFee() + "元");
                                } else {
                                    collectNewBinding.get().collectNewFeeTv.setText("手续费：" + ((List<Map<String, Object>>) productInfoMap.get(currentPayWayCode)).get(0).get("highFeeRate") + "%");
                                }
                            } else {
                                showQuickFee();
                            }
                        } else {
                            showQuickFee();
                        }
                    } else {
                        // The normal-payout branch leaves the fee text unchanged when the amount
                        // is positive. It writes the plain feeRate only when no amount is entered.
                        if (!StringUtil.isEmpty(inputAmount) && Double.parseDouble(inputAmount) > 0) {
                        } else {
                            collectNewBinding.get().collectNewFeeTv.setText("手续费：" + ((List<Map<String, Object>>) productInfoMap.get(currentPayWayCode)).get(0).get("feeRate") + "%");
                        }
                    }
                }
            } else {
                // The outer else is reached only when no positive amount exists. It repeats the
                // rate-text choice used in the invalid-amount branch above.
                if (collectNewBinding.get().collectNewQuickCheckBox.isChecked()) {
                    //收银宝升级处理
                    if ("UPOP".equalsIgnoreCase(currentPayWayCode)) {

                        int compareNumber = StringUtil.compareNumber(inputAmount, upopFeeChange);
                        if (TextUtils.isEmpty(upopFeeChange)) {
                            showQuickFee();
                        } else if (compareNumber >= 1) {
                            if (!StringUtil.isEmpty(collectFront.getQuickPayFee()) && Double.valueOf(collectFront.getQuickPayFee()) > 0) {
                                collectNewBinding.get().collectNewFeeTv.setText("手续费：" + ((List<Map<String, Object>>) productInfoMap.get(currentPayWayCode)).get(0).get("highFeeRate") + "% + " + collectFront.getQuickPayFee() + "元");
                            } else {
                                collectNewBinding.get().collectNewFeeTv.setText("手续费：" + ((List<Map<String, Object>>) productInfoMap.get(currentPayWayCode)).get(0).get("highFeeRate") + "%");
                            }
                        } else {
                            showQuickFee();
                        }
                    } else {
                        showQuickFee();
                    }
                } else {
                    if (!StringUtil.isEmpty(inputAmount) && Double.parseDouble(inputAmount) > 0) {
                    } else {
                        collectNewBinding.get().collectNewFeeTv.setText("手续费：" + ((List<Map<String, Object>>) productInfoMap.get(currentPayWayCode)).get(0).get("feeRate") + "%");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 展示二维码
     *
     * @param orderInfo
     */
    private void showQrCodeDialog(String orderInfo) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activityRef.get());
        View inflate = LayoutInflater.from(activityRef.get()).inflate(R.layout.gathering_qrcode_dialog, null);
        ImageView close = inflate.findViewById(R.id.gathering_close);
        TextView money = inflate.findViewById(R.id.gathering_money);
        ImageView qrcode = inflate.findViewById(R.id.gathering_qrcode);

        // Parses the createTrade response and renders its payUrl as a QR code 180 dp square.
        CollectOrder order = JsonConverter.fromJson(orderInfo, CollectOrder.class);

        if (order != null) {
            money.setText("¥ " + order.getOrderAmount());
            // dpToPx converts the size for this screen. On a density of 3.0, 180 dp becomes 540
            // pixels.
            Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(order.getPayUrl(), dpToPx(180), dpToPx(180));
            if (bitmap != null) {
                qrcode.setImageBitmap(bitmap);
            }
        }

        // A new dialog is created on every call. The field just points at the newest one.
        if (qrCodeDialog != null) {
            qrCodeDialog = null;
        }
        qrCodeDialog = builder.create();
        qrCodeDialog.setCanceledOnTouchOutside(false);
        // Neither back nor an outside touch can close it. Only the close button dismisses it, and
        // that button also stops polling.
        qrCodeDialog.setCancelable(false);
        qrCodeDialog.show();
        qrCodeDialog.getWindow().setContentView(inflate);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Polling stops before the dialog goes away. Otherwise the timer would keep
                // querying with no visible QR code.
                cancelQueryTimer();
                qrCodeDialog.dismiss();
            }
        });

        // This reads order without the null check used above, so a response that does not parse to
        // CollectOrder fails here.
        requestNo = order.getRequestNo() + "";

        // Polling starts only after requestNo is set, because the poll handler reads that field on
        // every tick.
        startQueryTimer();
    }

    private void registerReceiver2() {
        // The filter holds only the action handled by collectReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("broad_cast_collect_new");
        activityRef.get().registerReceiver(collectReceiver, filter);
    }

    private void queryTrade(String requestNo) {
        // onPreExectue skips the base pre-execute step for this query URL, so each 3-second poll
        // runs without it.
        send(ApiUtil.queryTradeUPOP(requestNo));
    }

    /**
     * 提交交易
     */
    private void submitTrade() {
        // Validates the selection again right before the trade is created. If it fails, the
        // loading shown by the submit handler is closed.
        if (!checkPayWayAvailable()) {
            closeLoading();
        } else {
            // Each chosen item is copied with only its id and quantity, so goodsJson carries just
            // those two fields.
            if (null != selectedGoods && !selectedGoods.isEmpty()) {
                List<MyGood.GoodsInfo> copyGoods = new ArrayList<>();
                for (MyGood.GoodsInfo info : selectedGoods) {
                    MyGood.GoodsInfo copy = new MyGood.GoodsInfo();
                    copy.setGoodsId(info.getGoodsId());
                    copy.setGoodsNum(info.getGoodsNum());
                    copyGoods.add(copy);
                }

                goodsJson = JsonConverter.toJson(copyGoods);
            }

            closeLoading();
            // A cash settlement paid from the wallet needs a wallet number. Without one, user info
            // is fetched first, and case 4 of onSuccess then creates the trade or opens wallet
            // activation.
            if ("FLAT_ACCOUNT".equalsIgnoreCase(tradeType) && "MT_WALLET".equalsIgnoreCase(collectNewBinding.get().collectNewPayWayLayout.getTag() + "")) {
                if (!StringUtil.isEmpty(ApiUtil.getWalletNo())) {
                    send(ApiUtil.createTrade(activityRef.get(), payAmount, tradeType, collectNewBinding.get().collectNewPayWayLayout.getTag() + "", goodsJson, collectConfirm.getCouponRecordId(), payMode, locationArray));
                } else {
                    send(ApiUtil2.getUserInfo());
                }
            } else {
                // Every other combination creates the trade directly. The response is handled as
                // case 2 of onSuccess.
                send(ApiUtil.createTrade(activityRef.get(), payAmount, tradeType, collectNewBinding.get().collectNewPayWayLayout.getTag() + "", goodsJson, collectConfirm.getCouponRecordId(), payMode, locationArray));
            }
        }
    }

    /**
     * 根据返回的数据加载具体的收款方式
     */
    private void buildPayWayViews() {
        // Builds one row per productInfoMap key, and rows are always described by that key's
        // FLAT_ACCOUNT entry. A "more pay ways" row is then added last, plus a placeholder wallet
        // row at the front when there is no MT_WALLET key.
        try {
            if (productInfoMap != null && productInfoMap.size() > 0) {

                // Declared outside the loop, so once any key has a positive rebate, every later
                // row also makes its rebate view visible.
                boolean showRebate = false;
                for (String key : productInfoMap.keySet()) {

                    List<Map<String, Object>> datas = (List<Map<String, Object>>) productInfoMap.get(key);

                    //待配置的数据
                    String feerate = "";
                    String payWayName = "";
                    String rebate = "";
                    String rebateDesc = "";
                    String timeFormat = "";
                    // If a key has no FLAT_ACCOUNT entry, this stays false and the row is built in
                    // its availability-time state.
                    boolean normalFlag = false;

                    //从接口中找到平账的信息
                    for (int i = 0; i < datas.size(); i++) {
                        // Only the FLAT_ACCOUNT entry supplies name, rate, rebate and time text,
                        // whatever sales way is active later.
                        if ("FLAT_ACCOUNT".equalsIgnoreCase(datas.get(i).get("salesWay") + "")) {
                            feerate = datas.get(i).get("feeRate") + "%";
                            payWayName = datas.get(i).get("payWayName") + "";
                            rebate = datas.get(i).get("rebate") + "";
                            rebateDesc = datas.get(i).get("rebateDesc") + "";
                            timeFormat = datas.get(i).get("payWayTime") + "";
                            normalFlag = (boolean) datas.get(i).get("payWayFlag");
                            break;
                        }
                    }

                    RelativeLayout layout = (RelativeLayout) activityRef.get().getLayoutInflater().inflate(R.layout.item_collect_new_pay_way, null);
                    ((TextView) layout.findViewById(R.id.item_collect_new_pay_way_name)).setText(payWayName + "");
                    ((TextView) layout.findViewById(R.id.item_collect_new_pay_way_feerate)).setText(feerate);
                    //费率可减免
                    TextView rebateIcon = layout.findViewById(R.id.item_collect_new_pay_way_rebate);
                    // Concatenating "" turns a null rebate into "null", which is excluded
                    // explicitly before StringUtil.compareWithZero is consulted.
                    if (!TextUtils.isEmpty(rebate) && !"null".equalsIgnoreCase(rebate) && StringUtil.compareWithZero(rebate)) {
                        rebateIcon.setText(rebateDesc);
                        showRebate = true;
                    }

                    if (showRebate) {
                        rebateIcon.setVisibility(View.VISIBLE);
                    }

                    CheckBox checkBox = layout.findViewById(R.id.item_collect_new_pay_way_check);
                    View noUseIcon = layout.findViewById(R.id.item_collect_new_pay_way_no_use);
                    // The wallet row starts checked, matching the "MT_WALLET" tag the front-check
                    // handler sets when the key exists.
                    if ("MT_WALLET".equalsIgnoreCase(key)) {
                        checkBox.setChecked(true);
                    } else {
                        nonWalletCount++;
                    }

                    // A row with payWayFlag false shows its payWayTime under "可用时间" and hides its
                    // checkbox. It gets no click listener, so tapping it does nothing.
                    if (!normalFlag) {
                        hasLimitWarning = true;
                        layout.findViewById(R.id.item_collect_new_pay_way_limit_view).setVisibility(View.VISIBLE);
                        layout.findViewById(R.id.item_collect_new_pay_way_limit_title).setVisibility(View.VISIBLE);
                        layout.findViewById(R.id.item_collect_new_pay_way_limit_content).setVisibility(View.VISIBLE);
                        layout.findViewById(R.id.item_collect_new_pay_way_check).setVisibility(View.GONE);
                        ((TextView) layout.findViewById(R.id.item_collect_new_pay_way_limit_title)).setText("可用时间");
                        // 显示时间
                        availableTime = timeFormat;
                        ((TextView) layout.findViewById(R.id.item_collect_new_pay_way_limit_content)).setText(availableTime);
                    } else {
                        // An enabled row's click either explains its limit or selects it. It
                        // explains the limit when its checkbox is hidden and its no-use mark is
                        // shown, which is the OVER_LIMIT state.
                        layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LogUtil.i("checkBox.getVisibility() = " + checkBox.getVisibility());
                                LogUtil.i("noUseView.getVisibility() = " + noUseIcon.getVisibility());

                                if (checkBox.getVisibility() == View.GONE && noUseIcon.getVisibility() == View.VISIBLE) {
                                    // The toast shows the limit of every entry matching the
                                    // current sales way.
                                    for (int i = 0; i < datas.size(); i++) {
                                        if (tradeType.equalsIgnoreCase(datas.get(i).get("salesWay") + "")) {
                                            showToast("限额" + datas.get(i).get("singleLimit") + "元");
                                        }
                                    }
                                } else {
                                    checkBox.setChecked(true);
                                    // Selecting goes through selectPayWay, which unchecks the
                                    // other rows and recomputes the fee for this code.
                                    selectPayWay(key);
                                }
                            }
                        });
                    }

                    //根据payWayCode设置图标的显示
                    if ("MT_WALLET".equalsIgnoreCase(key)) {
                        ((ImageView) layout.findViewById(R.id.item_collect_new_pay_way_icon)).setBackgroundResource(R.drawable.mt_wallet);
                    } else {
                        // Icons for other codes are looked up by drawable name at runtime. A name
                        // with no drawable yields 0, and the background is then cleared.
                        int resourceId = activityRef.get().getResources().getIdentifier(BizUtil.getPayWayIconDrawableName(key), "drawable", activityRef.get().getPackageName());
                        ((ImageView) layout.findViewById(R.id.item_collect_new_pay_way_icon)).setBackgroundResource(resourceId);
                    }

                    // The tag carries the pay-way code that every row scan compares against.
                    layout.setTag(key);
                    // Zero width with weight 1 makes all rows share the layout's width equally. -1
                    // is MATCH_PARENT for the height.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, -1);
                    lp.weight = 1;
                    collectNewBinding.get().collectNewPayWayLayout.addView(layout, lp);
                }
            }

            // This trailing row is always the last child. That is why the row scans stop at
            // childCount - 1.
            RelativeLayout layout = (RelativeLayout) activityRef.get().getLayoutInflater().inflate(R.layout.item_collect_new_pay_way, null);
            ((TextView) layout.findViewById(R.id.item_collect_new_pay_way_name)).setText("更多支付方式");
            ((TextView) layout.findViewById(R.id.item_collect_new_pay_way_feerate)).setText("开发中...");
            ((ImageView) layout.findViewById(R.id.item_collect_new_pay_way_icon)).setBackgroundResource(R.drawable.pay_develop);
            layout.findViewById(R.id.item_collect_new_pay_way_check).setVisibility(View.GONE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, -1);
            lp.weight = 1;
            collectNewBinding.get().collectNewPayWayLayout.addView(layout, lp);

            // With no MT_WALLET key, a maintenance wallet row tagged "MT_WALLET_UPDATE" goes in at
            // index 0, and a usable row is then auto-selected. If the map was null, the size()
            // call throws and the catch below ends the method.
            if (nonWalletCount == productInfoMap.size()) {
                RelativeLayout mtWalletLayout = (RelativeLayout) activityRef.get().getLayoutInflater().inflate(R.layout.item_collect_new_pay_way, null);
                ((TextView) mtWalletLayout.findViewById(R.id.item_collect_new_pay_way_name)).setText("云禾钱包");
                ((TextView) mtWalletLayout.findViewById(R.id.item_collect_new_pay_way_feerate)).setText("维护中...");
                ((ImageView) mtWalletLayout.findViewById(R.id.item_collect_new_pay_way_icon)).setBackgroundResource(R.drawable.mt_wallet);
                mtWalletLayout.findViewById(R.id.item_collect_new_pay_way_check).setVisibility(View.GONE);
                mtWalletLayout.findViewById(R.id.item_collect_new_pay_way_no_use).setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams mtparmas = new LinearLayout.LayoutParams(0, -1);
                mtparmas.weight = 1;
                mtWalletLayout.setTag("MT_WALLET_UPDATE");

                // Setting a click listener also makes the placeholder clickable. Its checkbox is
                // hidden, so autoCheckOtherPayWay2 still skips it.
                mtWalletLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showToast("因支付公司系统升级，易宝快捷支付收款暂不可用，恢复时间另行通知。");
                    }
                });
                collectNewBinding.get().collectNewPayWayLayout.addView(mtWalletLayout, 0, mtparmas);
                autoCheckOtherPayWay2();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更改升级文案
     */
    private void updateUpopFee() {
        // Switches UPOP's row between its normal and high rate by comparing the amount with
        // upopFeeChange. With no threshold, the row is left as it is.
        if (!StringUtil.isEmpty(upopFeeChange)) {
            int compareNumber = StringUtil.compareNumber(inputAmount, upopFeeChange);
            if (compareNumber >= 1) {
                updateUpopFeeRate("upop_high_fee");
            } else {
                updateUpopFeeRate("upop_fee");
            }
        }
    }

    /**
     * 费率计算
     */
    private void calculateFee() {
        // Sends the selected code as a one-element JSON array, such as ["UPOP"], together with the
        // amount and payMode. The response is case 1 of onSuccess.
        try {
            JSONArray payCode = new JSONArray();
            // The layout tag, not currentPayWayCode, supplies the code. Both are set together in
            // selectPayWay and in the front-check handler.
            payCode.put(collectNewBinding.get().collectNewPayWayLayout.getTag().toString());
            send(ApiUtil.calculateFeeNew(payCode.toString(), inputAmount, payMode));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重置费率
     */
    private void resetFeeDisplay() {
        // Returns the display to its no-amount state: no coupon count or label, ¥0.00 to receive,
        // the attention view hidden, and the plain rate text.
        collectNewBinding.get().collectNewCouponNumber.setText("");
        collectNewBinding.get().collectNewCouponPrice.setText("");
        collectNewBinding.get().collectNewPayAmountTv.setText(Html.fromHtml("<font color='#333333'>到账金额：</font>" + "<font color='#FF8C2B'>¥0.00</font>"));
        collectNewBinding.get().collectNewAttention.setVisibility(View.GONE);
        // In quick mode the fixed quick fee is appended, even when it is empty or zero.
        // showQuickFee, in contrast, checks it first.
        if (collectNewBinding.get().collectNewQuickCheckBox.isChecked()) {
            collectNewBinding.get().collectNewFeeTv.setText("手续费：" + ((List<Map<String, Object>>) productInfoMap.get(currentPayWayCode)).get(0).get("feeRate") + "% + " + collectFront.getQuickPayFee() + "元");
        } else {
            collectNewBinding.get().collectNewFeeTv.setText("手续费：" + ((List<Map<String, Object>>) productInfoMap.get(currentPayWayCode)).get(0).get("feeRate") + "%");
        }
        // Dropping the coupon means submit sends an empty coupon id until a new calculation
        // selects one.
        selectedDiscount = null;
        //更改升级文案
        updateUpopFeeRate("upop_fee");
    }

    /**
     * Returns false and shows a toast when no positive amount exists. Otherwise it refreshes every
     * row's limit state, then defers to checkPayWayAvailable. Any exception also yields false.
     */
    private boolean checkAmountValid() {
        if (StringUtil.isEmpty(inputAmount) || Double.parseDouble(inputAmount) <= 0) {
            showToast("请输入收款金额");
            return false;
        } else {
            showLimitPayWays();
            // inputAmount is already two-decimal text from onAmountInput. It parses directly, for
            // example "120.00".
            BigDecimal inputDecimal = new BigDecimal(inputAmount);
            try {
                LogUtil.i("checkPayWay () = " + checkPayWayAvailable());
                if (checkPayWayAvailable()) {
                    // An amount below the chosen goods' total cost only shows the attention view.
                    // It does not fail validation.
                    if (inputDecimal.compareTo(goodsCostTotal) < 0) {
                        collectNewBinding.get().collectNewAttention.setVisibility(View.VISIBLE);
                    } else {
                        collectNewBinding.get().collectNewAttention.setVisibility(View.GONE);
                    }
                } else {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
            return true;
        }
    }

    /**
     * 检查支付方式
     */
    private boolean checkPayWayAvailable() {
        // Scans the real rows, skipping the trailing one, and returns false at the first blocking
        // case, after a toast and a zeroed display. The rules differ by tradeType.
        int childCount = collectNewBinding.get().collectNewPayWayLayout.getChildCount();
        LogUtil.i("checkPayWay tradeType = " + tradeType);
        for (int i = 0; i < childCount - 1; i++) {
            View childView = collectNewBinding.get().collectNewPayWayLayout.getChildAt(i);
            CheckBox checkBox = childView.findViewById(R.id.item_collect_new_pay_way_check);
            TextView timeTv = childView.findViewById(R.id.item_collect_new_pay_way_limit_content);
            TextView useTv = childView.findViewById(R.id.item_collect_new_pay_way_limit_title);
            View tipTv = childView.findViewById(R.id.item_collect_new_pay_way_no_use);
            // For ONLINE, only wallet rows that show the no-use mark block the sale. With
            // singleLimit "5000", input 6000.00 gets the over-limit toast, while 100.00 gets
            // "不支持此支付方式" (method not supported).
            if ("ONLINE".equalsIgnoreCase(tradeType)) {
                //线上业务
                if ("MT_WALLET".equalsIgnoreCase(childView.getTag() + "") || "MT_WALLET_UPDATE".equalsIgnoreCase(childView.getTag() + "")) {
                    if (tipTv.getVisibility() == View.VISIBLE) {
                        BigDecimal decimal = new BigDecimal(inputAmount);
                        double limit = Double.parseDouble(singleLimit);
                        if (decimal.doubleValue() > limit) {
                            setInputHint("单笔限额" + singleLimit);
                            showToast("已超过最高限额,请重新输入");
                            clearFeeDisplay();
                            return false;
                        } else {
                            showToast("不支持此支付方式");
                            clearFeeDisplay();
                            return false;
                        }
                    }
                }
            } else if ("FACE".equalsIgnoreCase(tradeType)) {
                // For FACE, the placeholder is skipped and only UPOP is checked. Other rows never
                // block.
                if (!"MT_WALLET_UPDATE".equalsIgnoreCase(childView.getTag() + "")) {
                    if ("UPOP".equalsIgnoreCase(childView.getTag() + "")) {
                        //只有易宝有, 但是不一定可用
                        if (timeTv.getVisibility() == View.VISIBLE && timeTv.getText().toString().contains("¥")) {
                            singleLimit = ((List<Map<String, Object>>) productInfoMap.get("UPOP")).get(0).get("singleLimit") + "";
                            setInputHint("单笔限额" + singleLimit);
                            showToast("已超过最高限额,请重新输入");
                            clearFeeDisplay();
                            return false;
                        } else if (tipTv.getVisibility() == View.VISIBLE) {
                            BigDecimal decimal = new BigDecimal(inputAmount);
                            double limit = Double.parseDouble(singleLimit);
                            if (decimal.doubleValue() > limit) {
                                setInputHint("单笔限额" + singleLimit);
                                showToast("已超过最高限额,请重新输入");
                                clearFeeDisplay();
                                return false;
                            } else {
                                showToast("不支持此支付方式");
                                clearFeeDisplay();
                                return false;
                            }
                        } else {
                            // A row still titled "可用时间" means this pay way is outside its
                            // available hours.
                            if (useTv.getVisibility() == View.VISIBLE && "可用时间".equalsIgnoreCase(useTv.getText().toString())) {
                                showToast("当前时间暂无可用支付方式");
                                clearFeeDisplay();
                                return false;
                            }
                        }

                    }
                }
            } else if ("FLAT_ACCOUNT".equalsIgnoreCase(tradeType)) {
                // For FLAT_ACCOUNT, a checked row showing the no-use mark blocks the sale only
                // when the amount exceeds singleLimit. The placeholder row is skipped.
                if (tipTv.getVisibility() == View.VISIBLE) {
                    if ("MT_WALLET_UPDATE".equalsIgnoreCase(childView.getTag() + "")) {
                        continue;
                    }
                    if (checkBox.isChecked()) {
                        BigDecimal decimal = new BigDecimal(inputAmount);
                        double limit = Double.parseDouble(singleLimit);
                        if (decimal.doubleValue() > limit) {
                            showToast("已超过最高限额,请重新输入");
                            clearFeeDisplay();
                            return false;
                        }
                    }
                }

                // A checked, visible wallet row decides the result at once. It returns true within
                // the limit, and the rows after it are never examined.
                if ("MT_WALLET".equalsIgnoreCase(childView.getTag() + "")) {
                    if (checkBox.isChecked()) {
                        if (checkBox.getVisibility() == View.VISIBLE) {
                            BigDecimal decimal = new BigDecimal(inputAmount);
                            double limit = Double.parseDouble(singleLimit);
                            if (decimal.doubleValue() > limit) {
                                showToast("已超过最高限额,请重新输入");
                                clearFeeDisplay();
                                return false;
                            } else {
                                return true;
                            }
                        }
                    }
                } else {
                    if ("UPOP".equalsIgnoreCase(childView.getTag() + "")) {
                        if (useTv.getVisibility() == View.VISIBLE && "可用时间".equalsIgnoreCase(useTv.getText().toString())) {
                            showToast("当前时间暂无可用支付方式");
                            clearFeeDisplay();
                            return false;
                        }
                    }
                }
            }
        }
        // No blocking case was found in any row.
        return true;
    }

    /**
     * 清空手续费和到账金额显示
     */
    private void clearFeeDisplay() {
        // Zeroes both the fee and the receive amount after a blocked check. The coupon label is
        // left as it is.
        collectNewBinding.get().collectNewFeeTv.setText("手续费：0.00元");
        collectNewBinding.get().collectNewPayAmountTv.setText(Html.fromHtml("<font color='#333333'>到账金额：</font>" + "<font color='#FF8C2B'>¥0.00</font>"));
    }

    /**
     * 限额支付提示 (可用时间、不可用显示)
     */
    private void showLimitPayWays() {
        // Recomputes every real row's usable state for the current tradeType and amount, and
        // auto-selects another row if any was blocked. If every real row is blocked, fee and
        // receive amount are zeroed.
        LogUtil.i("showLimitPayWayView");
        LogUtil.i("showLimitPayWayView  tradeType = " + tradeType);

        try {
            if (productInfoMap != null) {
                int childCount = collectNewBinding.get().collectNewPayWayLayout.getChildCount();
                LogUtil.i("collectNewPayWayLayout.getChildCount() = " + collectNewBinding.get().collectNewPayWayLayout.getChildCount());
                // The counters are reset on every pass, so they reflect only the current amount
                // and sales way.
                noUsePayWayNum = 0;
                hasNoUsePayWay = false;
                hasWalletUpdate = false;
                for (int i = 0; i < childCount - 1; i++) {
                    View childView = collectNewBinding.get().collectNewPayWayLayout.getChildAt(i);
                    // This local limit hides the field of the same name. It stays "" when the
                    // row's code has no entry for the current sales way.
                    String singleLimit = "";
                    if (!"MT_WALLET_UPDATE".equalsIgnoreCase(childView.getTag() + "")) {
                        LogUtil.i("childView.getTag() = " + childView.getTag());
                        List<Map<String, Object>> datas = (List<Map<String, Object>>) productInfoMap.get(childView.getTag());
                        LogUtil.i("datas = " + datas.toString());
                        for (Map<String, Object> data : datas) {
                            if (tradeType.equalsIgnoreCase(data.get("salesWay") + "")) {
                                singleLimit = data.get("singleLimit") + "";
                                break;
                            }
                        }
                    } else {
                        hasWalletUpdate = true;
                    }

                    TextView limitTitleTv = childView.findViewById(R.id.item_collect_new_pay_way_limit_title);
                    TextView limitTv = childView.findViewById(R.id.item_collect_new_pay_way_limit_content);
                    View noUseView = childView.findViewById(R.id.item_collect_new_pay_way_no_use);
                    LogUtil.i("childView.getTag() = " + childView.getTag());
                    // FACE always blocks the wallet row and ONLINE always blocks UPOP. Every other
                    // row starts from its normal state before the amount check below.
                    if ("FACE".equalsIgnoreCase(tradeType)) {
                        if ("MT_WALLET".equalsIgnoreCase(childView.getTag() + "")) {
                            //显示 不可用
                            bindLimitedPayWay(childView, "CANNOT_USE");
                            childView.findViewById(R.id.item_collect_new_pay_way_limit_title).setVisibility(View.GONE);
                            hasNoUsePayWay = true;
                            noUsePayWayNum++;
                        } else {
                            bindNormalPayWay(childView);
                        }
                    } else if ("ONLINE".equalsIgnoreCase(tradeType)) {
                        if ("UPOP".equalsIgnoreCase(childView.getTag() + "")) {
                            //只有易宝有
                            bindLimitedPayWay(childView, "CANNOT_USE");
                            childView.findViewById(R.id.item_collect_new_pay_way_limit_title).setVisibility(View.GONE);
                            hasNoUsePayWay = true;
                            noUsePayWayNum++;
                        } else {
                            bindNormalPayWay(childView);
                        }
                    } else {
                        //平账
                        bindNormalPayWay(childView);
                    }

                    //限额   不可用   都是   灰色样子
                    if (!(limitTv.getVisibility() == View.VISIBLE || noUseView.getVisibility() == View.VISIBLE)) {
                        if (limitTitleTv.getVisibility() == View.VISIBLE && "可用时间".equalsIgnoreCase(limitTitleTv.getText().toString())) {
                            hasNoUsePayWay = true;
                            noUsePayWayNum++;
                        } else {
                            // An empty local limit makes parseDouble throw. The outer catch then
                            // absorbs it, so the remaining rows and the totals below are skipped.
                            BigDecimal decimal = new BigDecimal(inputAmount);
                            double limit = Double.parseDouble(singleLimit);
                            // With singleLimit "5000", input 6000.00 marks the row OVER_LIMIT,
                            // while 5000.00 keeps it normal.
                            if (decimal.doubleValue() > limit) {
                                bindLimitedPayWay(childView, "OVER_LIMIT");
                                // A row whose title still reads "可用时间" gets its time text back.
                                // Others show "¥" plus the limit, which is the marker
                                // checkPayWayAvailable looks for.
                                if (limitTitleTv.getText().toString().trim().contains("可用时间")) {
                                    limitTv.setText(availableTime);
                                    limitTitleTv.setVisibility(View.VISIBLE);
                                } else {
                                    limitTitleTv.setVisibility(View.GONE);
                                    limitTv.setText("¥" + singleLimit);
                                }
                                hasNoUsePayWay = true;
                                noUsePayWayNum++;
                            } else {
                                bindNormalPayWay(childView);
                            }
                        }
                    }
                }

                // When any row was blocked, the first usable unchecked row is clicked, so the
                // selection moves away from a blocked one.
                if (hasNoUsePayWay) {
                    autoCheckOtherPayWay2();
                }

                //根据 noUsePayWayNum  判断是否无可用交易  隐藏费率和到账金额
                LogUtil.i("noUsePayWayNum = " + noUsePayWayNum);
                // The trailing row is never counted, and neither is the placeholder. With
                // placeholder, UPOP and trailing rows (3 children), one blocked UPOP gives 1 = 3 -
                // 2, so the display is zeroed.
                if (hasWalletUpdate) {
                    if (noUsePayWayNum == childCount - 2) {
                        collectNewBinding.get().collectNewFeeTv.setText("手续费：0.00元");
                        collectNewBinding.get().collectNewPayAmountTv.setText(Html.fromHtml("<font color='#333333'>到账金额：</font>" + "<font color='#FF8C2B'>¥0.00</font>"));
                    }
                } else {
                    if (noUsePayWayNum == childCount - 1) {
                        collectNewBinding.get().collectNewFeeTv.setText("手续费：0.00元");
                        collectNewBinding.get().collectNewPayAmountTv.setText(Html.fromHtml("<font color='#333333'>到账金额：</font>" + "<font color='#FF8C2B'>¥0.00</font>"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 找到一个没有钩选的钩选上
     */
    private void autoCheckOtherPayWay2() {
        // Clicks the first row that is clickable, unchecked and showing its checkbox, which runs
        // that row's listener and so selectPayWay. If no row qualifies, nothing changes.
        LogUtil.i("autoCheckOtherPayWay()");
        int childCount = collectNewBinding.get().collectNewPayWayLayout.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            View childView = collectNewBinding.get().collectNewPayWayLayout.getChildAt(i);
            CheckBox cb = childView.findViewById(R.id.item_collect_new_pay_way_check);
            if (childView.isClickable() && !cb.isChecked()) {
                // A hidden checkbox marks a limited, timed or placeholder row, so those are
                // skipped even when clickable.
                if (cb.getVisibility() == View.VISIBLE) {
                    childView.performClick();
                    break;
                }
            }
        }
    }

    /**
     * Turns the last fee calculation into display text and amounts for the selected pay way,
     * without any coupon. It also shows how many coupons are available.
     */
    private void applyDiscountFee() {
        if (calculateBath != null) {
            // checkAmountValid runs first. A blocked selection leaves the amounts from the
            // previous calculation in place.
            if (checkAmountValid()) {
                double actualFee = 0.00;
                for (CalculateBathBean.CalFeeInfoListBean info : calculateBath.getCalFeeInfoList()) {
                    // Only the fee entry whose bizProductCode matches the selected code counts. If
                    // none matches, actualFee stays 0.00.
                    if (collectNewBinding.get().collectNewPayWayLayout.getTag().toString().equalsIgnoreCase(info.getBizProductCode())) {
                        if (!TextUtils.isEmpty(info.getRebateAmount()) && StringUtil.compareWithZero(info.getRebateAmount())) {
                            // displayFee loses its first and last character, and the rebate text
                            // is appended only when the rebate is positive. That rebate text is
                            // kept for onDiscountSelected.
                            collectNewBinding.get().collectNewFeeTv.setText(info.getDisplayFee().substring(1, info.getDisplayFee().length() - 1) + info.getDisplayRebateAmount());
                            couponFeeDesc = info.getDisplayRebateAmount();
                        } else {
                            collectNewBinding.get().collectNewFeeTv.setText(info.getDisplayFee().substring(1, info.getDisplayFee().length() - 1));
                        }
                        actualFee = info.getTotalFee();
                    }
                }
                if (null == collectConfirm) {
                    collectConfirm = new CollectConfirm();
                }

                collectConfirm.setFee(formatAmount(actualFee));

                if (deductFeeFromAmount) {
                    payAmount = inputAmount;
                    // Input 50.00 with a total fee of 0.3 gives receiveAmount "49.70". The payer
                    // is charged the input itself.
                    receiveAmount = formatAmount(new BigDecimal(Double.parseDouble(inputAmount)).subtract(new BigDecimal(actualFee)).doubleValue());
                } else {
                    payAmount = formatAmount(new BigDecimal(Double.parseDouble(inputAmount)).add(new BigDecimal(actualFee)).doubleValue());
                    receiveAmount = inputAmount;
                }

                collectConfirm.setPayAmount(BizUtil.disposeDouAmount(payAmount));
                collectConfirm.setReceiveAmount(BizUtil.disposeDouAmount(receiveAmount));
                collectConfirm.setInputAmount(inputAmount);
                if (null != receiveAmount) {
                    // A receive amount of zero or less shows ¥0.00 with a toast. The submit
                    // handler refuses the same case.
                    if (new BigDecimal(receiveAmount).doubleValue() <= 0) {
                        collectNewBinding.get().collectNewPayAmountTv.setText(Html.fromHtml("<font color='#333333'>到账金额：</font>" + "<font color='#FF8C2B'>¥0.00</font>"));
                        showToast("收款金额小于收款手续费，请修改收款金额重新发起收款");
                    } else {
                        collectNewBinding.get().collectNewPayAmountTv.setText(Html.fromHtml("<font color='#333333'>到账金额：</font>" + "<font color='#FF8C2B'>¥</font>" +
                                "<font color='#FF8C2B'>" + BizUtil.disposeDouAmount(receiveAmount) + "</font>"));
                    }
                }

                // The count covers only available coupons. A null list clears the text instead of
                // showing zero.
                if (null != calculateBath.getAvailableDiscountInfoList()) {
                    collectNewBinding.get().collectNewCouponNumber.setText(Html.fromHtml("<font color='#000000'>( </font><font color='#F4373E'>" + calculateBath.getAvailableDiscountInfoList().size() + "</font><font color='#000000'> 张可用)</font>"));
                } else {
                    collectNewBinding.get().collectNewCouponNumber.setText("");
                }
            }
        }
    }


    /**
     * Builds the coupon list dialog from the latest calculation. Available coupons come first,
     * with the first one pre-checked, followed by greyed unavailable ones. Tapping a coupon
     * toggles it and applies the result through onDiscountSelected.
     */
    private void showCouponDialog() {
        try {
            if (null == couponDialog) {
                View couponView = View.inflate(activityRef.get(), R.layout.collect_new_select_coupon, null);
                couponDialog = createBottomDialog(activityRef.get(), couponView, 1);
                ImageView selectCouponClose = couponView.findViewById(R.id.collect_new_select_close);
                // The header view is used only when there is no available-coupon list at all.
                View headView = LayoutInflater.from(activityRef.get()).inflate(R.layout.item_collect_new_select_coupon_list_header, null);

                selectCouponClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (couponDialog != null) {
                            couponDialog.dismiss();
                        }
                    }
                });

                RecyclerView selectCouponRecycler = couponView.findViewById(R.id.collect_new_select_coupon_recy);
                discountInfoList = new ArrayList<>();
                if (calculateBath.getAvailableDiscountInfoList() != null && !calculateBath.getAvailableDiscountInfoList().isEmpty()) {
                    for (CalculateBathBean.OrderDiscountInfo info : calculateBath.getAvailableDiscountInfoList()) {
                        info.setType("可用");
                    }
                    discountInfoList.addAll(calculateBath.getAvailableDiscountInfoList());
                    // The first available coupon starts checked, matching the coupon the
                    // fee-calculation handler auto-selected.
                    discountInfoList.get(0).setCheck(true);
                }

                if (calculateBath.getUnavailableDiscountInfoList() != null && !calculateBath.getUnavailableDiscountInfoList().isEmpty()) {
                    for (CalculateBathBean.OrderDiscountInfo info : calculateBath.getUnavailableDiscountInfoList()) {
                        info.setType("暂不可用");
                    }
                    discountInfoList.addAll(calculateBath.getUnavailableDiscountInfoList());
                }

                // With no coupons at all, no adapter is attached and the dialog opens empty.
                if (discountInfoList != null && !discountInfoList.isEmpty()) {

                    SelectCouponAdapter couponAdapter = new SelectCouponAdapter(activityRef.get(), discountInfoList);
                    selectCouponRecycler.addOnItemTouchListener(new RecycleViewClickListener(selectCouponRecycler, new RecycleViewClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // With a header present, adapter position 1 maps to list index 0.
                            int index = position;
                            if (couponAdapter.hasHeader()) {
                                index = position - 1;
                            }

                            // Taps on the header or on an unavailable coupon are ignored.
                            if (couponAdapter.isHeaderPosition(position) || "暂不可用".equals(discountInfoList.get(index).getType())) {
                                return;
                            }

                            // Tapping a checked coupon only unchecks it and keeps the dialog open.
                            // onDiscountSelected then restores the no-coupon fee.
                            if (discountInfoList.get(index).isCheck()) {
                                discountInfoList.get(index).setCheck(false);
                            } else {
                                discountInfoList.get(index).setCheck(true);

                                //将其它的选择设置为false
                                for (CalculateBathBean.OrderDiscountInfo info : discountInfoList) {
                                    // Every other coupon is unchecked by comparing couponRecordId
                                    // with ==, so at most one coupon remains checked.
                                    if (info.getCouponRecordId() == discountInfoList.get(index).getCouponRecordId()) {
                                        continue;
                                    } else {
                                        info.setCheck(false);
                                    }
                                }

                                // Checking a coupon closes the dialog at once, while unchecking
                                // leaves it open.
                                if (couponDialog != null) {
                                    couponDialog.dismiss();
                                }
                            }

                            couponAdapter.notifyDataSetChanged();
                            onDiscountSelected(discountInfoList.get(index));
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    }));
                    selectCouponRecycler.setLayoutManager(new LinearLayoutManager(activityRef.get()));

                    // The header appears only when the available list is null. An empty but
                    // non-null list shows no header.
                    if (null == calculateBath.getAvailableDiscountInfoList()) {
                        couponAdapter.setHeaderView(headView);
                        showNoCouponHeader = true;
                    } else {
                        showNoCouponHeader = false;
                    }
                    selectCouponRecycler.addItemDecoration(new OrderDiscountDecoration(activityRef.get(), discountInfoList, showNoCouponHeader));
                    selectCouponRecycler.setAdapter(couponAdapter);
                }
                couponDialog.show();
            } else {
                couponDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 收款方式弹窗
    private void showTradeTypeDialog() {
        // Bottom sheet listing the three sales ways. Each option calls switchSalesWay and then
        // closes the sheet.
        if (null == tradeTypeDialog) {
            View tradeTypeDialogView = View.inflate(activityRef.get(), R.layout.collect_new_choose_trade_type, null);
            tradeTypeDialog = createBottomDialog(activityRef.get(), tradeTypeDialogView, 2);
            tradeTypeDialogView.findViewById(R.id.trade_type_cash).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchSalesWay("FLAT_ACCOUNT");
                    tradeTypeDialog.dismiss();
                }
            });

            tradeTypeDialogView.findViewById(R.id.trade_type_online).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchSalesWay("ONLINE");
                    tradeTypeDialog.dismiss();
                }
            });
            tradeTypeDialogView.findViewById(R.id.trade_type_face_to_face).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switchSalesWay("FACE");
                    tradeTypeDialog.dismiss();
                }
            });
            // The help icon opens the cash-settlement explanation and leaves the sheet open.
            tradeTypeDialogView.findViewById(R.id.trade_type_cash_wen).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCashInfoDialog();
                }
            });
            tradeTypeDialog.show();
        } else {
            tradeTypeDialog.show();
        }
    }

    // 现金收款弹窗
    private void showCashInfoDialog() {
        // Explains cash-settlement bookkeeping in a dialog whose only button closes it.
        if (null == cashInfoDialog) {
            cashInfoDialog = new BaseDialog(activityRef.get());
            cashInfoDialog.setTitleText("现金收款平账");
            cashInfoDialog.setContentText("　　为了方便您统一使用APP进行订单对账，当用户通过现金等线下付款方式向您付款后，您可以通过此功能支付一笔同等金额完成平账。");
            cashInfoDialog.setCanceledOnTouchOutside(false);
            cashInfoDialog.setOnOKClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cashInfoDialog.dismiss();
                }
            });
        }

        cashInfoDialog.show();
    }

    /**
     * Shares the ONLINE order to WeChat as a mini-program card. The title includes the shop name
     * and amount, and the path carries the order's request number, parent merchant number and
     * unique order number.
     */
    private void shareToWechat() {

        wxApi = WXAPIFactory.createWXAPI(activityRef.get(), getWxAppId());

        String shopName = getShopDisplayName();
        String title = shopName + "正在向你收款";
        // The link carries the current user's invite code and parent merchant number as query
        // parameters.
        String i = "i=" + UserInstance.get().getUserInfo().getInviteCode() + "&p=" + UserInstance.get().getUserInfo().getParentMerchantNo();
        String link = "https://download.example/h5-app/user/register/" + i;
        // Without an order, the WeChat API object is created but nothing is shared.
        if (null != collectOrder) {

            title = title + "，您需要支付" + collectOrder.getOrderAmount() + "元";
            String path = "/pages/orderPayment/orderPayment?orderNo=" + collectOrder.getRequestNo() + "&parentMerchantNo=" + collectOrder.getParentMerchantNo() + "&uniqueOrderNo=" + collectOrder.getUniqueOrderNo();
            ShareUtils.shareMiniProgrem(wxApi, activityRef.get(), link, title, "", "", path);
        }
    }

    /**
     * Shares at once when cached shop info has a name. Otherwise it fetches shop info, and case 5
     * of onSuccess continues the share.
     */
    private void checkShopInfoAndShare() {
        String shopJson = UserInstance.get().getShopInfo();

        if (StringUtil.isEmpty(shopJson)) {
            send(ApiUtil.queryShopInfo());
        } else {
            ShopInfo info = JsonConverter.fromJson(shopJson, ShopInfo.class);
            if (StringUtil.isEmpty(info.getShopName())) {
                send(ApiUtil.queryShopInfo());
            } else {
                shareToWechat();
            }
        }
    }

    /**
     * Prefers the cached shop name and falls back to the auth user's name. It returns "" when
     * neither is available.
     */
    private String getShopDisplayName() {
        String shopDispName = "";

        String shopJson = UserInstance.get().getShopInfo();
        LogUtil.e("ShopInfo" + shopJson);
        LogUtil.e("AuthUserInfo" + JsonConverter.toJson(UserInstance.get().getAuthUserInfo()));

        if (StringUtil.isEmpty(shopJson)) {
            AuthUserInfo updatedUserInfo = UserInstance.get().getAuthUserInfo();
            if (null != updatedUserInfo) {
                if (!StringUtil.isEmpty(updatedUserInfo.getUserName())) {
                    shopDispName = updatedUserInfo.getUserName();
                }
            }
        } else {
            //先设置名称，如果名称为空再设置其它的
            ShopInfo info = JsonConverter.fromJson(shopJson, ShopInfo.class);
            if (!StringUtil.isEmpty(info.getShopName())) {
                shopDispName = info.getShopName();
            } else {
                AuthUserInfo updatedUserInfo = UserInstance.get().getAuthUserInfo();
                if (null != updatedUserInfo) {
                    if (!StringUtil.isEmpty(updatedUserInfo.getUserName())) {
                        shopDispName = updatedUserInfo.getUserName();
                    }
                }
            }
        }

        return shopDispName;
    }

    /**
     * Converts dp to pixels with rounding. For example, 180 dp at density 3.0 is 180 × 3 + 0.5 =
     * 540.5, which truncates to 540.
     */
    public final int dpToPx(float dpValue) {
        final float scale = activityRef.get().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Creates a full-width dialog with a transparent background, pinned to the bottom. Type 1 is
     * 4/7 of screen height, type 3 is centred at 90% width, and any other type wraps its content.
     */
    public Dialog createBottomDialog(Context context, View view, int type) {
        Dialog dialog = new Dialog(context, R.style.BottomShowDialog);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(Gravity.BOTTOM);

        window.getAttributes().width = context.getResources().getDisplayMetrics().widthPixels;

        if (type == 1) {
            // Integer arithmetic: a 1920-pixel-high screen gives 1920 × 4 / 7 = 1097 pixels.
            window.getAttributes().height = context.getResources().getDisplayMetrics().heightPixels * 4 / 7;
        } else if (type == 3) {
            window.setGravity(Gravity.CENTER);
            window.getAttributes().width = context.getResources().getDisplayMetrics().widthPixels * 9 / 10;
            window.getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            window.getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        return dialog;
    }


    /**
     * Wires the amount field and keyboard, then starts the front-check through initViews. Finally
     * it sets the default sales way and registers the close broadcast.
     */
    public CollectNewPresenter2(CollectNewActivity activity, ActivityCollectNewBinding binding, String channelCode) {
        super(activity);
        LogUtil.i("CollectNewPresenter new ");
        this.channelCode = channelCode;
        collectNewBinding = new WeakReference<>(binding);
        activityRef = new WeakReference<>(activity);

        // The binding reference must exist before this line, because the keyboard is attached to
        // the binding's amount field.
        keyboard = new AmountKeyboard(activity, collectNewBinding.get().collectNewInputAmount, this);

        //布局初始化完成时，拥有焦点
        collectNewBinding.get().collectNewInputAmount.setFocusable(true);
        collectNewBinding.get().collectNewInputAmount.setFocusableInTouchMode(true);
        collectNewBinding.get().collectNewInputAmount.requestFocus();

        // onTextChanged keeps the keyboard shown and the hint in sync while the user types.
        collectNewBinding.get().collectNewInputAmount.addTextChangedListener(this);

        initViews();

        collectNewBinding.get().collectNewTradeType.setText("现金收款平账");

        // The front-check handler reads the FLAT_ACCOUNT entries, matching this default.
        tradeType = "FLAT_ACCOUNT";

        registerReceiver2();
    }

    public void initViews() {
        // Sends the front-check only when the network is available. Otherwise an alert closes the
        // screen. It also installs every click listener, so a second call simply replaces them.
        if (NetUtil.isNetworkAvailable(activityWeakReference.get())) {
            send(ApiUtil.collectFrontChanPay(channelCode));
        } else {
            showAlert(activityWeakReference.get().getResources().getString(R.string.net_unavailable));
        }

        collectNewBinding.get().collectNewProductPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 163 matches onActivityResult, which expects result code 164 with
                // the chosen goods.
                build("/mall/MTShippingListVC").navigation(activityRef.get(), 163);
            }
        });

        collectNewBinding.get().collectNewChangeSettleCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 165 matches onActivityResult, which expects result code 166 with
                // the new settle card.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/shop/MTChangeSettleCardVC").navigation(activityRef.get(), 165);
            }
        });

        collectNewBinding.get().collectNewChooseTradeTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTradeTypeDialog();
            }
        });

        collectNewBinding.get().collectPaySubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit proceeds only after validation and a positive receive amount. It then
                // copies the default settle card into collectConfirm, along with the coupon id
                // when a coupon is checked.
                if (checkAmountValid()) {
                    try {
                        if (null != receiveAmount && new BigDecimal(receiveAmount).doubleValue() <= 0) {
                            showToast("收款金额小于收款手续费，请修改收款金额重新发起收款");
                        } else {
                            collectConfirm.setSettleBankCardNo(collectFront.getDefaultSettleBankCardNo());
                            collectConfirm.setSettleBankCode(collectFront.getDefaultSettleBankCode());
                            collectConfirm.setSettleCardId(collectFront.getDefaultSettleCardId());

                            // An unchecked or absent coupon sends an empty coupon id.
                            if (null != selectedDiscount && selectedDiscount.isCheck()) {
                                collectConfirm.setCouponRecordId(selectedDiscount.getCouponRecordId() + "");
                            } else {
                                collectConfirm.setCouponRecordId("");
                            }

                            showLoading(false, "");
                            // Location is required before the trade is created. The first submit
                            // without a stored location waits for the location callback, which
                            // then calls submitTrade.
                            if (checkLocationPermission(Manifest.permission.ACCESS_COARSE_LOCATION, 10111)) {
                                LogUtil.i("onRequestPermissionsResult  上次已成功允许");
                                if (locationArray == null) {
                                    YLocationManager.startLocation(activityRef.get(), new YLocationManager.LocationListener() {
                                        @Override
                                        public void onLocation(String json, String[] address) {
                                            locationArray = address;
                                            submitTrade();
                                        }
                                    });
                                } else {
                                    submitTrade();
                                }
                            } else {
                                // Without the permission, loading closes and the request stays
                                // pending. handlePermissionResult only stores the location, so the
                                // user must tap submit again.
                                closeLoading();
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });


        collectNewBinding.get().collectNewQian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping this area brings back the custom keyboard if it is hidden.
                if (null != keyboard && !keyboard.isKeyboardShown()) {
                    keyboard.showKeyboard();
                }
            }
        });

        collectNewBinding.get().collectNewOpenVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the VIP purchase page, passing its address as JSON under "H5_ADDRESS".
                navigation(build("/webact/MTWebVerifyVC")
                        .withString("H5_ADDRESS", JsonConverter.toJson(WebAddressUtil.getVipBuy(""))));
            }
        });

        collectNewBinding.get().collectNewChooseCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty amount field ignores the tap.
                if (StringUtil.isEmpty(collectNewBinding.get().collectNewInputAmount.getText().toString().trim())) {
                    return;
                } else {
                    // While the keyboard is open, the first tap only confirms the amount and
                    // starts a calculation. The coupon dialog opens on a later tap.
                    if (null != keyboard && keyboard.isKeyboardShown()) {
                        keyboard.hideKeyboard();
                        onAmountInput(collectNewBinding.get().collectNewInputAmount.getText().toString().replace(",", ""));
                    } else {
                        // When a calculation exists but has neither coupon list, a toast replaces
                        // the dialog. A missing calculation falls through to showCouponDialog,
                        // whose catch absorbs the failure.
                        if (calculateBath == null) {
                        } else if (calculateBath.getUnavailableDiscountInfoList() == null && calculateBath.getAvailableDiscountInfoList() == null) {
                            showToast("暂无可用优惠券");
                            return;
                        }
                        showCouponDialog();
                    }
                }
            }
        });

        //费率说明
        collectNewBinding.get().collectNewFeeRateIntroduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fetches the fee explanation for this channel. The response is case 7 of
                // onSuccess.
                send(ApiUtil.queryYeePayFee(channelCode));
            }
        });

        // Keeps payMode and the payout description in sync with the quick checkbox. While
        // quickPayEnabled is false, any attempt to check it is reverted with a toast.
        collectNewBinding.get().collectNewQuickCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!quickPayEnabled) {
                    // Unchecking here re-enters this listener once. The nested call's own
                    // setChecked(false) changes nothing, so no further callback follows.
                    collectNewBinding.get().collectNewQuickCheckBox.setChecked(false);
                    collectNewBinding.get().collectNewLayoutQuickPayFeeDescription.setText(normalPayDesc);
                    payMode = "PAY_STANDARD";
                    showToast(quickPayDesc);
                } else {
                    if (isChecked) {
                        collectNewBinding.get().collectNewLayoutQuickPayFeeDescription.setText("5分钟之内到账，8点-22点可用");
                        payMode = "QUICK_PAY_STANDARD";

                        // With no amount, only the rate text changes. For UPOP above the threshold
                        // it shows highFeeRate; otherwise showQuickFee writes the normal rate.
                        if (StringUtil.isEmpty(inputAmount) || Double.parseDouble(inputAmount) <= 0) {
                            if ("UPOP".equalsIgnoreCase(currentPayWayCode)) {

                                if (!TextUtils.isEmpty(upopFeeChange)) {
                                    int compareNumber = StringUtil.compareNumber(inputAmount, upopFeeChange);
                                    if (compareNumber >= 1) {
                                        if (!StringUtil.isEmpty(collectFront.getQuickPayFee()) && Double.valueOf(collectFront.getQuickPayFee()) > 0) {
                                            collectNewBinding.get().collectNewFeeTv.setText("手续费：" + ((List<Map<String, Object>>) productInfoMap.get(currentPayWayCode)).get(0).get("highFeeRate") + "% + " + collectFront.getQuickPayFee() + "元");
                                        } else {
                                            collectNewBinding.get().collectNewFeeTv.setText("手续费：" + ((List<Map<String, Object>>) productInfoMap.get(currentPayWayCode)).get(0).get("highFeeRate") + "%");
                                        }
                                    } else {
                                        showQuickFee();
                                    }
                                } else {
                                    showQuickFee();
                                }
                            } else {
                                showQuickFee();
                            }
                        }
                    } else {
                        collectNewBinding.get().collectNewLayoutQuickPayFeeDescription.setText(normalPayDesc);
                        payMode = "PAY_STANDARD";
                        if (StringUtil.isEmpty(inputAmount) || Double.parseDouble(inputAmount) <= 0) {
                            collectNewBinding.get().collectNewFeeTv.setText("手续费：" + ((List<Map<String, Object>>) productInfoMap.get(currentPayWayCode)).get(0).get("feeRate") + "%");
                        }
                    }
                    // With a positive amount, a new calculation is requested in the new payMode,
                    // so the fee and amounts match it.
                    if (!StringUtil.isEmpty(inputAmount) && Double.parseDouble(inputAmount) > 0) {
                        if (checkAmountValid()) {
                            calculateFee();
                        }
                    }
                }
            }
        });
    }

    /**
     * Receives the results of the goods picker (request 163, result 164) and of the settle-card
     * change (request 165, result 166). Any other pair is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 163 && resultCode == 164) {
            //选择商品
            selectedGoods = (List<MyGood.GoodsInfo>) data.getSerializableExtra("checkGoodsList");
            // The total is recomputed from zero each time, so it always reflects only the latest
            // selection.
            goodsCostTotal = new BigDecimal(0);
            if (!selectedGoods.isEmpty()) {
                for (MyGood.GoodsInfo info : selectedGoods) {
                    // setScale(2) has no rounding mode, so a product with nonzero digits beyond
                    // two decimals throws ArithmeticException. For example, 12.50 × 3 = 37.50 is
                    // fine.
                    BigDecimal costPrice = new BigDecimal(info.getPurchasePrice()).multiply(new BigDecimal(info.getGoodsNum())).setScale(2);
                    goodsCostTotal = goodsCostTotal.add(costPrice);
                }

                collectNewBinding.get().collectNewProductPrice.setText(Html.fromHtml("<font color='#9E9E9E'>已选</font><font color='#F4373E'>" + selectedGoods.size()
                        + "</font><font color='#9E9E9E'>件商品,总成本价</font><font color='#F4373E'>¥" + goodsCostTotal + "</font>"));

            } else {
                // An empty selection restores the prompt text, but goodsCostTotal stays at zero.
                collectNewBinding.get().collectNewProductPrice.setText("选择商品");
            }
        } else if (requestCode == 165 && resultCode == 166) {
            if (data != null) {
                String jsonString = data.getStringExtra("changeSettleCardResult");
                MerchantInfo merchantInfo = JsonConverter.fromJson(jsonString, MerchantInfo.class);
                if (null != merchantInfo) {
                    // Only the bank label is updated. collectConfirm still takes its settle card
                    // from collectFront on submit.
                    collectNewBinding.get().collectNewBank.setText("到账银行卡：" + merchantInfo.getSettleBankName() + BizUtil.disposeBankCard2(merchantInfo.getSettleBankAccountNo()));
                }
            }
        }
    }

    /**
     * Handles the location permission answer. The first denial opens the explanation dialog, and
     * full approval starts location.
     */
    public void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        int length = grantResults.length;
        // 全部同意后调用主操作
        boolean actionFlag = true;
        for (int i = 0; i < length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                // When the system would no longer show a rationale, type "1" sends the user to app
                // settings. Otherwise type "0" asks again.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activityRef.get(), permissions[i])) {
                    LogUtil.i("onRequestPermissionsResult  不在提示");
                    showLocationPermissionDialog("1");
                } else {
                    LogUtil.i("onRequestPermissionsResult  拒绝，但是没有勾选不在提示");
                    showLocationPermissionDialog("0");
                }
                actionFlag = false;
                break;
            }
        }
        // An empty grantResults array also leaves actionFlag true, so location starts then as
        // well.
        if (actionFlag) {
            LogUtil.i("onRequestPermissionsResult  用户成功允许");
            YLocationManager.startLocation(activityRef.get(), new YLocationManager.LocationListener() {
                @Override
                public void onLocation(String json, String[] address) {
                    locationArray = address;
                }
            });
        }
    }

    @Override
    public void onAmountInput(String amount) {
        LogUtil.i("confirm " + amount);
        if (StringUtil.isEmpty(amount)) {
            inputAmount = "0";
            resetFeeDisplay();
        } else {
            // For example, "12.5" becomes "12.50" and "0.1" becomes "0.10". Every later comparison
            // and request uses this form.
            inputAmount = String.format("%.2f", new BigDecimal(amount).doubleValue());
            LogUtil.logD("inputAmount " + inputAmount);
            //UPOP收银宝放手续费处理
            updateUpopFee();
            if (checkAmountValid()) {
                if (!collectNewBinding.get().collectNewQuickCheckBox.isChecked()) {
                    // The toast warns about next-working-day payout when the quick checkbox is
                    // off.
                    showToast("注意：普通到账在下个工作日到账！");
                }
                calculateFee();
            } else {
                // A blocked or zero amount clears the coupon and receive display.
                resetFeeDisplay();
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        LogUtil.i("onTextChanged " + s);
        // A leading "." clears the field. That setText fires this callback again with empty text,
        // which then shows the keyboard and the hint.
        if (s.toString().startsWith(".")) {
            collectNewBinding.get().collectNewInputAmount.setText("");
            collectNewBinding.get().collectNewInputHint.setVisibility(View.VISIBLE);
            return;
        }

        // Any text change reopens the custom keyboard if it was closed.
        if (!keyboard.isKeyboardShown()) {
            keyboard.showKeyboard();
        }

        updateInputHint(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Writes feeRate for the current pay way's first entry, plus the fixed quick fee only when
     * that fee is a positive number.
     */
    public void showQuickFee() {
        if (!StringUtil.isEmpty(collectFront.getQuickPayFee()) && Double.valueOf(collectFront.getQuickPayFee()) > 0) {
            collectNewBinding.get().collectNewFeeTv.setText("手续费：" + ((List<Map<String, Object>>) productInfoMap.get(currentPayWayCode)).get(0).get("feeRate") + "% + " + collectFront.getQuickPayFee() + "元");
        } else {
            collectNewBinding.get().collectNewFeeTv.setText("手续费：" + ((List<Map<String, Object>>) productInfoMap.get(currentPayWayCode)).get(0).get("feeRate") + "%");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * After returning from card binding, re-shows the saved front-check failure dialog. It does
     * this only when the front-check has not yet succeeded and a failure code was saved.
     */
    public void onResume() {
        LogUtil.i("collect onResume " + collectFront);
        if (UserInstance.gotoWithDraw) {
            if (null == collectFront) {
                if (StringUtil.isEmpty(pendingCheckCode)) {
                    return;
                } else {
                    handleCheckError(pendingCheckCode, "");
                }
            }
        }
    }

    /**
     * Once the front-check has loaded, copies the newly bound card from the intent extras into
     * collectFront. Otherwise it clears the saved failure code and restarts the whole load through
     * initViews.
     */
    public void onNewIntent() {
        LogUtil.i("collect onNewIntent collcetFront " + collectFront);
        if (collectFront != null) {
            if (activityWeakReference.get() != null) {
                Intent intent = activityWeakReference.get().getIntent();
                if (intent != null) {
                    Bundle bundle = intent.getExtras();
                    if (bundle != null && bundle.getSerializable("bindCardBean") != null) {
                        BindcardAuthBean authBean = (BindcardAuthBean) bundle.getSerializable("bindCardBean");
                        LogUtil.i("bundle != null authBean is " + authBean.getBankCode());
                        // Only collectFront's default pay-card fields change. The screen's labels
                        // are left as they are.
                        collectFront.setDefaultPayCardID(authBean.getBindId());
                        collectFront.setDefaultPayBankCardNo(authBean.getBankCardNo());
                        collectFront.setDefaultPayBankCode(authBean.getBankCode());
                        collectFront.setDefaultPayBankCardType(authBean.getCardType());
                    }
                }
            }
        } else {
            pendingCheckCode = "";
            initViews();
        }
    }

    /**
     * Removes the close-broadcast receiver. Any exception, such as unregistering a receiver that
     * is not registered, is printed and ignored.
     */
    public void unregisterReceiver2() {
        try {
            activityRef.get().unregisterReceiver(collectReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the WeChat app id from the application meta-data key "WX_APPID", returning "" when the
     * package cannot be found.
     */
    public String getWxAppId() {
        String appId = "";
        try {
            ApplicationInfo appInfo = activityRef.get().getPackageManager().getApplicationInfo(activityRef.get().getPackageName(), PackageManager.GET_META_DATA);
            appId = appInfo.metaData.getString("WX_APPID");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return appId;
    }

    /**
     * Stops polling and drops the timer so a later startQueryTimer begins cleanly. Calling it with
     * no timer does nothing.
     */
    public void cancelQueryTimer() {
        if (queryTimer != null) {
            queryTimer.cancel();
            queryTimer = null;
        }
    }

    @Override
    protected void onFail(String url, Pair<String, String> result) {
        if ("99001023".equals(result.first)) {
            diaAndForceToLogin(activityWeakReference.get().getResources().getString(com.peltero.cp.base.R.string.user_token_invalid), false);
        } else if ("/rest/v1.0/mt-tradecenter/yop-front-check/pay-company-front-check".equals(url)) {
            pendingCheckCode = result.first;
            handleCheckError(pendingCheckCode, result.second);
        } else {
            showToast(result.second);
        }
    }

    @Override
    protected void onPreExectue(String url, boolean showDialog) {
        if (!"/rest/v1.0/mt-tradecenter/yop-trade/querytrade".equalsIgnoreCase(url)) {
            super.onPreExectue(url, showDialog);
        }
    }

    @Override
    protected void onSuccess(String url, String data) {
        super.onSuccess(url, data);
        int type = -1;
        switch (url) {
            case "/rest/v1.0/mt-tradecenter/yop-front-check/yee-pay-fee":
                type = 7;
                break;

            case "/rest/v1.0/mt-tradecenter/queryOrderFee":
                type = 1;
                break;
            case "/rest/v1.0/mt-tradecenter/yop-front-check/pay-company-front-check":
                type = 0;
                break;

            case "/rest/v1.0/mt-tradecenter/yop-trade/createtrade":
                type = 2;
                break;

            case "/rest/v1.0/mt-tradecenter/yop-trade/querytrade":
                type = 3;
                break;

            case "/rest/v1.0/mt-merchant/app-user/get-user-info":
                type = 4;
                break;

            case "/rest/v1.0/mt-merchant/shop/queryShopInfo":
                type = 5;
                break;

            case "/rest/v1.0/mt-merchant/merchant/get-op-info":
                type = 6;
                break;

        }

        switch (type) {
            case 0:
                // Case 0 is the front-check. It reads the pay ways, picks the default one and its
                // FLAT_ACCOUNT settings, sets up quick payout, builds the rows and shows the VIP
                // entry when needed.
                showLoading(false, "");
                collectFront = JsonConverter.fromJson(data, CollectFront.class);
                if (collectFront != null) {
                    try {
                        // Location is gathered early, so a later submit usually finds
                        // locationArray already set.
                        if (checkLocationPermission(Manifest.permission.ACCESS_COARSE_LOCATION, 10111)) {
                            LogUtil.i("onRequestPermissionsResult  上次已成功允许");
                            YLocationManager.startLocation(activityRef.get(), new YLocationManager.LocationListener() {
                                @Override
                                public void onLocation(String json, String[] address) {
                                    locationArray = address;
                                }
                            });
                        }
                        collectNewBinding.get().collectNewYeepayAccount.setText("您的易宝账户：" + collectFront.getPayCompanyMerchantNo());
                        collectNewBinding.get().collectNewBank.setText("到账银行卡：" + collectFront.getDefaultSettleBankName() + BizUtil.disposeBankCard2(collectFront.getDefaultSettleBankNo()));

                        // productInfoMap must be set before the quick checkbox is toggled below,
                        // because that toggle's listener reads it to write the rate text.
                        productInfoMap = collectFront.getProductInfoMap();

                        if (null != productInfoMap) {
                            // MT_WALLET is the default pay way when present, and UPOP otherwise.
                            // Its FLAT_ACCOUNT entry supplies the initial quick flag, limit and
                            // fee text.
                            if (productInfoMap.containsKey("MT_WALLET")) {
                                //钩选支付方式
                                collectNewBinding.get().collectNewPayWayLayout.setTag("MT_WALLET");
                                currentPayWayCode = "MT_WALLET";

                                mtWalletList = (List<Map<String, Object>>) productInfoMap.get("MT_WALLET");
                                for (int i = 0; i < mtWalletList.size(); i++) {
                                    if ("FLAT_ACCOUNT".equalsIgnoreCase(mtWalletList.get(i).get("salesWay") + "")) {
                                        quickPayEnabled = (boolean) mtWalletList.get(i).get("frontProductFlag");
                                        quickPayDesc = mtWalletList.get(i).get("frontProductMsg") + "";
                                        singleLimit = mtWalletList.get(i).get("singleLimit") + "";
                                        setInputHint("单笔限额" + singleLimit);

                                        if (!StringUtil.isEmpty(collectFront.getQuickPayFee()) && Double.valueOf(collectFront.getQuickPayFee()) > 0) {
                                            collectNewBinding.get().collectNewFeeTv.setText("手续费：" + mtWalletList.get(i).get("feeRate") + "% + " + collectFront.getQuickPayFee() + "元");
                                        } else {
                                            collectNewBinding.get().collectNewFeeTv.setText("手续费：" + mtWalletList.get(i).get("feeRate") + "%");
                                        }
                                    }
                                }
                            } else {
                                //钩选支付方式
                                collectNewBinding.get().collectNewPayWayLayout.setTag("UPOP");
                                currentPayWayCode = "UPOP";

                                upopList = (List<Map<String, Object>>) productInfoMap.get("UPOP");
                                for (int i = 0; i < upopList.size(); i++) {
                                    if ("FLAT_ACCOUNT".equalsIgnoreCase(upopList.get(i).get("salesWay") + "")) {
                                        quickPayEnabled = (boolean) upopList.get(i).get("frontProductFlag");
                                        quickPayDesc = upopList.get(i).get("frontProductMsg") + "";
                                        singleLimit = upopList.get(i).get("singleLimit") + "";
                                        setInputHint("单笔限额" + singleLimit);

                                        if (!StringUtil.isEmpty(collectFront.getQuickPayFee()) && Double.valueOf(collectFront.getQuickPayFee()) > 0) {
                                            collectNewBinding.get().collectNewFeeTv.setText("手续费：" + upopList.get(i).get("feeRate") + "% + " + collectFront.getQuickPayFee() + "元");
                                        } else {
                                            collectNewBinding.get().collectNewFeeTv.setText("手续费：" + upopList.get(i).get("feeRate") + "%");
                                        }
                                    }
                                }
                            }


                            if (productInfoMap.containsKey("UPOP")) {
                                // The threshold always comes from UPOP's first entry, whatever the
                                // sales way.
                                upopFeeChange = (String) ((List<Map<String, Object>>) productInfoMap.get("UPOP")).get(0).get("feeChange");
                            }

                        }

                        if (!StringUtil.isEmpty(collectFront.getQuickPayFee()) && Double.valueOf(collectFront.getQuickPayFee()) > 0) {
                            collectNewBinding.get().collectNewLayoutQuickPayFeeTv.setText("(手续费" + collectFront.getQuickPayFee() + "元)");
                        } else {
                            collectNewBinding.get().collectNewLayoutQuickPayFeeTv.setText("");
                        }

                        // This overwrites the default normal-payout text before the quick checkbox
                        // below uses it.
                        normalPayDesc = collectFront.getQuickPayNoAvailableTip();

                        // quickPayEnabled is already set, so the listener fired by
                        // setChecked(true) keeps the box on instead of reverting it.
                        if (quickPayEnabled) {
                            collectNewBinding.get().collectNewQuickCheckBox.setChecked(true);
                            collectNewBinding.get().collectNewLayoutQuickPayFeeDescription.setText(quickPayDesc);
                            payMode = "QUICK_PAY_STANDARD";
                        } else {
                            collectNewBinding.get().collectNewQuickCheckBox.setChecked(false);
                            collectNewBinding.get().collectNewLayoutQuickPayFeeDescription.setText(normalPayDesc);
                            payMode = "PAY_STANDARD";
                        }

                        // Rows are built only after the default tag and currentPayWayCode are set,
                        // so the wallet row's initial check matches the selection.
                        buildPayWayViews();

                        // The VIP entry shows only when the operator has the feature open and the
                        // merchant does not. It wobbles 0°, 25°, 25°, 0° over each 1000 ms,
                        // repeating forever.
                        if (collectFront.isOperatorOpenFlag() && !collectFront.isMerchantOpenFlag()) {
                            collectNewBinding.get().collectNewOpenVip.setVisibility(View.VISIBLE);
                            ObjectAnimator animator = ObjectAnimator.ofFloat(collectNewBinding.get().collectNewOpenVip, "rotation", 0, 25, 25, 0);
                            animator.setRepeatCount(ValueAnimator.INFINITE);
                            animator.setDuration(1000);
                            animator.start();

                        } else {
                            collectNewBinding.get().collectNewOpenVip.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showAlert("数据异常1");
                }

                // Loading closes on every path of this case, including when parsing fails.
                closeLoading();
                break;

            case 1:
                // Case 1 is the fee calculation. It shows the no-coupon result first, discards the
                // old coupon dialog, then auto-applies the first available coupon if there is one.
                calculateBath = JsonConverter.fromJson(data, CalculateBathBean.class);
                applyDiscountFee();
                // 费率重新计算后，优惠券弹窗需重新创建
                if (couponDialog != null) {
                    couponDialog = null;
                }
                if (null != calculateBath.getAvailableDiscountInfoList() && !calculateBath.getAvailableDiscountInfoList().isEmpty()) {
                    // Only a non-empty available list has a first coupon to select.
                    calculateBath.getAvailableDiscountInfoList().get(0).setCheck(true);
                    onDiscountSelected(calculateBath.getAvailableDiscountInfoList().get(0));
                } else {
                    // With no available coupon, the label reads "无可用" (none available) and submit
                    // sends no coupon.
                    collectNewBinding.get().collectNewCouponPrice.setText("无可用");
                    selectedDiscount = null;
                }
                break;
            case 2:
                // Case 2 is the created trade. Cash settlement from the wallet opens the wallet
                // pay route with the raw response. Cash settlement by another pay way, and FACE
                // sales, show a QR code. ONLINE sales are shared to WeChat.
                if ("FLAT_ACCOUNT".equalsIgnoreCase(tradeType)) {
                    if ("MT_WALLET".equalsIgnoreCase("" + collectNewBinding.get().collectNewPayWayLayout.getTag())) {
                        navigation(build("/invite/walletPre").withString("wallet_cmd", "wallet_cmd_pay").withString("wallet_pay_params", data)
                                .withString("wallet_pay_ectrance", "wallet_pay_ectrance_collect"));
                    } else {
                        showQrCodeDialog(data);
                    }
                } else if ("ONLINE".equalsIgnoreCase(tradeType)) {
                    //分享到微信
                    LogUtil.e("CollectOrder data--success= " + data);
                    collectOrder = JsonConverter.fromJson(data, CollectOrder.class);
                    checkShopInfoAndShare();
                } else {
                    showQrCodeDialog(data);
                }
                break;

            case 3:
                // Case 3 is a poll result. Any status other than "INIT" ends polling and opens the
                // success page with the amount, and a still-INIT order keeps polling.
                CollectOrder order = JsonConverter.fromJson(data, CollectOrder.class);
                if (order != null) {
                    if (!"INIT".equalsIgnoreCase(order.getTradeStatus())) {
                        cancelQueryTimer();
                        navigation(build("/collect/MTMakeDealSuccessVC").withString("price", inputAmount));
                        finish();
                    }
                }
                break;

            case 4:
                // Case 4 stores the fetched user info. A user linked to a wallet gets the trade
                // created at once; otherwise the wallet activation route opens.
                AuthUserInfo userInfo = UserInstance.get().setAuthUserInfo(data);
                if (userInfo.isRelationWallet()) {
                    send(ApiUtil.createTrade(activityRef.get(), payAmount, tradeType, collectNewBinding.get().collectNewPayWayLayout.getTag() + "", goodsJson, collectConfirm.getCouponRecordId(), payMode, locationArray));
                } else {
                    navigation(build("/invite/walletPre").withString("wallet_cmd", "wallet_cmd_open"));
                }
                break;

            case 5:
                // Case 5 caches the fetched shop info. It shares when a shop name or user name
                // exists, and otherwise asks for operator info, continued in case 6.
                UserInstance.get().setShopInfo(data);
                ShopInfo info = JsonConverter.fromJson(data, ShopInfo.class);
                if (StringUtil.isEmpty(info.getShopName())) {
                    AuthUserInfo updatedUserInfo = UserInstance.get().getAuthUserInfo();
                    if (null != updatedUserInfo && !StringUtil.isEmpty(updatedUserInfo.getUserName())) {
                        shareToWechat();
                    } else {
                        send(ApiUtil2.queryOPInfo());
                    }
                } else {
                    shareToWechat();
                }
                break;

            case 6:
                // Case 6 uses the merchant's legal name as the user name, creating auth info if
                // none is stored, so getShopDisplayName has a name for the share.
                MerchantInfo merchantInfo = JsonConverter.fromJson(data, MerchantInfo.class);
                AuthUserInfo updatedUserInfo = UserInstance.get().getAuthUserInfo();
                if (null != updatedUserInfo) {
                    updatedUserInfo.setUserName(merchantInfo.getLegalName());
                } else {
                    AuthUserInfo authUserInfo = new AuthUserInfo();
                    authUserInfo.setUserName(merchantInfo.getLegalName());
                    UserInstance.get().setAuthUserInfo(JsonConverter.toJson(authUserInfo));
                }

                shareToWechat();
                break;

            case 7:
                // Case 7 shows the fee explanation built from this response's own product map.
                YeePayFeeBean yeePayFeeBean = JsonConverter.fromJson(data, YeePayFeeBean.class);
                showFeeIntroduce(yeePayFeeBean.getProductInfoMap());
                break;
        }
    }

    /**
     * Lists coupons with an optional header at position 0. While the header is present, every
     * coupon position is shifted by one.
     */
    public class SelectCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        private List<CalculateBathBean.OrderDiscountInfo> discountList;
        private View headerView;
        private ItemCollectNewSelectCouponListBinding couponBinding;
        private ItemCollectNewSelectCouponListHeaderBinding couponHeaderBinding;

        /**
         * The list is held, not copied, so the dialog's check changes show after
         * notifyDataSetChanged.
         */
        public SelectCouponAdapter(Context context, List<CalculateBathBean.OrderDiscountInfo> discountList) {
            this.context = context;
            this.discountList = discountList;
        }

        private boolean hasHeader() {
            return headerView != null;
        }

        private boolean isHeaderPosition(int position) {
            return hasHeader() && position == 0;
        }

        /**
         * Adds the header only once and notifies an insert at position 0 so the list shifts down.
         */
        public void setHeaderView(View headerView) {
            if (!hasHeader()) {
                this.headerView = headerView;
                notifyItemInserted(0);
            }
        }

        @Override
        public int getItemCount() {
            int count = discountList == null ? 0 : discountList.size();
            // For example, three coupons with a header give four items.
            return headerView == null ? count : count + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // View type 0 is the header and 1 is a coupon, matching onCreateViewHolder.
            return isHeaderPosition(position) ? 0 : 1;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            // Each holder keeps its binding, and the instanceof checks below pick the header or
            // coupon layout from it.
            ViewDataBinding binding = ((CouponViewHolder) holder).getBinding();
            int positionOfDiscount;

            if (isHeaderPosition(position)) { //头部
                if (binding instanceof ItemCollectNewSelectCouponListHeaderBinding) {
                    couponHeaderBinding = (ItemCollectNewSelectCouponListHeaderBinding) binding;
                    // The header is the screen width minus 30 dp and 1/3.5 of that as its height.
                    // A 1080-pixel screen at density 3.0 gives 990 × 282.
                    int screenWidth = ((CollectNewActivity) activityRef.get()).getResources().getDisplayMetrics().widthPixels - dpToPx(30);
                    LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(screenWidth, (int) (screenWidth / 3.5f));
                    headerParams.gravity = Gravity.CENTER_HORIZONTAL;
                    couponHeaderBinding.collectNewSelectNoCoupon.setLayoutParams(headerParams);
                }
            } else {//主体部分
                if (hasHeader()) {
                    // Removes the header offset so position 1 reads coupon 0.
                    positionOfDiscount = position - 1;
                } else {
                    positionOfDiscount = position;
                }
                if (binding instanceof ItemCollectNewSelectCouponListBinding) {
                    CalculateBathBean.OrderDiscountInfo discount = discountList.get(positionOfDiscount);
                    couponBinding = (ItemCollectNewSelectCouponListBinding) binding;
                    couponBinding.itemCollectNewSelectCouponDiscount.setText(StringUtil.spanText(discount.getDiscountNumDesc()));
                    couponBinding.itemCollectNewSelectCouponName.setText(discount.getMinTradeDesc());
                    couponBinding.itemCollectNewSelectCouponTime.setText(discount.getExpireDate());
                    couponBinding.itemCollectNewSelectCouponType.setText("降费券");
                    couponBinding.itemCollectNewSelectCouponProduct.setText("小店收款可用");

                    // Unavailable coupons get the grey background and no checkbox. The dialog's
                    // click handler also ignores them.
                    if ("暂不可用".equals(discount.getType())) {
                        couponBinding.itemCollectNewSelectCouponDiscount.setBackgroundResource(R.drawable.my_coupon_bac_gray);
                        couponBinding.itemCollectNewSelectCouponCheckbox.setVisibility(View.GONE);
                    } else {
                        couponBinding.itemCollectNewSelectCouponDiscount.setBackgroundResource(R.drawable.my_coupon_bac);
                        couponBinding.itemCollectNewSelectCouponCheckbox.setVisibility(View.VISIBLE);
                    }

                    // The checkbox mirrors the coupon's check flag on every bind, so
                    // notifyDataSetChanged redraws the single selection.
                    if (discountList.get(positionOfDiscount).isCheck()) {
                        couponBinding.itemCollectNewSelectCouponCheckbox.setChecked(true);
                    } else {
                        couponBinding.itemCollectNewSelectCouponCheckbox.setChecked(false);
                    }
                }
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            ViewDataBinding binding;
            // Type 0 inflates the header layout and every other type the coupon layout, both
            // through data binding.
            if (viewType == 0) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_collect_new_select_coupon_list_header, parent, false);
            } else {
                binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_collect_new_select_coupon_list, parent, false);
            }
            return binding != null ? new CouponViewHolder(binding) : null;
        }

        /**
         * Keeps the generic binding so onBindViewHolder can tell the two layouts apart with
         * instanceof.
         */
        final class CouponViewHolder extends RecyclerView.ViewHolder {
            private ViewDataBinding binding;

            public CouponViewHolder(@NonNull ViewDataBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public ViewDataBinding getBinding() {
                return binding;
            }

        }
    }

}
