/*
 * Exposes the text views and the inner LinearLayout of an inflated item_invite_list tree, whose
 * root is a RelativeLayout, as typed fields. The inflate and bind factories all end in the
 * constructor, which walks the tree once into a seven-slot array, assigns fields by slot number,
 * moves the binding onto the root's keyed tag and marks itself dirty. invalidateAll,
 * hasPendingBindings and executeBindings share the dirty-flag long under the instance lock; a pass
 * clears it and binds no values.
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
 * Binding for item_invite_list with no variables; it only exposes the views that have ids.
 */
public class ItemInviteListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_person_info, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.tv_cerify_status, 3);
        sViewsWithIds.put(R.id.tv_withdraw_status, 4);
        sViewsWithIds.put(R.id.tv_send_coupon, 5);
        // Slots 1 to 6 follow this listing, not field order; the constructor reads them back by
        // the same numbers, so layoutSended comes from slot 6 and tvPersonInfo from slot 1.
        sViewsWithIds.put(R.id.layout_sended, 6);
    }
    // views
    public final android.widget.LinearLayout layoutSended;
    public final android.widget.TextView tvCerifyStatus;
    public final android.widget.TextView tvDate;
    public final android.widget.TextView tvPersonInfo;
    public final android.widget.TextView tvSendCoupon;
    public final android.widget.TextView tvWithdrawStatus;
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemInviteListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 is six id views plus root slot 0; the count must stay one above the highest slot
        // number in the map above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.layoutSended = (android.widget.LinearLayout) bindings[6];
        this.tvCerifyStatus = (android.widget.TextView) bindings[3];
        this.tvDate = (android.widget.TextView) bindings[2];
        this.tvPersonInfo = (android.widget.TextView) bindings[1];
        this.tvSendCoupon = (android.widget.TextView) bindings[5];
        this.tvWithdrawStatus = (android.widget.TextView) bindings[4];
        // The cast requires the root of the bound tree to be a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag any method here sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            // No variable id is accepted, so this returns false for every call.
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
            // Snapshot and reset happen in one locked step, so a concurrent invalidateAll either
            // lands before it or leaves a fresh flag of 1.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemInviteListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemInviteListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil resolving R.layout.item_invite_list to this binding
        // class.
        return (ItemInviteListBinding)DataBindingUtil.<ItemInviteListBinding>inflate(inflater, R.layout.item_invite_list, root, attachToRoot, bindingComponent);
    }
    public static ItemInviteListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemInviteListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent no LayoutParams are generated for the root and the view is not
        // attached to anything.
        return bind(inflater.inflate(R.layout.item_invite_list, null, false), bindingComponent);
    }
    public static ItemInviteListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemInviteListBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemInviteListBinding(bindingComponent, view);
    }
}
