package com.peltero.cp.collect;

import android.Manifest;
import android.app.Dialog;

import com.peltero.cp.R;
import com.peltero.cp.collect.ui.CollectNewActivity;
import com.peltero.cp.collect.ui.CollectResultActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import stubs.gateway.CollectEndpoints;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CollectNewTest extends CollectTestCase {

    @Test
    public void faceToFaceCollectShowsTheQrCodeThenSuccessOncePaid() {
        collector("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        CollectNewActivity collect = open("/collect/DealVC");
        click(collect, R.id.collect_new_choose_trade_type_layout);
        dialog().findViewById(R.id.trade_type_face_to_face).performClick();
        typeAmount(collect, R.id.collect_new_input_amount, "100");
        assertEquals("手续费：1.60元", text(collect, R.id.collect_new_fee_tv));

        submit(collect, "/rest/v1.0/mt-tradecenter/yop-trade/createtrade");
        Dialog qr = dialog();
        assertEquals("¥ 100.00", text(qr, R.id.gathering_money));
        Map<String, Object> trade = lastTrade(gateway.state);
        assertEquals("FACE", trade.get("salesWay"));
        assertEquals("UPOP", trade.get("payWay"));
        assertEquals("INIT", trade.get("status"));

        CollectEndpoints.pay(gateway.state, (String) trade.get("uniqueTradeNo"));
        CollectResultActivity result = launch(next(CollectResultActivity.class));
        assertEquals("¥ 100.00", text(result, R.id.collect_result_price));
    }
}
