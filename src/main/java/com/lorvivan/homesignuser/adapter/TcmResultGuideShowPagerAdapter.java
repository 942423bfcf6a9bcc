/*
 * Serves a caller-supplied list of result guide display fragments as ViewPager pages, in list
 * order.
 */
package com.lorvivan.homesignuser.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorvivan.homesignuser.fragment.home.tcm.TcmResultGuideShowFragment;

import java.util.List;

public class TcmResultGuideShowPagerAdapter extends FragmentPagerAdapter {
    private List<TcmResultGuideShowFragment> fragments;

    public TcmResultGuideShowPagerAdapter(FragmentManager fm, List<TcmResultGuideShowFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Pages are 0.8 of the pager's width, leaving the edge of the next page visible.
     */
    @Override
    public float getPageWidth(int position) {
        return 0.8f;
    }
}
