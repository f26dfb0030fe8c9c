/*
 * Wraps one inflated coupon list row so callers reach its six id-bearing views through typed
 * fields. The static table maps each view id to an array slot. The constructor has mapBindings
 * fill an array by that table and copies each slot into its field. Every inflate and bind factory
 * ends in that constructor. The layout declares no variables or observed fields, so the dirty flag
 * only records whether a rebind is still pending: invalidateAll sets it and executeBindings clears
 * it.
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
 * Binding for item_present_coupon_list with no variables; it only exposes the views that have ids.
 */
public class ItemPresentCouponListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array returned by mapBindings, with slot 0 left for the
     * root; for example item_present_coupon_all_money lands in slot 2 and becomes
     * itemPresentCouponAllMoney.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no included layouts to bind separately.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_present_coupon_status_bac, 1);
        sViewsWithIds.put(R.id.item_present_coupon_all_money, 2);
        sViewsWithIds.put(R.id.item_present_coupon_product_name, 3);
        sViewsWithIds.put(R.id.item_present_coupon_user_name, 4);
        sViewsWithIds.put(R.id.item_present_coupon_product_time, 5);
        sViewsWithIds.put(R.id.item_present_coupon_status_iv, 6);
    }
    // views
    public final android.widget.TextView itemPresentCouponAllMoney;
    public final android.widget.TextView itemPresentCouponProductName;
    public final android.widget.TextView itemPresentCouponProductTime;
    public final android.widget.LinearLayout itemPresentCouponStatusBac;
    public final android.widget.ImageView itemPresentCouponStatusIv;
    public final android.widget.TextView itemPresentCouponUserName;
    /**
     * The root view, taken from slot 0; the cast means the layout's root element must be a
     * LinearLayout.
     */
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPresentCouponListBinding(DataBindingComponent bindingComponent, View root) {
        // The final 0 is the number of observable fields this binding listens to, which matches
        // onFieldChange never reporting a change.
        super(bindingComponent, root, 0);
        // The size 7 is one more than the highest slot in sViewsWithIds (6), since slot 0 holds
        // the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.itemPresentCouponAllMoney = (android.widget.TextView) bindings[2];
        this.itemPresentCouponProductName = (android.widget.TextView) bindings[3];
        this.itemPresentCouponProductTime = (android.widget.TextView) bindings[5];
        this.itemPresentCouponStatusBac = (android.widget.LinearLayout) bindings[1];
        this.itemPresentCouponStatusIv = (android.widget.ImageView) bindings[6];
        this.itemPresentCouponUserName = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping has read it; setRootTag then ties this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so a new binding reports pending work
        // until executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing with executeBindings reading and clearing the
        // flags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Example: right after construction mDirtyFlags is 1, so this returns true; after
     * executeBindings sets it to 0 it returns false.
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
     * No variable id is recognised, so every call returns false and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock is what makes hasPendingBindings turn false; no
            // view is updated, because nothing is bound.
            mDirtyFlags = 0;
        }
    }
    public static ItemPresentCouponListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Goes through DataBindingUtil so the row can be inflated against a parent, with attachToRoot
     * deciding whether it is added to it.
     */
    public static ItemPresentCouponListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemPresentCouponListBinding)DataBindingUtil.<ItemPresentCouponListBinding>inflate(inflater, R.layout.item_present_coupon_list, root, attachToRoot, bindingComponent);
    }
    public static ItemPresentCouponListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPresentCouponListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes have no parent to resolve
        // against, then wraps the view through bind.
        return bind(inflater.inflate(R.layout.item_present_coupon_list, null, false), bindingComponent);
    }
    public static ItemPresentCouponListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view passed in must be the root of item_present_coupon_list, or the casts in the
     * constructor fail.
     */
    public static ItemPresentCouponListBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemPresentCouponListBinding(bindingComponent, view);
    }
}
