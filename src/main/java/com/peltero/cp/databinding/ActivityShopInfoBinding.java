/*
 * Binds the activity_shop_info layout and exposes its nine id'd views as public fields. The views
 * are the photo, name, desc, certify and vip RelativeLayouts and the ImageView or TextViews inside
 * four of them. The constructor gets the views from mapBindings, casts each slot into its field,
 * tags the root with this binding and marks everything dirty. With no variables, executeBindings
 * only clears that flag, so every value shown and every click handler comes from the caller
 * through the fields. The inflate and bind overloads all end in the constructor.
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
 * Binding for activity_shop_info with no variables; it only exposes the views that have ids.
 */
public class ActivityShopInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The values 1 to 9 are slots in the mapBindings array, and slot 0 is the root LinearLayout.
     * The vip layout and its text view come last, at 8 and 9.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shop_info_photo_layout, 1);
        sViewsWithIds.put(R.id.shop_info_photo, 2);
        sViewsWithIds.put(R.id.shop_info_name_layout, 3);
        sViewsWithIds.put(R.id.shop_info_name, 4);
        sViewsWithIds.put(R.id.shop_info_desc_layout, 5);
        sViewsWithIds.put(R.id.shop_info_desc, 6);
        sViewsWithIds.put(R.id.shop_info_certify_layout, 7);
        sViewsWithIds.put(R.id.shop_info_vip_layout, 8);
        sViewsWithIds.put(R.id.shop_info_vip, 9);
    }
    // views
    public final android.widget.RelativeLayout shopInfoCertifyLayout;
    public final android.widget.TextView shopInfoDesc;
    public final android.widget.RelativeLayout shopInfoDescLayout;
    public final android.widget.TextView shopInfoName;
    public final android.widget.RelativeLayout shopInfoNameLayout;
    public final android.widget.ImageView shopInfoPhoto;
    public final android.widget.RelativeLayout shopInfoPhotoLayout;
    public final android.widget.TextView shopInfoVip;
    public final android.widget.RelativeLayout shopInfoVipLayout;
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityShopInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 10 is the root plus the nine id'd views.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Fields are assigned by slot, so for example shopInfoCertifyLayout takes slot 7 while
        // shopInfoVip takes 9. A cast that does not match the layout's view class throws a
        // ClassCastException here.
        this.shopInfoCertifyLayout = (android.widget.RelativeLayout) bindings[7];
        this.shopInfoDesc = (android.widget.TextView) bindings[6];
        this.shopInfoDescLayout = (android.widget.RelativeLayout) bindings[5];
        this.shopInfoName = (android.widget.TextView) bindings[4];
        this.shopInfoNameLayout = (android.widget.RelativeLayout) bindings[3];
        this.shopInfoPhoto = (android.widget.ImageView) bindings[2];
        this.shopInfoPhotoLayout = (android.widget.RelativeLayout) bindings[1];
        this.shopInfoVip = (android.widget.TextView) bindings[9];
        this.shopInfoVipLayout = (android.widget.RelativeLayout) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root view.
        this.mboundView0.setTag(null);
        // Keeps this binding on the root so the view can be traced back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, since 0x1 is the only bit this binding has.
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
        // No variables exist here, so every id is reported as not set.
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
            // Clearing under the lock ends the pending state that hasPendingBindings reports.
            // Nothing further is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityShopInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // root supplies the layout params, and the view is attached only if attachToRoot is true.
        return (ActivityShopInfoBinding)DataBindingUtil.<ActivityShopInfoBinding>inflate(inflater, R.layout.activity_shop_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityShopInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and left detached before binding.
        return bind(inflater.inflate(R.layout.activity_shop_info, null, false), bindingComponent);
    }
    public static ActivityShopInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Each call yields a new binding object for the view.
        return new ActivityShopInfoBinding(bindingComponent, view);
    }
}
