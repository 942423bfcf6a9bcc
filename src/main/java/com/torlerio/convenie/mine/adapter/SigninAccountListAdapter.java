/*
 * Shows a selectable list of online user links. Each row displays the user's name and ID number.
 * Checked rows get the checked icon, a visible check mark and a blue separator; other rows get the
 * normal icon and a grey separator. The drawables and colours are resolved once in the constructor
 * and shared by every row.
 */
package com.torlerio.convenie.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.ListAdapter2;
import com.torlerio.convenie.base.adapter.ListViewHolder;
import com.torlerio.convenie.mine.bean.WrapOnlineUserLinkDTO;

import java.util.List;

public class SigninAccountListAdapter extends ListAdapter2<WrapOnlineUserLinkDTO>{
    /**
     * These single Drawable instances are set on every row instead of being loaded per row.
     */
    private Drawable normalDrawable;
    private Drawable checkedDrawable;

    private int checkedColor;
    private int normalColor;

    public SigninAccountListAdapter(Context context, List<WrapOnlineUserLinkDTO> items, int layoutId) {
        super(context, items, layoutId);

        normalDrawable = context.getResources().getDrawable(R.drawable.user_icon_normal);
        checkedDrawable = context.getResources().getDrawable(R.drawable.user_icon_checked);

        checkedColor = context.getResources().getColor(R.color.color_2D75FF);
        normalColor = context.getResources().getColor(R.color.color_D4D4D4);
    }

    @Override
    protected void convert(ListViewHolder viewHolder, WrapOnlineUserLinkDTO item, int position) {
        // Each row is first put in the unchecked look. The checked branch then overrides it, so
        // what a row shows depends only on item.isChecked() and not on what the view showed
        // before.
        viewHolder.setBackground(R.id.iv_user_icon, normalDrawable);
        viewHolder.setGone(R.id.iv_checked_icon);
        viewHolder.getView(R.id.splite_account_item).setBackgroundColor(normalColor);

        if (item.isChecked()) {
            viewHolder.setBackground(R.id.iv_user_icon, checkedDrawable);
            viewHolder.setVisible(R.id.iv_checked_icon, true);
            viewHolder.getView(R.id.splite_account_item).setBackgroundColor(checkedColor);
        }

        // getOnlineUserLink() is dereferenced directly, so every wrapper passed in needs a
        // non-null link.
        viewHolder.setText2(R.id.tv_user_name, item.getOnlineUserLink().getUserName());
        viewHolder.setText2(R.id.tv_user_card_no, item.getOnlineUserLink().getIdNo());
    }
}
