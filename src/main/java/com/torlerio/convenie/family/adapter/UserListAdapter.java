/*
 * Lists medical cards, one row per MedicalCardDTO: the first line joins the holder's name with the
 * formatted card number, and the second shows the ID number through StringUtils2.formatIdNo.
 */
package com.torlerio.convenie.family.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.ListAdapter2;
import com.torlerio.convenie.base.adapter.ListViewHolder;
import com.torlerio.convenie.home.bean.MedicalCardDTO;
import com.torlerio.convenie.net.utils.StringUtils2;

import java.util.List;

public class UserListAdapter extends ListAdapter2<MedicalCardDTO> {

    public UserListAdapter(Context context, List<MedicalCardDTO> dates, int resId) {
        super(context, dates, resId);
    }

    @Override
    protected void convert(ListViewHolder viewHolder, MedicalCardDTO medicalCardDTO, int position) {
        viewHolder.setText2(R.id.item_name_tv, StringUtils2.formatNameLabel(medicalCardDTO.getName(), StringUtils2.formatCardNo(medicalCardDTO.getCardNo())));
        // Unlike SSCardListAdapter, the ID number here is formatted before display.
        viewHolder.setText2(R.id.item_idno_tv, StringUtils2.formatIdNo(medicalCardDTO.getIdNo()));
    }
}
