/*
 * Binds the activity_certify_status layout: a RelativeLayout root with an ImageView, two TextViews
 * and a Button. The bind and inflate overloads fill in the default DataBindingComponent when none
 * is given. They then either check the root's layout tag or let DataBindingUtil inflate, and both
 * paths reach the constructor. mapBindings collects the views into a five-slot array by the
 * indexes in sViewsWithIds. The dirty flag lifecycle only tracks pending rebinds, because nothing
 * in the layout is bound to data.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ActivityCertifyStatusBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Holds ids for indexes 1 to 4. The constructor reads each field from the same index, so an id
	 * and its cast must move together.
	 */
	private static final SparseIntArray sViewsWithIds;
	public final Button cerBtnConfirm;
	public final TextView cerOpenWallet;
	public final View cerStatusTitle;
	public final TextView cerStatusVal;
	public final ImageView cerSuccess;
	private final RelativeLayout rootLayout;

	public ActivityCertifyStatusBinding(DataBindingComponent bindingComponent,
			View root) {
		super(bindingComponent, root, 0);
		// Five slots: the root at 0 and the four ids listed in the static block.
		Object views[] = mapBindings(bindingComponent, root, 5, sIncludes,
				sViewsWithIds);
		cerBtnConfirm = (Button) views[4];
		cerOpenWallet = (TextView) views[3];
		// cerStatusTitle and rootLayout both read index 0 and so refer to the one RelativeLayout
		// root.
		cerStatusTitle = (View) views[0];
		cerStatusTitle.setTag(null);
		cerStatusVal = (TextView) views[2];
		cerSuccess = (ImageView) views[1];
		rootLayout = (RelativeLayout) views[0];
		rootLayout.setTag(null);
		// Stores this binding on the root after its layout tag was cleared, so the view now points
		// back to this object.
		setRootTag(root);
		invalidateAll();
	}

	public static ActivityCertifyStatusBinding bind(View root) {
		return bind(root, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityCertifyStatusBinding bind(View root,
			DataBindingComponent bindingComponent) {
		// String.equals with a null tag returns false, so an untagged view also throws. The
		// message ends in "null" in that case.
		if (!"layout/activity_certify_status_0".equals(root.getTag()))
			throw new RuntimeException(
					(new StringBuilder())
							.append("view tag isn't correct on view:")
							.append(root.getTag()).toString());
		else
			return new ActivityCertifyStatusBinding(bindingComponent, root);
	}

	public static ActivityCertifyStatusBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityCertifyStatusBinding inflate(LayoutInflater inflater,
			DataBindingComponent bindingComponent) {
		// Passing null as parent with attachToRoot false returns the inflated root itself, which
		// bind then checks.
		return bind(inflater.inflate(
				com.mt.cp.ttt.R.layout.activity_certify_status, null, false),
				bindingComponent);
	}

	public static ActivityCertifyStatusBinding inflate(
			LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}

	public static ActivityCertifyStatusBinding inflate(
			LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
			DataBindingComponent bindingComponent) {
		// The cast holds only if DataBindingUtil builds this class for the layout id given.
		return (ActivityCertifyStatusBinding) DataBindingUtil.inflate(inflater,
				com.mt.cp.ttt.R.layout.activity_certify_status, root,
				attachToRoot, bindingComponent);
	}

	protected void executeBindings() {
		synchronized (this) {
			// Clears the flags atomically with respect to invalidateAll. The copied value is not
			// used afterwards, because no view depends on data.
			long dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
	}

	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0L;
		}
	}

	public void invalidateAll() {
		synchronized (this) {
			// Marks the one flag bit, so hasPendingBindings reports true until executeBindings
			// runs.
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Returns false because the super call registered zero observable fields, so no field
		// change can need a rebind.
		return false;
	}

	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.mt.cp.ttt.R.id.cer_success, 1);
		sViewsWithIds.put(com.mt.cp.ttt.R.id.cer_status_val, 2);
		sViewsWithIds.put(com.mt.cp.ttt.R.id.cer_open_wallet, 3);
		sViewsWithIds.put(com.mt.cp.ttt.R.id.cer_btn_confirm, 4);
	}

	/**
	 * The initial -1 is overwritten in the constructor by invalidateAll, which sets it to 1.
	 */
	private long mDirtyFlags = -1L;
}
