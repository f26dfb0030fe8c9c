/*
 * Holds the fourteen buttons of keyboard_amount2 and connects all of them to one presenter.
 * setPresenter stores the presenter, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes and clears both bits under the lock. When either bit was
 * set, it builds one shared click listener and one long-click listener that forward to the current
 * presenter, or leaves both null when no presenter exists. It then applies them to the keys. The
 * static inflate and bind methods create the binding from the layout or from an existing view.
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
 * Binding for keyboard_amount2. Its one variable, presenter, takes every key's click and the delete
 * key's long click, as the layout's onClick and onLongClick expressions would.
 */
public class KeyboardAmount2Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers are not in label order: btn_del is slot 4, btn_close slot 8, btn_ok
        // slot 12 and btn_00 slot 14. This is why the casts in the constructor read the array out
        // of order.
        sViewsWithIds.put(R.id.btn_01, 1);
        sViewsWithIds.put(R.id.btn_02, 2);
        sViewsWithIds.put(R.id.btn_03, 3);
        sViewsWithIds.put(R.id.btn_del, 4);
        sViewsWithIds.put(R.id.btn_04, 5);
        sViewsWithIds.put(R.id.btn_05, 6);
        sViewsWithIds.put(R.id.btn_06, 7);
        sViewsWithIds.put(R.id.btn_close, 8);
        sViewsWithIds.put(R.id.btn_07, 9);
        sViewsWithIds.put(R.id.btn_08, 10);
        sViewsWithIds.put(R.id.btn_09, 11);
        sViewsWithIds.put(R.id.btn_ok, 12);
        sViewsWithIds.put(R.id.btn_dot, 13);
        sViewsWithIds.put(R.id.btn_00, 14);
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
    private com.peltero.cp.collect.ui.AmountKeyboard.KeyPresenter mPresenter;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public KeyboardAmount2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 15 covers root slot 0 plus id slots 1 to 14.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btn00 = (android.widget.Button) bindings[14];
        this.btn01 = (android.widget.Button) bindings[1];
        this.btn02 = (android.widget.Button) bindings[2];
        this.btn03 = (android.widget.Button) bindings[3];
        this.btn04 = (android.widget.Button) bindings[5];
        this.btn05 = (android.widget.Button) bindings[6];
        this.btn06 = (android.widget.Button) bindings[7];
        this.btn07 = (android.widget.Button) bindings[9];
        this.btn08 = (android.widget.Button) bindings[10];
        this.btn09 = (android.widget.Button) bindings[11];
        this.btnClose = (android.widget.Button) bindings[8];
        this.btnDel = (android.widget.Button) bindings[4];
        this.btnDot = (android.widget.Button) bindings[13];
        this.btnOk = (android.widget.Button) bindings[12];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and is separate from the presenter bit 0x1. Both
                // can be pending at once, and executeBindings tests them together with mask 0x3.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only the value's type is checked, and variableId is not examined. Any id paired with a
        // KeyPresenter sets the presenter, while a null value returns false because instanceof
        // fails on null.
        if (variable instanceof com.peltero.cp.collect.ui.AmountKeyboard.KeyPresenter) {
            setPresenter((com.peltero.cp.collect.ui.AmountKeyboard.KeyPresenter) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(com.peltero.cp.collect.ui.AmountKeyboard.KeyPresenter Presenter) {
        // A null presenter is accepted; the next executeBindings then clears every key's
        // listeners.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The rebind is deferred, so several calls before it runs lead to one executeBindings pass
        // that uses the last presenter stored.
        super.requestRebind();
    }

    public com.peltero.cp.collect.ui.AmountKeyboard.KeyPresenter getPresenter() {
        return mPresenter;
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
        // Copied into a final local so the listeners built below keep this presenter. A later
        // setPresenter only takes effect when the next pass replaces the listeners.
        final com.peltero.cp.collect.ui.AmountKeyboard.KeyPresenter presenter = mPresenter;
        View.OnClickListener onKeyClick = null;
        View.OnLongClickListener onDeleteLongClick = null;
        // Example: right after construction the flags are 0x2 and the presenter is null, so both
        // listeners stay null. After setPresenter(p) the flags include 0x1, and new listeners that
        // forward to p are created.
        if ((dirtyFlags & 0x3L) != 0 && presenter != null) {
            // presenter::onKeyClick and presenter::onDeleteLongClick
            onKeyClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every key shares this one listener, so the presenter must tell the keys
                    // apart by the View it receives.
                    presenter.onKeyClick(v);
                }
            };
            onDeleteLongClick = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The presenter's return value decides whether the long click is consumed.
                    return presenter.onDeleteLongClick(v);
                }
            };
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The delete, close and OK keys are in this array too, so they report plain clicks
            // through the same onKeyClick as the digits.
            View[] keys = {btn00, btn01, btn02, btn03, btn04, btn05, btn06, btn07, btn08, btn09,
                    btnDot, btnDel, btnClose, btnOk};
            for (View key : keys) {
                key.setOnClickListener(onKeyClick);
            }
            // Only the delete key gets a long-click listener. With no presenter, this call clears
            // it.
            btnDel.setOnLongClickListener(onDeleteLongClick);
        }
    }
    public static KeyboardAmount2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static KeyboardAmount2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (KeyboardAmount2Binding)DataBindingUtil.<KeyboardAmount2Binding>inflate(inflater, R.layout.keyboard_amount2, root, attachToRoot, bindingComponent);
    }
    public static KeyboardAmount2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static KeyboardAmount2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly.
        return bind(inflater.inflate(R.layout.keyboard_amount2, null, false), bindingComponent);
    }
    public static KeyboardAmount2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static KeyboardAmount2Binding bind(View view, DataBindingComponent bindingComponent) {
        // The view must be the root of keyboard_amount2. A root that is not a LinearLayout, or a
        // key that is not a Button, makes a cast in the constructor throw.
        return new KeyboardAmount2Binding(bindingComponent, view);
    }
}
