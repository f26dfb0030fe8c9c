/*
 * Shows the user's coupon-gift records as a paged list with pull-to-refresh and
 * load-on-scroll-to-bottom. The constructor wires the views and then requests the first page.
 * loadData sends a query with an empty cursor. onSuccess either replaces couponList or appends to
 * it, depending on loadingMore, and keeps the id of the last record as the cursor for the next
 * request. The inner adapter notices when an idle list has been dragged down to its end, shows a
 * footer row and calls the load-more listener, which sends the next-page query. onSuccess and
 * onFail both stop the spinner and reset the footer through setFooterLoading(false).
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
import com.peltero.cp.databinding.ActivityPresentCouponListBinding;
import com.peltero.cp.databinding.ItemInviteBottomBinding;
import com.peltero.cp.databinding.ItemPresentCouponListBinding;
import com.peltero.cp.invite.model.CouponPresentRecordListBean;
import com.peltero.cp.invite.ui.PresentCouponListActivity;
import com.peltero.cp.utils.DateUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.NetUtil;
import com.peltero.cp.utils.StringUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券转赠页面
 */
public class CouponPresentListPresenter extends BasePresenter{
    /**
     * Held weakly. It supplies resources and the layout manager context, while the null guards
     * check activityWeakReference instead.
     */
    private WeakReference<PresentCouponListActivity> activityRef;
    private CouponPresentAdapter adapter;
    private WeakReference<ActivityPresentCouponListBinding> binding;

    /**
     * The same list instance is handed to the adapter, so it has to be changed in place with clear
     * and addAll; assigning a new list here would leave the adapter rendering the old one.
     */
    private List<CouponPresentRecordListBean.CouponPresentRecordInfo> couponList = new ArrayList<>();
    /**
     * Paging cursor: the id of the last record in the most recent non-empty page, sent with each
     * next-page query. It is null until the first page arrives.
     */
    private String lastCouponPresentId;

    /**
     * Decides in onSuccess whether a response is appended or replaces the list. The load-more
     * listener sets it to true, and only loadData sets it back to false.
     */
    private boolean loadingMore = false;
    /**
     * Set when a next page comes back empty or missing. While it is set, scrolling to the end
     * shows a toast instead of sending a request. Each refresh clears it.
     */
    private boolean noMoreData = false;

    /**
     * initViews must run before loadData, because loadData and the response callbacks use the
     * binding views and the adapter that initViews creates.
     */
    public CouponPresentListPresenter(PresentCouponListActivity activity,
                                      ActivityPresentCouponListBinding binding) {
        super(activity);
        this.binding = new WeakReference<>(binding);
        this.activityRef = new WeakReference<PresentCouponListActivity>(activity);
        initViews();
        loadData();
    }


    private void initViews() {
        if (activityWeakReference.get() != null) {
            // This first color scheme is replaced by the colorAccent call further down, since
            // setColorSchemeColors overwrites the previous colors.
            binding.get().srlPresentCouponList.setColorSchemeColors(activityRef.get().getResources().getColor(
                    AppResources.ColorRes.colorPrimary));
            binding.get().srlPresentCouponList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadData();
                }
            });
            binding.get().rcvPresentCouponList.setLayoutManager(new LinearLayoutManager(activityRef.get(),
                    LinearLayoutManager.VERTICAL, false));
            binding.get().srlPresentCouponList.setColorSchemeColors(activityRef.get().getResources().getColor(
                    AppResources.ColorRes.colorAccent));

            adapter = new CouponPresentAdapter(activityRef.get(), binding.get().rcvPresentCouponList, couponList);

            binding.get().rcvPresentCouponList.setAdapter(adapter);
            // Called by the adapter once the footer has been switched to its loading state. From
            // here the flow either stops with the footer reset or sends the next-page query.
            adapter.setLoadMoreListener(new LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if (noMoreData) {
                        //已经没有更多数据了
                        showToast("没有更多了");
                        // Posting runs the reset after the current scroll callback returns. The
                        // payload-1 change then follows the payload-0 change that the adapter
                        // queued just before calling onLoadMore.
                        binding.get().rcvPresentCouponList.post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.setFooterLoading(false);
                            }
                        });
                    } else {
                        //还有更多数据，加载下一页
                        loadingMore = true;
                        // With zero or one record nothing is sent, so the adapter's isLoadingMore
                        // stays true and the scroll trigger stays blocked until some later
                        // response calls setFooterLoading(false).
                        if (couponList.size() > 1) {
                            send(ApiUtil.queryCouponPresentRecord(lastCouponPresentId));
                        }
                    }

                }
            });

        }
    }

    /**
     * The positive button closes the activity. The negative button does nothing, so the user stays
     * on an empty page.
     */
    private void showErrorDialog(String errorMsg) {
        dialogAlertCallback(errorMsg, false, new OnDialogClickListener() {
            @Override
            public void onPositiveClick() {
                finish();
            }

            @Override
            public void onNegativeClick() {

            }
        });
    }

    /**
     * Callback the adapter fires when the list has been scrolled to the bottom.
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }


    /**
     * Rows are the coupon records at positions 0 to n-1, plus a footer at position n once
     * footerState becomes 1. View type 1 is a record and view type 2 is the footer. No header row
     * is counted here.
     */
    class CouponPresentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * 0 until the first load-more trigger, then 1 for the rest of the adapter's life. It is
         * added directly into getItemCount. For example, 10 records give 10 rows before the
         * trigger and 11 after, with the footer at position 10.
         */
        private int footerState = 0;
        private Context context;
        private List<CouponPresentRecordListBean.CouponPresentRecordInfo> items;
        /**
         * Stops the scroll listener from triggering again while a page is pending. The trigger
         * sets it to true and setFooterLoading clears it.
         */
        private boolean isLoadingMore = false;
        private LoadMoreListener loadMoreListener = null;

        public CouponPresentAdapter(Context context, RecyclerView recyclerView,
                                    List<CouponPresentRecordListBean.CouponPresentRecordInfo> items) {
            this.context = context;
            this.items = items;
            //RecyclerView滚动监听
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // Remembers the direction of the last non-zero scroll, so only a downward drag to
                // the end triggers loading and an upward movement at the bottom does not.
                private boolean isScrollingDown = false;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // canScrollVertically(1) is false when the list cannot move further down,
                    // which means the last row is fully reached.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && !isLoadingMore
                            && isScrollingDown
                            && !recyclerView.canScrollVertically(1)
                            && loadMoreListener != null) {
                        isLoadingMore = true;
                        //footer底部加载
                        if (footerState == 0) {
                            footerState = 1;
                            // footerState was just set, so getItemCount()-1 is the new footer
                            // position. With 10 records the count becomes 11 and the footer is
                            // inserted at 10.
                            notifyItemInserted(getItemCount() - 1);
                        }
                        // Payload 0 goes to the three-argument onBindViewHolder, which switches
                        // the footer to the loading text and spinner without rebinding the whole
                        // row.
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
            // Payload 1 puts the footer back to the pull-up prompt. When no footer exists yet, the
            // notification lands on the last record, and that record is simply rebound through
            // super.
            notifyItemChanged(getItemCount() - 1, 1);
        }

        @Override
        public int getItemCount() {
            return footerState + getDataCount();
        }

        @Override
        public int getItemViewType(int position) {
            int viewType;
            // Any position at or beyond the record count is the footer, so position n maps to type
            // 2 only after footerState turns 1.
            if (footerState != 0 && position >= getDataCount()) {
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
                // No header is counted, so the adapter position is used directly as the index into
                // items.
                bindContent(binding, position);
            }
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, List<Object> payloads) {
            // The default super implementation calls the two-argument overload, so a record row is
            // fully rebound every time. Only the footer then gets the payload handling below.
            super.onBindViewHolder(holder, position, payloads);
            int viewType = getItemViewType(position);
            ViewDataBinding binding = ((BindingViewHolder) holder).getBinding();
            if (viewType == 2 && binding instanceof ItemInviteBottomBinding && payloads != null && payloads.size() > 0) {
                ItemInviteBottomBinding binding1 = (ItemInviteBottomBinding) binding;
                // Only the first queued payload is read. It is boxed as Integer by the notify
                // calls and unboxed here.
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
                        AppResources.Layout.item_present_coupon_list,
                        parent, false);
            } else if (viewType == 2) {
                //为RecyclerView绑底部布局（加载更多）
                binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                        AppResources.Layout.item_invite_bottom,
                        parent, false);
            }
            // Only types 1 and 2 inflate a layout. Other types produce no holder.
            return binding !=null ? new BindingViewHolder(binding) : null;
        }

        /**
         * 绑定数据项
         *
         * @param binding  Binding对象
         * @param position 当前位置
         */
        private void bindContent(ViewDataBinding binding, int position) {
            // Guards the cast, so only the coupon item layout is filled.
            if (!(binding instanceof ItemPresentCouponListBinding)) {
                return;
            }
            ItemPresentCouponListBinding binding1 = (ItemPresentCouponListBinding) binding;
            final CouponPresentRecordListBean.CouponPresentRecordInfo info = items.get(position);

            try {
                // The amount goes through dealMoney and spanText, with "元" appended before
                // spanning.
                binding1.itemPresentCouponAllMoney.setText(StringUtil.spanText(StringUtil.dealMoney(info.getCouponAmount()) + "元"));

                // Shows the merchant name when one is present. Otherwise it shows the last four
                // digits of the phone number, so a number ending in 5678 shows "赠：尾号5678". A
                // number shorter than four characters throws and is caught below.
                if (info.getMerchantName() != null) {
                    binding1.itemPresentCouponUserName.setText("赠：" + info.getMerchantName());
                } else {
                    binding1.itemPresentCouponUserName.setText("赠：尾号" + info.getPhoneNumber().substring(info.getPhoneNumber().length() - 4, info.getPhoneNumber().length()));

                }
                binding1.itemPresentCouponProductName.setText(AppResources.StringRes2.invite_present_coupon_product_name);

                // The status string picks the icon, the background and the date range. UNRECEIVE
                // shows only the gift date, RECEIVED shows gift date to receive date, and any
                // other value, null included, is shown as expired with gift date to expire date.
                if ("UNRECEIVE".equals(info.getReceiveCouponStatus())) {
                    //未领取
                    binding1.itemPresentCouponStatusIv.setBackgroundResource(AppResources.Drawable2.invite_unclaimed);
                    binding1.itemPresentCouponStatusBac.setBackgroundResource(AppResources.Drawable2.my_coupon_bac);
                    String presentDate = DateUtil.parse2(info.getPresentDate());
                    // Every '-' in the parsed date becomes '.' for display, and the same
                    // conversion is repeated for each date below.
                    String presentDate1 = presentDate.replace("-", ".");
                    binding1.itemPresentCouponProductTime.setText(presentDate1);
                } else if ("RECEIVED".equals(info.getReceiveCouponStatus())) {
                    //已领取
                    binding1.itemPresentCouponStatusIv.setBackgroundResource(AppResources.Drawable2.invite_received);
                    binding1.itemPresentCouponStatusBac.setBackgroundResource(AppResources.Drawable2.my_coupon_bac_gray);
                    String presentDate = DateUtil.parse2(info.getPresentDate());
                    String presentDate1 = presentDate.replace("-", ".");
                    String receiverDate = DateUtil.parse2(info.getReceiverDate());
                    String receiverDate1 = receiverDate.replace("-", ".");
                    binding1.itemPresentCouponProductTime.setText(presentDate1 + " - " + receiverDate1);
                } else {
                    //已过期
                    binding1.itemPresentCouponStatusIv.setBackgroundResource(AppResources.Drawable2.invite_expired);
                    binding1.itemPresentCouponStatusBac.setBackgroundResource(AppResources.Drawable2.my_coupon_bac_gray);
                    String presentDate = DateUtil.parse2(info.getPresentDate());
                    String presentDate1 = presentDate.replace("-", ".");
                    String expireDate1 = null;

                        String expireDate = DateUtil.parse2(info.getExpireDate());
                    expireDate1 = expireDate.replace("-", ".");
                    binding1.itemPresentCouponProductTime.setText(presentDate1 + " - " + expireDate1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Keeps the generic binding so onBindViewHolder can check its concrete type and cast it.
         */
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

    /**
     * Without a network, shows the error dialog and sends nothing. Otherwise it resets both paging
     * flags, shows the spinner and asks for the first page with an empty cursor. couponList is
     * only replaced once the response arrives.
     */
    private void loadData() {
        if(!NetUtil.isNetworkAvailable(activityWeakReference.get())){
            showErrorDialog(activityWeakReference.get().getResources().getString(AppResources.StringRes2.net_unavailable));
            return;
        }
        noMoreData = false;
        loadingMore = false;

        binding.get().srlPresentCouponList.setRefreshing(true);
        send(ApiUtil.queryCouponPresentRecord(""));
    }

    @Override
    protected void onFail(String tag, Pair<String, String> result) {
        super.onFail(tag, result);
        binding.get().srlPresentCouponList.setRefreshing(false);
        adapter.setFooterLoading(false);
    }

    @Override
    protected void onPreExectue(String tag, boolean typeCode) {

    }

    @Override
    protected void onSuccess(String tag, String json) {
        super.onSuccess(tag, json);
        // These resets run before parsing, so even an unparseable response stops the spinner and
        // frees the scroll trigger.
        binding.get().srlPresentCouponList.setRefreshing(false);
        adapter.setFooterLoading(false);

        CouponPresentRecordListBean couponPresentRecordList = JsonConverter.fromJson(json, CouponPresentRecordListBean.class);

        // loadingMore is still true from the last load-more request, so this branch appends.
        // loadData is what turns it back to false.
        if (loadingMore) {     //加载更多
            binding.get().presentCouponListNoData.setVisibility(View.GONE);
            if (couponPresentRecordList != null && couponPresentRecordList.getCouponPresentRecord() != null) {
                int size = couponPresentRecordList.getCouponPresentRecord().size();

                if (size > 0) {
                List<CouponPresentRecordListBean.CouponPresentRecordInfo> couponPresentRecord = couponPresentRecordList.getCouponPresentRecord();
                // The cursor is taken from the page's last record before appending. The next query
                // then continues after this page.
                lastCouponPresentId = couponPresentRecord.get(couponPresentRecord.size() - 1).getCouponPresentId();
                    couponList.addAll(couponPresentRecordList.getCouponPresentRecord());

                    adapter.notifyDataSetChanged();
                } else {
                    // An empty page ends paging until the next refresh clears noMoreData.
                    noMoreData = true;
                    showToast("暂无更多数据");
                }
            } else {
                noMoreData = true;
                showToast("暂无更多数据");
            }
        } else {
            // A non-empty page replaces the list. An empty or missing page shows the no-data view
            // and a toast but leaves couponList as it was.
            if (couponPresentRecordList != null && couponPresentRecordList.getCouponPresentRecord() != null) {
                int size = couponPresentRecordList.getCouponPresentRecord().size();
                if (size > 0) {
                List<CouponPresentRecordListBean.CouponPresentRecordInfo> couponPresentRecord = couponPresentRecordList.getCouponPresentRecord();
                lastCouponPresentId = couponPresentRecord.get(couponPresentRecord.size() - 1).getCouponPresentId();
                couponList.clear();
                couponList.addAll(couponPresentRecordList.getCouponPresentRecord());
                if (couponList.isEmpty()) {
                    binding.get().presentCouponListNoData.setVisibility(View.VISIBLE);
                    showToast(activityWeakReference.get().getResources().getString(AppResources.StringRes2.user_present_coupon_use));
                } else {
                    adapter.notifyDataSetChanged();
                    binding.get().presentCouponListNoData.setVisibility(View.GONE);
                }
                }else {
                    binding.get().presentCouponListNoData.setVisibility(View.VISIBLE);
                    showToast(activityWeakReference.get().getResources().getString(AppResources.StringRes2.user_present_coupon_use));
                }
            } else {
                binding.get().presentCouponListNoData.setVisibility(View.VISIBLE);
                showToast(activityWeakReference.get().getResources().getString(AppResources.StringRes2.user_present_coupon_use));
            }
        }
    }
}
