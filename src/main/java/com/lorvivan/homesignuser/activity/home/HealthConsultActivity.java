/*
 * Shows a two-tab consultation screen and a network error banner above it. initData builds
 * parallel title and fragment lists and hands them to a ViewPager adapter linked to the tab strip.
 * initViews inflates the error item into its container and shows the container at once if the
 * network is unavailable. After that, onDataEvent hides the banner when a connect success event
 * arrives and shows it with a fixed message when a failure event arrives.
 */
package com.lorvivan.homesignuser.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.R2;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.fragment.home.consult.PatientConsultFragment;
import com.lorvivan.homesignuser.fragment.home.consult.PatientsConsultFragment;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.util.NetWorkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康咨询服务界面
 */
public class HealthConsultActivity extends BaseActivity {

    @BindView(R2.id.tablayout)
    TabLayout    mTabLayout;
    @BindView(R2.id.vp)
    ViewPager    mViewPager;
    @BindView(R2.id.fl_error_item)
    FrameLayout errorItemContainer;
    /**
     * Not bound by Butter Knife, because it lives in the layout that initViews inflates; it stays
     * null until initViews has run.
     */
    private TextView errorMsgText;

    private List<String>   titles;
    private List<Fragment> fragments;

    /**
     * The title at index i labels the fragment at index i, so both lists must keep the same order
     * and length.
     */
    private PatientConsultFragment patientConsultFragment;//签约的医生
    private PatientsConsultFragment patientsConsultFragment;//签约医生的所有患者

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_health_consult;
    }

    @Override
    public void initData() {
        titles=new ArrayList<>();
        titles.add("医生对话");
        titles.add("居民群聊");

        fragments = new ArrayList<>();
        patientConsultFragment = new PatientConsultFragment();
        patientsConsultFragment = new PatientsConsultFragment();
        fragments.add(patientConsultFragment);
        fragments.add(patientsConsultFragment);
        setupViewPager();
    }

    @Override
    public void initViews() {
        // Inflated with a null parent and then added by hand, so the container holds this one
        // error layout.
        View errorView = View.inflate(HealthConsultActivity.this, R.layout.lib_em_chat_neterror_item, null);
        errorItemContainer.addView(errorView);
        errorMsgText=errorView.findViewById(R.id.tv_connect_errormsg);
        // Only the offline case is handled here; if the network is up, the container keeps the
        // visibility the layout gives it.
        if (!NetWorkUtil.isNetworkAvailable()) {
            errorItemContainer.setVisibility(View.VISIBLE);
        }
    }
    private void setupViewPager() {
        // Pages come straight from the lists by position, so the two fixed fragment instances are
        // the ones shown.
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
        // A limit of 3 is above the two pages, so both fragments stay alive when switching tabs
        // instead of being torn down.
        mViewPager.setOffscreenPageLimit(3);
        // Tabs take their labels from getPageTitle, so titles must line up with fragments.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onDataEvent(DataEvent event) {
        // Only these two event codes change the banner; any other code falls through and is
        // ignored.
        switch (event.getEventCode()) {
            case "NETWORK_CONNECT_SUCCESS":
                // On success the banner is only hidden; its text is not reset, because the failure
                // case sets it again before showing it.
                errorItemContainer.setVisibility(View.GONE);
                break;
            case "NETWORK_CONNECT_FAIL":
                // errorMsgText is set in initViews, so this case expects initViews to have run
                // before a failure event arrives.
                errorMsgText.setText(R.string.lib_the_current_network);
                errorItemContainer.setVisibility(View.VISIBLE);
                break;

        }
    }
}
