/*
 * Renders one RecyclerView row per family card transaction, showing the formatted order date, the
 * amount followed by the 元 suffix, and a type label taken from the order type code. The row layout
 * comes from getLayoutId, not from the constructor.
 */
package com.torlerio.convenie.family.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.base.adapter.CommonViewHolder;
import com.torlerio.convenie.family.bean.FamilyTransDTO;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.DateUtils3;

import java.util.List;

/**
 * @Description: 亲情卡账户记录
 */
public class FamilyTransListAdapter extends CommonRecycleViewAdapter<FamilyTransDTO> {

    public FamilyTransListAdapter(Context context, List<FamilyTransDTO> mDatas) {
        super(context, mDatas);
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, FamilyTransDTO item, int position) {
        viewHolder.setText(R.id.tv_date, DateUtils3.formatDate(item.getOrderTime()));
        viewHolder.setText(R.id.tv_amount, item.getMoney() + "元");
        //交易类型:01. 充值  02. 转账
        if (!StringUtils2.isEmpty(item.getOrderType())) {
            // A switch on a null String throws NullPointerException, so the type is first checked
            // with StringUtils2.isEmpty; codes other than 01 and 02 set no type text.
            switch (item.getOrderType()) {
                case "01":
                    viewHolder.setText(R.id.tv_type, "充值");
                    break;
                case "02":
                    viewHolder.setText(R.id.tv_type, "转账");
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Supplies the row layout that the base adapter inflates for every item.
        return R.layout.item_family_trans;
    }
}
