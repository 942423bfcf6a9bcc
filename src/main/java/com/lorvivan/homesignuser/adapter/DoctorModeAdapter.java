/*
 * Pager adapter with two fixed tabs, created once in the constructor: index 0 is
 * ExpertsModeFragment and index 1 is DateModeFragment. The titles list is filled in the same
 * order, so getPageTitle lines up with getItem for each position.
 */
package com.lorvivan.homesignuser.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lorvivan.homesignuser.fragment.appoint.DateModeFragment;
import com.lorvivan.homesignuser.fragment.appoint.ExpertsModeFragment;

import java.util.ArrayList;
import java.util.List;

public class DoctorModeAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public DoctorModeAdapter(FragmentManager fm) {
        super(fm);
        titles.add("按专家预约");
        titles.add("按日期预约");

        ExpertsModeFragment expertsModeFragment = new ExpertsModeFragment();
        DateModeFragment dateModeFragment = new DateModeFragment();
        fragments.add(expertsModeFragment);
        fragments.add(dateModeFragment);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instances held in the list and never creates new ones, so the count is
        // always two.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
