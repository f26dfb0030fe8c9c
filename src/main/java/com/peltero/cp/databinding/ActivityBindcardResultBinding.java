/*
 * Binds the bind-card result layout to typed view fields: a status image, a status text, a
 * completion button and a title bar view. A static table gives each view id a slot, mapBindings
 * fills an array from the root, and the constructor casts each slot into its field. No variables
 * or observed fields exist, so executeBindings only clears the dirty flags that invalidateAll
 * sets. The inflate overloads either go through DataBindingUtil or inflate directly and call bind,
 * which checks the root's layout tag.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mt.cp.ttt.R;

public class ActivityBindcardResultBinding extends ViewDataBinding  {

    /**
     * Null, since no included layouts are tracked.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the mapBindings array; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bindcard_iv_status, 1);
        sViewsWithIds.put(R.id.bindcard_tv_status, 2);
        sViewsWithIds.put(R.id.bindcard_btn_complete, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
    }
    // views
    public final android.widget.Button bindcardBtnComplete;
    public final android.widget.ImageView bindcardIvStatus;
    public final android.widget.TextView bindcardTvStatus;
    private final android.widget.RelativeLayout mboundView0;
    public final android.view.View titleBar;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBindcardResultBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the count of observable fields this binding tracks.
        super(bindingComponent, root, 0);
        // 5 is the array size: the root plus four views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bindcardBtnComplete = (android.widget.Button) bindings[3];
        this.bindcardIvStatus = (android.widget.ImageView) bindings[1];
        this.bindcardTvStatus = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Mapped views have their layout tags cleared.
        this.mboundView0.setTag(null);
        // titleBar reads its own slot, so it is the separate title bar and not the root view.
        this.titleBar = (android.view.View) bindings[4];
        this.titleBar.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it later.
        setRootTag(root);
        // Sets the dirty flag and schedules the first binding pass.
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
    public static ActivityBindcardResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBindcardResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBindcardResultBinding)DataBindingUtil.<ActivityBindcardResultBinding>inflate(inflater, com.mt.cp.ttt.R.layout.activity_bindcard_result, root, attachToRoot, bindingComponent);
    }
    public static ActivityBindcardResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBindcardResultBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the root to bind, which verifies its tag.
        return bind(inflater.inflate(com.mt.cp.ttt.R.layout.activity_bindcard_result, null, false), bindingComponent);
    }
    public static ActivityBindcardResultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBindcardResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view causes a
        // RuntimeException.
        if (!"layout/activity_bindcard_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindcardResultBinding(bindingComponent, view);
    }
}
