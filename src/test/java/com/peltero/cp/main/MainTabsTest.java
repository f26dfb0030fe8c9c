/*
 * Tests of the main screen's tab bar: the five shipped tabs with their titles and pages, a
 * downloaded tab configuration replacing the shipped one, and the press-back-twice exit. Each
 * tab's fragment is found by a tag equal to its index as a string, and openTab switches tabs by
 * tapping the bar child at that index.
 */
package com.peltero.cp.main;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltero.cp.R;
import com.peltero.cp.h5.FragmentH5;
import com.peltero.cp.home.ui.FragHome;
import com.peltero.cp.me.ui.FragMe;
import com.peltero.cp.message.ui.FragMsgNew;
import com.peltero.cp.shop.ui.FragShop3;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainTabsTest extends MainScreenTestCase {
    @Test
    public void afterLoginTheTabsShowAndEachOpensItsPage() {
        certifiedMerchant("13800000001");
        MainActivity main = openMain();
        ViewGroup bar = main.findViewById(R.id.main_ll_parent);
        // These are the shipped titles in bar order, and the child count must match them.
        String[] titles = {"首页", "选货", "小店", "消息", "我的"};
        assertEquals(titles.length, bar.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], title(bar, i));
        }
        // Tag "0" is the home tab, shown first.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("0");
        assertTrue(home instanceof FragHome && home.isVisible());

        openTab(main, ME);
        Fragment me = main.getSupportFragmentManager().findFragmentByTag("4");
        assertTrue(me instanceof FragMe && me.isVisible());
        // Switching tabs hides the previous fragment instead of removing it, so the same home
        // instance becomes visible again later.
        assertTrue(home.isHidden());
        // The gateway's counts record the "menu/me" request made when the me tab opens.
        assertTrue(gateway.state.counts.contains("menu/me"));
        openTab(main, HOME);
        assertTrue(home.isVisible() && me.isHidden());

        // Index 0 was checked above, so the loop starts at 1.
        Class<?>[] pages = {FragHome.class, FragmentH5.class, FragShop3.class, FragMsgNew.class, FragMe.class};
        for (int i = 1; i < pages.length; i++) {
            openTab(main, i);
            Fragment page = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            assertTrue(titles[i], pages[i].isInstance(page) && page.isVisible());
        }
    }

    @Test
    public void aDownloadedTabConfigWinsOverTheOneShipped() {
        loggedIn("13800000001");
        // The downloaded list has two entries with selected set to 1. Tags follow this list, so
        // "/me/AccountVC" at index 1 gets tag "1".
        downloadedTabs("{\"selected\":1,\"index\":[{\"title\":\"首页\",\"target\":\"/home/HomeVC\"},"
                + "{\"title\":\"我的\",\"target\":\"/me/AccountVC\"}]}");
        MainActivity main = openMain();
        ViewGroup bar = main.findViewById(R.id.main_ll_parent);
        assertEquals(2, bar.getChildCount());
        assertEquals("我的", title(bar, 1));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("1") instanceof FragMe);
    }

    @Test
    public void backTwiceLeaves() {
        loggedIn("13800000001");
        MainActivity main = openMain();
        // The first back press only toasts and leaves the screen open, and the second one finishes
        // it.
        main.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Reads the title text of the bar item at the given index.
     */
    private static String title(ViewGroup bar, int index) {
        return ((TextView) bar.getChildAt(index).findViewById(R.id.main_item_title)).getText().toString();
    }
}
