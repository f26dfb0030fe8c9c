/*
 * Exposes the views of frag_msg_trade: a RadioGroup with four RadioButtons above a swipe-refresh
 * list and a hint TextView. The inflate and bind factories all lead to the constructor. The
 * constructor resolves nine slots by id and stores the views in final public fields. No variables
 * or observables exist, so the lock-guarded dirty flag only tracks whether a rebind is pending.
 * That rebind itself writes nothing to the views.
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
 * Binding for frag_msg_trade with no variables; it only exposes the views that have ids.
 */
public class FragMsgTradeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each id gets a fixed slot from 1 to 8 in the mapBindings result; the constructor's casts
     * depend on these numbers, so changing one requires changing the matching cast.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_msg_parent, 1);
        sViewsWithIds.put(R.id.rb_all, 2);
        sViewsWithIds.put(R.id.rb_pay, 3);
        sViewsWithIds.put(R.id.rb_cash, 4);
        sViewsWithIds.put(R.id.rb_mall, 5);
        sViewsWithIds.put(R.id.srl_msg_trade, 6);
        sViewsWithIds.put(R.id.rcv_msg_trade, 7);
        sViewsWithIds.put(R.id.tv_msg_trade_hint, 8);
    }
    // views
    public final android.widget.RadioButton rbAll;
    public final android.widget.RadioButton rbCash;
    public final android.widget.RadioButton rbMall;
    public final android.widget.RadioButton rbPay;
    public final com.peltero.cp.utils.view.MyRecyclerView rcvMsgTrade;
    public final android.widget.RadioGroup rgMsgParent;
    public final android.support.v4.widget.SwipeRefreshLayout srlMsgTrade;
    public final android.widget.TextView tvMsgTradeHint;
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragMsgTradeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 9 covers the root at slot 0 and the eight ids. For example, rb_cash was given
        // 4, so bindings[4] is cast to RadioButton and stored in rbCash; the field order here does
        // not have to follow the slot order.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rbAll = (android.widget.RadioButton) bindings[2];
        this.rbCash = (android.widget.RadioButton) bindings[4];
        this.rbMall = (android.widget.RadioButton) bindings[5];
        this.rbPay = (android.widget.RadioButton) bindings[3];
        this.rcvMsgTrade = (com.peltero.cp.utils.view.MyRecyclerView) bindings[7];
        this.rgMsgParent = (android.widget.RadioGroup) bindings[1];
        this.srlMsgTrade = (android.support.v4.widget.SwipeRefreshLayout) bindings[6];
        this.tvMsgTradeHint = (android.widget.TextView) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's tag once mapBindings no longer needs it to locate views.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so later lookups of the binding for that view
        // return this instance.
        setRootTag(root);
        // Called last, after all views are assigned, to start with one pending rebind.
        invalidateAll();
    }

    /**
     * Replaces the initial all-ones value with 1 inside the lock, then asks for a rebind; any
     * nonzero value counts as pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use, so it never
     * sees a value in the middle of being changed.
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
     * No variable is declared for this layout, so the id is never matched and false always comes
     * back.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * Always false: no observable is registered, so a field change never leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flag to 0 inside the lock; the radio buttons and list are left as they are, since
     * there is no expression to evaluate.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Goes through DataBindingUtil with the default component; if attachToRoot is true, the
     * inflated view is added to root.
     */
    public static FragMsgTradeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragMsgTradeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragMsgTradeBinding)DataBindingUtil.<FragMsgTradeBinding>inflate(inflater, R.layout.frag_msg_trade, root, attachToRoot, bindingComponent);
    }
    public static FragMsgTradeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and binds the result, so the caller must attach the root view
     * itself.
     */
    public static FragMsgTradeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.frag_msg_trade, null, false), bindingComponent);
    }
    public static FragMsgTradeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every factory ends here; the view passed in must be the root of frag_msg_trade for the slot
     * casts to hold.
     */
    public static FragMsgTradeBinding bind(View view, DataBindingComponent bindingComponent) {
        return new FragMsgTradeBinding(bindingComponent, view);
    }
}
