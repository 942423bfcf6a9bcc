/*
 * Lists service options with a checkbox each, where at most one row is checked: the one whose
 * index equals mPosition. Taps on the checkbox and on the name go to the OnClickListener as
 * separate events. The adapter does not move the check itself, so a caller that wants a tap to
 * take effect calls setPositoin, which stores the index and rebinds every row.
 */
package com.valterio.plugin.familyDoctor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.lorvivan.ehui.ui.adapter.RecyclerAdapter;
import com.lorvivan.ehui.ui.adapter.base.ViewHolder;
import com.valterio.plugin.familyDoctor.R;
import com.valterio.plugin.familyDoctor.entity.DoctorInfoEntity;

import java.util.List;

public class ServicePkAdapter extends RecyclerAdapter<DoctorInfoEntity.ServiceParam> {
    /**
     * Index of the checked row; the starting value of -1 matches no position, so nothing is
     * checked.
     */
    public int mPosition = -1;
    OnClickListener onClickListener;

    public ServicePkAdapter(Context context, int layoutId, List<DoctorInfoEntity.ServiceParam> datas) {
        super(context, layoutId, datas);
    }

    public void setPositoin(int position) {
        this.mPosition = position;
        // A full rebind is needed because both the newly checked row and the row checked before
        // must redraw.
        notifyDataSetChanged();
    }

    public int getPosition() {
        return mPosition;
    }

    @Override
    protected void convert(ViewHolder holder, DoctorInfoEntity.ServiceParam serviceParam, final int position) {
        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_service_pk_check);
        holder.setText(R.id.tv_service_pk_name, serviceParam.getServeName());
        // The checked state is set on every bind because reused rows would otherwise keep an
        // earlier row's checkbox state.
        if (mPosition == position) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // A tap toggles the box on screen, but the next bind resets it from mPosition unless the
        // listener has updated that index.
        holder.setOnClickListener(R.id.cb_service_pk_check, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onCheckClick(position);
                }
            }
        });
        holder.setOnClickListener(R.id.tv_service_pk_name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onItemClick(int position);

        void onCheckClick(int position);
    }
}
