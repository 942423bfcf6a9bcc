/*
 * Shows a pinyin-grouped, searchable list of hospitals and opens the department search for the one
 * tapped. initListeners sets up the helpers and the presenter and shows a waiting dialog.
 * onHospitalDetailLoaded stores a token, marks the user as booked and asks for the hospital list,
 * and onHospitalsLoaded rebuilds, sorts and adapts that list. The side bar jumps to a letter's
 * first row, the filter box narrows the list by text or pinyin prefix, and pull-to-refresh repeats
 * the request.
 */
package com.lorvivan.homesignuser.activity.home.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.contract.HospitalContract;
import com.lorvivan.homesignuser.contract.entity.BaseRsp;
import com.lorvivan.homesignuser.contract.entity.DetailRsp;
import com.lorvivan.homesignuser.contract.entity.HospitalRsp;
import com.lorvivan.homesignuser.presenter.HospitalPresenter;
import com.lorvivan.homesignuser.widget.ortlistview.CharacterParser;
import com.lorvivan.homesignuser.widget.ortlistview.ClearEditText;
import com.lorvivan.homesignuser.widget.ortlistview.HospitalAdapter3;
import com.lorvivan.homesignuser.widget.ortlistview.HospitalComparator;
import com.lorvivan.homesignuser.widget.ortlistview.SideBar;
import com.lorvivan.homesignuser.widget.xlistview.XListView;
import com.fenbetor.library.util.ToastUtil;
import com.fenbetor.library.widget.titlebar.Titlebar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectHospitalActivity extends BaseActivity implements HospitalContract.HospitalPresenter {
    @BindView(R.id.title_bar)
    Titlebar title_bar;//标题栏
    @BindView(R.id.lv)
    XListView lv;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;//右侧边栏
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.filter_edit)
    ClearEditText filter_edit;

    /**
     * Sorted list from the last load, replaced as a whole on each load. The filter only reads it,
     * except that an empty filter re-sorts it in place and hands this same list to the adapter.
     */
    private List<HospitalRsp.HospitalItem> hospitals = new ArrayList<>();
    private HospitalPresenter presenter;
    private CharacterParser pinyinHelper;//中文转拼音辅助类
    private HospitalComparator hospitalComparator;//拼音排序比较类
    private HospitalAdapter3 hospitalAdapter;

    /**
     * Fixed arguments passed as strings to every hospital request. Nothing in this class changes
     * them, so a refresh asks for exactly the same page as the first load.
     */
    private String regionCode = "0598", pageIndex = "0", pageSize = "200", keyword = "", queryType = "0";
    /**
     * Set only in onHospitalDetailLoaded, and it gates the title bar's link to the appointment
     * record.
     */
    private boolean hasBooked = false;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_select_hospital;
    }

    @Override
    public void onContractEvent(BaseRsp result) {
        presenter.showResult(result);
    }

    @Override
    public void initViews() {
        sidrbar.setTextView(tv);
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                if (TextUtils.isEmpty(s)) return;
                // Touches before the first load are ignored, because the adapter only exists once
                // onHospitalsLoaded has run.
                if (hospitalAdapter == null) return;
                // Only the first character of the touched letter is used. -1 means no row has that
                // initial, so the list stays where it is.
                int position = hospitalAdapter.getPositionForSection(s.charAt(0));
                if(position != -1){
                    lv.setSelection(position);
                }
            }
        });

        // Paging is off: only pull-to-refresh is active, and it repeats the same request, so
        // onLoadMore is left empty.
        lv.setPullLoadEnable(false);
        lv.setXListViewListener(new XListView.XListViewListener(){
            @Override
            public void onRefresh() {
                SelectHospitalActivity.this.presenter.requestHospitals(regionCode, keyword, pageIndex, pageSize, queryType);
            }

            @Override
            public void onLoadMore() {

            }
        });

        //根据输入框输入值的改变来过滤搜索
        filter_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke, using the full text after the change.
                filterHospitals(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });

        title_bar.getRightCtv().setTextSize(12);
        title_bar.getRightCtv().setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The appointment record opens with this screen's extras copied over, but only
                // after a hospital detail has loaded.
                if(hasBooked) {
                    Intent intent = new Intent(SelectHospitalActivity.this, AppointmentRecordActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putAll(getIntent().getExtras());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else{
                    ToastUtil.showShort("");
                }
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Helpers are set up before the presenter, so its result callbacks, which convert and sort
        // with them, find them ready.
        pinyinHelper = CharacterParser.getInstance();
        hospitalComparator = new HospitalComparator();
        // The waiting dialog is dismissed by onHospitalsLoaded, onError or onFailure.
        // onHospitalDetailLoaded leaves it up until the list arrives.
        showWaiting();
        presenter = new HospitalPresenter(this);
        presenter.showProgress();
    }

    /**
     * 构建分组后的医院列表
     */
    private List<HospitalRsp.HospitalItem> buildHospitalList(List<HospitalRsp.HospitalItem> originHospitals) {
        List<HospitalRsp.HospitalItem> hospitalList = new ArrayList<>();
        for (int i = 0; i < originHospitals.size(); i++) {
            // HospitalItem is an inner class, so a throwaway HospitalRsp acts as its enclosing
            // instance. Each source item is copied into a fresh item, and the response items are
            // left unchanged.
            HospitalRsp.HospitalItem hospitalItem = new HospitalRsp().new HospitalItem();
            hospitalItem.setHospitalCode(originHospitals.get(i).getHospitalCode());
            hospitalItem.setHospitalName(originHospitals.get(i).getHospitalName());
            hospitalItem.setLevel(originHospitals.get(i).getLevel());
            hospitalItem.setAddress(originHospitals.get(i).getAddress());
            hospitalItem.setPhone(originHospitals.get(i).getPhone());
            hospitalItem.setRegion(originHospitals.get(i).getRegion());
            hospitalItem.setRemark(originHospitals.get(i).getRemark());
            hospitalItem.setIntro(originHospitals.get(i).getIntro());
            //拼音的首字母应该大写
            String pinYin = pinyinHelper.convert(originHospitals.get(i).getPhone());
            //取出首字母
            String pinYinInitial = pinYin.substring(0, 1).toUpperCase();
            //首字母符合规则则作为分组字母，否则归入"#"
            if (pinYinInitial.matches("")) {
                hospitalItem.setImageUrl(pinYinInitial.toUpperCase());
            } else {
                hospitalItem.setImageUrl("#");
            }
            hospitalList.add(hospitalItem);
        }
        return hospitalList;
    }

    /**
     * 根据输入框中的值过滤数据并更新hospitalAdapter
     *
     * @param filterStr 医院名称
     */
    private void filterHospitals(String filterStr) {
        List<HospitalRsp.HospitalItem> hospitalList = new ArrayList<>();
        // An empty filter shows the whole list. Otherwise an item is kept if its getPhone() text
        // contains the filter or its pinyin starts with it, both case-sensitive. For example, with
        // filter "zh", an item whose pinyin is "zhongshan" is kept even if its text lacks "zh".
        if (TextUtils.isEmpty(filterStr)) {
            hospitalList = hospitals;
        } else {
            hospitalList.clear();
            for (HospitalRsp.HospitalItem hospital : hospitals) {
                String title = hospital.getPhone();
                String name = title;

                if (name.indexOf(filterStr.toString()) != -1 || pinyinHelper.convert(name).startsWith(filterStr.toString())) {
                    hospitalList.add(hospital);
                }
            }
        }
        //根据a-z进行拼音排序
        Collections.sort(hospitalList, hospitalComparator);
        // Before the first load there is no adapter, so typed text changes nothing. A later load
        // shows the full list without reapplying the current filter text.
        if(hospitalAdapter != null) hospitalAdapter.setHospitals(hospitalList);
    }

    @Override
    public void onHospitalsLoaded(HospitalRsp rsp) {
        dismissLoadingDialog();
        lv.stopRefresh();
        hospitals.clear();
        hospitals = buildHospitalList(rsp.getEntity());
        //根据a-z进行拼音排序
        Collections.sort(hospitals, hospitalComparator);
        // A new adapter is built on every load, so the click listener is attached again, and the
        // side bar and filter always use the newest adapter.
        hospitalAdapter = new HospitalAdapter3(this, hospitals);
        lv.setAdapter(hospitalAdapter);
        hospitalAdapter.setOnHospitalClickListener(new HospitalAdapter3.OnHospitalClickListener() {
            @Override
            public void onHospitalClick(HospitalRsp.HospitalItem hospital) {
                Intent intent = new Intent(SelectHospitalActivity.this,SearchDepartmentActivity.class);
                // With CLEAR_TOP, an existing department screen in the task is brought forward and
                // the screens above it are removed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle bundle = new Bundle();
                // Passes this screen's extras on, plus hospId, hospName and merchId, read from
                // getLevel, getPhone and getRemark.
                bundle.putAll(getIntent().getExtras());
                bundle.putString("hospId", hospital.getLevel());
                bundle.putString("hospName", hospital.getPhone());
                bundle.putString("merchId", hospital.getRemark());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onError(String msg) {
        dismissLoadingDialog();
        // Unlike onFailure, an error leaves the screen open, so the user can pull to refresh.
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onHospitalDetailLoaded(DetailRsp rsp) {
        // Stores the detail's patient code through setSmToken and marks the user as booked, then
        // requests the list, whose arrival dismisses the waiting dialog.
        HomeSignFacade.getInstance().setSmToken(rsp.getOrderDetail().getPatientCode());
        hasBooked = true;
        presenter.requestHospitals(regionCode, keyword, pageIndex, pageSize, queryType);
    }

    @Override
    public void onFailure(String error) {
        dismissLoadingDialog();
        ToastUtil.showShort(""+error);
        // A failure closes the screen after showing the message.
        finish();
    }
}
