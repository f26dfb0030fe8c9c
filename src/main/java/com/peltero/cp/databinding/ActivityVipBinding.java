/*
 * Turns an activity_vip view tree into a binding with four TextViews and a RecyclerView as final
 * fields under a LinearLayout root. Each static inflate overload either calls
 * DataBindingUtil.inflate, which builds the binding itself, or inflates the layout and passes the
 * result to bind, which calls the constructor directly. The constructor maps the views into a
 * 6-slot array, casts them, tags the root with this binding and marks it dirty. executeBindings
 * later clears that mark and writes nothing.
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
 * Binding for activity_vip with no variables; it only exposes the views that have ids.
 */
public class ActivityVipBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vip_name, 1);
        sViewsWithIds.put(R.id.vip_time, 2);
        sViewsWithIds.put(R.id.vip_center_title, 3);
        sViewsWithIds.put(R.id.vip_fee_info_rcy, 4);
        // vip_center_buy is the fifth listed id, so it gets slot 5; slot 0 stays with the root,
        // giving 6 slots.
        sViewsWithIds.put(R.id.vip_center_buy, 5);
    }
    // views
    public final android.widget.TextView vipCenterBuy;
    public final android.widget.TextView vipCenterTitle;
    public final android.support.v7.widget.RecyclerView vipFeeInfoRcy;
    public final android.widget.TextView vipName;
    public final android.widget.TextView vipTime;
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityVipBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Field order is alphabetical, so vipCenterBuy reads the last slot, 5, while vipName reads
        // slot 1.
        this.vipCenterBuy = (android.widget.TextView) bindings[5];
        this.vipCenterTitle = (android.widget.TextView) bindings[3];
        this.vipFeeInfoRcy = (android.support.v7.widget.RecyclerView) bindings[4];
        this.vipName = (android.widget.TextView) bindings[1];
        this.vipTime = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root tag is cleared once mapping has consumed it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit means one rebind is due.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no change notice ever triggers a rebind; the constructor
        // registered 0 observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock, so a concurrent invalidateAll is either picked up now or
            // left for the next pass.
            mDirtyFlags = 0;
        }
    }
    public static ActivityVipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The parent, if given, supplies layout params for the root; attachToRoot decides whether
        // the view is also added to it.
        return (ActivityVipBinding)DataBindingUtil.<ActivityVipBinding>inflate(inflater, R.layout.activity_vip, root, attachToRoot, bindingComponent);
    }
    public static ActivityVipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVipBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_vip, null, false), bindingComponent);
    }
    public static ActivityVipBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVipBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ActivityVipBinding(bindingComponent, view);
    }
}
