/*
 * Binds the activity_collect_first layout: a RelativeLayout root holding an input RelativeLayout,
 * an EditText and a TextView. The bind and inflate overloads differ only in whether they supply a
 * default component or a parent. Each ends in the constructor, which calls mapBindings with a
 * four-slot array and casts the slots to final fields. There is no data to bind, so the dirty flag
 * lifecycle only marks and clears a pending rebind.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ActivityCollectFirstBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps the three child ids to indexes 1 to 3; the root always takes index 0.
	 */
	private static final SparseIntArray sViewsWithIds;
	public final RelativeLayout activityCollectFirst;
	public final EditText etCollect;
	public final RelativeLayout rlInputAmount;
	public final View titleBar;
	public final TextView tvAmountCaps;

	public ActivityCollectFirstBinding(DataBindingComponent bindingComponent,
			View root) {
		super(bindingComponent, root, 0);
		// Four slots: the root plus the three mapped children.
		Object views[] = mapBindings(bindingComponent, root, 4, sIncludes,
				sViewsWithIds);
		// activityCollectFirst and titleBar both read index 0, so they are the same root view.
		activityCollectFirst = (RelativeLayout) views[0];
		activityCollectFirst.setTag(null);
		// et_collect is put at 2, so it is read from views[2] even though rlInputAmount at 1 is
		// assigned after it.
		etCollect = (EditText) views[2];
		rlInputAmount = (RelativeLayout) views[1];
		titleBar = (View) views[0];
		titleBar.setTag(null);
		tvAmountCaps = (TextView) views[3];
		// Records this binding on the root, whose layout tag was cleared just above.
		setRootTag(root);
		invalidateAll();
	}

	public static ActivityCollectFirstBinding bind(View root) {
		return bind(root, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityCollectFirstBinding bind(View root,
			DataBindingComponent bindingComponent) {
		// Throws for any root not tagged as this layout, including one with a null tag.
		if (!"layout/activity_collect_first_0".equals(root.getTag()))
			throw new RuntimeException(
					(new StringBuilder())
							.append("view tag isn't correct on view:")
							.append(root.getTag()).toString());
		else
			return new ActivityCollectFirstBinding(bindingComponent, root);
	}

	public static ActivityCollectFirstBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityCollectFirstBinding inflate(LayoutInflater inflater,
			DataBindingComponent bindingComponent) {
		// Inflates with a null parent and no attach, then lets bind check the tag before
		// construction.
		return bind(
				inflater.inflate(
						com.mt.cp.ttt.R.layout.activity_collect_first, null,
						false), bindingComponent);
	}

	public static ActivityCollectFirstBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}

	public static ActivityCollectFirstBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot,
			DataBindingComponent bindingComponent) {
		// The cast holds because DataBindingUtil builds this class for activity_collect_first.
		return (ActivityCollectFirstBinding) DataBindingUtil.inflate(inflater,
				com.mt.cp.ttt.R.layout.activity_collect_first, root,
				attachToRoot, bindingComponent);
	}

	protected void executeBindings() {
		synchronized (this) {
			long dirtyFlags = mDirtyFlags;
			// Resets the flag under the lock; no views depend on data, so nothing else happens.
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
			// Marks the binding dirty so hasPendingBindings stays true until executeBindings runs.
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	public boolean setVariable(int variableId, Object variable) {
		// No variables exist in the layout, so false is returned for every id.
		return false;
	}

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.mt.cp.ttt.R.id.rl_input_amount, 1);
		sViewsWithIds.put(com.mt.cp.ttt.R.id.et_collect, 2);
		sViewsWithIds.put(com.mt.cp.ttt.R.id.tv_amount_caps, 3);
	}

	/**
	 * Begins at -1 and becomes 1 when the constructor calls invalidateAll.
	 */
	private long mDirtyFlags = -1L;
}
