/*
 * Gives typed access to the account screen's avatar container, avatar image, and phone, name and
 * invite-code labels. All inflate and bind overloads go through the constructor. The constructor
 * maps six slots, casts them, stores this binding as the root tag and marks itself dirty. Without
 * declared variables, the binding never writes to these views and only clears its dirty flag when
 * rebinding.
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
 * Binding for activity_my_account with no variables; it only exposes the views that have ids.
 */
public class ActivityMyAccountBinding extends ViewDataBinding {

    /**
     * Null, since there are no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Registers five ids at slots 1 to 5. For example, my_account_head_layout is at 1 and its
     * child image my_account_head is at 2.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_account_head_layout, 1);
        sViewsWithIds.put(R.id.my_account_head, 2);
        sViewsWithIds.put(R.id.my_account_phone, 3);
        sViewsWithIds.put(R.id.my_account_name, 4);
        sViewsWithIds.put(R.id.my_account_invite_code, 5);
    }
    // views
    public final android.widget.ImageView myAccountHead;
    public final android.widget.LinearLayout myAccountHeadLayout;
    public final android.widget.TextView myAccountInviteCode;
    public final android.widget.TextView myAccountName;
    public final android.widget.TextView myAccountPhone;
    /**
     * The private root LinearLayout from slot 0.
     */
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The root and its mapped views must match the casts below, or a ClassCastException is thrown
     * during construction.
     */
    public ActivityMyAccountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: root plus five ids. bindings[5] becomes myAccountInviteCode.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.myAccountHead = (android.widget.ImageView) bindings[2];
        this.myAccountHeadLayout = (android.widget.LinearLayout) bindings[1];
        this.myAccountInviteCode = (android.widget.TextView) bindings[5];
        this.myAccountName = (android.widget.TextView) bindings[4];
        this.myAccountPhone = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so that setRootTag can store this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts out dirty, so a rebind is requested immediately.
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
    public static ActivityMyAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_my_account and returns its binding. attachToRoot
        // decides whether the root is added to the parent.
        return (ActivityMyAccountBinding)DataBindingUtil.<ActivityMyAccountBinding>inflate(inflater, R.layout.activity_my_account, root, attachToRoot, bindingComponent);
    }
    public static ActivityMyAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyAccountBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and wraps the detached view.
        return bind(inflater.inflate(R.layout.activity_my_account, null, false), bindingComponent);
    }
    public static ActivityMyAccountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyAccountBinding bind(View view, DataBindingComponent bindingComponent) {
        // Creates a new binding around the view on each call.
        return new ActivityMyAccountBinding(bindingComponent, view);
    }
}
