/*
 * Shows the merchant's trade records in a paged list with pull-to-refresh and load-more. refresh
 * sends a query with no cursor and its reply replaces orders; a load-more sends lastOrderNo and
 * its reply is appended, the loadingMore flag telling the two apart in onSuccess. Each page is
 * sorted on its own before it joins the list, and the adapter reads orders directly, so every
 * change is followed by notifyDataSetChanged. Replies and failures alike stop both spinners and
 * clear the flag.
 */
package com.peltero.cp.trade.query.a;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.databinding.ActivityTradeListBinding;
import com.peltero.cp.trade.query.model.SettleTypeStatus;
import com.peltero.cp.trade.query.model.TradeComparator;
import com.peltero.cp.trade.query.model.TradeList;
import com.peltero.cp.trade.query.ui.TradeListActivity;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.view.MyRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads the merchant's trade records 20 at a time into the list, newest first; a tap opens the
 * record's detail.
 */
public class TradeListPresenter extends BasePresenter {

    private WeakReference<ActivityTradeListBinding> bindingRef;
    /**
     * Shared with the adapter by reference; only changed in place.
     */
    private List<TradeList.OrderListBean> orders = new ArrayList<>();
    private TradeAdapter adapter;
    /**
     * Cursor of the next page: the uniqueOrderNo of the last record of the last page, in the
     * order the server sent it.
     */
    private String lastOrderNo = "";
    /**
     * True while a next page is requested, so its reply is appended instead of replacing the list.
     */
    private boolean loadingMore = false;

    public TradeListPresenter(TradeListActivity activity, ActivityTradeListBinding binding) {
        super(activity);
        bindingRef = new WeakReference<>(binding);
        initViews();
        // Runs after initViews, because refresh sets the spinner on the bound layout and the reply
        // needs the adapter to exist.
        refresh();
    }

    private void initViews() {
        ActivityTradeListBinding binding = bindingRef.get();
        binding.srlTrade.setColorSchemeColors(activityWeakReference.get().getResources().getColor(AppResources.ColorRes.colorAccent));
        binding.srlTrade.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        binding.rcvTrade.setLayoutManager(new LinearLayoutManager(activityWeakReference.get()));
        adapter = new TradeAdapter();
        binding.rcvTrade.setAdapter(adapter);
        binding.rcvTrade.initLoadMore(new MyRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Set before sending so the reply is appended; the cursor is whatever the last
                // page with records left, or "" before any.
                loadingMore = true;
                send(ApiUtil.tradeQuery(lastOrderNo));
            }
        });
        DividerItemDecoration divider = new DividerItemDecoration(activityWeakReference.get(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(activityWeakReference.get(), AppResources.Drawable2.div_hor));
        binding.rcvTrade.addItemDecoration(divider);
    }

    /**
     * An empty cursor asks for the first page, which replaces the list.
     */
    private void refresh() {
        loadingMore = false;
        // A pull starts the spinner by itself; setting it here also covers the first load from the
        // constructor.
        bindingRef.get().srlTrade.setRefreshing(true);
        send(ApiUtil.tradeQuery(null));
    }

    /**
     * The orders sorted by category, on the shop's order screen.
     */
    public void showCategories() {
        navigation(build("/shop/MTTradeLogManagerVC"));
    }

    /**
     * Empty, so whatever the base class does before a request is skipped here and the spinners are
     * the only progress shown.
     */
    @Override
    protected void onPreExectue(String what, boolean cancelable) {
    }

    @Override
    protected void onSuccess(String what, String data) {
        super.onSuccess(what, data);
        // Both spinners are stopped whichever request this answers, since only loadingMore records
        // which one it was.
        bindingRef.get().srlTrade.setRefreshing(false);
        bindingRef.get().rcvTrade.completeLoadMore();
        TradeList tradeList = JsonConverter.fromJson(data, TradeList.class);
        // A reply that does not parse, or carries no list, counts as an empty page.
        List<TradeList.OrderListBean> page = tradeList == null || tradeList.getOrderList() == null
                ? new ArrayList<TradeList.OrderListBean>() : tradeList.getOrderList();
        if (!loadingMore) {
            // Cleared in place, not replaced, because the adapter reads this same list.
            orders.clear();
        }
        if (page.size() > 0) {
            // The cursor is read before sorting so it stays the server's last record: for a page
            // ending in record X, X is the cursor even if the sort moves another record to the
            // end. It changes only when a page has records.
            lastOrderNo = page.get(page.size() - 1).getUniqueOrderNo();
            // Within a page, the records whose money has not reached the card yet come first.
            Collections.sort(page, new TradeComparator());
            // A later page goes after all earlier records; pages are never sorted together.
            orders.addAll(page);
        } else if (loadingMore) {
            showToast("没有更多数据");
        }
        adapter.notifyDataSetChanged();
        bindingRef.get().tvNodataWarning.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
        // Reset so the next reply, for example from a pull, replaces the list unless a new
        // load-more sets the flag again.
        loadingMore = false;
    }

    @Override
    protected void onFail(String what, Pair<String, String> error) {
        super.onFail(what, error);
        bindingRef.get().srlTrade.setRefreshing(false);
        bindingRef.get().rcvTrade.completeLoadMore();
        // A failed request leaves orders and the cursor untouched, so the same page can be asked
        // for again.
        loadingMore = false;
    }

    class TradeAdapter extends RecyclerView.Adapter<TradeAdapter.TradeHolder> {

        @Override
        public TradeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TradeHolder(LayoutInflater.from(parent.getContext())
                    .inflate(AppResources.Layout.item_trade_list, parent, false));
        }

        @Override
        public void onBindViewHolder(TradeHolder holder, int position) {
            final TradeList.OrderListBean order = orders.get(position);
            // Only a settleType of D0, in any case, gets the fast label; T1, null or any other
            // value gets the normal one.
            holder.typeText.setText(SettleTypeStatus.D0.name().equalsIgnoreCase(order.getSettleType())
                    ? SettleTypeStatus.D0.getDesp() : SettleTypeStatus.T1.getDesp());
            holder.timeText.setText(order.getRequestDate());
            holder.amountText.setText("¥ " + order.getOrderAmount());
            // Likewise only a cashStatus of success, in any case, counts as arrived; any other
            // value, null included, reads as in progress.
            holder.statusText.setText("success".equalsIgnoreCase(order.getCashStatus()) ? "到账成功" : "到账处理中");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The whole record goes to the detail screen as a Serializable extra, so
                    // OrderListBean has to stay Serializable.
                    navigation(build("/trade/EssayDetailVC").withSerializable("key_trade_bean", order));
                }
            });
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }

        /**
         * Looks the four text views up once per inflated row, so binding only sets text.
         */
        class TradeHolder extends RecyclerView.ViewHolder {
            TextView typeText;
            TextView timeText;
            TextView amountText;
            TextView statusText;

            TradeHolder(View itemView) {
                super(itemView);
                typeText = (TextView) itemView.findViewById(AppResources.Id.tv_trade_type);
                timeText = (TextView) itemView.findViewById(AppResources.Id.tv_trade_time);
                amountText = (TextView) itemView.findViewById(AppResources.Id.tv_trade_amount);
                statusText = (TextView) itemView.findViewById(AppResources.Id.tv_trade_status);
            }
        }
    }
}
