package com.torlerio.convenie.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;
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

import okhttp3.Call;

/**
 * 报告详情: the items of one report (portal.app.getReportDetail), one row a field.
 */
public class ReportDetailActivity extends BaseActivity {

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
        recyclerView.setAdapter(mAdapter);
        if (reportRes == null || medicalGuideDTO == null) {
            showToast("没有找到报告");
            return;
        }
        ((TextView) findViewById(R.id.tv_report_title)).setText(reportRes.getTitle());
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("merchId", medicalGuideDTO.getMerchId());
        map.put("reportId", reportRes.getReportId());
        map.put("type", reportRes.getType());
        map.put("startTime", reportRes.getCheckStartTime());
        map.put("endTime", reportRes.getCheckEndTime());
        RequestHelper.post("portal.app.getReportDetail", map, false, new ResponseCallback<XBaseResponse>(RequestContext.create()) {
            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                if (response != null && "000000".equals(response.getRespCode())) {
                    List<Map> list = ResponseParser.parseList(response, Map.class);
                    mDatas.clear();
                    if (list != null) mDatas.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    if (mDatas.isEmpty()) showToast("没有报告内容");
                } else {
                    showError(response, "查询失败，请稍后重试");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                showToast("查询失败，请稍后重试");
            }
        });
    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }
}
