/*
 * Binds the first guide screen, whose thirteen id-bearing views are four FrameLayout panels, three
 * mask Views with matching selection ImageViews, and three TextViews. The id table assigns slots.
 * mapBindings fills a 14-slot array that the constructor casts into fields, and one dirty bit
 * drives a single, empty executeBindings pass. Callers obtain instances through inflate or bind
 * and then act on the public fields directly.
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
 * Binding for activity_guide01 with no variables; it only exposes the views that have ids.
 */
public class ActivityGuide01Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 13 follow the table's order; slot 0 is the root, giving the constructor's size of
     * 14.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cer_fl_idfront, 1);
        sViewsWithIds.put(R.id.cer_idfront_mask, 2);
        sViewsWithIds.put(R.id.cer_idfront_sel, 3);
        sViewsWithIds.put(R.id.cer_fl_idback, 4);
        sViewsWithIds.put(R.id.cer_idback_mask, 5);
        sViewsWithIds.put(R.id.cer_idback_sel, 6);
        sViewsWithIds.put(R.id.cer_fl_handleid, 7);
        sViewsWithIds.put(R.id.cer_handleid_mask, 8);
        sViewsWithIds.put(R.id.cer_handleid_sel, 9);
        sViewsWithIds.put(R.id.cer_fl_bankcard, 10);
        sViewsWithIds.put(R.id.tv_support_banks, 11);
        sViewsWithIds.put(R.id.cer_btn_guide, 12);
        sViewsWithIds.put(R.id.certify_pro, 13);
    }
    // views
    public final android.widget.TextView cerBtnGuide;
    public final android.widget.FrameLayout cerFlBankcard;
    public final android.widget.FrameLayout cerFlHandleid;
    public final android.widget.FrameLayout cerFlIdback;
    public final android.widget.FrameLayout cerFlIdfront;
    /**
     * The three mask fields are plain View, so any view type at slots 2, 5 and 8 is accepted.
     */
    public final android.view.View cerHandleidMask;
    public final android.widget.ImageView cerHandleidSel;
    public final android.view.View cerIdbackMask;
    public final android.widget.ImageView cerIdbackSel;
    public final android.view.View cerIdfrontMask;
    public final android.widget.ImageView cerIdfrontSel;
    public final android.widget.TextView certifyPro;
    public final android.widget.TextView tvSupportBanks;
    /**
     * The root LinearLayout from slot 0, held only so its tag can be cleared.
     */
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The casts run in field order, not slot order. Each reads the slot that the id table
     * assigned, for instance cerFlIdfront at 1 and certifyPro at 13.
     */
    public ActivityGuide01Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.cerBtnGuide = (android.widget.TextView) bindings[12];
        this.cerFlBankcard = (android.widget.FrameLayout) bindings[10];
        this.cerFlHandleid = (android.widget.FrameLayout) bindings[7];
        this.cerFlIdback = (android.widget.FrameLayout) bindings[4];
        this.cerFlIdfront = (android.widget.FrameLayout) bindings[1];
        this.cerHandleidMask = (android.view.View) bindings[8];
        this.cerHandleidSel = (android.widget.ImageView) bindings[9];
        this.cerIdbackMask = (android.view.View) bindings[5];
        this.cerIdbackSel = (android.widget.ImageView) bindings[6];
        this.cerIdfrontMask = (android.view.View) bindings[2];
        this.cerIdfrontSel = (android.widget.ImageView) bindings[3];
        this.certifyPro = (android.widget.TextView) bindings[13];
        this.tvSupportBanks = (android.widget.TextView) bindings[11];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping, then marks the root with this binding through
        // setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x1 and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Becomes false once executeBindings has zeroed the flags.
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
     * Ignores the id and value and reports false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * No observable is registered, so nothing here triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the flags to zero inside the lock; there are no bound expressions.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityGuide01Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.activity_guide01 through DataBindingUtil, optionally attaching it to root.
     */
    public static ActivityGuide01Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityGuide01Binding)DataBindingUtil.<ActivityGuide01Binding>inflate(inflater, R.layout.activity_guide01, root, attachToRoot, bindingComponent);
    }
    public static ActivityGuide01Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and hands the view to the constructor.
     */
    public static ActivityGuide01Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_guide01, null, false), bindingComponent);
    }
    public static ActivityGuide01Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Builds a new binding for any view passed in; the casts enforce that it matches this layout.
     */
    public static ActivityGuide01Binding bind(View view, DataBindingComponent bindingComponent) {
        return new ActivityGuide01Binding(bindingComponent, view);
    }
}
