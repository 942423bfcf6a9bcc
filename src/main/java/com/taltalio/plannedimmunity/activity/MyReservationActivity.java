/*
 * Shows the user's reservations in two swipeable tabs, in progress and completed, under a white
 * title bar whose back arrow closes the screen. onInitialization sets up the status bar and title,
 * then initTabLayout binds a ViewPager to the tab strip through the inner adapter. The adapter
 * creates each tab's fragment on demand, stores it in the matching activity field, and reads its
 * tab labels from string resources.
 */
package com.taltalio.plannedimmunity.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.google.android.material.tabs.TabLayout;
import com.lorvivan.ehui.ui.common.TitleBar;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.taltalio.plannedimmunity.R;
import com.taltalio.plannedimmunity.util.TextViewFactory;
import com.taltalio.plannedimmunity.fragment.MyReservationCompletedFragment;
import com.taltalio.plannedimmunity.fragment.MyReservationInProgressFragment;

public class MyReservationActivity extends BaseActivity {
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * Each field holds the instance most recently created by the adapter's getItem and stays null
     * until the pager asks for that page.
     */
    private MyReservationCompletedFragment mMyReservationCompletedFragment;//已完成预约
    private MyReservationInProgressFragment mMyReservationInProgressFragment;//进行中预约
    @Override
    protected int initStatusBarColor() {
        return R.color.immunityColorFFFFFFFF;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.immunity_activity_my_reservation;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        // Dark status bar icons keep them visible on the white bar colour set above.
        BarUtils.setStatusBarLightMode(this,true);
        new TitleBar.Builder(getRootView())
                .setLeftIconRes(R.drawable.immunity_arrow_black_left)
                .setBackgroundRes(R.color.immunityColorFFFFFFFF)
                .setCustomView(TextViewFactory.createTextView(this,getResources().getString(R.string.immunity_my_reservation),R.color.immunityColorFF000000))
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();

        initTabLayout();
    }

    private void initTabLayout(){
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        MyViewPagerAdapter pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // Runs after setAdapter so the tab strip builds one tab per page title, two here.
        mTabLayout.setupWithViewPager(mViewPager);
    }
    class MyViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Index order must match getItem, with 0 for in progress and 1 for completed, and the
         * array length also sets the page count.
         */
        private final String[] title = {getResources().getString(R.string.immunity_in_progress),getResources().getString(R.string.immunity_completed)};

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        // 返回值  就是 每个条目 展示的View对象为Fragment对象
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the page's fragment is not already held by
            // the fragment manager, so each call makes a new instance and overwrites the matching
            // field.
            if(position == 0){
                mMyReservationInProgressFragment = MyReservationInProgressFragment.newInstance("1");
                return mMyReservationInProgressFragment;
            }else if(1 == position){
                mMyReservationCompletedFragment = MyReservationCompletedFragment.newInstance("2");
                return mMyReservationCompletedFragment;
            }

            // Not reached while getCount returns 2, so any other position falls back to the
            // in-progress page.
            mMyReservationInProgressFragment = MyReservationInProgressFragment.newInstance("1");
            return mMyReservationInProgressFragment;
        }

        @Override
        public int getCount() {
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }
}
