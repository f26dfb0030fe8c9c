/*
 * Binds the activity_open_wallet layout to typed fields: two RelativeLayout rows, each with a
 * CheckBox, plus icons, a phone text, a submit button, a protocal text and the bar view.
 * mapBindings fills an 11-slot array from the root tag and the ten ids in sViewsWithIds, the
 * constructor casts each slot, and it clears the tags on the root and the bar. There are no
 * variables or observed fields, so the dirty-flag cycle only marks and clears a pending rebind.
 * Callers use inflate or bind, and bind checks the root tag.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mt.cp.ttt.R;

public class ActivityOpenWalletBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The app login row and its check box take slots 1 and 2, and the wallet login row and its
     * check box take slots 5 and 6. The submit button is at 8, the text at 9 and the bar at 10.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.open_wallet_app_login_layout, 1);
        sViewsWithIds.put(R.id.open_wallet_app_login_check, 2);
        sViewsWithIds.put(R.id.open_wallet_icon, 3);
        sViewsWithIds.put(R.id.open_wallet_phone_tv, 4);
        sViewsWithIds.put(R.id.open_wallet_wallet_login_layout, 5);
        sViewsWithIds.put(R.id.open_wallet_wallet_login_check, 6);
        sViewsWithIds.put(R.id.open_wallet_phone_icon, 7);
        sViewsWithIds.put(R.id.btn_open_wallet_submit, 8);
        sViewsWithIds.put(R.id.open_wallet_protocal, 9);
        sViewsWithIds.put(R.id.open_wallet_bar, 10);
    }
    // views
    @NonNull
    public final Button btnOpenWalletSubmit;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Slot 2 is cast to CheckBox, so the view with open_wallet_app_login_check must be a CheckBox
     * or a subclass.
     */
    @NonNull
    public final CheckBox openWalletAppLoginCheck;
    @NonNull
    public final RelativeLayout openWalletAppLoginLayout;
    @NonNull
    public final ImageView openWalletIcon;
    @NonNull
    public final ImageView openWalletPhoneIcon;
    @NonNull
    public final TextView openWalletPhoneTv;
    @NonNull
    public final TextView openWalletProtocal;
    /**
     * Read from slot 6, so it is independent of the check box at slot 2.
     */
    @NonNull
    public final CheckBox openWalletWalletLoginCheck;
    @NonNull
    public final RelativeLayout openWalletWalletLoginLayout;
    /**
     * Typed only as View, so any view class with open_wallet_bar passes the cast from slot 10.
     */
    @NonNull
    public final View barTitle;

    public ActivityOpenWalletBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 11 spans slots 0 to 10. It must grow if another id is added.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnOpenWalletSubmit = (Button) bindings[8];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout marker from the root, so this view cannot be passed to bind again.
        this.mboundView0.setTag(null);
        this.openWalletAppLoginCheck = (CheckBox) bindings[2];
        this.openWalletAppLoginLayout = (RelativeLayout) bindings[1];
        this.openWalletIcon = (ImageView) bindings[3];
        this.openWalletPhoneIcon = (ImageView) bindings[7];
        this.openWalletPhoneTv = (TextView) bindings[4];
        this.openWalletProtocal = (TextView) bindings[9];
        this.openWalletWalletLoginCheck = (CheckBox) bindings[6];
        this.openWalletWalletLoginLayout = (RelativeLayout) bindings[5];
        // barTitle reads its own slot, so it is the included title bar and not the root view.
        this.barTitle = (View) bindings[10];
        // Needs open_wallet_bar in the layout. If it is missing, slot 10 is null and this call
        // throws NullPointerException.
        this.barTitle.setTag(null);
        // Links this binding to the root view for later lookup from the view.
        setRootTag(root);
        // Puts the flags at 1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to exactly 1 and drops any earlier bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings next clears the flags, which start at all ones
            // and are set to 1 by the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No ids are handled, so the return value is false for every variable.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered zero observed fields, so no case can match.
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears under the same lock as invalidateAll. A racing invalidation is
            // either consumed here or leaves a pending pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityOpenWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the app-wide default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOpenWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityOpenWalletBinding>inflate(inflater, R.layout.activity_open_wallet, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOpenWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOpenWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A parentless, unattached inflate returns the layout root, which bind then validates.
        return bind(inflater.inflate(R.layout.activity_open_wallet, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOpenWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOpenWalletBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the untouched root of activity_open_wallet has this tag. Other views, including a
        // root already bound, throw RuntimeException.
        if (!"layout/activity_open_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOpenWalletBinding(bindingComponent, view);
    }
}
