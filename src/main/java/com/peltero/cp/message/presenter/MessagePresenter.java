/*
 * Shows a paged list of push messages in a fragment, with a type filter, pull-to-refresh and
 * load-more at the bottom. The constructor wires the views and adapter through initViews and then
 * calls refresh, which asks loadPage for the first page. Later pages are requested by the
 * adapter's scroll listener through OnLoadMoreListener, passing the id of the last loaded message.
 * loadPage's callback either replaces or extends the msgs list, which the adapter reads directly,
 * then resets the footer and the spinner. The isLoadMore, noMoreData and msgType fields are shared
 * between that callback, the filter popup and the load-more listener, and rows are bound by
 * business type into system, pay/cash or profit layouts by parsing each message's JSON body.
 */
package com.peltero.cp.message.presenter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.CacheUtil;
import com.peltero.cp.base.R;
import com.peltero.cp.databinding.ItemDespBinding;
import com.peltero.cp.databinding.ItemMessageHeaderBinding;
import com.peltero.cp.databinding.ItemPayMessageBinding;
import com.peltero.cp.databinding.ItemProfitMessageBinding;
import com.peltero.cp.databinding.ItemSysMessageBinding;
import com.peltero.cp.databinding.LoadBottomviewBinding;
import com.peltero.cp.databinding.MsgFragMsgBinding;
import com.peltero.cp.home.model.MsgItemBean;
import com.peltero.cp.message.ui.FragMsg;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.DateUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.StringUtil;
import com.peltero.cp.utils.view.stickyheaderview.StickyRecyclerHeadersAdapter;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The MessageAdapter inner class reads msgs and calls back through OnLoadMoreListener. The adapter
 * must exist before any loadPage callback runs, because both callbacks call adapter.setLoading.
 */
public class MessagePresenter extends BasePresenter {
    /**
     * Payload values passed to notifyItemChanged for the footer row; the payload overload of
     * onBindViewHolder switches the footer's spinner and text on them.
     */
    private static final int LOAD_STATE_LOADING = 0;
    private static final int LOAD_STATE_IDLE = 1;
    /**
     * Held weakly, so get() returns null once the fragment or the binding has been collected.
     */
    private WeakReference<FragMsg> fragmentRef;
    private WeakReference<MsgFragMsgBinding> bindingRef;
    private PopupWindow filterPopup;
    /**
     * The same list instance is handed to MessageAdapter, so clearing or appending here changes
     * what the adapter shows once it is notified.
     */
    private List<MsgItemBean.MsgsBean> msgs = new ArrayList<>();
    /**
     * Set by the load-more listener just before a request and cleared in the success callback; it
     * decides whether a response is appended to msgs or replaces them.
     */
    private boolean isLoadMore = false;
    /**
     * Set when a paged response has no messages; reset by refresh and by a filter change, so the
     * new first page can be paged again.
     */
    private boolean noMoreData = false;
    /**
     * Message type sent with every request; replaced by the tag of the radio button picked in the
     * filter popup.
     */
    private String msgType = "";
    private MessageAdapter adapter;

    /**
     * Order matters: initViews creates the adapter that the response handler of refresh's request
     * uses, so refresh has to come after it.
     */
    public MessagePresenter(FragMsg fragment, MsgFragMsgBinding binding) {
        super((BaseActivity) fragment.getActivity());
        fragmentRef = new WeakReference<>(fragment);
        bindingRef = new WeakReference<>(binding);
        initViews();
        refresh();
    }

    /**
     * 加载各种模式的消息集合
     *
     * @param msgType  消息类型
     * @param last_id  上一页最后一个消息id
     * @param sortType 排序方式
     */
    private void loadPage(String msgType, String last_id, String sortType) {
        // Every request asks for ten messages; last_id is empty for a first page and carries the
        // id of the last loaded message for later pages.
        HttpUtil.send(ApiUtil.queryPushMessage(msgType, last_id, sortType, 10),
                new YListener() {
                    @Override
                    public void preExecute(String what) {

                    }

                    @Override
                    public void postExecute(String what, final String content) {
                        // Whether or not more data came, the footer goes back to its idle state
                        // and the pull-to-refresh spinner is stopped.
                        adapter.setLoading(false);
                        bindingRef.get().srlMessage.post(new Runnable() {
                            @Override
                            public void run() {
                                bindingRef.get().srlMessage.setRefreshing(false);
                            }
                        });
                        // A body JsonConverter can't turn into a MsgItemBean gives null, which
                        // both branches below allow for.
                        MsgItemBean msgItemBean = JsonConverter.fromJson(content, MsgItemBean.class);
                        // In a paged load, a count of zero or a body that is no page marks the
                        // end, after which later scroll-to-bottom attempts only show a toast.
                        if (isLoadMore) {
                            if(msgItemBean == null || msgItemBean.getMsgCount() <= 0){
                                noMoreData = true;
                                showToast("加载完毕");
                            } else {
                                // Appending keeps the earlier pages; the adapter is then told the
                                // whole set changed.
                                msgs.addAll(msgItemBean.getMsgs());
                                adapter.notifyDataSetChanged();
                            }
                            // Cleared in both cases, so the next response is treated as a first
                            // page unless onLoadMore sets the flag again.
                            isLoadMore = false;
                            bindingRef.get().tvNodataWarning.setVisibility(View.GONE);
                        } else {
                            // For a first page the old list is dropped before anything is added,
                            // so a failed or empty response leaves the list empty.
                            msgs.clear();
                            LogUtil.i("msgItemBean.getMsgCount() : " + (msgItemBean == null ? null : msgItemBean.getMsgCount()));
                            // Only a non-empty message list counts as data; a null body, a null
                            // list and an empty list all show the no-data text and toast.
                            if (msgItemBean != null && msgItemBean.getMsgs() != null && msgItemBean.getMsgs().size() > 0) {
                                bindingRef.get().tvNodataWarning.setVisibility(View.GONE);
                                msgs.addAll(msgItemBean.getMsgs());
                            } else {
                                bindingRef.get().tvNodataWarning.setVisibility(View.VISIBLE);
                                showToast("暂无消息记录");
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void postExecuteFail(String what, Pair<String, String> error) {
                        // As on success, the footer returns to idle and the spinner stops; here
                        // setRefreshing is called directly instead of being posted.
                        adapter.setLoading(false);
                        bindingRef.get().srlMessage.setRefreshing(false);
                        if ("99001023".equals(error.first)) { // token无效，重新登录
                            diaAndForceToLogin(activityWeakReference.get().getResources().getString(R.string.user_token_invalid), false);
                        } else {
                            // Any other failure shows the server's message, the second element of
                            // the error pair, in an alert.
                            dialogAlert(error.second);
                        }
                    }
                });
    }

    /**
     * Does nothing when the fragment is already gone, in which case adapter stays null. Otherwise
     * it sets the title and filter button, hooks pull-to-refresh to refresh, and builds the
     * vertical list with a MessageAdapter over msgs.
     */
    private void initViews() {
        if (fragmentRef.get() != null) {
            bindingRef.get().msgTitle.setText("消息");
            bindingRef.get().msgRight.setText("筛选");
            bindingRef.get().msgRight.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    showFilterPopup();
                }
            });
            // This colour is replaced by the later setColorSchemeColors call with colorAccent,
            // which is the one that takes effect.
            bindingRef.get().srlMessage.setColorSchemeColors(fragmentRef.get().getContext().getResources().getColor(AppResources.ColorRes.colorPrimary));
            bindingRef.get().srlMessage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refresh();
                }
            });
            bindingRef.get().rcvMessage.setLayoutManager(new LinearLayoutManager(fragmentRef.get().getContext(), LinearLayoutManager.VERTICAL, false));
            // The adapter gets msgs itself, not a copy, and attaches its bottom-detection scroll
            // listener to rcvMessage in its constructor.
            adapter = new MessageAdapter(fragmentRef.get().getContext(), bindingRef.get().rcvMessage, msgs);
            bindingRef.get().rcvMessage.setAdapter(adapter);
            bindingRef.get().srlMessage.setColorSchemeColors(activityWeakReference.get().getResources().getColor(AppResources.ColorRes.colorAccent));
            // Called by the adapter's scroll listener when the list stops at its bottom after a
            // downward scroll; by then the adapter has already marked itself loading and shown the
            // footer.
            adapter.setOnLoadMoreListener(new MessagePresenter.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if (noMoreData) {
                        LogUtil.i("onLoadMore noMore");
                        showToast("加载完毕");
                        // Resetting the footer is posted to the layout's message queue, so it runs
                        // after the scroll callback that set the loading state has returned.
                        bindingRef.get().srlMessage.post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.setLoading(false);
                            }
                        });
                    } else {
                        isLoadMore = true;
                        // The last message's id marks where the next page starts; for example,
                        // with ten messages loaded, the id of msgs.get(9) is sent as last_id. With
                        // an empty list no request is sent.
                        int position = msgs.size();
                        if (position > 0) {
                            String last_id = "" + msgs.get(position - 1).getId();
                            LogUtil.i("last id " + last_id);
                            MessagePresenter.this.loadPage(msgType, last_id, "");
                        }
                    }

                }
            });
        }
    }

    /**
     * Starts over from the first page under the current filter and shows the spinner; either
     * callback of loadPage turns the spinner off again.
     */
    private void refresh() {
        isLoadMore = false;
        noMoreData = false;
        MessagePresenter.this.loadPage(msgType, "", "");
        bindingRef.get().srlMessage.setRefreshing(true);
    }

    /**
     * The popup is built on first use and kept; later calls only show it again, and only when it
     * is not already showing.
     */
    private void showFilterPopup() {
        if (this.filterPopup == null) {
            View view = LayoutInflater.from(activityWeakReference.get()).inflate(AppResources.Layout.popup_msg, null);
            // Each radio button's tag, when it is a String, is the message type to filter by; a
            // button without a String tag leaves msgType unchanged.
            final RadioGroup parent = (RadioGroup) view.findViewById(AppResources.Id.msg_select_parent);

            parent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                @Instrumented
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    VdsAgent.onCheckedChanged(this, group, checkedId);
                    LogUtil.i("radioGroup size " + checkedId);
                    Object tagObj = parent.findViewById(checkedId).getTag();
                    String oType = msgType;
                    if (tagObj != null && tagObj instanceof String) {
                        msgType = (String) tagObj;
                        LogUtil.i("radioGroup msgType " + msgType);
                    }
                    // The popup closes on every selection, whether or not the filter changed.
                    if (filterPopup != null && filterPopup.isShowing()) {
                        filterPopup.dismiss();
                    }
                    // The list reloads, with the spinner on, only when the selected filter
                    // actually changes.
                    if (!oType.equalsIgnoreCase(msgType)) {
                        // Same reset as refresh, so paging of the newly chosen type starts from
                        // its first page.
                        isLoadMore = false;
                        noMoreData = false;
                        MessagePresenter.this.loadPage(msgType, "", "");
                        bindingRef.get().srlMessage.setRefreshing(true);
                    }
                }
            });

            // -1 and -2 are ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT, so the popup
            // spans the full width and is as tall as its content.
            this.filterPopup = new PopupWindow(view, -1, -2);
            // Focusable, so the popup takes touch and key input while it is shown.
            this.filterPopup.setFocusable(true);
            this.filterPopup.setAnimationStyle(AppResources.Style.Pop_anim_style);
            this.filterPopup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            this.filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }

        if (!this.filterPopup.isShowing()) {
            // Anchored under the filter button with a one-pixel vertical offset; the VdsAgent call
            // reports the same show to the GrowingIO analytics agent.
            this.filterPopup.showAsDropDown(this.bindingRef.get().msgRight, 0, 1);
            VdsAgent.showAsDropDown(this.filterPopup, this.bindingRef.get().msgRight, 0, 1);
        }
    }

    /**
     * Reloads the first page each time it is called, dropping any pages that were loaded by
     * scrolling.
     */
    public void onResume() {
        LogUtil.logD(" msg onResume");
        refresh();
    }

    /**
     * Rows run as optional headers, then one row per message, then a single load-more footer once
     * the first load-more has started. headerCount stays 0 in this class, so a row position equals
     * its msgList index; date headers come separately through the sticky-header interface.
     */
    class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
        /**
         * footerCount goes from 0 to 1 on the first load-more and is never set back.
         */
        private int headerCount = 0;
        private int footerCount = 0;
        /**
         * True from the moment a load-more is triggered until the presenter calls
         * setLoading(false); while it is true, further stops at the bottom are ignored.
         */
        private boolean loading = false;
        private OnLoadMoreListener loadMoreListener = null;
        /**
         * Parallel arrays from resources: each key names a field in a message's JSON body, and the
         * hint at the same index is the label shown for it, so each hints array needs at least as
         * many entries as its keys array.
         */
        String[] cashKeys = null;
        String[] payKeys = null;
        String[] profitKeys = null;
        String[] cashHints = null;
        String[] payHints = null;
        String[] profitHints = null;
        private List<MsgItemBean.MsgsBean> msgList;
        private Context context;


        public MessageAdapter(Context context, RecyclerView listView, List<MsgItemBean.MsgsBean> msgList) {
            this.context = context;
            this.msgList = msgList;
            cashKeys = this.context.getResources().getStringArray(AppResources.Array.message_cash_key);
            cashHints = this.context.getResources().getStringArray(AppResources.Array.message_cash_hint);
            payKeys = this.context.getResources().getStringArray(AppResources.Array.message_pay_key);
            payHints = this.context.getResources().getStringArray(AppResources.Array.message_pay_hint);
            profitKeys = this.context.getResources().getStringArray(AppResources.Array.message_profit_key);
            profitHints = this.context.getResources().getStringArray(AppResources.Array.message_profit_hint);

            // Detects the end of the list: scrollingDown remembers the direction of the last
            // scroll movement. When scrolling stops, the listener fires only if the last move was
            // downward, nothing is loading yet and the list can't scroll further down.
            listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                private boolean scrollingDown = false;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                    super.onScrollStateChanged(recyclerView, newState);
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            if (!loading && scrollingDown) {
                                // canScrollVertically(1) is false once the list is at its bottom
                                // edge.
                                if (!recyclerView.canScrollVertically(1)) {
                                    if (loadMoreListener != null) {
                                        loading = true;
                                        // The footer row is inserted only once; after that only
                                        // its state is updated. Example: with 10 messages,
                                        // getItemCount becomes 11, and position 10 is inserted and
                                        // then marked as loading.
                                        if (footerCount == 0) {
                                            footerCount = 1;
                                            notifyItemInserted(getItemCount() - 1);
                                        }
                                        notifyItemChanged(getItemCount() - 1, LOAD_STATE_LOADING);
                                        loadMoreListener.onLoadMore();
                                    }
                                }
                            }
                            break;
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // A dy of zero leaves the remembered direction unchanged.
                    if (dy > 0) {
                        //Down
                        scrollingDown = true;
                    } else if (dy < 0) {
                        //Up
                        scrollingDown = false;
                    }
                }
            });
        }

        /**
         * Keeps the first ten characters, the yyyy-MM-dd part of a longer timestamp. Input that
         * StringUtil.isEmpty accepts gives an empty string, and a non-empty string shorter than
         * ten characters throws StringIndexOutOfBoundsException.
         */
        private String cutDate(@NonNull String date) {
            return StringUtil.isEmpty(date) ? "" : date.substring(0, 10);
        }

        /**
         * Counts messages only, without header or footer rows; getHeaderId and getItemViewType use
         * it to find where the messages end.
         */
        public int getMsgCount() {
            return msgList.size();
        }

        /**
         * Rounds to two decimals with String.format, so "12.5" gives "12.50" and "3" gives "3.00".
         * Text that BigDecimal can't parse is printed and gives an empty string, and the decimal
         * separator follows the default locale.
         */
        public final String formatAmount(String amount) {
            String newAmount = "";
            try {
                newAmount = String.format("%.2f", new BigDecimal(amount));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return newAmount;
        }

        public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
            this.loadMoreListener = loadMoreListener;
        }

        /**
         * Also refreshes the last row with the IDLE payload, so the footer goes back to its
         * pull-up hint. When no footer exists, that row is the last message, whose full bind runs
         * again because the payload bind calls the full one first.
         */
        public void setLoading(boolean loading) {
            this.loading = loading;
            notifyItemChanged(getItemCount() - 1, LOAD_STATE_IDLE);
        }

        /**
         * Turns a digit string such as yyyyMMdd into a number, so messages from the same day share
         * a header id; text that is not digits throws NumberFormatException.
         */
        private long toHeaderId(@NonNull String dateStr) {
            return Long.parseLong(dateStr);
        }

        /**
         * Footer positions get -1. A message with no update date is grouped under the current
         * date, formatted by DateUtil and cut the same way; a date starting "yyyy-MM-dd" becomes
         * the long yyyyMMdd.
         */
        @Override
        public long getHeaderId(int position) {
            long result;
            if (position >= getMsgCount()) {
                result = -1;
            } else {
                String itemDate = msgList.get(position).getUpdateDate();
                if (StringUtil.isEmpty(itemDate)) {
                    itemDate = DateUtil.formatDate(new Date());
                }
                String dateStr = cutDate(itemDate).replace("-", "");
                result = toHeaderId(dateStr);
            }

            return result;
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), AppResources.Layout.item_message_header, parent, false);
            return new BindingViewHolder(binding);
        }

        /**
         * Shows the same cut date that getHeaderId turned into the header id, with the same
         * current-date fallback, so the header text and the grouping agree.
         */
        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ViewDataBinding binding = ((BindingViewHolder) viewHolder).getBinding();
            if (binding instanceof ItemMessageHeaderBinding) {
                ItemMessageHeaderBinding headerBinding = (ItemMessageHeaderBinding) binding;
                String itemDate = msgList.get(position).getUpdateDate();
                if (StringUtil.isEmpty(itemDate)) {
                    itemDate = DateUtil.formatDate(new Date());
                }
                headerBinding.tvHeaderDate.setText(cutDate(itemDate));
            }
        }

        /**
         * View types come from getItemViewType: 1 system, 2 pay, 4 cash, 5 profit, 3 footer, 0
         * header. Pay and cash share one layout and are told apart during binding by business
         * type; type 0 inflates nothing and returns null, and it never occurs while headerCount is
         * 0.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewDataBinding binding = null;
            LogUtil.i("onCreateViewHolder " + viewType);
            if (viewType == 0) {
                // header view do nothing
            } else if (viewType == 1) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), AppResources.Layout.item_sys_message, parent, false);
            } else if (viewType == 2) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), AppResources.Layout.item_pay_message, parent, false);
            } else if (viewType == 4) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), AppResources.Layout.item_pay_message, parent, false);
            } else if (viewType == 5) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), AppResources.Layout.item_profit_message, parent, false);
            } else if (viewType == 3) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), AppResources.Layout.load_bottomview, parent, false);
            } else {
                binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), AppResources.Layout.item_sys_message, parent, false);
            }

            return binding != null ? new BindingViewHolder(binding) : null;
        }

        /**
         * The super call runs the full bind for every row, so message rows are rebound too; the
         * payload part then touches only the footer, and only its first payload.
         */
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, List<Object> payloads) {
            super.onBindViewHolder(holder, position, payloads);
            ViewDataBinding binding = ((BindingViewHolder) holder).getBinding();
            if (binding instanceof LoadBottomviewBinding) {
                if (payloads != null && payloads.size() > 0) {
                    final int loadStatus = (int) payloads.get(0);
                    final LoadBottomviewBinding loadBottomviewBinding = (LoadBottomviewBinding) binding;
                    if (loadStatus == LOAD_STATE_LOADING) {
                        // 加载状态
                        LogUtil.i("loadstatus 0");
                        if (loadBottomviewBinding.pbLoading.getVisibility() != View.VISIBLE) {
                            loadBottomviewBinding.pbLoading.setVisibility(View.VISIBLE);
                        }
                        loadBottomviewBinding.tvLoadWarning.setText(context.getResources().getString(AppResources.StringRes.message_loading_more));
                    } else if (loadStatus == LOAD_STATE_IDLE) {
                        LogUtil.i("loadstatus 1");
                        // 完成加载状态
                        loadBottomviewBinding.pbLoading.setVisibility(View.GONE);
                        loadBottomviewBinding.tvLoadWarning.setText(context.getResources().getString(AppResources.StringRes.message_pullup_loadmore));
                    }
                }
            }

        }

        /**
         * Which branch runs depends on the binding class created in onCreateViewHolder, not on the
         * view type number.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            LogUtil.i("onBindViewHolder " + ((BindingViewHolder) holder).getBinding().getClass().getSimpleName() + "position " + position);
            ViewDataBinding binding = ((BindingViewHolder) holder).getBinding();
            if (binding instanceof ItemSysMessageBinding) {
                // headerCount is 0 here, so index equals position.
                final int index = position - headerCount;
                final MsgItemBean.MsgsBean msgItem = msgList.get(index);
                final ItemSysMessageBinding sysBinding = (ItemSysMessageBinding) binding;
                sysBinding.tvHeaderDate.setText(cutDate(msgItem.getUpdateDate()));
                sysBinding.tvSysTitle.setText(msgItem.getTitle());

                String hint = msgItem.getHint();
                hint = StringUtil.isEmpty(hint) ? "" : hint;
                sysBinding.tvSysContent.setText(hint);

                // Only these business tags get a visible details link; the click listener below is
                // attached in every case, but a hidden link can't be tapped.
                if ("1003".equalsIgnoreCase(msgItem.getBusinessTag())
                        || "1002".equalsIgnoreCase(msgItem.getBusinessTag())
                        || "1001".equalsIgnoreCase(msgItem.getBusinessTag())
                        || "A1001".equalsIgnoreCase(msgItem.getBusinessTag())) {
                    sysBinding.msgRlDetails.setVisibility(View.VISIBLE);
                } else {
                    sysBinding.msgRlDetails.setVisibility(View.GONE);
                }

                sysBinding.msgRlDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if ("A1001".equalsIgnoreCase(msgItem.getBusinessTag())) {
                            // A1001 sends a broadcast with this action to any receiver registered
                            // for it, while the other three tags open the coupon list route.
                            activityWeakReference.get().sendBroadcast(new Intent("broad_cast_goto_activity"));
                        } else if ("1003".equalsIgnoreCase(msgItem.getBusinessTag())
                                || "1002".equalsIgnoreCase(msgItem.getBusinessTag())
                                || "1001".equalsIgnoreCase(msgItem.getBusinessTag())) {
                            navigation(build("/me/CouponListVC"));
                        }
                    }
                });
            } else if (binding instanceof ItemPayMessageBinding) {
                final int index = position - headerCount;
                final MsgItemBean.MsgsBean msgItem = msgList.get(index);
                ItemPayMessageBinding payBinding = (ItemPayMessageBinding) binding;
                payBinding.tvHeaderDate.setText(cutDate(msgItem.getUpdateDate()));
                payBinding.tvPayTitle.setText(msgItem.getTitle());
                // Recycled holders keep the rows added by their previous bind, so the rows are
                // cleared before new ones are added.
                payBinding.llMsgContent.removeAllViews();
                String[] tmpNames;
                String[] tmpHints;
                String amountkey = "orderAmount";
                String bankCodeKey = "payCardBankCode";
                // PAY messages read orderAmount and the pay card's bank code with the pay labels.
                // Every other type that reaches this layout, which from getItemViewType is CASH,
                // reads inAccountAmount and the settle card's bank code with the cash labels.
                if ("PAY".equalsIgnoreCase(msgItem.getMsgBusinessType())) {
                    tmpNames = payKeys;
                    tmpHints = payHints;
                    payBinding.tvPayIcon.setText("¥");
                } else {
                    amountkey = "inAccountAmount";
                    bankCodeKey = "settleCardBankCode";
                    tmpNames = cashKeys;
                    tmpHints = cashHints;
                    payBinding.tvPayIcon.setText("到");
                }

                // 1 显示金额
                try {
                    // The message body is parsed twice, once for the amount and once for the
                    // detail rows; a parse failure here only skips the amount.
                    JSONObject amountObj = new JSONObject(msgList.get(index).getMessage());
                    if (amountObj.has(amountkey))
                        payBinding.tvPayAmount.setText("¥" + formatAmount(amountObj.getString(amountkey)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // 2 显示详情
                try {
                    JSONObject jsonObj = new JSONObject(msgItem.getMessage());
                    // Adds one detail row for each key that is present with a non-empty value,
                    // labelled by the hint at the same index.
                    int len = tmpNames.length;
                    for (int i = 0; i < len; i++) {
                        String key = tmpNames[i];
                        if (jsonObj.has(key)) {
                            String val = jsonObj.getString(key);
                            if (!StringUtil.isEmpty(val)) {
                                ItemDespBinding despBinding = DataBindingUtil.inflate(LayoutInflater.from(context), AppResources.Layout.item_desp, null, false);
                                despBinding.tvHint.setText(tmpHints[i]);
                                // 卡号脱敏处理
                                if (key.contains("CardNo")) {
                                    val = BizUtil.disposeBankCard2(val);
                                }
                                try {
                                    // Only the first key's row is prefixed with the bank name
                                    // looked up from the bank code; a failed lookup is logged and
                                    // the row keeps its plain value.
                                    if (i == 0 && jsonObj.has(bankCodeKey)) {
                                        String bankName = CacheUtil.getBankName(activityWeakReference.get(), jsonObj.getString(bankCodeKey));
                                        val = bankName + val;
                                    }
                                } catch (Exception e) {
                                    LogUtil.i("bankCode " + e.toString());
                                }
                                despBinding.tvVal.setText(val);
                                payBinding.llMsgContent.addView(despBinding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT));
                            }

                        }
                    }
                } catch (JSONException e) { // 数据解析失败时显示标题
                    // Padding is 8 dp converted to pixels by screen density, so at density 2.0 it
                    // is 16 px above and below.
                    float scale = context.getResources().getDisplayMetrics().density;
                    e.printStackTrace();
                    TextView textView = new TextView(context);
                    textView.setGravity(Gravity.LEFT);
                    textView.setTextColor(context.getResources().getColor(AppResources.ColorRes.black00_trans8A));
                    textView.setTextSize(12);
                    textView.setText(msgItem.getTitle());
                    textView.setPadding(0, (int) (8 * scale), 0, (int) (8 * scale));
                    payBinding.llMsgContent.addView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                }

                payBinding.msgRlDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Both types open the same trade detail route with the raw message JSON;
                        // only PAY also passes key_trade_refresh as true.
                        if ("PAY".equalsIgnoreCase(msgItem.getMsgBusinessType())) {
                            navigation(build("/trade/EssayDetailVC")
                                    .withBoolean("key_trade_refresh", true)
                                    .withString("key_trade_str", msgList.get(index).getMessage()));
                        } else {
                            navigation(build("/trade/EssayDetailVC")
                                    .withString("key_trade_str", msgList.get(index).getMessage()));
                        }
                    }
                });

            } else if (binding instanceof ItemProfitMessageBinding) {
                final int index = position - headerCount;
                final MsgItemBean.MsgsBean msgItem = msgList.get(index);
                ItemProfitMessageBinding profitBinding = (ItemProfitMessageBinding) binding;
                profitBinding.tvHeaderDate.setText(cutDate(msgItem.getUpdateDate()));
                profitBinding.tvProfitTitle.setText(msgItem.getTitle());

                try {
                    LogUtil.i("profit getMessage " + msgItem.getMessage());
                    final JSONObject jsonObj = new JSONObject(msgItem.getMessage());
                    if (jsonObj.has("sufMessage")) {
                        profitBinding.tvProfitSuf.setText(jsonObj.getString("sufMessage"));
                    }
                    if (jsonObj.has("preMessage")) {
                        profitBinding.tvProfitPre.setText(jsonObj.getString("preMessage"));
                    }
                    // The amount is shown as sent, with a ¥ prefix, without formatAmount's
                    // rounding.
                    if (jsonObj.has("amount")) {
                        profitBinding.tvProfitAmount.setText("¥" + jsonObj.getString("amount"));
                    }

                    int len = profitKeys.length;
                    // Cleared because the holder may be recycled; rows follow profitKeys, labelled
                    // by profitHints at the same index.
                    profitBinding.llMsgChild.removeAllViews();
                    for (int i = 0; i < len; i++) {
                        String key = profitKeys[i];
                        LogUtil.i("profitKeys " + key);
                        if (jsonObj.has(key)) {
                            String val = jsonObj.getString(key);
                            if (!StringUtil.isEmpty(val)) {
                                ItemDespBinding despBinding = DataBindingUtil.inflate(LayoutInflater.from(context), AppResources.Layout.item_desp, null, false);
                                despBinding.tvHint.setText(profitHints[i]);
                                despBinding.tvVal.setText(val);
                                LogUtil.i("profitHins " + profitHints + " val " + val);
                                profitBinding.llMsgChild.addView(despBinding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT));
                            }
                        }
                    }

                    // Set only when the body parsed. A body whose tag is PAYMENT opens the rewards
                    // detail at tab index 1, any other tag opens it at index 0, and a body without
                    // a tag does nothing on tap.
                    profitBinding.msgRlDetails.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            try {
                                if (jsonObj != null && jsonObj.has("tag")) {
                                    String tag = jsonObj.getString("tag");
                                    if ("PAYMENT".equalsIgnoreCase(tag)) {
                                        LogUtil.i("PAYMENT 1");
                                        navigation(build("/invitation/RewardsDetailVC").withInt("frag_reward_index", 1));
                                    } else {
                                        // 其他类型默认查看0
                                        navigation(build("/invitation/RewardsDetailVC").withInt("frag_reward_index", 0));
                                        LogUtil.i("PAYMENT 0");
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    });

                } catch (JSONException e) {
                    // A malformed body leaves the title and date set but skips the texts, the
                    // detail rows and the click listener.
                    e.printStackTrace();
                    LogUtil.i("profit getMessage " + e.toString());
                }


            }
        }

        /**
         * Maps business type to view type: PAY 2, OP 1, CASH 4, PROFIT 5, and anything else 1, so
         * unknown types show as system messages. Positions before headerCount are 0, and those
         * past the messages are the footer, 3.
         */
        @Override
        public int getItemViewType(int position) {
            int result;
            if (headerCount != 0 && position < headerCount) {
                result = 0;
            } else if (footerCount != 0 && position >= (headerCount + getMsgCount())) {
                result = 3;
            } else {
                // Indexes msgList by position directly, which holds while headerCount is 0.
                String msgType = msgList.get(position).getMsgBusinessType();
                LogUtil.i("ViewHolder getItemViewType position" + position + " msgType " + msgType);
                if ("PAY".equalsIgnoreCase(msgType)) {
                    result = 2;
                } else if ("OP".equalsIgnoreCase(msgType)) {
                    result = 1;
                } else if ("CASH".equalsIgnoreCase(msgType)) {
                    result = 4;
                } else if ("PROFIT".equalsIgnoreCase(msgType)) {
                    result = 5;
                } else {
                    result = 1;
                }
            }
            return result;
        }

        /**
         * Example: 20 messages after one load-more gives 0 + 20 + 1 = 21 rows.
         */
        @Override
        public int getItemCount() {
            return headerCount + getMsgCount() + footerCount;
        }

        /**
         * Keeps the data binding, so each bind can pick its branch by binding class.
         */
        final class BindingViewHolder extends RecyclerView.ViewHolder {
            private ViewDataBinding binding;

            public BindingViewHolder(@NonNull ViewDataBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public ViewDataBinding getBinding() {
                return binding;
            }
        }


    }

    /**
     * Implemented by the presenter and called by MessageAdapter's scroll listener when the list
     * comes to rest at its bottom.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
