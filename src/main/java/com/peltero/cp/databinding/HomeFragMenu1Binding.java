/*
 * Exposes the four TextViews of one home_frag_menu1 tree, under a LinearLayout root, as public
 * final fields filled by one mapBindings pass in the constructor. Callers go through inflate or
 * bind, which end in the constructor. The constructor tags the root with this binding and marks it
 * dirty. The dirty flag, guarded by the binding's lock, is the only state kept.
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
 * Binding for home_frag_menu1 with no variables; it only exposes the views that have ids.
 */
public class HomeFragMenu1Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids take slots 1 to 4; slot 0 is the root, so the array built in the constructor has length
     * 5.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frag_home_collect, 1);
        sViewsWithIds.put(R.id.frag_home_invite, 2);
        sViewsWithIds.put(R.id.frag_home_activity, 3);
        sViewsWithIds.put(R.id.frag_home_apply_card, 4);
    }
    // views
    public final android.widget.TextView fragHomeActivity;
    public final android.widget.TextView fragHomeApplyCard;
    public final android.widget.TextView fragHomeCollect;
    public final android.widget.TextView fragHomeInvite;
    /**
     * The root LinearLayout at slot 0 is private and used only to clear its tag.
     */
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HomeFragMenu1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots are read by number, not by field order; fragHomeActivity comes from slot 3,
        // matching R.id.frag_home_activity above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.fragHomeActivity = (android.widget.TextView) bindings[3];
        this.fragHomeApplyCard = (android.widget.TextView) bindings[4];
        this.fragHomeCollect = (android.widget.TextView) bindings[1];
        this.fragHomeInvite = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Returns false only after executeBindings has reset the flag and before invalidateAll
        // sets it again.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            // No variables are declared, so every id is turned away with false.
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
            // Only resets the flag; no view is written during the pass.
            mDirtyFlags = 0;
        }
    }
    public static HomeFragMenu1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HomeFragMenu1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HomeFragMenu1Binding)DataBindingUtil.<HomeFragMenu1Binding>inflate(inflater, R.layout.home_frag_menu1, root, attachToRoot, bindingComponent);
    }
    public static HomeFragMenu1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HomeFragMenu1Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so parent layout params are not applied
        // before bind wraps the tree.
        return bind(inflater.inflate(R.layout.home_frag_menu1, null, false), bindingComponent);
    }
    public static HomeFragMenu1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HomeFragMenu1Binding bind(View view, DataBindingComponent bindingComponent) {
        return new HomeFragMenu1Binding(bindingComponent, view);
    }
}
