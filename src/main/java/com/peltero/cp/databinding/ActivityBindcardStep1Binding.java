/*
 * Binds the first bind-card step layout, with name text, card number entry, recognition image and
 * next button, to typed view fields. The static table gives each view id a slot in the array that
 * mapBindings fills from the root, and the constructor casts each slot to its view type, including
 * the custom ClearableEditText. The layout has no variables or observed fields, so setVariable and
 * onFieldChange always return false, and executeBindings only resets the dirty flags set by
 * invalidateAll. Callers get an instance through the inflate overloads or through bind on a view
 * whose tag marks it as this layout.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mt.cp.ttt.R;

public class ActivityBindcardStep1Binding extends ViewDataBinding  {

    /**
     * Null, since no included layouts are tracked.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 8 in layout order; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bindcard_name_hint, 1);
        sViewsWithIds.put(R.id.bindcard_tv_name, 2);
        sViewsWithIds.put(R.id.bindcard_name_divider, 3);
        sViewsWithIds.put(R.id.bindcard_fr_cardno, 4);
        sViewsWithIds.put(R.id.bindcard_et_cardno, 5);
        sViewsWithIds.put(R.id.bindcard_cardno_hint, 6);
        sViewsWithIds.put(R.id.bindcard_recog, 7);
        sViewsWithIds.put(R.id.bindcard_step1_next, 8);
    }
    // views
    public final android.widget.TextView bindcardCardnoHint;
    public final com.peltero.cp.utils.view.ClearableEditText bindcardEtCardno;
    public final android.widget.FrameLayout bindcardFrCardno;
    public final android.view.View bindcardNameDivider;
    public final android.widget.TextView bindcardNameHint;
    public final android.widget.ImageView bindcardRecog;
    public final android.widget.Button bindcardStep1Next;
    public final android.widget.TextView bindcardTvName;
    private final android.widget.LinearLayout mboundView0;
    public final android.view.View titleBar;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBindcardStep1Binding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the count of observable fields this binding tracks.
        super(bindingComponent, root, 0);
        // Nine slots: the root plus the eight views that have ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.bindcardCardnoHint = (android.widget.TextView) bindings[6];
        // The card number field is cast to the custom ClearableEditText type, so the layout must
        // use that view at this id.
        this.bindcardEtCardno = (com.peltero.cp.utils.view.ClearableEditText) bindings[5];
        this.bindcardFrCardno = (android.widget.FrameLayout) bindings[4];
        this.bindcardNameDivider = (android.view.View) bindings[3];
        this.bindcardNameHint = (android.widget.TextView) bindings[1];
        this.bindcardRecog = (android.widget.ImageView) bindings[7];
        this.bindcardStep1Next = (android.widget.Button) bindings[8];
        this.bindcardTvName = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Mapped views have their layout tags cleared.
        this.mboundView0.setTag(null);
        this.titleBar = (android.view.View) bindings[0];
        this.titleBar.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it from the view.
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, which only clears the flags again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending until executeBindings has reset the flags to zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No layout variables exist, so every variable id is refused.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityBindcardStep1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBindcardStep1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil recognises the layout and builds this binding from the inflated root.
        return (ActivityBindcardStep1Binding)DataBindingUtil.<ActivityBindcardStep1Binding>inflate(inflater, com.mt.cp.ttt.R.layout.activity_bindcard_step1, root, attachToRoot, bindingComponent);
    }
    public static ActivityBindcardStep1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBindcardStep1Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the root to bind, which checks its tag.
        return bind(inflater.inflate(com.mt.cp.ttt.R.layout.activity_bindcard_step1, null, false), bindingComponent);
    }
    public static ActivityBindcardStep1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBindcardStep1Binding bind(View view, DataBindingComponent bindingComponent) {
        // The tag marks a root inflated from this layout; any other view causes a
        // RuntimeException.
        if (!"layout/activity_bindcard_step1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindcardStep1Binding(bindingComponent, view);
    }
}
