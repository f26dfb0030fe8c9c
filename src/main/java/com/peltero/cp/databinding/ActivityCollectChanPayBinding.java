/*
 * Binds the activity_collect_chan_pay layout, the largest here. Its RelativeLayout root holds
 * twenty-one id-mapped children: TextViews, ImageViews, nested RelativeLayouts, a CheckBox, a
 * ClearableEditText and a Button. Each bind or inflate path checks or produces the layout's root
 * tag and then runs the constructor. The constructor passes the id-to-index table to mapBindings
 * and casts each of the twenty-two array slots into final fields. No variables or observable
 * fields exist, so the dirty flag only records that a rebind is pending, and executeBindings
 * clears it without touching any view.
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

public class ActivityCollectChanPayBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps twenty-one view ids to indexes 1 through 21. Index 0 stays free for the root, which
	 * mapBindings places there itself.
	 */
	private static final SparseIntArray sViewsWithIds;
	public final RelativeLayout activityCollectFirst;
	public final TextView chanpayFeeIntroduce;
	public final TextView collectChanPayAccount;
	public final TextView collectChanPayAttention;
	public final TextView collectChanPayBank;
	public final ImageView collectChanPayChangeSettleCard;
	public final RelativeLayout collectChanPayChooseTradeTypeLayout;
	public final ClearableEditText collectChanPayInputAmount;
	public final TextView collectChanPayInputHint;
	public final TextView collectChanPayLayoutQuickPay;
	public final TextView collectChanPayLayoutQuickPayFeeDescription;
	public final TextView collectChanPayLayoutQuickPayFeeTv;
	public final RelativeLayout collectChanPayLayoutQuickPayLayout;
	public final TextView collectChanPayProductPrice;
	public final TextView collectChanPayQian;
	public final CheckBox collectChanPayQuickCheckBox;
	public final TextView collectChanPayTradeType;
	public final ImageView collectChanPayTradeTypeMore;
	public final RelativeLayout collectFrAmount;
	public final Button collectPaySubmit;
	public final RelativeLayout rlInput;
	public final View titleBar;
	public final TextView tvWithdrawAmount;

	public ActivityCollectChanPayBinding(DataBindingComponent bindingComponent,
			View root) {
		super(bindingComponent, root, 0);
		// 22 equals the root plus the twenty-one ids. Adding a mapped view means a new id at 22
		// and a count of 23 here.
		Object views[] = mapBindings(bindingComponent, root, 22, sIncludes,
				sViewsWithIds);
		// activityCollectFirst and titleBar both take index 0, so both name the same
		// RelativeLayout root.
		activityCollectFirst = (RelativeLayout) views[0];
		activityCollectFirst.setTag(null);
		// Assignments follow field declaration order, not index order. For example,
		// chanpay_fee_introduce is put at 15, so views[15] is read here, while
		// collectChanPayAccount comes from 1.
		chanpayFeeIntroduce = (TextView) views[15];
		collectChanPayAccount = (TextView) views[1];
		collectChanPayAttention = (TextView) views[7];
		collectChanPayBank = (TextView) views[2];
		collectChanPayChangeSettleCard = (ImageView) views[3];
		collectChanPayChooseTradeTypeLayout = (RelativeLayout) views[12];
		// collect_chan_pay_input_amount sits at 11. If the layout declared another type for that
		// id, this cast would throw during construction.
		collectChanPayInputAmount = (ClearableEditText) views[11];
		collectChanPayInputHint = (TextView) views[10];
		collectChanPayLayoutQuickPay = (TextView) views[17];
		collectChanPayLayoutQuickPayFeeDescription = (TextView) views[20];
		collectChanPayLayoutQuickPayFeeTv = (TextView) views[18];
		collectChanPayLayoutQuickPayLayout = (RelativeLayout) views[16];
		collectChanPayProductPrice = (TextView) views[5];
		collectChanPayQian = (TextView) views[9];
		// The CheckBox is index 19, between the quick pay fee TextView at 18 and the fee
		// description at 20.
		collectChanPayQuickCheckBox = (CheckBox) views[19];
		collectChanPayTradeType = (TextView) views[14];
		collectChanPayTradeTypeMore = (ImageView) views[13];
		collectFrAmount = (RelativeLayout) views[4];
		collectPaySubmit = (Button) views[21];
		rlInput = (RelativeLayout) views[8];
		titleBar = (View) views[0];
		// Clears the same root tag a second time, since titleBar is the same view as
		// activityCollectFirst.
		titleBar.setTag(null);
		tvWithdrawAmount = (TextView) views[6];
		// Records this binding on the root so the library can return it from that view later.
		setRootTag(root);
		invalidateAll();
	}

	public static ActivityCollectChanPayBinding bind(View root) {
		return bind(root, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityCollectChanPayBinding bind(View root,
			DataBindingComponent bindingComponent) {
		// Accepts only roots tagged for this layout. Any other tag, or none, throws and shows the
		// tag in the message.
		if (!"layout/activity_collect_chan_pay_0".equals(root.getTag()))
			throw new RuntimeException(
					(new StringBuilder())
							.append("view tag isn't correct on view:")
							.append(root.getTag()).toString());
		else
			return new ActivityCollectChanPayBinding(bindingComponent, root);
	}

	public static ActivityCollectChanPayBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityCollectChanPayBinding inflate(
			LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// Inflates without a parent and does not attach, then sends the root through bind for the
		// tag check.
		return bind(inflater.inflate(
				com.mt.cp.ttt.R.layout.activity_collect_chan_pay, null, false),
				bindingComponent);
	}

	public static ActivityCollectChanPayBinding inflate(
			LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Supplies DataBindingUtil's default component and forwards the parent and attach choice
		// unchanged.
		return inflate(inflater, root, attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}

	public static ActivityCollectChanPayBinding inflate(
			LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
			DataBindingComponent bindingComponent) {
		// The cast depends on DataBindingUtil mapping activity_collect_chan_pay to this class.
		return (ActivityCollectChanPayBinding) DataBindingUtil.inflate(
				inflater, com.mt.cp.ttt.R.layout.activity_collect_chan_pay,
				root, attachToRoot, bindingComponent);
	}

	protected void executeBindings() {
		synchronized (this) {
			// The copy is taken and the field zeroed inside one synchronized block, so an
			// invalidateAll cannot land between them.
			long dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
	}

	public boolean hasPendingBindings() {
		synchronized (this) {
			// Reports pending work while the flag is non-zero, which is true right after
			// construction because of invalidateAll.
			return mDirtyFlags != 0L;
		}
	}

	public void invalidateAll() {
		synchronized (this) {
			// Uses 1 rather than all bits, since this binding needs only one flag.
			mDirtyFlags = 1L;
		}
		// Requests the rebind outside the synchronized block, once the flag is visible to other
		// threads.
		requestRebind();
	}

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The super call declared zero observed fields, so every notification is ignored with
		// false.
		return false;
	}

	public boolean setVariable(int variableId, Object variable) {
		// The layout has no variables, so every variableId is refused.
		return false;
	}

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.mt.cp.ttt.R.id.collect_chan_pay_account, 1);
		sViewsWithIds.put(com.mt.cp.ttt.R.id.collect_chan_pay_bank, 2);
		sViewsWithIds.put(com.mt.cp.ttt.R.id.collect_chan_pay_change_settle_card, 3);
		sViewsWithIds.put(com.mt.cp.ttt.R.id.collect_fr_amount, 4);
		sViewsWithIds.put(com.mt.cp.ttt.R.id.collect_chan_pay_product_price, 5);
		sViewsWithIds.put(com.mt.cp.ttt.R.id.tv_withdraw_amount, 6);
		sViewsWithIds.put(com.mt.cp.ttt.R.id.collect_chan_pay_attention, 7);
		sViewsWithIds.put(com.mt.cp.ttt.R.id.rl_input, 8);
		sViewsWithIds.put(com.mt.cp.ttt.R.id.collect_chan_pay_qian, 9);
		sViewsWithIds.put(com.mt.cp.ttt.R.id.collect_chan_pay_input_hint, 10);
		sViewsWithIds.put(com.mt.cp.ttt.R.id.collect_chan_pay_input_amount, 11);
		sViewsWithIds.put(com.mt.cp.ttt.R.id.collect_chan_pay_choose_trade_type_layout, 12);
		sViewsWithIds.put(com.mt.cp.ttt.R.id.collect_chan_pay_trade_type_more, 13);
		sViewsWithIds.put(com.mt.cp.ttt.R.id.collect_chan_pay_trade_type, 14);
		sViewsWithIds.put(com.mt.cp.ttt.R.id.chanpay_fee_introduce, 15);
		sViewsWithIds.put(com.mt.cp.ttt.R.id.collect_chan_pay_layout_quick_pay_layout, 16);
		sViewsWithIds.put(com.mt.cp.ttt.R.id.collect_chan_pay_layout_quick_pay, 17);
		sViewsWithIds.put(com.mt.cp.ttt.R.id.collect_chan_pay_layout_quick_pay_fee_tv, 18);
		sViewsWithIds.put(com.mt.cp.ttt.R.id.collect_chan_pay_quick_check_box, 19);
		sViewsWithIds.put(com.mt.cp.ttt.R.id.collect_chan_pay_layout_quick_pay_fee_description, 20);
		sViewsWithIds.put(com.mt.cp.ttt.R.id.collect_pay_submit, 21);
	}

	/**
	 * Starts at -1 and is replaced by 1 when the constructor calls invalidateAll.
	 */
	private long mDirtyFlags = -1L;
}
