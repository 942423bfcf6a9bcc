/*
 * Feeds a fixed list of fragments and their titles to a ViewPager through FragmentPagerAdapter.
 * The page count comes from the fragment list, and each title is looked up by the same index.
 */
package com.lorvivan.homesignuser.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class PersonalInfoTableAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;

    public PersonalInfoTableAdapter(FragmentManager fm, List<Fragment> _fragments, String[] titles) {
        super(fm);
        fragments = _fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments; otherwise this throws for the later
        // pages.
        return titles[position];
    }
}
