/*
 * Binds the activity_certify_name layout, whose root LinearLayout holds two EditText fields and a
 * TextView. Every static bind and inflate factory ends in the constructor. The constructor calls
 * mapBindings to gather the root and three id-mapped children into a four-slot array, then exposes
 * them as final fields. The layout has no variables or expressions, so the dirty flags only record
 * that a rebind was requested, and executeBindings just clears them.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActivityCertifyNameBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps each child's R.id to its slot in the array that mapBindings returns. Index 0 is kept
	 * for the root, so the ids here use 1 to 3.
	 */
	private static final SparseIntArray sViewsWithIds;
	public final View cerStatusTitle;
	public final EditText certifyNameEt;
	public final EditText certifyNameIdcardNumber;
	public final TextView certifyNameSubmit;
	private final LinearLayout rootLayout;

	public ActivityCertifyNameBinding(DataBindingComponent bindingComponent,
			View root) {
		super(bindingComponent, root, 0);
		// The 4 is the array length: the root at index 0 plus the three ids in sViewsWithIds. A
		// new id put there also needs this count raised.
		Object views[] = mapBindings(bindingComponent, root, 4, sIncludes,
				sViewsWithIds);
		cerStatusTitle = (View) views[0];
		cerStatusTitle.setTag(null);
		certifyNameEt = (EditText) views[1];
		certifyNameIdcardNumber = (EditText) views[2];
		certifyNameSubmit = (TextView) views[3];
		// Index 0 is the root view, so rootLayout and cerStatusTitle both hold the same
		// LinearLayout.
		rootLayout = (LinearLayout) views[0];
		// Clears the layout tag that bind() checked. setRootTag then records this binding on the
		// root so the library can find it from that view.
		rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public static ActivityCertifyNameBinding bind(View root) {
		return bind(root, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityCertifyNameBinding bind(View root,
			DataBindingComponent bindingComponent) {
		// Only the root of this layout carries this tag. A missing tag or another layout's tag
		// throws; for example, a null tag gives the message "view tag isn't correct on view:null".
		if (!"layout/activity_certify_name_0".equals(root.getTag()))
			throw new RuntimeException(
					(new StringBuilder())
							.append("view tag isn't correct on view:")
							.append(root.getTag()).toString());
		else
			return new ActivityCertifyNameBinding(bindingComponent, root);
	}

	public static ActivityCertifyNameBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityCertifyNameBinding inflate(LayoutInflater inflater,
			DataBindingComponent bindingComponent) {
		// Inflates with no parent and without attaching, then passes the root through bind so the
		// tag check still applies.
		return bind(inflater.inflate(
				com.mt.cp.ttt.R.layout.activity_certify_name, null, false),
				bindingComponent);
	}

	public static ActivityCertifyNameBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}

	public static ActivityCertifyNameBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot,
			DataBindingComponent bindingComponent) {
		return (ActivityCertifyNameBinding) DataBindingUtil.inflate(inflater,
				com.mt.cp.ttt.R.layout.activity_certify_name, root,
				attachToRoot, bindingComponent);
	}

	protected void executeBindings() {
		synchronized (this) {
			// Reads and resets the flags under the same lock that invalidateAll and
			// hasPendingBindings use. No expressions exist, so nothing is applied afterwards.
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
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	public boolean setVariable(int variableId, Object variable) {
		// The layout declares no variables, so every variableId is refused with false.
		return false;
	}

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.mt.cp.ttt.R.id.certify_name_et, 1);
		sViewsWithIds.put(com.mt.cp.ttt.R.id.certify_name_idcard_number, 2);
		sViewsWithIds.put(com.mt.cp.ttt.R.id.certify_name_submit, 3);
	}

	/**
	 * Starts with all bits set; the constructor's invalidateAll then replaces it with 1.
	 */
	private long mDirtyFlags = -1L;
}
