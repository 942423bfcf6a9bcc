/*
 * Lists the fee rows of an in-patient stay, each row a raw Map, asked of portal.app.getInTreatFee.
 * The request carries the hospital's merchId, the card id, the stay number and a bill's fee order
 * number. The screen is opened by openBill in PatientBillActivity, which passes the extras
 * "record", "bill", "medicalGuideDTO" and "medicalCardDTO" read here. With no bill, the fee order
 * number is sent empty, which is how the same screen serves a whole stay.
 */
package com.torlerio.convenie.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlerio.convenie.guide.adapter.InPatientBillDetailAdapter;
import com.torlerio.convenie.guide.bean.InPatientBill;
import com.torlerio.convenie.guide.bean.InRecord;
import com.torlerio.convenie.guide.bean.MedicalGuideDTO;
import com.torlerio.convenie.home.bean.MedicalCardDTO;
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
 * 住院费用明细: the fee items of a stay, or of one of its bills (portal.app.getInTreatFee), one row a field.
 */
public class InPatientBillDetailActivity extends BaseActivity {

    /**
     * Raw Map rows. The adapter and loadList are both given this one instance, so the field is
     * final and never reassigned.
     */
    private final List<Map> mDatas = new ArrayList<>();
    private InPatientBillDetailAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_in_patient_bill_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("费用明细", R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                }).build();
        InRecord inRecord = (InRecord) getIntent().getSerializableExtra("record");
        InPatientBill bill = (InPatientBill) getIntent().getSerializableExtra("bill");
        MedicalGuideDTO medicalGuideDTO = (MedicalGuideDTO) getIntent().getSerializableExtra("medicalGuideDTO");
        MedicalCardDTO medicalCardDTO = (MedicalCardDTO) getIntent().getSerializableExtra("medicalCardDTO");
        ListView listView = findViewById(R.id.lv_in_patient_bill_detail);
        // The adapter is attached before the extras are checked, so a missing extra leaves an
        // empty list on screen under the toast.
        mAdapter = new InPatientBillDetailAdapter(this, mDatas, R.layout.item_in_patient_bill_detail);
        listView.setAdapter(mAdapter);
        // A missing bill is allowed; the record, hospital and card are all needed to build the
        // request.
        if (inRecord == null || medicalGuideDTO == null || medicalCardDTO == null) {
            showToast("没有找到记录");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("merchId", medicalGuideDTO.getMerchId());
        // The card id is made a string by concatenation because the params map holds only strings.
        map.put("medicalCardId", medicalCardDTO.getId() + "");
        map.put("inHospNo", inRecord.getInHospNo());
        // Sent as an empty string rather than null when the screen is opened without a bill.
        map.put("feeOrderNo", bill == null ? "" : bill.getFeeOrderNo());
        loadList("portal.app.getInTreatFee", map, Map.class, mDatas, mAdapter::notifyDataSetChanged, "没有费用明细");
    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }
}
