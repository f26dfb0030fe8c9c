/*
 * Binds the msg_frag_msg screen and gives typed access to its title and right-hand texts, a
 * support-library SwipeRefreshLayout, a RecyclerView and a no-data warning text. The constructor
 * maps the tree once and marks the binding dirty. Because there are no variables, executeBindings
 * only clears that mark, and the list adapter, the refresh listener and the texts are left to the
 * caller. The inflate overloads create the view from the layout, while bind wraps one that has
 * already been inflated.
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
 * Binding for msg_frag_msg with no variables; it only exposes the views that have ids.
 */
public class MsgFragMsgBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // msg_title is slot 1 and msg_right slot 2, and srl_message at slot 3 comes before
        // rcv_message at slot 4. The constructor's casts use exactly these slots.
        sViewsWithIds.put(R.id.msg_title, 1);
        sViewsWithIds.put(R.id.msg_right, 2);
        sViewsWithIds.put(R.id.srl_message, 3);
        sViewsWithIds.put(R.id.rcv_message, 4);
        sViewsWithIds.put(R.id.tv_nodata_warning, 5);
    }
    // views
    public final android.widget.TextView msgRight;
    public final android.widget.TextView msgTitle;
    /**
     * Typed as the support-library RecyclerView, and rcvMessage is read from slot 4.
     */
    public final android.support.v7.widget.RecyclerView rcvMessage;
    /**
     * The support-library SwipeRefreshLayout, read from slot 3.
     */
    public final android.support.v4.widget.SwipeRefreshLayout srlMessage;
    public final android.widget.TextView tvNodataWarning;
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MsgFragMsgBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 6 means root slot 0 plus id slots 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.msgRight = (android.widget.TextView) bindings[2];
        this.msgTitle = (android.widget.TextView) bindings[1];
        this.rcvMessage = (android.support.v7.widget.RecyclerView) bindings[4];
        this.srlMessage = (android.support.v4.widget.SwipeRefreshLayout) bindings[3];
        this.tvNodataWarning = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag and asks for a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist, so the method returns false for every id.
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
            // Zeroes the flags under the lock; no view is updated.
            mDirtyFlags = 0;
        }
    }
    public static MsgFragMsgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MsgFragMsgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Uses DataBindingUtil with the msg_frag_msg layout id; root can supply layout params even
        // when attachToRoot is false.
        return (MsgFragMsgBinding)DataBindingUtil.<MsgFragMsgBinding>inflate(inflater, R.layout.msg_frag_msg, root, attachToRoot, bindingComponent);
    }
    public static MsgFragMsgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MsgFragMsgBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the new view directly.
        return bind(inflater.inflate(R.layout.msg_frag_msg, null, false), bindingComponent);
    }
    public static MsgFragMsgBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MsgFragMsgBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must be the root of msg_frag_msg with a LinearLayout root. A view of another
        // type at any slot makes a constructor cast throw.
        return new MsgFragMsgBinding(bindingComponent, view);
    }
}
