/*
 * Fills appointment order rows for a list adapter whose layout id is passed in by the caller. Each
 * row shows the treatment date formatted by DateUtils3, the department, the doctor, and the
 * patient name followed by a masked card number in parentheses. The status code drives both the
 * state colour and the state label. Code "1" is green and labelled as not yet visited, while other
 * codes use the common text colour.
 */
package com.torlerio.convenie.appointment.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.appointment.bean.AppoOrder;
import com.torlerio.convenie.base.adapter.ListAdapter2;
import com.torlerio.convenie.base.adapter.ListViewHolder;
import com.torlerio.convenie.utils.DateUtils3;
import com.torlerio.convenie.utils.format.CardNoUtils;

import java.util.List;

/**
 * 预约订单列表
 */

public class AppoListAdapter extends ListAdapter2<AppoOrder> {

    public AppoListAdapter(Context context, List<AppoOrder> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convert(ListViewHolder holder, AppoOrder item, int position) {
        // The colour is set on every bind in both branches, so a reused row does not keep the
        // green of an earlier item.
        if("1".equals(item.getStatus())){
            holder.setTextColor3(R.id.item_appo_list_state, mContext.getResources().getColor(R.color.theme_green_2));
        }else{
            holder.setTextColor3(R.id.item_appo_list_state, mContext.getResources().getColor(R.color.text_common));
        }
        // The card number passes through CardNoUtils.maskCardNo before it is joined to the name
        // inside the parentheses.
        holder.setText2(R.id.item_appo_list_title, DateUtils3.formatDate(item.getTreatTime()))
                .setText2(R.id.item_appo_list_depart, item.getDepartName())
                .setText2(R.id.item_appo_list_doctor, item.getDoctorName())
                .setText2(R.id.item_appo_list_person, item.getOrderUserName()+"("+ CardNoUtils.maskCardNo(item.getCardNo())+")");
        // A null status is switched as an empty string, since a switch on a null String throws
        // NullPointerException; the colour check above also accepts null.
        switch (item.getStatus() == null ? "" : item.getStatus()){
            case "1":
                holder.setText2(R.id.item_appo_list_state, "未就诊");
                break;
            case "2":
                holder.setText2(R.id.item_appo_list_state, "已就诊");
                break;
            case "3":
                holder.setText2(R.id.item_appo_list_state, "已取消");
                break;
            case "4":
                holder.setText2(R.id.item_appo_list_state, "已过期");
                break;
            // Any code other than "1" to "4", including a null status switched as "", sets no
            // label text at all.
            default:
                break;
        }
    }
}
