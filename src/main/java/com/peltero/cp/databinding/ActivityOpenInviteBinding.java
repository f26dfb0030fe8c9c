/*
 * Binds the activity_open_invite layout to eight public view fields plus the private root. The
 * constructor gets a 9-slot array from mapBindings, with the root tag filling slot 0 and
 * sViewsWithIds filling slots 1 to 8, casts each slot, and then clears the tags on the root and on
 * the bar view. There are no variables or observed fields, so the dirty flag only records that a
 * rebind is pending, and executeBindings resets it. bind refuses any view whose tag is not this
 * layout's root marker.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mt.cp.ttt.R;

public class ActivityOpenInviteBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry gives the slot that the constructor reads for that id. The open_invite_bar id
     * ends up in barTitle.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_show_reward, 1);
        sViewsWithIds.put(R.id.tv_auth_status, 2);
        sViewsWithIds.put(R.id.iv_auth_status, 3);
        sViewsWithIds.put(R.id.tv_wallet_open, 4);
        sViewsWithIds.put(R.id.iv_wallet_status, 5);
        sViewsWithIds.put(R.id.btn_open_invite_submit, 6);
        sViewsWithIds.put(R.id.open_invite_protocal, 7);
        sViewsWithIds.put(R.id.open_invite_bar, 8);
    }
    // views
    @NonNull
    public final Button btnOpenInviteSubmit;
    @NonNull
    public final ImageView ivAuthStatus;
    @NonNull
    public final ImageView ivWalletStatus;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView openInviteProtocal;
    /**
     * The field is typed only as View, so the cast from slot 8 accepts whatever view carries
     * open_invite_bar.
     */
    @NonNull
    public final View barTitle;
    @NonNull
    public final TextView tvAuthStatus;
    @NonNull
    public final TextView tvShowReward;
    @NonNull
    public final TextView tvWalletOpen;

    public ActivityOpenInviteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 9 covers slots 0 to 8. Adding an id means raising this count as well.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnOpenInviteSubmit = (Button) bindings[6];
        this.ivAuthStatus = (ImageView) bindings[3];
        this.ivWalletStatus = (ImageView) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // With the root marker tag cleared, bind refuses this view from now on.
        this.mboundView0.setTag(null);
        this.openInviteProtocal = (TextView) bindings[7];
        // barTitle reads its own slot, so it is the included title bar and not the root view.
        this.barTitle = (View) bindings[8];
        // Needs the open_invite_bar view in the layout. Without it, slot 8 is null and this call
        // throws NullPointerException.
        this.barTitle.setTag(null);
        this.tvAuthStatus = (TextView) bindings[2];
        this.tvShowReward = (TextView) bindings[1];
        this.tvWalletOpen = (TextView) bindings[4];
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Leaves the flags at 1, so hasPendingBindings reports true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 1 outright and discards any earlier bits, then schedules the pass that
                // ends in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is still owed, whether it is the initial all-ones or
            // the 1 set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout, so each call reports that nothing was set.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because the super call registered zero observed fields.
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed atomically with respect to invalidateAll, so a concurrent
            // invalidation is not dropped. No view is updated afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityOpenInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOpenInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_open_invite into root, attaching only if attachToRoot
        // is true, and returns the binding it creates.
        return DataBindingUtil.<ActivityOpenInviteBinding>inflate(inflater, R.layout.activity_open_invite, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOpenInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOpenInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attachToRoot false returns the root itself, which bind
        // then checks by tag.
        return bind(inflater.inflate(R.layout.activity_open_invite, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOpenInviteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOpenInviteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag names this layout's root. A view from another layout, or one whose tag
        // the constructor already cleared, throws RuntimeException.
        if (!"layout/activity_open_invite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOpenInviteBinding(bindingComponent, view);
    }
}
