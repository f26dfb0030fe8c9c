/*
 * Binds trade messages into a list using two layouts chosen by business type. getItemViewType maps
 * PAY to 2, CASH to 3 and everything else to 1. onCreateViewHolder inflates the mall layout for 1
 * and the pay layout otherwise, and onBindViewHolder dispatches on the binding's class. In both
 * layouts the message text is parsed as JSON, and selected keys, taken from key/hint array pairs
 * loaded in the constructor, become label/value rows. The details row opens a trade-detail screen
 * for pay and cash items, or a mall web page for mall items that carry a url.
 */
package com.peltero.cp.message.ui;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.CacheUtil;
import com.peltero.cp.base.bean.WebAddress;
import com.peltero.cp.databinding.ItemDespBinding;
import com.peltero.cp.databinding.ItemMallMessageBinding;
import com.peltero.cp.databinding.ItemPayMessageBinding;
import com.peltero.cp.home.model.MsgItemBean;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.StringUtil;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：交易消息列表adapter
 */
public class TradeMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    LayoutInflater inflater;
    List<MsgItemBean.MsgsBean> messages;
    Context context;
    /**
     * Each key array pairs with the hint array below it by index: the hint at index i labels the
     * value of the key at index i.
     */
    String[] cashKeys;
    String[] cashHints;

    String[] payKeys;
    String[] payHints;

    String[] mallKeys;
    String[] mallHints;

    public TradeMessageAdapter(List<MsgItemBean.MsgsBean> messages, Context ctx) {
        this.messages = messages;
        context = ctx;
        inflater = LayoutInflater.from(context);
        cashKeys = ctx.getResources().getStringArray(AppResources.array.message_cash_key);
        cashHints = ctx.getResources().getStringArray(AppResources.array.message_cash_hint);
        payKeys = ctx.getResources().getStringArray(AppResources.array.message_pay_key);
        payHints = ctx.getResources().getStringArray(AppResources.array.message_pay_hint);
        mallKeys = ctx.getResources().getStringArray(AppResources.array.message_mall_key);
        mallHints = ctx.getResources().getStringArray(AppResources.array.message_mall_hint);
    }

    /**
     * Keeps characters 5 through 18, or the first ten when the string is shorter than 19. An empty
     * date gives an empty string.
     */
    private String formatDate(@NonNull String date) {
        String result = "";
        if (StringUtil.isEmpty(date)) {
            return result;
        }
        try {
            result = date.substring(5, 19);
        } catch (Exception e) {
            result = date.substring(0, 10);
        }
        return result;
    }

    /**
     * Parses with BigDecimal and prints two decimals, with Formatter's half-up rounding, so "12.5"
     * gives "12.50" and "3.456" gives "3.46". Input that is null or not a number is caught and
     * yields "", and the amount then shows as a bare ¥.
     */
    public final String formatAmount(String val) {
        String result = "";
        try {
            String format = "%.2f";
            BigDecimal b = new BigDecimal(val);
            result = String.format(format, b);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Matching is case-insensitive. A null or unknown business type falls through to 1, the
        // mall layout.
        MsgItemBean.MsgsBean message = messages.get(position);
        String msgBusinessType = message.getMsgBusinessType();
        LogUtil.i("ViewHolder getItemViewType position" + position + " msgType " + msgBusinessType);
        if ("PAY".equalsIgnoreCase(msgBusinessType)) {
            return 2;
        } else if ("CASH".equalsIgnoreCase(msgBusinessType)) {
            return 3;
        } else {
            return 1;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MsgItemBean.MsgsBean message = messages.get(position);
        // Dispatch uses the binding's class rather than the view type, because types 2 and 3 both
        // inflate the pay layout.
        ViewDataBinding binding = ((TradeHolder) holder).getBinding();

        if (binding instanceof ItemPayMessageBinding) {
            ItemPayMessageBinding pBinding = (ItemPayMessageBinding) binding;
            pBinding.tvHeaderDate.setText(formatDate(message.getUpdateDate()));
            pBinding.tvPayTitle.setText(message.getTitle());
            pBinding.llMsgContent.removeAllViews();
            String amountKey = "orderAmount";
            String[] currentKeys;
            String[] currentHints;
            String currentBankCodeKey;
            // Only PAY and CASH items reach the pay layout. PAY selects the trade keys,
            // orderAmount and payCardBankCode, and CASH selects the cash keys, inAccountAmount and
            // settleCardBankCode.
            if ("PAY".equalsIgnoreCase(message.getMsgBusinessType())) {
                amountKey = "orderAmount";
                //交易信息
                currentKeys = payKeys;
                currentHints = payHints;
                //设置图标样式-"¥"
                pBinding.tvPayIcon.setText("¥");
                currentBankCodeKey = "payCardBankCode";
            } else {//to CASH
                amountKey = "inAccountAmount";
                //到账信息
                currentKeys = cashKeys;
                currentHints = cashHints;
                //设置图标样式-"到"
                pBinding.tvPayIcon.setText("到");
                currentBankCodeKey = "settleCardBankCode";
            }
            //解析金额
            try {
                // The text is parsed twice. A failure while reading the amount therefore does not
                // stop the rows block, which has its own fallback.
                JSONObject object = new JSONObject(messages.get(position).getMessage());
                // Without the amount key, the amount text is cleared.
                if (object.has(amountKey)) {
                    pBinding.tvPayAmount.setText("¥" + formatAmount(object.getString(amountKey)));
                } else {
                    pBinding.tvPayAmount.setText("");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                JSONObject object = new JSONObject(message.getMessage());
                int length = currentKeys.length;
                // Keys that are missing or empty are skipped. The hint index stays tied to the key
                // index, not to the number of rows already added.
                for (int i = 0; i < length; i++) {
                    String pKey = currentKeys[i];
                    if (!object.has(pKey)) {
                        continue;
                    }
                    String val = object.getString(pKey);
                    if (StringUtil.isEmpty(val)) {
                        continue;
                    }
                    ItemDespBinding childBinding = (ItemDespBinding) DataBindingUtil.inflate(LayoutInflater.from(context), AppResources.layout.item_desp, null, false);
                    childBinding.tvHint.setText(currentHints[i]);
                    //处理银行卡
                    if (pKey.contains("CardNo")) {
                        // Applies to any key whose name contains CardNo, before the bank-name
                        // prefix is added.
                        val = BizUtil.disposeBankCard2(val);
                    }
                    //第一项拼接银行名称
                    try {
                        // The bank name is prefixed only when the first key (index 0) is itself
                        // present and non-empty, because otherwise the loop has already skipped
                        // it. If the lookup fails, the error is logged and the value is shown
                        // without the prefix.
                        if (i == 0 && object.has(currentBankCodeKey)) {
                            val = CacheUtil.getBankName(context, object.getString(currentBankCodeKey)) + val;
                        }
                    } catch (Exception e) {
                        LogUtil.i("bankCode " + e.toString());
                    }

                    childBinding.tvVal.setText(val);
                    pBinding.llMsgContent.addView(childBinding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            } catch (JSONException e) {
                // When the text is not valid JSON, the row area gets a single 12sp line showing
                // the title instead, padded 8dp above and below. At a density of 3.0 that is 24
                // pixels each side.
                float density = context.getResources().getDisplayMetrics().density;
                e.printStackTrace();
                TextView textView = new TextView(context);
                textView.setGravity(Gravity.LEFT);
                textView.setTextColor(context.getResources().getColor(AppResources.color.black00_trans8A));
                textView.setTextSize(12);
                textView.setText(message.getTitle());
                textView.setPadding(0, (int) (density * 8), 0, (int) (density * 8));
                pBinding.llMsgContent.addView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            pBinding.msgRlDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // PAY items also pass key_trade_refresh = true. Both routes give the detail
                    // screen the raw message text of the item at the position bound here.
                    if ("PAY".equalsIgnoreCase(message.getMsgBusinessType())) {
                        //交易明细
                        ((BaseActivity) context).navigation(((BaseActivity) context)
                                .build("/trade/EssayDetailVC")
                                .withBoolean("key_trade_refresh", true)
                                .withString("key_trade_str", messages.get(position).getMessage()));
                    } else {
                        ((BaseActivity) context).navigation(((BaseActivity) context)
                                .build("/trade/EssayDetailVC")
                                .withString("key_trade_str", messages.get(position).getMessage()));
                    }
                }
            });

        } else if (binding instanceof ItemMallMessageBinding) {
            ItemMallMessageBinding mBinding = (ItemMallMessageBinding) binding;
            mBinding.tvHeaderDate.setText(formatDate(message.getUpdateDate()));
            mBinding.tvPayTitle.setText(message.getTitle());
            mBinding.llMsgChild.removeAllViews();
            JSONObject object;
            try {
                object = new JSONObject(message.getMessage());
                // The amount uses formatAmount, so "99" appears as ¥99.00.
                if (object.has("amount")) {
                    mBinding.tvPayAmount.setText("¥" + formatAmount(object.getString("amount")));
                }
                if (object.has("preMessage")) {
                    LogUtil.i(" has preMessage ");
                    mBinding.tvMallPre.setText(object.getString("preMessage"));
                }

                // The listener is set only when "url" is present, and cleared for other mall items.
                if (object.has("url")) {
                    mBinding.msgRlDetails.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            WebAddress webAddress = new WebAddress();
                            try {
                                // The url is read from the captured object when the click happens,
                                // then wrapped in a WebAddress and passed as JSON.
                                webAddress.setUrl(object.getString("url"));

                                ((BaseActivity) context).navigation(((BaseActivity) context)
                                        .build("/webact/MTWebMallVC")
                                        .withString("H5_ADDRESS", JsonConverter.toJson(webAddress)));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    mBinding.msgRlDetails.setOnClickListener(null);
                }
                // Mall rows follow the same rule as pay rows: a key that is missing or empty adds
                // no row, and mallHints[i] labels mallKeys[i].
                int length = mallKeys.length;
                for (int i = 0; i < length; i++) {
                    String pKey = mallKeys[i];
                    if (!object.has(pKey)) {
                        continue;
                    }
                    String val = object.getString(pKey);
                    if (StringUtil.isEmpty(val)) {
                        continue;
                    }
                    ItemDespBinding childBinding = (ItemDespBinding) DataBindingUtil.inflate(LayoutInflater.from(context), AppResources.layout.item_desp, null, false);
                    childBinding.tvHint.setText(mallHints[i]);
                    childBinding.tvVal.setText(val);
                    mBinding.llMsgChild.addView(childBinding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            } catch (JSONException e) {
            }

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 gets the mall layout. Types 2 and 3 both get the pay layout, and the pay/cash
        // difference is handled during binding.
        if (viewType == 1) {
            return new TradeHolder(DataBindingUtil.inflate(LayoutInflater.from(context), AppResources.layout.item_mall_message, parent, false));
        } else if (viewType == 3) {
            return new TradeHolder(DataBindingUtil.inflate(LayoutInflater.from(context), AppResources.layout.item_pay_message, parent, false));
        } else {
            return new TradeHolder(DataBindingUtil.inflate(LayoutInflater.from(context), AppResources.layout.item_pay_message, parent, false));
        }
    }

    /**
     * Holds the generic binding. onBindViewHolder checks its class to tell the mall layout from
     * the pay layout.
     */
    class TradeHolder extends RecyclerView.ViewHolder {

        public ViewDataBinding binding;

        public TradeHolder(final ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

}
