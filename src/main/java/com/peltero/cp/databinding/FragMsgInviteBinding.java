/*
 * Provides final fields for the three views of frag_msg_invite that have ids: a
 * SwipeRefreshLayout, a MyRecyclerView and a TextView, under a LinearLayout root. Construction
 * asks mapBindings for a 4-slot array, casts slots 1 to 3 into the fields and slot 0 into the
 * root, stores the binding on the root and calls invalidateAll. The dirty flag set there is what
 * hasPendingBindings reports and what executeBindings resets; no data reaches the views through
 * this class.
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
 * Binding for frag_msg_invite with no variables; it only exposes the views that have ids.
 */
public class FragMsgInviteBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_msg_invite, 1);
        sViewsWithIds.put(R.id.rcv_msg_invite, 2);
        // With slot 0 held by the root, the three ids take slots 1, 2 and 3, so the array is 4
        // long.
        sViewsWithIds.put(R.id.tv_msg_invite_hint, 3);
    }
    // views
    public final com.peltero.cp.utils.view.MyRecyclerView rcvMsgInvite;
    public final android.support.v4.widget.SwipeRefreshLayout srlMsgInvite;
    public final android.widget.TextView tvMsgInviteHint;
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragMsgInviteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Slot 2 holds rcv_msg_invite and must be a MyRecyclerView or this cast throws
        // ClassCastException.
        this.rcvMsgInvite = (com.peltero.cp.utils.view.MyRecyclerView) bindings[2];
        this.srlMsgInvite = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.tvMsgInviteHint = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After this, DataBindingUtil.getBinding on the root view returns this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting one bit is enough to mark a rebind as due; requestRebind then schedules
                // it.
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
        // Always false, since 0 observable fields were registered in the constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting under the lock means a rebind requested during this pass is not lost.
            mDirtyFlags = 0;
        }
    }
    public static FragMsgInviteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragMsgInviteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragMsgInviteBinding)DataBindingUtil.<FragMsgInviteBinding>inflate(inflater, R.layout.frag_msg_invite, root, attachToRoot, bindingComponent);
    }
    public static FragMsgInviteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragMsgInviteBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, so any layout_ attributes on its
        // root are not turned into layout params.
        return bind(inflater.inflate(R.layout.frag_msg_invite, null, false), bindingComponent);
    }
    public static FragMsgInviteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragMsgInviteBinding bind(View view, DataBindingComponent bindingComponent) {
        return new FragMsgInviteBinding(bindingComponent, view);
    }
}
