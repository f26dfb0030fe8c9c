/*
 * Turns the activity_set_pwd layout into an object holding its four id'd views: tvUserSetPhone,
 * etUserSetPwd, cbUserShowPwd and btnSetPwdNext. The constructor has mapBindings collect the views
 * into an array, casts each slot into a public field, tags the root with this binding and marks
 * everything dirty. The layout declares no variables, so executeBindings only clears the dirty
 * flag and the activity drives the views itself. Every inflate and bind overload ends in the
 * constructor, either directly or through DataBindingUtil.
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
 * Binding for activity_set_pwd with no variables; it only exposes the views that have ids.
 */
public class ActivitySetPwdBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root LinearLayout, so these values run from 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_user_set_phone, 1);
        sViewsWithIds.put(R.id.et_user_set_pwd, 2);
        sViewsWithIds.put(R.id.cb_user_show_pwd, 3);
        sViewsWithIds.put(R.id.btn_set_pwd_next, 4);
    }
    // views
    public final android.widget.Button btnSetPwdNext;
    public final android.widget.CheckBox cbUserShowPwd;
    public final android.widget.EditText etUserSetPwd;
    public final android.widget.TextView tvUserSetPhone;
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySetPwdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 5 covers the root plus the four id'd views, which is slots 0 through 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnSetPwdNext = (android.widget.Button) bindings[4];
        this.cbUserShowPwd = (android.widget.CheckBox) bindings[3];
        this.etUserSetPwd = (android.widget.EditText) bindings[2];
        this.tvUserSetPhone = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the view can be mapped back to it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flag instead of ORing it in, since no variable bits exist to keep.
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
            // No variable ids exist for this layout, so every call reports the variable as not
            // set.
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
            // Reading and zeroing the flags under the lock that invalidateAll uses means a flag
            // raised on another thread is not lost. Zeroing is what makes hasPendingBindings
            // return false afterwards. There is nothing to apply to the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivitySetPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySetPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the view against root for its layout params and attaches it
        // only when attachToRoot is true.
        return (ActivitySetPwdBinding)DataBindingUtil.<ActivitySetPwdBinding>inflate(inflater, R.layout.activity_set_pwd, root, attachToRoot, bindingComponent);
    }
    public static ActivitySetPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySetPwdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and without attaching, then binds the result. The caller has
        // to add the view to a hierarchy itself.
        return bind(inflater.inflate(R.layout.activity_set_pwd, null, false), bindingComponent);
    }
    public static ActivitySetPwdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySetPwdBinding bind(View view, DataBindingComponent bindingComponent) {
        // Every call builds and returns a new binding. Nothing here looks up a binding already
        // made for the view.
        return new ActivitySetPwdBinding(bindingComponent, view);
    }
}
