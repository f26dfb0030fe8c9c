/*
 * Exposes the views of activity_trade_detail, eleven TextViews and one ImageView under a
 * LinearLayout root, as final fields filled once when the binding is built. Each inflate or bind
 * overload reaches the constructor. It has mapBindings collect the views with ids into a 13-slot
 * array, casts every slot into its field, clears the root tag, stores the binding on the root and
 * calls invalidateAll. That call leaves mDirtyFlags nonzero and schedules executeBindings, which
 * resets the flag and writes nothing to the views.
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
 * Binding for activity_trade_detail with no variables; it only exposes the views that have ids.
 */
public class ActivityTradeDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so numbering starts at 1 and runs in table order up to
        // trade_receive_time at 12.
        sViewsWithIds.put(R.id.trade_order_no, 1);
        sViewsWithIds.put(R.id.trade_withdraw_type_icon, 2);
        sViewsWithIds.put(R.id.trade_withdraw_type, 3);
        sViewsWithIds.put(R.id.trade_withdraw_amount, 4);
        sViewsWithIds.put(R.id.trade_withdraw_time, 5);
        sViewsWithIds.put(R.id.trade_rebate_amount, 6);
        sViewsWithIds.put(R.id.trade_receive_bankcard, 7);
        sViewsWithIds.put(R.id.trade_withdraw_fee, 8);
        sViewsWithIds.put(R.id.trade_receive_amount, 9);
        sViewsWithIds.put(R.id.trade_withdraw_bankcard, 10);
        sViewsWithIds.put(R.id.trade_status, 11);
        sViewsWithIds.put(R.id.trade_receive_time, 12);
    }
    // views
    public final android.widget.TextView tradeOrderNo;
    public final android.widget.TextView tradeRebateAmount;
    public final android.widget.TextView tradeReceiveAmount;
    public final android.widget.TextView tradeReceiveBankcard;
    public final android.widget.TextView tradeReceiveTime;
    public final android.widget.TextView tradeStatus;
    public final android.widget.TextView tradeWithdrawAmount;
    public final android.widget.TextView tradeWithdrawBankcard;
    public final android.widget.TextView tradeWithdrawFee;
    public final android.widget.TextView tradeWithdrawTime;
    public final android.widget.TextView tradeWithdrawType;
    public final android.widget.ImageView tradeWithdrawTypeIcon;
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTradeDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 12 ids plus the root give the 13 slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.tradeOrderNo = (android.widget.TextView) bindings[1];
        this.tradeRebateAmount = (android.widget.TextView) bindings[6];
        this.tradeReceiveAmount = (android.widget.TextView) bindings[9];
        this.tradeReceiveBankcard = (android.widget.TextView) bindings[7];
        // Fields are declared alphabetically, not by slot, so each reads the slot its id was given
        // in the table; tradeReceiveTime takes slot 12, the last.
        this.tradeReceiveTime = (android.widget.TextView) bindings[12];
        this.tradeStatus = (android.widget.TextView) bindings[11];
        this.tradeWithdrawAmount = (android.widget.TextView) bindings[4];
        this.tradeWithdrawBankcard = (android.widget.TextView) bindings[10];
        this.tradeWithdrawFee = (android.widget.TextView) bindings[8];
        this.tradeWithdrawTime = (android.widget.TextView) bindings[5];
        this.tradeWithdrawType = (android.widget.TextView) bindings[3];
        // The only ImageView here; the view holding trade_withdraw_type_icon must be an ImageView
        // or this cast throws ClassCastException.
        this.tradeWithdrawTypeIcon = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 0x1 is the only bit used, as there are no
                // variables or observed fields to give their own bits.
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
        // Nothing is observed, since the constructor passed 0 observable fields, so no change ever
        // leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting inside the lock lets an invalidateAll that arrives during this pass either
            // be seen now or stay set for later.
            mDirtyFlags = 0;
        }
    }
    public static ActivityTradeDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTradeDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent given, its layout params apply to the root of the inflated tree;
        // attachToRoot decides whether the tree is also added to it.
        return (ActivityTradeDetailBinding)DataBindingUtil.<ActivityTradeDetailBinding>inflate(inflater, R.layout.activity_trade_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityTradeDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTradeDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_trade_detail, null, false), bindingComponent);
    }
    public static ActivityTradeDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTradeDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must be the root of an activity_trade_detail tree, since slot 0 is cast to
        // LinearLayout in the constructor.
        return new ActivityTradeDetailBinding(bindingComponent, view);
    }
}
