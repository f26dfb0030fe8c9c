/*
 * Robolectric tests of the shop screens reached from the shop tab: renaming the shop, the
 * real-name info, the personal consultant card and the list of receivable services. Each test
 * seeds a certified merchant, plus any extra records, in the gateway's state. It then walks from
 * screen to screen by taking the intent each screen starts with nextStartedActivity() and
 * launching it. Results between two screens launched this way are handed over by hand with
 * receiveResult.
 */
package com.peltero.cp.shop;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltero.cp.R;
import com.peltero.cp.shop.ui.CustomerServiceActivity;
import com.peltero.cp.shop.ui.ShopCertifyInfoActivity;
import com.peltero.cp.shop.ui.ShopInfoActivity;
import com.peltero.cp.shop.ui.ShopNameActivity;
import com.peltero.cp.shop.ui.ShopReceivablesServicesActivity;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import stubs.gateway.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopInfoTest extends ShopTestCase {
    @Test
    public void theShopIsRenamed() {
        // A merchant without a shop name set shows the merchant's own name, here 张三, in the shop
        // name row.
        State.User user = certifiedMerchant("13800000040");
        startOnShopTab().getView().findViewById(R.id.rl_menu_shop).performClick();
        ShopInfoActivity info = launch(nextStartedActivity());
        settle();
        TextView name = info.findViewById(R.id.shop_info_name);
        assertEquals("张三", name.getText().toString());

        info.findViewById(R.id.shop_info_name_layout).performClick();
        // The request intent is kept so that the edit screen's result can later be delivered to
        // the info screen against it.
        Intent request = nextStartedActivity();
        ShopNameActivity edit = launch(request);
        assertEquals("店铺名称", ((TextView) edit.findViewById(R.id.tv_head_title)).getText().toString());
        ((EditText) edit.findViewById(R.id.shop_name_et)).setText("老王茶铺");
        // The head's right button saves the name. Once the save request settles, the edit screen
        // finishes and the gateway's user record holds the new name.
        edit.findViewById(R.id.tv_head_right).performClick();
        settle();
        assertTrue(edit.isFinishing());
        assertEquals("老王茶铺", user.fields.get("shopName"));

        // The two screens were launched separately, so the edit screen's result code and intent
        // are passed to the info screen here, and the info screen updates its name view from them.
        shadowOf(info).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("老王茶铺", name.getText().toString());
    }

    @Test
    public void theRealNameInfoShowsTheMaskedIdAndTheSettlementCard() {
        State.User user = certifiedMerchant("13800000043");
        // Settlement card fields the certify screen reads from the merchant info.
        user.merchantInfo.put("settleBankName", "招商银行");
        user.merchantInfo.put("settleBankAccountNo", "6225880112345678");
        user.merchantInfo.put("bankCode", "CMB");
        startOnShopTab().getView().findViewById(R.id.rl_menu_shop).performClick();
        ShopInfoActivity info = launch(nextStartedActivity());
        settle();
        info.findViewById(R.id.shop_info_certify_layout).performClick();
        ShopCertifyInfoActivity certify = launch(nextStartedActivity());
        settle();
        assertEquals("张三", text(certify, R.id.shop_certify_info_name));
        // The ID keeps only its first and last characters. The card number 6225880112345678 keeps
        // its first six and last four digits with six stars between: 622588******5678.
        assertEquals("1**** **** **** ****7", text(certify, R.id.shop_certify_info_idcard));
        assertEquals("招商银行", text(certify, R.id.shop_certify_info_bank_name));
        assertEquals("622588******5678", text(certify, R.id.shop_certify_info_bankcard_num));
    }

    @Test
    public void theConsultantCardShowsAndItsWechatIsCopied() {
        State.User user = certifiedMerchant("13800000041");
        // The counselor record is matched to the merchant by merchantNo. It has no landline field,
        // so the card shows 暂无 for it, and its wechatNo makes the WeChat row visible.
        Map<String, Object> counselor = new LinkedHashMap<>();
        counselor.put("merchantNo", user.merchantNo);
        counselor.put("nickName", "李顾问");
        counselor.put("jobNumber", "A1024");
        counselor.put("phoneNumber", "13900001111");
        counselor.put("wechatNo", "li_guwen");
        counselor.put("wxQrCodeUrl", "http://127.0.0.1:18089/files/wx.png");
        gateway.state.records("shop-counselors").add(counselor);
        // The consultant card has its own route, so navigation starts from the shop tab's activity
        // and the started intent is then launched.
        ARouter.getInstance().build("/shop/MyExclusiveConsultantVC").navigation(startOnShopTab().getActivity());
        CustomerServiceActivity card = launch(nextStartedActivity());
        settle();
        assertEquals("李顾问", ((TextView) card.findViewById(R.id.customer_service_name)).getText().toString());
        assertEquals("员工号：A1024", ((TextView) card.findViewById(R.id.customer_service_job_number)).getText().toString());
        assertEquals("座机号：暂无", ((TextView) card.findViewById(R.id.customer_service_landline_number)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.customer_service_wechat_layout).getVisibility());
        // The copy button puts the counselor's wechatNo on the system clipboard as the first clip
        // item.
        card.findViewById(R.id.customer_service_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) card.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("li_guwen", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void receivableServicesListEveryPayWayWithItsRate() {
        certifiedMerchant("13800000042");
        ARouter.getInstance().build("/shop/MTShopReceivablesServicesVC").navigation(startOnShopTab().getActivity());
        ShopReceivablesServicesActivity services = launch(nextStartedActivity());
        settle();
        assertEquals("快速到账：2.00元/笔", ((TextView) services.findViewById(R.id.shop_receivables_services_quick_fee)).getText().toString());
        LinearLayout ways = services.findViewById(R.id.shop_receivables_services_ll);
        // Each pay way is inflated as one child of the LinearLayout: three rows, WeChat first and
        // the third at a 0.6% rate.
        assertEquals(3, ways.getChildCount());
        assertEquals("微信", ((TextView) ways.getChildAt(0).findViewById(R.id.item_shop_service_pay_way_name)).getText().toString());
        assertEquals("0.6%", ((TextView) ways.getChildAt(2).findViewById(R.id.item_shop_service_pay_way_fee)).getText().toString());
    }
}
