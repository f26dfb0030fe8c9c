/*
 * Gives typed access to the views of the frag_shop layout: a scrolling page with a circular head
 * image, a VIP badge and time, a user name, several menu rows, a coupon count and a banner.
 * inflate and bind both end in the constructor, which reads each view from the slot the static id
 * table assigns to it. No variables or observed fields exist, so the only state is a dirty flag
 * that invalidateAll sets and executeBindings clears.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mt.cp.ttt.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragShopBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots 1 to 18; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout flMyHead;
    public final ImageView fragShopBanner;
    /**
     * A ScrollView at slot 1, inside the RelativeLayout root.
     */
    public final ScrollView fragShopScrollerview;
    public final RelativeLayout shopCoupon;
    public final TextView shopFragCouponNum;
    public final ImageView shopFragItemArrow;
    public final RelativeLayout shopGathering;
    public final RelativeLayout shopInformation;
    /**
     * Typed as CircleImageView, so the view at slot 5 in the layout must be that class for the
     * cast to succeed.
     */
    public final CircleImageView shopIvHeadImg;
    public final LinearLayout shopLlContent;
    public final RelativeLayout shopMyLevel;
    public final RelativeLayout shopRecordOfReceipts;
    public final RelativeLayout shopRlTop;
    public final ImageView shopTvOpenVip;
    public final TextView shopTvUser;
    public final TextView shopTvVipTime;
    public final ImageView shopVipBac;
    public final ImageView shopVipIcon;
    private final RelativeLayout mboundView0;
    /**
     * Shared by invalidateAll, executeBindings and hasPendingBindings, each reading or writing it
     * under the instance lock.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        FragShopBinding.sViewsWithIds.put(R.id.frag_shop_scrollerview, 1);
        FragShopBinding.sViewsWithIds.put(R.id.shop_ll_content, 2);
        FragShopBinding.sViewsWithIds.put(R.id.shop_rl_top, 3);
        FragShopBinding.sViewsWithIds.put(R.id.fl_my_head, 4);
        FragShopBinding.sViewsWithIds.put(R.id.shop_iv_head_img, 5);
        FragShopBinding.sViewsWithIds.put(R.id.shop_vip_icon, 6);
        FragShopBinding.sViewsWithIds.put(R.id.shop_vip_bac, 7);
        FragShopBinding.sViewsWithIds.put(R.id.shop_tv_open_vip, 8);
        FragShopBinding.sViewsWithIds.put(R.id.shop_tv_user, 9);
        FragShopBinding.sViewsWithIds.put(R.id.shop_tv_vip_time, 10);
        FragShopBinding.sViewsWithIds.put(R.id.shop_information, 11);
        FragShopBinding.sViewsWithIds.put(R.id.shop_gathering, 12);
        FragShopBinding.sViewsWithIds.put(R.id.shop_record_of_receipts, 13);
        FragShopBinding.sViewsWithIds.put(R.id.shop_my_level, 14);
        FragShopBinding.sViewsWithIds.put(R.id.shop_coupon, 15);
        FragShopBinding.sViewsWithIds.put(R.id.shop_frag_item_arrow, 16);
        FragShopBinding.sViewsWithIds.put(R.id.shop_frag_coupon_num, 17);
        FragShopBinding.sViewsWithIds.put(R.id.frag_shop_banner, 18);
    }

    public FragShopBinding(final DataBindingComponent dataBindingComponent, final View view) {
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // Length 19 is root slot 0 plus the 18 mapped slots.
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 19, FragShopBinding.sIncludes, FragShopBinding.sViewsWithIds);
        this.flMyHead = (FrameLayout) mapBindings[4];
        this.fragShopBanner = (ImageView) mapBindings[18];
        this.fragShopScrollerview = (ScrollView) mapBindings[1];
        // Root slot 0; its layout tag is then cleared because bind has already checked it.
        this.mboundView0 = (RelativeLayout) mapBindings[0];
        this.mboundView0.setTag((Object) null);
        this.shopCoupon = (RelativeLayout) mapBindings[15];
        this.shopFragCouponNum = (TextView) mapBindings[17];
        this.shopFragItemArrow = (ImageView) mapBindings[16];
        this.shopGathering = (RelativeLayout) mapBindings[12];
        this.shopInformation = (RelativeLayout) mapBindings[11];
        this.shopIvHeadImg = (CircleImageView) mapBindings[5];
        this.shopLlContent = (LinearLayout) mapBindings[2];
        this.shopMyLevel = (RelativeLayout) mapBindings[14];
        this.shopRecordOfReceipts = (RelativeLayout) mapBindings[13];
        this.shopRlTop = (RelativeLayout) mapBindings[3];
        this.shopTvOpenVip = (ImageView) mapBindings[8];
        this.shopTvUser = (TextView) mapBindings[9];
        this.shopTvVipTime = (TextView) mapBindings[10];
        this.shopVipBac = (ImageView) mapBindings[7];
        this.shopVipIcon = (ImageView) mapBindings[6];
        // Ties the binding to the root view so the library can find it from that view.
        this.setRootTag(view);
        // Moves the flag from -1 to 1 and queues the first rebind.
        this.invalidateAll();
    }

    /**
     * Delegates with the default component.
     */
    public static FragShopBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragShopBinding bind(final View view, final DataBindingComponent dataBindingComponent) {
        // Only a root tagged for frag_shop passes; any other tag, including null, throws.
        if ("layout/frag_shop_0".equals(view.getTag())) {
            return new FragShopBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static FragShopBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragShopBinding inflate(final LayoutInflater layoutInflater, final DataBindingComponent dataBindingComponent) {
        // No parent and no attach, so the caller must add the returned root view to a hierarchy
        // itself.
        return bind(layoutInflater.inflate(R.layout.frag_shop, (ViewGroup) null, false), dataBindingComponent);
    }

    public static FragShopBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    public static FragShopBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil builds the binding for the frag_shop layout id; the cast assumes that
        // binding is this class.
        return (FragShopBinding) DataBindingUtil.inflate(layoutInflater, R.layout.frag_shop, viewGroup, b, dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        return false;
    }
}
