package com.peltero.cp.main;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltero.cp.AppTestCase;
import com.peltero.cp.R;
import com.peltero.cp.home.ui.FragHome;
import com.peltero.cp.me.ui.FragMe;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainTabsTest extends AppTestCase {
    @Test
    public void afterLoginTheTabsShowAndTheHomeAndMeTabsOpen() {
        loggedIn("13800000001");
        MainActivity main = startApp();
        settle();
        ViewGroup bar = main.findViewById(R.id.main_ll_parent);
        String[] titles = {"首页", "选货", "小店", "消息", "我的"};
        assertEquals(titles.length, bar.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) bar.getChildAt(i).findViewById(R.id.main_item_title)).getText().toString());
        }
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("0");
        assertTrue(home instanceof FragHome && home.isVisible());

        bar.getChildAt(4).performClick();
        settle();
        Fragment me = main.getSupportFragmentManager().findFragmentByTag("4");
        assertTrue(me instanceof FragMe && me.isVisible());
        assertTrue(home.isHidden());
        assertTrue(gateway.state.counts.contains("menu/me"));
    }
}
