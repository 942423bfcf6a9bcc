/*
 * Hosts two swipeable pages, credit treatment and supported hospitals, under a back button that
 * finishes the activity. initTabLayout attaches a FragmentPagerAdapter to the ViewPager and links
 * the TabLayout to it, so the tab titles come from the adapter. It then restyles the indicator and
 * the tab text. The adapter stores the last fragment it created for each page in the activity's
 * two fragment fields.
 */
package com.torlerio.convenie.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.home.fragment.CreditTreatmentFragment;
import com.torlerio.convenie.home.fragment.SupportHospitalFragment;
import com.torlerio.convenie.weight.TabIndicatorUtils;
import com.google.android.material.tabs.TabLayout;

public class CreditTreatmentActivity extends BaseActivity {

    /**
     * Set by the adapter's getItem when the pager creates that page, and null until then.
     */
    private CreditTreatmentFragment mCreditTreatmentFragment;
    private SupportHospitalFragment mSupportHospitalFragment;

    private FrameLayout llytToolBarLeft;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is in place while the base class's
        // onCreate runs.
        setContentView(R.layout.activity_credit_treatment);
        super.onCreate(savedInstanceState);
        // Dark status bar icons, to suit the white status bar color returned by
        // initStatusBarColor.
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    public void doInitView() {
        initTabLayout();
    }

    private void initTabLayout() {
        llytToolBarLeft = (FrameLayout) findViewById(R.id.llyt_tool_bar_left);
        llytToolBarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.view_pager);
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(myViewPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter must
        // be set before this call.
        mTabLayout.setupWithViewPager(mViewPager);
        // With only two pages, a limit of 2 keeps both pages alive, so switching tabs does not
        // rebuild either one.
        mViewPager.setOffscreenPageLimit(2);
        // Runs after setupWithViewPager, so the tabs it styles already exist.
        new TabIndicatorUtils.Builder(this, mTabLayout)
                .setIndicatorColor(getResources().getColor(R.color.color_FF3E7EFFF))    //指示器颜色
                .setIndicatorHeight(SizeUtils.dp2px(3))         //指示器高度
                .setIndicatorWidth(SizeUtils.dp2px(18))         //指示器宽度
                .setIndicatorDrawable(R.drawable.bg_tab_blue)   //指示器drawable
                .setUnselectedTextColor(getResources().getColor(R.color.color_FF999999))        //Tab未选中文字颜色
                .setSelectedTextColor(getResources().getColor(R.color.color_333333))            //Tab选中文字颜色
                .setSelectedBold(false)                             //指示器是否加粗
                .setAllCaps(true)                               //是否需要大写
                .setUnselectedTextSize(18)                      //Tab未选中文字高度
                .setSelectedTextSize(18)                        //Tab选中文字高度
                .setTabPaddingStart(-1)                         //Tab两侧padding左侧
                .setTabPaddingEnd(-1)                           //Tab两侧padding右侧
                .build();
    }

    @Override
    public void doRefresh() {
    }

    @Override
    public void doDestory() {
    }


    @Override
    protected int initStatusBarColor() {
        return android.R.color.white;
    }

    class MyViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * The array length also fixes the page count through getCount. Indexes 0 and 1 match the
         * pages built in getItem.
         */
        private final String[] title = {"信用就医", "支持医院"};

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls this only when a page's fragment is not already in the
         * FragmentManager, so each field holds the fragment most recently created for that page.
         */
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                //信用就医
                mCreditTreatmentFragment = CreditTreatmentFragment.newInstance();
                return mCreditTreatmentFragment;
            } else if (1 == position) {
                //支持医院
                mSupportHospitalFragment = SupportHospitalFragment.newInstance();
                return mSupportHospitalFragment;
            }

            //默认信用就医
            mCreditTreatmentFragment = CreditTreatmentFragment.newInstance();
            // Any other position falls back to a new credit-treatment page. Because getCount
            // returns 2, the pager does not ask for such positions.
            return mCreditTreatmentFragment;
        }

        @Override
        public int getCount() {
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the array directly, so position must stay within 0 to 1.
            return title[position];
        }
    }
}
