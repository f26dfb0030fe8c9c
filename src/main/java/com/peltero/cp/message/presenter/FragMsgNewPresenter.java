/*
 * Presenter for a message fragment that keeps only weak references to the fragment and its binding
 * and defines no other behavior.
 */
package com.peltero.cp.message.presenter;

import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.databinding.FragMsgNewBinding;
import com.peltero.cp.message.ui.FragMsgNew;

import java.lang.ref.WeakReference;

public class FragMsgNewPresenter extends BasePresenter{
	private WeakReference<FragMsgNew> fragmentRef;
	private WeakReference<FragMsgNewBinding> bindingRef;
	
	public FragMsgNewPresenter(FragMsgNew fragment, FragMsgNewBinding b) {
		// The fragment must already be attached to a BaseActivity, or this cast fails.
		super((BaseActivity) fragment.getActivity());
		fragmentRef = new WeakReference<FragMsgNew>(fragment);
		bindingRef = new WeakReference<FragMsgNewBinding>(b);
	}
}
