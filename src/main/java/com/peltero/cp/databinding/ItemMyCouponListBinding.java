/*
 * Collects the seven text views of an inflated item_my_coupon_list tree into typed fields with one
 * walk of the tree. Every inflate and bind factory ends in the constructor, which fills an
 * eight-slot array, assigns each field from its slot, moves the binding onto the root's keyed tag
 * and invalidates it. The dirty-flag long, guarded by the instance lock, is set by invalidateAll,
 * tested by hasPendingBindings and cleared by executeBindings, which binds no values.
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
 * Binding for item_my_coupon_list with no variables; it only exposes the views that have ids.
 */
public class ItemMyCouponListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_my_coupon_discount, 1);
        sViewsWithIds.put(R.id.item_my_coupon_type, 2);
        sViewsWithIds.put(R.id.item_my_coupon_name, 3);
        sViewsWithIds.put(R.id.item_my_coupon_product, 4);
        sViewsWithIds.put(R.id.item_my_coupon_time, 5);
        sViewsWithIds.put(R.id.item_my_coupon_imminent_expiry, 6);
        // Slots run 1 to 7 in this order; the constructor reads the fields back by these numbers,
        // so itemMyCouponBuy is slot 7 and itemMyCouponDiscount slot 1.
        sViewsWithIds.put(R.id.item_my_coupon_buy, 7);
    }
    // views
    public final android.widget.TextView itemMyCouponBuy;
    public final android.widget.TextView itemMyCouponDiscount;
    public final android.widget.TextView itemMyCouponImminentExpiry;
    public final android.widget.TextView itemMyCouponName;
    public final android.widget.TextView itemMyCouponProduct;
    public final android.widget.TextView itemMyCouponTime;
    public final android.widget.TextView itemMyCouponType;
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMyCouponListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 is seven id views plus the root at slot 0, one above the highest slot in the map; a
        // slot whose view is missing stays null.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.itemMyCouponBuy = (android.widget.TextView) bindings[7];
        this.itemMyCouponDiscount = (android.widget.TextView) bindings[1];
        this.itemMyCouponImminentExpiry = (android.widget.TextView) bindings[6];
        this.itemMyCouponName = (android.widget.TextView) bindings[3];
        this.itemMyCouponProduct = (android.widget.TextView) bindings[4];
        this.itemMyCouponTime = (android.widget.TextView) bindings[5];
        this.itemMyCouponType = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The plain layout tag is cleared so only the keyed tag set by setRootTag remains, which
        // lets DataBindingUtil.getBinding return this instance from the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces whatever flags were set with exactly 1; requestRebind then schedules a pass
        // that ends in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction this is true, since the flag is 1, and false once executeBindings
            // has zeroed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is rejected with false and nothing is stored.
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * Returns false for any field: the 0 passed to super means no observable fields are
     * registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed together under the lock, so an invalidateAll during
            // the pass leaves 1 for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemMyCouponListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyCouponListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil adds the inflated tree to root only when attachToRoot is true and
        // returns the binding for item_my_coupon_list, cast to this class.
        return (ItemMyCouponListBinding)DataBindingUtil.<ItemMyCouponListBinding>inflate(inflater, R.layout.item_my_coupon_list, root, attachToRoot, bindingComponent);
    }
    public static ItemMyCouponListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyCouponListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent skips parent LayoutParams for the root and attaches
        // nothing.
        return bind(inflater.inflate(R.layout.item_my_coupon_list, null, false), bindingComponent);
    }
    public static ItemMyCouponListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyCouponListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Builds a new binding on every call without checking the view's existing tag.
        return new ItemMyCouponListBinding(bindingComponent, view);
    }
}
