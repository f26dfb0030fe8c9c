/*
 * Wraps an inflated system message row and exposes its date header, title, content and details
 * container as typed fields. The constructor runs mapBindings with the static id-to-slot table and
 * copies each view out of its slot. Every inflate and bind factory ends in that constructor. The
 * layout has no variables or observed fields. Its only state is a dirty flag that invalidateAll
 * sets, executeBindings clears and hasPendingBindings reads.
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
 * Binding for item_sys_message with no variables; it only exposes the views that have ids.
 */
public class ItemSysMessageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots 1 to 4; tv_header_date and msg_rl_details are also used by the profit
     * message row, but each table only searches its own root, so they do not clash.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null: no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_header_date, 1);
        sViewsWithIds.put(R.id.tv_sys_title, 2);
        sViewsWithIds.put(R.id.tv_sys_content, 3);
        sViewsWithIds.put(R.id.msg_rl_details, 4);
    }
    // views
    public final android.widget.RelativeLayout msgRlDetails;
    public final android.widget.TextView tvHeaderDate;
    public final android.widget.TextView tvSysContent;
    public final android.widget.TextView tvSysTitle;
    /**
     * The root from slot 0; the cast requires a LinearLayout root.
     */
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSysMessageBinding(DataBindingComponent bindingComponent, View root) {
        // No observable fields are tracked here.
        super(bindingComponent, root, 0);
        // 5 slots: the root plus four mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.msgRlDetails = (android.widget.RelativeLayout) bindings[4];
        this.tvHeaderDate = (android.widget.TextView) bindings[1];
        this.tvSysContent = (android.widget.TextView) bindings[3];
        this.tvSysTitle = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag associates this binding with the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The binding starts dirty with a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All accesses to mDirtyFlags take this lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings zeroes the flags, and again after any
     * invalidateAll.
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
     * Always false, because the layout declares no variables.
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
     * Consumes and clears the dirty flags; title and content text are set by callers, not here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemSysMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout, and attachToRoot decides whether it is added to the
     * parent.
     */
    public static ItemSysMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemSysMessageBinding)DataBindingUtil.<ItemSysMessageBinding>inflate(inflater, R.layout.item_sys_message, root, attachToRoot, bindingComponent);
    }
    public static ItemSysMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSysMessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent leaves the root's layout_ attributes unresolved before bind
        // wraps the view.
        return bind(inflater.inflate(R.layout.item_sys_message, null, false), bindingComponent);
    }
    public static ItemSysMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of item_sys_message, or the casts in the constructor fail.
     */
    public static ItemSysMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemSysMessageBinding(bindingComponent, view);
    }
}
