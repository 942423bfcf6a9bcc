/*
 * Turns each Menu in a list into a row for the drop list: a full-width container holding one dark
 * TextView with the menu's title. getView hands every request to createView, which builds a new
 * row each time.
 */
package com.torlerio.convenie.weight.popup.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlerio.convenie.base.bean.Menu;
import com.torlerio.convenie.utils.DensityUtils;

import java.util.List;

public class MenuDropAdapter extends ArrayAdapter<Menu> {

    private List<Menu> menus;

    private Context context;

    /**
     * The list reference is the one the popup fills through setData, so after notifyDataSetChanged
     * rows read the updated entries.
     */
    public MenuDropAdapter(Context context, int id, List<Menu> menus) {
        super(context, id, menus);
        this.context = context;
        this.menus = menus;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = createView(position);
        return v;
    }

    /**
     * The row fills the list width, and its TextView takes the space left after 10 dp left, 20 dp
     * right and 10 dp top and bottom margins.
     */
    public View createView(int position) {

        /* Create a new row view */
        android.widget.AbsListView.LayoutParams rowparams = new android.widget.AbsListView.LayoutParams(
                android.widget.AbsListView.LayoutParams.MATCH_PARENT, android.widget.AbsListView.LayoutParams.WRAP_CONTENT);

        LinearLayout root = new LinearLayout(context);
        // The transparent background lets the list's own background show through each row.
        root.setBackgroundColor(Color.parseColor("#00000000"));
        root.setLayoutParams(rowparams);

        /* Create text view */

        android.widget.LinearLayout.LayoutParams textparams = new android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        textparams.weight = 1;
        textparams.leftMargin = DensityUtils.dp2px(getContext(), 10f);
        textparams.rightMargin = DensityUtils.dp2px(getContext(), 20f);
        textparams.topMargin = DensityUtils.dp2px(getContext(), 10f);
        textparams.bottomMargin = DensityUtils.dp2px(getContext(), 10f);

        TextView textView = new TextView(context);
        // 14 is in sp, the TextView default unit.
        textView.setTextSize(14f);
        textView.setTextColor(Color.parseColor("#222222"));
        // position must be a valid index into menus, or get throws IndexOutOfBoundsException.
        textView.setText(menus.get(position).getTitle());
        textView.setLayoutParams(textparams);
        root.addView(textView);
        return root;

    }


}
