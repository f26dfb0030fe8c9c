/*
 * Shows the user's VIP purchase history in a pull-to-refresh list that loads further pages when
 * the user scrolls to the bottom. The constructor wires the views and sends a first query with an
 * empty cursor. Swipe-to-refresh repeats that query, and reaching the end asks for the page after
 * the last kept order. Every response lands in onSuccess or onFail, which stop both spinners. The
 * loadingMore flag decides whether the results replace or extend the orders list, which the
 * adapter shares by reference. Only orders whose status is "SUCCESS" are kept and shown.
 */
package com.peltero.cp.buyvip;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.databinding.ActivityBuyVipHistoryBinding;
import com.peltero.cp.databinding.ItemBottomBinding;
import com.peltero.cp.databinding.ItemBuyVipHistoryListBinding;
import com.peltero.cp.model.VipHistory;
import com.peltero.cp.ui.BuyVipHistoryActivity;
import com.peltero.cp.utils.DateUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.StringUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BuyVipHistoryPresenter extends BasePresenter {
    /**
     * Both references are held weakly so the presenter does not by itself keep the screen and its
     * views alive.
     */
    private WeakReference<ActivityBuyVipHistoryBinding> bindingRef;
    private WeakReference<BuyVipHistoryActivity> activityRef;
    private HistoryAdapter adapter;
    /**
     * The adapter holds this same list instance: onSuccess clears and appends to it and then
     * notifies the adapter, so the field must not be reassigned.
     */
    private List<VipHistory.OrderInfoResDTOsBean> orders = new ArrayList<>();
    private String lastOrderId = "";
    /**
     * Selects the append branch in onSuccess. It is set when a further page is requested and
     * cleared only by refreshHistory.
     */
    private boolean loadingMore = false;
    /**
     * Set when a load-more response brings no orders. Later bottom scrolls then only show a toast
     * and reset the footer instead of sending a request.
     */
    private boolean noMoreData = false;

    public BuyVipHistoryPresenter(BuyVipHistoryActivity activity, ActivityBuyVipHistoryBinding binding) {
        super(activity);
        bindingRef = new WeakReference<ActivityBuyVipHistoryBinding>(binding);
        activityRef = new WeakReference<BuyVipHistoryActivity>(activity);
        // The views must be wired before refreshHistory runs, because it uses the swipe layout and
        // its response uses the adapter.
        setupViews();
        refreshHistory();
    }

    private void setupViews() {
        if (activityWeakReference.get() != null) {
            bindingRef.get().srlBuyVipHistory
                    .setColorSchemeColors(activityWeakReference.get().getResources()
                            .getColor(AppResources.ColorRes.colorPrimary));
            bindingRef.get().srlBuyVipHistory.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A pull gesture restarts from the first page.
                    refreshHistory();
                }
            });
            bindingRef.get().rcvBuyVipHistory.setLayoutManager(new LinearLayoutManager(activityWeakReference.get(), LinearLayoutManager.VERTICAL, false));
            bindingRef.get().srlBuyVipHistory
                    .setColorSchemeColors(activityWeakReference.get().getResources()
                            .getColor(AppResources.ColorRes.colorAccent));
            // Creating the adapter also attaches the scroll listener that triggers onLoadMore.
            adapter = new HistoryAdapter(activityWeakReference.get(), bindingRef.get().rcvBuyVipHistory, orders);
            bindingRef.get().rcvBuyVipHistory.setAdapter(adapter);
            adapter.setOnLoadMoreListener(new LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if (noMoreData) {
                        showToast("暂无更多数据");
                        // The reset runs after the current scroll callback returns, so
                        // setLoadingMore's item change is not issued while onLoadMore is still
                        // inside the adapter's listener.
                        bindingRef.get().rcvBuyVipHistory.post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.setLoadingMore(false);
                            }
                        });
                    } else {
                        //需要获取更多数据
                        loadingMore = true;
                        int size = orders.size();
                        if (size > 0) {
                            // The cursor is the id of the last kept order, not of the last order
                            // the server returned, because non-SUCCESS orders never reach this
                            // list. For example, with 20 kept orders the request carries the 20th
                            // order's id. Appending "" turns the id into a String. With an empty
                            // list no request is sent.
                            String nextOrderId = orders.get(size - 1).getOrderId() + "";
                            send(ApiUtil.vipHistoryQuery(nextOrderId));
                        }
                    }
                }
            });
        }
    }

    /**
     * 刷新缴费历史
     */
    private void refreshHistory() {
        // Resetting both flags makes the response take the replace branch and lets load-more send
        // requests again. The empty cursor asks for the first page.
        noMoreData = false;
        loadingMore = false;
        send(ApiUtil.vipHistoryQuery(""));
        bindingRef.get().srlBuyVipHistory.setRefreshing(true);
    }

    @Override
    protected void onFail(String apiName, Pair<String, String> failInfo) {
        super.onFail(apiName, failInfo);
        // Stops both the swipe spinner and the footer, so another refresh or bottom scroll can
        // start.
        bindingRef.get().srlBuyVipHistory.setRefreshing(false);
        adapter.setLoadingMore(false);
    }

    @Override
    protected void onPreExectue(String apiName, boolean isRefresh) {

    }

    @Override
    protected void onSuccess(String apiName, String responseInfo) {
        super.onSuccess(apiName, responseInfo);
        bindingRef.get().srlBuyVipHistory.setRefreshing(false);
        // Clearing the adapter's flag also switches the footer back to its pull-up prompt through
        // payload 1.
        adapter.setLoadingMore(false);
        VipHistory history = JsonConverter.fromJson(responseInfo, VipHistory.class);
        // The flag stays true after the first load-more, so this branch handles every response
        // until a refresh clears it.
        if (loadingMore) {
            //需要获取更多数据
            bindingRef.get().tvNodataWarning.setVisibility(View.GONE);
            // A missing or empty page means nothing exists past the cursor, so later bottom
            // scrolls stop requesting.
            if (history != null && history.getOrderInfoResDTOs() != null) {
                int size = history.getOrderInfoResDTOs().size();
                if (size > 0) {
                    lastOrderId = history.getOrderInfoResDTOs().get(size - 1).getOrderId();
                    for (VipHistory.OrderInfoResDTOsBean ordersBean : history.getOrderInfoResDTOs()) {
                        //只加入开通vip成功的历史记录
                        if (ordersBean.getOrderStatus().equals("SUCCESS"))
                            orders.add(ordersBean);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    noMoreData = true;
                    showToast("暂无更多数据");
                }
            } else {
                noMoreData = true;
                showToast("暂无更多数据");
            }
        }
        else {
            if (history != null &&
                    history.getOrderInfoResDTOs() != null ) {
                int size = history.getOrderInfoResDTOs().size();
                if (history.getOrderInfoResDTOs().size() > 0) {
                    lastOrderId = history.getOrderInfoResDTOs().get(size - 1).getOrderId();
                    // The list is cleared only once a non-empty page arrives, so an empty or
                    // missing refresh response leaves the rows already held while showing the
                    // warning.
                    orders.clear();
                    for (VipHistory.OrderInfoResDTOsBean ordersBean : history.getOrderInfoResDTOs()) {
                        //只加入开通vip成功的历史记录
                        if (ordersBean.getOrderStatus().equals("SUCCESS"))
                            orders.add(ordersBean);
                    }
                    // A page whose orders are all non-SUCCESS is treated like an empty history.
                    if (orders.isEmpty()) {
                        bindingRef.get().tvNodataWarning.setVisibility(View.VISIBLE);
                        showToast(activityRef.get().getResources().getString(AppResources.StringRes2.vip_buy_history_nodata));
                    } else {
                        adapter.notifyDataSetChanged();
                        bindingRef.get().tvNodataWarning.setVisibility(View.GONE);
                    }
                } else {
                    bindingRef.get().tvNodataWarning.setVisibility(View.VISIBLE);
                    showToast(activityRef.get().getResources().getString(AppResources.StringRes2.vip_buy_history_nodata));
                }
            } else {
                bindingRef.get().tvNodataWarning.setVisibility(View.VISIBLE);
                showToast(activityRef.get().getResources().getString(AppResources.StringRes2.vip_buy_history_nodata));
            }
        }
    }

    /**
     * Lists the orders followed by at most one footer row. The footer is added the first time the
     * user reaches the end and is never removed.
     */
    class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private List<VipHistory.OrderInfoResDTOsBean> orders;
        // 尾视图个数
        private int footerCount = 0;
        /**
         * Separate from the presenter's flag: it blocks a second onLoadMore while one is pending
         * and is reset through setLoadingMore.
         */
        private boolean loadingMore = false;

        public HistoryAdapter(Context context, RecyclerView recyclerView, List<VipHistory.OrderInfoResDTOsBean> orders) {
            this.context = context;
            this.orders = orders;
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // Records the last scroll direction: true after the content moved toward its end
                // (dy > 0), false after it moved back.
                private boolean atBottom = false;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Load-more fires only when scrolling has stopped, the last motion was toward
                    // the end, the list cannot scroll further down and a listener is set.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (!loadingMore) {
                            if (atBottom) {

                                if (!recyclerView.canScrollVertically(1)) {
                                    if (loadMoreListener != null) {
                                        loadingMore = true;
                                        if (footerCount == 0) {
                                            footerCount = 1;
                                            // Once footerCount is 1, getItemCount() - 1 is the
                                            // footer's position; for example, 10 orders give
                                            // position 10.
                                            notifyItemInserted(getItemCount() - 1);
                                        }
                                        // Payload 0 puts the footer into its loading state in the
                                        // payload bind below.
                                        notifyItemChanged(getItemCount() - 1, 0);
                                        loadMoreListener.onLoadMore();
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (dy > 0) {
                        //向上滑动,往上滑加载
                        atBottom = true;
                    } else if (dy < 0) {
                        //向下滑动，往下滑刷新
                        atBottom = false;
                    }
                }
            });
        }

        private LoadMoreListener loadMoreListener = null;

        public void setOnLoadMoreListener(LoadMoreListener listener) {
            loadMoreListener = listener;
        }

        /**
         * Payload 1 shows the idle pull-up prompt on the last row. When there is no footer, the
         * last row is an order, and the payload bind only rebinds it.
         */
        public void setLoadingMore(boolean loadingMore) {
            this.loadingMore = loadingMore;
            //加载footerview
            notifyItemChanged(getItemCount() - 1, 1);
        }

        @Override
        public int getItemCount() {
            // The footer, once added, is counted after every order.
            return orders.size() + footerCount;
        }

        @Override
        public int getItemViewType(int position) {

            // Type 1 is an order row and type 2 is the footer. With 3 orders and a footer,
            // positions 0 to 2 are type 1 and position 3 is type 2.
            return (footerCount == 0 || position < orders.size()) ? 1 : 2;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewDataBinding binding = ((BindingViewHolder) holder).getBinding();
            if (binding instanceof ItemBuyVipHistoryListBinding) {
                // If anything throws while the row is being filled, the exception is printed and
                // the remaining fields are left unset.
                try {
                    VipHistory.OrderInfoResDTOsBean ordersBean = orders.get(position);
                    if (ordersBean.getOrderStatus().equals("SUCCESS")) {
                        //只有开通vip成功才显示
                        ((ItemBuyVipHistoryListBinding) binding).itemVipHistoryTime.setText(DateUtil.parse2(ordersBean.getFinishDate()));
                        ((ItemBuyVipHistoryListBinding) binding).itemVipHistoryOrderNum.setText(ordersBean.getOrderId());
                        ((ItemBuyVipHistoryListBinding) binding).itemVipHistoryOrderState.setText(AppResources.StringRes2.vip_success_state);
                        ((ItemBuyVipHistoryListBinding) binding).itemVipHistoryOrderName.setText(ordersBean.getProductName());
                        ((ItemBuyVipHistoryListBinding) binding).itemVipHistoryOrderNormalPrice.setText(ordersBean.getOriginalAmount());
                        ((ItemBuyVipHistoryListBinding) binding).itemVipHistoryOrderPayPrice.setText("¥" + StringUtil.dealMoney(ordersBean.getOrderAmount()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            // The default implementation forwards to the two-argument onBindViewHolder, so order
            // rows are fully bound here too. The payload only adjusts the footer.
            super.onBindViewHolder(holder, position, payloads);
            ViewDataBinding binding = ((BindingViewHolder) holder).getBinding();
            if (binding instanceof ItemBottomBinding) {
                if (payloads != null) {
                    if (payloads.size() > 0) {
                        // Payloads are the boxed ints passed to notifyItemChanged: 0 means loading
                        // and 1 means idle.
                        int state = (int) payloads.get(0);
                        if (state == 0) {
                            if (((ItemBottomBinding) binding).pbLoading.getVisibility() != View.VISIBLE) {
                                ((ItemBottomBinding) binding).pbLoading.setVisibility(View.VISIBLE);
                            }
                            ((ItemBottomBinding) binding).tvLoadWarning.setText(context
                                    .getResources().getString(AppResources.StringRes2.trade_loading_more));
                        } else if (state == 1) {
                            ((ItemBottomBinding) binding).pbLoading.setVisibility(View.GONE);
                            ((ItemBottomBinding) binding).tvLoadWarning.setText(context
                                    .getResources().getString(AppResources.StringRes2.trade_pullup_loadmore));
                        }
                    }
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewDataBinding binding = null;
            if (viewType == 1) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                        AppResources.Layout.item_buy_vip_history_list, parent, false);
            } else if (viewType == 2) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                        AppResources.Layout.item_bottom, parent, false);
            }
            // getItemViewType returns only 1 or 2, so both cases produce a holder.
            return binding == null ? null : new BindingViewHolder(binding);
        }

        /**
         * Keeps the inflated binding so the bind methods can tell order rows from the footer by
         * its binding class.
         */
        final class BindingViewHolder extends RecyclerView.ViewHolder {
            private ViewDataBinding binding;

            public BindingViewHolder(@NonNull ViewDataBinding itemView) {
                super(itemView.getRoot());
                binding = itemView;
            }

            public ViewDataBinding getBinding() {
                return binding;
            }
        }
    }

    /**
     * Called by the adapter's scroll listener when the user reaches the end of the list.
     * setupViews implements it to request the next page or to report that no more data exists.
     */
    public interface LoadMoreListener {
        public void onLoadMore();
    }
}
