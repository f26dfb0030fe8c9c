/*
 * Drives the merchant order center's awaiting-shipment list by fetching orders with status
 * WAIT_SEND into a pull-to-refresh, load-more recycler view. A swipe runs initData, which asks for
 * the first page with an empty cursor and shows the refresh spinner. Scrolling to the end runs
 * loadMore, which asks for the page after the last shown order's unique trade number. onSuccess
 * and onFail then rely on the refresh and loadingMore flags to replace or extend the list, hide
 * the spinner and close the load-more footer.
 */
package com.peltero.cp.shop.presenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Pair;
import android.view.View;

import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.databinding.FragOrderSendBinding;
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
 * 商家版 订单中心：待发货
 */
public class OrderSendPresenter extends BasePresenter {

    private WeakReference<FragOrderSendBinding> bindingRef;
    private WeakReference<ShopOrderActivity> activityRef;
    private OrderListAdapter adapter;

    /**
     * Passed to the adapter at construction; this presenter changes it only in onSuccess, calling
     * notifyDataSetChanged after each change.
     */
    private List<ShopOrder.TradeListBean> tradeList = new ArrayList<>();

    public OrderSendPresenter(ShopOrderActivity activity, FragOrderSendBinding binding) {
        super(activity);
        this.bindingRef = new WeakReference<>(binding);
        this.activityRef = new WeakReference<>(activity);

        binding.rcvOrderSend.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new OrderListAdapter(tradeList, activity);
        binding.rcvOrderSend.setAdapter(adapter);
        binding.srlOrderSend.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        binding.rcvOrderSend.initLoadMore(new MyRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

    }


    private void loadMore()
    {
        // Set before the size check so the following callback closes the load-more footer via
        // finishLoadMore.
        loadingMore = true;
        int size = tradeList.size();
        if (size > 0) {
            // With 5 orders listed, the cursor is the unique trade number of the order at index 4,
            // and the returned WAIT_SEND orders are appended after it.
            send(ApiUtil2.queryOrder(tradeList.get(size - 1).getUniqueTradeNo(),"WAIT_SEND"));
        }
    }

    private void showRefreshing(boolean isRefresh)
    {
        bindingRef.get().srlOrderSend.setRefreshing(isRefresh);
    }

    private void finishLoadMore()
    {
        if (loadingMore) {
            bindingRef.get().rcvOrderSend.completeLoadMore();
            loadingMore = false;
        }
    }

    /**
     * True until the first-page response is handled; initData sets it again on every swipe.
     */
    boolean refresh = true;
    boolean loadingMore = false;
    public void initData() {
        // A pending next page is completed and its late response skipped.
        if (loadingMore && tradeList.size() > 0) {
            skipPendingLoad();
        }
        // Closes any open load-more footer before the list is reloaded from the start.
        finishLoadMore();
        refresh = true;

        // An empty cursor fetches the first page of WAIT_SEND orders.
        send(ApiUtil2.queryOrder("","WAIT_SEND"));

        // Posted to the swipe layout's message queue, so the spinner turns on from the view's loop
        // rather than inside this call.
        bindingRef.get().srlOrderSend.post(new Runnable() {
            @Override
            public void run() {
                showRefreshing(true);
            }
        });
    }

    @Override
    protected void onFail(String requestTag, Pair<String, String> errorPair) {
        super.onFail(requestTag, errorPair);
        // A response that isStaleLoad reports is ignored entirely, keeping the current spinner,
        // flags and list.
        if (isStaleLoad()) {
            return;
        }
        showRefreshing(false);
        // Cleared so a failed first page does not make the next load-more result wipe the list.
        refresh = false;
        finishLoadMore();
    }

    /**
     * No body, so no waiting display is added before a request runs.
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
        // A first-page response empties the list before adding the new page; load-more pages skip
        // this.
        if (refresh) {
            tradeList.clear();
            adapter.notifyDataSetChanged();
        }
        ShopOrder shopOrder = JsonConverter.fromJson(data, ShopOrder.class);

        // Parse failure, a missing trade list and an empty one are all treated as no new orders;
        // the toast appears only outside a first page.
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
        // The hint shows whenever the list ends up empty, including after a failed parse on a
        // first page.
        if (tradeList.size() == 0) {
            LogUtil.i("tvSaleMerchantHint VISIBLE");
            bindingRef.get().tvOrderSendHint.setVisibility(View.VISIBLE);
        } else {
            LogUtil.i("tvSaleMerchantHint GONE");
            bindingRef.get().tvOrderSendHint.setVisibility(View.GONE);
        }
        // Reset only after the toast checks, which needed the first-page value.
        refresh = false;
    }
}
