/*
 * Lists consultation teams, one row per Team, showing the team name on a ripple background.
 */
package com.lorvivan.homesignuser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.entity.Team;

import java.util.List;

public class ConsultTeamAdapter extends BaseQuickAdapter<Team, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, Team item) {
        bindTeam(helper, item);
    }

    public ConsultTeamAdapter(List<Team> data) {
        super(R.layout.hsu_item_consult_team, data);
    }

    public void bindTeam(BaseViewHolder holder, Team doctor) {
        // The ripple background is applied on every bind, so each row gives touch feedback
        // whatever the layout's own background is.
        holder.itemView.setBackgroundResource(R.drawable.lib_ripple_bg);
        holder.setText(R.id.tv_title, doctor.getTeamName());
    }
}
