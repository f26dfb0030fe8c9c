/*
 * Gives typed access to the frag_unreward layout: a no-data warning text, a swipe-refresh
 * container and a RecyclerView. inflate and bind reach the constructor, which picks the three
 * views and the LinearLayout root out of the mapBindings array by slot. The class has no
 * variables, so its dirty flag only marks whether the first rebind has run.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mt.cp.ttt.R;

public class FragUnrewardBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    /**
     * Assigns slots 1 to 3 to the three view ids; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView rcvReward;
    public final SwipeRefreshLayout srlReward;
    public final TextView tvNodataWarning;
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        FragUnrewardBinding.sViewsWithIds.put(R.id.tv_nodata_warning, 1);
        FragUnrewardBinding.sViewsWithIds.put(R.id.srl_reward, 2);
        FragUnrewardBinding.sViewsWithIds.put(R.id.rcv_reward, 3);
    }

    public FragUnrewardBinding(final DataBindingComponent dataBindingComponent, final View view) {
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // Length 4: root slot 0 plus slots 1, 2 and 3.
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, FragUnrewardBinding.sIncludes, FragUnrewardBinding.sViewsWithIds);
        this.mboundView0 = (LinearLayout) mapBindings[0];
        // Clears the layout tag once bind's check and the mapping are done.
        this.mboundView0.setTag((Object) null);
        this.rcvReward = (RecyclerView) mapBindings[3];
        this.srlReward = (SwipeRefreshLayout) mapBindings[2];
        this.tvNodataWarning = (TextView) mapBindings[1];
        this.setRootTag(view);
        // Sets the flag to 1 and requests a rebind, so a pending rebind is reported until
        // executeBindings clears it.
        this.invalidateAll();
    }

    public static FragUnrewardBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragUnrewardBinding bind(final View view, final DataBindingComponent dataBindingComponent) {
        // A root without the frag_unreward tag, or without any tag, leads to the RuntimeException
        // below.
        if ("layout/frag_unreward_0".equals(view.getTag())) {
            return new FragUnrewardBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static FragUnrewardBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragUnrewardBinding inflate(final LayoutInflater layoutInflater, final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and no attach, then checks the tag through bind.
        return bind(layoutInflater.inflate(R.layout.frag_unreward, (ViewGroup) null, false), dataBindingComponent);
    }

    public static FragUnrewardBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    public static FragUnrewardBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final DataBindingComponent dataBindingComponent) {
        return (FragUnrewardBinding) DataBindingUtil.inflate(layoutInflater, R.layout.frag_unreward, viewGroup, b, dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        return false;
    }
}
