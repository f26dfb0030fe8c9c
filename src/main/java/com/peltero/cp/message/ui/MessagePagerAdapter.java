/*
 * Drives a view pager from an ordered list of title/fragment pairs: the page count is the list
 * size, and each position returns that pair's fragment as the page and its string as the tab
 * title.
 */
package com.peltero.cp.message.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Pair;

import java.util.List;

public class MessagePagerAdapter extends FragmentPagerAdapter {

    /**
     * The list passed in is kept, not copied, so the page order follows the list order.
     */
    List<Pair<String, Fragment>> tabs;

    public MessagePagerAdapter(FragmentManager fm, List<Pair<String, Fragment>> pairs) {
        super(fm);
        tabs=pairs;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        return tabs.get(position).second;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).first;
    }
}
