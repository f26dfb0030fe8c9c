/*
 * Holds six text views of a purchase history row, covering time, state, number, name, normal price
 * and paid price. Callers fill them directly, since the layout binds no variables. One mapBindings
 * pass in the constructor finds each view by the slot its id maps to, and the root is then tagged
 * with the binding. All factories end in a constructed binding, whether they inflate the layout or
 * take an existing root. invalidateAll, hasPendingBindings and executeBindings share a dirty flag
 * under the object's lock, but a rebind only resets it.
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
 * Binding for item_buy_vip_history_list with no variables; it only exposes the views that have ids.
 */
public class ItemBuyVipHistoryListBinding extends ViewDataBinding {

    /**
     * No included binding layouts, so mapBindings expands nothing nested.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Tells mapBindings which slot each id'd view fills. Slot 0 is the root, and the six ids take
     * slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this listing order: the time view is slot 1 and the paid price is slot 6.
        sViewsWithIds.put(R.id.item_vip_history_time, 1);
        sViewsWithIds.put(R.id.item_vip_history_order_state, 2);
        sViewsWithIds.put(R.id.item_vip_history_order_num, 3);
        sViewsWithIds.put(R.id.item_vip_history_order_name, 4);
        sViewsWithIds.put(R.id.item_vip_history_order_normal_price, 5);
        sViewsWithIds.put(R.id.item_vip_history_order_pay_price, 6);
    }
    // views
    public final android.widget.TextView itemVipHistoryOrderName;
    public final android.widget.TextView itemVipHistoryOrderNormalPrice;
    public final android.widget.TextView itemVipHistoryOrderNum;
    public final android.widget.TextView itemVipHistoryOrderPayPrice;
    public final android.widget.TextView itemVipHistoryOrderState;
    public final android.widget.TextView itemVipHistoryTime;
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemBuyVipHistoryListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 7 is the root plus six ids. Fields are assigned in alphabetical order, not slot
        // order; for example itemVipHistoryOrderName reads bindings[4] and itemVipHistoryTime
        // reads bindings[1]. Changing the table means changing these indexes too.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.itemVipHistoryOrderName = (android.widget.TextView) bindings[4];
        this.itemVipHistoryOrderNormalPrice = (android.widget.TextView) bindings[5];
        this.itemVipHistoryOrderNum = (android.widget.TextView) bindings[3];
        this.itemVipHistoryOrderPayPrice = (android.widget.TextView) bindings[6];
        this.itemVipHistoryOrderState = (android.widget.TextView) bindings[2];
        this.itemVipHistoryTime = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping marker on the root, after which setRootTag makes the binding
        // reachable from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The binding starts dirty with a rebind queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 replaces the all-ones start value. Any non-zero value reads as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No declared variables, so every id gets false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags under the lock is the whole effect. The local copy has no expression
        // to feed.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemBuyVipHistoryListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBuyVipHistoryListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Delegates inflation of item_buy_vip_history_list to DataBindingUtil, which attaches to
        // root only when attachToRoot is true.
        return (ItemBuyVipHistoryListBinding)DataBindingUtil.<ItemBuyVipHistoryListBinding>inflate(inflater, R.layout.item_buy_vip_history_list, root, attachToRoot, bindingComponent);
    }
    public static ItemBuyVipHistoryListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBuyVipHistoryListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The null parent leaves the root detached and its layout params unresolved before bind
        // wraps it.
        return bind(inflater.inflate(R.layout.item_buy_vip_history_list, null, false), bindingComponent);
    }
    public static ItemBuyVipHistoryListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Works only on the root of item_buy_vip_history_list, because the casts in the constructor
     * rely on its ids.
     */
    public static ItemBuyVipHistoryListBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemBuyVipHistoryListBinding(bindingComponent, view);
    }
}
