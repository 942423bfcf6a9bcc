/*
 * Shows the logged-in user's service performance counts for the current year as a list.
 * initListeners asks HomeSignFacade for the data, and the answer comes back as a FIND_PERFORMANCE
 * DataEvent. buildPerformanceData then turns each service type into a PerformanceData row in
 * performanceDataList, the same list the adapter was built on. The title bar's right button opens
 * ScorePublishActivity and is hidden for some sign types.
 */
package com.lorvivan.homesignuser.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.R2;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.activity.profile.ScorePublishActivity;
import com.lorvivan.homesignuser.adapter.AgreementCountAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.Performance;
import com.lorvivan.homesignuser.entity.PerformanceData;
import com.lorvivan.homesignuser.entity.SignPerformanceCount;
import com.lorvivan.homesignuser.map.HealthSurveyOptions;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.util.DateUtils;
import com.fenbetor.library.widget.recyclerview.RecycleViewDivider;
import com.fenbetor.library.widget.titlebar.Titlebar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AgreementCountActivity extends BaseActivity {

    @BindView(R2.id.title_bar)
    Titlebar mTitleBar;

    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Built in initData over performanceDataList; initViews attaches it to the RecyclerView, so it
     * must already exist by then.
     */
    private AgreementCountAdapter adapter;

    /**
     * Shared with the adapter: rows added here appear once notifyDataSetChanged runs.
     */
    private List<PerformanceData> performanceDataList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_agreement_count;
    }

    @Override
    public void initData() {
        adapter = new AgreementCountAdapter(performanceDataList);
    }

    @Override
    public void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, R.drawable.lib_line_solid));
        mRecyclerView.setAdapter(adapter);
        // The right title button stays visible only when a user is logged in, that user's sign
        // type is not empty, and the type is not "4".
        if (HomeSignFacade.getInstance().getLoginUser() == null ||
                TextUtils.isEmpty(HomeSignFacade.getInstance().getLoginUser().getSignType()) ||
                "4".equals(HomeSignFacade.getInstance().getLoginUser().getSignType())) {
            mTitleBar.getRightCtv().setVisibility(View.GONE);
        }
    }

    @Override
    public void initListeners() {
        // Asks for the current calendar year, sent as a string; the reply arrives in onDataEvent.
        int reportYear = DateUtils.getYear(DateUtils.getCurrentDate());
        HomeSignFacade.getInstance().fetchPerformance(HomeSignFacade.getInstance().getLoginUser().getId(), reportYear + "");
    }

    @Override
    public void onDataEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "FIND_PERFORMANCE":
                if (event.isSuccess()) {
                    // A failed fetch is ignored, so the list stays as it was.
                    buildPerformanceData((Performance) event.getResult());
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R2.id.ctv_titlebar_right})
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.ctv_titlebar_right) {
            Intent intent = new Intent(this, ScorePublishActivity.class);
            // Passes the user's sign doctor id and evaluation type "2" to the scoring page.
            intent.putExtra("intent_drId", HomeSignFacade.getInstance().getLoginUser().getSignDrId());
            intent.putExtra("INTENT_EVALUATION_TYPE_SERVICE", "2");
            startActivity(intent);
        }
    }

    /**
     * 初始化履约次数数据
     *
     * @param performance
     */
    private void buildPerformanceData(Performance performance) {
        // A successful event with no result leaves the list unchanged.
        if (performance == null) {
            return;
        }
        Map<String, String> serviceMap = HealthSurveyOptions.getHealthServiceTypeOptions();
        // Keys are taken as "1" up to the map size. With 13 options, keys "1" to "13" are tried
        // and "12" is skipped, so that key never becomes a row.
        for (int i = 0; i < serviceMap.size(); i++) {
            String key = Integer.toString(i + 1);
            if ("12".equals(key)) {
                continue;
            }
            // Service types the Performance has no count for are left out of the list.
            SignPerformanceCount count = performance.getPerformance(key);
            if (count != null) {
                PerformanceData performanceData = new PerformanceData();
                performanceData.setTitle(serviceMap.get(key));
                // Each column shows done/should when a target exists. For example, month count "3"
                // with target "5" becomes "3/5", while an empty target shows just "3".
                if (TextUtils.isEmpty(count.getCountShouldMonth())) {
                    performanceData.setMonth(count.getCountMonth());
                } else {
                    performanceData.setMonth(count.getCountMonth() + "/" + count.getCountShouldMonth());
                }
                if (TextUtils.isEmpty(count.getCountShouldYear())) {
                    performanceData.setYear(count.getCountyear());
                } else {
                    performanceData.setYear(count.getCountyear() + "/" + count.getCountShouldYear());
                }
                if (TextUtils.isEmpty(count.getCountHistoryShouldYear())) {
                    performanceData.setHistory(count.getCountHistory());
                } else {
                    performanceData.setHistory(count.getCountHistory() + "/" + count.getCountHistoryShouldYear());
                }
                performanceDataList.add(performanceData);
            }
        }
        // One refresh after all rows have been added.
        adapter.notifyDataSetChanged();
    }

}
