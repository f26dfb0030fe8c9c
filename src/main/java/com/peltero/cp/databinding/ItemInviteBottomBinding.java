/*
 * Gives typed access to the progress bar and warning text of an inflated item_invite_bottom tree.
 * The inflate and bind factories all reach the constructor, which walks the tree once, fills the
 * two view fields and the root by slot, moves the binding onto the root's keyed tag and marks
 * itself dirty. The dirty flags, guarded by the instance lock, are set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings, which writes no view values.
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
 * Binding for item_invite_bottom with no variables; it only exposes the views that have ids.
 */
public class ItemInviteBottomBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids map to slots 1 and 2 of the constructor's array; slot 0 is the root
        // LinearLayout, which has no entry here.
        sViewsWithIds.put(R.id.pb_loading, 1);
        sViewsWithIds.put(R.id.tv_load_warning, 2);
    }
    // views
    public final android.widget.ProgressBar pbLoading;
    public final android.widget.TextView tvLoadWarning;
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemInviteBottomBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: root at 0, pbLoading at 1, tvLoadWarning at 2; the casts below assume the tree
        // came from item_invite_bottom.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.pbLoading = (android.widget.ProgressBar) bindings[1];
        this.tvLoadWarning = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removing the root's plain tag before setRootTag keeps the layout marker from staying on
        // the view once this binding is attached.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Rejects every variable id by returning false and stores nothing.
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * Returns false for any change: super was given 0 observable fields, so no listener exists
     * that could report one.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemInviteBottomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates item_invite_bottom, adds it to root when attachToRoot is true, and
     * returns the binding for that layout, which the cast takes as this class.
     */
    public static ItemInviteBottomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemInviteBottomBinding)DataBindingUtil.<ItemInviteBottomBinding>inflate(inflater, R.layout.item_invite_bottom, root, attachToRoot, bindingComponent);
    }
    public static ItemInviteBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent, so no parent supplies LayoutParams for the root and nothing is
     * attached; the view is then bound directly.
     */
    public static ItemInviteBottomBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_invite_bottom, null, false), bindingComponent);
    }
    public static ItemInviteBottomBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemInviteBottomBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemInviteBottomBinding(bindingComponent, view);
    }
}
