/*
 * Opens the message center as a standalone screen. It embeds a FragMsgNew with its own title bar
 * hidden, passes the ROUTER_KEY_MSG_SOURCE extra through to choose the opening tab, and records a
 * message-shop statistic.
 */
package com.peltero.cp.message.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.peltero.cp.R;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.base.CountUtil2;

@Route(path = "/msg/MsgNew")
public class MsgActivity extends BaseAbActivity {

    private String source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_msg_new);
        setHeadTitle(R.string.msg_title);
        source = getIntent().getStringExtra("ROUTER_KEY_MSG_SOURCE");
        FragMsgNew fmn = new FragMsgNew();
        // Both setters run before the commit, so the fragment already has them when it creates its
        // view.
        fmn.setHideTitle(true);
        fmn.setSource(source);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        FragmentTransaction replaced = transaction.replace(R.id.fl_msg_frag, fmn);
        // The analytics hook receives the same transaction and fragment that are committed next.
        VdsAgent.onFragmentTransactionReplace(transaction, R.id.fl_msg_frag, fmn, replaced);
        replaced.commit();

        CountUtil2.countCommit(CountUtil2.MESSAGE_SHOP.first, CountUtil2.MESSAGE_SHOP.second);
    }

}
