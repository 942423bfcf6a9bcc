/*
 * Lists the doctors returned for a patient and opens a chat with the tapped one. initListener and
 * pull-to-refresh both call fetchDoctorsByPatient with an empty string. The answer arrives as the
 * "get_doctor_list_by_patient_id" event, whose result map holds the doctors under "list". The
 * doctors list the adapter shares is refilled in place, and a tap passes the doctor's fields to
 * the callback from HsuSdk.getChatCb, or shows a toast when none is set.
 */
package com.lorvivan.homesignuser.fragment.home.consult;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.adapter.DoctorConsultAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.Doctor2;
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

public class PatientConsultFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

  private List<Doctor2> doctors = new ArrayList<>();
  private DoctorConsultAdapter adapter;
  private String patientId;
  @BindView(R.id.recycler_view)
  SuperRecyclerView mRvSuper;

  @Override
  public int getLayoutId() {
    return R.layout.hsu_fragment_consult_patient;
  }

  @Override
  public void initView() {
    adapter = new DoctorConsultAdapter(doctors);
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
          // The result is cast unchecked to a map; a successful map without a "list" entry leaves
          // the doctors empty.
          Map<String, List<Doctor2>> map = (HashMap<String, List<Doctor2>>) event.getResult();
          showDoctors(map.get("list"));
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

  private void showDoctors(List<Doctor2> list) {
    // Cleared before refilling, so each response replaces the previous doctors rather than adding
    // to them.
    doctors.clear();
    if (list != null) {
      doctors.addAll(list);
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onRefresh() {
    initListener();
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    Doctor2 doctor2 = doctors.get(position);
    // The getters feed the callback crosswise: getDrName gives the chat user name, getId the
    // doctor id and getDrId the team id.
    String easeUserName = doctor2.getDrName();
    String drId = doctor2.getId();
    String teamId = doctor2.getDrId();

    IChatCb chatCb = HsuSdk.getChatCb();
    if (chatCb == null) {
      toast("暂不支持聊天功能！");
    } else {
      String hxId = "YOUR_HX_ID";
      chatCb.toDoctor(easeUserName, drId, teamId, hxId);
    }
  }
}
