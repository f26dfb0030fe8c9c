/*
 * Pager adapter that serves fragments from a list given by the caller; the page count is the list
 * size.
 */
package com.peltero.cp.invite.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class InvitePagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public InvitePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // Keeps the caller's list itself, not a copy, so later changes to that list change what
        // getCount and getItem return.
        this.fragments = fragments;

    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
