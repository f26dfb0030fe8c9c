/*
 * Runs the screen that lists coupons the user has not yet received, backed by one list that this
 * presenter and the RecyclerView adapter share. The constructor wires the list, the divider, the
 * per-row receive action and swipe-to-refresh, then starts the first load. initData sets the
 * refresh flag and sends the list request through the base class's send, whose result comes back
 * in onSuccess or onFail. Tapping receive sends its own request through HttpUtil with a separate
 * listener, so it never reaches onSuccess and never replaces the list.
 */
package com.peltero.cp.me.presenter;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;

import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.R;
import com.peltero.cp.databinding.ActivityCouponUnreceiveBinding;
import com.peltero.cp.me.coupon.CouponReceiveAdapter;
import com.peltero.cp.me.model.CouponUnReceive;
import com.peltero.cp.me.ui.CouponUnReceiveActivity;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.JsonConverter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CouponUnReceivePresenter extends BasePresenter {

    /**
     * Held weakly so the presenter does not keep the activity alive; used only to send the refresh
     * broadcast.
     */
    private final WeakReference<CouponUnReceiveActivity> mActivity;
    private ActivityCouponUnreceiveBinding binding;
    private CouponReceiveAdapter adapter;
    /**
     * Shared by reference with the adapter, so it must be changed in place (clear, addAll, element
     * setters) and never reassigned, or the adapter would keep showing the old list.
     */
    private List<CouponUnReceive.CouponPresentRecordBean> couponPresentRecord;
    /**
     * Set by initData and cleared by the first onSuccess after it, so the list is emptied once per
     * load and any later response for the same load appends.
     */
    boolean  refresh = true;


    public CouponUnReceivePresenter(CouponUnReceiveActivity activity, ActivityCouponUnreceiveBinding binding) {
        super(activity);
        this.binding = binding;

        mActivity = new WeakReference<>(activity);

        couponPresentRecord = new ArrayList<>();
        adapter = new CouponReceiveAdapter(couponPresentRecord, activity);
        binding.rcvCouponUnreceive.setLayoutManager(new LinearLayoutManager(activity));
        binding.rcvCouponUnreceive.setAdapter(adapter);

        DividerItemDecoration decoration = new DividerItemDecoration(activity, LinearLayout.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(activity, AppResources.Drawable2.shape_gray_divier));
        binding.rcvCouponUnreceive.addItemDecoration(decoration);

        adapter.setListener(new CouponReceiveAdapter.ReceiveListener() {
            @Override
            public void onReceive(final int position) {

                // position is the row index passed by the adapter at tap time; it selects the
                // record whose couponPresentId is sent.
                HttpUtil.send(ApiUtil.receiveCoupon(couponPresentRecord.get(position).getCouponPresentId()), new YListener() {
                    @Override
                    public void preExecute(String apiPath) {
                        showLoading(false, apiPath);
                    }

                    @Override
                    public void postExecute(String apiPath, String json) {
                        closeLoading();

                        // Updates the tapped record locally with status 1 instead of reloading the
                        // list, then redraws all rows.
                        couponPresentRecord.get(position).setStatus(1);
                        adapter.notifyDataSetChanged();

                        showToast("领取成功");

                        // Broadcasts this action so any receiver registered for it can refresh its
                        // own coupon data.
                        mActivity.get().sendBroadcast(new Intent("broad_cast_me_coupon_refresh"));

                    }

                    @Override
                    public void postExecuteFail(String apiPath, Pair<String, String> error) {
                        closeLoading();
                        // 无 token，需要重新登录
                        if ("99001023".equals(error.first)) {
                            diaAndForceToLogin(activityWeakReference.get().getResources().getString(R.string.user_token_invalid), false);
                        } else {
                            showToast(error.second);
                        }
                    }
                });
            }
            });


        binding.srlCouponUnreceive.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        // First load; swipe-to-refresh repeats the same call.
        initData();
    }

    private void initData() {
        showFresh(true);
        refresh = true;

        send(ApiUtil.getUnReceiveCouponList());
    }

    /**
     * Posting to the layout's queue applies the spinner change on the UI thread after pending
     * work, including when called from the constructor before layout.
     */
    private void showFresh(final boolean fresh) {
        binding.srlCouponUnreceive.post(new Runnable() {
            @Override
            public void run() {
                binding.srlCouponUnreceive.setRefreshing(fresh);
            }
        });
    }

    /**
     * Empty override, so the base class's pre-request handling is not run for the list request.
     */
    @Override
    protected void onPreExectue(String apiPath, boolean isMainTask) {
    }

    @Override
    protected void onSuccess(String apiPath, String jsonStr) {
        showFresh(false);

        // Example: after a pull to refresh, the first response clears the old rows and sets
        // refresh to false.
        if (refresh) {
            couponPresentRecord.clear();
            refresh = false;
        }

        CouponUnReceive couponUnReceive = JsonConverter.fromJson(jsonStr, CouponUnReceive.class);

        // A null parse, a null list or an empty list all show the no-data warning in place of the
        // list.
        if (couponUnReceive == null || couponUnReceive.getCouponPresentRecord() == null || couponUnReceive.getCouponPresentRecord().size() == 0) {
            binding.rcvCouponUnreceive.setVisibility(View.GONE);
            binding.tvNodataWarning.setVisibility(View.VISIBLE);
            return;
        }

        binding.rcvCouponUnreceive.setVisibility(View.VISIBLE);
        binding.tvNodataWarning.setVisibility(View.GONE);
        couponPresentRecord.addAll(couponUnReceive.getCouponPresentRecord());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onFail(String apiPath, Pair<String, String> error) {
        // Lets the base class handle the failure, then stops the spinner; the list keeps its
        // previous rows.
        super.onFail(apiPath, error);
        showFresh(false);
    }
}
