/*
 * List adapter for Person rows grouped by the first character of getRelation. Each row shows
 * getPhone, and the first row of each group also shows a catalog header holding the full relation
 * text. getView finds a row's group code through getSectionForPosition. It then asks
 * getPositionForSection for the first row with that code to decide whether to show the header.
 * Taps on the phone text go to an optional OnDepartmentClickListener.
 */
package com.lorvivan.homesignuser.widget.ortlistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.contract.entity.PersonListRsp;

import java.util.List;

public class DepartmentAdapter extends BaseAdapter implements SectionIndexer{
    private List<PersonListRsp.Person> departments = null;
    private Context context;

    private OnDepartmentClickListener listener;

    public DepartmentAdapter(Context context, List<PersonListRsp.Person> departments){
        this.context = context;
        this.departments = departments;
    }

    /**
     * Swaps in a new list reference and redraws. The list is held as given, so later edits to it
     * show on the next refresh.
     */
    public void setDepartments(List<PersonListRsp.Person> departments) {
        this.departments = departments;
        notifyDataSetChanged();
    }

    public int getCount(){
        return this.departments.size();
    }

    public Object getItem(int position){
        return departments.get(position);
    }

    public long getItemId(int position){
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        DepartmentViewHolder holder = null;
        // Row views are inflated once and then recycled. The holder stored as the tag avoids
        // repeated findViewById calls.
        if(convertView == null){
            holder = new DepartmentViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.hsu_item2, null);
            holder.departText = (TextView) convertView.findViewById(R.id.tv_depart);
            holder.catalogText = (TextView) convertView.findViewById(R.id.tv_catalog);
            convertView.setTag(holder);
        }else{
            holder = (DepartmentViewHolder) convertView.getTag();
        }
        int section = getSectionForPosition(position);
        int picPos = getPositionForSection(section);
        // Only the first matching row gets the header, so rows of a group must be adjacent to
        // share one header. Example: relations A.., A.., B.. put headers on rows 0 and 2.
        if(position == picPos){
            holder.catalogText.setVisibility(View.VISIBLE);
            holder.catalogText.setText(departments.get(position).getRelation());
        }else{
            holder.catalogText.setVisibility(View.GONE);
        }
        holder.departText.setText(departments.get(position).getPhone());
        // A fresh listener is set on each bind, so a recycled view reports the item now at this
        // position rather than the one it first showed.
        holder.departText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDepartmentClick(departments.get(position));
                }
            }
        });
        return convertView;
    }

    static final class DepartmentViewHolder{
        TextView departText;
        TextView catalogText;
    }

    public interface OnDepartmentClickListener {
        void onDepartmentClick(PersonListRsp.Person department);
    }

    public void setOnDepartmentClickListener(OnDepartmentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Object[] getSections() {
        // No section labels are supplied.
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The first char is returned as its int code, which serves as the section number.
        return departments.get(position).getRelation().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // A linear scan compares the uppercased first char with the section code. It returns -1
        // when nothing matches, and the header stays hidden.
        for(int i = 0; i < getCount(); i++){
            String spell = departments.get(i).getRelation();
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
