/*
 * Exposes the six views with ids on the buy VIP screen as typed fields: two support RecyclerViews,
 * a coupon LinearLayout and three TextViews. The constructor runs mapBindings once, assigns each
 * index to its field, tags the root LinearLayout with this binding and sets one dirty bit. The
 * rebind this schedules only clears the bit again, because no view is filled from an expression.
 * The static inflate and bind overloads differ only in whether a parent or a DataBindingComponent
 * is supplied.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltero.cp.R;

/**
 * Binding for activity_buy_vip with no variables; it only exposes the views that have ids.
 */
public class ActivityBuyVipBinding extends ViewDataBinding {

    /**
     * Null: no included layout is bound, so only views in this tree are looked up.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-index table, filled once when the class loads. Index 0 belongs to the root, so the ids
     * hold 1 to 6, and each cast in the constructor reads the index given here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcv_buy_vip, 1);
        sViewsWithIds.put(R.id.buy_vip_my_coupon_layout, 2);
        sViewsWithIds.put(R.id.buy_vip_my_coupon_price, 3);
        sViewsWithIds.put(R.id.buy_vip_vip_title, 4);
        sViewsWithIds.put(R.id.buy_vip_fee_info_rcy, 5);
        sViewsWithIds.put(R.id.vip_buy, 6);
    }
    // views
    public final android.support.v7.widget.RecyclerView buyVipFeeInfoRcy;
    public final android.widget.LinearLayout buyVipMyCouponLayout;
    public final android.widget.TextView buyVipMyCouponPrice;
    public final android.widget.TextView buyVipVipTitle;
    public final android.support.v7.widget.RecyclerView rcvBuyVip;
    public final android.widget.TextView vipBuy;
    /**
     * Root container at index 0, found by its layout tag rather than an id.
     */
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Each cast relies on the index table. For example, rcv_buy_vip is put at 1, so bindings[1]
     * becomes rcvBuyVip. The root's tag is cleared before setRootTag links this binding to it, and
     * invalidateAll comes only after every field is assigned.
     */
    public ActivityBuyVipBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root plus six ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.buyVipFeeInfoRcy = (android.support.v7.widget.RecyclerView) bindings[5];
        this.buyVipMyCouponLayout = (android.widget.LinearLayout) bindings[2];
        this.buyVipMyCouponPrice = (android.widget.TextView) bindings[3];
        this.buyVipVipTitle = (android.widget.TextView) bindings[4];
        this.rcvBuyVip = (android.support.v7.widget.RecyclerView) bindings[1];
        this.vipBuy = (android.widget.TextView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0 under the lock, which replaces the initial all-ones value. It then requests a
     * rebind outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist in this layout, so every call returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * Nothing observable is bound, so changes are never reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock; there is no view value to apply.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityBuyVipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBuyVipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBuyVipBinding)DataBindingUtil.<ActivityBuyVipBinding>inflate(inflater, R.layout.activity_buy_vip, root, attachToRoot, bindingComponent);
    }
    public static ActivityBuyVipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and no attachment, so the root's layout_ attributes are not
     * resolved against a parent. The result is then passed to bind.
     */
    public static ActivityBuyVipBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_buy_vip, null, false), bindingComponent);
    }
    public static ActivityBuyVipBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of activity_buy_vip; a view of another widget type at any mapped index
     * fails its cast here.
     */
    public static ActivityBuyVipBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ActivityBuyVipBinding(bindingComponent, view);
    }
}
