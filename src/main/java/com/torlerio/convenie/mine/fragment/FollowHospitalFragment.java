/*
 * Shows the user's followed hospitals in a pull-to-refresh list, filled from one
 * app.findMedicalGuideApp request with no paging. initData builds the list and adapter, registers
 * the refresh and item-click handlers, and fetches once. Each response replaces the whole list.
 * Tapping an entry opens GuideActivity with that hospital object.
 */
package com.torlerio.convenie.mine.fragment;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.guide.activity.GuideActivity;
import com.torlerio.convenie.guide.adapter.HospitalAdapter;
import com.torlerio.convenie.guide.bean.MedicalGuideDTO;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.weight.scrollview.RecyclerViewWithRefresh;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorvivan.ehui.ui.mvp.view.BaseFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class FollowHospitalFragment extends BaseFragment {

  @BindView(R.id.rv_hospital)
  RecyclerViewWithRefresh mListView;
  HospitalAdapter adapter;
  /**
   * Shared with the adapter, so a click position indexes the same rows that are shown.
   */
  private List<MedicalGuideDTO> hospitals;

  @Override
  protected void initData(Bundle savedInstanceState) {
    hospitals = new ArrayList<>();
    adapter = new HospitalAdapter(getContext(), hospitals);
    mListView.setAdapter(adapter);
    mListView.setEnableRefresh(true);//刷新
    mListView.setEnableLoadMore(false);//加载
    mListView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more and refresh both run the same full reload, since the request takes no page
        // number.
        getHospitalList();
      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        getHospitalList();
      }
    });
    adapter.setOnItemClickListener(new CommonRecycleViewAdapter.OnItemClickListener2() {
      @Override public void onItemClick(Object item, int itemID) {
        Intent intent = new Intent(getActivity(),GuideActivity.class);
        // itemID is used as an index into hospitals. The cast throws ClassCastException at runtime
        // if MedicalGuideDTO does not implement Serializable.
        intent.putExtra("medicalGuideDTO", (Serializable) hospitals.get(itemID));
        ActivityNavigator.startActivity(getActivity(),intent);
      }
    });
    getHospitalList();
  }

  @Override
  public void showToast(String msg) {

  }

  public void getHospitalList() {
    Map futureParams = new HashMap();

    futureParams.put("focusStatus", "01");
    RequestHelper.post("app.findMedicalGuideApp", futureParams, true, new ResponseCallback(RequestContext.get()) {
              @Override
              public void onResponse(Object response, int id) {
                handleResponse((XBaseResponse) response, id);
              }

              @Override
              public void onError(Call call, Exception e, int id) {
      // Ends the refresh spinner on failure too, and leaves the current list untouched.
      mListView.finishRefresh();
                e.printStackTrace();

              }

              public void handleResponse(XBaseResponse response, int id) {
mListView.finishRefresh();
                // Cleared before parsing, so a null or empty result leaves an empty list.
                hospitals.clear();
                ArrayList<MedicalGuideDTO>  hospitalDTOS = ResponseParser.parseList(response, MedicalGuideDTO.class);
                if (hospitalDTOS != null) {
                  hospitals.addAll(hospitalDTOS);
                }
                if (adapter != null){
                  adapter.notifyDataSetChanged();
                }
              }


            });
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_follow_hospital;
  }
}
