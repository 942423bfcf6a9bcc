/*
 * Renders the contribution history as one card per year, with one line for each month built in
 * code rather than taken from the layout. total is set once from outside and printed on every
 * card. Each month line opens PayDetailDialog with its detail, which requires the adapter's
 * context to be a FragmentActivity.
 */
package com.valterio.plugin.socialsecquery.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorvivan.ehui.ui.adapter.RecyclerAdapter;
import com.lorvivan.ehui.ui.adapter.base.ViewHolder;
import com.valterio.plugin.socialsecquery.R;
import com.valterio.plugin.socialsecquery.dialog.PayDetailDialog;
import com.valterio.plugin.socialsecquery.entity.PayHistoryEntity;
import com.valterio.plugin.socialsecquery.utils.StringUtils2;

import java.util.List;

/**
 * One card per year: the year, its paid months and the running total. Tapping a month shows which
 * insurance types were paid in it.
 */
public class PayHistoryAdapter extends RecyclerAdapter<PayHistoryEntity.PayHistoryList> {

    /**
     * Total paid months over all years, the same on every card.
     */
    private String total;

    public PayHistoryAdapter(Context context, int layoutId, List<PayHistoryEntity.PayHistoryList> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Call this before the data is shown or refreshed. Cards bound earlier keep their old text
     * until they are bound again.
     */
    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    protected void convert(ViewHolder holder, PayHistoryEntity.PayHistoryList item, int position) {
        holder.setText(R.id.tv_pay_history_year, item.getYear() == null ? "" : item.getYear() + "年");
        holder.setText(R.id.tv_pay_history_count, StringUtils2.isEmptyOrNull(item.getCount()) ? "" : "缴费" + item.getCount() + "个月");
        // Example: a total of "36" prints the cumulative line with 36 months on every card, and a
        // null or empty total leaves the line blank.
        holder.setText(R.id.tv_pay_history_total, StringUtils2.isEmptyOrNull(total) ? "" : "累计缴费" + total + "个月");
        LinearLayout monthLayout = (LinearLayout) holder.getView(R.id.ll_pay_history_months);
        // The holder is recycled, so the months of an earlier binding are cleared first.
        monthLayout.removeAllViews();
        if (item.getList() != null) {
            for (final PayHistoryEntity.PayHistoryDetail detail : item.getList()) {
                TextView monthView = new TextView(mContext);
                // Example: month "3" with two items reads "3月  2个险种". A null month drops the month
                // part, and a null inner list counts as 0.
                monthView.setText((detail.getMonth() == null ? "" : detail.getMonth() + "月")
                        + "  " + (detail.getList() == null ? 0 : detail.getList().size()) + "个险种");
                // The padding values are in pixels.
                monthView.setPadding(0, 8, 0, 8);
                monthView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // detail is final so the listener can capture it. The cast fails if the
                        // adapter was created with a context that is not a FragmentActivity.
                        new PayDetailDialog.Creater().setDetail(detail).create().show((FragmentActivity) mContext);
                    }
                });
                monthLayout.addView(monthView);
            }
        }
    }
}
