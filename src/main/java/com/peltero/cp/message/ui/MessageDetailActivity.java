/*
 * Displays the raw text from the msgitem extra under a fixed detail title; setContentView must run
 * before showMessageFromIntent, because the latter writes into the binding.
 */
package com.peltero.cp.message.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.peltero.cp.R;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivityMsgDetailBinding;
import com.peltero.cp.utils.LogUtil;

public class MessageDetailActivity extends BaseAbActivity {

    private ActivityMsgDetailBinding binding;

    private void showMessageFromIntent(){
        Intent intent = getIntent();
        if (intent != null){
            String msg = intent.getStringExtra("msgitem");
            LogUtil.i("msgitem: " + msg);

            // A missing extra yields null, which leaves the text view empty.
            binding.tvMsgContent.setText(msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_msg_detail);

        setHeadTitle(R.string.message_detail_title);

        showMessageFromIntent();
    }
}
