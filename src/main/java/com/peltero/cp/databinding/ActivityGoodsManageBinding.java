/*
 * Exposes the seventeen id-bearing views of the goods-management screen as typed fields: payer
 * details, two RecyclerViews, an empty-state block and a bottom bar. The constructor has
 * mapBindings collect the views into an 18-slot array by the id table, casts them and requests a
 * first rebind. The binding has no variables, so that rebind only clears the dirty bit. Apart from
 * that single bit, the binding holds no state of its own; the views are owned by the inflated
 * hierarchy.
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
 * Binding for activity_goods_manage with no variables; it only exposes the views that have ids.
 */
public class ActivityGoodsManageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids map to slots 1 to 17. The constructor's array size of 18 counts these plus the root at
     * 0, so adding an id needs a larger size as well.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goods_manage_title, 1);
        sViewsWithIds.put(R.id.ll_payer, 2);
        sViewsWithIds.put(R.id.tv_no_address, 3);
        sViewsWithIds.put(R.id.tv_payer_name, 4);
        sViewsWithIds.put(R.id.tv_payer_phone, 5);
        sViewsWithIds.put(R.id.tv_payer_address, 6);
        sViewsWithIds.put(R.id.sc_goods_data, 7);
        sViewsWithIds.put(R.id.tv_to_send_des, 8);
        sViewsWithIds.put(R.id.lv_to_send, 9);
        sViewsWithIds.put(R.id.tv_sended_hint, 10);
        sViewsWithIds.put(R.id.tv_sended_all_des, 11);
        sViewsWithIds.put(R.id.lv_sended, 12);
        sViewsWithIds.put(R.id.rl_no_goods, 13);
        sViewsWithIds.put(R.id.rl_goods_bottom, 14);
        sViewsWithIds.put(R.id.cb_goods_all, 15);
        sViewsWithIds.put(R.id.tv_goods_all_hint, 16);
        sViewsWithIds.put(R.id.btn_goods_send, 17);
    }
    // views
    public final android.widget.Button btnGoodsSend;
    public final android.widget.CheckBox cbGoodsAll;
    /**
     * Typed as plain View, so whatever the layout places at slot 1 casts without error. Callers
     * must cast it further to use widget methods.
     */
    public final android.view.View goodsManageTitle;
    public final android.widget.LinearLayout llPayer;
    /**
     * Both lists are the support-library v7 RecyclerView. The layout must use that class, or a
     * subclass of it, for the casts at slots 9 and 12 to succeed.
     */
    public final android.support.v7.widget.RecyclerView lvSended;
    public final android.support.v7.widget.RecyclerView lvToSend;
    public final android.widget.RelativeLayout rlGoodsBottom;
    public final android.widget.RelativeLayout rlNoGoods;
    /**
     * The ScrollView at slot 7.
     */
    public final android.widget.ScrollView scGoodsData;
    public final android.widget.TextView tvGoodsAllHint;
    public final android.widget.TextView tvNoAddress;
    public final android.widget.TextView tvPayerAddress;
    public final android.widget.TextView tvPayerName;
    public final android.widget.TextView tvPayerPhone;
    public final android.widget.TextView tvSendedAllDes;
    public final android.widget.TextView tvSendedHint;
    public final android.widget.TextView tvToSendDes;
    /**
     * The root is a RelativeLayout here, so a different root type in the layout throws
     * ClassCastException at construction.
     */
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Slot numbers in the casts must match the id table; for example, btnGoodsSend reads slot 17
     * because its id was put at 17.
     */
    public ActivityGoodsManageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.btnGoodsSend = (android.widget.Button) bindings[17];
        this.cbGoodsAll = (android.widget.CheckBox) bindings[15];
        this.goodsManageTitle = (android.view.View) bindings[1];
        this.llPayer = (android.widget.LinearLayout) bindings[2];
        this.lvSended = (android.support.v7.widget.RecyclerView) bindings[12];
        this.lvToSend = (android.support.v7.widget.RecyclerView) bindings[9];
        this.rlGoodsBottom = (android.widget.RelativeLayout) bindings[14];
        this.rlNoGoods = (android.widget.RelativeLayout) bindings[13];
        this.scGoodsData = (android.widget.ScrollView) bindings[7];
        this.tvGoodsAllHint = (android.widget.TextView) bindings[16];
        this.tvNoAddress = (android.widget.TextView) bindings[3];
        this.tvPayerAddress = (android.widget.TextView) bindings[6];
        this.tvPayerName = (android.widget.TextView) bindings[4];
        this.tvPayerPhone = (android.widget.TextView) bindings[5];
        this.tvSendedAllDes = (android.widget.TextView) bindings[11];
        this.tvSendedHint = (android.widget.TextView) bindings[10];
        this.tvToSendDes = (android.widget.TextView) bindings[8];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, then setRootTag attaches this binding to the root view so it can
        // be looked up from there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x1 and asks for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while a rebind is outstanding, meaning after construction or invalidateAll and before
     * executeBindings.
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
     * No variable ids are recognised; the result is false for every input.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * Always false, because the binding registers no observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the pending flags under the lock and applies nothing else.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityGoodsManageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on DataBindingUtil returning the binding that belongs to
     * R.layout.activity_goods_manage.
     */
    public static ActivityGoodsManageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityGoodsManageBinding)DataBindingUtil.<ActivityGoodsManageBinding>inflate(inflater, R.layout.activity_goods_manage, root, attachToRoot, bindingComponent);
    }
    public static ActivityGoodsManageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A null parent leaves the root without parent-derived layout params. The new view is bound
     * immediately.
     */
    public static ActivityGoodsManageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_goods_manage, null, false), bindingComponent);
    }
    public static ActivityGoodsManageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Each call constructs a new binding over the view instead of reusing one already stored on
     * it.
     */
    public static ActivityGoodsManageBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ActivityGoodsManageBinding(bindingComponent, view);
    }
}
