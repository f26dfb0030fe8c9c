/*
 * Wraps an inflated reward list row and exposes its three text views for the person, date and
 * amount as typed fields. The constructor looks up those views through mapBindings and the static
 * id-to-slot table, then copies each one from its slot. Every inflate and bind factory ends in
 * that constructor. No variables or observed fields exist, so the dirty flag only tracks whether a
 * rebind is pending. invalidateAll sets that flag and executeBindings clears it.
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
 * Binding for item_reward_list with no variables; it only exposes the views that have ids.
 */
public class ItemRewardListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers for the three mapped ids, 1 to 3; slot 0 belongs to the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes, hence null.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_person_info, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.tv_reward_amount, 3);
    }
    // views
    public final android.widget.TextView tvDate;
    public final android.widget.TextView tvPersonInfo;
    public final android.widget.TextView tvRewardAmount;
    /**
     * The root, slot 0, which must be a RelativeLayout for the cast.
     */
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemRewardListBinding(DataBindingComponent bindingComponent, View root) {
        // No observable fields are registered, matching onFieldChange returning false.
        super(bindingComponent, root, 0);
        // 4 slots: the root plus tv_person_info at 1, tv_date at 2 and tv_reward_amount at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.tvDate = (android.widget.TextView) bindings[2];
        this.tvPersonInfo = (android.widget.TextView) bindings[1];
        this.tvRewardAmount = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // A new binding begins dirty with a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All reads and writes of mDirtyFlags share this lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Example: mDirtyFlags is 1 after construction, giving true, and 0 after executeBindings,
     * giving false.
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
     * No variables exist in this layout, so false is returned for any id.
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

    /**
     * Only resets the dirty flags; the text views get their content from callers.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemRewardListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and lets attachToRoot decide whether the row is added to
     * the parent.
     */
    public static ItemRewardListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemRewardListBinding)DataBindingUtil.<ItemRewardListBinding>inflate(inflater, R.layout.item_reward_list, root, attachToRoot, bindingComponent);
    }
    public static ItemRewardListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRewardListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout_ attributes are not resolved against any
        // container.
        return bind(inflater.inflate(R.layout.item_reward_list, null, false), bindingComponent);
    }
    public static ItemRewardListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every factory ends here; the view must be the root of item_reward_list.
     */
    public static ItemRewardListBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemRewardListBinding(bindingComponent, view);
    }
}
