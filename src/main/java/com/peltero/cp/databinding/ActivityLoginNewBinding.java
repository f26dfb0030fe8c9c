/*
 * Wraps an inflated activity_login_new view tree so callers reach its eighteen id-bearing views
 * through typed final fields instead of repeated lookups. Every static inflate and bind overload
 * ends in the constructor. The constructor maps the tree once, casts each array slot to its field,
 * tags the root with this binding and marks it dirty. The class declares no variables, so
 * setVariable and onFieldChange refuse all input. executeBindings only clears the dirty flag and
 * never writes to a view.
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
 * Binding for activity_login_new with no variables; it only exposes the views that have ids.
 */
public class ActivityLoginNewBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings has no include slots to
     * fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array returned by mapBindings. Slots run from 1 to 18,
     * and slot 0 is kept for the root. Adding an id view means adding an entry here, adding a
     * field, raising the array size in the constructor and casting the new slot.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_tv_login_pwd, 1);
        sViewsWithIds.put(R.id.iv_login_pwd, 2);
        sViewsWithIds.put(R.id.tv_login_pwd, 3);
        sViewsWithIds.put(R.id.v_login_pwd, 4);
        sViewsWithIds.put(R.id.cb_tv_login_code, 5);
        sViewsWithIds.put(R.id.iv_login_code, 6);
        sViewsWithIds.put(R.id.tv_login_code, 7);
        sViewsWithIds.put(R.id.v_login_code, 8);
        sViewsWithIds.put(R.id.et_user_login_phone, 9);
        sViewsWithIds.put(R.id.rl_login_input_pwd, 10);
        sViewsWithIds.put(R.id.et_user_login_pwd, 11);
        sViewsWithIds.put(R.id.cb_user_show_pwd, 12);
        sViewsWithIds.put(R.id.rl_login_input_code, 13);
        sViewsWithIds.put(R.id.et_user_login_smscode, 14);
        sViewsWithIds.put(R.id.btn_user_send_code, 15);
        sViewsWithIds.put(R.id.tv_forget_pwd, 16);
        sViewsWithIds.put(R.id.btn_user_login, 17);
        sViewsWithIds.put(R.id.ll_user_register, 18);
    }
    // views
    public final android.widget.Button btnUserLogin;
    /**
     * Typed as TextView, not Button, so only TextView methods are available on it without a
     * further cast.
     */
    public final android.widget.TextView btnUserSendCode;
    public final android.widget.CheckBox cbTvLoginCode;
    public final android.widget.CheckBox cbTvLoginPwd;
    public final android.widget.CheckBox cbUserShowPwd;
    public final android.widget.EditText etUserLoginPhone;
    public final android.widget.EditText etUserLoginPwd;
    public final android.widget.EditText etUserLoginSmscode;
    public final android.widget.ImageView ivLoginCode;
    public final android.widget.ImageView ivLoginPwd;
    public final android.widget.LinearLayout llUserRegister;
    public final android.widget.RelativeLayout rlLoginInputCode;
    public final android.widget.RelativeLayout rlLoginInputPwd;
    public final android.widget.TextView tvForgetPwd;
    public final android.widget.TextView tvLoginCode;
    public final android.widget.TextView tvLoginPwd;
    public final android.view.View vLoginCode;
    public final android.view.View vLoginPwd;
    /**
     * The root LinearLayout from slot 0. It is private, and the constructor clears its tag.
     */
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Builds the binding over a root that is already inflated. The root and its mapped children
     * must have the types cast below, or a ClassCastException is thrown.
     */
    public ActivityLoginNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 19 is the 18 mapped ids plus slot 0 for the root. For example, R.id.btn_user_login
        // maps to 17, so bindings[17] becomes btnUserLogin.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnUserLogin = (android.widget.Button) bindings[17];
        this.btnUserSendCode = (android.widget.TextView) bindings[15];
        this.cbTvLoginCode = (android.widget.CheckBox) bindings[5];
        this.cbTvLoginPwd = (android.widget.CheckBox) bindings[1];
        this.cbUserShowPwd = (android.widget.CheckBox) bindings[12];
        this.etUserLoginPhone = (android.widget.EditText) bindings[9];
        this.etUserLoginPwd = (android.widget.EditText) bindings[11];
        this.etUserLoginSmscode = (android.widget.EditText) bindings[14];
        this.ivLoginCode = (android.widget.ImageView) bindings[6];
        this.ivLoginPwd = (android.widget.ImageView) bindings[2];
        this.llUserRegister = (android.widget.LinearLayout) bindings[18];
        this.rlLoginInputCode = (android.widget.RelativeLayout) bindings[13];
        this.rlLoginInputPwd = (android.widget.RelativeLayout) bindings[10];
        this.tvForgetPwd = (android.widget.TextView) bindings[16];
        this.tvLoginCode = (android.widget.TextView) bindings[7];
        this.tvLoginPwd = (android.widget.TextView) bindings[3];
        this.vLoginCode = (android.view.View) bindings[8];
        this.vLoginPwd = (android.view.View) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty and requests its first rebind.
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
    /**
     * Uses the default component from DataBindingUtil.
     */
    public static ActivityLoginNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_login_new under the given parent through DataBindingUtil, which creates
     * the binding. attachToRoot decides whether the new root is added to that parent.
     */
    public static ActivityLoginNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityLoginNewBinding)DataBindingUtil.<ActivityLoginNewBinding>inflate(inflater, R.layout.activity_login_new, root, attachToRoot, bindingComponent);
    }
    public static ActivityLoginNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, then wraps the detached root through bind.
     */
    public static ActivityLoginNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_login_new, null, false), bindingComponent);
    }
    public static ActivityLoginNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing view; each call creates a new binding object.
     */
    public static ActivityLoginNewBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ActivityLoginNewBinding(bindingComponent, view);
    }
}
