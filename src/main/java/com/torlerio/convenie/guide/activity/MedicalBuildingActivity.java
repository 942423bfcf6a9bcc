/*
 * Shows a hospital's buildings in one list and the selected building's floors in another, with a
 * search box that filters buildings by floor text. getHospitalDetail loads the buildings for the
 * medicalId extra into mSourceBuildData and then calls inflateData with an empty key. inflateData
 * rebuilds mBuildData, keeping either every building or only those with a floor whose layout text
 * contains the key, and fills mFloorData with the first kept building's floors. Tapping a building
 * swaps mFloorData to that building's floors, and every edit in the search box reruns inflateData.
 */
package com.torlerio.convenie.guide.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.guide.adapter.MedicalBuildAdapter;
import com.torlerio.convenie.guide.adapter.MedicalFloorAdapter;
import com.torlerio.convenie.guide.bean.MedicalBuildingDTO;
import com.torlerio.convenie.guide.bean.MedicalBuildingListDTO;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.ToastUtils2;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MedicalBuildingActivity extends BaseActivity {

    @BindView(R.id.medical_building_search)
    EditText mSearch;
    @BindView(R.id.medical_building_floor)
    ListView mFloorList;
    @BindView(R.id.medical_building_build)
    ListView mBuildList;

    MedicalBuildAdapter mBuildAdapter;
    MedicalFloorAdapter mFloorAdapter;

    /**
     * Unfiltered master copy, so each search starts again from the full set and not from the
     * previous result.
     */
    List<MedicalBuildingListDTO> mSourceBuildData = new ArrayList<>();
    List<MedicalBuildingListDTO> mBuildData = new ArrayList<>();
    List<MedicalBuildingDTO> mFloorData = new ArrayList<>();
    /**
     * Read from the launching intent; when it is empty, no request is made.
     */
    String mMedicalId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_medical_building);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }

    @Override
    public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("楼层索引", R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                }).build();

        mMedicalId = getIntent().getStringExtra("medicalId");
        mBuildAdapter = new MedicalBuildAdapter(this, mBuildData, R.layout.item_medical_build);
        mFloorAdapter = new MedicalFloorAdapter(this, mFloorData, R.layout.item_medical_floor);
        mBuildList.setAdapter(mBuildAdapter);
        mFloorList.setAdapter(mFloorAdapter);

        mBuildList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The floors shown are replaced by the tapped building's floors, and a null
                // building or floor list leaves the floor list empty. setClickPosition records
                // which row is selected before both adapters refresh.
                MedicalBuildingListDTO medicalBuildingListDTO = mBuildData.get(position);
                mFloorData.clear();
                if (medicalBuildingListDTO != null && medicalBuildingListDTO.getFloors() != null) {
                    mFloorData.addAll(medicalBuildingListDTO.getFloors());
                }
                mBuildAdapter.setClickPosition(position);
                mBuildAdapter.notifyDataSetChanged();
                mFloorAdapter.notifyDataSetChanged();
            }
        });
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null Editable is treated as an empty key, which shows every building.
                if (s != null) {
                    inflateData(s.toString());
                } else {
                    inflateData("");
                }
            }
        });
        getHospitalDetail();
    }

    public void inflateData(String key) {
        // Both lists are cleared first, so a key that matches nothing leaves both lists empty.
        mBuildData.clear();
        mFloorData.clear();
        if (StringUtils2.isEmpty(key)) {
            mBuildData.addAll(mSourceBuildData);
        } else {
            // Example: with key "Lab", a building is kept if any one floor's layout text contains
            // "Lab". The break stops at the first match, so each building is added at most once.
            // The match uses String.contains and is case-sensitive.
            List<MedicalBuildingListDTO> tempList = new ArrayList<>();
            tempList.addAll(mSourceBuildData);
            for (int i = 0; i < tempList.size(); i++) {
                MedicalBuildingListDTO medicalBuildingListDTO = tempList.get(i);
                List<MedicalBuildingDTO> floorList = medicalBuildingListDTO.getFloors();
                if (floorList != null) {
                    for (int j = 0; j < floorList.size(); j++) {
                        if (floorList.get(j) != null && floorList.get(j).getFloorLayout() != null && floorList.get(j).getFloorLayout().contains(key)) {
                            mBuildData.add(tempList.get(i));
                            break;
                        }
                    }
                }
            }
        }
        // The first remaining building's floors are shown by default, which matches the selection
        // set to 0 just below.
        if (mBuildData.size() > 0 && mBuildData.get(0).getFloors() != null) {
            MedicalBuildingListDTO medicalBuildingListDTO = mBuildData.get(0);
            mFloorData.addAll(medicalBuildingListDTO.getFloors());
        }
        // Position 0 is marked even when no buildings remain.
        mBuildAdapter.setClickPosition(0);
        mBuildAdapter.notifyDataSetChanged();

        // The floor adapter receives the key as well, including the empty string when no filter is
        // active.
        mFloorAdapter.setSelect(key);
        mFloorAdapter.notifyDataSetChanged();
    }

    /**
     * 获取楼层索引
     */
    public void getHospitalDetail() {
        // Without a hospital id, a toast is shown and no request is sent.
        if (StringUtils2.isEmpty(mMedicalId)) {
            ToastUtils2.show(MedicalBuildingActivity.this, "医院ID为空");
            return;
        }
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("medicalId", mMedicalId);
        RequestHelper.post("app.findMedicalBuildingApp", map, true, new ResponseCallback<XBaseResponse>(RequestContext.getContext()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // On a network error, showError is called with no response and the progress dialog
                // is closed.
                showError(null, "获取楼层索引失败");
                dismissDialog();
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                List<MedicalBuildingListDTO> list = ResponseParser.parseList(response, MedicalBuildingListDTO.class);
                // The master list is cleared before the reply is checked. On an empty or unparsed
                // reply inflateData is not called, so the visible lists keep their previous
                // contents.
                mSourceBuildData.clear();
                if (list != null && list.size() > 0) {
                    mSourceBuildData.addAll(list);
                    // The reload runs with an empty key, so the full building list is shown
                    // whatever the search box currently holds.
                    inflateData("");
                } else {
                    showError(response, "获取楼层索引失败");
                }
            }
        });
    }

}
