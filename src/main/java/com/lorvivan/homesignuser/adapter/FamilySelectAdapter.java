/*
 * Lists family members as selectable rows. Each row shows an avatar chosen from the member's
 * relationship code, the member's name and the relationship label. Tapping anywhere on a row makes
 * it the only highlighted row by storing its position and redrawing the list. No listener is told,
 * so the choice is held only in selectedPosition.
 */
package com.lorvivan.homesignuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.entity.FamilySelected;
import com.lorvivan.homesignuser.map.HealthSurveyOptions;

import java.util.List;

public class FamilySelectAdapter extends BaseAdapter {
    private Context context;
    private List<FamilySelected> families;
    /**
     * Position of the highlighted row. It starts at 0, so the first member is highlighted at
     * first.
     */
    private int selectedPosition;

    public FamilySelectAdapter(Context context,List<FamilySelected> families){
        this.context = context;
        this.families = families;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return families == null ? 0 : families.size();
    }

    @Override
    public Object getItem(int i) {
        return families.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        FamilyViewHolder holder;
        if (convertView == null){
            holder = new FamilyViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.hsu_item_my_family_select, null);
            holder.avatarView = convertView.findViewById(R.id.iv_avatar);
            holder.nameView = convertView.findViewById(R.id.tv_name);
            holder.relativeView = convertView.findViewById(R.id.tv_relative);
            convertView.setTag(holder);
        }else {
            holder = (FamilyViewHolder) convertView.getTag();
        }
        // The background is set in both branches because a recycled row may still carry the
        // selected background from another position.
        if(selectedPosition == position){
            convertView.setBackgroundResource(R.drawable.hsu_shape_bg_selected_red);
        }else {
            convertView.setBackgroundResource(R.drawable.lib_shape_bg);
        }
        // The avatar drawable comes from the relationship lookup on the member's code, so each
        // relationship gets its own icon.
        FamilySelected family = families.get(position);
        holder.avatarView.setImageResource(HealthSurveyOptions.lookupRelative(family.getMfFmNickCode()).getIconRes());
        holder.nameView.setText(family.getMfFmName());
        holder.relativeView.setText(family.getMfFmNickName());

        // A tap moves the selection and redraws every visible row, so the previously chosen row
        // loses its highlight.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    class FamilyViewHolder {
        private ImageView avatarView;
        private TextView nameView;
        private TextView relativeView;
    }
}
