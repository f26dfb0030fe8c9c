/*
 * Tests the goods picker opened for a result. Three goods are seeded for the merchant, and the
 * picker is started from the current screen with request code 163. Rows are checked and their
 * quantities changed. Submitting finishes the picker with result code 164 and hands back the
 * checked goods as a serialized list.
 */
package com.peltero.cp.vip;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltero.cp.R;
import com.peltero.cp.base.ActivityMgr;
import com.peltero.cp.base.bean.MyGood;
import com.peltero.cp.mall.ui.MyGoodActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import stubs.gateway.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyGoodTest extends VipAreaTestCase {

    @Test
    public void twoGoodsPickedWithQuantitiesGoBackToTheCaller() {
        MyGoodActivity picker = pickerFor(merchantOnMainScreen("13800000021"));
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.rcv_my_good);
        assertEquals("进货价：¥25.00", text(row(list, 0), R.id.item_my_goods_purchase_price));
        // Row 0 starts at quantity 1: checking it and adding twice brings it to 3, while row 2,
        // checked and added once, ends at 2.
        tap(list, 0, R.id.item_my_goods_check);
        tap(list, 0, R.id.item_my_goods_add);
        tap(list, 0, R.id.item_my_goods_add);
        tap(list, 2, R.id.item_my_goods_check);
        tap(list, 2, R.id.item_my_goods_add);
        assertEquals("3", text(row(list, 0), R.id.item_my_goods_num));
        // Two rows are checked, so the counter counts checked goods rather than units.
        assertEquals("已选中2件商品", text(picker, R.id.choose_goode_num));

        picker.findViewById(R.id.my_goods_submit).performClick();
        List<MyGood.GoodsInfo> picked = returned(picker);
        assertEquals(2, picked.size());
        assertEquals("保温杯", picked.get(0).getGoodsName());
        assertEquals(3, picked.get(0).getGoodsNum());
        assertEquals("帆布包", picked.get(1).getGoodsName());
        assertEquals(2, picked.get(1).getGoodsNum());
    }

    @Test
    public void quantityStopsAtOneAndSelectAllTakesEveryGood() {
        MyGoodActivity picker = pickerFor(merchantOnMainScreen("13800000022"));
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.rcv_my_good);
        // Row 1 was never raised, so minus has nothing to take: the floor is one.
        tap(list, 1, R.id.item_my_goods_minus);
        assertEquals("1", text(row(list, 1), R.id.item_my_goods_num));
        // Select-all checks every row, including the untouched row 1, so all three goods go back
        // and row 1 returns with quantity 1.
        picker.findViewById(R.id.my_goods_all_check).performClick();
        assertEquals("已选中3件商品", text(picker, R.id.choose_goode_num));
        assertTrue(((CheckBox) row(list, 1).findViewById(R.id.item_my_goods_check)).isChecked());
        picker.findViewById(R.id.my_goods_submit).performClick();
        List<MyGood.GoodsInfo> picked = returned(picker);
        assertEquals(3, picked.size());
        assertEquals(1, picked.get(1).getGoodsNum());
    }

    /** The shop's three goods; a screen asks for a pick with request 163, as the collect screens do. */
    private MyGoodActivity pickerFor(State.User user) {
        // Each entry is id, name and purchase price; the first row shows its 25.00 price with the
        // purchase-price label.
        String[][] goods = {{"G1", "保温杯", "25.00"}, {"G2", "雨伞", "18.50"}, {"G3", "帆布包", "12.00"}};
        for (String[] good : goods) {
            gateway.state.records("shop-goods").add(record("merchantNo", user.merchantNo, "goodsId", good[0],
                    "goodsName", good[1], "purchasePrice", good[2], "supplier", "义乌小商品"));
        }
        Activity caller = ActivityMgr.getActivityMgr().getCurrentActivity();
        // Navigating with a request code starts the picker for a result, which Robolectric records
        // on the caller rather than running.
        ARouter.getInstance().build("/mall/MTShippingListVC").navigation(caller, 163);
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(163, request.requestCode);
        // The recorded intent is launched by hand and settled, so the goods load before any rows
        // are read.
        MyGoodActivity picker = launch(request.intent);
        settle();
        return picker;
    }

    @SuppressWarnings("unchecked")
    private static List<MyGood.GoodsInfo> returned(MyGoodActivity picker) {
        assertTrue(picker.isFinishing());
        assertEquals(164, shadowOf(picker).getResultCode());
        // checkGoodsList is the extra the picker puts its selection under; the cast is unchecked,
        // hence the suppression above.
        return (List<MyGood.GoodsInfo>) shadowOf(picker).getResultIntent().getSerializableExtra("checkGoodsList");
    }

    private static void tap(RecyclerView list, int position, int id) {
        View view = row(list, position).findViewById(id);
        view.performClick();
    }
}
