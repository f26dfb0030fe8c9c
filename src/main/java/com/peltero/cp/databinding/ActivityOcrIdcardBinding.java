/*
 * Binds the activity_ocr_idcard layout to typed fields, among them a SurfaceView, a
 * ViewfinderView, several image buttons and images, and three text views. mapBindings fills a
 * 13-slot array from the root tag and the twelve ids in sViewsWithIds, and the constructor casts
 * each slot to the type of its field. Only the root's tag is cleared. There are no variables or
 * observed fields, so the dirty-flag methods only track whether a rebind is pending, and
 * executeBindings changes no view.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kernal.passport.sdk.view.ViewfinderView;
import com.mt.cp.ttt.R;

public class ActivityOcrIdcardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here index the bindings array built in the constructor, and slot 0 is the
     * root found by its tag. Each id must exist in the layout, or its field is left null despite
     * the NonNull mark.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.relativeLayouttotal, 1);
        sViewsWithIds.put(R.id.surfaceView, 2);
        sViewsWithIds.put(R.id.imbtn_flash, 3);
        sViewsWithIds.put(R.id.iv_example, 4);
        sViewsWithIds.put(R.id.tv_camera_doctype, 5);
        sViewsWithIds.put(R.id.imbtn_camera_back, 6);
        sViewsWithIds.put(R.id.imbtn_takepic, 7);
        sViewsWithIds.put(R.id.imbtn_eject, 8);
        sViewsWithIds.put(R.id.imbtn_spot_dection, 9);
        sViewsWithIds.put(R.id.viewfinder_view, 10);
        sViewsWithIds.put(R.id.tv_reject_recog, 11);
        sViewsWithIds.put(R.id.tv_company_name, 12);
    }
    // views
    @NonNull
    public final ImageButton imbtnCameraBack;
    @NonNull
    public final ImageButton imbtnEject;
    @NonNull
    public final ImageButton imbtnFlash;
    /**
     * The view with imbtn_spot_dection only has to be an ImageView or a subclass. Any other class
     * fails the cast from slot 9 in the constructor.
     */
    @NonNull
    public final ImageView imbtnSpotDection;
    @NonNull
    public final ImageButton imbtnTakepic;
    @NonNull
    public final ImageView ivExample;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final RelativeLayout relativeLayouttotal;
    @NonNull
    public final SurfaceView surfaceView;
    @NonNull
    public final TextView tvCameraDoctype;
    @NonNull
    public final TextView tvCompanyName;
    @NonNull
    public final TextView tvRejectRecog;
    /**
     * The view with viewfinder_view must be a ViewfinderView or a subclass for the cast from slot
     * 10 to succeed.
     */
    @NonNull
    public final ViewfinderView viewfinderView;

    public ActivityOcrIdcardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 is the highest slot, 12, plus one. An id added at slot 13 needs this count raised to
        // 14.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.imbtnCameraBack = (ImageButton) bindings[6];
        this.imbtnEject = (ImageButton) bindings[8];
        this.imbtnFlash = (ImageButton) bindings[3];
        this.imbtnSpotDection = (ImageView) bindings[9];
        this.imbtnTakepic = (ImageButton) bindings[7];
        this.ivExample = (ImageView) bindings[4];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Removes the layout marker from the root after mapping, so passing this view to bind
        // again throws.
        this.mboundView0.setTag(null);
        this.relativeLayouttotal = (RelativeLayout) bindings[1];
        this.surfaceView = (SurfaceView) bindings[2];
        this.tvCameraDoctype = (TextView) bindings[5];
        this.tvCompanyName = (TextView) bindings[12];
        this.tvRejectRecog = (TextView) bindings[11];
        this.viewfinderView = (ViewfinderView) bindings[10];
        // Records this binding on the root view so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        // Schedules a first pass. With no variables, that pass only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly bit 0 and replaces whatever value was there.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings runs, because the flags start
            // at all ones and the constructor leaves them at 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every variable id, since this binding defines none.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is ever observed, so a change notification never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to zero under the lock that invalidateAll uses, so a concurrent
        // invalidation is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityOcrIdcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil holds for the whole app, and it may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOcrIdcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityOcrIdcardBinding>inflate(inflater, R.layout.activity_ocr_idcard, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOcrIdcardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOcrIdcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root is inflated unattached, and bind checks its tag before the
        // binding is built.
        return bind(inflater.inflate(R.layout.activity_ocr_idcard, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOcrIdcardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOcrIdcardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_ocr_idcard carries this tag. Any other view throws
        // RuntimeException, and the message includes the tag the view had.
        if (!"layout/activity_ocr_idcard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOcrIdcardBinding(bindingComponent, view);
    }
}
