/*
 * Pager for a health examination form split into seven tab pages, with page titles supplied by the
 * caller. getItem creates a new fragment for positions 0 to 6 and also appends it to the fragments
 * list, which getFragments exposes to the host. FragmentPagerAdapter calls getItem only for pages
 * it does not already hold, so the list grows as pages are first visited, in visiting order rather
 * than by position. The length of the titles array sets the page count.
 */
package com.lorvivan.homesignuser.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorvivan.homesignuser.fragment.base.BaseFragment;
import com.lorvivan.homesignuser.fragment.examination.AssistExamineFragment;
import com.lorvivan.homesignuser.fragment.examination.BaseInfoFragment;
import com.lorvivan.homesignuser.fragment.examination.ExamineBodyFragment;
import com.lorvivan.homesignuser.fragment.examination.GeneralStatusFragment;
import com.lorvivan.homesignuser.fragment.examination.HealthCommentFragment;
import com.lorvivan.homesignuser.fragment.examination.HealthProblemFragment;
import com.lorvivan.homesignuser.fragment.examination.InDepartmentDefendFragment;

import java.util.ArrayList;
import java.util.List;

public class HealthExaminationAdapter extends FragmentPagerAdapter {


    /**
     * Filled lazily by getItem, so it can hold fewer than seven fragments, and its indexes need
     * not match page positions.
     */
    private List<Fragment> fragments = new ArrayList<>();//存放fragment

    /**
     * 为title赋值
     */
    private String[] titles;

    /**
     * The titles array is stored as given, and its length becomes the page count.
     */
    public HealthExaminationAdapter(FragmentManager fm, String[] titleStrs) {
        super(fm);
        titles = titleStrs;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Each case creates a fresh instance and appends it to fragments before returning it.
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new BaseInfoFragment();
                fragments.add(fragment);
                break;
            case 1:
                fragment = new GeneralStatusFragment();
                fragments.add(fragment);
                break;
            case 2:
                fragment = new HealthCommentFragment();
                fragments.add(fragment);
                break;
            case 3:
                fragment = new ExamineBodyFragment();
                fragments.add(fragment);
                break;
            case 4:
                fragment = new AssistExamineFragment();
                fragments.add(fragment);
                break;
            case 5:
                fragment = new HealthProblemFragment();
                fragments.add(fragment);
                break;
            case 6:
                fragment = new InDepartmentDefendFragment();
                fragments.add(fragment);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    /**
     * Returns the field itself rather than a copy, so it reflects fragments created later.
     */
    public List<Fragment> getFragments() {
        return fragments;
    }
}
