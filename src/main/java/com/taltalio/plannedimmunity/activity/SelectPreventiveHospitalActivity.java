/*
 * Lists vaccination points filtered by area and search text, and lets the user dial a hospital
 * from its row or go on to RegisterInfoActivity to book. onInitialization reads the function type,
 * binds the search bar, sends the first hospital request and then sets up the dismissible tip and
 * the list. Results return through the VaccinationHospitalSelectView callbacks. Area choice uses
 * the same bottom dialog flow as the plan screen and keeps the chosen area and position for later
 * requests. No result is returned; the function type is only passed on when booking.
 */
package com.taltalio.plannedimmunity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.ehui.ui.common.TitleBar;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.taltalio.plannedimmunity.R;
import com.taltalio.plannedimmunity.presenter.HospitalAreaPresenter;
import com.taltalio.plannedimmunity.dialog.BottomSelectDialogFragment;
import com.taltalio.plannedimmunity.util.TextViewFactory;
import com.taltalio.plannedimmunity.entity.Area;
import com.taltalio.plannedimmunity.entity.VaccinationHospital;
import com.taltalio.plannedimmunity.view.VaccinationHospitalSelectView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 疫苗接种选择疫苗预防接种点Activity
 */
public class SelectPreventiveHospitalActivity extends BaseActivity<HospitalAreaPresenter> implements VaccinationHospitalSelectView {

    private RelativeLayout rlytTip;
    private TextView tvTip;
    private ImageView ivClose;
    private LinearLayout llytSearchBar;
    private TextView tvArea;
    private LinearLayout llytSelectArea;
    private EditText etHospitalName;
    private LinearLayout llytNoData;
    private NestedScrollView mScrollView;
    private RecyclerView rvVaccinationHospital;
    /**
     * Each row has call and reserve buttons that are handled as child clicks, not as clicks on the
     * whole row.
     */
    private BaseQuickAdapter<VaccinationHospital, BaseViewHolder> mAdapterVaccinationHospital;

    /**
     * 功能类型
     */
    private String mFunctionType;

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

    @Override
    protected int initStatusBarColor() {
        return R.color.immunityColorFFFFFFFF;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.immunity_activity_select_preventive_hospital;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        BarUtils.setStatusBarLightMode(this, true);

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

        initSearchBar();

        // etHospitalName was bound by initSearchBar just above. The first request goes out with a
        // null area and the current box text.
        getVaccinationHospitalList();

        initTipView();

        initVaccinationHospitalList();
    }

    private void initData() {
        // Only the function type is read, and this screen only passes it on to the booking screen.
        mFunctionType = getIntent().getStringExtra("FUNCTION_TYPE_KEY");
    }

    /**
     * 方法描述：获取接种点列表
     *
     * @return void
     */
    private void getVaccinationHospitalList(){
        // The box is read on every call, so a reload after an area choice also applies the typed
        // text.
        mSearch = etHospitalName.getText().toString();
        Map<String, String> params = new HashMap<>();
        params.put("belongArea", mBelongArea);
        params.put("search", mSearch);
        getPresenter().loadVaccinationHospitals(params);
    }

    private void getAreaList() {
        HashMap<String, String> params = new HashMap<>();
        // Each tap on the area selector fetches the areas again, and afterGetAreaList then builds
        // the dialog.
        getPresenter().loadAreas(params);
    }

    private void initTipView() {
        rlytTip = (RelativeLayout) findViewById(R.id.rlyt_tip);
        tvTip = (TextView) findViewById(R.id.tv_tip);
        ivClose = (ImageView) findViewById(R.id.iv_close);

        // Closing the tip only hides it for this activity instance. Nothing in this class stores
        // the choice, so the tip shows again on the next launch.
        tvTip.setText(R.string.immunity_select_vaccination_address_tip);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlytTip.setVisibility(View.GONE);
            }
        });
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
                // Only the keyboard's search action hides the keyboard and reloads, and it is
                // consumed by returning true.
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

    private void initVaccinationHospitalList() {
        llytNoData = (LinearLayout) findViewById(R.id.llyt_no_data);
        mScrollView = (NestedScrollView) findViewById(R.id.scroll_view);
        rvVaccinationHospital = (RecyclerView) findViewById(R.id.rv_vaccination_hospital);
        rvVaccinationHospital.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.immunityColorFFF5F5F5)
                .sizeResId(R.dimen.immunity_dp_1)
                .marginResId(R.dimen.immunity_dp_20, R.dimen.immunity_dp_0)
                .build());
        // Rows show name, address and working time, with placeholders for empty values. The phone
        // is not displayed, but the call button uses it.
        mAdapterVaccinationHospital = new BaseQuickAdapter<VaccinationHospital, BaseViewHolder>(R.layout.immunity_item_preventive_hospital) {
            @Override
            protected void convert(BaseViewHolder helper, VaccinationHospital item) {
                helper.setText(R.id.tv_hospital_name, item.getHospitalName())
                        .setText(R.id.tv_address, !TextUtils.isEmpty(item.getAddress()) ? item.getAddress() : getResources().getString(R.string.immunity_no_address))
                        .setText(R.id.tv_vaccination_time, !TextUtils.isEmpty(item.getVaccinationTime()) ? item.getVaccinationTime() : getResources().getString(R.string.immunity_no_work_time));
                // Registering both ids routes taps on them to the child click listener below.
                helper.addOnClickListener(R.id.llyt_call);
                helper.addOnClickListener(R.id.llyt_reserve);
            }
        };
        mAdapterVaccinationHospital.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.llyt_call){
                    // Opens the dialer with the hospital's number via PhoneUtils.dial, and the
                    // user still places the call.
                    PhoneUtils.dial(mAdapterVaccinationHospital.getData().get(position).getHospitalPhone());
                }else if(view.getId() == R.id.llyt_reserve){
                    // Starts booking without finishing this screen, so going back returns to the
                    // list with its filters intact. The hospital id, the name and the forwarded
                    // FUNCTION_TYPE_KEY are the extras passed on.
                    Intent intent = new Intent(SelectPreventiveHospitalActivity.this, RegisterInfoActivity.class);
                    intent.putExtra("hospitalId", mAdapterVaccinationHospital.getData().get(position).getHospitalId());
                    intent.putExtra("hospitalName", mAdapterVaccinationHospital.getData().get(position).getHospitalName());
                    intent.putExtra("FUNCTION_TYPE_KEY", mFunctionType);
                    startActivity(intent);
                }
            }
        });
        rvVaccinationHospital.setAdapter(mAdapterVaccinationHospital);
    }

    @Override
    public void afterGetVaccinationHospitalList(List<VaccinationHospital> vaccinationHospitalList) {
        // A null or empty response shows the no-data view. Otherwise the whole list replaces the
        // adapter data, and unlike the plan screen no default hospital is taken out.
        if (vaccinationHospitalList == null || vaccinationHospitalList.size() == 0) {
            llytNoData.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.GONE);
        } else {
            llytNoData.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
            mAdapterVaccinationHospital.setNewData(vaccinationHospitalList);
        }
    }

    @Override
    public void afterGetVaccinationHospitalListError() {
        // Hides the results on failure but keeps the area and search filters for the next request.
        llytNoData.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.GONE);
    }

    @Override
    public void afterGetAreaList(final ArrayList<Area> areaList) {
        // A null or empty area list only shows a toast.
        if (areaList != null && areaList.size() > 0) {
            Area allArea = new Area("", getResources().getString(R.string.immunity_all_area));
            // The all-areas entry at index 0 shifts dialog positions up by one relative to the
            // presenter's list.
            areaList.add(0, allArea);
            for (int i = 0; i < areaList.size(); i++){
                areaList.get(i).setTitle(areaList.get(i).getAreaName());
            }
            BottomSelectDialogFragment dialogFragment = new BottomSelectDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("DIALOG_TITLE_KEY", getResources().getString(R.string.immunity_please_select_area));
            bundle.putParcelableArrayList("SELECTION_LIST_KEY", areaList);
            // The stored position preselects the last choice by index into the newly built list.
            bundle.putInt("SELECTED_POSITION_KEY", mSelectedAreaPosition);
            dialogFragment.setArguments(bundle);
            dialogFragment.setOnItemSelectListener(new BottomSelectDialogFragment.OnItemSelectListener() {
                @Override
                public void onItemSelect(int position) {
                    mSelectedAreaPosition = position;
                    tvArea.setText(areaList.get(mSelectedAreaPosition).getAreaName());
                    // Position 0, and any area with a non-empty code, send their own code. An area
                    // with an empty code sends a fixed literal instead.
                    if (mSelectedAreaPosition == 0 || !TextUtils.isEmpty(areaList.get(mSelectedAreaPosition).getAreaCode())) {
                        mBelongArea = areaList.get(mSelectedAreaPosition).getAreaCode();
                    } else {
                        mBelongArea = "????";
                    }
                    // Reloads with the chosen area and the current search text.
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
