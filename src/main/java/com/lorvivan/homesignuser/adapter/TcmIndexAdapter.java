/*
 * Shows the options of one question as rows lettered A to G. The options arrive as a single
 * comma-separated string, and at most one row is highlighted. selectedIndex is the only changing
 * state, and getView reads it on each bind. After setSelectedIndex, the caller must refresh the
 * list for the change to show.
 */
package com.lorvivan.homesignuser.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvivan.homesignuser.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TcmIndexAdapter extends BaseAdapter {
    private List<String> tags = new ArrayList<String>();
    /**
     * Position of the highlighted option, or -1 when none is chosen.
     */
    private int selectedIndex = -1;
    /**
     * Row letters are taken from this array by position, so the answer string must hold at most
     * seven options.
     */
    private String[] labels = {"A", "B", "C", "D", "E", "F", "G"};
    private String rawText;

    public TcmIndexAdapter(String answerStr, int selectedIndex) {
        this.rawText = answerStr;
        // Splitting on commas gives one row per option: "x,y,z" gives three rows lettered A, B and
        // C. split drops trailing empty parts, and Arrays.asList returns a fixed-size list.
        this.tags = Arrays.asList(answerStr.split(","));
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int i) {
        return tags.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TcmIndexViewHolder viewHolder = null;
        if (null==view){
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hsu_tcm_inner_adapter,viewGroup,false);
            viewHolder = new TcmIndexViewHolder();
            viewHolder.indexView = (TextView) view.findViewById(R.id.tv_index);
            viewHolder.descView = (TextView) view.findViewById(R.id.tv_desc);
            view.setTag(viewHolder);
        }else{
            viewHolder = (TcmIndexViewHolder) view.getTag();
        }

        // The chosen row gets a larger letter in a filled green circle with green text. Every
        // other row is reset to grey because rows are recycled.
        if (selectedIndex!=-1&&selectedIndex == i) {
            viewHolder.indexView.setTextSize(16f);
            viewHolder.indexView.setBackgroundResource(R.drawable.hsu_full_green_cycle);
            viewHolder.descView.setTextColor(viewHolder.descView.getContext().getResources().getColor(R.color.hsu_green));
            viewHolder.indexView.setTextColor(Color.WHITE);
        } else {
            viewHolder.indexView.setTextSize(14f);
            viewHolder.indexView.setBackgroundResource(R.drawable.hsu_full_white_cycle_gray_border);
            viewHolder.descView.setTextColor(viewHolder.descView.getContext().getResources().getColor(R.color.hsu_gray_normal));
            viewHolder.indexView.setTextColor(viewHolder.descView.getContext().getResources().getColor(R.color.hsu_gray_normal));
        }
        viewHolder.indexView.setText(labels[i]);
        viewHolder.descView.setText(""+getItem(i));

        return view;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Only stores the index; it does not call notifyDataSetChanged.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    static class TcmIndexViewHolder{
        TextView indexView;
        TextView descView;
    }

}
