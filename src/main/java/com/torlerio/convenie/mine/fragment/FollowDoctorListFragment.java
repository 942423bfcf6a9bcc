/*
 * Shows the user's followed doctors in a pull-to-refresh list, filled with pages of 20 from the
 * app.findDoctorApp request. initData wires the adapter, the refresh listener and item clicks,
 * then fetches the first page. getDoctorList and its callback share the refreshing and loading
 * flags and the doctors list that the adapter displays. Tapping a doctor opens its detail screen
 * with the doctor object and its medical id.
 */
package com.torlerio.convenie.mine.fragment;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.guide.activity.MedicalDoctorDetailActivity;
import com.torlerio.convenie.guide.adapter.MedicalDoctorAdapter;
import com.torlerio.convenie.guide.bean.MedicalDoctorDTO;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 关注医生列表
 */

public class FollowDoctorListFragment extends BaseFragment {
    @BindView(R.id.medical_doctor_list)
    RecyclerViewWithRefresh mListView;

    MedicalDoctorAdapter adapter;


    /**
     * The adapter holds this same list, so changes to it appear after notifyDataSetChanged.
     */
    List<MedicalDoctorDTO> doctors = new ArrayList<>();

    /**
     * True when the next fetch should restart at page 1 and replace the list. It starts true so
     * the first fetch loads page 1, and the response handler clears it.
     */
    private boolean refreshing = true;

    /**
     * True while no request is outstanding. getDoctorList sets it false when sending and both
     * callbacks set it back, so only one request runs at a time.
     */
    private boolean loading = true;

    private int pageNo = 1;
    private int pageSize = 20;


    @Override
    protected void initData(Bundle savedInstanceState) {

        adapter = new MedicalDoctorAdapter(getContext(), doctors);
        mListView.setAdapter(adapter);
        mListView.setEnableRefresh(true);//刷新
        // Load-more is turned off, so fetches come only from pull-to-refresh and the initial call.
        mListView.setEnableLoadMore(false);//加载
        mListView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Leaves refreshing unchanged, so after a completed refresh this fetches the next
                // page.
                getDoctorList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshing = true;

                getDoctorList();
            }
        });
        adapter.setOnItemClickListener(new CommonRecycleViewAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(Object item, int position) {
                if (item instanceof MedicalDoctorDTO) {
                    MedicalDoctorDTO medicalDoctorDTO = ((MedicalDoctorDTO) item);
                    Intent intent = new Intent(getContext(), MedicalDoctorDetailActivity.class);
                    intent.putExtra("medicalDoctorDTO", medicalDoctorDTO);
                    // The medical id is sent as a string built by concatenation.
                    intent.putExtra("medicalGuideDTOId", medicalDoctorDTO.getMedicalId() + "");
                    ActivityNavigator.startActivity(getActivity(), intent);
                }
            }
        });

                getDoctorList();
    }

    @Override
    public void showToast(String msg) {

    }

    public void getDoctorList() {
        // A call made while a request is outstanding is dropped, not queued.
        if (!loading) {
            return;
        }
        loading = false;
        // Example: the first call sends page 1. Once its response clears refreshing, a load-more
        // sends page 2, and a later pull-to-refresh sends page 1 again.
        if (refreshing) {
            pageNo = 1;
        } else {
            pageNo++;
        }
        Map futureParams = new HashMap();
        futureParams.put("pageNo", pageNo + "");
        futureParams.put("pageSize", pageSize + "");
        futureParams.put("focusStatus", "01");

        RequestHelper.post("app.findDoctorApp",
                futureParams, false, new ResponseCallback(RequestContext.get()) {
                    @Override
                    public void onResponse(Object response, int id) {
                        handleResponse((XBaseResponse) response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // A failed refresh leaves refreshing true, so the next fetch asks for page
                        // 1 again and the current rows stay until a response arrives.
                        loading = true;
                        mListView.finishRefreshOrLoad();
                    }

                    public void handleResponse(XBaseResponse response, int id) {
                        loading = true;
                        mListView.finishRefreshOrLoad();
                        // Rows are cleared only when the response arrives, so the old rows stay
                        // visible during a refresh.
                        if (refreshing) {
                            doctors.clear();
                            refreshing = false;
                        }
                        // A null parse result adds nothing, but the list is still redrawn, so a
                        // refresh with no data shows an empty list.
                        ArrayList<MedicalDoctorDTO> doctorDTOList = ResponseParser.parseList(response, MedicalDoctorDTO.class);
                        if (doctorDTOList != null) {
                            doctors.addAll(doctorDTOList);
                        }
                        adapter.notifyDataSetChanged();
                    }


                });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_follow_doctor_list;
    }
}
