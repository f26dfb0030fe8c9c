/*
 * Gives typed access to one h5_act_h5 tree: a top bar, a title view, a right-hand frame with a
 * text and an icon, a FrameLayout, a WebView, a progress bar and a bottom TextView, all under a
 * RelativeLayout root. Static inflate and bind calls reach the constructor, which maps the tree
 * once, tags the root with this binding and marks it dirty. Later rebinds only clear that mark.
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
 * Binding for h5_act_h5 with no variables; it only exposes the views that have ids.
 */
public class H5ActH5Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Nine ids fill slots 1 to 9; slot 0 is the root, which this layout also exposes as a field.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.h5_top, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.fl_right, 3);
        sViewsWithIds.put(R.id.msg_right, 4);
        sViewsWithIds.put(R.id.iv_right, 5);
        sViewsWithIds.put(R.id.h5_fl_parent, 6);
        sViewsWithIds.put(R.id.h5_act_wv, 7);
        sViewsWithIds.put(R.id.pb_home, 8);
        sViewsWithIds.put(R.id.h5_btn_bottom, 9);
    }
    // views
    public final android.widget.FrameLayout flRight;
    public final android.webkit.WebView h5ActWv;
    public final android.widget.TextView h5BtnBottom;
    public final android.widget.FrameLayout h5FlParent;
    /**
     * The root RelativeLayout, read from slot 0 and public here rather than private.
     */
    public final android.widget.RelativeLayout h5RlParent;
    public final android.widget.RelativeLayout h5Top;
    public final android.widget.ImageView ivRight;
    public final android.widget.TextView msgRight;
    public final android.widget.ProgressBar pbHome;
    /**
     * Typed as a plain View, so callers get no widget-specific methods without a cast.
     */
    public final android.view.View titleBar;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public H5ActH5Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 10 covers the root and the nine views with ids; for example, h5ActWv sits at
        // slot 7 in the map and is read from bindings[7].
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.flRight = (android.widget.FrameLayout) bindings[3];
        this.h5ActWv = (android.webkit.WebView) bindings[7];
        this.h5BtnBottom = (android.widget.TextView) bindings[9];
        this.h5FlParent = (android.widget.FrameLayout) bindings[6];
        this.h5RlParent = (android.widget.RelativeLayout) bindings[0];
        this.h5Top = (android.widget.RelativeLayout) bindings[1];
        this.ivRight = (android.widget.ImageView) bindings[5];
        this.msgRight = (android.widget.TextView) bindings[4];
        this.pbHome = (android.widget.ProgressBar) bindings[8];
        this.titleBar = (android.view.View) bindings[2];
        // setRootTag stores this binding on the root view so DataBindingUtil can return it for
        // that view later.
        setRootTag(root);
        // Runs after every field is assigned, so the rebind it schedules sees a complete binding.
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
                // Returns true from construction until executeBindings clears the flag, since
                // invalidateAll always leaves bit 0 set.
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
        // Zero observed fields were registered with the superclass, so there is never a change to
        // handle.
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
    public static H5ActH5Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static H5ActH5Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates h5_act_h5 into root, attaching it only when attachToRoot is
        // true.
        return (H5ActH5Binding)DataBindingUtil.<H5ActH5Binding>inflate(inflater, R.layout.h5_act_h5, root, attachToRoot, bindingComponent);
    }
    public static H5ActH5Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static H5ActH5Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.h5_act_h5, null, false), bindingComponent);
    }
    public static H5ActH5Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static H5ActH5Binding bind(View view, DataBindingComponent bindingComponent) {
        return new H5ActH5Binding(bindingComponent, view);
    }
}
