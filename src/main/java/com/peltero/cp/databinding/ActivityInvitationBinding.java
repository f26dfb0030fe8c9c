/*
 * Binds the invitation screen's four id-bearing views, a banner image, a swipe-refresh container,
 * its RecyclerView and a no-data TextView, with the root in slot 0. mapBindings fills a 5-slot
 * array, the constructor casts it into fields and requests one rebind. That rebind only clears the
 * dirty bit.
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
 * Binding for activity_invitation with no variables; it only exposes the views that have ids.
 */
public class ActivityInvitationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Four ids in slots 1 to 4, which with the root make the array size of 5.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.invite_banner, 1);
        sViewsWithIds.put(R.id.srl_invite, 2);
        sViewsWithIds.put(R.id.rcv_invite, 3);
        sViewsWithIds.put(R.id.tv_nodata_warning, 4);
    }
    // views
    public final android.widget.ImageView inviteBanner;
    public final android.support.v7.widget.RecyclerView rcvInvite;
    /**
     * The support-library v4 SwipeRefreshLayout, so the layout must use that class or a subclass.
     */
    public final android.support.v4.widget.SwipeRefreshLayout srlInvite;
    public final android.widget.TextView tvNodataWarning;
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Each cast must match the view type that the layout has at that slot, or construction throws
     * ClassCastException.
     */
    public ActivityInvitationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.inviteBanner = (android.widget.ImageView) bindings[1];
        this.rcvInvite = (android.support.v7.widget.RecyclerView) bindings[3];
        this.srlInvite = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        this.tvNodataWarning = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, after which setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flags to 0x1 and schedules the rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until the scheduled pass has cleared the flags.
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
     * False for every id; this layout has no variables.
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
     * Only clears the flags under the lock.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityInvitationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInvitationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityInvitationBinding)DataBindingUtil.<ActivityInvitationBinding>inflate(inflater, R.layout.activity_invitation, root, attachToRoot, bindingComponent);
    }
    public static ActivityInvitationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and binds directly.
     */
    public static ActivityInvitationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_invitation, null, false), bindingComponent);
    }
    public static ActivityInvitationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Creates a new binding on each call.
     */
    public static ActivityInvitationBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ActivityInvitationBinding(bindingComponent, view);
    }
}
