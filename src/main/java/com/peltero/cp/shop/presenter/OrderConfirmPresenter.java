/*
 * Drives the merchant order center's awaiting-confirmation list by fetching orders with status
 * WAIT_CONFIRM into a pull-to-refresh, load-more recycler view. initData runs on a swipe and
 * requests the first page with an empty cursor. loadMore runs at the list end and pages on from
 * the last shown order's unique trade number. Results and failures come back through onSuccess and
 * onFail, which use the refresh and loadingMore flags to choose between replacing and appending
 * and to close the load-more footer.
 */
package com.peltero.cp.shop.presenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Pair;
import android.view.View;

import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.databinding.FragOrderConfirmBinding;
import com.peltero.cp.shop.adapter.OrderListAdapter;
import com.peltero.cp.shop.model.ShopOrder;
import com.peltero.cp.shop.ui.ShopOrderActivity;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.view.MyRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 商家版 订单中心：待确认
 */
public class OrderConfirmPresenter extends BasePresenter {

    private WeakReference<FragOrderConfirmBinding> bindingRef;
    private WeakReference<ShopOrderActivity> activityRef;
    private OrderListAdapter adapter;

    /**
     * Shared with the adapter; each clear or append is followed by notifyDataSetChanged so the
     * rows match the list.
     */
    private List<ShopOrder.TradeListBean> tradeList = new ArrayList<>();

    public OrderConfirmPresenter(ShopOrderActivity activity, FragOrderConfirmBinding binding) {
        super(activity);
        this.bindingRef = new WeakReference<>(binding);
        this.activityRef = new WeakReference<>(activity);

        binding.rcvOrderConfirm.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new OrderListAdapter(tradeList, activity);
        binding.rcvOrderConfirm.setAdapter(adapter);
        binding.srlOrderConfirm.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        binding.rcvOrderConfirm.initLoadMore(new MyRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

    }

    private void loadMore()
    {
        // Raised first so that finishLoadMore, called from either callback, closes the footer this
        // request opened.
        loadingMore = true;
        int size = tradeList.size();
        if (size > 0) {
            // Example: with 10 orders shown, the order at index 9 supplies the cursor, and the
            // next WAIT_CONFIRM page is added after it.
            send(ApiUtil2.queryOrder(tradeList.get(size - 1).getUniqueTradeNo(),"WAIT_CONFIRM"));
        }

    }

    private void showRefreshing(boolean isRefresh)
    {
        bindingRef.get().srlOrderConfirm.setRefreshing(isRefresh);
    }

    private void finishLoadMore()
    {
        if (loadingMore) {
            bindingRef.get().rcvOrderConfirm.completeLoadMore();
            loadingMore = false;
        }
    }

    /**
     * Marks a first-page request; onSuccess uses it to decide between clearing and appending and
     * to hold back the "no more data" toast.
     */
    boolean refresh = true;
    boolean loadingMore = false;

    public void initData() {
        // A pending next page is completed and its late response skipped.
        if (loadingMore && tradeList.size() > 0) {
            skipPendingLoad();
        }
        // Runs after the stale-load handling so a pending load-more footer is closed before the
        // new first page is requested.
        finishLoadMore();
        refresh = true;

        // An empty cursor restarts paging from the first WAIT_CONFIRM page.
        send(ApiUtil2.queryOrder("","WAIT_CONFIRM"));
        // The spinner is set through post so the call runs from the swipe layout's message queue.
        bindingRef.get().srlOrderConfirm.post(new Runnable() {
            @Override
            public void run() {
                showRefreshing(true);
            }
        });
    }

    @Override
    protected void onFail(String requestTag, Pair<String, String> errorPair) {
        super.onFail(requestTag, errorPair);
        // Responses flagged by isStaleLoad leave the spinner, flags and list untouched.
        if (isStaleLoad()) {
            return;
        }
        showRefreshing(false);
        // Cleared on failure too, so the next load-more result appends instead of wiping the list.
        refresh = false;
        finishLoadMore();
    }

    /**
     * Overridden with no body, so no extra display happens before a request begins.
     */
    @Override
    protected void onPreExectue(String requestTag, boolean showWaitting) {

    }

    @Override
    protected void onSuccess(String requestTag, String data) {
        super.onSuccess(requestTag, data);
        if (isStaleLoad()) {
            return;
        }
        finishLoadMore();
        showRefreshing(false);
        // Only a first-page result clears the list; load-more pages keep what is already shown.
        if (refresh) {
            tradeList.clear();
            adapter.notifyDataSetChanged();
        }
        ShopOrder shopOrder = JsonConverter.fromJson(data, ShopOrder.class);

        // The toast shows only for a load-more page that parsed to null, carried no list, or
        // carried an empty one; an empty first page stays silent.
        if (null != shopOrder && null != shopOrder.getTradeList()) {
            if (shopOrder.getTradeList().size() > 0) {
                tradeList.addAll(shopOrder.getTradeList());
                adapter.notifyDataSetChanged();
            } else {
                if (!refresh)
                    showToast("没有更多数据");
            }
        } else {
            if (!refresh)
                showToast("没有更多数据");
        }
        // With no rows after this page, the hint replaces the list; any rows hide it.
        if (tradeList.size() == 0) {
            LogUtil.i("tvSaleMerchantHint VISIBLE");
            bindingRef.get().tvOrderConfirmHint.setVisibility(View.VISIBLE);
        } else {
            LogUtil.i("tvSaleMerchantHint GONE");
            bindingRef.get().tvOrderConfirmHint.setVisibility(View.GONE);
        }
        // Cleared at the end so every check in this method read the value for the current request.
        refresh = false;
    }
}
