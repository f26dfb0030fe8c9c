/*
 * Hosts the message list layout and hands its binding to a MessagePresenter created along with the
 * view. The presenter's onResume runs again each time the fragment becomes visible after being
 * hidden.
 */
package com.peltero.cp.message.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltero.cp.R;
import com.peltero.cp.base.BaseFrag;
import com.peltero.cp.databinding.MsgFragMsgBinding;
import com.peltero.cp.message.presenter.MessagePresenter;
import com.peltero.cp.utils.LogUtil;

public class FragMsg extends BaseFrag{

    MsgFragMsgBinding binding;
    MessagePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.logD("FragMsg onCreateView");
        this.binding = DataBindingUtil.inflate(inflater, R.layout.msg_frag_msg, container, false);
        this.presenter = new MessagePresenter(this, binding);
        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible triggers a refresh; presenter is set in onCreateView, so that
        // has to have run first.
        if (!hidden) {
            presenter.onResume();
        }
    }
}
