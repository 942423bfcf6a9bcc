/*
 * Shows the patient's care team as a single-row list and opens its group chat on tap. It sends the
 * same fetchDoctorsByPatient request and handles the same event code as PatientConsultFragment,
 * but reads a Team stored under "vo" in the result map. A team is shown only when it has a room
 * id, replacing any earlier one. A tap converts that id to a long and passes it to the callback
 * from HsuSdk.getChatCb, or shows a toast when none is set.
 */
package com.lorvivan.homesignuser.fragment.home.consult;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.adapter.ConsultTeamAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.Team;
import com.lorvivan.homesignuser.entrance.HsuSdk;
import com.lorvivan.homesignuser.fragment.base.BaseFragment;
import com.lorvivan.homesignuser.listener.IChatCb;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.RecycleViewDivider;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatientsConsultFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

  private List<Team> teams = new ArrayList<>();
  private ConsultTeamAdapter adapter;
  @BindView(R.id.recycler_view)
  SuperRecyclerView mRvSuper;

  @Override
  public int getLayoutId() {
    return R.layout.hsu_fragment_consult_patient;
  }

  @Override
  public void initView() {
    adapter = new ConsultTeamAdapter(teams);
    adapter.setOnItemClickListener(this);
    mRvSuper.setLayoutManager(new LinearLayoutManager(mActivity));
    mRvSuper.addItemDecoration(new RecycleViewDivider(mActivity, R.drawable.lib_line_solid));
    mRvSuper.setRefreshListener(this);
    mRvSuper.setAdapterWithProgress(adapter);


  }

  @Override
  public void initData() {

  }

  @Override
  public void initListener() {
    HomeSignFacade.getInstance().fetchDoctorsByPatient("");
  }

  @Override
  public void onEvent(DataEvent event) {
    String eventCode = event.getEventCode();
    switch (eventCode) {
      case "get_doctor_list_by_patient_id":
        if (event.isSuccess()) {
          // The result is cast unchecked to a map; the team is expected under the "vo" key.
          Map<String, Team> map = (HashMap<String, Team>) event.getResult();
          Team team = map.get("vo");
          showTeam(team);
        } else {
          mRvSuper.showError();
          toast(event.getErrMessage());
        }
        // The loading state is reset on both success and failure.
        mRvSuper.setLoadingMore(false);
        hideLoading();
        break;
    }
  }

  private void showTeam(Team team) {
    // A null team or one without a room id leaves the list as it was, although the adapter is
    // still notified.
    if (team != null && !TextUtils.isEmpty(team.getTeamEaseRoomId())) {
      teams.clear();
      teams.add(team);
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onRefresh() {
    initListener();
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    Team team = teams.get(position);
    String teamId = team.getTeamEaseRoomId();
    // Checked again at tap time; Long.valueOf throws NumberFormatException when the id is not a
    // decimal number.
    if (TextUtils.isEmpty(teamId)) {
      toast("群聊信息获取失败");
      return;
    }

    long roomId = Long.valueOf(teamId);
    IChatCb chatCb = HsuSdk.getChatCb();
    if (chatCb == null) {
      toast("暂不支持聊天功能！");
    } else {
      chatCb.toTeam(roomId);
    }
  }
}
