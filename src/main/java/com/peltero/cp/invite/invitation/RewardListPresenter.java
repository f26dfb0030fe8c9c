/*
 * Shows a paged list of settled rewards between the startDate and endDate taken from the
 * activity's intent, with pull-to-refresh and load-on-scroll-to-bottom. The constructor builds the
 * views, reads the dates and requests the first page with a null cursor. onSuccess replaces or
 * appends rewards depending on loadingMore, and keeps the last profit id as the cursor. Refresh
 * and paging are kept apart in three ways: a refresh during a pending next page calls
 * skipPendingLoad, both response callbacks return early when isStaleLoad() reports true, and
 * load-more is refused while the refresh spinner shows. The inner adapter shares the rewards list
 * with the presenter by reference.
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
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.databinding.ActivityRewardListBinding;
import com.peltero.cp.databinding.ItemInviteBottomBinding;
import com.peltero.cp.databinding.ItemRewardListBinding;
import com.peltero.cp.invite.model.RewardItemBean;
import com.peltero.cp.invite.model.RewardListBean;
import com.peltero.cp.invite.ui.RewardedDetailsListActivity;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.view.RecycleViewClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RewardListPresenter extends BasePresenter {
    /**
     * The same instance is given to RewardAdapter, so it is only changed in place with clear and
     * addAll.
     */
    private ArrayList<RewardItemBean> rewards = new ArrayList<>();
    private WeakReference<ActivityRewardListBinding> binding;
    private RewardAdapter rewardAdapter;
    /**
     * Paging cursor taken from the last reward of each non-empty page. loadData sends null
     * instead, so a refresh always restarts from the first page.
     */
    private String lastProfitId = "";
    /**
     * True only while a next-page request is outstanding. It tells onSuccess to append instead of
     * replace, and both callbacks clear it.
     */
    private boolean loadingMore = false;
    private boolean noMoreData = false;
    /**
     * Filled from the intent extras in the constructor, which gives null when an extra is absent.
     * Both dates go with every query.
     */
    private String startDate = "";
    private String endDate = "";

    public RewardListPresenter(RewardedDetailsListActivity activity, ActivityRewardListBinding binding) {
        super(activity);
        this.binding = new WeakReference<>(binding);
        initViews();
        // The dates are read after initViews but before loadData, because loadData is the first
        // code that sends them.
        startDate = activity.getIntent().getStringExtra("startDate");
        endDate = activity.getIntent().getStringExtra("endDate");
        loadData();
    }

    private void initViews() {
        if (activityWeakReference.get() != null) {

            binding.get().srlReward.setColorSchemeColors(activityWeakReference.get().getResources().getColor(
                    AppResources.ColorRes.colorPrimary));
            binding.get().srlReward.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (loadingMore) {
                        // A next page is still pending; its late response is skipped.
                        skipPendingLoad();
                    }
                    loadData();
                }
            });

            binding.get().rcvReward.setLayoutManager(new LinearLayoutManager(activityWeakReference.get(),
                    LinearLayoutManager.VERTICAL, false));
            // Replaces the colorPrimary scheme set above, since setColorSchemeColors overwrites
            // the previous colors.
            binding.get().srlReward.setColorSchemeColors(activityWeakReference.get().getResources().getColor(
                    AppResources.ColorRes.colorAccent));

            rewardAdapter = new RewardAdapter(activityWeakReference.get(), binding.get().rcvReward, rewards);

            binding.get().rcvReward.setAdapter(rewardAdapter);
            rewardAdapter.setLoadMoreListener(new LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if (binding.get().srlReward.isRefreshing()) {
                        // The first page is still pending; no next page is requested meanwhile.
                        binding.get().rcvReward.post(new Runnable() {
                            @Override
                            public void run() {
                                rewardAdapter.setFooterLoading(false);
                            }
                        });
                        // Returning here leaves loadingMore false, so the refresh response that
                        // arrives later still replaces the list.
                        return;
                    }
                    if (noMoreData) {
                        //已经没有更多数据了
                        showToast("暂无更多数据");
                        binding.get().rcvReward.post(new Runnable() {
                            @Override
                            public void run() {
                                rewardAdapter.setFooterLoading(false);
                            }
                        });
                    } else {
                        //还有更多数据，加载下一页
                        // Like the coupon list, a next page is only requested when more than one
                        // reward is shown, otherwise the footer keeps loading.
                        if (rewards.size() > 1) {
                            // loadingMore is set only when a request is really sent. A response is
                            // therefore treated as a next page only when one was asked for.
                            loadingMore = true;
                            send(ApiUtil.settledProfit(startDate, endDate,
                                    lastProfitId));
                        }
                    }

                }
            });
            binding.get().rcvReward.addOnItemTouchListener(new RecycleViewClickListener(binding.get().rcvReward,
                    new RecycleViewClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Positions at or beyond header plus data are the footer and return at
                            // once. Other positions lead to no further action here.
                            if (position >= rewardAdapter.headerCount + rewardAdapter.getDataCount()) {
                                return;
                            }
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    }
            ));
        }
    }

    /**
     * Unlike a next-page request, this sends a null cursor and turns both paging flags off. It
     * does not clear rewards; that waits for the response.
     */
    private void loadData() {
        noMoreData = false;
        loadingMore = false;
        binding.get().srlReward.setRefreshing(true);
        send(ApiUtil.settledProfit(startDate, endDate, null));
    }

    @Override
    protected void onFail(String tag, Pair<String, String> result) {
        super.onFail(tag, result);
        // Returns before touching any view or flag when isStaleLoad() reports true, so a skipped
        // response cannot stop the spinner of a newer request.
        if (isStaleLoad()) {
            return;
        }
        // Clearing the flag lets a later scroll to the end send a fresh next-page request.
        loadingMore = false;
        binding.get().srlReward.setRefreshing(false);
        rewardAdapter.setFooterLoading(false);
    }

    @Override
    protected void onPreExectue(String tag, boolean typeCode) {

    }

    @Override
    protected void onSuccess(String tag, String json) {
        super.onSuccess(tag, json);
        if (isStaleLoad()) {
            return;
        }
        binding.get().srlReward.setRefreshing(false);
        // Done before parsing, so the footer leaves its loading state even when the JSON cannot be
        // converted.
        rewardAdapter.setFooterLoading(false);

        RewardListBean rewardListBean = JsonConverter.fromJson(json, RewardListBean.class);
        //加载更多
        if (loadingMore) {
            // Cleared before the result is examined, so the next response is classed by its own
            // request and not by this one.
            loadingMore = false;
            binding.get().tvNodataWarning.setVisibility(View.GONE);
            if (rewardListBean != null && rewardListBean.getProfitInfos() != null) {
                int size = rewardListBean.getProfitInfos().size();
                if (size > 0) {
                    LogUtil.i("bLoadMore getProfitInfos " + size);
                    List<RewardItemBean> profitInfos = rewardListBean.getProfitInfos();
                    // The cursor comes from the page's last reward, so the next query continues
                    // after it.
                    lastProfitId = profitInfos.get(profitInfos.size() - 1).getProfitId();
                    rewards.addAll(rewardListBean.getProfitInfos());
                    rewardAdapter.notifyDataSetChanged();
                } else {//没有数据了
                    // An empty page ends paging. Further scrolls show a toast until loadData
                    // clears noMoreData.
                    noMoreData = true;
                    showToast("暂无更多数据");
                }

            } else {//没有数据了
                noMoreData = true;
                showToast("暂无更多数据");
            }

        } else {
            // On refresh an empty result clears the previous rewards and shows the no-data hint.
            if (rewardListBean != null && rewardListBean.getProfitInfos() != null) {
                int size = rewardListBean.getProfitInfos().size();
                if (rewardListBean.getProfitInfos().size() > 0) {
                    lastProfitId = rewardListBean.getProfitInfos().get(size - 1).getProfitId();
                    LogUtil.i("getProfitInfos " + size);
                    rewards.clear();
                    rewards.addAll(rewardListBean.getProfitInfos());
                    rewardAdapter.notifyDataSetChanged();
                    binding.get().tvNodataWarning.setVisibility(View.GONE);

                } else {
                    // Clearing and notifying here means an empty refresh removes the rows from an
                    // earlier query, not just shows the hint over them.
                    rewards.clear();
                    rewardAdapter.notifyDataSetChanged();
                    binding.get().tvNodataWarning.setVisibility(View.VISIBLE);
                }
            } else {
                rewards.clear();
                rewardAdapter.notifyDataSetChanged();
                binding.get().tvNodataWarning.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    /**
     * Row layout is optional header rows, then the rewards, then a footer once footerCount becomes
     * 1. With headerCount 0, five rewards and the footer, getItemCount is 6 and position 5 is the
     * footer.
     */
    class RewardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private int headerCount = 0;
        /**
         * 0 until the first load-more trigger, then 1. It is added into getItemCount, so the
         * footer always sits after the last reward.
         */
        private int footerCount = 0;
        private Context context;
        private List<RewardItemBean> items;
        /**
         * Blocks a second trigger while a page is pending. The scroll listener sets it and
         * setFooterLoading clears it.
         */
        private boolean isLoadingMore = false;
        private LoadMoreListener loadMoreListener = null;

        public RewardAdapter(Context context, RecyclerView recyclerView,
                             List<RewardItemBean> items) {
            this.context = context;
            this.items = items;
            //RecyclerView滚动监听
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                private boolean isScrollingDown = false;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Triggers only when scrolling has stopped, no load is pending, the last
                    // movement was downward and the list cannot move further down.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && !isLoadingMore
                            && isScrollingDown
                            && !recyclerView.canScrollVertically(1)
                            && loadMoreListener != null) {
                        isLoadingMore = true;
                        //footer底部加载
                        if (footerCount == 0) {
                            footerCount = 1;
                            notifyItemInserted(getItemCount() - 1);
                        }
                        // Payload 0 makes the payload overload show the loading spinner and text
                        // in the footer without a full rebind.
                        notifyItemChanged(getItemCount() - 1, 0);
                        loadMoreListener.onLoadMore();
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (dy > 0) {
                        isScrollingDown = true;
                    } else if (dy < 0) {
                        isScrollingDown = false;
                    }
                }
            });
        }

        /**
         * 数据集个数（不包含header与footer）
         *
         * @return 数据集个数（不包含header与footer）
         */
        public int getDataCount() {
            return items.size();
        }

        public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
            this.loadMoreListener = loadMoreListener;
        }

        /**
         * 设置footer底部加载样式
         *
         * @param isLoading 加载状态
         */
        public void setFooterLoading(boolean isLoading) {
            isLoadingMore = isLoading;
            // Payload 1 restores the pull-up prompt. Without a footer the notification falls on
            // the last reward row, which is just rebound.
            notifyItemChanged(getItemCount() - 1, 1);
        }

        @Override
        public int getItemCount() {
            return headerCount + getDataCount() + footerCount;
        }

        @Override
        public int getItemViewType(int position) {
            int viewType;
            // The header is checked before the footer, and everything between them is data. With
            // headerCount 0 the first branch never matches.
            if (headerCount != 0 && position < headerCount) {
                //header
                viewType = 0;
            } else if (footerCount != 0 && position >= headerCount + getDataCount()) {
                //footer
                viewType = 2;
            } else {
                //data
                viewType = 1;
            }
            return viewType;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            int viewType = getItemViewType(position);

            ViewDataBinding binding = ((BindingViewHolder) holder).getBinding();
            if (viewType == 1) {
                //content绑定数据
                bindContent(binding, position - headerCount);
            }
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, List<Object> payloads) {
            // The default super call runs the two-argument bind, so reward rows are rebound in
            // full. Only the footer reacts to the payload.
            super.onBindViewHolder(holder, position, payloads);
            int viewType = getItemViewType(position);
            ViewDataBinding binding = ((BindingViewHolder) holder).getBinding();
            if (viewType == 2 && binding instanceof ItemInviteBottomBinding && payloads != null && payloads.size() > 0) {
               // 加载更多的文字变化
                ItemInviteBottomBinding binding1 = (ItemInviteBottomBinding) binding;
                // Only the first payload is read, unboxed from the Integer passed to
                // notifyItemChanged.
                int payload = (int) payloads.get(0);
                if (payload == 0) {
                    //正在加载的状态
                    if(binding1.pbLoading.getVisibility()!=View.VISIBLE){
                        binding1.pbLoading.setVisibility(View.VISIBLE);
                    }

                    binding1.tvLoadWarning.setText(context.getResources().getString(AppResources.StringRes2.trade_loading_more));
                } else if (payload == 1) {
                    //加载完成的状态
                    binding1.pbLoading.setVisibility(View.GONE);
                    binding1.tvLoadWarning.setText(context.getResources().getString(AppResources.StringRes2.trade_pullup_loadmore));
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewDataBinding binding = null;
            if (viewType == 0) {

            } else if (viewType == 1) {
                //为RecyclerView绑定item布局
                binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                        AppResources.Layout.item_reward_list,
                        parent, false);

            } else if (viewType == 2) {
                //为RecyclerView绑底部布局（加载更多）
                binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                        AppResources.Layout.item_invite_bottom,
                        parent, false);
            }
            // Only view types 1 and 2 inflate a layout and get a holder.
            return binding != null ? new BindingViewHolder(binding): null;
        }

        /**
         * 绑定数据项
         *
         * @param binding  Binding对象
         * @param position 当前位置
         */
        private void bindContent(ViewDataBinding binding, int position) {
            if (!(binding instanceof ItemRewardListBinding)) {
                return;
            }
            ItemRewardListBinding binding1 = (ItemRewardListBinding) binding;
            RewardItemBean rewardsBean = items.get(position);
            binding1.tvDate.setText(rewardsBean.getProfitDate());
            // Merchant name and explanation are joined with a single space. Java string
            // concatenation writes "null" for a missing part.
            binding1.tvPersonInfo.setText(rewardsBean.getMerchantName() + " " + rewardsBean.getProfitExplain());
            binding1.tvRewardAmount.setText(rewardsBean.getAmount());
        }

        final class BindingViewHolder extends RecyclerView.ViewHolder {
            private ViewDataBinding binding;

            public BindingViewHolder(@NonNull ViewDataBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public ViewDataBinding getBinding() {
                return binding;
            }
        }
    }

}
