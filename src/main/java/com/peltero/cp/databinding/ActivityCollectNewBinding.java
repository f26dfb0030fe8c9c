/*
 * Holds typed references to the views of the activity_collect_new layout. This layout adds coupon
 * choice, a VIP image, a fee rate note and a pay way row to the account, amount input, trade type,
 * quick-pay, fee and submit views. The inflate overloads lead to bind or DataBindingUtil.inflate,
 * bind checks the root's layout tag, and the constructor builds the fields from the array that
 * mapBindings fills using the slot numbers in sViewsWithIds. The layout has no variables, so
 * binding state is just mDirtyFlags, guarded by the object's lock in invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltero.cp.utils.view.ClearableEditText;
import com.mt.cp.ttt.R;

public class ActivityCollectNewBinding extends ViewDataBinding  {

    /**
     * With no included layouts registered, views are located only through the sViewsWithIds ids
     * and the root slot.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here run from 1 to 29 and are read back by index in the constructor;
        // renumbering one entry means updating the matching bindings read.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collect_new_yeepay_account, 1);
        sViewsWithIds.put(R.id.collect_new_bank, 2);
        sViewsWithIds.put(R.id.collect_new_change_settle_card, 3);
        sViewsWithIds.put(R.id.collect_fr_amount, 4);
        sViewsWithIds.put(R.id.collect_new_product_price, 5);
        sViewsWithIds.put(R.id.tv_withdraw_amount, 6);
        sViewsWithIds.put(R.id.collect_new_attention, 7);
        sViewsWithIds.put(R.id.rl_input, 8);
        sViewsWithIds.put(R.id.collect_new_qian, 9);
        sViewsWithIds.put(R.id.collect_new_input_hint, 10);
        sViewsWithIds.put(R.id.collect_new_input_amount, 11);
        sViewsWithIds.put(R.id.collect_new_open_vip, 12);
        sViewsWithIds.put(R.id.collect_new_choose_trade_type_layout, 13);
        sViewsWithIds.put(R.id.collect_new_trade_type, 14);
        sViewsWithIds.put(R.id.collect_new_fee_rate_introduce, 15);
        sViewsWithIds.put(R.id.collect_new_pay_way_layout, 16);
        sViewsWithIds.put(R.id.collect_new_choose_coupon, 17);
        sViewsWithIds.put(R.id.collect_new_tv, 18);
        sViewsWithIds.put(R.id.collect_new_coupon_number, 19);
        sViewsWithIds.put(R.id.collect_new_coupon_price, 20);
        sViewsWithIds.put(R.id.collect_new_layout_quick_pay_layout, 21);
        sViewsWithIds.put(R.id.collect_new_layout_quick_pay, 22);
        sViewsWithIds.put(R.id.collect_new_layout_quick_pay_fee_tv, 23);
        sViewsWithIds.put(R.id.collect_new_quick_check_box, 24);
        sViewsWithIds.put(R.id.collect_new_layout_quick_pay_fee_description, 25);
        sViewsWithIds.put(R.id.collect_new_fee_tv, 26);
        sViewsWithIds.put(R.id.collect_new_pay_amount_tv, 27);
        sViewsWithIds.put(R.id.collect_pay_submit, 28);
        sViewsWithIds.put(R.id.collect_title, 29);
    }

    /**
     * Root view of the layout, always slot 0.
     */
    public final RelativeLayout activityCollectFirst;
    public final RelativeLayout collectFrAmount;
    public final TextView collectNewAttention;
    public final TextView collectNewBank;
    public final ImageView collectNewChangeSettleCard;
    public final RelativeLayout collectNewChooseCoupon;
    public final RelativeLayout collectNewChooseTradeTypeLayout;
    public final TextView collectNewCouponNumber;
    public final TextView collectNewCouponPrice;
    public final TextView collectNewFeeRateIntroduce;
    public final TextView collectNewFeeTv;
    public final ClearableEditText collectNewInputAmount;
    public final TextView collectNewInputHint;
    public final TextView collectNewLayoutQuickPay;
    public final TextView collectNewLayoutQuickPayFeeDescription;
    public final TextView collectNewLayoutQuickPayFeeTv;
    public final RelativeLayout collectNewLayoutQuickPayLayout;
    public final ImageView collectNewOpenVip;
    public final TextView collectNewPayAmountTv;
    public final LinearLayout collectNewPayWayLayout;
    public final TextView collectNewProductPrice;
    public final TextView collectNewQian;
    public final CheckBox collectNewQuickCheckBox;
    public final TextView collectNewTradeType;
    public final TextView collectNewTv;
    public final TextView collectNewYeepayAccount;
    public final Button collectPaySubmit;
    public final RelativeLayout rlInput;
    public final View titleBar;
    public final TextView tvWithdrawAmount;

    public ActivityCollectNewBinding(DataBindingComponent bindingComponent, View root) {
        // Passing zero local field ids leaves nothing observed, matching onFieldChange returning
        // false.
        super(bindingComponent, root, 0);
        // 30 is the root slot plus the 29 mapped ids. The count has to grow with any new id, or
        // that id's slot falls outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.activityCollectFirst = (RelativeLayout) bindings[0];
        // Removes the layout marker tag checked in bind, before setRootTag attaches this binding
        // to the root.
        this.activityCollectFirst.setTag(null);
        this.collectFrAmount = (RelativeLayout) bindings[4];
        this.collectNewAttention = (TextView) bindings[7];
        this.collectNewBank = (TextView) bindings[2];
        this.collectNewChangeSettleCard = (ImageView) bindings[3];
        this.collectNewChooseCoupon = (RelativeLayout) bindings[17];
        this.collectNewChooseTradeTypeLayout = (RelativeLayout) bindings[13];
        this.collectNewCouponNumber = (TextView) bindings[19];
        this.collectNewCouponPrice = (TextView) bindings[20];
        this.collectNewFeeRateIntroduce = (TextView) bindings[15];
        this.collectNewFeeTv = (TextView) bindings[26];
        // The view at slot 11 must be a ClearableEditText, or this cast fails at construction with
        // ClassCastException.
        this.collectNewInputAmount = (ClearableEditText) bindings[11];
        this.collectNewInputHint = (TextView) bindings[10];
        this.collectNewLayoutQuickPay = (TextView) bindings[22];
        this.collectNewLayoutQuickPayFeeDescription = (TextView) bindings[25];
        this.collectNewLayoutQuickPayFeeTv = (TextView) bindings[23];
        this.collectNewLayoutQuickPayLayout = (RelativeLayout) bindings[21];
        this.collectNewOpenVip = (ImageView) bindings[12];
        this.collectNewPayAmountTv = (TextView) bindings[27];
        // Slot 16 is the only LinearLayout here; changing that view's type in the layout requires
        // changing this field's type and cast.
        this.collectNewPayWayLayout = (LinearLayout) bindings[16];
        this.collectNewProductPrice = (TextView) bindings[5];
        this.collectNewQian = (TextView) bindings[9];
        this.collectNewQuickCheckBox = (CheckBox) bindings[24];
        this.collectNewTradeType = (TextView) bindings[14];
        this.collectNewTv = (TextView) bindings[18];
        this.collectNewYeepayAccount = (TextView) bindings[1];
        this.collectPaySubmit = (Button) bindings[28];
        this.rlInput = (RelativeLayout) bindings[8];
        // titleBar reads its own slot, so it is the included title bar and not the root view.
        this.titleBar = (View) bindings[29];
        // The title bar's tag is cleared like the root's.
        this.titleBar.setTag(null);
        this.tvWithdrawAmount = (TextView) bindings[6];
        // setRootTag stores the binding on the root, and invalidateAll runs only after every field
        // is assigned, so the first pass never sees an unset field.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough because no variables exist to track separately.
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings to a later pass rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings, so a pending flag
        // set from another thread is not missed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable ids belong to this layout, so every call returns false to signal the
        // variable was not used.
        boolean variableSet = false;
        return variableSet;
    }

    public static ActivityCollectNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCollectNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and not attached, and bind then verifies its tag
        // and wraps it.
        return bind(inflater.inflate(R.layout.activity_collect_new, null, false), bindingComponent);
    }
    public static ActivityCollectNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCollectNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // When a parent is passed, attachToRoot chooses whether the root is added to it; the cast
        // depends on DataBindingUtil returning this class for this layout.
        return (ActivityCollectNewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_collect_new, root, attachToRoot, bindingComponent);
    }
    public static ActivityCollectNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCollectNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // An untagged view yields null, which fails equals and puts "null" in the message; a root
        // from a different layout is refused the same way.
        if (!"layout/activity_collect_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCollectNewBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, no field change can request a rebind.
        return false;
    }

    /**
     * Field initializers run before the constructor body, so invalidateAll in the constructor
     * replaces this all-ones start value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing together under the lock keeps a concurrent invalidateAll from
            // being dropped between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
