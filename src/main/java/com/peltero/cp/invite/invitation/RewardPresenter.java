/*
 * Loads the user's monthly reward totals from the totalProfit API and shows them, one row per
 * month, in a pull-to-refresh RecyclerView whose footer row shows the load-more state. The
 * constructor and pull-to-refresh call loadFirstPage. Reaching the bottom while scrolling down
 * calls the load-more listener, which may send the same request again. Replies arrive in onSuccess
 * and onFail, which stop both loaders and refill the profits list that the adapter reads by
 * reference. The noMoreData and loadingMore flags carry state between these steps, and the binding
 * is held only through a weak reference.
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
import com.peltero.cp.databinding.FragRewardBinding;
import com.peltero.cp.databinding.ItemInviteBottomBinding;
import com.peltero.cp.databinding.ItemTotalRewardedBinding;
import com.peltero.cp.invite.model.ProfitByMonthBean;
import com.peltero.cp.invite.model.SettledTotalListBean;
import com.peltero.cp.invite.ui.FragRewarded;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.view.RecycleViewClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RewardPresenter extends BasePresenter {

    private WeakReference<FragRewardBinding> bindingRef;

    /**
     * The same list object is handed to RewardAdapter. Rows change by clearing and refilling this
     * list and then notifying the adapter.
     */
    private ArrayList<ProfitByMonthBean> profits = new ArrayList<>();

    private String text = "";

    /**
     * setupList must run first, because it creates the adapter that the reply handlers reset
     * through setLoading.
     */
    public RewardPresenter(FragRewarded frag, FragRewardBinding bb) {
        super((BaseActivity) frag.getActivity());
        bindingRef = new WeakReference<>(bb);
        setupList();
        loadFirstPage();
    }

    private RewardAdapter adapter;

    private void setupList() {
        // All list setup, including creating the adapter, is skipped when the activity has already
        // been collected. The spinner colour is set twice below, and the later colorAccent call
        // replaces colorPrimary.
        if (activityWeakReference.get() != null) {
            // swipe refresh
            bindingRef.get().srlReward.
                    setColorSchemeColors(activityWeakReference.get().getResources().
                            getColor(AppResources.ColorRes.colorPrimary));
            bindingRef.get().srlReward.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadFirstPage();
                }
            });

            bindingRef.get().rcvReward.setLayoutManager(new LinearLayoutManager(activityWeakReference.get(),
                    LinearLayoutManager.VERTICAL, false));
            bindingRef.get().srlReward.setColorSchemeColors(activityWeakReference.get().getResources().
                    getColor(AppResources.ColorRes.colorAccent));
            adapter = new RewardAdapter(activityWeakReference.get(), bindingRef.get().rcvReward, profits);
            bindingRef.get().rcvReward.setAdapter(adapter);

            adapter.setLoadMoreListener(new RewardLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Once noMoreData is set, each further load-more shows the no-data toast and
                    // resets the footer. The reset is posted so that it runs after the scroll
                    // listener that called this method has returned, following that listener's
                    // loading-state update.
                    if (noMoreData) {
                        showToast(activityWeakReference.get().getResources().getString(AppResources.StringRes2.invite_reward_nodata));
                        bindingRef.get().rcvReward.post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.setLoading(false);
                            }
                        });
                    } else {
                        // loadingMore sends the next reply into the load-more branch of onSuccess.
                        // A request goes out only when more than one row is shown; with zero or
                        // one row nothing is sent.
                        loadingMore = true;
                        if (profits.size() > 1) {
                            // 此处处理load more的逻辑
                            send(ApiUtil.totalProfit());
                        }
                    }
                }
            });

            // card item click
            bindingRef.get().rcvReward.addOnItemTouchListener(new RecycleViewClickListener(bindingRef.get().rcvReward, new RecycleViewClickListener.OnItemClickListener() {
                // With headerCount at 0, month rows sit at positions 0 to getDataCount() - 1, so
                // the position indexes profits directly. The footer position fails the test; for
                // example, with 3 rows plus a footer, a tap on position 3 is ignored.
                @Override
                public void onItemClick(View view, int position) {
                    // pos需要剔除 header 和 footer
                    if (position < adapter.headerCount + adapter.getDataCount()) {
                        navigation(build("/invitation/RewardsDetailListVC")
                                .withString("startDate", profits.get(position).getStartDate())
                                .withString("endDate", profits.get(position).getEndDate()));
                    }
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            }));
        }

    }

    public interface RewardLoadMoreListener {
        void onLoadMore();
    }

    /**
     * View type 0 is the header, 1 a month row and 2 the footer. headerCount stays 0 here;
     * footerCount becomes 1 on the first load-more and is not set back.
     */
    class RewardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private int headerCount = 0;
        private int footerCount = 0;
        private List<ProfitByMonthBean> items;

        private Context context;

        public RewardAdapter(Context context, RecyclerView rcv, List<ProfitByMonthBean> items) {
            this.context = context;
            this.items = items;

            rcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // Remembers the direction of the last non-zero scroll; a dy of 0 keeps the
                // previous value.
                private boolean scrolledDown = false;

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (dy > 0) {
                        scrolledDown = true;
                    } else if (dy < 0) {
                        scrolledDown = false;
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Load-more fires only when scrolling has stopped, no load is running, the
                    // last motion was downward and canScrollVertically(1) reports the list cannot
                    // move further down.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && scrolledDown) {
                        // 向下滚动用于检测是否拉到了底部
                        if (!recyclerView.canScrollVertically(1)) {
                            if (loadMoreListener != null) {
                                loading = true;
                                // The footer is added once, on demand. After footerCount is
                                // raised, getItemCount() - 1 is the new last position. Payload 0
                                // then switches the footer to its loading look before the listener
                                // runs.
                                if (footerCount == 0) {
                                    footerCount = 1;
                                    notifyItemInserted(getItemCount() - 1);
                                }
                                notifyItemChanged(getItemCount() - 1, 0);

                                loadMoreListener.onLoadMore();
                            }
                        }
                    }
                }
            });

        }

        public int getDataCount() {
            return items.size();
        }

        private boolean loading = false;

        private RewardLoadMoreListener loadMoreListener = null;

        public void setLoadMoreListener(RewardLoadMoreListener l) {
            loadMoreListener = l;
        }

        /**
         * Payload 1 puts the footer into its pull-up look. Without a footer the last position is a
         * month row, which is simply bound again.
         */
        public void setLoading(boolean loading) {
            this.loading = loading;
            notifyItemChanged(getItemCount() - 1, 1);
        }

        @Override
        public int getItemCount() {
            return headerCount + getDataCount() + footerCount;
        }

        @Override
        public int getItemViewType(int position) {
            // Example: headerCount 0, 4 rows and footerCount 1 give 5 items; positions 0 to 3
            // return 1 and position 4 returns 2.
            if (headerCount != 0 && position < headerCount) {
                return 0;
            }
            if (footerCount != 0 && position >= (headerCount + getDataCount())) {
                return 2;
            }
            return 1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
            // Only month rows are bound here; the footer's text is set through the payload
            // overload.
            int adapterPos = pos - headerCount;
            ViewDataBinding b = ((BindingViewHolder) holder).getBinding();
            if (b instanceof ItemTotalRewardedBinding) {
                ItemTotalRewardedBinding ib = (ItemTotalRewardedBinding) b;
                ProfitByMonthBean item = items.get(adapterPos);
                ib.tvDate.setText(item.getShowMonth());

                ib.tvTotalAmount.setText("合计 ");
                ib.tvTotalAmount.append(item.getTotalAmount());
                ib.tvTotalAmount.append("元");
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            // The base method forwards to the two-argument onBindViewHolder, so month rows are
            // fully bound. The footer reads only the first payload: 0 shows the spinner with the
            // loading text, 1 hides it with the pull-up text. A bind with no payloads leaves the
            // footer as it was.
            super.onBindViewHolder(holder, position, payloads);

            ViewDataBinding b = ((BindingViewHolder) holder).getBinding();
            if (b instanceof ItemInviteBottomBinding) {
                if (payloads != null && payloads.size() > 0) {
                    int flag = (Integer) payloads.get(0);
                    ItemInviteBottomBinding ib = (ItemInviteBottomBinding) b;
                    if (flag == 0)// 正在加载更多
                    {
                        if (ib.pbLoading.getVisibility() != View.VISIBLE) {
                            ib.pbLoading.setVisibility(View.VISIBLE);
                        }

                        ib.tvLoadWarning.setText(context.getResources().getString(AppResources.StringRes2.trade_loading_more));
                    } else if (flag == 1)// 上拉加载更多
                    {
                        ib.pbLoading.setVisibility(View.GONE);
                        ib.tvLoadWarning.setText(context.getResources().getString(AppResources.StringRes2.trade_pullup_loadmore));
                    }
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BindingViewHolder vh = null;

            ViewDataBinding b = null;
            // Type 0 inflates no layout and returns null; getItemViewType does not produce it
            // while headerCount is 0.
            if (viewType == 0) {

            } else if (viewType == 1) {
                b = DataBindingUtil.inflate(LayoutInflater.from(context), AppResources.LayoutRes.item_total_rewarded,
                        parent, false);
            } else if (viewType == 2) {
                b = DataBindingUtil.inflate(LayoutInflater.from(context), AppResources.LayoutRes.item_invite_bottom,
                        parent, false);
            }

            if (b != null) {
                vh = new BindingViewHolder(b);
            }

            return vh;
        }

        /**
         * Keeps the generated binding so the bind methods can tell a month row from the footer
         * with instanceof.
         */
        final class BindingViewHolder extends RecyclerView.ViewHolder {
            public ViewDataBinding getBinding() {
                return binding;
            }

            private ViewDataBinding binding;

            public BindingViewHolder(@NonNull ViewDataBinding b) {
                super(b.getRoot());
                binding = b;
            }
        }
    }

    /**
     * Clears both flags so the reply takes the first-page branch, then shows the full-screen
     * spinner and requests all months.
     */
    private void loadFirstPage() {
        noMoreData = false;
        loadingMore = false;
        // 全屏刷新
        bindingRef.get().srlReward.setRefreshing(true);
        send(ApiUtil.totalProfit());
    }


    private boolean loadingMore = false;// 是否正在加载更多
    private boolean noMoreData = false;

    @Override
    protected void onPreExectue(String uri, boolean gesture) {

    }

    @Override
    protected void onFail(String uri, Pair<String, String> error) {
        // This error code shows the no-data warning in place of the base failure handling; every
        // other code goes to BasePresenter.onFail.
        if ("L20047".equals(error.first)) {// 无数据
            bindingRef.get().tvNodataWarning.setVisibility(View.VISIBLE);
        } else {
            super.onFail(uri, error);
        }

        // Both loaders are stopped for any failure, whether the request came from refresh or from
        // load-more.
        bindingRef.get().srlReward.setRefreshing(false);
        adapter.setLoading(false);
    }

    @Override
    protected void onSuccess(String uri, String result) {
        // The base handler runs first. Both loaders are then stopped whatever the reply holds.
        super.onSuccess(uri, result);

        bindingRef.get().srlReward.setRefreshing(false);
        adapter.setLoading(false);

        final SettledTotalListBean settledTotalListBean =
                JsonConverter.fromJson(result, SettledTotalListBean.class);

        // Once set, loadingMore stays true until the next first-page load, so later responses keep
        // taking this branch.
        if (loadingMore) {
            bindingRef.get().tvNodataWarning.setVisibility(View.GONE);

            // On the load-more path, a missing list keeps the rows already shown and only reports
            // no data, while the first-page path clears them.
            if (settledTotalListBean == null || settledTotalListBean.getProfitByMonth() == null) {
                noMoreData = true;
                showToast(activityWeakReference.get().getResources().getString(AppResources.StringRes2.invite_reward_nodata));
            } else {
                int cnt = settledTotalListBean.getProfitByMonth().size();

                if (cnt > 0) {
                    LogUtil.i("bLoadMore getProfitInfos " + cnt);

                    // totalProfit is not paged: the reply holds every month, so it replaces the rows.
                    noMoreData = true;
                    // 数据加到内存中
                    profits.clear();
                    profits.addAll(settledTotalListBean.getProfitByMonth());
                    adapter.notifyDataSetChanged();//数据有新增.之后,更新布局
                } else {
                    noMoreData = true;
                    showToast(activityWeakReference.get().getResources().getString(AppResources.StringRes2.invite_reward_nodata));
                }
            }
        } else {
            // totalProfit is not paged: the first reply holds every month, so load-more has
            // nothing to fetch after it.
            noMoreData = true;
            // On a first page, a missing or empty list clears the previous rows and shows the
            // warning.
            if (settledTotalListBean == null || settledTotalListBean.getProfitByMonth() == null) {
                profits.clear();
                adapter.notifyDataSetChanged();
                bindingRef.get().tvNodataWarning.setVisibility(View.VISIBLE);
            } else {
                // Example: a reply with 3 months replaces whatever was shown with those 3 rows and
                // hides the warning; a reply with 0 months clears the list and shows the warning.
                int cnt = settledTotalListBean.getProfitByMonth().size();
                if (cnt > 0) {
                    LogUtil.i("getProfitInfos " + cnt);

                    // 数据加到内存中
                    profits.clear();
                    profits.addAll(settledTotalListBean.getProfitByMonth());
                    adapter.notifyDataSetChanged();//数据有新增.之后,更新布局

                    bindingRef.get().tvNodataWarning.setVisibility(View.GONE);
                } else {
                    profits.clear();
                    adapter.notifyDataSetChanged();
                    bindingRef.get().tvNodataWarning.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
