/*
 * Binds the activity_collect_second layout: a settle row with pay amount, fee, total fee, received
 * amount, receiving bank and time, a go-pay button and a title bar. Callers reach the constructor
 * through inflate or bind, which first checks the root's layout tag. The constructor takes each
 * view from the slot mapBindings filled according to sViewsWithIds. With no variables, mDirtyFlags
 * under the object's lock is the only binding state.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mt.cp.ttt.R;

public class ActivityCollectSecondBinding extends ViewDataBinding  {

    /**
     * No included layouts, so only the root and the ids below are mapped.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 9 are read back by index in the constructor and must stay in step with it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_collect_settle, 1);
        sViewsWithIds.put(R.id.collect_pay_amount, 2);
        sViewsWithIds.put(R.id.collect_tv_fee, 3);
        sViewsWithIds.put(R.id.collect_total_fee, 4);
        sViewsWithIds.put(R.id.collect_receive_amount, 5);
        sViewsWithIds.put(R.id.collect_receive_bank, 6);
        sViewsWithIds.put(R.id.collect_receive_time, 7);
        sViewsWithIds.put(R.id.collect_go_pay, 8);
        sViewsWithIds.put(R.id.collect_title, 9);
    }

    /**
     * Root view, always slot 0.
     */
    public final RelativeLayout activityCollectSecond;
    public final Button collectGoPay;
    public final TextView collectPayAmount;
    public final TextView collectReceiveAmount;
    public final TextView collectReceiveBank;
    public final TextView collectReceiveTime;
    public final TextView collectTotalFee;
    public final TextView collectTvFee;
    public final LinearLayout llCollectSettle;
    public final View titleBar;

    public ActivityCollectSecondBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local field ids: no observable objects, so onFieldChange never acts.
        super(bindingComponent, root, 0);
        // 10 is the root slot plus the 9 ids. This count must grow with every new id.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.activityCollectSecond = (RelativeLayout) bindings[0];
        // Clears the layout marker tag before setRootTag stores the binding on the root.
        this.activityCollectSecond.setTag(null);
        this.collectGoPay = (Button) bindings[8];
        this.collectPayAmount = (TextView) bindings[2];
        this.collectReceiveAmount = (TextView) bindings[5];
        this.collectReceiveBank = (TextView) bindings[6];
        this.collectReceiveTime = (TextView) bindings[7];
        this.collectTotalFee = (TextView) bindings[4];
        this.collectTvFee = (TextView) bindings[3];
        this.llCollectSettle = (LinearLayout) bindings[1];
        // titleBar reads its own slot, so it is the included title bar and not the root view.
        this.titleBar = (View) bindings[9];
        this.titleBar.setTag(null);
        // invalidateAll comes after every field is set, so the requested pass sees a complete
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the whole layout dirty since there are no variables.
                mDirtyFlags = 0x1L;
        }
        // The pass is scheduled, not run here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock makes flags set on other threads visible.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist, so every id is refused with false.
        boolean variableSet = false;
        return variableSet;
    }

    public static ActivityCollectSecondBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCollectSecondBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_collect_second, null, false), bindingComponent);
    }
    public static ActivityCollectSecondBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCollectSecondBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCollectSecondBinding)DataBindingUtil.inflate(inflater, R.layout.activity_collect_second, root, attachToRoot, bindingComponent);
    }
    public static ActivityCollectSecondBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCollectSecondBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing tag gives null and fails equals, as does a root from another layout; either
        // way an exception is thrown.
        if (!"layout/activity_collect_second_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCollectSecondBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks the binding dirty.
        return false;
    }

    /**
     * The constructor's invalidateAll replaces this start value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock keeps a concurrent invalidateAll from being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
