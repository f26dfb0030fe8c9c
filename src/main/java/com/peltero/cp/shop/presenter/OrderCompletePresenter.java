/*
 * Drives the merchant order center's completed-orders list by fetching orders with status SUCCESS
 * into a pull-to-refresh, load-more recycler view. A swipe calls initData, which starts again from
 * the first page by sending an empty cursor. Reaching the list end calls loadMore, which sends the
 * last shown order's unique trade number as the cursor. Both requests answer through onSuccess or
 * onFail, where the refresh and loadingMore flags decide whether to replace or append to the list
 * and whether to close the load-more footer.
 */
package com.peltero.cp.shop.presenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Pair;
import android.view.View;

import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.databinding.FragOrderCompleteBinding;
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
 * 商家版 订单中心：已完成
 */
public class OrderCompletePresenter extends BasePresenter {

    private WeakReference<FragOrderCompleteBinding> bindingRef;
    private WeakReference<ShopOrderActivity> activityRef;
    private OrderListAdapter adapter;

    /**
     * Backing list handed to the adapter; it is cleared on a first-page result and extended on
     * each non-empty page, each change followed by notifyDataSetChanged.
     */
    private List<ShopOrder.TradeListBean> tradeList = new ArrayList<>();

    public OrderCompletePresenter(ShopOrderActivity activity, FragOrderCompleteBinding binding) {
        super(activity);
        this.bindingRef = new WeakReference<>(binding);
        this.activityRef = new WeakReference<>(activity);

        binding.rcvOrderComplete.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new OrderListAdapter(tradeList, activity);
        binding.rcvOrderComplete.setAdapter(adapter);
        binding.srlOrderComplete.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        binding.rcvOrderComplete.initLoadMore(new MyRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

    }

    private void loadMore()
    {
        // Marked before the request so the next result or failure closes the load-more footer
        // through finishLoadMore.
        loadingMore = true;
        int size = tradeList.size();
        if (size>0) {
            // Cursor paging: with 20 orders shown, the cursor is the unique trade number of the
            // order at index 19, and the reply is appended after those 20.
            send(ApiUtil2.queryOrder(tradeList.get(size - 1).getUniqueTradeNo(),"SUCCESS"));
        }
    }

    private void showRefreshing(boolean isRefresh)
    {
        bindingRef.get().srlOrderComplete.setRefreshing(isRefresh);
    }

    private void finishLoadMore()
    {
        if (loadingMore) {
            bindingRef.get().rcvOrderComplete.completeLoadMore();
            loadingMore = false;
        }
    }

    /**
     * True while the awaited response is a first page; initData sets it, and the ends of onSuccess
     * and onFail clear it.
     */
    boolean refresh = true;
    boolean loadingMore = false;
    public void initData() {
        // A pending next page is completed and its late response skipped.
        if (loadingMore && tradeList.size() > 0) {
            skipPendingLoad();
        }
        // Closes a still-open load-more footer so it does not keep spinning after the list is
        // reset.
        finishLoadMore();
        refresh = true;
        // An empty cursor asks for the first page of SUCCESS orders.
        send(ApiUtil2.queryOrder("","SUCCESS"));
        // Posted to the layout's message queue rather than called directly, so the spinner is
        // switched on from the view's own loop.
        bindingRef.get().srlOrderComplete.post(new Runnable() {
            @Override
            public void run() {
                showRefreshing(true);
            }
        });
    }

    @Override
    protected void onFail(String requestTag, Pair<String, String> errorPair) {
        super.onFail(requestTag, errorPair);
        // When isStaleLoad reports true, the response is dropped before any spinner, flag or list
        // change.
        if (isStaleLoad()) {
            return;
        }
        showRefreshing(false);
        // Cleared so that a later load-more response is appended rather than treated as a
        // replacement.
        refresh = false;
        finishLoadMore();
    }

    /**
     * Empty body, so nothing extra is shown before a request; the swipe spinner and the load-more
     * footer give the progress.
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
        // A first-page result replaces the list: it is emptied here and filled below.
        if (refresh) {
            tradeList.clear();
            adapter.notifyDataSetChanged();
        }
        ShopOrder shopOrder = JsonConverter.fromJson(data, ShopOrder.class);

        // A null parse, a missing list and an empty list all add nothing; the "no more data" toast
        // appears only when this was a load-more page.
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
        // The empty hint follows the final list size, so it shows after an empty first page and
        // stays hidden when a load-more page is empty but earlier orders remain.
        if (tradeList.size() == 0) {
            LogUtil.i("tvSaleMerchantHint VISIBLE");
            bindingRef.get().tvOrderCompleteHint.setVisibility(View.VISIBLE);
        } else {
            LogUtil.i("tvSaleMerchantHint GONE");
            bindingRef.get().tvOrderCompleteHint.setVisibility(View.GONE);
        }
        // Reset last so that the toast checks above still saw the first-page value.
        refresh = false;
    }


}
