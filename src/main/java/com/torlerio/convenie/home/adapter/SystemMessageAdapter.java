/*
 * Binds system notices to item_system_message rows through the shared recycler adapter base, which
 * supplies the holder and calls convert for each position. Each row shows the title, the creation
 * time reformatted as month and day, and the content.
 */
package com.torlerio.convenie.home.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.base.adapter.CommonViewHolder;
import com.torlerio.convenie.home.bean.Notice;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.DateUtils2;

import java.util.List;

public class SystemMessageAdapter extends CommonRecycleViewAdapter<Notice> {

    public SystemMessageAdapter(Context context, List<Notice> datas) {
        super(context, datas);
    }

    @Override
    protected void convert(CommonViewHolder holder, Notice notice, int position) {
        // A yyyyMMddHHmmss timestamp is shown as MM月dd日, so the year and the time of day are
        // dropped from the row.
        holder.setText(R.id.item_notice_title, notice.getTitle())
                .setText(R.id.item_notice_date, DateUtils2.formatDate(notice.getCreateTime(), "yyyyMMddHHmmss", "MM月dd日"));
        // Empty content clears item_content; only non-empty content is rendered as HTML.
        if (!StringUtils2.isEmpty(notice.getContent())) {
            ((TextView) holder.findView(R.id.item_content)).setText(Html.fromHtml(notice.getContent()));
        } else {
            ((TextView) holder.findView(R.id.item_content)).setText("");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_system_message;
    }
}
