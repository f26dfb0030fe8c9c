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
 * Binding for activity_set_order_info with no variables; it only exposes the views that have ids.
 */
public class ActivitySetOrderInfoBinding extends ViewDataBinding {

    /**
     * Null: the layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Seven ids mapped to slots 1 through 7; slot 0 belongs to the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.set_order_info_money, 1);
        sViewsWithIds.put(R.id.set_order_info_product_name, 2);
        sViewsWithIds.put(R.id.set_order_info_product_num, 3);
        sViewsWithIds.put(R.id.set_order_info_select_coupon_layout, 4);
        sViewsWithIds.put(R.id.set_order_info_coupon_number, 5);
        sViewsWithIds.put(R.id.set_order_info_coupon_price, 6);
        sViewsWithIds.put(R.id.set_order_info_submit, 7);
    }
    // views
    public final android.widget.TextView setOrderInfoCouponNumber;
    public final android.widget.TextView setOrderInfoCouponPrice;
    public final android.widget.EditText setOrderInfoMoney;
    public final android.widget.EditText setOrderInfoProductName;
    public final android.widget.EditText setOrderInfoProductNum;
    /**
     * The coupon-selection row is a LinearLayout, so any click handling is attached to this
     * container, not to the texts inside it.
     */
    public final android.widget.LinearLayout setOrderInfoSelectCouponLayout;
    public final android.widget.Button setOrderInfoSubmit;
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySetOrderInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 is the root plus seven ids. Slot numbers follow the table above, not the field order;
        // for example, the coupon number uses slot 5 while the money input uses slot 1. A missing
        // id leaves its field null, and a mismatched class throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.setOrderInfoCouponNumber = (android.widget.TextView) bindings[5];
        this.setOrderInfoCouponPrice = (android.widget.TextView) bindings[6];
        this.setOrderInfoMoney = (android.widget.EditText) bindings[1];
        this.setOrderInfoProductName = (android.widget.EditText) bindings[2];
        this.setOrderInfoProductNum = (android.widget.EditText) bindings[3];
        this.setOrderInfoSelectCouponLayout = (android.widget.LinearLayout) bindings[4];
        this.setOrderInfoSubmit = (android.widget.Button) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's tag, which was used only to locate the root during mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be retrieved from that view through
        // DataBindingUtil.
        setRootTag(root);
        // Starts dirty so a first executeBindings is scheduled and hasPendingBindings is true
        // until then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it overwrites the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings instead of running it on the caller's stack.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Returns true only while the flag set by invalidateAll has not yet been cleared
                // by executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist, so every id is declined with false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock ends the pending state; the local copy is never
            // used.
            mDirtyFlags = 0;
        }
    }
    public static ActivitySetOrderInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySetOrderInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The caller's parent and attachToRoot go straight to DataBindingUtil, which returns the
        // typed binding.
        return (ActivitySetOrderInfoBinding)DataBindingUtil.<ActivitySetOrderInfoBinding>inflate(inflater, R.layout.activity_set_order_info, root, attachToRoot, bindingComponent);
    }
    public static ActivitySetOrderInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySetOrderInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot set to false, the root is inflated detached and its
        // layout params are not resolved against a container.
        return bind(inflater.inflate(R.layout.activity_set_order_info, null, false), bindingComponent);
    }
    public static ActivitySetOrderInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySetOrderInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Makes a new binding for the given view; it must be the root of activity_set_order_info,
        // or the casts and slots will not line up.
        return new ActivitySetOrderInfoBinding(bindingComponent, view);
    }
}
