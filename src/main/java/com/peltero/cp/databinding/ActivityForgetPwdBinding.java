/*
 * Gives the forgot-password screen typed access to six id-bearing views, with the root
 * LinearLayout held privately in slot 0. Construction maps the hierarchy into a 7-slot array,
 * casts each slot to its field and sets one dirty bit. executeBindings has no expressions to
 * apply, so it only clears that bit. Instances come from the static inflate or bind methods.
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
 * Binding for activity_forget_pwd with no variables; it only exposes the views that have ids.
 */
public class ActivityForgetPwdBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 6, which together with the root at 0 fill the array of 7 that the constructor
     * requests.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_current_phone, 1);
        sViewsWithIds.put(R.id.tv_user_current_phone, 2);
        sViewsWithIds.put(R.id.et_user_forget_phone, 3);
        sViewsWithIds.put(R.id.et_user_forget_smscode, 4);
        sViewsWithIds.put(R.id.btn_user_send_code, 5);
        sViewsWithIds.put(R.id.btn_forget_next, 6);
    }
    // views
    public final android.widget.Button btnForgetNext;
    /**
     * Typed as TextView rather than Button, so the view at slot 5 may be any TextView, including a
     * Button.
     */
    public final android.widget.TextView btnUserSendCode;
    public final android.widget.EditText etUserForgetPhone;
    public final android.widget.EditText etUserForgetSmscode;
    public final android.widget.RelativeLayout rlCurrentPhone;
    public final android.widget.TextView tvUserCurrentPhone;
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Each cast expects the layout's view at that slot to have the field's type. The root's tag is
     * cleared and this binding is then stored on the root before the first rebind is requested.
     */
    public ActivityForgetPwdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnForgetNext = (android.widget.Button) bindings[6];
        this.btnUserSendCode = (android.widget.TextView) bindings[5];
        this.etUserForgetPhone = (android.widget.EditText) bindings[3];
        this.etUserForgetSmscode = (android.widget.EditText) bindings[4];
        this.rlCurrentPhone = (android.widget.RelativeLayout) bindings[1];
        this.tvUserCurrentPhone = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flags to the single bit 0x1 and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true until executeBindings has cleared the flags, which happens once after
     * construction and again after each invalidateAll.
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
     * Returns false for any id, since there is no variable to accept.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * With nothing observed, no field change can mark the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only swaps the flags to zero under the lock; there are no views to update.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityForgetPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates R.layout.activity_forget_pwd into root, attaching it when
     * attachToRoot is true, and returns the binding cast to this class.
     */
    public static ActivityForgetPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityForgetPwdBinding)DataBindingUtil.<ActivityForgetPwdBinding>inflate(inflater, R.layout.activity_forget_pwd, root, attachToRoot, bindingComponent);
    }
    public static ActivityForgetPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and binds the result through the constructor.
     */
    public static ActivityForgetPwdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_forget_pwd, null, false), bindingComponent);
    }
    public static ActivityForgetPwdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Creates a fresh binding for the given view each time. Binding a view from another layout
     * fails at the casts.
     */
    public static ActivityForgetPwdBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ActivityForgetPwdBinding(bindingComponent, view);
    }
}
