/*
 * Drives the coupon list screen: it requests pages of the user's coupons, shows the amount of
 * unclaimed coupons in a header, and feeds a RecyclerView whose adapter can add a footer row for
 * paging. Construction and pull-to-refresh call initData, which resets the paging flags and asks
 * for the first page. Scrolling to the bottom calls onLoadMore, which sends the last loaded record
 * id as a cursor. onSuccess then replaces or appends to mDatas, the list the adapter shares by
 * reference, and clears the refresh and footer spinners; onFail clears them too.
 */
package com.peltero.cp.me.presenter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.databinding.ActivityMyCouponBinding;
import com.peltero.cp.databinding.ItemBottomBinding;
import com.peltero.cp.databinding.ItemMyCouponListBinding;
import com.peltero.cp.me.model.Coupon;
import com.peltero.cp.me.ui.MyCouponActivity;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.DateUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.StringUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MyCouponPresenter extends BasePresenter {

    /**
     * Held weakly so the presenter alone does not keep the screen's views reachable once the
     * activity is gone.
     */
    private WeakReference<ActivityMyCouponBinding> mBinding;
    private WeakReference<MyCouponActivity> mActivity;

    private MyAdapter myAdapter;
    /**
     * Handed to MyAdapter by reference, so clear and addAll here change what the adapter shows as
     * soon as it is notified.
     */
    private List<Coupon.CouponInfoListBean> mDatas = new ArrayList<>();
    /**
     * True while the latest request asks for a next page; onSuccess reads it to choose between
     * appending and replacing.
     */
    private boolean bLoadMore = false;
    /**
     * Set once a next-page response brings no items; after that a bottom scroll only shows a toast
     * and sends nothing.
     */
    private boolean noMore = false;
    /**
     * Paging cursor: the couponRecordId of the last loaded coupon, as a string; an empty string
     * asks for the first page.
     */
    private String lastId = "";

    public MyCouponPresenter(MyCouponActivity activity, ActivityMyCouponBinding binding) {
        super(activity);
        this.mBinding = new WeakReference<>(binding);
        this.mActivity = new WeakReference<>(activity);
        // The views are wired before initData runs, because initData turns on the refresh spinner
        // through the binding.
        initView();
        initData();
    }

    private void initView() {
        // Wiring is skipped if the activity has already been released.
        if (activityWeakReference.get() != null) {
            mBinding.get().srlMyCoupon.setColorSchemeColors(activityWeakReference.get().getResources().getColor(AppResources.ColorRes.colorPrimary));
            mBinding.get().srlMyCoupon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    initData();
                }
            });
            mBinding.get().rcvMyCoupon.setLayoutManager(new LinearLayoutManager(activityWeakReference.get(), LinearLayoutManager.VERTICAL, false));
            // Replaces the colour set above, so the refresh spinner ends up in the accent colour.
            mBinding.get().srlMyCoupon.setColorSchemeColors(activityWeakReference.get().getResources().getColor(AppResources.ColorRes.colorAccent));
            // The adapter also attaches its own scroll listener to rcvMyCoupon, which is what
            // calls onLoadMore.
            myAdapter = new MyAdapter(activityWeakReference.get(), mBinding.get().rcvMyCoupon, mDatas);
            mBinding.get().rcvMyCoupon.setAdapter(myAdapter);
            mBinding.get().myCouponTop.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    navigation("/me/CouponUnClaimedVC");
                }
            });
            myAdapter.setLoadMoreListener(new LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // The footer reset is posted to a later turn of the message loop instead of
                    // running inside the adapter's scroll-state callback that called this.
                    if (noMore) {
                        showToast("暂无更多数据");
                        mBinding.get().rcvMyCoupon.post(new Runnable() {
                            @Override
                            public void run() {
                                myAdapter.setLoading(false);
                            }
                        });
                    } else {
                        bLoadMore = true;
                        int size = mDatas.size();
                        // The cursor comes from the list itself, so a next-page request is sent
                        // only when at least one coupon is loaded.
                        if (size > 0) {
                            lastId = mDatas.get(size - 1).getCouponRecordId() + "";
                            send(ApiUtil.getMyCouponList(lastId));
                        }
                    }
                }
            });
        }
    }


    /**
     * Clears both paging flags so the response takes onSuccess's replace branch, sends an empty
     * cursor for the first page, and shows the refresh spinner.
     */
    public void initData() {
        noMore = false;
        bLoadMore = false;
        send(ApiUtil.getMyCouponList(""));
        mBinding.get().srlMyCoupon.setRefreshing(true);
    }

    @Override
    protected void onFail(String url, Pair<String, String> result) {
        super.onFail(url, result);
        mBinding.get().srlMyCoupon.setRefreshing(false);
        // Clearing isLoading lets the scroll listener start another load, and payload 1 puts the
        // footer back to its idle text.
        myAdapter.setLoading(false);
    }

    /**
     * Overridden with an empty body, so the base class's version does not run for these requests.
     */
    @Override
    protected void onPreExectue(String url, boolean showLoading) {

    }

    @Override
    protected void onSuccess(String url, String result) {
        super.onSuccess(url, result);
        mBinding.get().srlMyCoupon.setRefreshing(false);
        myAdapter.setLoading(false);
        // A null result from the converter falls through to the "no more" or "no data" handling
        // below.
        Coupon coupon = JsonConverter.fromJson(result, Coupon.class);
        if (coupon != null) {
            // The header is refreshed from presentAmount on every successful response, first page
            // or next page.
            mBinding.get().myCouponTopPrice.setText(Html.fromHtml("<font color='#DE000000'>您有 </font><font color='#F4373E'>" + BizUtil.disposeAmount(coupon.getPresentAmount()) + "</font><font color='#DE000000'> 元待领取的优惠券</font>"));
        }
        if (bLoadMore) {
            mBinding.get().tvNodataWarning.setVisibility(View.GONE);
            if (coupon != null && coupon.getCouponInfoList() != null) {
                int size = coupon.getCouponInfoList().size();
                if (size > 0) {
                    // For example, a page whose last coupon has record id 57 sets lastId to "57",
                    // which becomes the cursor for the next request.
                    lastId = coupon.getCouponInfoList().get(size - 1).getCouponRecordId() + "";
                    mDatas.addAll(coupon.getCouponInfoList());
                    myAdapter.notifyDataSetChanged();
                } else {
                    // An empty page ends paging; from now on onLoadMore only shows a toast until
                    // initData resets noMore.
                    noMore = true;
                    showToast("暂无更多数据");
                }
            } else {
                noMore = true;
                showToast("暂无更多数据");
            }
        } else {
            // First page or refresh: the new items replace everything previously loaded.
            if (coupon != null && coupon.getCouponInfoList() != null) {
                int size = coupon.getCouponInfoList().size();
                if (size > 0) {
                    lastId = coupon.getCouponInfoList().get(size - 1).getCouponRecordId() + "";
                    mDatas.clear();
                    mDatas.addAll(coupon.getCouponInfoList());
                    if (mDatas.isEmpty()) {
                        mBinding.get().tvNodataWarning.setVisibility(View.VISIBLE);
                    } else {
                        myAdapter.notifyDataSetChanged();
                        mBinding.get().tvNodataWarning.setVisibility(View.GONE);
                    }
                } else {
                    // An empty first page clears any old rows and shows the no-data warning
                    // instead.
                    mDatas.clear();
                    myAdapter.notifyDataSetChanged();
                    mBinding.get().tvNodataWarning.setVisibility(View.VISIBLE);
                }
            } else {
                mDatas.clear();
                myAdapter.notifyDataSetChanged();
                mBinding.get().tvNodataWarning.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the coupons plus at most one footer row. mBottomCount turns the footer on the first
     * time paging starts, and nothing in this class sets it back to 0. isLoading blocks the scroll
     * trigger until setLoading(false) runs.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        public static final int ITEM_TYPE_CONTENT = 1;
        public static final int ITEM_TYPE_BOTTOM = 2;

        /**
         * Either 0 or 1; added to the list size to give the row count.
         */
        private int mBottomCount = 0;
        private boolean isLoading = false;
        private LoadMoreListener loadMoreListener = null;

        private Context mContext;
        private List<Coupon.CouponInfoListBean> mList;

        public MyAdapter(Context context, RecyclerView recyclerView, List<Coupon.CouponInfoListBean> list) {
            this.mContext = context;
            this.mList = list;
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // Remembers the direction of the last scroll, so reaching the bottom only triggers
                // a load after scrolling toward the end.
                private boolean scrollup = false;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Fires once the scroll settles while nothing is loading, the last scroll
                    // moved toward the end, the list can no longer scroll down, and a listener is
                    // set.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && !isLoading && scrollup
                            && !recyclerView.canScrollVertically(1)
                            && loadMoreListener != null
                    ) {
                        isLoading = true;
                        mBottomCount=1;
                        // Payload 0 asks the footer binding to show the progress bar and the
                        // loading text before the request is sent.
                        notifyItemChanged(getItemCount()-1, 0);
                        loadMoreListener.onLoadMore();
                    }

                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // A positive dy means the content moved toward its end; zero leaves the
                    // previous direction unchanged.
                    if (dy > 0) {
                        scrollup = true;
                    } else if (dy < 0) {
                        scrollup = false;
                    }
                }
            } );
        }

        @Override
        public int getItemCount() {
            // For example, 10 coupons with the footer on give 11 rows, and position 10 is the
            // footer.
            return mList.size() + mBottomCount;
        }

        @Override
        public int getItemViewType(int position) {
            // Position 10 with 10 coupons and the footer on is the footer; with the footer off,
            // every position is a coupon.
            if (mBottomCount != 0 && position >= mList.size()) {
                return ITEM_TYPE_BOTTOM;
            } else {
                return ITEM_TYPE_CONTENT;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Both row types use MyViewHolder, so the kind of row is decided by the class of its
            // binding.
            ViewDataBinding binding = ((MyViewHolder) holder).getmBinding();
            if (binding instanceof ItemMyCouponListBinding) {
                // Any exception while binding one coupon is printed and leaves that row partly
                // filled instead of ending the bind.
                try {
                    final Coupon.CouponInfoListBean couponInfo = mList.get(position);
                    ItemMyCouponListBinding itemMyCouponListBinding = (ItemMyCouponListBinding) binding;
                    // Coupons of type "DISCOUNT" get one label; every other type, including null,
                    // gets the other label.
                    if ("DISCOUNT".equals(couponInfo.getCouponType())) {
                        itemMyCouponListBinding.itemMyCouponType.setText("折扣券");
                    } else {
                        itemMyCouponListBinding.itemMyCouponType.setText("降费券");
                    }
                    itemMyCouponListBinding.itemMyCouponDiscount.setText(StringUtil.spanText(couponInfo.getDiscountQuota()));
                    itemMyCouponListBinding.itemMyCouponName.setText(couponInfo.getProductTypeDesc());
                    itemMyCouponListBinding.itemMyCouponTime.setText(DateUtil.parse2(couponInfo.getExpireDate()) + "过期");
                    itemMyCouponListBinding.itemMyCouponProduct.setText(couponInfo.getDiscountProductDesc());
                    // Only the value 1 shows the imminent-expiry badge; any other value hides it,
                    // which also clears a badge left over from a recycled row.
                    if (couponInfo.getExpirePrompt() == 1) {
                        itemMyCouponListBinding.itemMyCouponImminentExpiry.setVisibility(View.VISIBLE);
                    } else {
                        itemMyCouponListBinding.itemMyCouponImminentExpiry.setVisibility(View.GONE);
                    }
                    itemMyCouponListBinding.itemMyCouponBuy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // Discount coupons open a web page whose address is built from the
                            // coupon's record id and passed as JSON; other coupons go to the
                            // /collect/DealVC route.
                            if ("DISCOUNT".equals(couponInfo.getCouponType())) {
                                navigation(build("/webact/MTWebVerifyVC").withString("H5_ADDRESS", JsonConverter.toJson(WebAddressUtil.getVipBuy(couponInfo.getCouponRecordId()+""))));
                            } else {
                                navigation("/collect/DealVC");
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            // RecyclerView.Adapter's default version of this method calls the two-argument bind,
            // so every row is fully rebound before the footer payload is applied.
            super.onBindViewHolder(holder, position, payloads);
            ViewDataBinding binding = ((MyViewHolder) holder).getmBinding();
            // Only the footer reacts to payloads, and only the first payload is read; it is 0 or
            // 1, as posted by the scroll listener and by setLoading.
            if (binding instanceof ItemBottomBinding && payloads != null && payloads.size() > 0) {
                // payload 0: loading in progress, 1: loading finished
                int p = (int) payloads.get(0);
                ItemBottomBinding bottomBinding = (ItemBottomBinding) binding;
                if (p == 0) {
                    if (bottomBinding.pbLoading.getVisibility() != View.VISIBLE) {
                        bottomBinding.pbLoading.setVisibility(View.VISIBLE);
                    }
                    bottomBinding.tvLoadWarning.setText(mContext.getResources().getString(AppResources.StringRes2.trade_loading_more));
                } else if (p == 1){
                    bottomBinding.pbLoading.setVisibility(View.GONE);
                    bottomBinding.tvLoadWarning.setText(mContext.getResources().getString(AppResources.StringRes2.trade_pullup_loadmore));
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            ViewDataBinding binding = null;
            if (viewType == ITEM_TYPE_CONTENT) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), AppResources.Layout.item_my_coupon_list, parent, false);
            } else if (viewType == ITEM_TYPE_BOTTOM) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), AppResources.Layout.item_bottom, parent, false);
            }
            if (binding != null) {
                return new MyViewHolder(binding);
            } else {
                // Reached only for an unknown view type; getItemViewType returns only the two
                // types handled above.
                return null;
            }
        }

        public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
            this.loadMoreListener = loadMoreListener;
        }

        /**
         * Keeps the data binding next to the holder so the bind methods can check which layout the
         * row has.
         */
        final class MyViewHolder extends RecyclerView.ViewHolder {
            private ViewDataBinding mBinding;

            public MyViewHolder(@NonNull ViewDataBinding itemView) {
                super(itemView.getRoot());
                mBinding = itemView;
            }

            public ViewDataBinding getmBinding() {
                return mBinding;
            }

            public void setmBinding(ViewDataBinding mBinding) {
                this.mBinding = mBinding;
            }
        }
        /**
         * Payload 1 goes to the last position. With the footer on, for example with 10 coupons,
         * that is the footer at position 10, which switches to the pull-up text; with the footer
         * off it is the last coupon, which is simply rebound.
         */
        public void setLoading(boolean isLoading) {
            this.isLoading = isLoading;
            notifyItemChanged(getItemCount() - 1, 1);
        }
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }
}
