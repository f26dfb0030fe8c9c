/*
 * Lets a merchant key in an amount to collect, checks it and prepares the confirm screen. On
 * creation it binds a custom amount keyboard and a text watcher to the amount field, and quietly
 * asks for the fee product list and the merchant record, which onSuccess caches in UserInstance.
 * Each edit rewrites the amount in capital-unit form. The keyboard's confirm checks limits and
 * trading hours, works out the fee and net amount from the cached product, and navigates with a
 * CollectConfirm.
 */
package com.peltero.cp.collect.presenter;

import android.text.Editable;
import android.text.TextWatcher;

import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.bean.CollectProduct;
import com.peltero.cp.base.bean.MerchantInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.collect.model.CollectConfirm;
import com.peltero.cp.collect.ui.CollectFirstActivity;
import com.peltero.cp.collect.ui.KeyBoardAmount;
import com.peltero.cp.databinding.ActivityCollectFirstBinding;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.ConstantConfig;
import com.peltero.cp.utils.DateUtil;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.StringUtil;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CollectFirstPresenter extends BasePresenter implements TextWatcher, KeyBoardAmount.OnKeyClickListener {

    private WeakReference<ActivityCollectFirstBinding> bindingRef;
    private KeyBoardAmount keyBoard;
    /**
     * Units from smallest to largest, paired with digits counted from the right: fen, jiao, yuan,
     * then tens, hundreds, thousands and ten-thousands.
     */
    private static final char[] CAPS_UNITS = {'分', '角', '元', '拾', '佰', '仟', '万'};

    public CollectFirstPresenter(CollectFirstActivity activity, ActivityCollectFirstBinding binding) {
        super(activity);
        bindingRef = new WeakReference<>(binding);
        keyBoard = new KeyBoardAmount(bindingRef.get().etCollect, this);
        bindingRef.get().etCollect.addTextChangedListener(this);
        sendQuietly(ApiUtil.getProductFee());
        sendQuietly(ApiUtil.queryOPInfo());
    }

    private boolean isBusinessHours() {
        // Uses the device's local hour, so 8:00 to 20:59 count as open: 20:59 gives hour 20 and
        // passes, while 21:00 fails.
        int time = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        LogUtil.logD("hour: " + time);
        return (time >= 8 && time < 21);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        StringBuilder sb = new StringBuilder();
        if (s.length() > 0) {
            String text = s.toString();
            // Keeps the digits of the formatted amount without the dot. A formatted 12.50 gives
            // 1250, and the loop turns it into 1拾2元5角0分, each digit followed by its unit counted
            // from the right.
            text = BizUtil.formatAmount(text).replace(".", "") ;
            int i = 0;
            for (int j = text.length() - 1; j >= 0; j--) {
                sb.insert(0, text.substring(j, j + 1));
                sb.insert(1, CAPS_UNITS[i++]);
            }
        }
        // Empty input clears the label.
        bindingRef.get().tvAmountCaps.setText(sb.toString());

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void confirm(String collectType) {

        String amountStr;
        try {
            amountStr = bindingRef.get().etCollect.getText().toString();
            if (StringUtil.isEmpty(amountStr)) {
                showToast("请输入金额");
                return;
            }
            LogUtil.i("confirm amount " + amountStr.length());
            // Non-numeric text throws here and is caught below with a request to re-enter.
            BigDecimal amount = new BigDecimal(amountStr);
            // Both limits are inclusive: 5 and 50000 pass, while 4.99 and 50000.01 do not.
            if (amount.doubleValue() < 5) {
                showToast("最低限额为5元");
                return;
            }
            if (amount.doubleValue() > 50000) {
                showToast("最高限额为50000元");
                return;
            }
            // Fast D0 settlement is refused outside business hours, with the current time given in
            // the message.
            if ("D0".equals(collectType) && !isBusinessHours()) {
                dialogAlert("快速到账条件：交易时间为8:00〜21:00。当前交易时间为" +
                        DateUtil.formatDate1(new Date()) + "，不满足条件");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("请重新输入");
            return;
        }

        // The confirm screen shows what is worked out here: the fee of the chosen settlement
        // product (rate times amount plus its fixed fee) and what reaches the settlement card.
        CollectConfirm confirm = new CollectConfirm();
        BigDecimal fee = BigDecimal.ZERO;
        boolean matched = false;
        CollectProduct product = UserInstance.get().getCollectProduct();
        for (CollectProduct.ProductInfosBean info : product == null || product.getProductInfos() == null
                ? new ArrayList<CollectProduct.ProductInfosBean>() : product.getProductInfos()) {
            // If several entries share the product code, the last one sets the fee.
            if (collectType.equals(info.getFeeProduct())) {
                confirm.setBizProductCode(info.getFeeProduct());
                matched = true;
                // Example: an amount of 100 at rate 0.006 with a fixed fee of 2 gives 0.600 + 2 =
                // 2.60 after half-up rounding to cents.
                fee = new BigDecimal(amountStr).multiply(BigDecimal.valueOf(info.getFeeRate()))
                        .add(BigDecimal.valueOf(info.getFeeAmount())).setScale(2, BigDecimal.ROUND_HALF_UP);
            }
        }
        // With no fee data for this product nothing is shown, and the list is requested again so a
        // later tap can succeed.
        if (!matched) {
            showToast("费率信息获取失败，请稍后重试");
            sendQuietly(ApiUtil.getProductFee());
            return;
        }
        MerchantInfo merchantInfo = UserInstance.get().getMerchantInfo();
        confirm.setInputAmount(amountStr);
        confirm.setPayAmount(BizUtil.formatAmount(amountStr));
        confirm.setFee(fee.toPlainString());
        // The net amount is the input minus the fee, e.g. 100 - 2.60 = 97.40, before formatting.
        confirm.setReceiveAmount(BizUtil.formatAmount(new BigDecimal(amountStr).subtract(fee).toPlainString()));
        confirm.setSettleBankCode(merchantInfo.getSettleBankCode());
        confirm.setSettleBankCardNo(merchantInfo.getSettleBankAccountNo());
        confirm.setReceiveTime("D0".equals(collectType) ? "快速到账" : "下个工作日到账");
        navigation(build("/collect/PaymentVC").withSerializable(ConstantConfig.INTENT_COLLECT_CONFIRM, confirm));
    }

    @Override
    protected void onSuccess(String url, String results) {
        super.onSuccess(url, results);
        // The merchant record (settlement card) and the product/fee list the constructor asks for
        // are cached for the confirm step.
        if (QUERY_OP_INFO.equals(url)) {
            // The merchant-info response becomes the cached merchant record, from which confirm
            // reads the settlement card.
            UserInstance.get().setMerchantInfo(results);
            return;
        }
        // Any other response is stored as the product list, replacing the earlier one.
        UserInstance.get().setCollectProduct(results);
    }
}
