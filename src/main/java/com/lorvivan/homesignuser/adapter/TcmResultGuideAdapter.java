/*
 * Pages a caller-supplied list of result guide fragments in a ViewPager, one page per fragment in
 * list order.
 */
package com.lorvivan.homesignuser.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorvivan.homesignuser.fragment.home.tcm.TcmResultGuideSubFragment;

import java.util.List;

public class TcmResultGuideAdapter extends FragmentPagerAdapter {
    private List<TcmResultGuideSubFragment> fragments;

    public TcmResultGuideAdapter(FragmentManager fm, List<TcmResultGuideSubFragment> fragments) {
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
     * Each page takes 0.8 of the pager's width, so part of the next page stays in view.
     */
    @Override
    public float getPageWidth(int position) {
        return 0.8f;
    }
}
