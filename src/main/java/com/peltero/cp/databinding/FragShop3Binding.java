/*
 * Gives typed access to the views of the frag_shop3 layout: a scrolling page with a toolbar, trade
 * totals, VIP and shop status rows, a web view, order status cells and two rows of menu items.
 * Every inflate and bind path ends in the constructor, which looks up each view by its slot in the
 * id table below and casts it to the field's type. No layout variables or observed fields exist,
 * so invalidateAll, executeBindings and hasPendingBindings only move one dirty flag between 1 and
 * 0.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mt.cp.ttt.R;

public class FragShop3Binding extends ViewDataBinding {

    /**
     * Null, so mapBindings handles no included layouts.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps 45 view resource ids to slots 1 to 45 of the mapBindings array; slot 0 is kept for the
     * root ScrollView.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Public fields are final and set once in the constructor; each refers to the view found at
     * its slot.
     */
    public final Button btnShopStatus;
    public final Button btnVipStatus;
    public final FrameLayout flShopTop;
    public final ImageView ivCollectStatus;
    public final ImageView ivItem2;
    public final ImageView ivItemActivity;
    public final ImageView ivItemCollect;
    public final ImageView ivItemGoods;
    public final ImageView ivItemOrder;
    public final ImageView ivItemPos;
    public final ImageView ivItemRights;
    public final ImageView ivItemShop;
    public final ImageView ivRight;
    public final ImageView ivShopStatus;
    public final ImageView ivVipStatus;
    public final LinearLayout llOrderComplete;
    public final LinearLayout llOrderConfirm;
    public final LinearLayout llOrderSend;
    public final LinearLayout llOrderStatus;
    public final LinearLayout llOrderToCollect;
    public final LinearLayout llShopMenu1;
    public final LinearLayout llShopMenu2;
    public final AppBarLayout msgAppBar;
    public final ImageView msgBackIc;
    public final Toolbar msgBar;
    public final TextView msgRight;
    public final TextView msgTitle;
    public final LinearLayout rlLayoutPos;
    /**
     * Holds the ImageView at slot 45; like every field here, its type must match the layout's view
     * at that slot, or the constructor's cast throws ClassCastException.
     */
    public final ImageView rlMenu3;
    public final RelativeLayout rlMenuActivity;
    public final RelativeLayout rlMenuCollect;
    public final RelativeLayout rlMenuGoods;
    public final RelativeLayout rlMenuOrder;
    public final RelativeLayout rlMenuPos;
    public final RelativeLayout rlMenuRights;
    public final RelativeLayout rlMenuShop;
    public final RelativeLayout rlOrderTop;
    public final RelativeLayout rlShopStatus;
    public final RelativeLayout rlVipStatus;
    public final TextView tvQian;
    public final TextView tvShopStatus;
    public final TextView tvTradeAmount;
    public final TextView tvTradeCount;
    public final TextView tvVipStatus;
    public final WebView wvShopContent;
    /**
     * Root ScrollView, set from slot 0 and not exposed to callers.
     */
    private final ScrollView mboundView0;
    /**
     * Starts at -1, is 1 while a rebind is pending and is 0 after executeBindings; every access
     * happens under the instance lock.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Each slot number must be below the length passed to mapBindings, and no two ids may
        // share a slot, since each slot holds one view.
        sViewsWithIds = new SparseIntArray();
        FragShop3Binding.sViewsWithIds.put(R.id.fl_shop_top, 1);
        FragShop3Binding.sViewsWithIds.put(R.id.msg_app_bar, 2);
        FragShop3Binding.sViewsWithIds.put(R.id.msg_bar, 3);
        FragShop3Binding.sViewsWithIds.put(R.id.msg_back_ic, 4);
        FragShop3Binding.sViewsWithIds.put(R.id.msg_title, 5);
        FragShop3Binding.sViewsWithIds.put(R.id.msg_right, 6);
        FragShop3Binding.sViewsWithIds.put(R.id.tv_trade_count, 7);
        FragShop3Binding.sViewsWithIds.put(R.id.tv_qian, 8);
        FragShop3Binding.sViewsWithIds.put(R.id.tv_trade_amount, 9);
        FragShop3Binding.sViewsWithIds.put(R.id.rl_vip_status, 10);
        FragShop3Binding.sViewsWithIds.put(R.id.iv_vip_status, 11);
        FragShop3Binding.sViewsWithIds.put(R.id.btn_vip_status, 12);
        FragShop3Binding.sViewsWithIds.put(R.id.tv_vip_status, 13);
        FragShop3Binding.sViewsWithIds.put(R.id.rl_shop_status, 14);
        FragShop3Binding.sViewsWithIds.put(R.id.iv_shop_status, 15);
        FragShop3Binding.sViewsWithIds.put(R.id.tv_shop_status, 16);
        FragShop3Binding.sViewsWithIds.put(R.id.btn_shop_status, 17);
        FragShop3Binding.sViewsWithIds.put(R.id.wv_shop_content, 18);
        FragShop3Binding.sViewsWithIds.put(R.id.rl_order_top, 19);
        FragShop3Binding.sViewsWithIds.put(R.id.iv_right, 20);
        FragShop3Binding.sViewsWithIds.put(R.id.ll_order_status, 21);
        FragShop3Binding.sViewsWithIds.put(R.id.ll_order_to_collect, 22);
        FragShop3Binding.sViewsWithIds.put(R.id.ll_order_send, 23);
        FragShop3Binding.sViewsWithIds.put(R.id.ll_order_confirm, 24);
        FragShop3Binding.sViewsWithIds.put(R.id.ll_order_complete, 25);
        FragShop3Binding.sViewsWithIds.put(R.id.ll_shop_menu1, 26);
        FragShop3Binding.sViewsWithIds.put(R.id.rl_menu_collect, 27);
        FragShop3Binding.sViewsWithIds.put(R.id.iv_item_collect, 28);
        FragShop3Binding.sViewsWithIds.put(R.id.iv_collect_status, 29);
        FragShop3Binding.sViewsWithIds.put(R.id.rl_menu_goods, 30);
        FragShop3Binding.sViewsWithIds.put(R.id.iv_item_goods, 31);
        FragShop3Binding.sViewsWithIds.put(R.id.rl_menu_shop, 32);
        FragShop3Binding.sViewsWithIds.put(R.id.iv_item_shop, 33);
        FragShop3Binding.sViewsWithIds.put(R.id.ll_shop_menu2, 34);
        FragShop3Binding.sViewsWithIds.put(R.id.rl_menu_order, 35);
        FragShop3Binding.sViewsWithIds.put(R.id.iv_item_order, 36);
        FragShop3Binding.sViewsWithIds.put(R.id.rl_menu_activity, 37);
        FragShop3Binding.sViewsWithIds.put(R.id.iv_item_activity, 38);
        FragShop3Binding.sViewsWithIds.put(R.id.rl_menu_rights, 39);
        FragShop3Binding.sViewsWithIds.put(R.id.iv_item_rights, 40);
        FragShop3Binding.sViewsWithIds.put(R.id.rl_layout_pos, 41);
        FragShop3Binding.sViewsWithIds.put(R.id.rl_menu_pos, 42);
        FragShop3Binding.sViewsWithIds.put(R.id.iv_item_pos, 43);
        FragShop3Binding.sViewsWithIds.put(R.id.iv_item_2, 44);
        FragShop3Binding.sViewsWithIds.put(R.id.rl_menu_3, 45);
    }

    public FragShop3Binding(final DataBindingComponent dataBindingComponent, final View view) {
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // Length 46 covers root slot 0 plus slots 1 to 45; an id put at slot 46 would need this
        // raised to 47, or the array store goes out of bounds.
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 46, FragShop3Binding.sIncludes, FragShop3Binding.sViewsWithIds);
        // Fields are filled from fixed slots rather than in table order; for example,
        // btnShopStatus reads slot 17 because R.id.btn_shop_status maps to 17 above.
        this.btnShopStatus = (Button) mapBindings[17];
        this.btnVipStatus = (Button) mapBindings[12];
        this.flShopTop = (FrameLayout) mapBindings[1];
        this.ivCollectStatus = (ImageView) mapBindings[29];
        this.ivItem2 = (ImageView) mapBindings[44];
        this.ivItemActivity = (ImageView) mapBindings[38];
        this.ivItemCollect = (ImageView) mapBindings[28];
        this.ivItemGoods = (ImageView) mapBindings[31];
        this.ivItemOrder = (ImageView) mapBindings[36];
        this.ivItemPos = (ImageView) mapBindings[43];
        this.ivItemRights = (ImageView) mapBindings[40];
        this.ivItemShop = (ImageView) mapBindings[33];
        this.ivRight = (ImageView) mapBindings[20];
        this.ivShopStatus = (ImageView) mapBindings[15];
        this.ivVipStatus = (ImageView) mapBindings[11];
        this.llOrderComplete = (LinearLayout) mapBindings[25];
        this.llOrderConfirm = (LinearLayout) mapBindings[24];
        this.llOrderSend = (LinearLayout) mapBindings[23];
        this.llOrderStatus = (LinearLayout) mapBindings[21];
        this.llOrderToCollect = (LinearLayout) mapBindings[22];
        this.llShopMenu1 = (LinearLayout) mapBindings[26];
        this.llShopMenu2 = (LinearLayout) mapBindings[34];
        // Slot 0 is the root view; the id table never names it.
        this.mboundView0 = (ScrollView) mapBindings[0];
        // Drops the layout tag that bind matched, since the root is now mapped.
        this.mboundView0.setTag((Object) null);
        this.msgAppBar = (AppBarLayout) mapBindings[2];
        this.msgBackIc = (ImageView) mapBindings[4];
        this.msgBar = (Toolbar) mapBindings[3];
        this.msgRight = (TextView) mapBindings[6];
        this.msgTitle = (TextView) mapBindings[5];
        this.rlLayoutPos = (LinearLayout) mapBindings[41];
        this.rlMenu3 = (ImageView) mapBindings[45];
        this.rlMenuActivity = (RelativeLayout) mapBindings[37];
        this.rlMenuCollect = (RelativeLayout) mapBindings[27];
        this.rlMenuGoods = (RelativeLayout) mapBindings[30];
        this.rlMenuOrder = (RelativeLayout) mapBindings[35];
        this.rlMenuPos = (RelativeLayout) mapBindings[42];
        this.rlMenuRights = (RelativeLayout) mapBindings[39];
        this.rlMenuShop = (RelativeLayout) mapBindings[32];
        this.rlOrderTop = (RelativeLayout) mapBindings[19];
        this.rlShopStatus = (RelativeLayout) mapBindings[14];
        this.rlVipStatus = (RelativeLayout) mapBindings[10];
        this.tvQian = (TextView) mapBindings[8];
        this.tvShopStatus = (TextView) mapBindings[16];
        this.tvTradeAmount = (TextView) mapBindings[9];
        this.tvTradeCount = (TextView) mapBindings[7];
        this.tvVipStatus = (TextView) mapBindings[13];
        this.wvShopContent = (WebView) mapBindings[18];
        // Attaches this binding to the root view so the library can return it for that view later.
        this.setRootTag(view);
        // Sets the flag to 1 and asks for the first rebind, so hasPendingBindings is true until
        // executeBindings runs.
        this.invalidateAll();
    }

    /**
     * Uses the library's default binding component.
     */
    public static FragShop3Binding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragShop3Binding bind(final View view, final DataBindingComponent dataBindingComponent) {
        // The root must carry the tag for this layout; a view inflated from any other layout, or
        // with no tag, reaches the throw below.
        if ("layout/frag_shop3_0".equals(view.getTag())) {
            return new FragShop3Binding(dataBindingComponent, view);
        }
        // The message appends the tag found, for example view tag isn't correct on view:null when
        // the view has no tag.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Same as the two-argument form, with the default component.
     */
    public static FragShop3Binding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates frag_shop3 with no parent and without attaching, then runs the tag check in bind on
     * the new root.
     */
    public static FragShop3Binding inflate(final LayoutInflater layoutInflater, final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.frag_shop3, (ViewGroup) null, false), dataBindingComponent);
    }

    public static FragShop3Binding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets DataBindingUtil inflate under the given parent, attaching when b is true, and casts its
     * result to this class.
     */
    public static FragShop3Binding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final DataBindingComponent dataBindingComponent) {
        return (FragShop3Binding) DataBindingUtil.inflate(layoutInflater, R.layout.frag_shop3, viewGroup, b, dataBindingComponent);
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
