/*
 * Binds the share_popup layout and exposes two share images, a LinearLayout with its own image,
 * and a cancel text view, so callers can attach click handling themselves. The constructor maps
 * the tree once and then calls invalidateAll, which sets the single dirty flag. With no variables,
 * setVariable rejects every value and executeBindings only clears that flag. Instances come from
 * the inflate overloads or from bind on a view that already exists.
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
 * Binding for share_popup with no variables; it only exposes the views that have ids.
 */
public class SharePopupBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_share_friends is slot 1, iv_share_friendcir slot 2, ll_share_more slot 3,
        // iv_share_more slot 4 and btn_cancel_share slot 5. The casts in the constructor read
        // these same indexes.
        sViewsWithIds.put(R.id.iv_share_friends, 1);
        sViewsWithIds.put(R.id.iv_share_friendcir, 2);
        sViewsWithIds.put(R.id.ll_share_more, 3);
        sViewsWithIds.put(R.id.iv_share_more, 4);
        sViewsWithIds.put(R.id.btn_cancel_share, 5);
    }
    // views
    public final android.widget.TextView btnCancelShare;
    public final android.widget.ImageView ivShareFriendcir;
    public final android.widget.ImageView ivShareFriends;
    public final android.widget.ImageView ivShareMore;
    /**
     * The only public LinearLayout here; it is a separate slot from ivShareMore, so each view can
     * take its own listener.
     */
    public final android.widget.LinearLayout llShareMore;
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SharePopupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 6 covers the root at slot 0 and the five id slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnCancelShare = (android.widget.TextView) bindings[5];
        this.ivShareFriendcir = (android.widget.ImageView) bindings[2];
        this.ivShareFriends = (android.widget.ImageView) bindings[1];
        this.ivShareMore = (android.widget.ImageView) bindings[4];
        this.llShareMore = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag, and requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while the flag from invalidateAll is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The binding has no variables, so every id and value is rejected.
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
            // Clears the flags under the lock so that hasPendingBindings becomes false. Nothing is
            // bound to the views.
            mDirtyFlags = 0;
        }
    }
    public static SharePopupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SharePopupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the share_popup layout id and the given component.
        return (SharePopupBinding)DataBindingUtil.<SharePopupBinding>inflate(inflater, R.layout.share_popup, root, attachToRoot, bindingComponent);
    }
    public static SharePopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SharePopupBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly.
        return bind(inflater.inflate(R.layout.share_popup, null, false), bindingComponent);
    }
    public static SharePopupBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SharePopupBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must be the root of share_popup with a LinearLayout root. A view of another
        // type at any slot makes a cast in the constructor throw ClassCastException.
        return new SharePopupBinding(bindingComponent, view);
    }
}
