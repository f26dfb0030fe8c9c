/*
 * Wraps one inflated frag_sale_merchant tree. A static factory inflates or receives the view, and
 * the constructor walks it once with mapBindings. Callers then use the refresh container, the list
 * and the hint text from public fields. A dirty flag, guarded by the binding's own lock, is set by
 * invalidateAll and cleared by executeBindings, and no value is ever bound into the views.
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
 * Binding for frag_sale_merchant with no variables; it only exposes the views that have ids.
 */
public class FragSaleMerchantBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view with an id to its slot in the mapBindings array; slot 0 is kept for the root,
     * so these views take slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_sale_merchant, 1);
        sViewsWithIds.put(R.id.rcv_sale_merchant, 2);
        sViewsWithIds.put(R.id.tv_sale_merchant_hint, 3);
    }
    // views
    public final com.peltero.cp.utils.view.MyRecyclerView rcvSaleMerchant;
    public final android.support.v4.widget.SwipeRefreshLayout srlSaleMerchant;
    public final android.widget.TextView tvSaleMerchantHint;
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragSaleMerchantBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 4 is the root plus the three views with ids. A missing id leaves its slot null,
        // and a view of another type fails its cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rcvSaleMerchant = (com.peltero.cp.utils.view.MyRecyclerView) bindings[2];
        this.srlSaleMerchant = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.tvSaleMerchantHint = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared, then setRootTag records this binding on the view so
        // DataBindingUtil can look the binding up from it.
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
        boolean variableSet = false;
            // This layout has no variables, so every id is refused with false.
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
            // With nothing to bind, clearing the flag is the whole pass; hasPendingBindings stays
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    public static FragSaleMerchantBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragSaleMerchantBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragSaleMerchantBinding)DataBindingUtil.<FragSaleMerchantBinding>inflate(inflater, R.layout.frag_sale_merchant, root, attachToRoot, bindingComponent);
    }
    public static FragSaleMerchantBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragSaleMerchantBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.frag_sale_merchant, null, false), bindingComponent);
    }
    public static FragSaleMerchantBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragSaleMerchantBinding bind(View view, DataBindingComponent bindingComponent) {
        return new FragSaleMerchantBinding(bindingComponent, view);
    }
}
