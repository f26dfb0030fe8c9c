/*
 * Binds the bind-card list layout to typed view fields. A static table gives each view id a slot,
 * mapBindings fills an array of that size from the inflated root, and the constructor casts each
 * slot into its field. The layout has no variables or observed fields, so setVariable and
 * onFieldChange report nothing, and executeBindings only clears the dirty flags that invalidateAll
 * sets. Instances come from the inflate overloads, through DataBindingUtil or a plain
 * LayoutInflater, or from bind, which checks the root's layout tag first.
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

public class ActivityBindcardListBinding extends ViewDataBinding  {

    /**
     * Null, since no included layouts are tracked.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are indexes into the array from mapBindings; index 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bindcard_list_rcv, 1);
        sViewsWithIds.put(R.id.bindcard_list_rl, 2);
        sViewsWithIds.put(R.id.bindcard_list_addic, 3);
        sViewsWithIds.put(R.id.bindcard_list_addtitle, 4);
        sViewsWithIds.put(R.id.bindcard_list_addarrow, 5);
        sViewsWithIds.put(R.id.title_bar, 6);
    }
    // views
    public final android.widget.ImageView bindcardListAddarrow;
    public final android.widget.TextView bindcardListAddic;
    public final android.widget.TextView bindcardListAddtitle;
    public final android.support.v7.widget.RecyclerView bindcardListRcv;
    public final android.widget.RelativeLayout bindcardListRl;
    private final android.widget.LinearLayout mboundView0;
    public final android.view.View titleBar;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBindcardListBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the count of observable fields this binding tracks.
        super(bindingComponent, root, 0);
        // 7 is the array size: the root plus the six views that have ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bindcardListAddarrow = (android.widget.ImageView) bindings[5];
        this.bindcardListAddic = (android.widget.TextView) bindings[3];
        this.bindcardListAddtitle = (android.widget.TextView) bindings[4];
        this.bindcardListRcv = (android.support.v7.widget.RecyclerView) bindings[1];
        this.bindcardListRl = (android.widget.RelativeLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Mapped views have their layout tags cleared.
        this.mboundView0.setTag(null);
        // titleBar reads its own slot, so it is the included title bar and not the root view.
        this.titleBar = (android.view.View) bindings[6];
        this.titleBar.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules a first binding pass, which here only clears the
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under this object's lock, the same lock executeBindings
        // uses.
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
    public static ActivityBindcardListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBindcardListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBindcardListBinding)DataBindingUtil.<ActivityBindcardListBinding>inflate(inflater, com.mt.cp.ttt.R.layout.activity_bindcard_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityBindcardListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and binds the result, which must carry the tag checked in bind.
     */
    public static ActivityBindcardListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.mt.cp.ttt.R.layout.activity_bindcard_list, null, false), bindingComponent);
    }
    public static ActivityBindcardListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBindcardListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag names the layout the view was inflated from; any other view causes a
        // RuntimeException.
        if (!"layout/activity_bindcard_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindcardListBinding(bindingComponent, view);
    }
}
