/*
 * Wraps an inflated item_total_rewarded view and keeps typed references to its date and
 * total-amount text views, so callers can reach them without findViewById. The constructor maps
 * the view tree once and then calls invalidateAll, which sets the dirty flag and requests a
 * rebind. Because the binding has no variables, executeBindings only clears that flag. The bind
 * overloads construct the binding directly, while two of the inflate overloads go through
 * DataBindingUtil with the item_total_rewarded layout id.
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
 * Binding for item_total_rewarded with no variables; it only exposes the views that have ids.
 */
public class ItemTotalRewardedBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to a slot in the array that mapBindings fills. Slot 0 holds the root, so
     * the id slots start at 1, and the array length passed in the constructor is 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_date, 1);
        sViewsWithIds.put(R.id.tv_total_amount, 2);
    }
    // views
    public final android.widget.TextView tvDate;
    public final android.widget.TextView tvTotalAmount;
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTotalRewardedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The indexes read below must match those in sViewsWithIds: tv_date is slot 1 and
        // tv_total_amount is slot 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.tvDate = (android.widget.TextView) bindings[1];
        this.tvTotalAmount = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once the tree has been mapped; setRootTag then stores this binding
        // on the root, so a lookup from that view returns this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses. requestRebind then schedules
                // executeBindings, which clears the flag again.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from invalidateAll until executeBindings has reset the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The binding has no variables, so every id and value is rejected with false.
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
            // Reading and zeroing the flags under the same lock means a concurrent invalidateAll
            // is either consumed here or left set for the next pass. No view is changed.
            mDirtyFlags = 0;
        }
    }
    public static ItemTotalRewardedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component. Passing root lets the inflater apply its layout
        // params even when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTotalRewardedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemTotalRewardedBinding)DataBindingUtil.<ItemTotalRewardedBinding>inflate(inflater, R.layout.item_total_rewarded, root, attachToRoot, bindingComponent);
    }
    public static ItemTotalRewardedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTotalRewardedBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the new view directly.
        return bind(inflater.inflate(R.layout.item_total_rewarded, null, false), bindingComponent);
    }
    public static ItemTotalRewardedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTotalRewardedBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must be the root of item_total_rewarded. If bindings[0] is not a
        // RelativeLayout, or an id view is not a TextView, a cast in the constructor throws
        // ClassCastException.
        return new ItemTotalRewardedBinding(bindingComponent, view);
    }
}
