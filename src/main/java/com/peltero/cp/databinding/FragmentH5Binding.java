/*
 * Collects the views of one fragment_h5 tree so calling code can reach them without findViewById.
 * They are a title bar whose right-hand frame holds a text and an icon, a WebView and a progress
 * bar, all under a LinearLayout root. The constructor maps the tree once, tags the root with this
 * binding and marks it dirty. The dirty flag is the only state, and rebinding touches no view.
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
 * Binding for fragment_h5 with no variables; it only exposes the views that have ids.
 */
public class FragmentH5Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Seven ids fill slots 1 to 7. The constructor reads each field from the slot given here, so
     * the two must change together.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.msg_bar, 1);
        sViewsWithIds.put(R.id.msg_title, 2);
        sViewsWithIds.put(R.id.fl_right, 3);
        sViewsWithIds.put(R.id.msg_right, 4);
        sViewsWithIds.put(R.id.iv_right, 5);
        sViewsWithIds.put(R.id.h5_frag_wv, 6);
        sViewsWithIds.put(R.id.pb_home, 7);
    }
    // views
    public final android.widget.FrameLayout flRight;
    public final android.webkit.WebView h5FragWv;
    public final android.widget.ImageView ivRight;
    public final android.widget.RelativeLayout msgBar;
    public final android.widget.TextView msgRight;
    public final android.widget.TextView msgTitle;
    public final android.widget.ProgressBar pbHome;
    /**
     * The root LinearLayout at slot 0 is used only to clear its tag.
     */
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentH5Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 8 is the seven views with ids plus the root; for example, msgTitle is put at
        // slot 2 above and read from bindings[2] below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.flRight = (android.widget.FrameLayout) bindings[3];
        this.h5FragWv = (android.webkit.WebView) bindings[6];
        this.ivRight = (android.widget.ImageView) bindings[5];
        this.msgBar = (android.widget.RelativeLayout) bindings[1];
        this.msgRight = (android.widget.TextView) bindings[4];
        this.msgTitle = (android.widget.TextView) bindings[2];
        this.pbHome = (android.widget.ProgressBar) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets just bit 0; with no variables there is no other bit to set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use, so the check
            // sees a whole update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            // Refuses every id because the layout has no variables, so callers get false for any
            // value.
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
            // Resets the flag so hasPendingBindings turns false; there is no expression to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    public static FragmentH5Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentH5Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentH5Binding)DataBindingUtil.<FragmentH5Binding>inflate(inflater, R.layout.fragment_h5, root, attachToRoot, bindingComponent);
    }
    public static FragmentH5Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentH5Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so parent layout params are not applied to the root before bind
        // wraps it.
        return bind(inflater.inflate(R.layout.fragment_h5, null, false), bindingComponent);
    }
    public static FragmentH5Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentH5Binding bind(View view, DataBindingComponent bindingComponent) {
        // Expects view to be a fragment_h5 root; every call makes and attaches a new binding.
        return new FragmentH5Binding(bindingComponent, view);
    }
}
