/*
 * Binds the activity_my_good layout to typed view fields. The constructor has mapBindings walk the
 * inflated tree once and fill an array whose slots follow sViewsWithIds, then casts each slot into
 * a field. There are no variables or observed fields, so the cycle of invalidateAll, requestRebind
 * and executeBindings only sets and clears mDirtyFlags and never updates a view. Instances come
 * from the inflate overloads or from bind, which rejects any view that lacks this layout's root
 * tag.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mt.cp.ttt.R;

public class ActivityMyGoodBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.choose_goode_num, 1);
        sViewsWithIds.put(R.id.choose_my_good_bottom, 2);
        sViewsWithIds.put(R.id.my_goods_all_check, 3);
        sViewsWithIds.put(R.id.my_goods_all_check_iv, 4);
        sViewsWithIds.put(R.id.my_goods_submit, 5);
        sViewsWithIds.put(R.id.rcv_my_good, 6);
        sViewsWithIds.put(R.id.title_bar, 7);
    }
    // views
    @NonNull
    public final TextView chooseGoodeNum;
    @NonNull
    public final RelativeLayout chooseMyGoodBottom;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout myGoodsAllCheck;
    @NonNull
    public final CheckBox myGoodsAllCheckIv;
    @NonNull
    public final TextView myGoodsSubmit;
    @NonNull
    public final RecyclerView rcvMyGood;
    @NonNull
    public final View titleBar;

    public ActivityMyGoodBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the number of observable fields tracked. It is zero here, which is
        // why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // The count of 8 must be one more than the highest slot used above (7). Otherwise
        // mapBindings has no room for the title_bar view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.chooseGoodeNum = (TextView) bindings[1];
        this.chooseMyGoodBottom = (RelativeLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout marker tag once mapping is done, so this root can no longer pass the
        // check in bind.
        this.mboundView0.setTag(null);
        this.myGoodsAllCheck = (LinearLayout) bindings[3];
        this.myGoodsAllCheckIv = (CheckBox) bindings[4];
        this.myGoodsSubmit = (TextView) bindings[5];
        this.rcvMyGood = (RecyclerView) bindings[6];
        this.titleBar = (View) bindings[7];
        // If the layout has no title_bar view, slot 7 stays null and this call throws
        // NullPointerException.
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 1 rather than adding a bit. Any nonzero value counts as
                // pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is recognised, so every call returns false whatever value is passed.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing use the same lock as invalidateAll. An invalidation that races with
        // this pass is either consumed here or leaves the flags set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityMyGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into root, attaching only when attachToRoot is true, and lets DataBindingUtil
        // create the binding for this layout id.
        return DataBindingUtil.<ActivityMyGoodBinding>inflate(inflater, R.layout.activity_my_good, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyGoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the root's layout params are not resolved
        // against a container. The view then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_my_good, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyGoodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyGoodBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout fails here with RuntimeException. So does a view that is
        // already bound, because the constructor cleared its tag.
        if (!"layout/activity_my_good_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyGoodBinding(bindingComponent, view);
    }
}
