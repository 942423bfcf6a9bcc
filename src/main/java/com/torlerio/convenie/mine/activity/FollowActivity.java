/*
 * Shows two tabs in a ViewPager, followed hospitals first and followed doctors second, with a
 * SimpleIndicator above them titled 医院 and 医生. Both fragments are created once in doInitView, and
 * a FragmentPagerAdapter serves them from that fixed list. The indicator's titles must stay in the
 * same order as the list, because position 0 maps both to the first fragment and to the first
 * title.
 */
package com.torlerio.convenie.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.mine.fragment.FollowDoctorListFragment;
import com.torlerio.convenie.mine.fragment.FollowHospitalFragment;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.weight.indicator.SimpleIndicator;
import com.torlerio.convenie.weight.listview.MultiClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的关注: the followed hospitals and the followed doctors, one tab each.
 */
public class FollowActivity extends BaseActivity {

    @BindView(R.id.vpi_guide)
    SimpleIndicator mVpiGuide;
    @BindView(R.id.vp_guide)
    ViewPager mVpGuide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_follow);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("我的关注", R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                }).build();

        // The list is final because the anonymous adapter below captures it. getItem returns these
        // same two instances each time instead of creating new ones.
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FollowHospitalFragment());
        fragments.add(new FollowDoctorListFragment());
        // getCount returns the list size, so adding a tab means adding a fragment here and a
        // matching title in setTabItemTitles.
        mVpGuide.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // The titles are matched to the pages by index, 医院 to FollowHospitalFragment and 医生 to
        // FollowDoctorListFragment.
        mVpiGuide.setTabItemTitles(Arrays.asList("医院", "医生"));
        mVpiGuide.setupWithViewPager(mVpGuide, 0);
    }

    /**
     * These BaseActivity hooks are left empty because both tabs manage their own content.
     */
    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }
}
