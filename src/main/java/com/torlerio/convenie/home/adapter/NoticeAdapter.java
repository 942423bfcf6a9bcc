/*
 * Binds each Notice to an item_notice row. The row shows the title, plus a date line made from
 * createTime, parsed and reformatted through DateUtils3 and prefixed with the fixed label "安康宝 ".
 */
package com.torlerio.convenie.home.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.base.adapter.CommonViewHolder;
import com.torlerio.convenie.home.bean.Notice;
import com.torlerio.convenie.utils.DateUtils3;

import java.util.List;

public class NoticeAdapter extends CommonRecycleViewAdapter<Notice> {
    public NoticeAdapter(Context context, List<Notice> list) {
        super(context, list);
    }

    @Override
    protected void convert(CommonViewHolder holder, Notice bean, int position) {
        // createTime goes through DateUtils3.parse and then DateUtils3.format, so the shown text
        // depends on both of those helpers.
        holder.setText(R.id.item_notice_title, bean.getTitle())
                .setText(R.id.item_notice_date,"安康宝 "+ DateUtils3.format(DateUtils3.parse(bean.getCreateTime())));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_notice;
    }
}
