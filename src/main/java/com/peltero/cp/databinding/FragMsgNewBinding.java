/*
 * Wraps the frag_msg_new layout, giving typed access to a RelativeLayout, an ImageView, a
 * TextView, a TabLayout and a ViewPager under a LinearLayout root. The static table numbers the
 * five ids 1 to 5. The constructor has mapBindings fill a 6-slot array and casts each slot into
 * its field, then clears the root tag, stores the binding on the root and requests a rebind. The
 * binding holds no variables, so executeBindings does nothing beyond resetting the dirty flag that
 * invalidateAll set.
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
 * Binding for frag_msg_new with no variables; it only exposes the views that have ids.
 */
public class FragMsgNewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.msg_app_bar, 1);
        sViewsWithIds.put(R.id.msg_back_ic, 2);
        sViewsWithIds.put(R.id.msg_title, 3);
        sViewsWithIds.put(R.id.tbl_msg_top, 4);
        // vp_msg_frag is last in the table and takes slot 5, the highest, so the array size is 6.
        sViewsWithIds.put(R.id.vp_msg_frag, 5);
    }
    // views
    public final android.widget.RelativeLayout msgAppBar;
    public final android.widget.ImageView msgBackIc;
    public final android.widget.TextView msgTitle;
    public final android.support.design.widget.TabLayout tblMsgTop;
    public final android.support.v4.view.ViewPager vpMsgFrag;
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragMsgNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.msgAppBar = (android.widget.RelativeLayout) bindings[1];
        this.msgBackIc = (android.widget.ImageView) bindings[2];
        this.msgTitle = (android.widget.TextView) bindings[3];
        // The view in slot 4 must be a TabLayout from the design support library, else the cast
        // throws ClassCastException.
        this.tblMsgTop = (android.support.design.widget.TabLayout) bindings[4];
        this.vpMsgFrag = (android.support.v4.view.ViewPager) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so every field is assigned before a rebind is scheduled.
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
            // Nonzero from construction until the first executeBindings pass resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            // The layout defines no variables, so no id is ever accepted.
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
    public static FragMsgNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragMsgNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil build the binding; root, when given, provides layout params, and
        // attachToRoot decides whether the view is added to it.
        return (FragMsgNewBinding)DataBindingUtil.<FragMsgNewBinding>inflate(inflater, R.layout.frag_msg_new, root, attachToRoot, bindingComponent);
    }
    public static FragMsgNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragMsgNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.frag_msg_new, null, false), bindingComponent);
    }
    public static FragMsgNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragMsgNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must be the root of a frag_msg_new tree, since the constructor casts slot 0 to
        // LinearLayout.
        return new FragMsgNewBinding(bindingComponent, view);
    }
}
