/*
 * Loads a filtered order list page by page, with pull-to-refresh and load-more, into a
 * RecyclerView. Every request passes "INIT" as the second argument of queryOrder, on the first
 * page and on each later page. The cursor for a later page is the last loaded order's
 * uniqueTradeNo, and the first page sends an empty cursor. onSuccess uses the refreshing flag to
 * decide whether the reply replaces the list or is appended to it.
 */
package com.peltero.cp.shop.presenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Pair;
import android.view.View;

import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.databinding.FragOrderCollectBinding;
import com.peltero.cp.shop.adapter.OrderListAdapter;
import com.peltero.cp.shop.model.ShopOrder;
import com.peltero.cp.shop.ui.ShopOrderActivity;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.view.MyRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class OrderCollectPresenter extends BasePresenter {
  private WeakReference<FragOrderCollectBinding> bindingRef;
  private OrderListAdapter orderAdapter;
  /**
   * The adapter shows this same list object, so every change is made in place and announced with
   * notifyDataSetChanged.
   */
  private List<ShopOrder.TradeListBean> orders = new ArrayList<>();
  /**
   * True while a first-page request is in flight. It makes onSuccess clear the list and keeps the
   * end-of-data toast quiet.
   */
  boolean refreshing = true;
  boolean loadingMore = false;
  private WeakReference<ShopOrderActivity> activityRef;

  public OrderCollectPresenter(ShopOrderActivity activity, FragOrderCollectBinding binding) {
    super(activity);
    bindingRef = new WeakReference<>(binding);
    activityRef = new WeakReference<>(activity);
    bindingRef.get().rcvOrderCollect.setLayoutManager(new LinearLayoutManager(activity));
    orderAdapter = new OrderListAdapter(orders, activity);
    bindingRef.get().rcvOrderCollect.setAdapter(orderAdapter);
    bindingRef.get().srlOrderCollect.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        initData();
      }
    });
    bindingRef.get().rcvOrderCollect.initLoadMore(new MyRecyclerView.OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        loadMore();
      }
    });
  }

  private void loadMore(){
    loadingMore = true;
    int size = orders.size();
    if (size > 0) {
      // Example: after loading 15 orders, the 15th order's uniqueTradeNo is sent together with
      // "INIT", and the reply is appended.
      send(ApiUtil2.queryOrder(orders.get(size - 1).getUniqueTradeNo(), "INIT"));
    }
  }

  private void showRefreshing(boolean isShow){
    bindingRef.get().srlOrderCollect.setRefreshing(isShow);
  }

  private void finishLoadMore(){
    if (loadingMore) {
      bindingRef.get().rcvOrderCollect.completeLoadMore();
      loadingMore = false;
    }
  }

  public void initData() {
    // A pending next page is completed and its late response skipped.
    if (loadingMore && orders.size() > 0) {
      skipPendingLoad();
    }
    // Clears the footer's loading state before the refresh starts, so only the refresh path
    // handles the next reply.
    finishLoadMore();
    refreshing = true;
    send(ApiUtil2.queryOrder("","INIT"));
    // The spinner is switched on through the layout's message queue rather than inside this call.
    bindingRef.get().srlOrderCollect.post(new Runnable() {
      @Override public void run() {
        showRefreshing(true);
      }
    });
  }

  /**
   * The empty body replaces the base pre-request handling; the swipe spinner is the only loading
   * indicator here.
   */
  @Override protected void onPreExectue(String url, boolean isCache) {

  }

  @Override protected void onFail(String url, Pair<String, String> errorInfo) {
    super.onFail(url, errorInfo);
    // A reply that isStaleLoad() reports as true returns here, leaving the spinner and flags as
    // they are.
    if (isStaleLoad()) {
      return;
    }
    showRefreshing(false);
    refreshing = false;
    finishLoadMore();
  }

  @Override
  protected void onSuccess(String url, String data) {
    super.onSuccess(url, data);
    if (isStaleLoad()) {
      return;
    }
    finishLoadMore();
    showRefreshing(false);
    // On a refresh the old rows are dropped before the new page is added.
    if (refreshing){
      orders.clear();
      orderAdapter.notifyDataSetChanged();
    }
    ShopOrder shopOrder = JsonConverter.fromJson(data,ShopOrder.class);
    if (shopOrder !=null && shopOrder.getTradeList()!=null){
      if (shopOrder.getTradeList().size() > 0) {
        orders.addAll(shopOrder.getTradeList());
        orderAdapter.notifyDataSetChanged();
      }else {
        // An empty next page produces the end-of-data toast. An empty refresh shows only the hint
        // below.
        if (!refreshing) showToast("没有更多数据");
      }
    }else {
      if (!refreshing) showToast("没有更多数据");
    }
    if (orders.size()==0){
      LogUtil.i("tvSaleMerchantHint VISIBLE");
      bindingRef.get().tvOrderCollectHint.setVisibility(View.VISIBLE);
    }else {
      LogUtil.i("tvSaleMerchantHint GONE");
      bindingRef.get().tvOrderCollectHint.setVisibility(View.GONE);
    }
    // Cleared after the reply is applied, so later pages are appended.
    refreshing = false;
  }
}
