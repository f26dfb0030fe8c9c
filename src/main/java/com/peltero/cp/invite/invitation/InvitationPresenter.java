/*
 * Drives an invitation list screen: it fetches invited merchants page by page, shows them in a
 * RecyclerView with one sticky total header and a load-more footer, and lets the user send a
 * coupon to one entry. Requests go out through send(), and replies come back in onSuccess or
 * onFail, switched on the request path. The inviteInfo reply replaces the list on refresh or
 * appends to it on load more, chosen by isLoadingMore, and the last item's createTime and
 * inviterId become the cursor for the next page. Sending a coupon is a chain: tapping a row stores
 * clickedPosition and queries coupon classes, whose reply opens CouponSendDialog, whose confirm
 * sends presentCoupon for that same position.
 */
package com.peltero.cp.invite.invitation;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.databinding.ActivityInvitationBinding;
import com.peltero.cp.databinding.ItemInviteBottomBinding;
import com.peltero.cp.databinding.ItemInviteHeaderBinding;
import com.peltero.cp.databinding.ItemInviteListBinding;
import com.peltero.cp.invite.model.CouponClassify;
import com.peltero.cp.invite.model.InviteItemBean;
import com.peltero.cp.invite.model.InviteListBean;
import com.peltero.cp.invite.ui.MyInvitationActivity;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.NoDoubleOnClickListener;
import com.peltero.cp.utils.StringUtil;
import com.peltero.cp.utils.view.stickyheaderview.StickyRecyclerHeadersAdapter;
import com.peltero.cp.utils.view.stickyheaderview.StickyRecyclerHeadersDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class InvitationPresenter extends BasePresenter {

    /**
     * Views and activity are held weakly, so the presenter does not keep the screen alive; each
     * use calls get() again.
     */
    private WeakReference<ActivityInvitationBinding> bindingRef;
    private WeakReference<MyInvitationActivity> activityRef;
    private InviteListAdapter inviteAdapter;
    /**
     * This same list object is handed to the adapter, which stores the reference, so clearing or
     * appending here followed by a notify call is what updates the rows.
     */
    private ArrayList<InviteItemBean> inviteItems = new ArrayList<>();

    // 加载更多时的分页参数
    private String lastInviterId = "";
    /**
     * Paging cursor, paired with lastInviterId; both are taken from the last item of the most
     * recent non-empty page and sent with the next load-more request.
     */
    private String lastCreateTime = "";
    /**
     * Picks the branch in onSuccess: true means append the page, false means replace the list. It
     * is set in onLoadMore and cleared only by refreshData.
     */
    private boolean isLoadingMore = false;
    /**
     * Adapter position of the row whose send button was tapped; the coupon query reply and the
     * presentCoupon reply both read it.
     */
    private int clickedPosition;
    /**
     * Latest coupon dialog; a new one replaces it on each query reply, and onSuccess and onFail
     * reach its submit button through it.
     */
    private CouponSendDialog couponDialog;

    //decide whether refreshing data if there is no more data any longer
    private boolean noMoreData = false;

    /**
     * initViews must run before refreshData, because the first request shows the refresh spinner
     * and its reply uses the adapter created there.
     */
    public InvitationPresenter(MyInvitationActivity act, ActivityInvitationBinding binding) {
        super(act);
        bindingRef = new WeakReference(binding);
        activityRef = new WeakReference(act);
        initViews();
        refreshData();
    }

    private void initViews() {

        // With the activity gone, nothing is set up and inviteAdapter stays null.
        if(activityWeakReference.get() == null){
            return;
        }

        bindingRef.get().srlInvite.setColorSchemeColors(activityWeakReference.get().getResources().getColor(AppResources.ColorRes.colorPrimary));
        bindingRef.get().srlInvite.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        bindingRef.get().rcvInvite.setLayoutManager(new LinearLayoutManager(activityWeakReference.get(),
                LinearLayoutManager.VERTICAL, false));
        bindingRef.get().srlInvite.setColorSchemeColors(activityWeakReference.get().getResources().getColor(AppResources
                .ColorRes.colorAccent));
        inviteAdapter = new InviteListAdapter(activityWeakReference.get(), bindingRef.get().rcvInvite, inviteItems);
        bindingRef.get().rcvInvite.setAdapter(inviteAdapter);

        // Called by the adapter when the user stops scrolling at the bottom.
        inviteAdapter.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Once a page came back empty, no further request is sent; the footer is reset
                // instead. The reset is posted so it runs after the scroll callback that invoked
                // onLoadMore has returned.
                if(noMoreData){
                    showToast(((BaseActivity) activityWeakReference.get()).getResources().getString(AppResources.StringRes2.invite_list_nodata_loadmore));
                    bindingRef.get().rcvInvite.post(new Runnable() {
                        @Override
                        public void run() {
                            inviteAdapter.setLoadingMore(false);
                        }
                    });
                }else {
                    isLoadingMore = true;
                    // With zero or one item loaded, no request is sent.
                    if (inviteItems.size() > 1) {
                        send(ApiUtil.inviteInfo(lastInviterId, lastCreateTime));
                    }
                }
            }
        });

        // The decoration caches sticky headers; the observer clears that cache on onChanged, which
        // notifyDataSetChanged triggers after a page is loaded.
        final StickyRecyclerHeadersDecoration decoration =
                new StickyRecyclerHeadersDecoration(inviteAdapter);
        bindingRef.get().rcvInvite.addItemDecoration(decoration);
        inviteAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                decoration.invalidateHeaders();
            }
        });

        // Banner height is width / 3.75, e.g. a 1080 px wide screen gives a 288 px tall banner.
        int width = activityRef.get().getResources().getDisplayMetrics().widthPixels;
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(width, (int) (width / 3.75f));
        bindingRef.get().inviteBanner.setLayoutParams(params);
    }

    /**
     * Recipient is the merchant name for authorised entries and the phone number otherwise; the
     * dialog itself shortens long values.
     */
    private void showCouponDialog(final int position, final CouponClassify.CouponDiscountsInfoListBean couponInfo) {
        couponDialog = new
                CouponSendDialog(activityRef.get(), new CouponSendDialog.SendConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Submit is disabled after sending so repeated taps send nothing more;
                        // onFail enables it again, and the success path dismisses the dialog.
                        showLoading(false,"");
                        send(ApiUtil.presentCoupon(inviteItems.get(position).getMerchantNo(),couponInfo.getCouponIds()));
                        couponDialog.submitButton.setEnabled(false);
                    }
                }).setProductName("VIP会员优惠券").setRecipientName(inviteItems.get(position).isAuth() ? inviteItems.get(position).getMerchantName() : inviteItems.get(position).getPhoneNo())
                .setAmount(couponInfo.getDiscountsAmount());
        couponDialog.show();
        // Passes the shown dialog to VdsAgent under the first type check that matches; the handled
        // flag stops later checks once one has matched.
        boolean handled = false;
        if (VdsAgent.isRightClass("com/peltero/cp/invite/b/c$c", "show", "()V", "android/app/Dialog")) {
            VdsAgent.showDialog((Dialog) couponDialog);
            handled = true;
        }
        if (!handled && VdsAgent.isRightClass("com/peltero/cp/invite/b/c$c", "show", "()V", "android/app/TimePickerDialog")) {
            VdsAgent.showDialog((TimePickerDialog) (Object) couponDialog);
            handled = true;
        }
        if (!handled && VdsAgent.isRightClass("com/peltero/cp/invite/b/c$c", "show", "()V", "android/widget/PopupMenu")) {
            VdsAgent.showPopupMenu((PopupMenu) (Object) couponDialog);
            handled = true;
        }
        if (!handled && VdsAgent.isRightClass("com/peltero/cp/invite/b/c$c", "show", "()V", "android/widget/Toast")) {
            VdsAgent.showToast((Toast) (Object) couponDialog);
        }
    }

    /**
     * Clears both flags so the reply is treated as a first page and later scrolls may load again;
     * null cursor arguments ask for the list from its start.
     */
    private void refreshData() {
        noMoreData = false;
        isLoadingMore = false;
        bindingRef.get().srlInvite.setRefreshing(true);
        send(ApiUtil.inviteInfo(null, null));
    }

    @Override
    protected void onSuccess(String url, String response) {
        super.onSuccess(url, response);
        switch (url) {
            case "/rest/v1.0/mt-merchant/merchant/inviteInfo":
                // Both the refresh spinner and the footer are reset for every inviteInfo reply,
                // whether it came from a refresh or a load more.
                bindingRef.get().srlInvite.setRefreshing(false);
                inviteAdapter.setLoadingMore(false);
                LogUtil.i("data : " + response);
                InviteListBean bean = JsonConverter.fromJson(response, InviteListBean.class);
                // Header total comes from unAuthNum; a reply that fails to parse leaves the
                // previous total.
                if (bean != null) {
                    inviteAdapter.setTotalText(bean.getUnAuthNum());
                }
                // Load-more branch: appends the page and advances the cursor.
                if (isLoadingMore) {
                    bindingRef.get().tvNodataWarning.setVisibility(View.GONE);
                    if (bean != null && bean.getMerchantInfos() != null) {
                        int n = bean.getMerchantInfos().size();
                        if (n > 0) {
                            LogUtil.i("bLoadMore getMerchantInfos " + n);
                            // For a page of 10 entries the cursor is taken from index 9, the
                            // oldest one returned.
                            lastCreateTime = bean.getMerchantInfos().get(n - 1).getCreateTime();
                            lastInviterId = bean.getMerchantInfos().get(n - 1).getInviterId();
                            inviteItems.addAll(bean.getMerchantInfos());
                            inviteAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page sets noMoreData, so later bottom scrolls only show the
                            // toast until refreshData clears it.
                            noMoreData = true;
                            showToast(activityWeakReference.get().getResources().getString(AppResources.StringRes2.invite_list_nodata_loadmore));
                        }
                    }else{
                        noMoreData = true;
                        showToast(activityWeakReference.get().getResources().getString(AppResources.StringRes2.invite_list_nodata_loadmore));
                    }
                } else {
                    // Refresh branch: a non-empty page replaces the whole list; an empty or
                    // missing one shows the no-data warning and leaves the current items in place.
                    if (bean != null && bean.getMerchantInfos() != null) {
                        int n = bean.getMerchantInfos().size();
                        if (bean.getMerchantInfos().size() > 0) {
                            lastCreateTime = bean.getMerchantInfos().get(n - 1).getCreateTime();
                            lastInviterId = bean.getMerchantInfos().get(n - 1).getInviterId();
                            LogUtil.i("getMerchantInfos " + n);
                            inviteItems.clear();
                            inviteItems.addAll(bean.getMerchantInfos());
                            inviteAdapter.notifyDataSetChanged();
                            bindingRef.get().tvNodataWarning.setVisibility(View.GONE);
                        } else {
                            bindingRef.get().tvNodataWarning.setVisibility(View.VISIBLE);
                        }

                    } else {
                        bindingRef.get().tvNodataWarning.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // Only the first coupon class is offered; with no classes no dialog is shown.
            case "/rest/v1.0/mt-marketing/coupon/queryCouponClassifyList":
                bindingRef.get().srlInvite.setRefreshing(false);
                CouponClassify bean2 = JsonConverter.fromJson(response, CouponClassify.class);
                if (bean2 != null && bean2.getCouponDiscountsInfoList() != null
                        && !bean2.getCouponDiscountsInfoList().isEmpty()) {
                    CouponClassify.CouponDiscountsInfoListBean couponInfo = bean2.getCouponDiscountsInfoList().get(0);
                    showCouponDialog(clickedPosition, couponInfo);
                }
                break;
            // Marks the tapped entry as sent, which makes its row show the sent layout instead of
            // the send button on rebind.
            case "/rest/v1.0/mt-marketing/coupon/presentCoupon":
                inviteItems.get(clickedPosition).setPresentCouponFlag(false);
                inviteAdapter.notifyItemChanged(clickedPosition);
                showToast("已赠送");
                // Dismisses the dialog 500 ms later, and only if it is still showing, so the
                // success toast is visible first.
                activityRef.get().getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (couponDialog != null && couponDialog.isShowing()) {
                            couponDialog.dismiss();
                        }
                    }
                }, 500);
                break;
        }
    }

    /**
     * Empty override: nothing is run before a request starts, and base class behaviour for this
     * hook is replaced.
     */
    @Override
    protected void onPreExectue(String url, boolean bShowLoading) {

    }

    @Override
    protected void onFail(String url, Pair<String, String> resultInfo) {
        // Any failed request stops the spinner and returns the footer to its idle text.
        super.onFail(url, resultInfo);
        bindingRef.get().srlInvite.setRefreshing(false);
        inviteAdapter.setLoadingMore(false);
        switch (url) {
            // A failed coupon send enables submit again so the user can retry from the same
            // dialog.
            case "/rest/v1.0/mt-marketing/coupon/presentCoupon":
                if (couponDialog != null) {
                    couponDialog.submitButton.setEnabled(true);
                }
                break;
        }
    }

    /**
     * Confirmation dialog for sending one coupon; it ignores touches outside it, and its setters
     * return this so they can be chained after construction, once bindViews has found the views.
     */
    static class CouponSendDialog extends Dialog {

        private TextView submitButton;
        private ImageView cancelView;
        private TextView nameView;
        private TextView productNameView;
        private TextView amountView;

        private SendConfirmListener listener;

        private View contentView;
        private Context context;

        public CouponSendDialog(Context context, SendConfirmListener listener) {
            super(context, AppResources.Style.sendCouponDialog);
            this.context = context;
            this.listener = listener;
            setCanceledOnTouchOutside(false);
            contentView = LayoutInflater.from(context).inflate(AppResources.Layout
                    .widget_send_coupon_dialog, null);
            setContentView(contentView);
            bindViews();
        }

        private void bindViews() {
            submitButton = (TextView) contentView.findViewById(AppResources.Id.send_submit);
            // Submit only forwards to the listener; the dialog stays open until the caller
            // dismisses it.
            submitButton.setOnClickListener(new NoDoubleOnClickListener() {
                @Override
                public void noDobleOnClick(View v) {
                    listener.onConfirm();
                }
            });
            cancelView = (ImageView) contentView.findViewById(AppResources.Id.send_cancle);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // Cancel reports the click to VdsAgent, then dismisses without calling the
                    // listener.
                    VdsAgent.onClick(this, v);
                    CouponSendDialog.this.dismiss();
                }
            });
            nameView = (TextView) contentView.findViewById(AppResources.Id.send_name);
            productNameView = (TextView) contentView.findViewById(AppResources.Id
                    .send_product_name);
            amountView = (TextView) contentView.findViewById(AppResources.Id.send_all_money);
        }

        /**
         * An empty product name keeps whatever text the layout already has.
         */
        public CouponSendDialog setProductName(String productName) {
            if (!TextUtils.isEmpty(productName)) {
                productNameView.setText(productName);
            }
            return this;
        }

        /**
         * Values shorter than 6 characters are shown whole; longer ones show 尾号 plus the last four
         * characters, e.g. an 11-digit phone ending 1234 is shown as 尾号1234. The recipient is red
         * between black text.
         */
        public CouponSendDialog setRecipientName(String recipientName) {
            if (recipientName.length() < 6) {
                nameView.setText(Html.fromHtml("<font color='#000000'>送好友 </font><font color='#E40B0B'>" + recipientName + "</font><font color='#000000'> 优惠券</font>"));
            } else {
                nameView.setText(Html.fromHtml("<font color='#000000'>送好友 </font><font color='#E40B0B'>尾号" + recipientName.substring(recipientName.length() - 4, recipientName.length()) + "</font><font color='#000000'> 优惠券</font>"));
            }
            return this;
        }

        /**
         * Appends the 元 unit before styling with StringUtil.spanText; empty amounts leave the
         * layout text.
         */
        public CouponSendDialog setAmount(String amount) {
            if (!TextUtils.isEmpty(amount)) {
                amountView.setText(StringUtil.spanText(amount + "元"));
            }
            return this;
        }

        public interface SendConfirmListener {
            void onConfirm();
        }
    }


    /**
     * Row count is headerCount + data items + footerCount. The header seen on screen is drawn by
     * the sticky decoration through onCreateHeaderViewHolder and onBindHeaderViewHolder, not as a
     * list row.
     */
    class InviteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
            implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>{

        private List<InviteItemBean> items;
        private String totalText;
        /**
         * Never changed from 0, so positions map straight to list indexes and view type 0 is never
         * produced.
         */
        private int headerCount = 0;
        /**
         * Becomes 1 on the first load-more trigger and is never set back, so the footer stays as
         * the last row afterwards.
         */
        private int footerCount = 0;
        /**
         * Blocks a second trigger while a page is pending; setLoadingMore(false) from the
         * presenter clears it.
         */
        private boolean loadingMore = false;

        public int getDataCount() {
            return items.size();
        }

        private LoadMoreListener loadMoreListener = null;
        private Context context;

        public InviteListAdapter(Context context, RecyclerView recyclerView, List<InviteItemBean> items) {
            this.context = context;
            this.items = items;

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                boolean scrolledDown = false;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Triggers only when scrolling has stopped, the last movement was downward,
                    // and canScrollVertically(1) is false, meaning the list cannot move further
                    // down.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && !loadingMore
                            && scrolledDown && !recyclerView
                            .canScrollVertically(1)) {
                        if (loadMoreListener != null) {
                            loadingMore = true;
                            if (footerCount == 0) {
                                // Example: with 10 items, footerCount becomes 1, getItemCount
                                // returns 11, and the insert is reported at position 10.
                                footerCount = 1;  //让footer view显示
                                notifyItemInserted(getItemCount() - 1);
                            }
                            // Payload 0 switches the footer to its loading state before the
                            // listener starts the request.
                            notifyItemChanged(getItemCount() - 1, 0);
                            loadMoreListener.onLoadMore();
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // A zero dy leaves the last direction unchanged.
                    if (dy > 0) {
                        scrolledDown = true;
                    } else if (dy < 0) {
                        scrolledDown = false;
                    }
                }
            });
        }

        public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
            this.loadMoreListener = loadMoreListener;
        }

        public void setTotalText(String totalText) {
            this.totalText = totalText;
        }

        /** 更新加载状态并刷新底部footer **/
        public void setLoadingMore(boolean loadingMore){
            // Payload 1 switches the footer back to its idle pull-up text; the last row is the
            // footer once one has been added.
            this.loadingMore = loadingMore;
            notifyItemChanged(getItemCount() - 1, 1);
        }

        @Override
        public long getHeaderId(int position) {
            // 最后一个Footer
            if(position >= getDataCount()){
                // Data rows all return 0 and share one header group; the footer position returns a
                // different id and so sits outside it.
                return -1;
            }
            return 0;
        }

        @Override
        public int getItemCount() {
            return headerCount + getDataCount() + footerCount;
        }

        @Override
        public int getItemViewType(int position) {
            // View types: 0 header, 1 data row, 2 footer. With 10 items and a footer, positions
            // 0–9 are type 1 and position 10 is type 2.
            if (headerCount != 0 && position < headerCount) {
                return 0;
            } else if (footerCount != 0 &&
                    position >= (headerCount + getDataCount())) {
                return 2;
            } else
                return 1;    //list view
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewDataBinding binding;
            binding = ((ItemViewHolder) holder).getBinding();
            if (binding instanceof ItemInviteHeaderBinding) {
                ItemInviteHeaderBinding headerBinding = (ItemInviteHeaderBinding) binding;
                // Header reads the prefix string, then totalText from the last reply, then 人.
                headerBinding.tvHeaderTotal.setText(((BaseActivity)activityWeakReference.get()).getResources().getString(AppResources.StringRes2.invite_person_prefix));
                headerBinding.tvHeaderTotal.append(totalText);
                headerBinding.tvHeaderTotal.append("人");
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ViewDataBinding binding;
            binding = ((ItemViewHolder) holder).getBinding();

            if (binding instanceof ItemInviteListBinding) {
                final ItemInviteListBinding itemBinding = (ItemInviteListBinding) binding;
                // Subtracts headerCount to turn an adapter position into a list index.
                final InviteItemBean item = items.get(position - headerCount);
                itemBinding.tvDate.setText(item.getCreateTime());
                // Shows the masked phone alone, or the merchant name followed by the masked phone
                // in brackets.
                itemBinding.tvPersonInfo.setText(StringUtil.isEmpty(item.getMerchantName()) ?
                        BizUtil.maskPhone(item.getPhoneNo())
                        : item.getMerchantName() + "(" + BizUtil.maskPhone(item.getPhoneNo()) + ")");

                if(item.isAuth()){
                    itemBinding.tvCerifyStatus.setVisibility(View.VISIBLE);
                }else {
                    itemBinding.tvCerifyStatus.setVisibility(View.GONE);
                }

                // Without openCoupon neither control shows; otherwise presentCouponFlag true
                // offers the send button and false shows the sent layout.
                if (item.isOpenCoupon()) {
                    if (item.isPresentCouponFlag()) {
                        itemBinding.layoutSended.setVisibility(View.GONE);
                        itemBinding.tvSendCoupon.setVisibility(View.VISIBLE);
                    } else {
                        itemBinding.layoutSended.setVisibility(View.VISIBLE);
                        itemBinding.tvSendCoupon.setVisibility(View.GONE);
                    }
                } else {
                    itemBinding.tvSendCoupon.setVisibility(View.GONE);
                    itemBinding.layoutSended.setVisibility(View.GONE);
                }

                if(item.isTrade()){
                    itemBinding.tvWithdrawStatus.setVisibility(View.VISIBLE);
                }else{
                    itemBinding.tvWithdrawStatus.setVisibility(View.GONE);
                }

                // The position captured at bind time is stored for the reply handlers, then coupon
                // classes are queried; onSuccess opens the dialog from that reply.
                itemBinding.tvSendCoupon.setOnClickListener(new NoDoubleOnClickListener() {
                    @Override
                    public void noDobleOnClick(View v) {
                        clickedPosition = position;
                        showLoading(false,"");
                        send(ApiUtil.queryCouponClassifyList());
                    }
                });
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position,
                List<Object> payloads) {
            // The super call runs the full two-argument bind first; the payload then only adjusts
            // the footer's loading views.
            super.onBindViewHolder(holder, position, payloads);
            ViewDataBinding binding;
            binding = ((ItemViewHolder) holder).getBinding();
            if (binding instanceof ItemInviteBottomBinding && payloads != null && payloads
                    .size() > 0) {
                // Only the first payload is read and is expected to be an Integer: 0 means
                // loading, 1 means idle.
                int type = (int) payloads.get(0);
                ItemInviteBottomBinding bottomBinding = (ItemInviteBottomBinding) binding;
                if (type == 0) {
                    if (bottomBinding.pbLoading.getVisibility() != View.VISIBLE) {
                        bottomBinding.pbLoading.setVisibility(View.VISIBLE);
                    }
                    bottomBinding.tvLoadWarning.setText(context.getResources().getString(AppResources.StringRes2.trade_loading_more));
                } else if (type == 1) {
                    bottomBinding.pbLoading.setVisibility(View.GONE);
                    bottomBinding.tvLoadWarning.setText(context.getResources().getString(AppResources.StringRes2.trade_pullup_loadmore));
                }
            }
        }

        @Override
        public android.support.v7.widget.RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup
                parent) {
            // Built for the sticky decoration, which binds it through onBindHeaderViewHolder.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), AppResources
                    .Layout.item_invite_header, parent, false);
            return new ItemViewHolder(binding);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            ViewDataBinding binding = null;
            // Type 0 inflates nothing and the method returns null; getItemViewType does not return
            // 0 while headerCount is 0.
            if (viewType == 0) {
            } else if (viewType == 1) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(context), AppResources
                        .Layout.item_invite_list, parent, false);
            } else if (viewType == 2) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(context), AppResources
                        .Layout.item_invite_bottom, parent, false);
            }
            if(binding != null){
                return new ItemViewHolder(binding);
            }
            return null;
        }

        /**
         * Keeps the generated binding so the bind methods can tell row kinds apart with instanceof
         * on the binding class.
         */
        final class ItemViewHolder extends RecyclerView.ViewHolder {

            private ViewDataBinding binding;

            public ItemViewHolder(@NonNull ViewDataBinding binding) {
                super(binding.getRoot());
                this.binding = binding;

            }

            public ViewDataBinding getBinding() {
                return binding;
            }
        }

    }

    /**
     * Callback from InviteListAdapter when the list has been scrolled to its end while not already
     * loading.
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }
}
