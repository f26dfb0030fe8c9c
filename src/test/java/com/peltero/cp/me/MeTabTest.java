/*
 * Tests of the me tab: the header's masked phone, real-name badge and invite label, the web page
 * below it, and the log-out broadcast. Robolectric's WebView does not run pages, so the tests call
 * the page-finished callback or the JavaScript bridge object themselves, as the page would.
 */
package com.peltero.cp.me;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.peltero.cp.R;
import com.peltero.cp.main.MainActivity;
import com.peltero.cp.main.MainScreenTestCase;
import com.peltero.cp.me.presenter.FragMePresenter;
import com.peltero.cp.user.ui.ModifyPwdActivity;

import org.junit.Test;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.gateway.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeTabTest extends MainScreenTestCase {
    @Test
    public void meShowsTheMaskedPhoneTheRealNameBadgeAndItsPage() {
        State.User user = certifiedMerchant("13800000001");
        user.fields.put("withdrawAbility", true);
        MainActivity main = openMain();
        openTab(main, ME);
        // The middle four digits of the phone are masked: 13800000001 shows as 138****0001.
        assertEquals("138****0001", text(main, R.id.frag_me_name));
        assertEquals("已实名", text(main, R.id.frag_me_name_status));
        // A certified merchant who is not a promoter is offered "开通邀请", while the promoter below
        // sees "我的邀请".
        assertEquals("开通邀请", text(main, R.id.frag_me_inviate));

        WebView page = main.findViewById(R.id.wv_content);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url.endsWith("/me.html"));
        // Calling onPageFinished by hand triggers what the tab does once its page has loaded.
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        settle();
        // The page learns who is asking, and a salesman who may withdraw sees the profit entry.
        assertTrue(gateway.requests.contains("/rest/v1.0/mt-marketing/sale-man-data/check-sale-man-flag"));
        // The last loaded URL being a javascript: call shows the app ran showProfit on the page.
        assertEquals("javascript:showProfit()", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theChangePasswordRowOfThePageOpensItsScreen() throws Exception {
        certifiedMerchant("13800000001");
        MainActivity main = openMain();
        openTab(main, ME);
        WebView page = main.findViewById(R.id.wv_content);
        // The last loaded URL points at the bundled page file, so its HTML is read to find the
        // row's route instead of hard-coding it.
        String html = new String(Files.readAllBytes(Paths.get(URI.create(shadowOf(page).getLastLoadedUrl()))), "UTF-8");
        // Captures the single-quoted argument of the naviActivity call on the element whose text
        // is "修改密码".
        Matcher row = Pattern.compile("naviActivity\\('([^']+)'\\)\">修改密码<").matcher(html);
        assertTrue("no change-password row", row.find());
        ((FragMePresenter) shadowOf(page).getJavascriptInterface("MTAppJsbridge")).naviActivity(row.group(1));
        settle();
        assertEquals(ModifyPwdActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPromoterWithoutRealNameSeesHisInvitationsAndNoBadge() {
        // A promoter who is only logged in, not certified, gets no real-name badge.
        loggedIn("13800000001").promoter = true;
        MainActivity main = openMain();
        openTab(main, ME);
        assertEquals("我的邀请", text(main, R.id.frag_me_inviate));
        assertEquals(View.GONE, main.findViewById(R.id.frag_me_name_status).getVisibility());
    }

    @Test
    public void afterLogOutMeShowsNobody() {
        certifiedMerchant("13800000001");
        MainActivity main = openMain();
        openTab(main, ME);
        // After the log-out broadcast the header falls back to "未登录" and hides the badge.
        main.sendBroadcast(new Intent("broad_cast_log_out"));
        settle();
        assertEquals("未登录", text(main, R.id.frag_me_name));
        assertEquals(View.GONE, main.findViewById(R.id.frag_me_name_status).getVisibility());
    }
}
