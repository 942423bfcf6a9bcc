/*
 * Binds transfer records to rows that show the registration date and organisation name, each row
 * with a ripple background.
 */
package com.lorvivan.homesignuser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.entity.TransferHospitalItem;

import java.util.List;

public class TransferHospitalAdapter extends BaseQuickAdapter<TransferHospitalItem, com.chad.library.adapter.base.BaseViewHolder> {

    public TransferHospitalAdapter(List datas) {
        super(R.layout.hsu_item_transfer_hospital, datas);

    }

    @Override
    protected void convert(BaseViewHolder helper, TransferHospitalItem item) {
        bindItem(helper, item);
    }

    /**
     * BaseQuickAdapter calls this through convert for each row. Both values are shown as stored in
     * the item, with no formatting or empty-value handling.
     */
    protected void bindItem(BaseViewHolder helper, TransferHospitalItem transferHospitalItem) {
        helper.itemView.setBackgroundResource(R.drawable.lib_ripple_bg);
        helper.setText(R.id.tv_date, transferHospitalItem.getRegisterdate());
        helper.setText(R.id.tv_content, transferHospitalItem.getOrgname());
    }
}
