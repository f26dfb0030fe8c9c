/*
 * Exposes the password-change screen's phone label, password field, show-password checkbox,
 * forgot-password link and next button as typed fields. All static inflate and bind methods reach
 * the constructor. The constructor maps the tree into six slots, casts each one and marks the
 * binding dirty. With no variables declared, the rebind cycle only resets the dirty flag and
 * leaves the views unchanged.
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
 * Binding for activity_modify_pwd with no variables; it only exposes the views that have ids.
 */
public class ActivityModifyPwdBinding extends ViewDataBinding {

    /**
     * Null, since activity_modify_pwd includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 5 that the constructor depends on. For example, btn_modify_pwd_next is registered
     * at 5 and becomes btnModifyPwdNext.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_modify_phone, 1);
        sViewsWithIds.put(R.id.et_user_modify_pwd, 2);
        sViewsWithIds.put(R.id.cb_user_show_pwd, 3);
        sViewsWithIds.put(R.id.tv_forget_pwd, 4);
        sViewsWithIds.put(R.id.btn_modify_pwd_next, 5);
    }
    // views
    public final android.widget.Button btnModifyPwdNext;
    public final android.widget.CheckBox cbUserShowPwd;
    public final android.widget.EditText etUserModifyPwd;
    public final android.widget.TextView tvForgetPwd;
    public final android.widget.TextView tvModifyPhone;
    /**
     * The private root, taken from slot 0.
     */
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The root passed in must be a LinearLayout whose mapped children match the five casts, or a
     * ClassCastException is thrown.
     */
    public ActivityModifyPwdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus five ids. Adding an id means raising this count and adding a
        // cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnModifyPwdNext = (android.widget.Button) bindings[5];
        this.cbUserShowPwd = (android.widget.CheckBox) bindings[3];
        this.etUserModifyPwd = (android.widget.EditText) bindings[2];
        this.tvForgetPwd = (android.widget.TextView) bindings[4];
        this.tvModifyPhone = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag so that setRootTag can store this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right away, so hasPendingBindings is true until the first
        // executeBindings.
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
            mDirtyFlags = 0;
        }
    }
    public static ActivityModifyPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflation goes through DataBindingUtil, which returns the binding for activity_modify_pwd;
     * attachToRoot controls whether the root joins the parent.
     */
    public static ActivityModifyPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityModifyPwdBinding)DataBindingUtil.<ActivityModifyPwdBinding>inflate(inflater, R.layout.activity_modify_pwd, root, attachToRoot, bindingComponent);
    }
    public static ActivityModifyPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityModifyPwdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, before wrapping.
        return bind(inflater.inflate(R.layout.activity_modify_pwd, null, false), bindingComponent);
    }
    public static ActivityModifyPwdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Builds a new binding each time it is called.
     */
    public static ActivityModifyPwdBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ActivityModifyPwdBinding(bindingComponent, view);
    }
}
