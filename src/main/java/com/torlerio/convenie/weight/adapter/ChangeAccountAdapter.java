/*
 * Shows each medical card as a row reading "name cardNo" and highlights one row with the theme
 * colour and a visible tick, greying the rest. Until setPosition stores a non-negative index, the
 * highlighted row is the card whose id matches the session's medical card id. After that, the
 * stored position decides instead. setPosition only records the index and does not rebind rows, so
 * the caller must refresh the adapter.
 */
package com.torlerio.convenie.weight.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.base.adapter.CommonViewHolder;
import com.torlerio.convenie.home.bean.MedicalCardDTO;
import com.torlerio.convenie.mine.session.UserSession;

import java.util.List;

public class ChangeAccountAdapter extends CommonRecycleViewAdapter<MedicalCardDTO> {
    /**
     * -1 means no explicit choice yet; any value above -1 overrides the session match in convert.
     */
    int mPosition = -1;
    public ChangeAccountAdapter(Context context, List<MedicalCardDTO> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_change_account;
    }

    @Override
    protected void convert(CommonViewHolder holder, MedicalCardDTO item, int position) {
        holder.setText(R.id.tv_name,item.getName() + " " + item.getCardNo());
        if (mPosition > -1){
            if (mPosition == position){
                holder.setTextColor2(R.id.tv_name,R.color.theme);
                holder.setVisible(R.id.iv_tick,true);
            }else {
                holder.setTextColor2(R.id.tv_name,R.color.color_FF666666);
                holder.setVisible(R.id.iv_tick,false);
            }
        }else {
            // The numeric id becomes text through string concatenation and is compared ignoring
            // case, so an id of 12 matches a stored "12".
            if (UserSession.getInstance().getMedicalCardId().equalsIgnoreCase(item.getId() + "")){
                holder.setTextColor2(R.id.tv_name,R.color.theme);
                holder.setVisible(R.id.iv_tick,true);
            }else {
                holder.setTextColor2(R.id.tv_name,R.color.color_FF666666);
                holder.setVisible(R.id.iv_tick,false);
            }
        }

    }

    public void setPosition(int position){
        mPosition = position;
    }
}
