/*
 * Binds medical card entries to item_transfer_list rows in a recycler list; each row shows the
 * entry's name with its formatted card number and a gender avatar.
 */
package com.torlerio.convenie.home.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.base.adapter.CommonViewHolder;
import com.torlerio.convenie.home.bean.MedicalCardDTO;
import com.torlerio.convenie.utils.GenderUtils;
import com.torlerio.convenie.utils.format.CardNoUtils;

import java.util.List;

public class TransferFamilyAdapter extends CommonRecycleViewAdapter<MedicalCardDTO> {

    public TransferFamilyAdapter(Context context, List<MedicalCardDTO> datas) {
        super(context, datas);
    }

    @Override
    protected void convert(CommonViewHolder holder, MedicalCardDTO medicalCardDTO, int position) {

        // A row reads as the name followed by the formatted card number in parentheses.
        // GenderUtils.isFemale on the sex value picks the girl avatar, and every other value,
        // including unknown ones, picks the boy avatar.
        holder.setText(R.id.item_transfer_list_name, medicalCardDTO.getName() + "(" + CardNoUtils.formatCardNo(medicalCardDTO.getCardNo()) + ")")
                .loadImageRes(R.id.item_transfer_list_icon, GenderUtils.isFemale(medicalCardDTO.getSex()) ? R.drawable.user_girl_no_shadow : R.drawable.user_boy_no_shadow, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_transfer_list;
    }

}
