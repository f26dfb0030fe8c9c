/*
 * Binds the activity_shop_name layout and exposes shopNameView1, shopNameIv, shopNameEt and
 * shopNameView2 as public fields. The constructor has mapBindings collect the views, casts slots 1
 * to 4 into the fields, tags the root with this binding and marks it dirty. The layout has no
 * variables, so executeBindings only clears the dirty flag, and reading or changing the EditText's
 * text is left to the caller. Every inflate and bind overload ends in the constructor.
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
 * Binding for activity_shop_name with no variables; it only exposes the views that have ids.
 */
public class ActivityShopNameBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The values 1 to 4 index the mapBindings array, with the root at slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shop_name_view1, 1);
        sViewsWithIds.put(R.id.shop_name_iv, 2);
        sViewsWithIds.put(R.id.shop_name_et, 3);
        sViewsWithIds.put(R.id.shop_name_view2, 4);
    }
    // views
    public final android.widget.EditText shopNameEt;
    public final android.widget.ImageView shopNameIv;
    public final android.view.View shopNameView1;
    public final android.view.View shopNameView2;
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityShopNameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 is the root plus the four id'd views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.shopNameEt = (android.widget.EditText) bindings[3];
        this.shopNameIv = (android.widget.ImageView) bindings[2];
        // The two plain View fields take slots 1 and 4, on either side of the ImageView and
        // EditText at 2 and 3.
        this.shopNameView1 = (android.view.View) bindings[1];
        this.shopNameView2 = (android.view.View) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings relied on to find the root.
        this.mboundView0.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, 0x1 alone stands for "rebind everything".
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
        // Refuses every variable id, since the layout declares none.
        boolean variableSet = false;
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
            // Zeroing under the shared lock is what ends the pending state, and the views are left
            // untouched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityShopNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Uses root for layout params and attaches only when attachToRoot is true.
        return (ActivityShopNameBinding)DataBindingUtil.<ActivityShopNameBinding>inflate(inflater, R.layout.activity_shop_name, root, attachToRoot, bindingComponent);
    }
    public static ActivityShopNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopNameBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated detached, with a null parent, then bound.
        return bind(inflater.inflate(R.layout.activity_shop_name, null, false), bindingComponent);
    }
    public static ActivityShopNameBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopNameBinding bind(View view, DataBindingComponent bindingComponent) {
        // Returns a new binding on every call.
        return new ActivityShopNameBinding(bindingComponent, view);
    }
}
