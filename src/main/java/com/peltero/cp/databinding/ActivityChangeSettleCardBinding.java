/*
 * Binds the activity_change_settle_card layout. Its RelativeLayout root holds FrameLayouts,
 * TextViews, a ClearableEditText, a Button, a LinearLayout and a plain View. The factories all
 * lead to the constructor, either through bind's tag check or through DataBindingUtil.inflate.
 * mapBindings fills a ten-slot array, with the root at index 0 and the nine children at the
 * indexes put in sViewsWithIds. The fields are final and assigned once, so callers reach views
 * through this object instead of findViewById. Nothing is data-bound: invalidateAll,
 * hasPendingBindings and executeBindings only set, read and clear one dirty value under the
 * instance lock.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltero.cp.utils.view.ClearableEditText;

public class ActivityChangeSettleCardBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Nine entries, indexes 1 to 9, in the order of the static block.
	 */
	private static final SparseIntArray sViewsWithIds;
	public final FrameLayout activityChangeSettleCardAccount;
	public final FrameLayout activityChangeSettleCardCard;
	public final TextView activityChangeSettleCardHint;
	public final TextView activityChangeSettleCardName;
	public final View activityChangeSettleCardTitle;
	public final TextView bindcardTvWarnings;
	public final Button btnChangeSettleCardConfirm;
	public final ClearableEditText changeSettleCardBankCard;
	public final LinearLayout changeSettleCardSuccess;
	public final View changeSettleCardView;
	private final RelativeLayout rootLayout;

	public ActivityChangeSettleCardBinding(
			DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// 10 is one root slot plus the nine mapped ids. A lower count would leave no slot for the
		// higher indexes.
		Object views[] = mapBindings(bindingComponent, root, 10, sIncludes,
				sViewsWithIds);
		// Fields are read by index, not declaration order. For example,
		// activity_change_settle_card_account is put at 2, so it comes from views[2].
		activityChangeSettleCardAccount = (FrameLayout) views[2];
		activityChangeSettleCardCard = (FrameLayout) views[4];
		activityChangeSettleCardHint = (TextView) views[1];
		activityChangeSettleCardName = (TextView) views[3];
		// The title field and rootLayout both take index 0, the root RelativeLayout, and each
		// clears the same tag.
		activityChangeSettleCardTitle = (View) views[0];
		activityChangeSettleCardTitle.setTag(null);
		bindcardTvWarnings = (TextView) views[6];
		btnChangeSettleCardConfirm = (Button) views[7];
		// The id change_settle_card_bank_card maps to 5, so a layout change that makes this view
		// another type fails at this cast.
		changeSettleCardBankCard = (ClearableEditText) views[5];
		changeSettleCardSuccess = (LinearLayout) views[9];
		changeSettleCardView = (View) views[8];
		rootLayout = (RelativeLayout) views[0];
		rootLayout.setTag(null);
		// Records this binding on the root, replacing the layout tag cleared above, so the library
		// can return it for that view.
		setRootTag(root);
		invalidateAll();
	}

	public static ActivityChangeSettleCardBinding bind(View root) {
		return bind(root, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityChangeSettleCardBinding bind(View root,
			DataBindingComponent bindingComponent) {
		// Only a root inflated from this layout carries this exact string. Any other value, null
		// included, throws with the tag appended to the message.
		if (!"layout/activity_change_settle_card_0".equals(root.getTag()))
			throw new RuntimeException(
					(new StringBuilder())
							.append("view tag isn't correct on view:")
							.append(root.getTag()).toString());
		else
			return new ActivityChangeSettleCardBinding(bindingComponent, root);
	}

	public static ActivityChangeSettleCardBinding inflate(
			LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityChangeSettleCardBinding inflate(
			LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// Inflates standalone, with null parent and no attach, and reuses bind so the tag is
		// verified before the constructor runs.
		return bind(inflater.inflate(
				com.mt.cp.ttt.R.layout.activity_change_settle_card, null,
				false), bindingComponent);
	}

	public static ActivityChangeSettleCardBinding inflate(
			LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Fills in the default component so a caller with a parent ViewGroup need not supply one.
		return inflate(inflater, root, attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}

	public static ActivityChangeSettleCardBinding inflate(
			LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
			DataBindingComponent bindingComponent) {
		// DataBindingUtil.inflate picks the binding class from the layout id, so this cast relies
		// on that id being activity_change_settle_card.
		return (ActivityChangeSettleCardBinding) DataBindingUtil.inflate(
				inflater, com.mt.cp.ttt.R.layout.activity_change_settle_card,
				root, attachToRoot, bindingComponent);
	}

	protected void executeBindings() {
		synchronized (this) {
			long dirtyFlags = mDirtyFlags;
			// Clearing under the lock stops a concurrent invalidateAll from being lost between the
			// read and the reset.
			mDirtyFlags = 0L;
		}
	}

	public boolean hasPendingBindings() {
		synchronized (this) {
			// Is true from construction, because invalidateAll sets the flag, until the first
			// executeBindings clears it.
			return mDirtyFlags != 0L;
		}
	}

	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		// Runs after the lock is released, so the rebind request does not hold this object's
		// monitor.
		requestRebind();
	}

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields were registered (count 0 in the super call), so changes never cause
		// a rebind.
		return false;
	}

	public boolean setVariable(int variableId, Object variable) {
		// The layout has no variables, so any variableId returns false.
		return false;
	}

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.mt.cp.ttt.R.id.activity_change_settle_card_hint,
				1);
		sViewsWithIds.put(
				com.mt.cp.ttt.R.id.activity_change_settle_card_account, 2);
		sViewsWithIds.put(com.mt.cp.ttt.R.id.activity_change_settle_card_name,
				3);
		sViewsWithIds.put(com.mt.cp.ttt.R.id.activity_change_settle_card_card,
				4);
		sViewsWithIds.put(com.mt.cp.ttt.R.id.change_settle_card_bank_card, 5);
		sViewsWithIds.put(com.mt.cp.ttt.R.id.bindcard_tv_warnings, 6);
		sViewsWithIds.put(com.mt.cp.ttt.R.id.btn_change_settle_card_confirm, 7);
		sViewsWithIds.put(com.mt.cp.ttt.R.id.change_settle_card_view, 8);
		sViewsWithIds.put(com.mt.cp.ttt.R.id.change_settle_card_success, 9);
	}

	/**
	 * Set to -1 at field initialisation, then to 1 by the constructor's invalidateAll.
	 */
	private long mDirtyFlags = -1L;
}
