/*
 * Shows one inpatient bill per row: the formatted settle time, the fee order number, and one
 * amount chosen by priority. Taps on the detail view go to an ItemClickListener registered through
 * setOnItemClickListener. The listener field is read at tap time, so it can be set after rows are
 * bound.
 */
package com.torlerio.convenie.guide.adapter;

import android.content.Context;
import android.view.View;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.base.adapter.CommonViewHolder;
import com.torlerio.convenie.guide.bean.InPatientBill;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.DateUtils3;
import com.torlerio.convenie.weight.listview.MultiClickListener;

import java.util.List;

public class InPatientBillAdapter  extends CommonRecycleViewAdapter<InPatientBill> {

    /**
     * Callback for the detail link; it receives the position the row had when it was bound.
     */
    public interface ItemClickListener {
        void onItemClick(int position);

    }

    public InPatientBillAdapter(Context context, List<InPatientBill> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_in_patient_bill;
    }

    @Override
    protected void convert(CommonViewHolder holder, InPatientBill datas, final int position) {

        holder.setText(R.id.item_in_patient_bill_date, DateUtils3.formatDate(datas.getSettleTime()))
                .setText(R.id.item_in_patient_bill_no, datas.getFeeOrderNo());

        // The transaction amount wins over the self-paid amount. For example, an empty transAmount
        // and a selfAmount of "120.5" show the title 自费金额 with "120.5元". When both are empty, the
        // fee text is cleared so a recycled row shows no stale value.
        if (!StringUtils2.isEmpty(datas.getTransAmount())) {
            holder.setText(R.id.item_in_patient_bill_fee_title, "交易金额")
                    .setText(R.id.item_in_patient_bill_fee, datas.getTransAmount() + "元");
        } else if (!StringUtils2.isEmpty(datas.getSelfAmount())) {
            holder.setText(R.id.item_in_patient_bill_fee_title, "自费金额")
                    .setText(R.id.item_in_patient_bill_fee, datas.getSelfAmount() + "元");
        } else {
            holder.setText(R.id.item_in_patient_bill_fee_title, "费用")
                    .setText(R.id.item_in_patient_bill_fee, "");
        }

        // position is the final parameter captured when the row was bound. The null check makes
        // taps do nothing until a listener is set.
        holder.findView(R.id.item_in_patient_bill_detail).setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }

        });
    }


    /**
     * Package-private and null until setOnItemClickListener is called.
     */
    InPatientBillAdapter.ItemClickListener onItemClickListener;

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
