/*
 * Binds past constitution test results to rows with a date, a doctor and a sentence built from the
 * result items. joinTzNamesByType groups the item names by result type into three strings.
 * bindItem then picks one of seven sentence forms, or a blank label, depending on which of the
 * three strings are non-empty.
 */
package com.lorvivan.homesignuser.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.entity.TcmResult;
import com.lorvivan.homesignuser.entity.TcmResultItem;

import java.util.List;

public class TcmRecordAdapter extends BaseQuickAdapter<TcmResult, com.chad.library.adapter.base.BaseViewHolder> {

    public TcmRecordAdapter(List datas) {
        super(R.layout.hsu_tcm_record_adapter, datas);

    }

    @Override
    protected void convert(BaseViewHolder helper, TcmResult item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, TcmResult tcmResult) {
        // The ripple background is set on each bind here rather than coming from the layout.
        helper.itemView.setBackgroundResource(R.drawable.lib_ripple_bg);
        helper.setText(R.id.tv_date, tcmResult.getCreateTime());
        helper.setText(R.id.tv_doctor, TextUtils.isEmpty(tcmResult.getDrName()) ? "" : tcmResult.getDrName());
        // Index 0 holds names typed "是", index 1 "倾向是" and index 2 "基本是". A null result means the
        // item list was null or empty.
        String[] tzNames = joinTzNamesByType(tcmResult.getResulList());
        if (tzNames == null) {
            helper.setText(R.id.tv_label, "");
        } else if (!TextUtils.isEmpty(tzNames[0]) && !TextUtils.isEmpty(tzNames[1]) && !TextUtils.isEmpty(tzNames[2])) {
            helper.setText(R.id.tv_label, String.format("您本次体质辨识结果是%1$s,　倾向是%2$s,  基本是%3$s", tzNames[0], tzNames[1], tzNames[2]));
        } else if (!TextUtils.isEmpty(tzNames[0]) && !TextUtils.isEmpty(tzNames[1])) {
            helper.setText(R.id.tv_label, String.format("您本次体质辨识结果是%1$s,　倾向是%2$s", tzNames[0], tzNames[1]));
        } else if (!TextUtils.isEmpty(tzNames[0]) && !TextUtils.isEmpty(tzNames[2])) {
            helper.setText(R.id.tv_label, String.format("您本次体质辨识结果是%1$s,　基本是%2$s", tzNames[0], tzNames[2]));
        } else if (!TextUtils.isEmpty(tzNames[1]) && !TextUtils.isEmpty(tzNames[2])) {
            helper.setText(R.id.tv_label, String.format("您本次体质辨识结果倾向%1$s,　基本是%2$s", tzNames[1], tzNames[2]));
        } else if (!TextUtils.isEmpty(tzNames[0])) {
            helper.setText(R.id.tv_label, String.format("您本次体质辨识结果是%1$s", tzNames[0]));
        } else if (!TextUtils.isEmpty(tzNames[1])) {
            helper.setText(R.id.tv_label, String.format("您本次体质辨识结果倾向是%1$s", tzNames[1]));
        } else if (!TextUtils.isEmpty(tzNames[2])) {
            helper.setText(R.id.tv_label, String.format("您本次体质辨识结果基本是%1$s", tzNames[2]));
        } else {
            helper.setText(R.id.tv_label, "");
        }
    }

    // Joins the constitution names grouped by result type: "是", "倾向是", "基本是"
    private String[] joinTzNamesByType(List<TcmResultItem> tcmResultItems) {
        // A null or empty list returns null, so the caller can blank the label without reading the
        // array.
        if (tcmResultItems != null && tcmResultItems.size() > 0) {
            StringBuilder yesBuilder = new StringBuilder();
            StringBuilder qxsBuilder = new StringBuilder();
            StringBuilder jbsBuilder = new StringBuilder();

            int yesCount = 0;
            int qxsCount = 0;
            int jbsCount = 0;

            // Items with any other type are skipped. Within a group, the first name is appended as
            // is and each later one after "、", so items (是,A), (是,B), (倾向是,C) yield ["A、B", "C",
            // ""].
            for (TcmResultItem tcmResultItem : tcmResultItems) {
                if ("是".equals(tcmResultItem.getTzbsName())) {
                    if (yesCount == 0) {
                        yesBuilder.append(tcmResultItem.getTzName());
                    } else {
                        yesBuilder.append("、");
                        yesBuilder.append(tcmResultItem.getTzName());
                    }

                    yesCount++;
                } else if ("倾向是".equals(tcmResultItem.getTzbsName())) {
                    if (qxsCount == 0) {
                        qxsBuilder.append(tcmResultItem.getTzName());
                    } else {
                        qxsBuilder.append("、");
                        qxsBuilder.append(tcmResultItem.getTzName());
                    }

                    qxsCount++;
                } else if ("基本是".equals(tcmResultItem.getTzbsName())) {
                    if (jbsCount == 0) {
                        jbsBuilder.append(tcmResultItem.getTzName());
                    } else {
                        jbsBuilder.append("、");
                        jbsBuilder.append(tcmResultItem.getTzName());
                    }

                    jbsCount++;
                }
            }

            return new String[]{yesBuilder.toString(), qxsBuilder.toString(), jbsBuilder.toString()};
        }

        return null;
    }
}
