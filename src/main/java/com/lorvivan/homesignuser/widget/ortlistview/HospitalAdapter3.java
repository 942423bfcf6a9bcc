/*
 * List adapter for HospitalItem rows grouped by the first character of getImageUrl, which also
 * supplies the header text on the first row of each group. Each row loads an image with Glide from
 * a URL built from getHospitalName and shows getPhone as the name. It also builds a level label
 * from getAddress and getHospitalCode. getSectionForPosition gives a row's group code, and
 * getPositionForSection gives the first row holding that code. Taps anywhere on the row container
 * go to an optional OnHospitalClickListener.
 */
package com.lorvivan.homesignuser.widget.ortlistview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.contract.entity.HospitalRsp;

import java.util.List;

public class HospitalAdapter3 extends BaseAdapter implements SectionIndexer{
    private List<HospitalRsp.HospitalItem> hospitals = null;
    private Context context;

    private OnHospitalClickListener listener;

    public HospitalAdapter3(Context context, List<HospitalRsp.HospitalItem> hospitals){
        this.context = context;
        this.hospitals = hospitals;
    }

    /**
     * Replaces the list reference and redraws. The list is held as given.
     */
    public void setHospitals(List<HospitalRsp.HospitalItem> hospitals) {
        this.hospitals = hospitals;
        notifyDataSetChanged();
    }

    public int getCount(){
        return this.hospitals.size();
    }

    public Object getItem(int position){
        return hospitals.get(position);
    }

    public long getItemId(int position){
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        HospitalViewHolder holder = null;
        // Rows are inflated once and recycled, and the holder kept as the tag caches the five
        // child views.
        if(convertView == null){
            holder = new HospitalViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.hsu_hospital_select_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_hospital);
            holder.catalogText = (TextView) convertView.findViewById(R.id.tv_catalog);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_hospital);
            holder.levelText = (TextView) convertView.findViewById(R.id.tv_level);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.rl);
            convertView.setTag(holder);
        }else{
            holder = (HospitalViewHolder) convertView.getTag();
        }
        int section = getSectionForPosition(position);
        int picPos = getPositionForSection(section);
        // The header shows only on the first row whose uppercased first char matches this row's
        // code, so rows of a group must be adjacent to share one header.
        if(position == picPos){
            holder.catalogText.setVisibility(View.VISIBLE);
            holder.catalogText.setText(hospitals.get(position).getImageUrl());
        }else{
            holder.catalogText.setVisibility(View.GONE);
        }

        // 使用占位符代替正在加载的图片
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.hsu_rectangle);
        // The placeholder shows until the load finishes. Loading into the recycled holder.icon
        // lets Glide replace any request still pending for that view.
        Glide.with(context)
                .load("http://api.clinic.example/rest//" + hospitals.get(position).getHospitalName())
                .apply(requestOptions)
                .into(holder.icon);
        // The name text is filled from getPhone.
        holder.nameText.setText(hospitals.get(position).getPhone());
        // Both parts start empty, so codes outside the cases below add nothing to the label.
        String name = "";
        String hosName = "";

        if(!TextUtils.isEmpty(hospitals.get(position).getAddress())){
            String hospital = hospitals.get(position).getAddress();
            // The address code picks the level part from 1, 2, 3 or 0.
            switch (hospital){
                case "1":
                    name = "一级";
                    break;
                case "2":
                    name = "二级";
                    break;
                case "3":
                    name = "三级";
                    break;
                case "0":
                    name = "其它";
                    break;
            }

        }

        if(!TextUtils.isEmpty(hospitals.get(position).getHospitalCode())){
            String hospital = hospitals.get(position).getHospitalCode();
            // The hospital code picks the grade part. A code of 0 is handled by the override
            // below.
            switch (hospital){
                case "1":
                    hosName = "甲等";
                    break;
                case "2":
                    hosName = "乙等";
                    break;
                case "3":
                    hosName = "丙等";
                    break;
            }
        }

        // Either value may be null here. If either is "0", the text becomes just 其他 with no
        // grade; otherwise, for example, address "3" with code "1" gives 三级甲等.
        if("0".equals(hospitals.get(position).getAddress()) || "0".equals(hospitals.get(position).getHospitalCode())){
            name = "其他";
            hosName = "";
        }

        // Example: address 2 with code 2 gives 二级乙等, and address 1 with an empty code gives 一级.
        holder.levelText.setText(name + hosName);

        // The whole row container is clickable, and each bind captures the current position.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHospitalClick(hospitals.get(position));
                }
            }
        });
        return convertView;
    }

    static final class HospitalViewHolder{
        ImageView icon;
        TextView catalogText;
        TextView nameText;
        RelativeLayout container;
        TextView levelText;
    }

    public interface OnHospitalClickListener {
        void onHospitalClick(HospitalRsp.HospitalItem hospital);
    }

    public void setOnHospitalClickListener(OnHospitalClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Object[] getSections() {
        // No section labels are supplied.
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The first char's int code serves as the section number.
        return hospitals.get(position).getImageUrl().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Returns the first row whose uppercased first char equals the code, or -1 if none
        // matches.
        for(int i = 0; i < getCount(); i++){
            String spell = hospitals.get(i).getImageUrl();
            char firstChar = spell.toUpperCase().charAt(0);
            if(firstChar == section){
                return i;
            }
        }
        return -1;
    }

    private String toIndexLetter(String source){
        source = source.trim();
        String result = null;
        result = source.substring(0, 1).toUpperCase();
        if(result.matches("[A-Z]")){
            return result;
        }else{
            return "#";
        }
    }
}
