/*
 * Gives a screen typed access to the views of the activity_present_coupon_list layout: a
 * swipe-refresh container, a list and a no-data text. The constructor maps the inflated tree into
 * a four-slot array, keeps each view in a public final field and tags the root with this binding.
 * Every static inflate and bind method ends in that constructor, either directly or through
 * DataBindingUtil. The layout has no variables, so the dirty-flag cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears one bit and never updates a view.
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
 * Binding for activity_present_coupon_list with no variables; it only exposes the views that have ids.
 */
public class ActivityPresentCouponListBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts, and mapBindings accepts null for that
     * argument.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so the
     * three ids take slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_present_coupon_list, 1);
        sViewsWithIds.put(R.id.rcv_present_coupon_list, 2);
        sViewsWithIds.put(R.id.present_coupon_list_no_data, 3);
    }
    // views
    public final android.widget.TextView presentCouponListNoData;
    public final android.support.v7.widget.RecyclerView rcvPresentCouponList;
    public final android.support.v4.widget.SwipeRefreshLayout srlPresentCouponList;
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPresentCouponListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A length of 4 is the root plus the three ids above. If a listed id is missing from the
        // layout, its slot stays null. If a view's class differs from the cast below, construction
        // fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.presentCouponListNoData = (android.widget.TextView) bindings[3];
        this.rcvPresentCouponList = (android.support.v7.widget.RecyclerView) bindings[2];
        this.srlPresentCouponList = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's view tag, which the layout set only to mark the root for mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can return it for that view
        // later instead of building another one.
        setRootTag(root);
        // Sets the one dirty bit, so hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; it replaces the all-ones starting value.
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
        // The layout declares no variables, so every variable id is rejected and false is
        // returned.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound here, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock makes hasPendingBindings false. The copied value
            // is never read because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    public static ActivityPresentCouponListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; the four-argument overload lets a caller pass
        // another one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPresentCouponListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPresentCouponListBinding)DataBindingUtil.<ActivityPresentCouponListBinding>inflate(inflater, R.layout.activity_present_coupon_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityPresentCouponListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPresentCouponListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container.
        return bind(inflater.inflate(R.layout.activity_present_coupon_list, null, false), bindingComponent);
    }
    public static ActivityPresentCouponListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPresentCouponListBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ActivityPresentCouponListBinding(bindingComponent, view);
    }
}
