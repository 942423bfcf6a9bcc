/*
 * Lists TcmAnswer records as question and answer rows. bindItem turns each stored option value
 * from getXx into display text through a HealthSurveyOptions lookup chosen by the row's position.
 */
package com.lorvivan.homesignuser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.entity.TcmAnswer;
import com.lorvivan.homesignuser.map.HealthSurveyOptions;

import java.util.List;

public class TcmAnswerRecordAdapter extends BaseQuickAdapter<TcmAnswer, BaseViewHolder> {
    public TcmAnswerRecordAdapter(List<TcmAnswer> data) {
        super(R.layout.hsu_item_tcm_answer_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TcmAnswer item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, TcmAnswer itemData) {
        holder.itemView.setBackgroundResource(R.drawable.lib_ripple_bg);
        holder.setText(R.id.tv_question, itemData.getQuestion());
        String resultString;
        // The lookup depends on the zero-based position. Rows 8, 13, 16 and 27 each use their own
        // table, and every other row uses the symptom frequency table. The list must therefore
        // keep its fixed order, because inserting or removing a row shifts the table each answer
        // uses.
        int position = holder.getAdapterPosition();
        if (position == 8) {
            resultString = HealthSurveyOptions.lookupBmiCategory(itemData.getXx());
        } else if (position == 13) {
            resultString = HealthSurveyOptions.lookupColdFrequency(itemData.getXx());
        } else if (position == 16) {
            resultString = HealthSurveyOptions.lookupNeverFrequency(itemData.getXx());
        } else if (position == 27) {
            resultString = HealthSurveyOptions.lookupWaistCircumference(itemData.getXx());
        } else {
            resultString = HealthSurveyOptions.lookupSymptomFrequency(itemData.getXx());
        }
        holder.setText(R.id.tv_answer, resultString);
    }
}
