/*
 * Supplies a ViewPager with fragments and tab titles taken from a list of (title, fragment) pairs,
 * indexed by page position.
 */
package com.peltero.cp.sale.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Pair;

import java.util.List;

public class SalePagerAdapter extends FragmentPagerAdapter
{
    /**
     * Read on every call, so positions must be below its size; first is the title, second the
     * fragment.
     */
    List<Pair<String, Fragment>> pages;

    public SalePagerAdapter(FragmentManager fm, List<Pair<String, Fragment>> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position).second;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).first;
    }

}
