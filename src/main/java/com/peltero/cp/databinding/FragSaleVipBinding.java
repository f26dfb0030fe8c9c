/*
 * Gives typed access to the views of the frag_sale_vip layout: a hint text, a swipe-refresh
 * container and a list. Every inflate and bind path ends in the constructor, which finds each view
 * by its slot index from the id table below. With no layout variables or observed fields, the
 * dirty flag only records whether the single rebind pass has run.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltero.cp.utils.view.MyRecyclerView;
import com.mt.cp.ttt.R;

public class FragSaleVipBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its slot in the mapBindings array; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final MyRecyclerView rcvSaleVip;
    public final SwipeRefreshLayout srlSaleVip;
    public final TextView tvSaleVipHint;
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        FragSaleVipBinding.sViewsWithIds.put(R.id.tv_sale_vip_hint, 1);
        FragSaleVipBinding.sViewsWithIds.put(R.id.srl_sale_vip, 2);
        FragSaleVipBinding.sViewsWithIds.put(R.id.rcv_sale_vip, 3);
    }

    public FragSaleVipBinding(final DataBindingComponent dataBindingComponent, final View view) {
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // Length 4 is root slot 0 plus the three ids in slots 1 to 3.
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, FragSaleVipBinding.sIncludes, FragSaleVipBinding.sViewsWithIds);
        this.mboundView0 = (RelativeLayout) mapBindings[0];
        // Clears the layout tag that bind checked, once the root is mapped.
        this.mboundView0.setTag((Object) null);
        this.rcvSaleVip = (MyRecyclerView) mapBindings[3];
        this.srlSaleVip = (SwipeRefreshLayout) mapBindings[2];
        this.tvSaleVipHint = (TextView) mapBindings[1];
        this.setRootTag(view);
        // Replaces the -1 above with 1 and schedules the first rebind.
        this.invalidateAll();
    }

    public static FragSaleVipBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragSaleVipBinding bind(final View view, final DataBindingComponent dataBindingComponent) {
        // A view from another layout, or one with a null tag, fails here and gives a message such
        // as view tag isn't correct on view:null.
        if ("layout/frag_sale_vip_0".equals(view.getTag())) {
            return new FragSaleVipBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static FragSaleVipBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragSaleVipBinding inflate(final LayoutInflater layoutInflater, final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and without attaching, then applies the tag check in bind.
        return bind(layoutInflater.inflate(R.layout.frag_sale_vip, (ViewGroup) null, false), dataBindingComponent);
    }

    public static FragSaleVipBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    public static FragSaleVipBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final DataBindingComponent dataBindingComponent) {
        return (FragSaleVipBinding) DataBindingUtil.inflate(layoutInflater, R.layout.frag_sale_vip, viewGroup, b, dataBindingComponent);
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
