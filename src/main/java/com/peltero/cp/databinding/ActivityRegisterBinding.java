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
 * Binding for activity_register with no variables; it only exposes the views that have ids.
 */
public class ActivityRegisterBinding extends ViewDataBinding {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers for the seven ids; slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_user_register_phone, 1);
        sViewsWithIds.put(R.id.et_user_register_smscode, 2);
        sViewsWithIds.put(R.id.btn_user_send_code, 3);
        sViewsWithIds.put(R.id.et_user_register_pwd, 4);
        sViewsWithIds.put(R.id.cb_user_show_pwd, 5);
        sViewsWithIds.put(R.id.btn_user_register, 6);
        sViewsWithIds.put(R.id.tv_read_pro, 7);
    }
    // views
    public final android.widget.Button btnUserRegister;
    /**
     * The send-code control is a TextView, not a Button, so only TextView methods are available
     * without a cast.
     */
    public final android.widget.TextView btnUserSendCode;
    public final android.widget.CheckBox cbUserShowPwd;
    public final android.widget.EditText etUserRegisterPhone;
    public final android.widget.EditText etUserRegisterPwd;
    public final android.widget.EditText etUserRegisterSmscode;
    public final android.widget.TextView tvReadPro;
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots are the root plus seven ids. A listed id that is missing from the layout
        // leaves its field null. A view whose class does not match its cast throws
        // ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnUserRegister = (android.widget.Button) bindings[6];
        this.btnUserSendCode = (android.widget.TextView) bindings[3];
        this.cbUserShowPwd = (android.widget.CheckBox) bindings[5];
        this.etUserRegisterPhone = (android.widget.EditText) bindings[1];
        this.etUserRegisterPwd = (android.widget.EditText) bindings[4];
        this.etUserRegisterSmscode = (android.widget.EditText) bindings[2];
        this.tvReadPro = (android.widget.TextView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's tag, which served only to mark it for mapping.
        this.mboundView0.setTag(null);
        // Records this binding on the root so later lookups through DataBindingUtil return it.
        setRootTag(root);
        // Starts with the dirty bit set, so a first executeBindings is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the binding has nothing else to track; this replaces
                // the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Stays true until executeBindings has run since the last invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No layout variable exists, so no id is accepted.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observables given to the base class, no field change can reach this method with
        // work to do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock clears the pending state; the copy is unused
            // because there are no expressions.
            mDirtyFlags = 0;
        }
    }
    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passing a parent with attachToRoot false still lets the inflater size the root by that
        // parent's layout params.
        return (ActivityRegisterBinding)DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout params are not resolved against a
        // container.
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }
    public static ActivityRegisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Does not check which layout the view came from; a wrong view fails on a cast or a null
        // slot in the constructor.
        return new ActivityRegisterBinding(bindingComponent, view);
    }
}
