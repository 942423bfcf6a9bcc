/*
 * Shows a refreshable list of medical guide entries for one selected area and lets the user switch
 * areas. Loading runs as a chain: getAreaList shows the progress dialog, fetches the areas,
 * restores the saved area index from PaymentPrefs and then calls getGuideList, whose callbacks
 * close the dialog and end the refresh. guideList is the one list shared with the adapter, so it
 * is emptied and refilled in place before the adapter is told to redraw. Picking an area in the
 * bottom dialog saves its index and reruns only getGuideList, and tapping an entry opens
 * GuideActivity with that entry.
 */
package com.torlerio.convenie.guide.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.guide.activity.GuideActivity;
import com.torlerio.convenie.guide.adapter.TreatHospitalAdapter;
import com.torlerio.convenie.guide.bean.MedicalArea;
import com.torlerio.convenie.guide.bean.MedicalGuideDTO;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.utils.PaymentPrefs;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.weight.dialog.ChangeBottomDialog;
import com.torlerio.convenie.weight.scrollview.RecyclerViewWithRefresh;
import com.kaozhibao.mylibrary.http.XBaseResponse;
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
 * 诊疗指南
 */
public class GuideFragment extends BaseFragment {


    @BindView(R.id.guide_list)
    RecyclerViewWithRefresh mHospList;
    @BindView(R.id.guide_area)
    TextView mGuideArea;


    /**
     * Areas from the last successful area request; null until the first response, and at least an
     * empty list after it.
     */
    private List<MedicalArea> areaList;
    /**
     * Reused name buffer for the picker, rebuilt from areaList on each showAreaPicker call so it
     * matches the current areas by index.
     */
    private List<String> areaNames = new ArrayList<>();
    /**
     * Area whose code filters the guide request; it stays null if no saved index fits the area
     * list, and keeps its old value across refreshes when the saved index is out of range.
     */
    private MedicalArea selectedArea;
    private List<MedicalGuideDTO> guideList;
    TreatHospitalAdapter adapter;
    ChangeBottomDialog bottomDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_guide;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        guideList = new ArrayList<>();
        // The adapter is given guideList itself, so the request callbacks must change that list in
        // place rather than replace it.
        adapter = new TreatHospitalAdapter(getContext(), guideList);
        mHospList.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommonRecycleViewAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(Object item, int position) {
                Intent intent = new Intent(getActivity(), GuideActivity.class);
                // The entry is taken from guideList by position, which matches what the adapter
                // shows because both use the same list.
                intent.putExtra("medicalGuideDTO", (Serializable) guideList.get(position));
                ActivityNavigator.startActivity(getActivity(), intent);
            }
        });
        mHospList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull to refresh reloads the areas as well as the guide entries, restarting the
                // whole chain.
                getAreaList();
            }
        });
        mHospList.setLoadMoreEnabled(false);
        mGuideArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAreaPicker();
            }
        });
        getAreaList();
    }

    public void getGuideList(){
        // With no selected area the params map stays empty and no areaCode is sent.
        Map<String , String> params = new HashMap<>();
        if(selectedArea!=null){
            params.put("areaCode", selectedArea.getAreacode());
        }
        RequestHelper.post("app.findMedicalGuideApp"
                , params
                , true
                , new ResponseCallback<XBaseResponse>(RequestContext.get()) {
                    @Override
                    public void onResponse(XBaseResponse xBaseResponse, int id) {
                        // Closes the dialog opened by getAreaList or by the area picker, and ends
                        // any pull to refresh.
                        dismissDialog();
                        mHospList.finishRefresh();
                        // Cleared before parsing, so a null parse result leaves the list empty
                        // rather than still showing the previous area's entries.
                        guideList.clear();
                        ArrayList<MedicalGuideDTO> list = ResponseParser.parseList(xBaseResponse
                                , MedicalGuideDTO.class);
                        if(list!=null){
                            guideList.addAll(list);
                        }
                        if(adapter!=null){
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the old entries stay in guideList and on screen.
                        e.printStackTrace();
                        dismissDialog();
                        mHospList.finishRefresh();
                    }
                });
    }

    @Override
    public void showToast(String message) {

    }
    /**
     * Loads the areas, restores the saved area index, then chains into getGuideList, which
     * closes the dialog shown here. On error the chain stops and the dialog is closed here
     * instead.
     */
    public void getAreaList(){
        showDialog();
        RequestHelper.post("portal.app.getMedicalAreaList"
                , null
                , true
                , new ResponseCallback<XBaseResponse>(RequestContext.get()) {
                    @Override
                    public void onResponse(XBaseResponse xBaseResponse, int id) {
                        areaList = ResponseParser.parseList(xBaseResponse, MedicalArea.class);
                        if(areaList==null){
                            areaList = new ArrayList<>();
                        }
                        // Example: a saved index of 2 with three areas selects the third; with
                        // only two areas the check fails and selectedArea is left as it was.
                        int medicalAreaIndex = PaymentPrefs.getMedicalAreaIndex();
                        if(areaList.size()>medicalAreaIndex){
                            selectedArea = areaList.get(medicalAreaIndex);
                        }
                        if(selectedArea!=null){
                            mGuideArea.setText(selectedArea.getName()!=null?selectedArea.getName():"");
                        }
                        // Called on every area response, even an empty one, so after a successful
                        // area request the dialog is closed by the guide callbacks.
                        getGuideList();
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        dismissDialog();
                        mHospList.finishRefresh();
                    }
                });
    }

    public void showAreaPicker(){
        // Does nothing until a non-empty area list has loaded.
        if(areaList!=null&&areaList.size()>0){
            areaNames.clear();
            for (int i = 0; i < areaList.size(); i++) {
                areaNames.add(areaList.get(i).getName());
            }
            if(bottomDialog==null){
                bottomDialog = new ChangeBottomDialog();
                bottomDialog.setTitle("选择地区");
                // The listener reads the areaList field when it fires, so after a refresh it
                // indexes the newly loaded list.
                bottomDialog.setOnSelectListener(new ChangeBottomDialog.OnSelectListener() {
                    @Override
                    public void onSelece(int position) {
                        if(position>=0&& position < areaList.size()){
                            // Saving the index makes the next getAreaList restore this same area.
                            PaymentPrefs.setMedicalAreaIndex(position);
                            selectedArea = areaList.get(position);
                            mGuideArea.setText(selectedArea.getName()!=null?selectedArea.getName():"");
                            // Shown here because getGuideList only dismisses the dialog.
                            showDialog();
                            getGuideList();
                        }
                    }
                });
            }
            // Items and default index are reset on every show because the dialog instance is kept
            // between uses.
            bottomDialog.setItems(areaNames);
            int medicalAreaIndex = PaymentPrefs.getMedicalAreaIndex();
            bottomDialog.setDefaultIndex(medicalAreaIndex);
            bottomDialog.show(getActivity());
        }
    }
}
