/*
 * Binds report list items, showing each report's title and an icon chosen from the type code set
 * on the adapter.
 */
package com.torlerio.convenie.guide.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.base.adapter.CommonViewHolder;
import com.torlerio.convenie.guide.bean.ReportRes;

import java.util.List;

public class ReportAdapter extends CommonRecycleViewAdapter<ReportRes> {
    /**
     * Type code shared by every item; it should be set through setType before binding, since
     * convert reads it for each item.
     */
    private String mType;

    public ReportAdapter(Context context, List<ReportRes> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_report_list;
    }

    public void setType(String type){
        mType = type;
    }

    @Override
    protected void convert(CommonViewHolder holder, ReportRes item, int position) {
        // With no type set, or a code other than the three listed, no icon is loaded and the icon
        // view keeps what it already shows; "01" and "03" both use the check icon, "02" the report
        // icon.
        if (mType != null) {
            switch (mType) {
                case "01":
                    holder.loadImageRes(R.id.item_report_icon, R.mipmap.icon_report_check, false);
                    break;
                case "02":
                    holder.loadImageRes(R.id.item_report_icon, R.mipmap.icon_report_report, false);
                    break;
                case "03":
                    holder.loadImageRes(R.id.item_report_icon, R.mipmap.icon_report_check, false);
                    break;
            }

        }

        holder.setText(R.id.item_report_title, item.getTitle());
    }

}
