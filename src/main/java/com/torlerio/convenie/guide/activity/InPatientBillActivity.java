/*
 * Fills the hooks of PatientBillActivity for in-patient stays: the layout, title and list id, the
 * service to ask, the bill class to parse into, and the detail screen a bill opens. The base class
 * calls these from doInitView after reading the InRecord, so putRecordParams can use record
 * directly.
 */
package com.torlerio.convenie.guide.activity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import com.torlerio.convenie.guide.adapter.InPatientBillAdapter;
import com.torlerio.convenie.guide.bean.InPatientBill;
import com.torlerio.convenie.guide.bean.InRecord;
import com.torlerio.convenie.R;

/**
 * 住院缴费单: the bills of one stay in hospital (portal.app.getInTreatBill); a bill opens its fee detail.
 */
public class InPatientBillActivity extends PatientBillActivity<InPatientBill, InRecord> {

    @Override
    protected int layoutId() {
        return R.layout.activity_in_patient_bill;
    }

    @Override
    protected String title() {
        return "住院缴费单";
    }

    @Override
    protected int listId() {
        return R.id.rv_in_patient_bill;
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        // Built over the base class's mDatas, so rows appear once that list is filled and
        // notifyDataSetChanged runs.
        InPatientBillAdapter adapter = new InPatientBillAdapter(this, mDatas);
        adapter.setOnItemClickListener(new InPatientBillAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                openBill(position);
            }
        });
        return adapter;
    }

    @Override
    protected Class<?> detailClass() {
        return InPatientBillDetailActivity.class;
    }

    @Override
    protected Class<InPatientBill> billClass() {
        return InPatientBill.class;
    }

    @Override
    protected String service() {
        return "portal.app.getInTreatBill";
    }

    @Override
    protected void putRecordParams(Map<String, String> map) {
        // These keys are added after merchId and medicalCardId. The stay's check start and end
        // times are sent under the shorter names startTime and endTime.
        map.put("inHospNo", record.getInHospNo());
        map.put("startTime", record.getCheckStartTime());
        map.put("endTime", record.getCheckEndTime());
    }
}
