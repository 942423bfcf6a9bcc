/*
 * Fills the hooks of PatientBillActivity for out-patient visits: its own layout, title, list id
 * and adapter, the portal.app.getOutTreatBill service, OutPatientBill as the parsed type and
 * OutPatientBillDetailActivity as the screen a bill opens. The base class reads the OutRecord
 * before it asks for params.
 */
package com.torlerio.convenie.guide.activity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import com.torlerio.convenie.guide.adapter.OutPatientBillAdapter;
import com.torlerio.convenie.guide.bean.OutPatientBill;
import com.torlerio.convenie.guide.bean.OutRecord;
import com.torlerio.convenie.R;

/**
 * 门诊缴费单: the bills of one out-patient visit (portal.app.getOutTreatBill); a bill opens its fee detail.
 */
public class OutPatientBillActivity extends PatientBillActivity<OutPatientBill, OutRecord> {

    @Override
    protected int layoutId() {
        return R.layout.activity_out_patient_bill;
    }

    @Override
    protected String title() {
        return "门诊缴费单";
    }

    @Override
    protected int listId() {
        return R.id.rv_out_patient_bill;
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        OutPatientBillAdapter adapter = new OutPatientBillAdapter(this, mDatas);
        adapter.setOnItemClickListener(new OutPatientBillAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Forwards the clicked position to the base class, which puts the record, bill,
                // hospital and card into the detail intent.
                openBill(position);
            }
        });
        return adapter;
    }

    @Override
    protected Class<?> detailClass() {
        return OutPatientBillDetailActivity.class;
    }

    @Override
    protected Class<OutPatientBill> billClass() {
        return OutPatientBill.class;
    }

    @Override
    protected String service() {
        return "portal.app.getOutTreatBill";
    }

    @Override
    protected void putRecordParams(Map<String, String> map) {
        // A visit is identified by both its id and its regNo, added after merchId and
        // medicalCardId.
        map.put("regId", record.getId());
        map.put("regNo", record.getRegNo());
    }
}
