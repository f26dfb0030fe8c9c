/*
 * Binds system messages into a list that uses a single layout, showing each message's date, title
 * and hint. The details row is visible when the business tag is one of four coupon or activity
 * tags, or when hasTarget finds a non-empty target or url in the message text parsed as JSON. The
 * click listener checks the tags again in the same order to pick a destination: an activity web
 * page, the coupon list, or a route read from the JSON.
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

import com.alibaba.android.arouter.facade.Postcard;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.CountUtil2;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.databinding.ItemSysMessageBinding;
import com.peltero.cp.home.model.MsgItemBean;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.StringUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * Description：系统消息列表 adapter
 */
public class SysMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    LayoutInflater inflater;
    List<MsgItemBean.MsgsBean> messages;
    Context context;
    /**
     * JSON key whose value is used as the route path when the row is clicked.
     */
    private final String targetKey = "target";

    public SysMessageAdapter(List<MsgItemBean.MsgsBean> messages, Context ctx) {
        this.messages = messages;
        context = ctx;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Same slicing as the other message adapters: characters 5 through 18, or the first ten when
     * the string is shorter than 19. An empty date gives an empty string.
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
     * 是否包含跳转节点
     */
    private boolean hasTarget(MsgItemBean.MsgsBean msg) {
        // Any failure is caught and leaves the result false, including text that is not valid
        // JSON. Such messages hide the details row unless their tag shows it.
        boolean result = false;
        try {
            String content = msg.getMessage();
            JSONObject o = new JSONObject(content);
            if ((o.has(targetKey) && !StringUtil.isEmpty(o.getString(targetKey)))
                    || (o.has("url") && !StringUtil.isEmpty(o.getString("url")))) {
                result = true;
            }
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
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MsgItemBean.MsgsBean msg = messages.get(position);
        ItemSysMessageBinding binding = (ItemSysMessageBinding) ((SysHolder) holder).getBinding();
        binding.tvHeaderDate.setText(formatDate(msg.getUpdateDate()));
        binding.tvSysTitle.setText(msg.getTitle());
        // An empty hint is replaced with "" so the content line never keeps text from the recycled
        // holder's previous message.
        String hint = msg.getHint();
        if (StringUtil.isEmpty(hint)) {
            hint = "";
        }
        binding.tvSysContent.setText(hint);
        // The row is hidden only when the tag matches none of 1001, 1002, 1003 or A1001
        // (case-insensitive) and hasTarget is false. hasTarget runs last, so tagged messages skip
        // the JSON parse.
        if (!"1003".equalsIgnoreCase(msg.getBusinessTag()) &&
                !"1002".equalsIgnoreCase(msg.getBusinessTag()) &&
                !"1001".equalsIgnoreCase(msg.getBusinessTag()) &&
                !"A1001".equalsIgnoreCase(msg.getBusinessTag()) &&
                !hasTarget(msg)) {
            binding.msgRlDetails.setVisibility(View.GONE);
        } else {
            binding.msgRlDetails.setVisibility(View.VISIBLE);
        }

        binding.msgRlDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A1001 opens the activity home page in the web screen. The three numeric tags
                // open the coupon list. Only untagged messages reach the JSON branch.
                if("A1001".equalsIgnoreCase(msg.getBusinessTag())) {
                    ((BaseActivity) context).navigation(
                            ((BaseActivity) context).build("/webact/MTWebviewVC")
                                .withString("H5_ADDRESS", JsonConverter.toJson(WebAddressUtil.getActivityHome()))
                    );
                } else if ("1003".equalsIgnoreCase(msg.getBusinessTag())
                        || "1002".equalsIgnoreCase(msg.getBusinessTag())
                        || "1001".equalsIgnoreCase(msg.getBusinessTag())) {
                    ((BaseActivity) context).navigation("/me/CouponListVC");
                } else {
                    try {
                        // The click is counted before any navigation, and only for a non-empty
                        // activityNo, under the name ACTIVITY_MSG_LIST- followed by that value.
                        JSONObject json = new JSONObject(msg.getMessage());
                        //埋点-查看
                        if (json.has("activityNo")
                                && !StringUtil.isEmpty(json.getString("activityNo"))) {
                            CountUtil2.countCommit("ACTIVITY_MSG_LIST-" + json.getString("activityNo"), "CLICK");
                        }
                        // When both target and url are present, the route comes from target and
                        // the whole message text is passed as H5_ADDRESS. With target alone, the
                        // route opens without extras.
                        if (json.has(targetKey) && json.has("url")) {
                            Postcard postcard = ((BaseActivity) context).build(json.getString(targetKey)).withString("H5_ADDRESS", msg.getMessage());
                            // 传递url给子内页
                            ((BaseActivity) context).navigation(postcard);
                        } else if (json.has(targetKey)) {
                            ((BaseActivity) context).navigation(json.getString(targetKey));
                        }
                    } catch (Exception e) {
                        // JSON errors are only printed, so the click has no effect beyond the
                        // steps that ran before the exception.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one layout is used, so viewType is ignored.
        return new SysHolder(DataBindingUtil.inflate(inflater, AppResources.layout.item_sys_message, parent, false));
    }

    /**
     * Holds the generic binding, which onBindViewHolder casts back to ItemSysMessageBinding.
     */
    class SysHolder extends RecyclerView.ViewHolder {

        public ViewDataBinding binding;

        public SysHolder(final ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

}
