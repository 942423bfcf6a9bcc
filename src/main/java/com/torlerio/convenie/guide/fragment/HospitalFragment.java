/*
 * Shows the hospitals returned by the medical guide service and opens a different screen per
 * hospital depending on the channel the fragment was created with. newInstance packs area, channel
 * and url into the arguments, initData reads them back, wires the list and its click routing, then
 * starts the first load. getHospitalList refills allGuides from the server, and filterGuides
 * copies the matching subset into displayedGuides, the same list object the adapter was built
 * over. filterByKeyword reruns that filter without a new request, and the stored keyword is
 * reapplied after every reload, so a search survives a pull-to-refresh.
 */
package com.torlerio.convenie.guide.fragment;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.appointment.activity.AppoDepartListActivity;
import com.torlerio.convenie.base.activity.NothingActivity;
import com.torlerio.convenie.base.activity.ShareWebViewActivity;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.guide.activity.GuideActivity;
import com.torlerio.convenie.guide.activity.InPatientRecordActivity;
import com.torlerio.convenie.guide.activity.MedicalNoticeActivity;
import com.torlerio.convenie.guide.activity.OutPatientRecordActivity;
import com.torlerio.convenie.guide.activity.ReportListActivity;
import com.torlerio.convenie.guide.adapter.HospitalAdapter;
import com.torlerio.convenie.guide.bean.MedicalArea;
import com.torlerio.convenie.guide.bean.MedicalGuideDTO;
import com.torlerio.convenie.home.activity.CheckSbCardActivity;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.weight.scrollview.RecyclerViewWithRefresh;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.http.ApiConfig;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvivan.ehui.ui.mvp.view.BaseFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 *
 * 全部医院列表
 */
public class HospitalFragment extends BaseFragment {

    /**
     * Full result of the last successful load; only handleResponse replaces its contents, and a
     * failed load leaves the previous result in place.
     */
    List<MedicalGuideDTO> allGuides;
    /**
     * Subset of allGuides currently shown; the adapter holds this exact list, so it is cleared and
     * refilled in place rather than reassigned.
     */
    List<MedicalGuideDTO> displayedGuides;
    HospitalAdapter adapter;
    @BindView(R.id.rv_hospital)
    RecyclerViewWithRefresh mRvHospital;
    private MedicalArea area;
    /**
     * Serves two purposes: sent as the medicalService filter when not empty, and used to pick the
     * screen opened by an item click.
     */
    String channel;
    String url;
    String medicalService;
    /**
     * Last keyword passed to filterByKeyword; kept so each reload filters the new data the same
     * way.
     */
    String searchKeyword;

    /**
     * Same as the three-argument form with no url, so the "feebill" click branch receives no base
     * url from this entry point.
     */
    public static HospitalFragment newInstance(MedicalArea area, String chanel) {
        return newInstance(area,chanel,null);
    }

    /**
     * Null values are left out of the Bundle, so initData reads them back as null rather than as
     * empty strings.
     */
    public static HospitalFragment newInstance(MedicalArea area, String chanel, String url) {
        HospitalFragment fragment = new HospitalFragment();
        Bundle args = new Bundle();
        if (area!=null){
            args.putSerializable("area", area);
        }
        if (url!=null){
            args.putSerializable("url", url);
        }
        if (chanel!=null){
            args.putString("channel",chanel);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_hospital;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle args = getArguments();
        area = (MedicalArea) args.getSerializable("area");
        channel = args.getString("channel");
        url = args.getString("url");
        medicalService = args.getString("medicalService");
        // Both lists must exist before the adapter is built over displayedGuides and before the
        // first filterGuides() runs.
        allGuides = new ArrayList<>();
        displayedGuides = new ArrayList<>();
        adapter = new HospitalAdapter(getContext(),displayedGuides);
        mRvHospital.setAdapter(adapter);
        mRvHospital.setRefreshEnabled(true);
        mRvHospital.setLoadMoreEnabled(false);
        mRvHospital.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getHospitalList();
            }
        });
        // Position indexes displayedGuides, the list the adapter shows, so after a keyword search
        // it points into the filtered subset rather than allGuides.
        adapter.setOnItemClickListener(new CommonRecycleViewAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(Object item, int position) {
                // Any exception thrown while building the intent or starting the screen is printed
                // and the click is dropped.
                try {
                    if (channel!=null){
                        switch (channel){
                            case "outpatientRecord":
                                ActivityNavigator.startActivity(getActivity(),new Intent(getActivity(),OutPatientRecordActivity.class)
                                        .putExtra("medicalGuideDTO",(Serializable) displayedGuides.get(position)));
                                break;
                            // Both balance branches open a placeholder screen with only a title
                            // and pass no hospital data.
                            case "outpatientBalance":
                                ActivityNavigator.startActivity(getActivity(),new Intent(getActivity(),NothingActivity.class)
                                        .putExtra("title","门诊结算"));
                                break;
                            case "inpatientRecord":
                                ActivityNavigator.startActivity(getActivity(),new Intent(getActivity(),InPatientRecordActivity.class)
                                        .putExtra("medicalGuideDTO",(Serializable) displayedGuides.get(position)));
                                break;
                            case "inpatientBalance":
                                ActivityNavigator.startActivity(getActivity(),new Intent(getActivity(),NothingActivity.class)
                                        .putExtra("title","住院结算"));
                                break;
                            // "register" and "appo" lead to the same department list screen with
                            // the same extra.
                            case "register"://挂号
                                ActivityNavigator.startActivity(getActivity(),new Intent(getActivity(), AppoDepartListActivity.class)
                                        .putExtra("medicalGuideDTO",(Serializable) displayedGuides.get(position)));
                                break;
                            case "appo":    //预约
                                ActivityNavigator.startActivity(getActivity(),new Intent(getActivity(), AppoDepartListActivity.class)
                                        .putExtra("medicalGuideDTO",(Serializable) displayedGuides.get(position)));
                                break;
                            case "report":  //报告
                                ActivityNavigator.startActivity(getActivity(),new Intent(getActivity(),ReportListActivity.class).
                                        putExtra("medicalGuideDTO",(Serializable) displayedGuides.get(position)));
                                break;
                            case "checkSbCard"://就诊卡
                                ActivityNavigator.startActivity(getActivity(),new Intent(getActivity(), CheckSbCardActivity.class).
                                        putExtra("medicalGuideDTO",(Serializable) displayedGuides.get(position)));
                                break;
                            // Opens a web page by appending query parameters to url, which only
                            // the three-argument newInstance supplies. medicalId carries the
                            // hospital id, as in the notice branch, and merchId the merchant id.
                            case "feebill":
                                ContentValues mContentValues = new ContentValues();
                                Map<String, String> paramsMap = new HashMap<>();
                                paramsMap.put("medicalService", "feebill");
                                paramsMap.put("medicalId",""+displayedGuides.get(position).getId());
                                paramsMap.put("merchId",displayedGuides.get(position).getMerchId());
                                paramsMap.put("fullName",displayedGuides.get(position).getFullName());
                                mContentValues.put("url", ApiConfig.appendParams(url, paramsMap));
                                ActivityNavigator.startActivity(getActivity(),ShareWebViewActivity.class,mContentValues);
                                break;
                            case "guide":
                                ActivityNavigator.startActivity(getActivity(),new Intent(getActivity(),GuideActivity.class).
                                        putExtra("medicalGuideDTO",(Serializable) displayedGuides.get(position)));
                                break;
                            case "notice":
                                ActivityNavigator.startActivity(getActivity(),new Intent(getActivity(),MedicalNoticeActivity.class).
                                        putExtra("medicalId",displayedGuides.get(position).getId()+""));
                                break;
                            // Any unknown channel, like a null channel below, falls back to the
                            // hospital guide screen.
                            default:
                                ActivityNavigator.startActivity(getActivity(),new Intent(getActivity(),GuideActivity.class).
                                        putExtra("medicalGuideDTO",(Serializable) displayedGuides.get(position)));
                                break;
                        }
                    }else {
                        ActivityNavigator.startActivity(getActivity(),new Intent(getActivity(),GuideActivity.class).
                                putExtra("medicalGuideDTO",(Serializable) displayedGuides.get(position)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        getHospitalList();
    }

    @Override
    public void showToast(String psg) {

    }


    /**
     * Builds the request from whichever of area and channel are present; with neither, the map is
     * sent empty. Both callbacks end the refresh animation and rerun the filter, so the list
     * always reflects allGuides and searchKeyword after a request, whether it succeeded or not.
     */
    public void getHospitalList() {
        Map<String, String> map = new HashMap<>();
        if(area != null){
            map.put("areaCode", area.getAreacode());
        }

        if(!StringUtils2.isEmpty(channel)){
            map.put("medicalService",channel);
        }

        RequestHelper.post("app.findMedicalGuideApp", map, true, new ResponseCallback(RequestContext.get()) {
            @Override
            public void onResponse(Object response,int id) {
                XBaseResponse baseResponse = (XBaseResponse) response;
                handleResponse(baseResponse, id);
            }
            @Override
            public void onError(Call call, Exception e,int id) {
                e.printStackTrace();
                // The view field becomes null once the binding is unbound, and the response can
                // arrive after the view is destroyed.
                if (mRvHospital!=null){
                    mRvHospital.finishRefresh();
                }
                // Reapplies the current keyword to the previous allGuides, so a failed refresh
                // keeps showing the last data.
                filterGuides();
            }

            public void handleResponse(XBaseResponse response,int id) {
                if (mRvHospital!=null){
                    mRvHospital.finishRefresh();
                }
                // The list is cleared before parsing, so an unparsable or empty response empties
                // the screen instead of keeping old rows.
                if (allGuides!=null){
                    allGuides.clear();
                    List<MedicalGuideDTO> medicalGuideDTOS = ResponseParser.parseList(response, MedicalGuideDTO.class);
                    if (medicalGuideDTOS!=null){
                        allGuides.addAll(medicalGuideDTOS);
                    }
                    filterGuides();
                }
            }
        });
    }

    /**
     * Filters locally over allGuides without any network request; passing an empty keyword
     * restores the full list.
     */
    public void filterByKeyword(String s){
        this.searchKeyword = s;
        filterGuides();
    }

    private void filterGuides() {
        if (displayedGuides!=null&&adapter!=null){
            displayedGuides.clear();
            // When StringUtils2.isEmpty reports no keyword, every loaded hospital is shown.
            if (StringUtils2.isEmpty(searchKeyword)){
                displayedGuides.addAll(allGuides);
            }else {
                // Case-sensitive substring match on the full name: keyword "人民" keeps "市人民医院" but
                // keyword "医大" does not match "医科大学".
                for (int i = 0; i < allGuides.size(); i++) {
                    if (allGuides.get(i).getFullName().contains(searchKeyword)){
                        displayedGuides.add(allGuides.get(i));
                    }
                }
            }
            // The adapter receives the keyword on every pass, including the empty case, after the
            // contents are rebuilt and before it is told to redraw.
            adapter.setSelect(searchKeyword);
            if (adapter!=null){
                adapter.notifyDataSetChanged();
            }
        }
    }
}
