/*
 * Holds typed references to the views of card_list_item: a RelativeLayout, an ImageView and three
 * TextViews inside a FrameLayout root. bind and the inflate overloads all lead to the constructor.
 * There, mapBindings fills a 6-slot array from the ids listed in the static table, each slot is
 * cast into its field, and the binding attaches itself to the root before requesting its first
 * rebind. The shared mDirtyFlags value is set by invalidateAll, read by hasPendingBindings and
 * reset by executeBindings, which updates no view.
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
 * Binding for card_list_item with no variables; it only exposes the views that have ids.
 */
public class CardListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rl_bankcard is listed first and gets slot 1; tv_cardno is listed last and gets slot 5.
        sViewsWithIds.put(R.id.rl_bankcard, 1);
        sViewsWithIds.put(R.id.iv_bankcard, 2);
        sViewsWithIds.put(R.id.tv_bankname, 3);
        sViewsWithIds.put(R.id.tv_cardtype, 4);
        sViewsWithIds.put(R.id.tv_cardno, 5);
    }
    // views
    public final android.widget.ImageView ivBankcard;
    public final android.widget.RelativeLayout rlBankcard;
    public final android.widget.TextView tvBankname;
    public final android.widget.TextView tvCardno;
    public final android.widget.TextView tvCardtype;
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CardListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five ids plus the root slot give 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivBankcard = (android.widget.ImageView) bindings[2];
        this.rlBankcard = (android.widget.RelativeLayout) bindings[1];
        this.tvBankname = (android.widget.TextView) bindings[3];
        this.tvCardno = (android.widget.TextView) bindings[5];
        // tvCardtype reads slot 4 and tvCardno slot 5, matching the table rather than the field
        // order.
        this.tvCardtype = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tooling tag after mapping has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending rebind, so hasPendingBindings reports true until the first
        // executeBindings pass runs.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            // No variables exist in this layout, so the answer is false for any id.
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
    public static CardListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CardListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the binding itself, and root, if not null, provides the
        // layout params for the inflated view.
        return (CardListItemBinding)DataBindingUtil.<CardListItemBinding>inflate(inflater, R.layout.card_list_item, root, attachToRoot, bindingComponent);
    }
    public static CardListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CardListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.card_list_item, null, false), bindingComponent);
    }
    public static CardListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CardListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        return new CardListItemBinding(bindingComponent, view);
    }
}
