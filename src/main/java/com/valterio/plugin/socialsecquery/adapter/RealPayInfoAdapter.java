/*
 * Binds one payment detail per row: the treatment date formatted through DateFormatter, the
 * treatment sum after a yuan sign, the name, and the paying unit.
 */
package com.valterio.plugin.socialsecquery.adapter;

import android.content.Context;

import com.lorvivan.ehui.ui.adapter.RecyclerAdapter;
import com.lorvivan.ehui.ui.adapter.base.ViewHolder;
import com.valterio.plugin.socialsecquery.R;
import com.valterio.plugin.socialsecquery.entity.RealPayEntity;
import com.valterio.plugin.socialsecquery.utils.DateFormatter;

import java.util.List;

public class RealPayInfoAdapter extends RecyclerAdapter<RealPayEntity.RealPayDetail> {

    public RealPayInfoAdapter(Context context, int layoutId, List<RealPayEntity.RealPayDetail> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, RealPayEntity.RealPayDetail item, int position) {
        holder.setText(R.id.tv_date, DateFormatter.format(item.getTreatDate()));
        // The sum is concatenated as it is after the yuan sign, so 80.00 shows as ¥80.00.
        holder.setText(R.id.tv_balance, "¥" + item.getTreatSum());
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_corp, item.getPayCorp());
    }
}
