/*
 * Shows FollowupRecordPatient records with a date, a doctor and a multi-line result. bindItem
 * fills the first two directly and passes the result to bindFollowUpResult. That method joins one
 * line per FollowupInfo, each built by formatFollowUpInfo.
 */
package com.lorvivan.homesignuser.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.entity.FollowupInfo;
import com.lorvivan.homesignuser.entity.FollowupRecordPatient;

import java.util.List;

/**
 * 随访服务适配器
 */
public class ServiceFollowUpAdapter extends BaseQuickAdapter<FollowupRecordPatient, BaseViewHolder> {
    public ServiceFollowUpAdapter(List<FollowupRecordPatient> data) {
        super(R.layout.hsu_item_service_follow_up, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowupRecordPatient item) {
        bindItem(helper,item);
    }

    protected void bindItem(BaseViewHolder holder, FollowupRecordPatient itemData) {
        //随访时间
        holder.setText(R.id.tv_time, itemData.getFollowDate());
        //随访医生
        holder.setText(R.id.tv_doctor, itemData.getDrName());
        //随访结果
        bindFollowUpResult(holder, itemData);
    }

    /**
     * 绑定随访结果
     */
    private void bindFollowUpResult(BaseViewHolder holder, FollowupRecordPatient itemData) {
        List<FollowupInfo> followInfo = itemData.getFollowInfo();
        // A null or empty follow-up list clears the result text, so a recycled row does not show
        // an older record's result.
        if (followInfo == null || followInfo.size() <= 0) {
            //无随访结果
            holder.setText(R.id.tv_result, "");
            return;
        }
        StringBuilder followUpResultBuffer = new StringBuilder();
        for (int i = 0; i < followInfo.size(); i++) {
            FollowupInfo followupInfo = followInfo.get(i);
            // A newline goes before every entry except the first, so the text has no leading or
            // trailing newline; two entries give "line1\nline2".
            if (i == 0) {
                followUpResultBuffer.append(formatFollowUpInfo(followupInfo));
            } else {
                followUpResultBuffer.append("\n");
                followUpResultBuffer.append(formatFollowUpInfo(followupInfo));
            }
        }
        holder.setText(R.id.tv_result, followUpResultBuffer.toString());
    }

    /**
     * '随访类型'('第几次')'观察内容'
     */
    private String formatFollowUpInfo(FollowupInfo followInfo) {
        if (followInfo != null) {
            String followupType = followInfo.getFollowTypeName();
            String followupNum = followInfo.getFollowNum();
            String observation = followInfo.getVisitThisType();
            //无 第几次
            if (TextUtils.isEmpty(followupNum)) {
                return followupType;
            }
            // Example: type 高血压, count 2 and observation 控制满意 give 高血压(2次)：控制满意.
            return String.format("%1$s(%2$s次)：%3$s", followupType, followupNum, observation);
        }
        // A null entry yields null, which StringBuilder.append writes out as the text "null".
        return null;
    }
}
