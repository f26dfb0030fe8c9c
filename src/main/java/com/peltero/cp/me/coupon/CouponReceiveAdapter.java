/*
 * Shows coupon bundles in a RecyclerView and lets the user claim the ones not yet received. Each
 * row is bound from the CouponPresentRecordBean at the same position: the amount, the count, the
 * product and expiry texts and the giving merchant's name go into text views, and the status picks
 * one of two looks for the claim button. A tap on the button hands the row position to the
 * registered ReceiveListener, which does the claiming. The adapter itself never changes a coupon's
 * status.
 */
package com.peltero.cp.me.coupon;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.me.model.CouponUnReceive;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.DrawableUtil;
import com.peltero.cp.utils.StringUtil;

import java.util.List;

public class CouponReceiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied, and must be non-null because getItemCount calls size() on it.
     * Changes to it appear only after the owner notifies the adapter.
     */
    List<CouponUnReceive.CouponPresentRecordBean> coupons;
    Context context;
    LayoutInflater inflater;
    /**
     * May stay null, in which case taps are ignored. It is read at tap time, so a listener set
     * after rows are bound still takes effect.
     */
    private ReceiveListener listener;

    public void setListener(ReceiveListener listener) {
        this.listener = listener;
    }

    public CouponReceiveAdapter(List<CouponUnReceive.CouponPresentRecordBean> coupons, Context context) {
        this.coupons = coupons;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so one constant type is returned and onCreateViewHolder
        // ignores viewType.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CouponUnReceive.CouponPresentRecordBean coupon = coupons.get(position);
        // Copied into a final local so the anonymous click listener can use it; it holds the
        // position at bind time.
        final int index = position;
        CouponViewHolder viewHolder = (CouponViewHolder) holder;
        // The double amount becomes text by string concatenation before disposeAmount, e.g. 5.0
        // becomes "5.0", and the 元 suffix is added before spanText.
        viewHolder.amountText.setText(StringUtil.spanText(BizUtil.disposeAmount(coupon.getCouponAmount() + "") + "元"));
        viewHolder.validText.setText("内含 " + coupon.getCouponNum() + " 张折扣券");
        viewHolder.descText.setText(coupon.getProductTypeDesc());
        viewHolder.contentText.setText(coupon.getExpireDateDesc());
        viewHolder.sourceText.setText(coupon.getPromoterMerchantName() + " 送");
        // Both branches set text, color and background, because a recycled holder would otherwise
        // keep the look of the row it showed before. A status above 0 gives the grey received
        // look; 0 and any negative value give the active claim look.
        if (coupon.getStatus() > 0) {
            viewHolder.receiveText.setText("已领取");
            viewHolder.receiveText.setTextColor(context.getResources().getColor(AppResources.ColorRes.gray_cc));
            viewHolder.receiveText.setBackgroundDrawable(DrawableUtil.getShapeDrawable(context.getResources().getColor(AppResources.ColorRes.white), DrawableUtil.dip2px(context, 20f)
                    , context.getResources().getColor(AppResources.ColorRes.gray_cc)
                    , DrawableUtil.dip2px(context, 1f)));
        } else {
            viewHolder.receiveText.setText("立即领取");
            viewHolder.receiveText.setTextColor(context.getResources().getColor(AppResources.ColorRes.my_coupon_receive));
            viewHolder.receiveText.setBackgroundDrawable(DrawableUtil.getDrawable(context.getResources().getColor(AppResources.ColorRes.white),
                    context.getResources().getColor(AppResources.ColorRes.gray_cc), DrawableUtil.dip2px(context, 20f), context.getResources().getColor(AppResources.ColorRes.my_coupon_receive), DrawableUtil.dip2px(context, 1f)
            ));
        }
        // A new listener is set on every bind and replaces the one left from the holder's previous
        // row.
        viewHolder.receiveText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // only coupons not yet received (status 0) can be claimed
                if (listener != null && coupon.getStatus() == 0) {
                    listener.onReceive(index);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(inflater.inflate(AppResources.Layout.item_receive_list, null));
    }

    /**
     * Looks up the six text views once per inflated row, so binding does not search the view tree
     * again.
     */
    private class CouponViewHolder extends RecyclerView.ViewHolder {
        TextView contentText;
        TextView validText;
        TextView descText;
        TextView amountText;
        TextView receiveText;
        TextView sourceText;

        CouponViewHolder(View view) {
            super(view);
            contentText = (TextView) view.findViewById(AppResources.Id.tv_coupon_content);
            validText = (TextView) view.findViewById(AppResources.Id.tv_coupon_valid);
            descText = (TextView) view.findViewById(AppResources.Id.tv_coupon_desc);
            amountText = (TextView) view.findViewById(AppResources.Id.tv_coupon_amount);
            sourceText = (TextView) view.findViewById(AppResources.Id.tv_coupon_src);
            receiveText = (TextView) view.findViewById(AppResources.Id.tv_coupon_receive);

        }
    }

    /**
     * Implemented by the adapter's owner. onReceive gets the adapter position of the tapped row,
     * which indexes the same list passed to the constructor.
     */
    public interface ReceiveListener {
        void onReceive(int index);
    }

}
