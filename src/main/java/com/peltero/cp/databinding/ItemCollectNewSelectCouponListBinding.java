/*
 * Binds a coupon selection row with five text views, for discount, type, name, product and time,
 * plus a selection checkbox. All six are reached through final fields. The constructor does one
 * mapBindings walk, picks each view from the slot its id maps to, and then stores the binding on
 * the root view. The factory methods either inflate item_collect_new_select_coupon_list or wrap an
 * existing root, and both ways yield the constructed binding. No expression is bound, so the
 * dirty-flag cycle run by invalidateAll, requestRebind and executeBindings changes no view and
 * leaves checkbox state to the caller.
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
 * Binding for item_collect_new_select_coupon_list with no variables; it only exposes the views that have ids.
 */
public class ItemCollectNewSelectCouponListBinding extends ViewDataBinding {

    /**
     * Null because no binding layout is included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lookup from view id to array slot for mapBindings; the root is always slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this order: discount 1, type 2, name 3, product 4, time 5 and checkbox 6.
        sViewsWithIds.put(R.id.item_collect_new_select_coupon_discount, 1);
        sViewsWithIds.put(R.id.item_collect_new_select_coupon_type, 2);
        sViewsWithIds.put(R.id.item_collect_new_select_coupon_name, 3);
        sViewsWithIds.put(R.id.item_collect_new_select_coupon_product, 4);
        sViewsWithIds.put(R.id.item_collect_new_select_coupon_time, 5);
        // Slot 6 is the highest, so the constructor asks for an array of 7.
        sViewsWithIds.put(R.id.item_collect_new_select_coupon_checkbox, 6);
    }
    // views
    public final android.widget.CheckBox itemCollectNewSelectCouponCheckbox;
    public final android.widget.TextView itemCollectNewSelectCouponDiscount;
    public final android.widget.TextView itemCollectNewSelectCouponName;
    public final android.widget.TextView itemCollectNewSelectCouponProduct;
    public final android.widget.TextView itemCollectNewSelectCouponTime;
    public final android.widget.TextView itemCollectNewSelectCouponType;
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCollectNewSelectCouponListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Field assignments are alphabetical, not by slot. The checkbox reads bindings[6] and the
        // type text reads bindings[2], so editing the table means editing these indexes. A type
        // mismatch fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.itemCollectNewSelectCouponCheckbox = (android.widget.CheckBox) bindings[6];
        this.itemCollectNewSelectCouponDiscount = (android.widget.TextView) bindings[1];
        this.itemCollectNewSelectCouponName = (android.widget.TextView) bindings[3];
        this.itemCollectNewSelectCouponProduct = (android.widget.TextView) bindings[4];
        this.itemCollectNewSelectCouponTime = (android.widget.TextView) bindings[5];
        this.itemCollectNewSelectCouponType = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping marker on the root, and setRootTag makes this binding retrievable
        // from the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The binding begins dirty with its first rebind queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with one bit; zero alone means clean.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock that both writers hold.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout has no variables, so false comes back for every id.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags ends the pending state. The snapshot is dropped because there is
        // nothing to evaluate.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemCollectNewSelectCouponListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCollectNewSelectCouponListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row into root, attaching it only if attachToRoot is set,
        // and returns the typed binding.
        return (ItemCollectNewSelectCouponListBinding)DataBindingUtil.<ItemCollectNewSelectCouponListBinding>inflate(inflater, R.layout.item_collect_new_select_coupon_list, root, attachToRoot, bindingComponent);
    }
    public static ItemCollectNewSelectCouponListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCollectNewSelectCouponListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached under a null parent, then passes the root to bind.
        return bind(inflater.inflate(R.layout.item_collect_new_select_coupon_list, null, false), bindingComponent);
    }
    public static ItemCollectNewSelectCouponListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of item_collect_new_select_coupon_list, since all six casts rely
     * on its ids.
     */
    public static ItemCollectNewSelectCouponListBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemCollectNewSelectCouponListBinding(bindingComponent, view);
    }
}
