/*
 * Shows one health examination across seven tabs backed by a ViewPager. initListeners requests the
 * detail using the dfId and ybjzid extras. The result arrives in onDataEvent and is stored in the
 * HomeSignFacade singleton; only then is the pager adapter built and tied to the tabs. A retry row
 * appears whenever the load fails, and tapping it repeats the request. The shared-preferences flag
 * activity_finish is false while the screen is open and becomes true when the user leaves by back
 * or the title-bar button. onDestroy clears the stored reports.
 */
package com.lorvivan.homesignuser.activity.home.healthfile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.adapter.HealthExaminationAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.fragment.examination.BaseInfoFragment;
import com.lorvivan.homesignuser.util.SpHelper;
import com.fenbetor.library.entity.DataEvent;

import java.util.List;

public class HealthExaminationDetailActivity extends BaseActivity {

  @BindView(R.id.tab_layout)
  TabLayout mTabLayout;

  @BindView(R.id.fl_container)
  FrameLayout mScrollView;

  @BindView(R.id.view_pager)
  ViewPager mViewPager;

  @BindView(R.id.ll_replay)
  LinearLayout mLlReplay;

  private HealthExaminationAdapter pagerAdapter;

  /**
   * These titles feed both the first tabs and the pager adapter, giving seven pages.
   */
  private String[] tabTitles = {"基本信息", "一般情况", "健康评价", "查体", "辅助检查", "现存问题", "住院治疗情况"};

  private boolean loadFailed;

  @Override
  public int getLayoutId() {
    return R.layout.hsu_acitivity_examination_detail;
  }

  @Override
  public void initData() {
    for (int i = 0; i < tabTitles.length; i++) {
      // These tabs stand only until a successful load, when setupWithViewPager repopulates them
      // from the pager adapter.
      mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles[i]));
    }
  }

  @Override
  public void initViews() {
    SpHelper.getInstance().putBoolean("activity_finish", false);
  }

  @Override
  public void initListeners() {
    showWaiting();
    String dfId = getIntent().getStringExtra("dfId");
    String ybjzid = getIntent().getStringExtra("ybjzid");
    // The retry row calls this again, so each call shows the waiting dialog and resends the same
    // request.
    HomeSignFacade.getInstance().fetchExaminationDetail(dfId, ybjzid, "1");
  }

  @OnClick({R.id.ctv_titlebar_left, R.id.ll_replay})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ctv_titlebar_left:
        SpHelper.getInstance().putBoolean("activity_finish", true);
        finish();
        break;
      case R.id.ll_replay:
        initListeners();
        break;
    }
  }

  @Override
  public void onDataEvent(DataEvent event) {
    super.onDataEvent(event);
    switch (event.getEventCode()) {
      case "get_health_examination_detail"://健康体检的详细记录
        dismissLoadingDialog();
        if (event.isSuccess()) {
          // This is a raw cast; the list's element type is not checked here.
          List reports = (List) event.getResult();
          HomeSignFacade.getInstance().setExaminationReports(reports);
          loadFailed = false;
          // A success with a null list still builds the pager but counts as a failure, so the
          // retry row shows.
          if(reports==null){
            loadFailed=true;
          }
          pagerAdapter = new HealthExaminationAdapter(getSupportFragmentManager(), tabTitles);
          // Keeps one page on each side of the current one alive.
          mViewPager.setOffscreenPageLimit(1);
          mViewPager.setAdapter(pagerAdapter);
          mTabLayout.setupWithViewPager(mViewPager);
        } else {
          loadFailed = true;
          showShortToast(event.getErrMessage());
        }
        break;
    }
    // This runs for every event code, so any other event re-applies the last loadFailed value.
    showReplayButton(loadFailed);
  }

  private void showReplayButton(boolean show) {
    if (show) {
      mLlReplay.setVisibility(View.VISIBLE);
    } else {
      mLlReplay.setVisibility(View.GONE);
    }
  }

  private BaseInfoFragment getBaseInfoFragment(){
    return (BaseInfoFragment) pagerAdapter.getFragments().get(0);
  }

  @Override
  public void onBackPressed() {
    SpHelper.getInstance().putBoolean("activity_finish", true);
    super.onBackPressed();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Clearing the shared reports after the screen is destroyed keeps the facade from holding this
    // examination's data.
    HomeSignFacade.getInstance().setExaminationReports(null);
  }
}
