/*
 * Shows appointment records as rows with treatment time, hospital, department, doctor and a
 * coloured status. Tapping a row's click area opens a details screen. That screen is started for a
 * result with REQUEST_CODE_DETAILS, so the host activity passed to the constructor gets the
 * outcome in its onActivityResult. The record list is held by reference, so the caller edits it
 * and then notifies the adapter.
 */
package com.lorvivan.homesignuser.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.home.appointment.AppointmentDetailsActivity;
import com.lorvivan.homesignuser.contract.entity.OrderListRsp;
import com.lorvivan.homesignuser.util.DateUtil2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 预约记录adapter
 */

public class RegistrationRecordAdapter extends BaseAdapter {

    private List<OrderListRsp.Entity> records = new ArrayList<>();
    private Activity activity;

    /**
     * The host activity matches this code in onActivityResult to tell that a result came from the
     * details screen opened here.
     */
    public static final int REQUEST_CODE_DETAILS = 1001;

    public RegistrationRecordAdapter(Activity activity, List<OrderListRsp.Entity> records) {
        this.activity = activity;
        this.records = records;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int i) {
        return records.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        RecordViewHolder holder;
        if (convertView == null){
            holder = new RecordViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.hsu_appointment_record_listview_item, null);
            holder.timeView = convertView.findViewById(R.id.tv_time);
            holder.hospitalView = convertView.findViewById(R.id.tv_hospital);
            holder.departView = convertView.findViewById(R.id.tv_depart);
            holder.doctorView = convertView.findViewById(R.id.tv_doctor);
            holder.statusView = convertView.findViewById(R.id.tv_status);
            holder.clickArea = convertView.findViewById(R.id.ll);
            convertView.setTag(holder);
        }else {
            holder = (RecordViewHolder) convertView.getTag();
        }
        String time = records.get(position).getTreatTime();
        Log.e("treatTime",time);
        // The stored time is parsed as yyyyMMddHHmmss and shown as yyyy-MM-dd HH:mm. A 14-digit
        // value therefore drops its seconds and gains separators.
        holder.timeView.setText(DateUtil2.reformatDate(time,"yyyyMMddHHmmss","yyyy-MM-dd HH:mm"));
        holder.hospitalView.setText(records.get(position).getHospName());
        holder.departView.setText(records.get(position).getDepartName());
        holder.doctorView.setText(records.get(position).getDoctorName());
        // Status "1" shows 未就诊 (not yet seen) in the highlight colour. Status "2" shows 已就诊
        // (seen), and "3" and "4" both show 已取消 (cancelled); all three use the grey colour.
        if (records.get(position).getStatus().equals("1")) {
            holder.statusView.setText("未就诊");
            holder.statusView.setTextColor(Color.parseColor("#54c7fc"));
        }else if (records.get(position).getStatus().equals("2")) {
            holder.statusView.setText("已就诊");
            holder.statusView.setTextColor(Color.parseColor("#848a8e"));
        }else if (records.get(position).getStatus().equals("3")) {
            holder.statusView.setText("已取消");
            holder.statusView.setTextColor(Color.parseColor("#848a8e"));
        }else if (records.get(position).getStatus().equals("4")) {
            holder.statusView.setText("已取消");
            holder.statusView.setTextColor(Color.parseColor("#848a8e"));
        }

        holder.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, AppointmentDetailsActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if a details screen is already in the task, the
                // activities above it are closed instead of a second copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle bundle = new Bundle();
                // The host screen's own extras are copied first so the details screen gets the
                // same inputs. The tapped record is then added under "registrationRecord". The
                // cast needs the entity to implement Serializable, otherwise it throws
                // ClassCastException.
                bundle.putAll(activity.getIntent().getExtras());
                bundle.putSerializable("registrationRecord", (Serializable) records.get(
                        position));
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, REQUEST_CODE_DETAILS);
            }
        });

        return convertView;
    }

    class RecordViewHolder {

        TextView timeView;

        TextView hospitalView;

        TextView departView;

        TextView doctorView;

        TextView statusView;

        LinearLayout clickArea;
    }
}
