package com.torlerio.convenie.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import com.torlerio.convenie.guide.adapter.InPatientBillAdapter;
import com.torlerio.convenie.guide.bean.InPatientBill;
import com.torlerio.convenie.guide.bean.InRecord;
import com.torlerio.convenie.guide.bean.MedicalGuideDTO;
import com.torlerio.convenie.home.bean.MedicalCardDTO;
import com.torlerio.convenie.utils.ActivityNavigator;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.weight.listview.MultiClickListener;

/**
 * 住院缴费单: the bills of one stay in hospital (portal.app.getInTreatBill); a bill opens its fee detail.
 */
public class InPatientBillActivity extends BaseActivity {

    private final List<InPatientBill> mDatas = new ArrayList<>();
    private InPatientBillAdapter mAdapter;
    private InRecord inRecord;
    private MedicalGuideDTO medicalGuideDTO;
    private MedicalCardDTO medicalCardDTO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_in_patient_bill);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("住院缴费单", R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                }).build();
        inRecord = (InRecord) getIntent().getSerializableExtra("record");
        medicalGuideDTO = (MedicalGuideDTO) getIntent().getSerializableExtra("medicalGuideDTO");
        medicalCardDTO = (MedicalCardDTO) getIntent().getSerializableExtra("medicalCardDTO");
        RecyclerView recyclerView = findViewById(R.id.rv_in_patient_bill);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new InPatientBillAdapter(this, mDatas);
        mAdapter.setOnItemClickListener(new InPatientBillAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(InPatientBillActivity.this, InPatientBillDetailActivity.class);
                intent.putExtra("record", inRecord);
                intent.putExtra("bill", mDatas.get(position));
                intent.putExtra("medicalGuideDTO", medicalGuideDTO);
                intent.putExtra("medicalCardDTO", medicalCardDTO);
                ActivityNavigator.start(InPatientBillActivity.this, intent);
            }
        });
        recyclerView.setAdapter(mAdapter);
        if (inRecord == null || medicalGuideDTO == null || medicalCardDTO == null) {
            showToast("没有找到记录");
            return;
        }
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("merchId", medicalGuideDTO.getMerchId());
        map.put("medicalCardId", medicalCardDTO.getId() + "");
        map.put("inHospNo", inRecord.getInHospNo());
        map.put("startTime", inRecord.getCheckStartTime());
        map.put("endTime", inRecord.getCheckEndTime());
        RequestHelper.post("portal.app.getInTreatBill", map, false, new ResponseCallback<XBaseResponse>(RequestContext.create()) {
            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                if (response != null && "000000".equals(response.getRespCode())) {
                    List<InPatientBill> list = ResponseParser.parseList(response, InPatientBill.class);
                    mDatas.clear();
                    if (list != null) mDatas.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    if (mDatas.isEmpty()) showToast("没有找到缴费单");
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
