/*
 * Shows service package entries as expandable rows. Each row shows the package name, and its
 * remark is visible only while the entry reports itself selected; otherwise a divider line shows
 * in its place. Taps on a row go by index to a listener set with setOnItemClickList, and the
 * adapter itself never changes the selection flag.
 */
package com.valterio.plugin.familyDoctor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorvivan.ehui.ui.adapter.RecyclerAdapter;
import com.lorvivan.ehui.ui.adapter.base.ViewHolder;
import com.lorvivan.ehui.utils.StringUtils;
import com.valterio.plugin.familyDoctor.R;
import com.valterio.plugin.familyDoctor.entity.DoctorInfoEntity;

import java.util.List;

public class ServiceIntroAdapter extends RecyclerAdapter<DoctorInfoEntity.PkParam> {
    /**
     * Optional callback; while it is null, row taps do nothing.
     */
    OnItemClickList onItemClickList;

    public ServiceIntroAdapter(Context context, int layoutId, List<DoctorInfoEntity.PkParam> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, DoctorInfoEntity.PkParam pkParam, final int position) {
        holder.setText(R.id.item_service_introduction_title, pkParam.getPkName());
        holder.setOnClickListener(R.id.item_service_introduction_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickList != null) {
                    // Sends the position captured at bind time, so after items move the list must
                    // rebind for the index to stay correct.
                    onItemClickList.onItemClick(position);
                }
            }
        });
        TextView message = (TextView) holder.getView(R.id.item_service_introduction_message);
        View line = holder.getView(R.id.item_service_introduction_line);
        if (!StringUtils.isEmpty((CharSequence) pkParam.getPkRemark())) {
            message.setText(pkParam.getPkRemark());
        } else {
            message.setText("");
        }
        // Message and line always take opposite states, so exactly one of them is visible in each
        // row.
        if (pkParam.isSelected()) {
            message.setVisibility(View.VISIBLE);
            line.setVisibility(View.GONE);
        } else {
            message.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
        }
    }

    public void setOnItemClickList(OnItemClickList onItemClickList) {
        this.onItemClickList = onItemClickList;
    }

    public interface OnItemClickList {
        void onItemClick(int position);
    }
}
