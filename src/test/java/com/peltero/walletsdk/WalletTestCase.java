package com.peltero.walletsdk;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltero.cp.AppTestCase;

import org.junit.Before;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.gateway.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Wallet jobs start on the app's main tabs of a certified merchant; helpers to drive the screens. */
public abstract class WalletTestCase extends AppTestCase {
    protected State.User merchant;
    protected Activity main;

    @Before
    public void freshWallet() {
        // Runs before each test, so no wallet user cached by an earlier test carries over into
        // this one.
        WalletManager.getInstance().clearCacheUser();
    }

    /**
     * The app started for a certified merchant, up to its main tabs. The tabs and the screens that
     * open the wallet route belong to other areas; the route is navigated from the start screen.
     */
    protected void startOnMainTabs() {
        merchant = certifiedMerchant("13800000001");
        main = startSplash();
        // The splash screen must start the main tabs next; any other first screen fails here.
        assertEquals("com.peltero.cp.main.MainActivity", nextStartedActivity().getComponent().getClassName());
    }

    /** A wallet member of that phone, linked to the merchant, certified or not. */
    protected Map<String, Object> linkedMember(String phone, boolean certified) {
        Map<String, Object> member = new LinkedHashMap<>();
        // The member number is fixed and shared with boundCard and merchant.walletMemberNo; a
        // second call adds a second record with the same number.
        member.put("memberNo", "80000099");
        member.put("phone", phone);
        member.put("merchantNo", merchant.merchantNo);
        member.put("certified", certified);
        gateway.state.records("wallet-members").add(member);
        merchant.walletMemberNo = "80000099";
        return member;
    }

    protected void boundCard(String mtBindId, String cardNo, String bankName, String cardType) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("memberNo", "80000099");
        card.put("mtBindId", mtBindId);
        card.put("bankCardNo", cardNo);
        card.put("bankCode", "ICBC");
        card.put("bankName", bankName);
        card.put("cardType", cardType);
        gateway.state.records("wallet-cards").add(card);
    }

    /** Navigates the app's wallet route, as its screens do, and returns the wallet screen it opens. */
    protected <T extends Activity> T walletRoute(String cmd, String payParams, Class<T> expected) {
        // Navigates from main, which startOnMainTabs sets.
        ARouter.getInstance().build("/invite/walletPre").withString("wallet_cmd", cmd)
                .withString("wallet_pay_params", payParams)
                .withString("wallet_pay_ectrance", "wallet_pay_ectrance_order").navigation(main);
        return next(expected);
    }

    /** Launches the next screen the app started, which must be of that class. */
    protected static <T extends Activity> T next(Class<T> expected) {
        Intent intent = nextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return launch(intent);
    }

    /** The rows a list shows, laid out as on screen. */
    protected static List<View> rows(Activity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(ResourceIds.id.recyclerView);
        // A RecyclerView adds no row views before layout, so it is measured and laid out at 1080
        // by 1920 px first; rows that fall past that height are not returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }
}
