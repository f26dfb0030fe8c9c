/*
 * The constructor has mapBindings fill a 9-slot array and casts the slots to two fee layouts,
 * three status images, a submit text, a protocal text and the bar view. It clears the tags on the
 * root and the bar only. Because nothing is bound or observed, invalidateAll, hasPendingBindings
 * and executeBindings just set, test and reset mDirtyFlags. The static inflate and bind methods
 * are the entry points, and bind insists on this layout's root tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mt.cp.ttt.R;

/**
 * Binding for R.layout.activity_open_shop_step1. There are no variables. It exposes the eight
 * views with ids and the root.
 */
public class ActivityOpenShopStep1Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slots do not follow field order. The fee layouts sit at 1 and 5, the status images take
     * 2 to 4, and open_shop_bar takes 8, which the constructor reads into barTitle.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.open_shop_product_fee_layout, 1);
        sViewsWithIds.put(R.id.open_shop_status1, 2);
        sViewsWithIds.put(R.id.open_shop_status2, 3);
        sViewsWithIds.put(R.id.open_shop_status3, 4);
        sViewsWithIds.put(R.id.open_shop_product_fee_time_layout, 5);
        sViewsWithIds.put(R.id.open_shop_submit, 6);
        sViewsWithIds.put(R.id.open_shop_protocal, 7);
        sViewsWithIds.put(R.id.open_shop_bar, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout openShopProductFeeLayout;
    @NonNull
    public final LinearLayout openShopProductFeeTimeLayout;
    @NonNull
    public final TextView openShopProtocal;
    @NonNull
    public final ImageView openShopStatus1;
    @NonNull
    public final ImageView openShopStatus2;
    /**
     * Reads slot 4. The view with open_shop_status3 must be an ImageView or a subclass.
     */
    @NonNull
    public final ImageView openShopStatus3;
    /**
     * Typed as TextView, so the open_shop_submit view may be a TextView or any subclass such as
     * Button. Another class fails the cast.
     */
    @NonNull
    public final TextView openShopSubmit;
    @NonNull
    public final View barTitle;

    public ActivityOpenShopStep1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 9 is the highest slot (8) plus one. A smaller value would leave no room for
        // open_shop_bar.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout marker tag from the root, so a second call to bind on this view
        // throws.
        this.mboundView0.setTag(null);
        this.openShopProductFeeLayout = (LinearLayout) bindings[1];
        this.openShopProductFeeTimeLayout = (LinearLayout) bindings[5];
        this.openShopProtocal = (TextView) bindings[7];
        this.openShopStatus1 = (ImageView) bindings[2];
        this.openShopStatus2 = (ImageView) bindings[3];
        this.openShopStatus3 = (ImageView) bindings[4];
        this.openShopSubmit = (TextView) bindings[6];
        // barTitle reads its own slot, so it is the included title bar and not the root view.
        this.barTitle = (View) bindings[8];
        // If the layout has no open_shop_bar view, slot 8 is null and this call throws
        // NullPointerException.
        this.barTitle.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from the view.
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 1 instead of setting a bit, which is enough because
                // any nonzero value means pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because the field
            // starts at all ones and the constructor sets it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is rejected, so this returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so there is nothing to match, and a change never
        // requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and zeroes the flags under the lock that invalidateAll uses. Nothing else
            // follows, so no view changes here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityOpenShopStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes along the app-wide default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOpenShopStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityOpenShopStep1Binding>inflate(inflater, R.layout.activity_open_shop_step1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOpenShopStep1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOpenShopStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates activity_open_shop_step1 without a parent or attach, then hands the root to
        // bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_open_shop_step1, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOpenShopStep1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOpenShopStep1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_open_shop_step1 and not yet bound carries this tag.
        // Anything else throws RuntimeException naming the tag it found.
        if (!"layout/activity_open_shop_step1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOpenShopStep1Binding(bindingComponent, view);
    }
}
