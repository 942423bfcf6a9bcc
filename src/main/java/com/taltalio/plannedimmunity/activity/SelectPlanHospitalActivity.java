/*
 * Lets the user pick a vaccination point for a baby and hands the choice back to the calling
 * screen as an activity result. onInitialization reads the function type and default hospital id
 * from the Intent, binds the views, and asks the presenter for hospitals filtered by area and
 * search text. The presenter answers through the VaccinationHospitalView callbacks. The hospital
 * whose id matches the default is pulled out into a header row, and the rest fill the
 * RecyclerView. Tapping either one calls onVaccinationHospitalClick, and each area choice or
 * search sends a new request.
 */
package com.taltalio.plannedimmunity.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.ehui.ui.common.TitleBar;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.taltalio.plannedimmunity.R;
import com.taltalio.plannedimmunity.presenter.VaccinationHospitalAreaPresenter;
import com.taltalio.plannedimmunity.dialog.BottomSelectDialogFragment;
import com.taltalio.plannedimmunity.util.TextViewFactory;
import com.taltalio.plannedimmunity.entity.Area;
import com.taltalio.plannedimmunity.entity.Baby;
import com.taltalio.plannedimmunity.entity.VaccinationHospital;
import com.taltalio.plannedimmunity.view.VaccinationHospitalView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's view. mBelongArea, mSearch and mSelectedAreaPosition persist between
 * requests, so each reload and each reopened area dialog reuse the last filter.
 */
public class SelectPlanHospitalActivity extends BaseActivity<VaccinationHospitalAreaPresenter> implements VaccinationHospitalView {

    /**
     * 选择接种点的返回码
     */
    public static final int SELECT_HOSPITAL_RESULT_CODE = 2001;

    private LinearLayout llytSearchBar;
    private TextView tvArea;
    private LinearLayout llytSelectArea;
    private EditText etHospitalName;
    private LinearLayout llytNoData;
    private NestedScrollView mScrollView;
    private LinearLayout llytMyVaccinationHospital;
    private TextView tvHospitalName;
    private TextView tvAddress;
    private TextView tvHospitalPhone;
    private TextView tvVaccinationTime;
    private RecyclerView rvVaccinationHospital;
    /**
     * Holds only the non-default hospitals, because the default one is shown in
     * llytMyVaccinationHospital instead.
     */
    private BaseQuickAdapter<VaccinationHospital, BaseViewHolder> mAdapterVaccinationHospital;

    /**
     * 功能类型
     */
    private String mFunctionType;
    /**
     * 默认接种点id
     */
    private String mDefaultHospitalId;
    /**
     * 默认接种点
     */
    private VaccinationHospital mDefaultVaccinationHospital;
    /**
     * 所属区域
     */
    private String mBelongArea;
    /**
     * 搜索条件
     */
    private String mSearch;
    /**
     * 选中的区域位置
     */
    private int mSelectedAreaPosition = 0;

    private String mBabyId;

    /**
     * 宝宝数据
     */
    private Baby mBaby;

    /**
     * 方法描述：获取跳转 SelectPlanHospitalActivity 的 Intent
     *
     * @param context          上下文
     * @param functionType     跳转功能的类型
     * @param babyInfo         宝宝信息
     * @return Intent
     */
    public static Intent getIntent(Context context, String functionType, Baby babyInfo){
        // The function type goes in as a string extra and the Baby as a Serializable under
        // babyInfo. initData reads back these same two keys, so renaming a key on one side breaks
        // the other.
        Intent intent = new Intent(context, SelectPlanHospitalActivity.class);
        intent.putExtra("FUNCTION_TYPE_KEY", functionType);
        Bundle bundle = new Bundle();
        bundle.putSerializable("babyInfo", babyInfo);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int initStatusBarColor() {
        return R.color.immunityColorFFFFFFFF;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.immunity_activity_select_plan_hospital;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        BarUtils.setStatusBarLightMode(this, true);

        // Must run first so that mFunctionType and mDefaultHospitalId are set before any response
        // or click reads them.
        initData();

        new TitleBar.Builder(getRootView())
                .setLeftIconRes(R.drawable.immunity_arrow_black_left)
                .setBackgroundRes(R.color.immunityColorFFFFFFFF)
                .setCustomView(TextViewFactory.createTextView(
                        this, getResources().getString(R.string.immunity_select_vaccination_address), R.color.immunityColorFF000000))
                .hideDivider()
                .hideTitleLine()
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();

        // Binds etHospitalName, which getVaccinationHospitalList reads, so it has to come before
        // the first request.
        initSearchBar();

        // On the first load no area has been chosen, so mBelongArea is still null and the HashMap
        // carries a null belongArea value.
        getVaccinationHospitalList();

        initDefaultVaccinationHospital();

        initVaccinationHospitalList();
    }

    private void initData() {
        // When a Baby is passed, its default hospital id and id are used. Otherwise the
        // defaultHospitalId and babyId string extras are read, and these are null if the caller
        // set neither.
        mFunctionType = getIntent().getStringExtra("FUNCTION_TYPE_KEY");
        mBaby = (Baby) getIntent().getSerializableExtra("babyInfo");
        if (mBaby != null) {
            mDefaultHospitalId = mBaby.getDefaultHospitalId();
            mBabyId = mBaby.getId();
        } else {
            mDefaultHospitalId = getIntent().getStringExtra("defaultHospitalId");
            mBabyId = getIntent().getStringExtra("babyId");
        }
    }

    /**
     * 方法描述：获取接种点列表
     *
     * @return void
     */
    private void getVaccinationHospitalList(){
        // The box is read on every call, so a reload triggered by an area choice also uses the
        // text currently typed.
        mSearch = etHospitalName.getText().toString();
        Map<String, String> params = new HashMap<>();
        params.put("belongArea", mBelongArea);
        params.put("search", mSearch);
        getPresenter().loadVaccinationHospitals(params);
    }

    private void getAreaList() {
        HashMap<String, String> params = new HashMap<>();
        // Sends an empty parameter map. The result arrives in afterGetAreaList, which builds the
        // dialog, so every tap on the area selector fetches the areas again.
        getPresenter().loadAreas(params);
    }

    private void initSearchBar() {
        llytSearchBar = (LinearLayout) findViewById(R.id.llyt_search_bar);
        tvArea = (TextView) findViewById(R.id.tv_area);
        llytSelectArea = (LinearLayout) findViewById(R.id.llyt_select_area);
        etHospitalName = (EditText) findViewById(R.id.et_hospital_name);

        llytSelectArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAreaList();
            }
        });

        etHospitalName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a query and is consumed by returning
                // true. Any other action returns false so the default handling still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    //关闭软键盘
                    KeyboardUtils.hideSoftInput(textView);
                    getVaccinationHospitalList();
                    return true;
                }
                return false;
            }
        });
    }

    private void initDefaultVaccinationHospital() {
        llytNoData = (LinearLayout) findViewById(R.id.llyt_no_data);
        mScrollView = (NestedScrollView) findViewById(R.id.scroll_view);
        llytMyVaccinationHospital = (LinearLayout) findViewById(R.id.llyt_my_vaccination_hospital);
        tvHospitalName = (TextView) findViewById(R.id.tv_hospital_name);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvHospitalPhone = (TextView) findViewById(R.id.tv_hospital_phone);
        tvVaccinationTime = (TextView) findViewById(R.id.tv_vaccination_time);
        // The header row forwards the default hospital kept from the last list response.
        llytMyVaccinationHospital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVaccinationHospitalClick(mDefaultVaccinationHospital);
            }
        });
    }

    private void initVaccinationHospitalList() {
        rvVaccinationHospital = (RecyclerView) findViewById(R.id.rv_vaccination_hospital);
        rvVaccinationHospital.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.immunityColorFFF5F5F5)
                .sizeResId(R.dimen.immunity_dp_1)
                .marginResId(R.dimen.immunity_dp_20, R.dimen.immunity_dp_0)
                .build());
        // An empty address, phone or working time is replaced by a placeholder string, while the
        // name is shown as it is.
        mAdapterVaccinationHospital = new BaseQuickAdapter<VaccinationHospital, BaseViewHolder>(R.layout.immunity_item_plan_hospital) {
            @Override
            protected void convert(BaseViewHolder helper, VaccinationHospital item) {
                helper.setText(R.id.tv_hospital_name, item.getHospitalName())
                        .setText(R.id.tv_address, !TextUtils.isEmpty(item.getAddress()) ? item.getAddress() : getResources().getString(R.string.immunity_no_address))
                        .setText(R.id.tv_hospital_phone, !TextUtils.isEmpty(item.getHospitalPhone()) ? item.getHospitalPhone() : getResources().getString(R.string.immunity_no_phone))
                        .setText(R.id.tv_vaccination_time, !TextUtils.isEmpty(item.getVaccinationTime()) ? item.getVaccinationTime() : getResources().getString(R.string.immunity_no_work_time));
            }
        };
        mAdapterVaccinationHospital.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter data, which never contains the default hospital.
                onVaccinationHospitalClick(mAdapterVaccinationHospital.getData().get(position));
            }
        });
        rvVaccinationHospital.setAdapter(mAdapterVaccinationHospital);
    }

    /**
     * Ends the screen with the chosen hospital as its result. Function type "1" returns RESULT_OK
     * with id, phone and name. FUNCTION_TYPE_TO_MODIFY_BABY_INFO returns
     * SELECT_HOSPITAL_RESULT_CODE with id and name only. Any other value, null included, returns
     * SELECT_HOSPITAL_RESULT_CODE with all three, so a caller checks the code that matches the
     * type it passed.
     */
    private void onVaccinationHospitalClick(VaccinationHospital item) {
        if (TextUtils.equals("1", mFunctionType)) {
            Intent intent = new Intent();
            intent.putExtra("hospitalId", item.getHospitalId());
            intent.putExtra("hospitalPhone", item.getHospitalPhone());
            intent.putExtra("hospitalName", item.getHospitalName());
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (TextUtils.equals("FUNCTION_TYPE_TO_MODIFY_BABY_INFO", mFunctionType)) {
            Intent intent = new Intent();
            intent.putExtra("hospitalId", item.getHospitalId());
            intent.putExtra("hospitalName", item.getHospitalName());
            setResult(SELECT_HOSPITAL_RESULT_CODE, intent);
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("hospitalId", item.getHospitalId());
            intent.putExtra("hospitalPhone", item.getHospitalPhone());
            intent.putExtra("hospitalName", item.getHospitalName());
            setResult(SELECT_HOSPITAL_RESULT_CODE, intent);
            finish();
        }
    }

    @Override
    public void afterGetVaccinationHospitalList(List<VaccinationHospital> vaccinationHospitalList) {
        // A null or an empty response shows the no-data view and hides the scroll view, leaving
        // the previous header and adapter data unchanged beneath it.
        if (vaccinationHospitalList == null || vaccinationHospitalList.size() == 0) {
            llytNoData.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.GONE);
        } else {
            llytNoData.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
            // Cleared first so that a default found in an earlier response does not remain when
            // the new response lacks it.
            mDefaultVaccinationHospital = null;
            for (int i = 0; i < vaccinationHospitalList.size(); i++){
                // A blank default id never matches. For example, ids [A, B, C] with default B put
                // B in the header and leave [A, C] in the list passed in, which is changed in
                // place.
                if (!TextUtils.isEmpty(mDefaultHospitalId) && TextUtils.equals(vaccinationHospitalList.get(i).getHospitalId(), mDefaultHospitalId)){
                    mDefaultVaccinationHospital = vaccinationHospitalList.get(i);
                    vaccinationHospitalList.remove(i);
                }
            }
            if (mDefaultVaccinationHospital != null){
                llytMyVaccinationHospital.setVisibility(View.VISIBLE);
                tvHospitalName.setText(mDefaultVaccinationHospital.getHospitalName());
                tvAddress.setText(!TextUtils.isEmpty(mDefaultVaccinationHospital.getAddress()) ? mDefaultVaccinationHospital.getAddress() : getResources().getString(R.string.immunity_no_address));
                tvHospitalPhone.setText(!TextUtils.isEmpty(mDefaultVaccinationHospital.getHospitalPhone()) ? mDefaultVaccinationHospital.getHospitalPhone() : getResources().getString(R.string.immunity_no_phone));
                tvVaccinationTime.setText(!TextUtils.isEmpty(mDefaultVaccinationHospital.getVaccinationTime()) ? mDefaultVaccinationHospital.getVaccinationTime() : getResources().getString(R.string.immunity_no_work_time));
            } else {
                llytMyVaccinationHospital.setVisibility(View.GONE);
            }
            // If the default was the only hospital, the list is now empty. The adapter gets a
            // fresh empty list while the scroll view stays visible to show the header.
            if (vaccinationHospitalList.size() == 0){
                mAdapterVaccinationHospital.setNewData(new ArrayList<VaccinationHospital>());
            } else {
                mAdapterVaccinationHospital.setNewData(vaccinationHospitalList);
            }
        }
    }

    @Override
    public void afterGetVaccinationHospitalListError() {
        // Hides the results but keeps the stored default and filters, so the next search uses them
        // again.
        llytNoData.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.GONE);
    }

    @Override
    public void afterGetAreaList(final ArrayList<Area> areaList) {
        // A null or empty area list only shows a toast and opens no dialog.
        if (areaList != null && areaList.size() > 0) {
            Area allArea = new Area("", getResources().getString(R.string.immunity_all_area));
            // The entry inserted at index 0 shifts every dialog position up by one relative to the
            // presenter's list, so position 0 is this all-areas entry.
            areaList.add(0, allArea);
            for (int i = 0; i < areaList.size(); i++){
                // Copies each area name into its title before the list is handed to the dialog.
                areaList.get(i).setTitle(areaList.get(i).getAreaName());
            }
            BottomSelectDialogFragment dialogFragment = new BottomSelectDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("DIALOG_TITLE_KEY", getResources().getString(R.string.immunity_please_select_area));
            bundle.putParcelableArrayList("SELECTION_LIST_KEY", areaList);
            // Preselects the last choice by index into the newly built list, so it points to the
            // same area only while the fetched order stays the same.
            bundle.putInt("SELECTED_POSITION_KEY", mSelectedAreaPosition);
            dialogFragment.setArguments(bundle);
            dialogFragment.setOnItemSelectListener(new BottomSelectDialogFragment.OnItemSelectListener() {
                @Override
                public void onItemSelect(int position) {
                    mSelectedAreaPosition = position;
                    tvArea.setText(areaList.get(mSelectedAreaPosition).getAreaName());
                    // Position 0, and any area with a non-empty code, send that area's own code.
                    // An area with an empty code sends a fixed literal instead of its empty code.
                    if (mSelectedAreaPosition == 0 || !TextUtils.isEmpty(areaList.get(mSelectedAreaPosition).getAreaCode())) {
                        mBelongArea = areaList.get(mSelectedAreaPosition).getAreaCode();
                    } else {
                        mBelongArea = "????";
                    }
                    // Reloads with the new area and whatever is currently in the search box.
                    getVaccinationHospitalList();
                }
            });
            dialogFragment.show(getSupportFragmentManager(), "dialog");
        } else {
            ToastUtils.showShort(R.string.immunity_get_area_list_fail);
        }
    }

    @Override
    public void afterGetAreaListError() {

    }
}
