/*
 * Lists social security cards, one row per QuerySSCardEntity, with the user name and formatted
 * card number on the name line and the ID card number below.
 */
package com.torlerio.convenie.family.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.ListAdapter2;
import com.torlerio.convenie.base.adapter.ListViewHolder;
import com.torlerio.convenie.home.bean.QuerySSCardEntity;
import com.torlerio.convenie.net.utils.StringUtils2;

import java.util.List;

/**
 * @Description: 社保卡列表适配器
 */
public class SSCardListAdapter extends ListAdapter2<QuerySSCardEntity> {

    public SSCardListAdapter(Context context, List<QuerySSCardEntity> dates, int resId) {
        super(context, dates, resId);
    }

    @Override
    protected void convert(ListViewHolder viewHolder, QuerySSCardEntity sscard, int position) {
        viewHolder.setText2(R.id.item_name_tv, StringUtils2.formatNameLabel(sscard.getUserName(), StringUtils2.formatCardNo(sscard.getSsCard())));
        // The ID card number is shown as received, without the formatting applied to the card
        // number above.
        viewHolder.setText2(R.id.item_idno_tv, sscard.getIdCard());
    }
}
