/*
 * Builds two ReportListFragment tabs, one per report kind. Each gets the hospital, a type string
 * and the same three-month date range. They are paired with tab titles through a ViewPager and a
 * TabLayout. The fragments are built up front into an array that the pager adapter hands out by
 * position, so titles[i] and fragments[i] must stay in the same order.
 */
package com.torlerio.convenie.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torlerio.convenie.guide.bean.MedicalGuideDTO;
import com.torlerio.convenie.guide.fragment.ReportListFragment;
import com.google.android.material.tabs.TabLayout;
import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.weight.listview.MultiClickListener;

import java.util.Calendar;

/**
 * 报告查询: the hospital test (检验, type 1) and exam (检查, type 2) reports, one tab each.
 */
public class ReportListActivity extends BaseActivity {

    /**
     * Read from the extras and put into each fragment's arguments; a null value is passed on as it
     * is.
     */
    private MedicalGuideDTO medicalGuideDTO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_report_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("报告查询", R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                }).build();
        medicalGuideDTO = (MedicalGuideDTO) getIntent().getSerializableExtra("medicalGuideDTO");
        // the last three months, for both kinds
        Calendar end = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        // Calendar.add clamps to the end of the month, so from 31 May the start becomes 28 or 29
        // February, with the time of day kept.
        start.add(Calendar.MONTH, -3);
        final Fragment[] fragments = new Fragment[2];
        for (int i = 0; i < fragments.length; i++) {
            ReportListFragment fragment = new ReportListFragment();
            Bundle args = new Bundle();
            args.putSerializable("medicalGuideDTO", medicalGuideDTO);
            // Index 0 gives type "1" and index 1 gives "2", matching the order of the titles
            // below.
            args.putString("type", String.valueOf(i + 1));
            fragment.setArguments(args);
            // Both fragments receive the very same two Calendar objects, so a change one fragment
            // makes to them shows in the other.
            fragment.setDate(start, end);
            fragments[i] = fragment;
        }
        final String[] titles = {"检验报告", "检查报告"};
        ViewPager viewPager = findViewById(R.id.vp_report);
        // FragmentPagerAdapter asks getItem only for pages the fragment manager does not already
        // hold. After a recreation, restored fragments may be used instead of this array's.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        TabLayout tabLayout = findViewById(R.id.tab_report);
        // The tab labels come from getPageTitle, and the selected tab follows the pager's current
        // page.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }
}
