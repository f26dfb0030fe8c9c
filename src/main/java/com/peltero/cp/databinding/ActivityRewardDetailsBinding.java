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
 * Binding for activity_reward_details with no variables; it only exposes the views that have ids.
 */
public class ActivityRewardDetailsBinding extends ViewDataBinding {

    /**
     * Null: this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 4 for the four ids; slot 0 belongs to the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_rewarded_amount, 1);
        sViewsWithIds.put(R.id.tv_unreward_amount, 2);
        sViewsWithIds.put(R.id.tab_reward, 3);
        sViewsWithIds.put(R.id.vp_reward, 4);
    }
    // views
    public final android.support.design.widget.TabLayout tabReward;
    public final android.widget.TextView tvRewardedAmount;
    public final android.widget.TextView tvUnrewardAmount;
    public final android.support.v4.view.ViewPager vpReward;
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRewardDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 5 is the root plus four ids. Casts below must match the layout's view classes, or
        // construction throws ClassCastException; an id absent from the layout leaves its field
        // null.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.tabReward = (android.support.design.widget.TabLayout) bindings[3];
        this.tvRewardedAmount = (android.widget.TextView) bindings[1];
        this.tvUnrewardAmount = (android.widget.TextView) bindings[2];
        this.vpReward = (android.support.v4.view.ViewPager) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag only marked it for mapping, so it is cleared here.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil hand back this same binding for the root view later.
        setRootTag(root);
        // Sets the dirty bit so hasPendingBindings is true until the first scheduled
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; it overwrites the all-ones starting value of the
                // field.
                mDirtyFlags = 0x1L;
        }
        // Scheduling the rebind keeps executeBindings off the caller's stack.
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
        // No variables exist for this layout, so every request is refused.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the base class was given 0 observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The reset clears the pending state under the same lock that invalidateAll uses; the
            // local copy is unused.
            mDirtyFlags = 0;
        }
    }
    public static ActivityRewardDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in the default component for callers that do not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRewardDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRewardDetailsBinding)DataBindingUtil.<ActivityRewardDetailsBinding>inflate(inflater, R.layout.activity_reward_details, root, attachToRoot, bindingComponent);
    }
    public static ActivityRewardDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRewardDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The null parent means the root is inflated detached, with no container to resolve its
        // layout params.
        return bind(inflater.inflate(R.layout.activity_reward_details, null, false), bindingComponent);
    }
    public static ActivityRewardDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRewardDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Wraps an existing view; it must come from activity_reward_details for the casts and
        // slots to line up.
        return new ActivityRewardDetailsBinding(bindingComponent, view);
    }
}
