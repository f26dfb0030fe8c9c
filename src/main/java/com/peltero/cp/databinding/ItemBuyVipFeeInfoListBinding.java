/*
 * Binds a fee info row that has a logo image, a row container, an amount text and a plain
 * separator view. Each is held as a final field that the constructor fills from one mapBindings
 * walk over the row's tree. The inflate overloads and bind all produce that same constructor-built
 * object. After construction the root is tagged with the binding. The rebind cycle shared by
 * invalidateAll, hasPendingBindings and executeBindings only sets and clears a dirty flag, because
 * the layout binds no expressions.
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
 * Binding for item_buy_vip_fee_info_list with no variables; it only exposes the views that have ids.
 */
public class ItemBuyVipFeeInfoListBinding extends ViewDataBinding {

    /**
     * Null since no binding layout is included inside this one.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds the id-to-slot table for mapBindings; slot numbers follow this table, not the order in
     * which the fields are declared.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_buy_vip_fee_info_logo, 1);
        sViewsWithIds.put(R.id.buy_vip_ll, 2);
        sViewsWithIds.put(R.id.buy_vip_quick_fee_amount, 3);
        // With four ids the highest slot is 4, so the array size passed below is 5.
        sViewsWithIds.put(R.id.dash_lian, 4);
    }
    // views
    public final android.widget.LinearLayout buyVipLl;
    public final android.widget.TextView buyVipQuickFeeAmount;
    public final android.view.View dashLian;
    /**
     * The separator is typed as a plain View, so only generic View methods are available on it.
     */
    public final android.widget.ImageView itemBuyVipFeeInfoLogo;
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The fields are filled in a different order from the slots. For example, buyVipLl comes from
     * bindings[2] while the logo, declared last, comes from bindings[1]. A wrong view type at an
     * id raises ClassCastException at the cast.
     */
    public ItemBuyVipFeeInfoListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buyVipLl = (android.widget.LinearLayout) bindings[2];
        this.buyVipQuickFeeAmount = (android.widget.TextView) bindings[3];
        this.dashLian = (android.view.View) bindings[4];
        this.itemBuyVipFeeInfoLogo = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's marker tag once mapping is done, then setRootTag records this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first rebind so the binding starts out pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit replaces the initial all-ones value. Pending means only non-zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Locked so the read matches the locked writes in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist, so any id is refused with false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is no change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swapping the flags to zero ends the pending state. The snapshot drives nothing, since
        // the layout binds no expressions.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemBuyVipFeeInfoListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBuyVipFeeInfoListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates item_buy_vip_fee_info_list under root, attaching it only when attachToRoot is
        // true, and returns the binding that DataBindingUtil builds.
        return (ItemBuyVipFeeInfoListBinding)DataBindingUtil.<ItemBuyVipFeeInfoListBinding>inflate(inflater, R.layout.item_buy_vip_fee_info_list, root, attachToRoot, bindingComponent);
    }
    public static ItemBuyVipFeeInfoListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBuyVipFeeInfoListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached under a null parent, so the XML layout params of the root stay
        // unresolved, and then binds the result.
        return bind(inflater.inflate(R.layout.item_buy_vip_fee_info_list, null, false), bindingComponent);
    }
    public static ItemBuyVipFeeInfoListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view has to be the root of item_buy_vip_fee_info_list for the constructor's typed casts
     * to hold.
     */
    public static ItemBuyVipFeeInfoListBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemBuyVipFeeInfoListBinding(bindingComponent, view);
    }
}
