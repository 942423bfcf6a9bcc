/*
 * Binds a list of doctor entries to rows showing name, grade, hospital and a default avatar. Taps
 * on each row's appointment button go to a listener together with the row position. getCount and
 * getView read the list given to the constructor, so the caller changes that list and then
 * notifies the adapter. Holder objects keep each row's views in the view tag, so recycled rows
 * skip the findViewById lookups.
 */
package com.lorvivan.homesignuser.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.contract.entity.ReDoctorRsp;

import java.util.ArrayList;
import java.util.List;

public class DoctorAdapter extends BaseAdapter {
    private List<ReDoctorRsp.Entity> doctors = new ArrayList<>();
    private Context context;
    private RequestManager requestManager;

    public DoctorAdapter(Context context,List<ReDoctorRsp.Entity> doctors){
        this.context = context;
        this.doctors = doctors;
        requestManager = Glide.with(context);
    }

    @Override
    public int getCount() {
        return doctors.size();
    }

    @Override
    public Object getItem(int i) {
        return doctors.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        DoctorViewHolder holder;
        if (convertView == null){
            holder = new DoctorViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.hsu_doctor_listview_item, null);
            holder.nameView = convertView.findViewById(R.id.tv_name);
            holder.gradeView = convertView.findViewById(R.id.tv_duty);
            holder.hospitalView = convertView.findViewById(R.id.tv_hospital);
            holder.appointmentButton = convertView.findViewById(R.id.tv_appointment);
            holder.avatarView = convertView.findViewById(R.id.riv_img);
            convertView.setTag(holder);
        }else {
            holder = (DoctorViewHolder) convertView.getTag();
        }
        // Re-attached on every bind so a recycled row reports its current position. Taps do
        // nothing while no listener is set.
        holder.appointmentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.onAppointmentClick(view,position);
                }
            }
        });
        String name = doctors.get(position).getName();
        String grade = doctors.get(position).getGradeName();
        String hospital = doctors.get(position).getHospName();
        // A null or empty name shows as blank. A grade is wrapped in parentheses only when
        // present, so a grade "X" shows as "(X)" and a missing grade leaves the field empty.
        holder.nameView.setText(TextUtils.isEmpty(name) ? "" : name);
        holder.gradeView.setText(!TextUtils.isEmpty(grade) ? "(" + grade + ")" : "");
        holder.hospitalView.setText(hospital);
        // The row position is stored under glide_tag_id and the avatar is reset to the default
        // drawable. This keeps a recycled row from showing the previous doctor's picture.
        holder.avatarView.setTag(R.id.glide_tag_id, position);
        holder.avatarView.setImageResource(R.drawable.hsu_doctor);
        return convertView;
    }

    class DoctorViewHolder {

        TextView nameView;

        TextView gradeView;

        TextView hospitalView;

        TextView appointmentButton;

        ImageView avatarView;
    }

    /**
     * Receives appointment taps. It may be null, and taps are then ignored.
     */
    private OnAppointmentClickListener listener;

    public void setOnAppointmentClickListener(OnAppointmentClickListener listener){
        this.listener = listener;
    }

    public interface OnAppointmentClickListener{
        void onAppointmentClick(View v,int position);
    }
}
