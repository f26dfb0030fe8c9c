/*
 * Shows the amount collected and closes on done. The amount comes from the price extra of the
 * launch intent and is formatted through BizUtil.disposeDouAmount. It is shown after a yuan sign
 * and a space.
 */
package com.peltero.cp.collect.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivityCollectResultBinding;
import com.peltero.cp.utils.BizUtil;

/**
 * 收款成功: shown once the customer has paid; the price extra is the amount collected.
 */
@Route(path = "/collect/MTMakeDealSuccessVC")
public class CollectResultActivity extends BaseAbActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollectResultBinding binding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_collect_result);
        setHeadTitle("收款结果");
        // The price extra is passed straight to disposeDouAmount, so what shows for a missing or
        // odd value depends on how that method handles it; the sign and space are always put in
        // front.
        binding.collectResultPrice.setText("¥ " + BizUtil.disposeDouAmount(getIntent().getStringExtra("price")));
        binding.collectResultDone.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the tap to the GrowingIO analytics agent before the click is handled.
                VdsAgent.onClick(this, v);
                // Done only closes this screen, going back to whatever is below it on the stack.
                finish();
            }
        });
    }
}
