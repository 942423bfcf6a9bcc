/*
 * Shows a three-tab screen over a ViewPager, one fragment per tab, for a resident's service
 * records. initData builds a list of tab titles and a list of fragments in matching order, then
 * calls setupViewPager. setupViewPager gives the pager an adapter that reads both lists by
 * position and links the tab strip to the pager. It uses the bound mViewPager and mTabLayout, so
 * the views must be bound before initData runs.
 */
package com.lorvivan.homesignuser.activity.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.R2;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.fragment.home.ServiceFollowUpFragment;
import com.lorvivan.homesignuser.fragment.home.ServiceGuideFragment;
import com.lorvivan.homesignuser.fragment.home.ServiceHealthEducationFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户详细服务界面
 */
public class DwellerRecordServiceActivity extends BaseActivity {
    /**
     * R2 ids are used in the annotation; the binding class looks up the same views through the
     * matching R ids.
     */
    @BindView(R2.id.tablayout)
    TabLayout         mTabLayout;
    @BindView(R2.id.vp)
    ViewPager         mViewPager;

    /**
     * Parallel lists: the title at index i labels the fragment at index i, so both must keep the
     * same length and order.
     */
    private List<String>   titles;
    private List<Fragment> fragments;

    private ServiceFollowUpFragment         followUpFragment;//随访记录
    private ServiceGuideFragment            guideFragment;//健康指导记录
    private ServiceHealthEducationFragment healthEducationFragment;//健康教育记录


    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_record_service;
    }

    @Override
    public void initData() {
        // Tab order follows the order of these adds, and it must match the fragment adds below.
        titles=new ArrayList<>();
        titles.add("随访");
        titles.add("健康指导");
        titles.add("健康教育");

        fragments = new ArrayList<>();
        // The fragment instances are also kept in fields, so the same objects the pager shows stay
        // reachable from the activity.
        followUpFragment = new ServiceFollowUpFragment();
        guideFragment = new ServiceGuideFragment();
        healthEducationFragment = new ServiceHealthEducationFragment();
        fragments.add(followUpFragment);
        fragments.add(guideFragment);
        fragments.add(healthEducationFragment);
        // Runs last, after both lists are filled, because the adapter reads them right away once
        // it is set.
        setupViewPager();
    }

    @Override
    public void initViews() {

    }
    private void setupViewPager() {
        // The adapter returns the stored instances and does not create new fragments; getCount
        // comes from fragments, so an extra title with no fragment would never show.
        FragmentPagerAdapter ad = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        mViewPager.setAdapter(ad);
        // setupWithViewPager builds the tabs from the adapter's getPageTitle, which is why titles
        // has to line up with fragments.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
