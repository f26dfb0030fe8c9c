/*
 * Opens web pages from the home and me tabs of the main screen and checks the URL and the
 * Authorization header each page is loaded with. The home test decodes the Base64 query to check
 * the merchant numbers. Both tests compare the header with a Bearer token built from the signed-in
 * user.
 */
package com.peltero.cp.h5;

import android.util.Base64;
import android.view.ViewGroup;

import com.peltero.cp.R;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.main.MainActivity;

import org.junit.Test;

import stubs.gateway.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Web pages opened from the home and me tabs of the app as it ships. */
public class WebPageTest extends WebTestCase {

    /**
     * Expected Authorization value: the word Bearer, a space, then the current access token.
     */
    private static String bearer() {
        return "Bearer " + UserInstance.get().getUserInfo().getAccessToken();
    }

    @Test
    public void homeOpensTheActivityPageWithItsEncodedParamsAndTheToken() {
        State.User user = certifiedMerchant("13800000071");
        MainActivity main = startApp();
        settle();
        main.findViewById(R.id.home_act_status).performClick();
        settle();
        WebLoginActivity page = launch(nextStartedActivity());
        String url = web(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(WEB + "activityHome.html?"));
        // The whole query after the ? is one Base64 block; decoded, it gives plain key=value pairs
        // that are compared as one string.
        String query = new String(Base64.decode(url.substring(url.indexOf('?') + 1), Base64.DEFAULT));
        assertEquals("merchantNo=" + user.merchantNo + "&parentMerchantNo=1000000001", query);
        assertEquals(bearer(), web(page).getLastAdditionalHttpHeaders().get("Authorization"));
    }

    @Test
    public void meOpensTheInvitePageForAPromoter() {
        // The merchant is made a promoter, the case this invite entry is tested for.
        certifiedMerchant("13800000072").promoter = true;
        MainActivity main = startApp();
        settle();
        ((ViewGroup) main.findViewById(R.id.main_ll_parent)).getChildAt(4).performClick();
        settle();
        main.findViewById(R.id.frag_me_inviate_layout).performClick();
        settle();
        WebInviteActivity page = launch(nextStartedActivity());
        assertTrue(web(page).getLastLoadedUrl().startsWith(WEB + "inviteHome.html?"));
        assertEquals(bearer(), web(page).getLastAdditionalHttpHeaders().get("Authorization"));
    }
}
