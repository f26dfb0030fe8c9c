/*
 * Gives typed access to the views of the activity_collect_jft layout: account and bank text, an
 * amount input, trade type and quick-pay choices, fee and total text, a submit button and a title
 * bar. The static inflate and bind methods either inflate the layout or take an existing root,
 * check its layout tag, and then call the constructor. The constructor lets mapBindings fill an
 * array, and the slot numbers set in sViewsWithIds decide which view each public field receives.
 * No variables are declared, so the only shared state is mDirtyFlags, which invalidateAll,
 * hasPendingBindings and executeBindings read and write under the object's lock.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltero.cp.utils.view.ClearableEditText;
import com.mt.cp.ttt.R;

public class ActivityCollectJftBinding extends ViewDataBinding  {

    /**
     * Null means no included layouts are registered, so mapBindings finds views only through the
     * ids in sViewsWithIds plus the root in slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets a fixed slot from 1 upward, and the constructor reads each field's view
        // back from that same slot, so a number changed here must be changed there too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collect_jft_account, 1);
        sViewsWithIds.put(R.id.collect_jft_bank, 2);
        sViewsWithIds.put(R.id.collect_jft_change_settle_card, 3);
        sViewsWithIds.put(R.id.collect_fr_amount, 4);
        sViewsWithIds.put(R.id.collect_jft_product_price, 5);
        sViewsWithIds.put(R.id.tv_withdraw_amount, 6);
        sViewsWithIds.put(R.id.collect_jft_attention, 7);
        sViewsWithIds.put(R.id.rl_input, 8);
        sViewsWithIds.put(R.id.collect_jft_qian, 9);
        sViewsWithIds.put(R.id.collect_jft_input_hint, 10);
        sViewsWithIds.put(R.id.collect_jft_input_amount, 11);
        sViewsWithIds.put(R.id.collect_jft_choose_trade_type_layout, 12);
        sViewsWithIds.put(R.id.collect_jft_choose_trade_type_more, 13);
        sViewsWithIds.put(R.id.collect_jft_trade_type, 14);
        sViewsWithIds.put(R.id.collect_jft_layout_quick_pay_layout, 15);
        sViewsWithIds.put(R.id.collect_jft_layout_quick_pay, 16);
        sViewsWithIds.put(R.id.collect_jft_layout_quick_pay_fee_tv, 17);
        sViewsWithIds.put(R.id.collect_jft_quick_check_box, 18);
        sViewsWithIds.put(R.id.collect_jft_layout_quick_pay_fee_description, 19);
        sViewsWithIds.put(R.id.collect_jft_fee_tv, 20);
        sViewsWithIds.put(R.id.collect_jft_amount_tv, 21);
        sViewsWithIds.put(R.id.collect_pay_submit, 22);
        sViewsWithIds.put(R.id.collect_title, 23);
    }

    /**
     * Root of the layout, taken from slot 0 rather than found by id.
     */
    public final RelativeLayout activityCollectFirst;
    public final RelativeLayout collectFrAmount;
    public final TextView collectJftAccount;
    public final TextView collectJftAmountTv;
    public final TextView collectJftAttention;
    public final TextView collectJftBank;
    public final ImageView collectJftChangeSettleCard;
    public final RelativeLayout collectJftChooseTradeTypeLayout;
    public final ImageView collectJftChooseTradeTypeMore;
    public final TextView collectJftFeeTv;
    public final ClearableEditText collectJftInputAmount;
    public final TextView collectJftInputHint;
    public final TextView collectJftLayoutQuickPay;
    public final TextView collectJftLayoutQuickPayFeeDescription;
    public final TextView collectJftLayoutQuickPayFeeTv;
    public final RelativeLayout collectJftLayoutQuickPayLayout;
    public final TextView collectJftProductPrice;
    public final TextView collectJftQian;
    public final CheckBox collectJftQuickCheckBox;
    public final TextView collectJftTradeType;
    public final Button collectPaySubmit;
    public final RelativeLayout rlInput;
    public final View titleBar;
    public final TextView tvWithdrawAmount;

    public ActivityCollectJftBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local field ids means no observable objects are watched, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0);
        // 24 is slot 0 for the root plus the 23 ids above. Adding an id without raising this count
        // leaves its slot outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.activityCollectFirst = (RelativeLayout) bindings[0];
        // Clears the layout marker tag that bind checked, before setRootTag stores this binding on
        // the root.
        this.activityCollectFirst.setTag(null);
        this.collectFrAmount = (RelativeLayout) bindings[4];
        this.collectJftAccount = (TextView) bindings[1];
        this.collectJftAmountTv = (TextView) bindings[21];
        this.collectJftAttention = (TextView) bindings[7];
        this.collectJftBank = (TextView) bindings[2];
        this.collectJftChangeSettleCard = (ImageView) bindings[3];
        this.collectJftChooseTradeTypeLayout = (RelativeLayout) bindings[12];
        this.collectJftChooseTradeTypeMore = (ImageView) bindings[13];
        this.collectJftFeeTv = (TextView) bindings[20];
        // Slot 11 must hold a ClearableEditText in the layout, or this cast throws
        // ClassCastException while the binding is built.
        this.collectJftInputAmount = (ClearableEditText) bindings[11];
        this.collectJftInputHint = (TextView) bindings[10];
        this.collectJftLayoutQuickPay = (TextView) bindings[16];
        this.collectJftLayoutQuickPayFeeDescription = (TextView) bindings[19];
        this.collectJftLayoutQuickPayFeeTv = (TextView) bindings[17];
        this.collectJftLayoutQuickPayLayout = (RelativeLayout) bindings[15];
        this.collectJftProductPrice = (TextView) bindings[5];
        this.collectJftQian = (TextView) bindings[9];
        this.collectJftQuickCheckBox = (CheckBox) bindings[18];
        this.collectJftTradeType = (TextView) bindings[14];
        this.collectPaySubmit = (Button) bindings[22];
        this.rlInput = (RelativeLayout) bindings[8];
        // titleBar reads its own slot, so it is the included title bar and not the root view.
        this.titleBar = (View) bindings[23];
        // The included title bar's tag is cleared the same way as the root's.
        this.titleBar.setTag(null);
        this.tvWithdrawAmount = (TextView) bindings[6];
        // setRootTag ties this binding to the root view, and invalidateAll comes last so the first
        // pass is requested only after every field is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single dirty bit; with no variables, one bit stands for the whole
                // layout.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later pass instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checking under the lock makes a flag set by invalidateAll on another thread visible
        // here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout declares no variables, so any id is refused and the caller gets false.
        boolean variableSet = false;
        return variableSet;
    }

    public static ActivityCollectJftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCollectJftBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the view to bind, which throws
        // if it is not this layout's root.
        return bind(inflater.inflate(R.layout.activity_collect_jft, null, false), bindingComponent);
    }
    public static ActivityCollectJftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCollectJftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent given, attachToRoot decides whether the new root is added to it; the cast
        // relies on DataBindingUtil producing this class for this layout.
        return (ActivityCollectJftBinding)DataBindingUtil.inflate(inflater, R.layout.activity_collect_jft, root, attachToRoot, bindingComponent);
    }
    public static ActivityCollectJftBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCollectJftBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with no tag gives null, so equals is false and the message ends in "null"; a view
        // tagged for another layout fails the same way.
        if (!"layout/activity_collect_jft_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCollectJftBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks the binding dirty.
        return false;
    }

    /**
     * The initializer runs before the constructor body, so the constructor's invalidateAll call
     * replaces this all-ones value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked block means an invalidateAll running on another
            // thread cannot slip in between the two steps and be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
