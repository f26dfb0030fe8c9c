/*
 * Binds the activity_shop_certify_info layout and exposes its six id'd views, from
 * shopCertifyInfoName to shopCertifyInfoChangeSettleCard, as public fields. The constructor has
 * mapBindings gather the views into an array, casts slots 1 to 6 into those fields, tags the root
 * with this binding and marks it dirty. The layout has no variables, so executeBindings only
 * clears the dirty flag. Any text or image these views show must be set by the caller through the
 * fields. All inflate and bind overloads end in the constructor.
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
 * Binding for activity_shop_certify_info with no variables; it only exposes the views that have ids.
 */
public class ActivityShopCertifyInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The values 1 to 6 are slots in the array that mapBindings fills. Slot 0 is the root
     * LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shop_certify_info_name, 1);
        sViewsWithIds.put(R.id.shop_certify_info_idcard, 2);
        sViewsWithIds.put(R.id.shop_certify_info_bank_icon, 3);
        sViewsWithIds.put(R.id.shop_certify_info_bank_name, 4);
        sViewsWithIds.put(R.id.shop_certify_info_bankcard_num, 5);
        sViewsWithIds.put(R.id.shop_certify_info_change_settle_card, 6);
    }
    // views
    public final android.widget.ImageView shopCertifyInfoBankIcon;
    public final android.widget.TextView shopCertifyInfoBankName;
    public final android.widget.TextView shopCertifyInfoBankcardNum;
    public final android.widget.TextView shopCertifyInfoChangeSettleCard;
    public final android.widget.TextView shopCertifyInfoIdcard;
    public final android.widget.TextView shopCertifyInfoName;
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityShopCertifyInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 is the root plus the six id'd views, which is slots 0 through 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Fields are filled by slot, not in declaration order. Each cast has to match the view's
        // real class in the layout, or construction fails with a ClassCastException.
        this.shopCertifyInfoBankIcon = (android.widget.ImageView) bindings[3];
        this.shopCertifyInfoBankName = (android.widget.TextView) bindings[4];
        this.shopCertifyInfoBankcardNum = (android.widget.TextView) bindings[5];
        this.shopCertifyInfoChangeSettleCard = (android.widget.TextView) bindings[6];
        this.shopCertifyInfoIdcard = (android.widget.TextView) bindings[2];
        this.shopCertifyInfoName = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the view can lead back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is in use, because this layout has no variables.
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
        // Every variable id is refused, since the layout declares none.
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
            // Zeroing under the lock is what makes hasPendingBindings turn false. There are no
            // values to push to the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityShopCertifyInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopCertifyInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates against root for layout params and attaches only when attachToRoot is true.
        return (ActivityShopCertifyInfoBinding)DataBindingUtil.<ActivityShopCertifyInfoBinding>inflate(inflater, R.layout.activity_shop_certify_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityShopCertifyInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopCertifyInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated detached, with a null parent, and then bound.
        return bind(inflater.inflate(R.layout.activity_shop_certify_info, null, false), bindingComponent);
    }
    public static ActivityShopCertifyInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopCertifyInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Always constructs a fresh binding for the given view.
        return new ActivityShopCertifyInfoBinding(bindingComponent, view);
    }
}
