/*
 * Wraps one inflated profit message row and exposes its eight id-bearing views, from the date
 * header to the details container, as typed fields. A static id-to-slot table drives mapBindings
 * in the constructor, and each field is copied from its slot. The inflate overloads and bind all
 * end in that constructor. Because the layout has no variables or observed fields, the only state
 * is a dirty flag. invalidateAll sets that flag and executeBindings clears it, and
 * hasPendingBindings reads it.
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
 * Binding for item_profit_message with no variables; it only exposes the views that have ids.
 */
public class ItemProfitMessageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each id to an array slot, starting at 1 because slot 0 is the root; tv_profit_amount
     * maps to 4, so tvProfitAmount is read from bindings[4].
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null: the layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_header_date, 1);
        sViewsWithIds.put(R.id.tv_profit_title, 2);
        sViewsWithIds.put(R.id.tv_profit_pre, 3);
        sViewsWithIds.put(R.id.tv_profit_amount, 4);
        sViewsWithIds.put(R.id.tv_profit_suf, 5);
        sViewsWithIds.put(R.id.tv_invite_hint, 6);
        sViewsWithIds.put(R.id.ll_msg_child, 7);
        sViewsWithIds.put(R.id.msg_rl_details, 8);
    }
    // views
    public final android.widget.LinearLayout llMsgChild;
    public final android.widget.RelativeLayout msgRlDetails;
    public final android.widget.TextView tvHeaderDate;
    public final android.widget.TextView tvInviteHint;
    public final android.widget.TextView tvProfitAmount;
    public final android.widget.TextView tvProfitPre;
    public final android.widget.TextView tvProfitSuf;
    public final android.widget.TextView tvProfitTitle;
    /**
     * The root from slot 0, which must be a LinearLayout for this cast to succeed.
     */
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemProfitMessageBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields are registered, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // 9 slots cover the root plus the eight mapped ids numbered 1 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.llMsgChild = (android.widget.LinearLayout) bindings[7];
        this.msgRlDetails = (android.widget.RelativeLayout) bindings[8];
        this.tvHeaderDate = (android.widget.TextView) bindings[1];
        this.tvInviteHint = (android.widget.TextView) bindings[6];
        this.tvProfitAmount = (android.widget.TextView) bindings[4];
        this.tvProfitPre = (android.widget.TextView) bindings[3];
        this.tvProfitSuf = (android.widget.TextView) bindings[5];
        this.tvProfitTitle = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then links this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding in the dirty state with a rebind requested, so a new binding reports
        // pending work until executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is shared between this method, hasPendingBindings and executeBindings, so
        // every access takes the same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings run resets the flags to 0,
     * and again after each invalidateAll.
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
     * The layout declares no variables, so any id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only consumes the dirty flags; there are no expressions to apply to the views, so fields
     * such as tvProfitAmount keep whatever text callers set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemProfitMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflation goes through DataBindingUtil, so the root may be attached to or only measured
     * against the given parent.
     */
    public static ItemProfitMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemProfitMessageBinding)DataBindingUtil.<ItemProfitMessageBinding>inflate(inflater, R.layout.item_profit_message, root, attachToRoot, bindingComponent);
    }
    public static ItemProfitMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemProfitMessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The null parent means the root's layout_ attributes are not resolved against any
        // container before bind wraps it.
        return bind(inflater.inflate(R.layout.item_profit_message, null, false), bindingComponent);
    }
    public static ItemProfitMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Expects the root of item_profit_message; a view from another layout would fail the casts in
     * the constructor.
     */
    public static ItemProfitMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemProfitMessageBinding(bindingComponent, view);
    }
}
