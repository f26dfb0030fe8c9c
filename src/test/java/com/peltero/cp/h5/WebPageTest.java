package com.peltero.cp.h5;

import android.util.Base64;

import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.UserInstance;

import org.junit.Test;

import java.util.Map;

import stubs.gateway.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WebPageTest extends WebTestCase {

    @Test
    public void homeOpensTheActivityPageWithItsEncodedParamsAndTheToken() {
        State.User user = certifiedMerchant("13800000071");
        startOnWebTab("activityHome.html");
        WebLoginActivity page = openWeb("/webact/MTWebviewVC", WebAddressUtil.getActivityHome());
        String url = web(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(WEB + "activityHome.html?"));
        String query = new String(Base64.decode(url.substring(url.indexOf('?') + 1), Base64.DEFAULT));
        assertEquals("merchantNo=" + user.merchantNo + "&parentMerchantNo=1000000001", query);
        Map<String, String> headers = web(page).getLastAdditionalHttpHeaders();
        assertEquals("Bearer " + UserInstance.get().getUserInfo().getAccessToken(), headers.get("Authorization"));
    }

    @Test
    public void meOpensTheInvitePageForAPromoter() {
        State.User user = certifiedMerchant("13800000072");
        user.promoter = true;
        startOnWebTab("activityHome.html");
        WebInviteActivity page = openWeb("/webVerify/MTWebviewVC", WebAddressUtil.getInviteHome());
        assertTrue(web(page).getLastLoadedUrl().startsWith(WEB + "inviteHome.html?"));
        assertEquals("Bearer " + UserInstance.get().getUserInfo().getAccessToken(),
                web(page).getLastAdditionalHttpHeaders().get("Authorization"));
    }
}
