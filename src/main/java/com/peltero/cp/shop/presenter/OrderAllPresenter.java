/*
 * Loads the shop's orders page by page into a RecyclerView with pull-to-refresh. initData requests
 * the first page with an empty cursor and sets refreshing. loadMore requests the next page using
 * the last loaded order's uniqueTradeNo. Both replies arrive in onSuccess, which clears the list
 * only for a refresh. The refreshing and loadingMore flags carry the kind of request in flight
 * from the send to its callback.
 */
package com.peltero.cp.shop.presenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Pair;
import android.view.View;

import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.databinding.FragOrderAllBinding;
import com.peltero.cp.shop.adapter.OrderListAdapter;
import com.peltero.cp.shop.model.ShopOrder;
import com.peltero.cp.shop.ui.ShopOrderActivity;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.view.MyRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class OrderAllPresenter extends BasePresenter {
  private WeakReference<FragOrderAllBinding> bindingRef;
  private OrderListAdapter orderAdapter;
  /**
   * The adapter holds this same list, so it is changed in place and followed by
   * notifyDataSetChanged rather than replaced.
   */
  private List<ShopOrder.TradeListBean> orders = new ArrayList<>();
  /**
   * Starts true because the first request is a refresh. While it is true, onSuccess clears orders
   * and suppresses the end-of-data toast.
   */
  boolean refreshing = true;
  boolean loadingMore = false;
  private WeakReference<ShopOrderActivity> activityRef;

  public OrderAllPresenter(ShopOrderActivity activity, FragOrderAllBinding binding) {
    super(activity);
    bindingRef = new WeakReference<>(binding);
    activityRef = new WeakReference<>(activity);
    bindingRef.get().rcvOrderAll.setLayoutManager(new LinearLayoutManager(activity));
    orderAdapter = new OrderListAdapter(orders, activity);
    bindingRef.get().rcvOrderAll.setAdapter(orderAdapter);
    bindingRef.get().srlOrderAll.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        initData();
      }
    });
    bindingRef.get().rcvOrderAll.initLoadMore(new MyRecyclerView.OnLoadMoreListener() {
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
      // Cursor paging: with 20 orders loaded, the 20th order's uniqueTradeNo is sent, and the
      // reply's items are appended after it.
      send(ApiUtil2.queryOrder(orders.get(size - 1).getUniqueTradeNo(), ""));
    }
  }

  private void showRefreshing(boolean isShow){
    bindingRef.get().srlOrderAll.setRefreshing(isShow);
  }

  private void finishLoadMore(){
    if (loadingMore) {
      bindingRef.get().rcvOrderAll.completeLoadMore();
      loadingMore = false;
    }
  }

  public void initData() {
    // A pending next page is completed and its late response skipped.
    if (loadingMore && orders.size() > 0) {
      skipPendingLoad();
    }
    // Stops the footer's loading state before the refresh request, so the refresh reply isn't
    // taken as a page.
    finishLoadMore();
    refreshing = true;
    send(ApiUtil2.queryOrder("",""));
    // Posting defers the spinner to the layout's message queue instead of setting it inside the
    // current call.
    bindingRef.get().srlOrderAll.post(new Runnable() {
      @Override public void run() {
        showRefreshing(true);
      }
    });
  }

  @Override protected void onPreExectue(String url, boolean isCache) {
    //不显示默认的加载进度
  }

  @Override protected void onFail(String url, Pair<String, String> errorInfo) {
    super.onFail(url, errorInfo);
    // When isStaleLoad() returns true, the reply is dropped before any flag or view is touched.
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
    // A refresh empties the list first, so the first page replaces the old orders instead of being
    // added to them.
    if (refreshing){
      orders.clear();
      orderAdapter.notifyDataSetChanged();
    }
    ShopOrder shopOrder = JsonConverter.fromJson(data,ShopOrder.class);
    if (shopOrder !=null && shopOrder.getTradeList()!=null){
      if (shopOrder.getTradeList().size() > 0) {
        orders.addAll(shopOrder.getTradeList());
        orderAdapter.notifyDataSetChanged();
      }else{
        // An empty page after load-more shows the end-of-data toast. On a refresh it stays silent,
        // and the empty hint below covers that case.
        if (!refreshing)showToast("没有更多数据");
      }
    }else{
      if (!refreshing)showToast("没有更多数据");
    }
    if (orders.size()==0){
      LogUtil.i("tvSaleMerchantHint VISIBLE");
      bindingRef.get().tvOrderAllHint.setVisibility(View.VISIBLE);
    }else {
      LogUtil.i("tvSaleMerchantHint GONE");
      bindingRef.get().tvOrderAllHint.setVisibility(View.GONE);
    }
    // Reset last, so the next load-more reply appends instead of clearing.
    refreshing = false;
  }
}
