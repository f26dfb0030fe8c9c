/*
 * Drives the merchant tab: it owns the month-grouped merchant list read by MerchantAdapter and
 * fills it from paged API calls. refresh sends an empty cursor and marks the next response as a
 * first page. Reaching the list's end calls loadMore, whose cursor is the last merchant's create
 * time. Responses arrive in onSuccess or onFail, which stop the indicators; onSuccess clears the
 * list for a first page, merges the new month groups and toggles the empty hint.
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
import com.peltero.cp.databinding.FragSaleMerchantBinding;
import com.peltero.cp.sale.adapter.MerchantAdapter;
import com.peltero.cp.sale.model.SaleMerchant;
import com.peltero.cp.sale.ui.SaleJobsActivity;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MerchantPresenter extends BasePresenter
{
    /**
     * The same instance the adapter reads; this class mutates it in place and never reassigns it,
     * so notifyDataSetChanged is enough to show changes.
     */
    List<SaleMerchant.DataBean> merchants = new ArrayList<>();
    MerchantAdapter             adapter;
    /**
     * True from refresh until the next response, so that response replaces the list instead of
     * extending it; any response sets it false.
     */
    boolean                     firstPage = true;
    /**
     * Set by loadMore so finishLoadMore completes the load-more footer only when one was started.
     */
    boolean loading = false;
    FragSaleMerchantBinding binding;

    public MerchantPresenter(SaleJobsActivity activity, FragSaleMerchantBinding fragSaleMerchantBinding) {
        super(activity);
        this.binding = fragSaleMerchantBinding;

        adapter = new MerchantAdapter(merchants, activity);
        binding.rcvSaleMerchant.setLayoutManager(new LinearLayoutManager(activity));
        binding.rcvSaleMerchant.setAdapter(adapter);
        binding.srlSaleMerchant.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener()
                {
                    @Override
                    public void onRefresh() {
                        refresh();
                    }
                });

        binding.rcvSaleMerchant.initLoadMore(new MyRecyclerView.OnLoadMoreListener()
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
        binding.rcvSaleMerchant.addItemDecoration(dd);

    }

    /**
     * Year followed by month with no separator; the leading empty string makes + concatenate
     * rather than add.
     */
    private String dateKey(SaleMerchant.DataBean sd) {
        return ""+sd.getYear()+sd.getMonth();
    }

    private void setRefreshing(boolean bool) {
        binding.srlSaleMerchant.setRefreshing(bool);
    }

    /**
     * Uses the create time of the last merchant in the last group as the paging cursor; with no
     * groups, or a last group with a null or empty list, nothing is sent.
     */
    private void loadMore() {
        loading = true;
        LogUtil.i("loadMore  ");
        int size = merchants.size();

        if (size > 0) {
            int subSize = merchants.get(size - 1).getMerchantInfos() == null ? 0 : merchants.get(size - 1).getMerchantInfos().size();
            if(subSize > 0){
                send(ApiUtil.merchantList(merchants.get(size-1).getMerchantInfos().get(subSize-1).getCreateTime()));
            }
        }
    }

    /**
     * Responses to a refresh leave the footer alone because loading is false then.
     */
    private void finishLoadMore(){
        if(loading) {
            binding.rcvSaleMerchant.completeLoadMore();
            loading = false;
        }
    }

    /**
     * Sets firstPage so onSuccess clears the list first, and clears loading so the footer of any
     * earlier load-more is not completed later. The spinner is switched on through post so it runs
     * on the UI thread after pending layout.
     */
    public void refresh() {
        LogUtil.i("initData  ");
        loading = false;
        firstPage = true;
        send(ApiUtil.merchantList(""));
        binding.srlSaleMerchant.post(new Runnable()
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

    /**
     * Stops both indicators and ends first-page mode, leaving the current list unchanged.
     */
    @Override
    protected void onFail(String result, Pair<String, String> msg) {
        super.onFail(result, msg);
        setRefreshing(false);
        firstPage = false;
        finishLoadMore();
    }

    @Override
    protected void onSuccess(String result, String data) {

        finishLoadMore();

        setRefreshing(false);
        SaleMerchant saleMerchant = null;
        // A parse failure leaves saleMerchant null, which is handled below like an empty page.
        try {
            saleMerchant = JsonConverter.fromJson(data, SaleMerchant.class);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Cleared only on success, so a failed refresh keeps the old rows.
        if (firstPage) {
            LogUtil.i(" refresh clear");
            merchants.clear();
        }

        if (saleMerchant != null && saleMerchant.getData() != null) {
            if (saleMerchant.getData().size() > 0) {
                List<SaleMerchant.DataBean> data1 = saleMerchant.getData();
                int size = merchants.size();
                // Pages can split a month, so incoming groups with the key of the current last
                // group merge into it and others are appended. The key is read once, so only the
                // month that was last before this response can merge. Example: list ends with
                // month K holding 5 merchants; a response with K (3) and another month makes K
                // hold 8 and appends one group.
                if(size > 0){
                    SaleMerchant.DataBean d = merchants.get(size-1);
                    String key = dateKey(d);
                    for(int i = 0; i < data1.size(); i++){
                        SaleMerchant.DataBean sd = data1.get(i);
                        if(key.equalsIgnoreCase(dateKey(sd))){
                            // A last group with no merchant list is replaced by the incoming one,
                            // and d follows it so later matches add to the new list.
                            if(d.getMerchantInfos() == null){
                                merchants.set(size-1, sd);
                                d = sd;
                            }
                            else if(sd.getMerchantInfos() != null){
                                d.getMerchantInfos().addAll(sd.getMerchantInfos());
                            }
                        }
                        else {
                            merchants.add(sd);
                        }
                    }
                }
                else {
                    merchants.addAll(data1);
                }
                adapter.notifyDataSetChanged();
            }
            else {
                // An empty later page means paging reached the end; after a refresh only the empty
                // hint shows.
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
        // The hint is visible whenever the list is empty, including after a refresh that returned
        // nothing.
        if (merchants.size() == 0) {
            binding.tvSaleMerchantHint.setVisibility(View.VISIBLE);
        }
        else {
            binding.tvSaleMerchantHint.setVisibility(View.GONE);
        }

        firstPage = false;
    }
}
