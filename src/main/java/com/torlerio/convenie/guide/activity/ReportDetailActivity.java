/*
 * Shows the item rows of one report, each a raw Map, asked of portal.app.getReportDetail. The
 * report and hospital arrive as the "reportRes" and "medicalGuideDTO" extras. The report supplies
 * the title shown above the list, plus the id, type and check time range sent with the hospital's
 * merchId.
 */
package com.torlerio.convenie.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlerio.convenie.guide.adapter.ReportDetailAdapter;
import com.torlerio.convenie.guide.bean.MedicalGuideDTO;
import com.torlerio.convenie.guide.bean.ReportRes;
import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.weight.listview.MultiClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 报告详情: the items of one report (portal.app.getReportDetail), one row a field.
 */
public class ReportDetailActivity extends BaseActivity {

    /**
     * Final because the adapter and loadList share this one instance.
     */
    private final List<Map> mDatas = new ArrayList<>();
    private ReportDetailAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_report_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("报告详情", R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                }).build();
        ReportRes reportRes = (ReportRes) getIntent().getSerializableExtra("reportRes");
        MedicalGuideDTO medicalGuideDTO = (MedicalGuideDTO) getIntent().getSerializableExtra("medicalGuideDTO");
        RecyclerView recyclerView = findViewById(R.id.rv_report_detail);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ReportDetailAdapter(this, mDatas);
        // Attached before the check, so a missing extra shows an empty list under the toast.
        recyclerView.setAdapter(mAdapter);
        // Both extras are needed. The title is set only once both are known to exist.
        if (reportRes == null || medicalGuideDTO == null) {
            showToast("没有找到报告");
            return;
        }
        ((TextView) findViewById(R.id.tv_report_title)).setText(reportRes.getTitle());
        Map<String, String> map = new HashMap<>();
        map.put("merchId", medicalGuideDTO.getMerchId());
        map.put("reportId", reportRes.getReportId());
        map.put("type", reportRes.getType());
        // The report's check times go under startTime and endTime, the same key names the
        // in-patient bill request uses.
        map.put("startTime", reportRes.getCheckStartTime());
        map.put("endTime", reportRes.getCheckEndTime());
        loadList("portal.app.getReportDetail", map, Map.class, mDatas, mAdapter::notifyDataSetChanged, "没有报告内容");
    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }
}
