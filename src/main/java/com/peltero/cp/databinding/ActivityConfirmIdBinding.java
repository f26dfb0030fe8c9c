/*
 * Gives typed access to the confirm ID screen's five views with ids: two EditTexts and three
 * TextViews, one of which serves as the next control. mapBindings walks the tree once in the
 * constructor, each index is cast into a final field, this binding is stored on the root
 * LinearLayout and one dirty bit is set. Because no view is bound to an expression, the scheduled
 * rebind only clears the bit. The static inflate overloads build activity_confirm_id, and the bind
 * overloads wrap an existing root.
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
 * Binding for activity_confirm_id with no variables; it only exposes the views that have ids.
 */
public class ActivityConfirmIdBinding extends ViewDataBinding {

    /**
     * Null; no included layouts are bound.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Index table with index 0 kept for the root. tv_company_support is 1, cer_et_name 2,
     * cer_tv_id 3, cer_et_phone 4 and btn_cer_next 5.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_company_support, 1);
        sViewsWithIds.put(R.id.cer_et_name, 2);
        sViewsWithIds.put(R.id.cer_tv_id, 3);
        sViewsWithIds.put(R.id.cer_et_phone, 4);
        sViewsWithIds.put(R.id.btn_cer_next, 5);
    }
    // views
    public final android.widget.TextView btnCerNext;
    public final android.widget.EditText cerEtName;
    public final android.widget.EditText cerEtPhone;
    public final android.widget.TextView cerTvId;
    public final android.widget.TextView tvCompanySupport;
    /**
     * Private root at index 0, found by tag because it carries no id.
     */
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Casts follow the index table, so bindings[4] becomes cerEtPhone. The root tag is cleared
     * before setRootTag links this binding, and invalidateAll runs once all fields are set.
     */
    public ActivityConfirmIdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus five ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnCerNext = (android.widget.TextView) bindings[5];
        this.cerEtName = (android.widget.EditText) bindings[2];
        this.cerEtPhone = (android.widget.EditText) bindings[4];
        this.cerTvId = (android.widget.TextView) bindings[3];
        this.tvCompanySupport = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 0x1 under the lock, replacing the initial all-ones value, then requests a
     * rebind outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings has zeroed the flags.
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
     * No variables are declared; false for any id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * Nothing observable, so no change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the flags under the lock; no view is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityConfirmIdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Uses root for layout params and attaches the tree to it only when attachToRoot is true.
     */
    public static ActivityConfirmIdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityConfirmIdBinding)DataBindingUtil.<ActivityConfirmIdBinding>inflate(inflater, R.layout.activity_confirm_id, root, attachToRoot, bindingComponent);
    }
    public static ActivityConfirmIdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityConfirmIdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout_ attributes are not applied, and bind wraps the
        // result.
        return bind(inflater.inflate(R.layout.activity_confirm_id, null, false), bindingComponent);
    }
    public static ActivityConfirmIdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityConfirmIdBinding bind(View view, DataBindingComponent bindingComponent) {
        // Expects the activity_confirm_id root; a mismatched widget type at any index fails its
        // cast in the constructor.
        return new ActivityConfirmIdBinding(bindingComponent, view);
    }
}
