/*
 * Entry screen for signing: a swipeable pager of four guide images with a dot indicator, plus
 * buttons that open the contract reading, sign submission and agreement count screens. initData
 * builds one full-size ImageView per drawable, hands the list to the pager adapter and links the
 * indicator to the pager. onDataEvent finishes this screen when a sign_patient event succeeds, so
 * it closes once a sign-up made on a later screen goes through.
 */
package com.lorvivan.homesignuser.activity.signmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.activity.home.AgreementCountActivity;
import com.lorvivan.homesignuser.adapter.GuideViewPagerAdapter;
import com.fenbetor.library.entity.DataEvent;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class SignManagerActivity extends BaseActivity {

    @BindView(R.id.guide_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.indicator)
    CircleIndicator mIndicator;

    /**
     * The order of this array is the page order; each drawable added here adds one page.
     */
    private final static int[] pictureResIds = {R.drawable.hsu_pic_sign_manager_1,
            R.drawable.hsu_pic_sign_manager_2,
            R.drawable.hsu_pic_sign_manager_3,
            R.drawable.hsu_pic_sign_manager_4};
    private ArrayList<View> pageViews;
    private GuideViewPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_sign_manager;
    }

    @Override
    public void initData() {
        // mViewPager and mIndicator are used here, so view binding must already have run when
        // initData is called.
        pageViews = new ArrayList<View>();
        pagerAdapter = new GuideViewPagerAdapter(pageViews);
        // One LayoutParams instance is shared by every image view.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < pictureResIds.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(params);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setImageResource(pictureResIds[i]);
            pageViews.add(iv);
        }
        // All four image views are already in pageViews when the adapter and the indicator are
        // attached.
        mViewPager.setAdapter(pagerAdapter);
        mIndicator.setViewPager(mViewPager);
    }

    @OnClick({R.id.btn_learning, R.id.btn_submit, R.id.ctv_titlebar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_learning:
                openActivity(SignReadContractActivity.class);
                break;
            case R.id.btn_submit:
                openActivity(SignSubmitActivity.class);
                break;
            case R.id.ctv_titlebar_right:
                openActivity(AgreementCountActivity.class);
                break;
        }
    }

    @Override
    public void onDataEvent(DataEvent event) {
        switch (event.getEventCode()) {
            // Only a successful sign_patient event finishes the screen; a failed one leaves it
            // open.
            case "sign_patient":
                if (event.isSuccess()) {
                    finish();
                }
                break;
        }
    }
}
