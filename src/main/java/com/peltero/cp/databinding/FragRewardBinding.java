/*
 * Gives the frag_reward screen typed fields for a no-data warning TextView, a SwipeRefreshLayout
 * and a plain RecyclerView inside a LinearLayout root. All the factories funnel into the
 * constructor. The constructor maps the three ids into array slots, casts each to its field type
 * and marks the binding as needing a rebind. No data is bound, so the dirty flag, guarded by the
 * instance lock, is the only state that changes after construction.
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
 * Binding for frag_reward with no variables; it only exposes the views that have ids.
 */
public class FragRewardBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the warning text to 1, the refresh layout to 2 and the list to 3; slot 0 belongs to the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_nodata_warning, 1);
        sViewsWithIds.put(R.id.srl_reward, 2);
        sViewsWithIds.put(R.id.rcv_reward, 3);
    }
    // views
    public final android.support.v7.widget.RecyclerView rcvReward;
    public final android.support.v4.widget.SwipeRefreshLayout srlReward;
    public final android.widget.TextView tvNodataWarning;
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragRewardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 4 slots hold the root and three views. For example, rcv_reward maps to 3, so
        // bindings[3] is cast to RecyclerView; a view of another type at that id would throw
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rcvReward = (android.support.v7.widget.RecyclerView) bindings[3];
        this.srlReward = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        this.tvNodataWarning = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag only after mapBindings has read the tags.
        this.mboundView0.setTag(null);
        // Puts this binding on the root, so that a later lookup from the view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Writes 1 to the flag inside the lock, then requests a rebind outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until the first executeBindings clears the flag.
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
     * No id matches, because frag_reward declares no variables, so every call returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * Nothing is observed, since the constructor passed 0 to super, so false is always returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets the flag to 0 under the lock and changes no view, as the layout has no binding
     * expressions.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Inflates through DataBindingUtil with the default component and returns the typed binding.
     */
    public static FragRewardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragRewardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragRewardBinding)DataBindingUtil.<FragRewardBinding>inflate(inflater, R.layout.frag_reward, root, attachToRoot, bindingComponent);
    }
    public static FragRewardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent, so the root is detached and its layout attributes are not
     * applied until it is added somewhere.
     */
    public static FragRewardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.frag_reward, null, false), bindingComponent);
    }
    public static FragRewardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view passed in must be the frag_reward root, because the constructor casts the fixed
     * slots to these view types.
     */
    public static FragRewardBinding bind(View view, DataBindingComponent bindingComponent) {
        return new FragRewardBinding(bindingComponent, view);
    }
}
