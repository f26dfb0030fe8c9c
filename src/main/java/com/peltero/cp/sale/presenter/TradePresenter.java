/*
 * Drives the trade tab: it owns the month-grouped order list read by TradeAdapter and fills it
 * from paged API calls. refresh requests the first page with an empty cursor, and reaching the
 * list's end calls loadMore with the last order's unique number as cursor. onSuccess and onFail
 * first ask isStaleLoad whether to ignore the response, then stop the indicators. onSuccess clears
 * the list for a first page, merges months and toggles the empty hint, while loading and loadSent
 * record an outstanding load-more that refresh checks before sending its own request.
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
import com.peltero.cp.databinding.FragSaleTradeBinding;
import com.peltero.cp.sale.adapter.TradeAdapter;
import com.peltero.cp.sale.model.SaleTrade;
import com.peltero.cp.sale.ui.SaleJobsActivity;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TradePresenter extends BasePresenter
{


    /**
     * The same instance the adapter reads, mutated in place; each group's detail list is
     * dereferenced without a null check here and in the adapter.
     */
    List<SaleTrade.OrderInfoOfMonthDTOListBean> orders = new ArrayList<>();
    TradeAdapter        adapter;
    /**
     * True from refresh until the next handled response, so that response replaces the list.
     */
    boolean             firstPage = true;
    boolean loading =false;
    /**
     * Set only when a load-more request was actually sent, whereas loading is set even when
     * loadMore sends nothing; refresh uses it to decide whether to call skipPendingLoad.
     */
    boolean loadSent = false;
    FragSaleTradeBinding binding;

    public TradePresenter(SaleJobsActivity activity, FragSaleTradeBinding fragSaleTradeBinding) {
        super(activity);
        this.binding = fragSaleTradeBinding;

        adapter = new TradeAdapter(orders, activity);
        binding.rcvSaleTrade.setLayoutManager(new LinearLayoutManager(activity));
        binding.rcvSaleTrade.setAdapter(adapter);
        binding.srlSaleTrade.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener()
                {
                    @Override
                    public void onRefresh() {
                        refresh();
                    }
                });
        binding.rcvSaleTrade.initLoadMore(new MyRecyclerView.OnLoadMoreListener()
        {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        DividerItemDecoration dd = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        dd.setDrawable(
                ContextCompat.getDrawable(activity, AppResources.Drawable2.div_hor)
        );
        binding.rcvSaleTrade.addItemDecoration(dd);

    }

    /**
     * The method returns String, so + here concatenates year and month with no separator.
     */
    private String dateKey(SaleTrade.OrderInfoOfMonthDTOListBean sd) {
        return sd.getYear()+sd.getMonth();
    }

    private void setRefreshing(boolean bool) {
        binding.srlSaleTrade.setRefreshing(bool);
    }

    /**
     * Uses the unique order number of the last order in the last group as the cursor; with no
     * groups or an empty last group nothing is sent and loadSent stays false.
     */
    private void loadMore(){
        loading = true;
        int size = orders.size();
        if(size > 0){
            int subSize = orders.get(size-1).getOrderInfoDetailDTOList().size();
            if(subSize > 0){
                loadSent = true;
                send(ApiUtil.getTradeList(orders.get(size-1).getOrderInfoDetailDTOList().get(subSize-1).getUniqueOrderNo()));
            }
        }
    }

    /**
     * Completes the footer and clears both flags together, only when a load-more was started.
     */
    private void finishLoadMore(){
        if(loading) {
            binding.rcvSaleTrade.completeLoadMore();
            loading = false;
            loadSent = false;
        }
    }

    public void refresh() {
        // A pending load-more is completed and its late response is skipped.
        if (loadSent) {
            skipPendingLoad();
        }
        // Must come after the loadSent check because it clears loadSent; it also completes the
        // footer of the abandoned load-more.
        finishLoadMore();
        firstPage = true;
        // An empty cursor requests the first page; the spinner is switched on through post so it
        // runs after pending layout.
        send(ApiUtil.getTradeList(""));
        binding.srlSaleTrade.post(new Runnable()
        {
            @Override
            public void run() {
                setRefreshing(true);
            }
        });
    }

    @Override
    protected void onPreExectue(String result, boolean noIO) {
    }

    @Override
    protected void onFail(String result, Pair<String, String> msg) {
        super.onFail(result, msg);
        // A stale response returns before touching the spinner, firstPage or the load flags.
        if (isStaleLoad()) {
            return;
        }
        setRefreshing(false);
        firstPage = false;
        finishLoadMore();
    }

    @Override
    protected void onSuccess(String result, String data) {
        // Checked first so a stale response neither stops indicators nor changes the list.
        if (isStaleLoad()) {
            return;
        }
        finishLoadMore();

        setRefreshing(false);
        SaleTrade saleMerchant = null;
        LogUtil.i("tvSaleMerchantHint saleMerchant "+ data);
        // A parse failure is logged and leaves saleMerchant null, handled below like an empty
        // page.
        try {
            saleMerchant = JsonConverter.fromJson(data, SaleTrade.class);
        }
        catch (Exception e) {
            e.printStackTrace();
            LogUtil.i("tvSaleMerchantHint saleMerchant "+ e.toString());
        }

        // Cleared only on a handled success, so a failed refresh keeps the old orders.
        if (firstPage) {
            orders.clear();
        }

        if (saleMerchant != null && saleMerchant.getOrderInfoOfMonthDTOList() != null) {
            if (saleMerchant.getOrderInfoOfMonthDTOList().size() > 0) {
                List<SaleTrade.OrderInfoOfMonthDTOListBean> data1 = saleMerchant.getOrderInfoOfMonthDTOList();
                int size = orders.size();
                // Only groups matching the month that was last before this response merge into it;
                // every other group is appended. Example: list ends with month K holding 4 orders;
                // a response with K (2) and one later month makes K hold 6 and adds one group.
                if(size > 0){
                    SaleTrade.OrderInfoOfMonthDTOListBean d = orders.get(size-1);
                    String key = dateKey(d);
                    for(int i = 0; i < data1.size(); i++){
                        SaleTrade.OrderInfoOfMonthDTOListBean sd = data1.get(i);
                        if(key.equalsIgnoreCase(dateKey(sd))){
                            d.getOrderInfoDetailDTOList().addAll(sd.getOrderInfoDetailDTOList());
                        }
                        else {
                            orders.add(sd);
                        }
                    }
                }
                else {
                    orders.addAll(data1);
                }
                adapter.notifyDataSetChanged();
            }
            else {
                // An empty later page means there is no more data; an empty first page only shows
                // the hint.
                if(!firstPage) {
                    showToast("没有更多数据");
                }
            }
        }
        else {
            if(!firstPage) {
                showToast("没有更多数据");
            }
        }

        // The hint tracks whether the list is empty after every handled response.
        if(orders.size() == 0){
            LogUtil.i("tvSaleMerchantHint VISIBLE");
            binding.tvSaleTradeHint.setVisibility(View.VISIBLE);
        }
        else {
            LogUtil.i("tvSaleMerchantHint GONE");
            binding.tvSaleTradeHint.setVisibility(View.GONE);
        }
        // Reset after each handled response so the next load-more page extends the list.
        firstPage = false;
    }
}
