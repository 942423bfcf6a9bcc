/*
 * Shows doctor teams as expandable rows, each with the team name, its signed-member count and a
 * nested list of the team's doctors built by SignDoctorInfoAdapter. The team's check flag decides
 * whether the nested list is visible and which arrow icon is shown. Tapping the header flips that
 * flag and asks for the row to be bound again. Tapping a doctor copies the team's hospital id onto
 * that doctor and opens SignSelectDoctorActivity with the doctor as an extra.
 */
package com.lorvivan.homesignuser.adapter.signmanager;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.signmanager.SignSelectDoctorActivity;
import com.lorvivan.homesignuser.entity.signmanager.DoctorInfo;
import com.lorvivan.homesignuser.entity.signmanager.DoctorTeamInfo;
import com.fenbetor.library.adapter.BaseSwipeMenuAdapter;
import com.fenbetor.library.util.ScreenUtil;
import com.fenbetor.library.util.StringUtil;
import com.fenbetor.library.widget.recyclerview.RecycleViewDivider;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;

import java.util.List;

public class DoctorGroupAdapter extends BaseSwipeMenuAdapter {

    private Context context;

    public DoctorGroupAdapter(Context context, final List<DoctorTeamInfo> data) {
        super(R.layout.hsu_item_sign_manager_doctor_group, data);
        this.context = context;
    }

    @Override
    public void convert(final ViewHolderHelper helper, Object item) {
        // Each item is cast to DoctorTeamInfo, so the data list must hold only that type.
        bindTeam(helper, (DoctorTeamInfo) item);
    }

    public void bindTeam(final ViewHolderHelper helper, final DoctorTeamInfo team) {
        helper.setText(R.id.tv_team_name, StringUtil.checkNull(team.getTeamName(), ""));
        helper.setText(R.id.tv_team_sign_count, "当前签约人数：(" + StringUtil.checkNull(team.getNum(), "0") + ")");
        // The doctor click handler indexes this list, which is the same list given to the nested
        // adapter, so positions line up.
        final List<DoctorInfo> doctors = team.getDrList();

        SuperRecyclerView recyclerView = (SuperRecyclerView) helper.getView(R.id.recycler);
        // A new nested adapter is built on every bind, so it always reflects the team currently
        // bound to this row.
        final SignDoctorInfoAdapter adapter = new SignDoctorInfoAdapter(team.getDrList());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DoctorInfo doctor = doctors.get(position);
                doctor.setHospId(team.getHospId());
                Intent intent = new Intent(context, SignSelectDoctorActivity.class);
                intent.putExtra("INTENT_SIGN_MANAGER_DOCTOR", doctor);
                context.startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A row view can be bound many times, and the count check keeps dividers from piling up on
        // the reused RecyclerView.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RecycleViewDivider(context, R.drawable.lib_line_solid));
        }
        recyclerView.setAdapter(adapter);

        int count = doctors.size();
        int h = ScreenUtil.dpToPxInt(context, 60);
        // The nested list gets a fixed height: each doctor row is 60dp and each gap between rows
        // adds one pixel. For example, 3 doctors at a density of 2 give 3*120 + 2 = 362 px.
        int h2 = count * h + count - 1;//包括分割的高度
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        params.height = h2;
        recyclerView.setLayoutParams(params);

        final ImageView arrow = (ImageView) helper.getView(R.id.iv_arrow);
        // Visibility and arrow are set from the flag on each bind, and this is what makes the
        // header toggle below take effect.
        if (team.isCheck()) {
            recyclerView.setVisibility(View.VISIBLE);
            arrow.setImageResource(R.drawable.lib_icon_arrow_up);
        } else {
            recyclerView.setVisibility(View.GONE);
            arrow.setImageResource(R.drawable.lib_icon_arrow_down);
        }

        helper.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the model changes here. notifyItemChanged rebinds the row, which runs
                // bindTeam again and applies the new state.
                team.setCheck(!team.isCheck());
                DoctorGroupAdapter.this.notifyItemChanged(helper.getPosition());
            }
        });
    }
}
