/*
 * Drives the paged order list of the VIP tab. The constructor wires a RecyclerView with a
 * TradeAdapter over orderBeans, a swipe-to-refresh that calls refresh, and a load-more hook that
 * calls loadMore. refresh asks for the first page with an empty cursor and sets reloading, so the
 * next success replaces orderBeans. loadMore asks for the page after the last loaded order.
 * onSuccess and onFail stop the spinners, merge or report the page, and reset the flags.
 */
package com.peltero.cp.sale.presenter;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Pair;
import android.view.View;

import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.databinding.FragSaleVipBinding;
import com.peltero.cp.sale.adapter.TradeAdapter;
import com.peltero.cp.sale.model.SaleTrade;
import com.peltero.cp.sale.ui.SaleJobsActivity;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SaleVipPresenter extends BasePresenter {
    /**
     * Shared by reference with TradeAdapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<SaleTrade.OrderInfoOfMonthDTOListBean> orderBeans = new ArrayList<>();
    TradeAdapter adapter;
    FragSaleVipBinding binding;
    /**
     * Starts true so the first response replaces the list; any handled success or failure sets it
     * back to false.
     */
    boolean reloading = true;
    boolean loadingMore = false;
    /**
     * True only while a sent load-more request is outstanding; refresh checks it to decide whether
     * skipPendingLoad is needed.
     */
    boolean loadSent = false;

    public SaleVipPresenter(SaleJobsActivity activity, FragSaleVipBinding binding) {
        super(activity);
        this.binding = binding;
        adapter = new TradeAdapter(orderBeans, activity);
        binding.rcvSaleVip.setLayoutManager(new LinearLayoutManager(activity));
        binding.rcvSaleVip.setAdapter(adapter);

        this.binding.srlSaleVip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        binding.rcvSaleVip.initLoadMore(new MyRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        DividerItemDecoration divider = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(activity, AppResources.Drawable2.div_hor));
        binding.rcvSaleVip.addItemDecoration(divider);
    }

    private String monthKey(SaleTrade.OrderInfoOfMonthDTOListBean m) {
        // Plain string concatenation; onSuccess compares these keys ignoring case.
        return m.getYear() + m.getMonth();
    }

    private void showRefreshing(boolean refreshing) {
        binding.srlSaleVip.setRefreshing(refreshing);
    }

    // Requests the page after the last loaded order
    private void loadMore() {
        loadingMore = true;
        int len = orderBeans.size();
        // A request goes out only when the last stored month has at least one order to use as the
        // cursor.
        if (len > 0) {
            int len2 = orderBeans.get(len - 1).getOrderInfoDetailDTOList().size();
            if (len2 > 0) {
                String no = orderBeans.get(len - 1).getOrderInfoDetailDTOList().get(len2 - 1).getUniqueOrderNo();
                loadSent = true;
                send(ApiUtil.getVipList(no));
            }
        }
    }

    private void finishLoadMore() {
        if (loadingMore) {
            binding.rcvSaleVip.completeLoadMore();
            loadingMore = false;
            loadSent = false;
        }
    }

    /**
     * An empty cursor asks for the first page; a pending load-more is completed and its late
     * response is skipped.
     */
    public void refresh() {
        if (loadSent) {
            skipPendingLoad();
        }
        // Ends any load-more footer before the first-page request, so its flags start clear.
        finishLoadMore();
        reloading = true;
        send(ApiUtil.getVipList(""));
        // Posted to the view's queue so the spinner is switched on after pending work such as
        // layout, not within this call.
        binding.srlSaleVip.post(new Runnable() {
            @Override
            public void run() {
                showRefreshing(true);
            }
        });
    }

    @Override
    protected void onFail(String cmd, Pair<String, String> error) {
        super.onFail(cmd, error);
        // The same stale check as onSuccess, made after the base class has handled the error.
        if (isStaleLoad()) {
            return;
        }

        showRefreshing(false);
        reloading = false;
        finishLoadMore();
    }

    @Override
    protected void onPreExectue(String cmd, boolean nocache) {

    }

    @Override
    protected void onSuccess(String cmd, String rsp) {
        // A response to a load-more that refresh skipped leaves the spinners, flags and list
        // untouched.
        if (isStaleLoad()) {
            return;
        }
        showRefreshing(false);
        finishLoadMore();

        // A parse failure is caught and leaves myTrade null, which is handled like an empty page.
        SaleTrade myTrade = null;
        try {
            myTrade = JsonConverter.fromJson(rsp, SaleTrade.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clearing happens even when parsing failed, so a refresh with no usable data empties the
        // list.
        if (reloading) {
            orderBeans.clear();
        }

        if (myTrade != null && myTrade.getOrderInfoOfMonthDTOList() != null) {
            if (myTrade.getOrderInfoOfMonthDTOList().size() > 0) {
                List<SaleTrade.OrderInfoOfMonthDTOListBean> nBeans = myTrade.getOrderInfoOfMonthDTOList();
                int l = orderBeans.size();
                if (l > 0) {
                    // Orders of the same month as the last loaded one are merged into it
                    SaleTrade.OrderInfoOfMonthDTOListBean lastMonth = orderBeans.get(l-1);
                    // For example, the last stored month has 10 orders and the page holds that
                    // month with 5 more plus another month with 8. The stored month grows to 15
                    // and one new entry of 8 is added.
                    String key = monthKey(lastMonth);
                    for (int i = 0; i < nBeans.size(); i++) {
                        SaleTrade.OrderInfoOfMonthDTOListBean m = nBeans.get(i);
                        if (key.equalsIgnoreCase(monthKey(m))) {
                            lastMonth.getOrderInfoDetailDTOList().addAll(m.getOrderInfoDetailDTOList());
                        } else {
                            orderBeans.add(m);
                        }
                    }
                } else {
                    orderBeans.addAll(nBeans);
                }
                adapter.notifyDataSetChanged();
            } else {
                // An empty page shows a toast only during load-more; an empty refresh just shows
                // the hint below.
                if (!reloading) {
                    showToast("没有更多数据");
                }
            }
        } else {
            if (!reloading) {
                showToast("没有更多数据");
            }
        }
        // The hint reflects the list after merging, so it appears whenever nothing is loaded,
        // whether the response was empty or unreadable.
        if (orderBeans.size() == 0) {
            binding.tvSaleVipHint.setVisibility(View.VISIBLE);
        } else {
            binding.tvSaleVipHint.setVisibility(View.GONE);
        }
        // Reset last, so the clearing and toast checks above still see the refresh state.
        reloading = false;
    }
}
