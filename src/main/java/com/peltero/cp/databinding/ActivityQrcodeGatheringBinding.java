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
 * Binding for activity_qrcode_gathering with no variables; it only exposes the views that have ids.
 */
public class ActivityQrcodeGatheringBinding extends ViewDataBinding {

    /**
     * Null because the layout contains no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table; slot 0 is the root, and the seventeen ids take slots 1 through 17 in the
     * order listed.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qrcode_gathering_title, 1);
        sViewsWithIds.put(R.id.qrcode_gathering_product_title, 2);
        sViewsWithIds.put(R.id.qrcode_gathering_product_name, 3);
        sViewsWithIds.put(R.id.qrcode_gathering_product_price, 4);
        sViewsWithIds.put(R.id.qrcode_gathering_qrcode, 5);
        sViewsWithIds.put(R.id.qrcode_gathering_type_change, 6);
        sViewsWithIds.put(R.id.qrcode_gathering_type, 7);
        sViewsWithIds.put(R.id.qrcode_gathering_type_change_iv, 8);
        sViewsWithIds.put(R.id.qrcode_gathering_set_order_info, 9);
        sViewsWithIds.put(R.id.qrcode_gathering_pay_account_num, 10);
        sViewsWithIds.put(R.id.qrcode_gathering_pay_bank_num, 11);
        sViewsWithIds.put(R.id.qrcode_gathering_order, 12);
        sViewsWithIds.put(R.id.qrcode_gathering_my_coupon, 13);
        sViewsWithIds.put(R.id.qrcode_gathering_vip, 14);
        sViewsWithIds.put(R.id.qrcode_gathering_vip_iv, 15);
        sViewsWithIds.put(R.id.qrcode_gathering_vip_tv, 16);
        sViewsWithIds.put(R.id.qrcode_gathering_banner, 17);
    }
    // views
    public final android.widget.ImageView qrcodeGatheringBanner;
    public final android.widget.TextView qrcodeGatheringMyCoupon;
    public final android.widget.TextView qrcodeGatheringOrder;
    public final android.widget.TextView qrcodeGatheringPayAccountNum;
    public final android.widget.TextView qrcodeGatheringPayBankNum;
    public final android.widget.TextView qrcodeGatheringProductName;
    public final android.widget.TextView qrcodeGatheringProductPrice;
    public final android.widget.TextView qrcodeGatheringProductTitle;
    public final android.widget.ImageView qrcodeGatheringQrcode;
    public final android.widget.TextView qrcodeGatheringSetOrderInfo;
    /**
     * Typed as a plain View, so callers must cast it themselves to use anything beyond View
     * methods.
     */
    public final android.view.View qrcodeGatheringTitle;
    public final android.widget.TextView qrcodeGatheringType;
    public final android.widget.LinearLayout qrcodeGatheringTypeChange;
    public final android.widget.ImageView qrcodeGatheringTypeChangeIv;
    public final android.widget.LinearLayout qrcodeGatheringVip;
    public final android.widget.ImageView qrcodeGatheringVipIv;
    public final android.widget.TextView qrcodeGatheringVipTv;
    /**
     * The root is private and reached only through this field; callers use getRoot from the base
     * class.
     */
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityQrcodeGatheringBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 18 is the root plus the seventeen ids. The slot indices below come from the static
        // table, not from field order; for example, the account number is slot 10 and the bank
        // number is slot 11, even though the fields are declared side by side. If a listed id is
        // absent from the layout, its field is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // Each cast must match the view's class in the layout; changing a view's type there
        // without changing it here throws ClassCastException during construction.
        this.qrcodeGatheringBanner = (android.widget.ImageView) bindings[17];
        this.qrcodeGatheringMyCoupon = (android.widget.TextView) bindings[13];
        this.qrcodeGatheringOrder = (android.widget.TextView) bindings[12];
        this.qrcodeGatheringPayAccountNum = (android.widget.TextView) bindings[10];
        this.qrcodeGatheringPayBankNum = (android.widget.TextView) bindings[11];
        this.qrcodeGatheringProductName = (android.widget.TextView) bindings[3];
        this.qrcodeGatheringProductPrice = (android.widget.TextView) bindings[4];
        this.qrcodeGatheringProductTitle = (android.widget.TextView) bindings[2];
        this.qrcodeGatheringQrcode = (android.widget.ImageView) bindings[5];
        this.qrcodeGatheringSetOrderInfo = (android.widget.TextView) bindings[9];
        this.qrcodeGatheringTitle = (android.view.View) bindings[1];
        this.qrcodeGatheringType = (android.widget.TextView) bindings[7];
        this.qrcodeGatheringTypeChange = (android.widget.LinearLayout) bindings[6];
        this.qrcodeGatheringTypeChangeIv = (android.widget.ImageView) bindings[8];
        this.qrcodeGatheringVip = (android.widget.LinearLayout) bindings[14];
        this.qrcodeGatheringVipIv = (android.widget.ImageView) bindings[15];
        this.qrcodeGatheringVipTv = (android.widget.TextView) bindings[16];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the root's tag, which was used only to locate the root during mapping.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil find this binding from the root view later.
        setRootTag(root);
        // Marks the binding dirty so the base class schedules a first, empty executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit used here, overwriting the all-ones value the field
                // starts with.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to run executeBindings later instead of binding synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Always false, because no variable id belongs to this layout.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes 0 to the base class.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset inside the lock so a concurrent invalidateAll is not lost. The local copy goes
            // unused because nothing is bound.
            mDirtyFlags = 0;
        }
    }
    public static ActivityQrcodeGatheringBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQrcodeGatheringBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding. The cast assumes the
        // resource is this layout, which the constant guarantees.
        return (ActivityQrcodeGatheringBinding)DataBindingUtil.<ActivityQrcodeGatheringBinding>inflate(inflater, R.layout.activity_qrcode_gathering, root, attachToRoot, bindingComponent);
    }
    public static ActivityQrcodeGatheringBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQrcodeGatheringBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot set to false leaves the root detached and its layout
        // params unresolved.
        return bind(inflater.inflate(R.layout.activity_qrcode_gathering, null, false), bindingComponent);
    }
    public static ActivityQrcodeGatheringBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQrcodeGatheringBinding bind(View view, DataBindingComponent bindingComponent) {
        // Builds a fresh binding for the given view without checking that it was inflated from
        // this layout.
        return new ActivityQrcodeGatheringBinding(bindingComponent, view);
    }
}
