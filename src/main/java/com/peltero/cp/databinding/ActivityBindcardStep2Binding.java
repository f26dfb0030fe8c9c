/*
 * Gives typed access to the bind-card second step screen through public final fields: two labels,
 * two input frames, four EditTexts and two Buttons. The constructor runs mapBindings once over the
 * inflated tree and casts each array slot to its widget type. It then stores this binding on the
 * root and sets the single dirty bit. The rebind that follows (invalidateAll, then requestRebind,
 * then executeBindings) only sets and clears that bit, since no view takes its value from an
 * expression. Every static inflate and bind overload leads to the constructor, either through
 * DataBindingUtil or by inflating the layout and calling bind.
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
 * Binding for activity_bindcard_step2 with no variables; it only exposes the views that have ids.
 */
public class ActivityBindcardStep2Binding extends ViewDataBinding {

    /**
     * Null because no included layouts are bound, so mapBindings resolves views of this tree
     * alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the array that mapBindings returns. Index 0 is kept for
     * the root, which has no id and is found by its layout tag, so the ten ids take indexes 1
     * through 10.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bindcard_tv_cardtype, 1);
        sViewsWithIds.put(R.id.bindcard_tv_cardno, 2);
        sViewsWithIds.put(R.id.bindcard_fr_cvv2, 3);
        sViewsWithIds.put(R.id.bindcard_et_cvv2, 4);
        sViewsWithIds.put(R.id.bindcard_fr_validdate, 5);
        sViewsWithIds.put(R.id.bindcard_et_validdate, 6);
        sViewsWithIds.put(R.id.bindcard_et_phone, 7);
        sViewsWithIds.put(R.id.bindcard_et_verifycode, 8);
        sViewsWithIds.put(R.id.bindcard_send_verify, 9);
        sViewsWithIds.put(R.id.bindcard_step2_next, 10);
    }
    // views
    public final android.widget.EditText bindcardEtCvv2;
    public final android.widget.EditText bindcardEtPhone;
    public final android.widget.EditText bindcardEtValiddate;
    public final android.widget.EditText bindcardEtVerifycode;
    public final android.widget.FrameLayout bindcardFrCvv2;
    public final android.widget.FrameLayout bindcardFrValiddate;
    public final android.widget.Button bindcardSendVerify;
    public final android.widget.Button bindcardStep2Next;
    public final android.widget.TextView bindcardTvCardno;
    public final android.widget.TextView bindcardTvCardtype;
    /**
     * The root LinearLayout at index 0; with no id it is reached only through mapBindings and
     * stays private.
     */
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Order matters here. mapBindings must fill the array before the casts. The root's tag is
     * cleared before setRootTag stores this binding on it. invalidateAll runs last, so the first
     * pass finds every field set. A view of another type at one of these indexes makes its cast
     * throw ClassCastException.
     */
    public ActivityBindcardStep2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 is the array length: one root slot plus the ten ids put in the static block, so
        // bindings[10] is the next button.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.bindcardEtCvv2 = (android.widget.EditText) bindings[4];
        this.bindcardEtPhone = (android.widget.EditText) bindings[7];
        this.bindcardEtValiddate = (android.widget.EditText) bindings[6];
        this.bindcardEtVerifycode = (android.widget.EditText) bindings[8];
        this.bindcardFrCvv2 = (android.widget.FrameLayout) bindings[3];
        this.bindcardFrValiddate = (android.widget.FrameLayout) bindings[5];
        this.bindcardSendVerify = (android.widget.Button) bindings[9];
        this.bindcardStep2Next = (android.widget.Button) bindings[10];
        this.bindcardTvCardno = (android.widget.TextView) bindings[2];
        this.bindcardTvCardtype = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites mDirtyFlags under the object's lock, replacing the all-ones value it starts with,
     * so from construction onward only bit 0 is used. requestRebind is called after the lock is
     * released and schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction, or after any invalidateAll, until executeBindings zeroes the
     * flags. The read takes the same lock as the writes.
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
     * The layout declares no variables, so every variable id is refused and false tells the caller
     * the value was ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * No observable objects are registered, so no field change ever leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes a copy of the flags and zeroes them under the lock; the copy is never read because no
     * view depends on it. After this, hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityBindcardStep2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates activity_bindcard_step2, using root for layout params and attaching
     * the tree to root when attachToRoot is true.
     */
    public static ActivityBindcardStep2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBindcardStep2Binding)DataBindingUtil.<ActivityBindcardStep2Binding>inflate(inflater, R.layout.activity_bindcard_step2, root, attachToRoot, bindingComponent);
    }
    public static ActivityBindcardStep2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the top LinearLayout's layout_
     * attributes have no parent to apply to. The new tree is then bound directly.
     */
    public static ActivityBindcardStep2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_bindcard_step2, null, false), bindingComponent);
    }
    public static ActivityBindcardStep2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view passed must be the root of activity_bindcard_step2, or the index casts in the
     * constructor will not match.
     */
    public static ActivityBindcardStep2Binding bind(View view, DataBindingComponent bindingComponent) {
        return new ActivityBindcardStep2Binding(bindingComponent, view);
    }
}
