/*
 * Exposes the confirm bank screen's nine views with ids: three EditTexts, a photo ImageView, four
 * TextViews and a phone LinearLayout. The constructor casts each of them out of the array that
 * mapBindings fills. It then ties this binding to the root LinearLayout and sets the one dirty
 * bit. The rebind that follows only clears that bit, as no view takes a value from an expression.
 * Inflate overloads create the tree from activity_confirm_bank, and the bind overloads wrap a tree
 * that is already built.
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
 * Binding for activity_confirm_bank with no variables; it only exposes the views that have ids.
 */
public class ActivityConfirmBankBinding extends ViewDataBinding {

    /**
     * Null, as no included layout is bound.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each id gets an index in the bindings array, and index 0 is left for the root. This gives
     * tv_company_spt 1 through btn_cer_confirm 9, and the constructor reads the same numbers.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_company_spt, 1);
        sViewsWithIds.put(R.id.cer_bank_account, 2);
        sViewsWithIds.put(R.id.cer_bank_card, 3);
        sViewsWithIds.put(R.id.cer_card_photo, 4);
        sViewsWithIds.put(R.id.cer_bank_name, 5);
        sViewsWithIds.put(R.id.cer_bank_code, 6);
        sViewsWithIds.put(R.id.cer_fr_phone, 7);
        sViewsWithIds.put(R.id.cer_et_phone, 8);
        sViewsWithIds.put(R.id.btn_cer_confirm, 9);
    }
    // views
    public final android.widget.TextView btnCerConfirm;
    public final android.widget.EditText cerBankAccount;
    public final android.widget.EditText cerBankCard;
    public final android.widget.TextView cerBankCode;
    public final android.widget.TextView cerBankName;
    public final android.widget.ImageView cerCardPhoto;
    public final android.widget.EditText cerEtPhone;
    public final android.widget.LinearLayout cerFrPhone;
    public final android.widget.TextView tvCompanySpt;
    /**
     * Root LinearLayout at index 0, reachable only by its layout tag.
     */
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Order: the array is filled first, then cast field by field following the index table. The
     * root's tag is cleared before setRootTag stores this binding, and invalidateAll runs last. A
     * view of another type at any index fails its cast with ClassCastException.
     */
    public ActivityConfirmBankBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 10 = one root slot plus nine ids, so bindings[9] is the highest index read.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnCerConfirm = (android.widget.TextView) bindings[9];
        this.cerBankAccount = (android.widget.EditText) bindings[2];
        this.cerBankCard = (android.widget.EditText) bindings[3];
        this.cerBankCode = (android.widget.TextView) bindings[6];
        this.cerBankName = (android.widget.TextView) bindings[5];
        this.cerCardPhoto = (android.widget.ImageView) bindings[4];
        this.cerEtPhone = (android.widget.EditText) bindings[8];
        this.cerFrPhone = (android.widget.LinearLayout) bindings[7];
        this.tvCompanySpt = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Under the lock, mDirtyFlags goes from all ones to 0x1, and only bit 0 is used afterwards.
     * The rebind is requested after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock and returns true until executeBindings resets them.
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
     * No variables exist, so every id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * No observables are watched, so this never reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock; the copy is unused because nothing is bound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityConfirmBankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates activity_confirm_bank, taking layout params from root and attaching
     * the tree to root only when attachToRoot is true.
     */
    public static ActivityConfirmBankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityConfirmBankBinding)DataBindingUtil.<ActivityConfirmBankBinding>inflate(inflater, R.layout.activity_confirm_bank, root, attachToRoot, bindingComponent);
    }
    public static ActivityConfirmBankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityConfirmBankBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent leaves the root's layout_ attributes unapplied; the new tree then goes to
        // bind.
        return bind(inflater.inflate(R.layout.activity_confirm_bank, null, false), bindingComponent);
    }
    public static ActivityConfirmBankBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityConfirmBankBinding bind(View view, DataBindingComponent bindingComponent) {
        // view has to be the root of activity_confirm_bank for each index to hold the widget type
        // its field expects.
        return new ActivityConfirmBankBinding(bindingComponent, view);
    }
}
