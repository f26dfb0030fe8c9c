/*
 * Gives a row of a purchase option list typed access to its time text, current price text and
 * checkbox. The constructor fills these from a single mapBindings walk and then ties the root view
 * to the binding. The inflate and bind factories all return such a constructed binding. The layout
 * has no variables or expressions, so the rebind path of invalidateAll, requestRebind and
 * executeBindings only sets and clears a shared dirty flag.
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
 * Binding for item_buy_vip_list with no variables; it only exposes the views that have ids.
 */
public class ItemBuyVipListBinding extends ViewDataBinding {

    /**
     * Null: there are no included binding layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The id-to-slot table; slot 0 belongs to the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_vip_buy_time, 1);
        sViewsWithIds.put(R.id.item_vip_buy_current_price, 2);
        // The checkbox takes slot 3, the highest, so the array size is 4.
        sViewsWithIds.put(R.id.item_vip_buy_checkbox, 3);
    }
    // views
    public final android.widget.CheckBox itemVipBuyCheckbox;
    public final android.widget.TextView itemVipBuyCurrentPrice;
    public final android.widget.TextView itemVipBuyTime;
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 0 in super means no observable local fields. The checkbox field is filled first but
     * reads bindings[3], because field order does not follow slot order. A view of another type at
     * an id fails at its cast with ClassCastException.
     */
    public ItemBuyVipListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemVipBuyCheckbox = (android.widget.CheckBox) bindings[3];
        this.itemVipBuyCurrentPrice = (android.widget.TextView) bindings[2];
        this.itemVipBuyTime = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's mapping marker, and setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The constructor leaves the binding dirty with a rebind scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit replaces the initial all-ones value; only zero counts as clean.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Shares the object lock with both writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is rejected, since the layout declares none.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this is never a real change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags ends the pending state. No view is touched, and the checkbox state
        // stays as the caller set it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemBuyVipListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBuyVipListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_buy_vip_list into root, attaching only on request, and
        // returns the binding.
        return (ItemBuyVipListBinding)DataBindingUtil.<ItemBuyVipListBinding>inflate(inflater, R.layout.item_buy_vip_list, root, attachToRoot, bindingComponent);
    }
    public static ItemBuyVipListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBuyVipListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent, then hands the detached root to bind.
        return bind(inflater.inflate(R.layout.item_buy_vip_list, null, false), bindingComponent);
    }
    public static ItemBuyVipListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Needs the root of item_buy_vip_list so each cast in the constructor matches its view.
     */
    public static ItemBuyVipListBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemBuyVipListBinding(bindingComponent, view);
    }
}
