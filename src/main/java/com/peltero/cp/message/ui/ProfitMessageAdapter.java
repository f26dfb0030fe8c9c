/*
 * Binds profit-sharing messages into a list that uses one item layout. onBindViewHolder parses
 * each message's text as JSON. Its top-level fields fill the prefix, suffix and amount. A key
 * array loaded from resources in the constructor picks which further fields become label/value
 * rows, with labels taken from one of two hint arrays according to the tag field. The parsed
 * object is captured by the details row's click listener, which uses the same tag to open a
 * reward-detail screen or a web page. A message whose text is empty or the literal "null" shows
 * only its hint line.
 */
package com.peltero.cp.message.ui;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.R;
import com.peltero.cp.base.bean.WebAddress;
import com.peltero.cp.databinding.ItemDespBinding;
import com.peltero.cp.databinding.ItemProfitMessageBinding;
import com.peltero.cp.home.model.MsgItemBean;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.StringUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：分润消息列表adapter
 */
public class ProfitMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    LayoutInflater inflater;
    List<MsgItemBean.MsgsBean> messages;
    Context context;
    /**
     * The three arrays are read together: profitHints[i] labels the value of profitKeys[i], while
     * agentProfitHints is shifted by one, so agentProfitHints[i - 1] labels profitKeys[i].
     */
    String[] profitKeys;
    String[] profitHints;
    String[] agentProfitHints;


    public ProfitMessageAdapter(List<MsgItemBean.MsgsBean> messages, Context ctx) {
        this.messages = messages;
        context = ctx;
        inflater = LayoutInflater.from(context);
        profitKeys = ctx.getResources().getStringArray(AppResources.array.message_profit_key);
        profitHints = ctx.getResources().getStringArray(AppResources.array.message_profit_hint);
        agentProfitHints = ctx.getResources().getStringArray(AppResources.array.message_profit_hint_agent);
    }

    /**
     * Keeps characters 5 through 18, which is 14 characters of a 19-character string with the
     * first five dropped. When the string is shorter than 19, that substring throws and the first
     * ten characters are used instead. An empty date gives an empty string.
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

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every profit message shares one layout, so the view type is always 0.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are recycled. Views that a previous message may have shown, hidden or filled are
        // therefore set explicitly below rather than left to the layout's defaults.
        MsgItemBean.MsgsBean message = messages.get(position);
        ItemProfitMessageBinding binding = (ItemProfitMessageBinding) ((ProfitHolder) holder).getBinding();
        binding.tvHeaderDate.setText(formatDate(message.getUpdateDate()));
        binding.tvProfitTitle.setText(message.getTitle());
        // The literal text "null" (any case) counts as an empty message. The detail row, child
        // rows, prefix and suffix are hidden, the hint is shown and the amount cleared, and
        // binding returns before any JSON is parsed.
        if (StringUtil.isEmpty(message.getMessage()) || "null".equalsIgnoreCase(message.getMessage())) {
            binding.msgRlDetails.setVisibility(View.GONE);
            binding.llMsgChild.setVisibility(View.GONE);
            binding.tvProfitSuf.setVisibility(View.GONE);
            binding.tvProfitPre.setVisibility(View.GONE);
            binding.tvInviteHint.setVisibility(View.VISIBLE);
            binding.tvInviteHint.setText(message.getHint());
            binding.tvProfitAmount.setText("");
            return;
        } else {
            binding.tvInviteHint.setVisibility(View.GONE);
            binding.llMsgChild.setVisibility(View.VISIBLE);
        }
        JSONObject object;
        try {
            LogUtil.i("profit getMessage " + message.getMessage());
            object = new JSONObject(message.getMessage());
            // Each of sufMessage, preMessage and amount controls its own view, so an absent key
            // hides or clears whatever the recycled holder showed before.
            if (object.has("sufMessage")) {
                binding.tvProfitSuf.setVisibility(View.VISIBLE);
                binding.tvProfitSuf.setText(object.getString("sufMessage"));
            } else {
                binding.tvProfitSuf.setVisibility(View.GONE);
            }
            if (object.has("preMessage")) {
                binding.tvProfitPre.setVisibility(View.VISIBLE);
                binding.tvProfitPre.setText(object.getString("preMessage"));
            } else {
                binding.tvProfitPre.setVisibility(View.GONE);
            }
            if (object.has("amount")) {
                // The amount is shown as received with a ¥ prefix and is not reformatted, so "8.5"
                // appears as ¥8.5.
                binding.tvProfitAmount.setText("¥" + object.getString("amount"));
            } else {
                binding.tvProfitAmount.setText("");
            }
            // Rows are rebuilt on each bind. Clearing them first stops rows from an earlier
            // message from piling up in a recycled holder.
            binding.llMsgChild.removeAllViews();
            int length = profitKeys.length;
            // optString returns an empty string when "tag" is absent, so such a message is
            // treated as non-agent.
            if ("AGENT_NOT_PAYMENT".equalsIgnoreCase(object.optString("tag"))
                    || "AGENT_PAYMENT".equalsIgnoreCase(object.optString("tag"))) {
                // Agent messages start at key index 1, skip profitKeys[0], and take labels from
                // the shifted hint array. For example, at i = 3 the row shows agentProfitHints[2]
                // beside the value of profitKeys[3].
                for (int i = 1; i < length; i++) {
                    String pKey = profitKeys[i];
                    LogUtil.i("profitKeys " + pKey);
                    // A key that is missing or maps to an empty string adds no row, so the number
                    // of rows varies from message to message.
                    if (!object.has(pKey)) {
                        continue;
                    }
                    String val = object.getString(pKey);
                    if (StringUtil.isEmpty(val)) {
                        continue;
                    }
                    // Each row is inflated without a parent, so its layout params are supplied
                    // when it is added to llMsgChild.
                    ItemDespBinding childBinding = (ItemDespBinding) DataBindingUtil.inflate(LayoutInflater.from(context), AppResources.layout.item_desp, null, false);
                    childBinding.tvHint.setText(agentProfitHints[i - 1]);
                    childBinding.tvVal.setText(val);
                    LogUtil.i("profitHins " + profitHints + " val " + val);
                    binding.llMsgChild.addView(childBinding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }

            } else {
                // Non-agent messages walk every key from index 0 and use profitHints at the same
                // index as the key.
                for (int i = 0; i < length; i++) {
                    String pKey = profitKeys[i];
                    LogUtil.i("profitKeys " + pKey);
                    if (!object.has(pKey)) {
                        continue;
                    }
                    String val = object.getString(pKey);
                    if (StringUtil.isEmpty(val)) {
                        continue;
                    }
                    ItemDespBinding childBinding = (ItemDespBinding) DataBindingUtil.inflate(LayoutInflater.from(context), AppResources.layout.item_desp, null, false);
                    childBinding.tvHint.setText(profitHints[i]);
                    childBinding.tvVal.setText(val);
                    LogUtil.i("profitHins " + profitHints + " val " + val);
                    binding.llMsgChild.addView(childBinding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }

            // Only business type PROFIT (any case) shows the details row. The listener below is
            // attached in either case.
            if ("PROFIT".equalsIgnoreCase(message.getMsgBusinessType())) {
                binding.msgRlDetails.setVisibility(View.VISIBLE);
            } else {
                LogUtil.i("msgRlDetails GONE");
                binding.msgRlDetails.setVisibility(View.GONE);
            }

            // The listener captures this bind's parsed object, so a click acts on the tag of the
            // message bound at that moment.
            binding.msgRlDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    try {
                        // Routing by tag: PAYMENT opens the reward detail on tab index 1, the two
                        // agent tags open detailUrl in the web screen, and any other tag opens the
                        // reward detail on index 0. A message with no tag returns without
                        // navigating.
                        if (object != null) {
                            if (!object.has("tag")) {
                                return;
                            }
                            if ("PAYMENT".equalsIgnoreCase(object.getString("tag"))) {
                                LogUtil.i("PAYMENT 1" );
                                ((BaseActivity) context).navigation(((BaseActivity) context)
                                        .build("/invitation/RewardsDetailVC")
                                        .withInt("frag_reward_index", 1));
                            } else if ("AGENT_NOT_PAYMENT".equalsIgnoreCase(object.getString("tag"))
                                    || "AGENT_PAYMENT".equalsIgnoreCase(object.getString("tag"))) {
                                // getString throws JSONException when detailUrl is absent. The
                                // catch below handles it, so nothing opens. An empty detailUrl
                                // also opens nothing.
                                if (!StringUtil.isEmpty(object.getString("detailUrl"))) {
                                    // The URL is wrapped in a WebAddress and passed as JSON under
                                    // H5_ADDRESS, with slide-in and slide-out animations.
                                    WebAddress cpUrl = new WebAddress();
                                    cpUrl.setUrl(object.getString("detailUrl"));
                                    ARouter.getInstance().build("/webact/MTWebviewVC")
                                            .withString("H5_ADDRESS", JsonConverter.toJson(cpUrl))
                                            .withTransition(R.anim.slide_right_in, R.anim.slide_left_out)
                                            .navigation();

                                }
                            } else {
                                ((BaseActivity) context).navigation(((BaseActivity) context)
                                        .build("/invitation/RewardsDetailVC")
                                        .withInt("frag_reward_index", 0));
                                LogUtil.i("PAYMENT 0");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.i("profit getMessage " + e.toString());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one holder. It stores the generic binding, which onBindViewHolder
        // casts back to ItemProfitMessageBinding.
        return new ProfitHolder(DataBindingUtil.inflate(inflater, AppResources.layout.item_profit_message, parent, false));
    }

    /**
     * Keeps the item's data binding next to the holder so binding code reaches the views through
     * it.
     */
    class ProfitHolder extends RecyclerView.ViewHolder {

        public ViewDataBinding binding;

        public ProfitHolder(final ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

}
