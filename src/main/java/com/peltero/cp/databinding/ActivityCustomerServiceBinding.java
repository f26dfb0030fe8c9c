/*
 * Wraps an inflated customer-service screen so callers reach its fifteen id-bearing views as typed
 * public fields instead of looking each one up. The static id table gives every view a slot. The
 * constructor has mapBindings fill a 16-slot array from the view hierarchy, casts each slot into
 * its field and marks the binding dirty. The binding holds no variables, so executeBindings only
 * clears the dirty flag. The static inflate and bind methods are the entry points; they differ
 * only in how the view is created and which binding component is used.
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
 * Binding for activity_customer_service with no variables; it only exposes the views that have ids.
 */
public class ActivityCustomerServiceBinding extends ViewDataBinding {

    /**
     * Null because the layout pulls in no other binding layouts, so mapBindings has no included
     * layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is left for the
     * root, so the entries run from 1 to 15. Each entry must be unique and below the array size
     * passed in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customer_service_head, 1);
        sViewsWithIds.put(R.id.customer_service_name, 2);
        sViewsWithIds.put(R.id.customer_service_job_number, 3);
        sViewsWithIds.put(R.id.customer_service_phone_number, 4);
        sViewsWithIds.put(R.id.customer_service_landline_number, 5);
        sViewsWithIds.put(R.id.customer_service_wechat, 6);
        sViewsWithIds.put(R.id.customer_service_copy, 7);
        sViewsWithIds.put(R.id.customer_service_description, 8);
        sViewsWithIds.put(R.id.customer_service_wechat_layout, 9);
        sViewsWithIds.put(R.id.customer_service_qr_code, 10);
        sViewsWithIds.put(R.id.customer_service_call_phone, 11);
        sViewsWithIds.put(R.id.customer_service_save_card, 12);
        sViewsWithIds.put(R.id.customer_service_no_wechat_layout, 13);
        sViewsWithIds.put(R.id.customer_service_no_wechat_call_phone, 14);
        sViewsWithIds.put(R.id.customer_service_no_wechat_save_card, 15);
    }
    // views
    public final android.widget.Button customerServiceCallPhone;
    public final android.widget.TextView customerServiceCopy;
    public final android.widget.TextView customerServiceDescription;
    public final android.widget.ImageView customerServiceHead;
    public final android.widget.TextView customerServiceJobNumber;
    public final android.widget.TextView customerServiceLandlineNumber;
    public final android.widget.TextView customerServiceName;
    public final android.widget.Button customerServiceNoWechatCallPhone;
    public final android.widget.LinearLayout customerServiceNoWechatLayout;
    public final android.widget.Button customerServiceNoWechatSaveCard;
    public final android.widget.TextView customerServicePhoneNumber;
    public final android.widget.ImageView customerServiceQrCode;
    public final android.widget.Button customerServiceSaveCard;
    public final android.widget.TextView customerServiceWechat;
    public final android.widget.LinearLayout customerServiceWechatLayout;
    /**
     * The root LinearLayout, taken from slot 0; it has no entry in the id table and is kept only
     * so its tag can be cleared.
     */
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The array size 16 is the fifteen table slots plus the root at 0. Each cast expects the view
     * at that slot to be that widget type or a subclass of it; any other type throws
     * ClassCastException while the binding is being built.
     */
    public ActivityCustomerServiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.customerServiceCallPhone = (android.widget.Button) bindings[11];
        this.customerServiceCopy = (android.widget.TextView) bindings[7];
        this.customerServiceDescription = (android.widget.TextView) bindings[8];
        this.customerServiceHead = (android.widget.ImageView) bindings[1];
        this.customerServiceJobNumber = (android.widget.TextView) bindings[3];
        this.customerServiceLandlineNumber = (android.widget.TextView) bindings[5];
        this.customerServiceName = (android.widget.TextView) bindings[2];
        this.customerServiceNoWechatCallPhone = (android.widget.Button) bindings[14];
        this.customerServiceNoWechatLayout = (android.widget.LinearLayout) bindings[13];
        this.customerServiceNoWechatSaveCard = (android.widget.Button) bindings[15];
        this.customerServicePhoneNumber = (android.widget.TextView) bindings[4];
        this.customerServiceQrCode = (android.widget.ImageView) bindings[10];
        this.customerServiceSaveCard = (android.widget.Button) bindings[12];
        this.customerServiceWechat = (android.widget.TextView) bindings[6];
        this.customerServiceWechatLayout = (android.widget.LinearLayout) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping. setRootTag then records this binding on the
        // root so it can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the dirty flag set, so the first rebind runs executeBindings once.
        invalidateAll();
    }

    /**
     * Assigns the only flag bit this binding uses, under the same lock that executeBindings uses
     * to clear it. requestRebind then schedules that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or from any invalidateAll until executeBindings swaps the flags to
     * zero. The read is made under the lock.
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
     * Returns false for every id, so a caller that sets a variable by id learns that this layout
     * takes none.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * No observable fields are registered, so a change report never marks anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes the flags and zeroes them in one locked step, which is what ends the pending state;
     * there are no expressions to apply afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Uses the default binding component. When attachToRoot is true, the inflated view is added to
     * root.
     */
    public static ActivityCustomerServiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates R.layout.activity_customer_service and returns the binding it
     * builds for that layout; the cast expects that binding to be this class.
     */
    public static ActivityCustomerServiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCustomerServiceBinding)DataBindingUtil.<ActivityCustomerServiceBinding>inflate(inflater, R.layout.activity_customer_service, root, attachToRoot, bindingComponent);
    }
    public static ActivityCustomerServiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflating with a null parent means no parent supplies layout params for the root. The view
     * is then bound directly through the constructor.
     */
    public static ActivityCustomerServiceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_customer_service, null, false), bindingComponent);
    }
    public static ActivityCustomerServiceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Builds a new binding over an already inflated view on every call. The view must come from
     * this layout, or the slot casts fail.
     */
    public static ActivityCustomerServiceBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ActivityCustomerServiceBinding(bindingComponent, view);
    }
}
