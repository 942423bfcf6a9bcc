/*
 * Shows a person's health file as four swipeable tabs. initData reads the ID card number and city
 * code from the launching intent and builds one fragment per tab. initViews attaches those
 * fragments to a ViewPager that is linked to the TabLayout. initListeners shows a waiting dialog
 * and requests the health file for that person and city; the response event only closes the dialog
 * here.
 */
package com.lorvivan.homesignuser.activity.home.healthfile;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.adapter.PersonalInfoTableAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.fragment.home.BuildFileFragment;
import com.lorvivan.homesignuser.fragment.home.LiveEnvironmentFragment;
import com.lorvivan.homesignuser.fragment.home.PersonalInfoFragment;
import com.lorvivan.homesignuser.fragment.home.SickInfoFragment;
import com.fenbetor.library.entity.DataEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人健康档案页-表格形式
 */

public class PersonalInfoTableActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Titles and fragments are matched by index, so a new tab needs a title here and a fragment
     * added at the same position in initData.
     */
    private String[] mTabTitles = {"个人信息", "病史情况", "生活环境", "建档信息"};
    private List<Fragment> mFragments = new ArrayList<>();
    private String mIdCardNo;
    private String mCityCode;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_personal_info_table;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mIdCardNo = intent.getStringExtra("intent_idcard_no");
        mCityCode = intent.getStringExtra("intent_city_code");
        mFragments.add(new PersonalInfoFragment());
        mFragments.add(new SickInfoFragment());
        mFragments.add(new LiveEnvironmentFragment());
        mFragments.add(new BuildFileFragment());
    }

    @Override
    public void initViews() {
        for (int i = 0; i < mTabTitles.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(mTabTitles[i]));
        }
        // With four pages, a limit of 3 keeps every fragment alive while the user swipes between
        // tabs.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(new PersonalInfoTableAdapter(getSupportFragmentManager(), mFragments, mTabTitles));
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void initListeners() {
        showWaiting();
        HomeSignFacade.getInstance().fetchPersonalHealthFile(mIdCardNo,mCityCode);
    }

    @Override
    public void onDataEvent(DataEvent e) {
        switch (e.getEventCode()) {
            case "get_personal_health_file"://个人健康档案接口回报
                // Closes the dialog opened in initListeners whether the request succeeded or not.
                dismissLoadingDialog();
                break;
            default:
                break;
        }
    }
}
