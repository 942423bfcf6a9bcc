/*
 * Shows a vaccination certificate as three swipeable tabs: plan, record and reference. initData
 * copies the function type, default hospital id, baby id and Baby from the intent extras. This
 * must happen before initTabLayout builds the pager adapter, because that adapter passes those
 * fields to the plan and record fragments when it creates them. TabLayout takes its tab labels
 * from the adapter's titles.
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
import com.taltalio.plannedimmunity.entity.Baby;
import com.taltalio.plannedimmunity.fragment.VaccinationPlanFragment;
import com.taltalio.plannedimmunity.fragment.VaccinationRecordFragment;
import com.taltalio.plannedimmunity.fragment.VaccinationReferenceFragment;

/**
 * Description：接种凭证
 */

public class VaccinationCertificateActivity extends BaseActivity {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    private VaccinationPlanFragment mVaccinationPlanFragment;
    private VaccinationRecordFragment mVaccinationRecordFragment;
    private VaccinationReferenceFragment mVaccinationReferenceFragment;

    /**
     * Read from the "FUNCTION_TYPE_KEY" extra; it is only passed on to the plan and record
     * fragments.
     */
    private String mFunctionType;
    private String mDefaultHospitalId;
    private String mBabyId;
    private Baby mBaby;

    @Override
    protected int initStatusBarColor() {
        return R.color.immunityColorFFFFFFFF;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.immunity_activity_vaccination_certificate;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        BarUtils.setStatusBarLightMode(this, true);
        initData();
        new TitleBar.Builder(getRootView())
                .setLeftIconRes(R.drawable.immunity_arrow_black_left)
                .setBackgroundRes(R.color.immunityColorFFFFFFFF)
                .setCustomView(TextViewFactory.createTextView(this, getResources().getString(R.string.immunity_vaccination_certificate), R.color.immunityColorFF000000))
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();

        initTabLayout();
    }

    private void initData() {
        mFunctionType = getIntent().getStringExtra("FUNCTION_TYPE_KEY");
        mDefaultHospitalId = getIntent().getStringExtra("defaultHospitalId");
        mBabyId = getIntent().getStringExtra("babyId");
        mBaby = (Baby) getIntent().getSerializableExtra("babyInfo");
    }

    private void initTabLayout() {
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        MyViewPagerAdapter mAdapterPager = new MyViewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapterPager);
        // Builds one tab per adapter page, labelled with the text from getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
        // With three pages, a limit of 2 keeps every page attached once it is created, so
        // switching tabs does not rebuild their views.
        mViewPager.setOffscreenPageLimit(2);
    }

    /**
     * An inner class so it can read the activity's extras fields and resources; the title array is
     * built when the adapter is constructed.
     */
    class MyViewPagerAdapter extends FragmentPagerAdapter {
        private final String[] title = {getResources().getString(R.string.immunity_vaccination_plan),
                getResources().getString(R.string.immunity_vaccination_record),
                getResources().getString(R.string.immunity_vaccination_reference)};

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls this only when the FragmentManager has no fragment yet for
         * the position. The fragment fields therefore point only at pages created by this adapter
         * instance.
         */
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                mVaccinationPlanFragment = VaccinationPlanFragment.newInstance(mFunctionType, mDefaultHospitalId, mBabyId, mBaby);
                return mVaccinationPlanFragment;
            } else if (1 == position) {
                mVaccinationRecordFragment = VaccinationRecordFragment.newInstance(mFunctionType, mDefaultHospitalId, mBabyId, mBaby);
                return mVaccinationRecordFragment;
            } else if (2 == position) {
                // The reference page is built without any of the intent data.
                mVaccinationReferenceFragment = new VaccinationReferenceFragment();
                return mVaccinationReferenceFragment;
            } else {
                mVaccinationPlanFragment = VaccinationPlanFragment.newInstance(mFunctionType, mDefaultHospitalId, mBabyId, mBaby);
                return mVaccinationPlanFragment;
            }
        }

        @Override
        public int getCount() {
            // The page count follows the title array, so adding a tab needs both a title and a
            // branch in getItem.
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }
}
