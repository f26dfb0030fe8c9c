/*
 * Loads a paged list of unsettled profit records into a RecyclerView inside a swipe-to-refresh
 * layout, groups rows under sticky per-day headers that show a day total, and shows a loading
 * footer while the next page loads. A refresh requests the first page with a null cursor.
 * Scrolling to the bottom makes the adapter call onLoadMore, which requests the page after
 * lastProfitId. Every response arrives in onSuccess or onFail; the loadingMore flag decides
 * whether rows are appended or replaced. The rewardItems list is shared by reference with the
 * adapter, so changing it and then notifying the adapter is how the screen updates.
 */
package com.peltero.cp.invite.invitation;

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
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.databinding.FragUnrewardBinding;
import com.peltero.cp.databinding.ItemInviteBottomBinding;
import com.peltero.cp.databinding.ItemRewardHeaderBinding;
import com.peltero.cp.databinding.ItemRewardListBinding;
import com.peltero.cp.invite.model.RewardItemBean;
import com.peltero.cp.invite.model.RewardListBean;
import com.peltero.cp.invite.ui.FragUnreward;
import com.peltero.cp.invite.ui.RewardDetailsActivity;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.view.stickyheaderview.StickyRecyclerHeadersAdapter;
import com.peltero.cp.utils.view.stickyheaderview.StickyRecyclerHeadersDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class UnrewardPresenter extends BasePresenter {

    private RewardAdapter adapter;

    /**
     * The adapter holds this same list object, so it is cleared and filled in place and never
     * reassigned.
     */
    private ArrayList<RewardItemBean> rewardItems = new ArrayList<>();
    /**
     * Paging cursor: the profitId of the last record in the most recent non-empty response; empty
     * until the first page arrives, and not reset by refresh.
     */
    private String lastProfitId = "";

    /**
     * Set by a scroll-triggered load and cleared only by refresh; onSuccess reads it to choose
     * between appending and replacing the rows.
     */
    private boolean loadingMore = false;
    /**
     * Set when a load-more response is null or empty; while it is true, later scroll loads only
     * show a toast. Refresh clears it.
     */
    private boolean noMoreData = false;

    private WeakReference<FragUnrewardBinding> bindingRef;

    /**
     * Wires the views and then sends the first request at once. The cast requires the fragment's
     * activity to be a BaseActivity.
     */
    public UnrewardPresenter(FragUnreward fragUnreward, FragUnrewardBinding binding) {
        super((BaseActivity) fragUnreward.getActivity());

        bindingRef = new WeakReference<>(binding);
        initViews();

        refresh();
    }

    private void initViews(){

        // If the activity is already gone, nothing is wired and adapter stays null.
        if (activityWeakReference.get() == null) {
            return;
        }

        // The second setColorSchemeColors call below replaces this scheme, so the later accent
        // color is the one that takes effect.
        bindingRef.get().srlReward.setColorSchemeColors(activityWeakReference.get().getResources().getColor(AppResources.ColorRes.colorPrimary));

        bindingRef.get().srlReward.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        bindingRef.get().rcvReward.setLayoutManager(new LinearLayoutManager(activityWeakReference.get(), LinearLayoutManager.VERTICAL, false));
        bindingRef.get().srlReward.setColorSchemeColors(activityWeakReference.get().getResources().getColor(AppResources.ColorRes.colorAccent));



        adapter = new RewardAdapter(activityWeakReference.get(), bindingRef.get().rcvReward, rewardItems);
        bindingRef.get().rcvReward.setAdapter(adapter);
        // This runs from the scroll callback after the adapter has already put the footer into its
        // loading state.
        adapter.setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (noMoreData){
                    showToast(activityWeakReference.get().getResources().getString(AppResources.StringRes2.invite_unreward_nodata_loadmore));
                    // The footer reset is posted so that it runs after the current scroll callback
                    // returns, not during it.
                    bindingRef.get().rcvReward.post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setFooterLoading(false);
                        }
                    });
                    return;
                }

                loadingMore = true;

                // With zero or one loaded item, no request is sent.
                if (rewardItems.size() > 1){
                    send(ApiUtil.unsettledProfit(lastProfitId));

                }

            }
        });



        // The decoration caches header views. notifyDataSetChanged, used by onSuccess, fires
        // onChanged, so the headers are rebuilt for the new rows.
        final StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(adapter);
        bindingRef.get().rcvReward.addItemDecoration(headersDecoration);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecoration.invalidateHeaders();
            }
        });
    }

    /**
     * Shows the spinner and asks for the first page; a null cursor means the start of the list.
     */
    private void refresh(){
        noMoreData = false;
        loadingMore = false;
        bindingRef.get().srlReward.setRefreshing(true);

        send(ApiUtil.unsettledProfit(null));
    }

    /**
     * Row layout is headerCount header rows, then the data rows, then footerCount footer rows.
     * headerCount stays 0, and footerCount becomes 1 on the first load-more and stays 1.
     */
    class RewardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
            implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>{
        private Context context;
        private List<RewardItemBean> items;

        private int headerCount = 0;
        private int footerCount = 0;

        private boolean footerLoading = false;

        private OnLoadMoreListener loadMoreListener = null;

        public RewardAdapter(Context context, RecyclerView recyclerView, List<RewardItemBean> items){
            this.context = context;
            this.items = items;

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                // Holds the direction of the most recent nonzero vertical scroll; a zero dy keeps
                // the previous value.
                private boolean scrolledDown = false;

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    if (dy > 0){
                        //scroll down
                        scrolledDown = true;
                    }else if (dy < 0){
                        //scroll up
                        scrolledDown = false;
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // Load-more fires only when all of these hold: scrolling has stopped, the last
                    // movement was downward, the list cannot scroll further down, and no load is
                    // already running.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && !RewardAdapter.this.footerLoading && scrolledDown
                            && !recyclerView.canScrollVertically(1)){

                        if (loadMoreListener != null){
                            RewardAdapter.this.footerLoading = true;
                            // The footer row is added on the first load only. footerCount is
                            // raised before notifyItemInserted, so getItemCount() - 1 is the new
                            // last position.
                            if (footerCount == 0) {
                                footerCount = 1;
                                RewardAdapter.this.notifyItemInserted(RewardAdapter.this.getItemCount() - 1);
                            }

                            // Payload 0 tells the partial bind to show the loading state;
                            // setFooterLoading later sends payload 1 for the idle state.
                            RewardAdapter.this.notifyItemChanged(RewardAdapter.this.getItemCount() - 1, 0);

                            loadMoreListener.onLoadMore();
                        }
                    }
                }
            });
        }

        /**
         * Keeps the first ten characters, the yyyy-MM-dd part of a longer timestamp. Throws if the
         * string is shorter than that.
         */
        private String extractDay(@NonNull String dateStr){
            return dateStr.substring(0, 10);
        }

        /**
         * Fails with NumberFormatException if any non-digit character remains after the dashes are
         * removed.
         */
        private long toDayNumber(@NonNull String dayStr){

            return Long.parseLong(dayStr);

        }

        public int getDataCount(){
            return items.size();
        }

        public void setLoadMoreListener(OnLoadMoreListener listener){
            loadMoreListener = listener;
        }


        /**
         * Payload 1 switches the footer back to its idle text. If the footer was never added, the
         * last row is a data row, and a data row ignores payloads.
         */
        public void setFooterLoading(boolean isLoading){
            this.footerLoading = isLoading;
            notifyItemChanged(getItemCount() - 1, 1);
        }

        /**
         * A yyyy-MM-dd prefix becomes the number yyyyMMdd, so records from the same day share an
         * id and sit under one sticky header. Footer positions get -1, which no day number can
         * equal.
         */
        @Override
        public long getHeaderId(int position) {
            // The position is used directly as an index into items, which matches the row layout
            // because headerCount is 0.
            if (position >= getDataCount()){
                return -1;
            }
            return toDayNumber(extractDay(items.get(position).getProfitDate()).replace("-",""));
        }

        @Override
        public int getItemCount() {
            return headerCount + getDataCount() + footerCount;
        }


        /**
         * Type 0 is a header row, 1 a data row and 2 the footer.
         */
        @Override
        public int getItemViewType(int position){
            if (headerCount != 0 && position < headerCount){
                return 0;
            }else if (footerCount != 0 && position >= (headerCount + getDataCount())) {
                return 2;
            }else {
                return 1;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {

            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), AppResources.Layout.item_reward_header, parent, false);
            return new BindingViewHolder(binding);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

            ViewDataBinding binding = ((BindingViewHolder) holder).getBinding();
            if (binding instanceof ItemRewardHeaderBinding){
                ItemRewardHeaderBinding headerBinding = (ItemRewardHeaderBinding) binding;

                // Adds the amounts of the rows whose header id matches this position's id. It
                // scans from the first row and stops at the first row past position that has a
                // different id. A null amount counts as zero. Example: two same-day rows with
                // "1.50" and "2.25" give 3.75, shown as "3.75".
                double total = 0.0d;
                for (int i=0;i<items.size();i++){
                    if (getHeaderId(position) == getHeaderId(i+headerCount)){
                        double subAmount = 0.0d;
                        if (items.get(i).getAmount() != null){
                            subAmount = Double.parseDouble(items.get(i).getAmount());
                        }

                        total = total + subAmount;
                    }else if (i+headerCount > position){
                        break;
                    }
                }

                // The header's date comes from the record at position.
                RewardItemBean infoBean = items.get(position);
                headerBinding.tvTotalDate.append(extractDay(infoBean.getProfitDate()));
                // The total is formatted to two decimals between a fixed prefix label and a
                // currency suffix.
                headerBinding.tvTotalAmount.setText("合计 ");
                headerBinding.tvTotalAmount.append(String.format("%.2f", total));
                headerBinding.tvTotalAmount.append("元");
            }
        }



        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 0 inflates nothing; since headerCount stays 0, no position maps to it.
            ViewDataBinding binding = null;
            if (viewType == 0){
                //header
            }else if (viewType == 1){
                binding = DataBindingUtil.inflate(LayoutInflater.from(context), AppResources.Layout.item_reward_list, parent, false);
            }else if (viewType == 2){
                binding = DataBindingUtil.inflate(LayoutInflater.from(context), AppResources.Layout.item_invite_bottom, parent, false);
            }


            return binding != null ? new BindingViewHolder(binding) : null;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

            // Converts the adapter position into an index into items by skipping the header rows.
            int realPos = position - headerCount;

            ViewDataBinding binding = ((BindingViewHolder) holder).getBinding();
            if (binding instanceof ItemRewardListBinding){
                ItemRewardListBinding rewardBinding = (ItemRewardListBinding) binding;

                RewardItemBean infoBean = items.get(realPos);
                rewardBinding.tvDate.setText(infoBean.getProfitDate());
                rewardBinding.tvPersonInfo.setText(infoBean.getMerchantName() + " " + infoBean.getProfitExplain());
                // The amount string is shown exactly as received, after a currency sign.
                rewardBinding.tvRewardAmount.setText("¥" + infoBean.getAmount());

            }


        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            // The base implementation forwards to the two-argument onBindViewHolder, so data rows
            // bind fully here and only the footer then looks at the payload.
            super.onBindViewHolder(holder, position, payloads);

            ViewDataBinding binding = ((BindingViewHolder) holder).getBinding();

            if (binding instanceof ItemInviteBottomBinding){
                //Last item
                if (payloads == null || payloads.size() < 1){
                    return;
                }

                // Only the first payload is read: 0 means loading, 1 means idle. Any other value
                // changes nothing.
                int updatingId = (Integer) payloads.get(0);

                ItemInviteBottomBinding bottomBinding = (ItemInviteBottomBinding) binding;
                if (updatingId == 0){
                    if (bottomBinding.pbLoading.getVisibility() != View.VISIBLE){
                        bottomBinding.pbLoading.setVisibility(View.VISIBLE);
                    }
                    bottomBinding.tvLoadWarning.setText(context.getResources().getString(AppResources.StringRes2.trade_loading_more));
                }else if (updatingId == 1){
                    bottomBinding.pbLoading.setVisibility(View.GONE);
                    bottomBinding.tvLoadWarning.setText(context.getResources().getString(AppResources.StringRes2.trade_pullup_loadmore));
                }
            }
        }

        final class BindingViewHolder extends RecyclerView.ViewHolder {

            private ViewDataBinding binding;
            public BindingViewHolder(@NonNull ViewDataBinding binding){
                super(binding.getRoot());
                this.binding = binding;
            }

            public ViewDataBinding getBinding(){

                return binding;
            }
        }

    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
    
    /**
     * Overridden with an empty body, so nothing runs here before a request.
     */
    @Override
    protected void onPreExectue(String url, boolean showDialog) {

    }

    @Override
    protected void onSuccess(String url, String data) {
        super.onSuccess(url, data);
        // Both progress indicators are stopped before parsing, so every branch below leaves them
        // off.
        bindingRef.get().srlReward.setRefreshing(false);
        adapter.setFooterLoading(false);
        RewardListBean rewardListBean = JsonConverter.fromJson(data, RewardListBean.class);

        if (activityWeakReference.get() != null && rewardListBean != null){
            // Assumes the host activity is a RewardDetailsActivity. The settled and unsettled
            // totals are refreshed on every response that parses.
            RewardDetailsActivity detailsActivity = (RewardDetailsActivity) activityWeakReference.get();
            detailsActivity.getBinding().tvRewardedAmount.setText(rewardListBean.getSettleAmount());
            detailsActivity.getBinding().tvUnrewardAmount.setText(rewardListBean.getUnSettleAmount());
        }

        // Load-more branch: rows are appended after the current list.
        if (loadingMore){
            bindingRef.get().tvNodataWarning.setVisibility(View.GONE);

            // A missing list in a load-more response is treated as the end of the data.
            if (rewardListBean == null || rewardListBean.getProfitInfos() == null) {
                noMoreData = true;
                showToast(activityWeakReference.get().getResources().getString(AppResources.StringRes2.invite_unreward_nodata_loadmore));

                return;
            }

            int bagCount = rewardListBean.getProfitInfos().size();

            if (bagCount > 0){

                LogUtil.i("bLoadMore getProfitInfos " + bagCount);

                // The cursor is moved to the last new record before appending, so the next load
                // continues after it.
                lastProfitId = rewardListBean.getProfitInfos().get(bagCount-1).getProfitId();
                rewardItems.addAll(rewardListBean.getProfitInfos());
                adapter.notifyDataSetChanged();

            }else {
                noMoreData = true;
                showToast(activityWeakReference.get().getResources().getString(AppResources.StringRes2.invite_unreward_nodata_loadmore));

            }

        }else {

            //refresh
            if (rewardListBean == null || rewardListBean.getProfitInfos() == null ){
                // Refresh branch: a missing list empties the rows and shows the no-data warning.
                rewardItems.clear();
                adapter.notifyDataSetChanged();
                bindingRef.get().tvNodataWarning.setVisibility(View.VISIBLE);
                return;
            }

            int bagCount = rewardListBean.getProfitInfos().size();
            if (bagCount > 0){
                // The cursor comes from the last record of the first page.
                lastProfitId = rewardListBean.getProfitInfos().get(bagCount-1).getProfitId();

                LogUtil.i("getProfitInfos " + bagCount);

            } else {
                // An empty first page clears the old rows and shows the no-data warning.
                rewardItems.clear();
                adapter.notifyDataSetChanged();
                bindingRef.get().tvNodataWarning.setVisibility(View.VISIBLE);
                return;
            }


            // Replaces the contents in place so the adapter's shared reference sees the new rows.
            rewardItems.clear();
            rewardItems.addAll(rewardListBean.getProfitInfos());
            adapter.notifyDataSetChanged();
            bindingRef.get().tvNodataWarning.setVisibility(View.GONE);

        }
    }

    @Override
    protected void onFail(String url, Pair<String, String> extra) {

        // When the failure code equals this value, the no-data warning is shown instead of the
        // base handling.
        if ("L20047".equals(extra.first)){
            bindingRef.get().tvNodataWarning.setVisibility(View.VISIBLE);
        }else {
            super.onFail(url, extra);
        }

        // Both indicators are stopped on every failure so that the next refresh or load-more can
        // start.
        bindingRef.get().srlReward.setRefreshing(false);
        adapter.setFooterLoading(false);
    }
}
