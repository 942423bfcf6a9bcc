/*
 * Shows service options as plain rows with only the service name, and has no selection state or
 * click handling.
 */
package com.valterio.plugin.familyDoctor.adapter;

import android.content.Context;

import com.lorvivan.ehui.ui.adapter.RecyclerAdapter;
import com.lorvivan.ehui.ui.adapter.base.ViewHolder;
import com.valterio.plugin.familyDoctor.R;
import com.valterio.plugin.familyDoctor.entity.DoctorInfoEntity;

import java.util.List;

public class ServicePkAdapter2 extends RecyclerAdapter<DoctorInfoEntity.ServiceParam> {

    public ServicePkAdapter2(Context context, int layoutId, List<DoctorInfoEntity.ServiceParam> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, DoctorInfoEntity.ServiceParam serviceparam, int position) {
        // The layout given to the constructor needs a tv_item_service_title view, since that is
        // the only view this row fills.
        holder.setText(R.id.tv_item_service_title, serviceparam.getServeName());
    }
}
