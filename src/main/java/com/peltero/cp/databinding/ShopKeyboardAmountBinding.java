/*
 * Wires the keypad layout's fifteen views to one presenter. The constructor finds the views
 * through the id-to-index table, and invalidateAll marks everything dirty and schedules a bind.
 * setPresenter marks the presenter bit and schedules another bind. executeBindings takes the dirty
 * bits and clears them under the lock. When either bit is set, it gives every button one shared
 * click listener and the delete key a long-click listener, both wrapping the current presenter.
 * Only the presenter tells the keys apart, from the View passed to it.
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
 * Binding for shop_keyboard_amount with one variable, presenter: every key's click goes to
 * presenter.onKeyClick and a long press on the delete key to presenter.onDelLongClick.
 */
public class ShopKeyboardAmountBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each button's view id to its slot in the array that mapBindings fills; slot 0 is
        // the root layout and has no entry. For example R.id.btn_00 maps to 13, so the constructor
        // reads btn00 from bindings[13].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.btn_ok, 2);
        sViewsWithIds.put(R.id.btn_01, 3);
        sViewsWithIds.put(R.id.btn_02, 4);
        sViewsWithIds.put(R.id.btn_03, 5);
        sViewsWithIds.put(R.id.btn_04, 6);
        sViewsWithIds.put(R.id.btn_05, 7);
        sViewsWithIds.put(R.id.btn_06, 8);
        sViewsWithIds.put(R.id.btn_07, 9);
        sViewsWithIds.put(R.id.btn_08, 10);
        sViewsWithIds.put(R.id.btn_09, 11);
        sViewsWithIds.put(R.id.btn_dot, 12);
        sViewsWithIds.put(R.id.btn_00, 13);
        sViewsWithIds.put(R.id.btn_del, 14);
    }
    // views
    public final android.widget.Button btn00;
    public final android.widget.Button btn01;
    public final android.widget.Button btn02;
    public final android.widget.Button btn03;
    public final android.widget.Button btn04;
    public final android.widget.Button btn05;
    public final android.widget.Button btn06;
    public final android.widget.Button btn07;
    public final android.widget.Button btn08;
    public final android.widget.Button btn09;
    public final android.widget.Button btnClose;
    public final android.widget.Button btnDel;
    public final android.widget.Button btnDot;
    public final android.widget.Button btnOk;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.peltero.cp.shop.ui.AmountKeyboard.KeypadPresenter mPresenter;
    // values
    private OnClickListenerImpl mPresenterOnKeyClickAndroidViewViewOnClickListener;
    /**
     * Both wrappers are made on the first bind that has a presenter and then kept; a later rebind
     * only swaps the presenter they call.
     */
    private OnLongClickListenerImpl mPresenterOnDelLongClickAndroidViewViewOnLongClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ShopKeyboardAmountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a 15-slot array with the root and the 14 buttons; the count must be the highest
        // index in sViewsWithIds plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btn00 = (android.widget.Button) bindings[13];
        this.btn01 = (android.widget.Button) bindings[3];
        this.btn02 = (android.widget.Button) bindings[4];
        this.btn03 = (android.widget.Button) bindings[5];
        this.btn04 = (android.widget.Button) bindings[6];
        this.btn05 = (android.widget.Button) bindings[7];
        this.btn06 = (android.widget.Button) bindings[8];
        this.btn07 = (android.widget.Button) bindings[9];
        this.btn08 = (android.widget.Button) bindings[10];
        this.btn09 = (android.widget.Button) bindings[11];
        this.btnClose = (android.widget.Button) bindings[1];
        this.btnDel = (android.widget.Button) bindings[14];
        this.btnDot = (android.widget.Button) bindings[12];
        this.btnOk = (android.widget.Button) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view. invalidateAll then schedules the first bind, which
        // runs even if no presenter is set and then leaves every listener null.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and bit 0x1 means the presenter changed;
                // executeBindings reads both only through the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after each setPresenter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable id is matched, so this returns false for every id and leaves mPresenter as
        // it was; only setPresenter sets the presenter.
        boolean variableSet = false;
            return variableSet;
    }

    public void setPresenter(com.peltero.cp.shop.ui.AmountKeyboard.KeypadPresenter Presenter) {
        // The field is written before the bit is set and the rebind requested, so the scheduled
        // bind reads the new presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public com.peltero.cp.shop.ui.AmountKeyboard.KeypadPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change here ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setPresenter during the bind
        // sets fresh bits, and the next bind picks them up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltero.cp.shop.ui.AmountKeyboard.KeypadPresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterOnKeyClick = null;
        android.view.View.OnLongClickListener presenterOnDelLongClick = null;

        // With a null presenter both listeners stay null, so every button loses its listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            if (presenter != null) {
                presenterOnKeyClick = (((mPresenterOnKeyClickAndroidViewViewOnClickListener == null)
                        ? (mPresenterOnKeyClickAndroidViewViewOnClickListener = new OnClickListenerImpl())
                        : mPresenterOnKeyClickAndroidViewViewOnClickListener).setValue(presenter));
                presenterOnDelLongClick = (((mPresenterOnDelLongClickAndroidViewViewOnLongClickListener == null)
                        ? (mPresenterOnDelLongClickAndroidViewViewOnLongClickListener = new OnLongClickListenerImpl())
                        : mPresenterOnDelLongClickAndroidViewViewOnLongClickListener).setValue(presenter));
            }
            this.btn00.setOnClickListener(presenterOnKeyClick);
            this.btn01.setOnClickListener(presenterOnKeyClick);
            this.btn02.setOnClickListener(presenterOnKeyClick);
            this.btn03.setOnClickListener(presenterOnKeyClick);
            this.btn04.setOnClickListener(presenterOnKeyClick);
            this.btn05.setOnClickListener(presenterOnKeyClick);
            this.btn06.setOnClickListener(presenterOnKeyClick);
            this.btn07.setOnClickListener(presenterOnKeyClick);
            this.btn08.setOnClickListener(presenterOnKeyClick);
            this.btn09.setOnClickListener(presenterOnKeyClick);
            this.btnClose.setOnClickListener(presenterOnKeyClick);
            this.btnDel.setOnClickListener(presenterOnKeyClick);
            this.btnDel.setOnLongClickListener(presenterOnDelLongClick);
            this.btnDot.setOnClickListener(presenterOnKeyClick);
            this.btnOk.setOnClickListener(presenterOnKeyClick);
        }
    }

    /**
     * One instance serves all 14 buttons and passes the clicked View through, so the presenter
     * must tell the keys apart by it.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.peltero.cp.shop.ui.AmountKeyboard.KeypadPresenter value;

        public OnClickListenerImpl setValue(com.peltero.cp.shop.ui.AmountKeyboard.KeypadPresenter value) {
            this.value = value;
            // Returns null for a null presenter, so the caller installs no listener instead of one
            // holding null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onKeyClick(arg0);
        }
    }

    public static class OnLongClickListenerImpl implements android.view.View.OnLongClickListener {
        private com.peltero.cp.shop.ui.AmountKeyboard.KeypadPresenter value;

        public OnLongClickListenerImpl setValue(com.peltero.cp.shop.ui.AmountKeyboard.KeypadPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public boolean onLongClick(android.view.View arg0) {
            // The presenter's result decides whether the long press is consumed; if it returns
            // false, the delete key's click listener also fires when the finger lifts.
            return this.value.onDelLongClick(arg0);
        }
    }
    public static ShopKeyboardAmountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ShopKeyboardAmountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ShopKeyboardAmountBinding)DataBindingUtil.<ShopKeyboardAmountBinding>inflate(inflater, R.layout.shop_keyboard_amount, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and binds the result directly, skipping DataBindingUtil's inflate.
     */
    public static ShopKeyboardAmountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ShopKeyboardAmountBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.shop_keyboard_amount, null, false), bindingComponent);
    }
    public static ShopKeyboardAmountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of shop_keyboard_amount, because the constructor casts slot 0 to
     * LinearLayout and slots 1 to 14 to Button.
     */
    public static ShopKeyboardAmountBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ShopKeyboardAmountBinding(bindingComponent, view);
    }
}
