/*
 * Shows one outpatient bill per row with five amounts: insurance, transaction, charge, self-paid
 * and insurance-plan. Each amount gets a 元 suffix, or is blanked when null. Taps on the detail
 * view go to an ItemClickListener set through setOnItemClickListener, which is looked up when the
 * tap happens.
 */
package com.torlerio.convenie.guide.adapter;

import android.content.Context;
import android.view.View;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.base.adapter.CommonViewHolder;
import com.torlerio.convenie.guide.bean.OutPatientBill;
import com.torlerio.convenie.weight.listview.MultiClickListener;

import java.util.List;

public class OutPatientBillAdapter  extends CommonRecycleViewAdapter<OutPatientBill> {

    /**
     * Receives the row index of the bill whose detail view was tapped.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public OutPatientBillAdapter(Context context, List<OutPatientBill> list) {
        super(context, list);
    }

    @Override
    protected void convert(final CommonViewHolder holder, OutPatientBill datas, int position) {
        // Each amount follows the same rule: non-null 45.5 gives "45.5元", and null writes an empty
        // string so a recycled row does not keep an old amount.
        if (datas.getInsuranceAmount() != null) {
            holder.setText(R.id.out_patient_bill_insurance, datas.getInsuranceAmount() + "元");
        }else {
            holder.setText(R.id.out_patient_bill_insurance, "");
        }

        if (datas.getTransAmount() != null) {
            holder.setText(R.id.out_patient_bill_trans, datas.getTransAmount() + "元");
        }else {
            holder.setText(R.id.out_patient_bill_trans, "");
        }

        if (datas.getChargeAmount() != null) {
            holder.setText(R.id.out_patient_bill_charge, datas.getChargeAmount() + "元");
        }else {
            holder.setText(R.id.out_patient_bill_charge, "");
        }

        if (datas.getSelfAmount() != null) {
            holder.setText(R.id.out_patient_bill_self, datas.getSelfAmount() + "元");
        }else {
            holder.setText(R.id.out_patient_bill_self, "");
        }

        if (datas.getInsurancePlanAmount() != null) {
            holder.setText(R.id.out_patient_bill_insurance_plan, datas.getInsurancePlanAmount() + "元");
        }else {
            holder.setText(R.id.out_patient_bill_insurance_plan, "");
        }

        // The index is read from holder.getPosition() at tap time rather than from the position
        // parameter captured when the row was bound, which is why holder is declared final.
        holder.findView(R.id.item_out_patient_bill_detail).setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getPosition());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_out_patient_bill;
    }

    /**
     * Package-private and null until set; taps before that are ignored.
     */
    ItemClickListener onItemClickListener;

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
