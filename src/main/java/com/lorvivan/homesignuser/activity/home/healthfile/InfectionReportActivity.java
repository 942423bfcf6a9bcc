/*
 * Shows one infectious-disease report as label/value rows. initViews builds the adapter over the
 * row list and reads the ID card number from the intent. initListeners then requests the report
 * for that number, so it depends on initViews having run first. The result returns as an
 * "infection_report" event; onDataEvent passes a successful result to showReport and closes the
 * waiting dialog in both cases. Tapping the treatment result, diagnosis status or remarks row
 * shows that row's full value in a dialog.
 */
package com.lorvivan.homesignuser.activity.home.healthfile;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.adapter.LeftRightItemAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.InfectionReport;
import com.lorvivan.homesignuser.entity.Item;
import com.lorvivan.homesignuser.map.HealthSurveyOptions;
import com.lorvivan.homesignuser.util.DetailDialogHelper;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.util.DateUtils;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.library.widget.titlebar.Titlebar;

import java.util.ArrayList;
import java.util.List;

public class InfectionReportActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener{

    @BindView(R.id.title_bar)
    Titlebar mTitleBar;

    @BindView(R.id.super_recycler_view)
    SuperRecyclerView mRvSuper;

    private LeftRightItemAdapter adapter;

    /**
     * The adapter displays this same list and onItemClick indexes it by adapter position.
     */
    private List<Item> items = new ArrayList<>();

    /**
     * Stays null when the intent is missing or lacks the extra, and is then passed to
     * fetchInfectionReport as null.
     */
    private String idCard;

    private Item selectedItem;

    private InfectionReport report;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_health_file_20;
    }

    @Override
    public void initViews() {
        mTitleBar.setTitle("传染病报告");
        adapter = new LeftRightItemAdapter(items);
        adapter.setOnItemClickListener(this);
        mRvSuper.setLayoutManager(new LinearLayoutManager(this));
        mRvSuper.setAdapter(adapter);

        Intent intent = getIntent();
        if (intent != null){
            idCard = intent.getStringExtra("intent_idcard_no");
        }
    }

    @Override
    public void initListeners() {
        showWaiting();
        HomeSignFacade.getInstance().fetchInfectionReport(idCard);
    }

    @Override
    public void onDataEvent(DataEvent dataEvent) {
        // Only the "infection_report" event code is handled; any other event passes through the
        // switch with no effect.
        switch (dataEvent.getEventCode()) {
            case "infection_report":
                if (dataEvent.isSuccess()) {
                    InfectionReport result = (InfectionReport) dataEvent.getResult();
                    showReport(result);
                } else {
                    showShortToast(dataEvent.getErrMessage());
                }
                // Closes the dialog opened in initListeners on both success and failure.
                dismissLoadingDialog();
                break;
        }
    }

    /**
     * Appends a fixed set of 17 rows in display order. Coded fields go through the
     * HealthSurveyOptions lookups, and dates are reformatted to yyyy-MM-dd. A null report shows
     * the empty view instead.
     */
    private void showReport(InfectionReport report) {
        if (report != null){
            this.report = report;
            // Sets the static PATTERN field that all DateUtils callers share, before any of the
            // date rows are formatted.
            DateUtils.PATTERN = "yyyyMMdd";
            items.add(new Item("挂号号",report.getGhh000()));
            items.add(new Item("转诊申请医生电话",report.getReferraldoctorphone()));
            items.add(new Item("病人证件编号",report.getBrzjbh()));
            items.add(new Item("病人电话",report.getBrdh00()));
            items.add(new Item("居民档案号",report.getDfId()));
            items.add(new Item("疾病名称",report.getJbmc00()));
            items.add(new Item("传染病名称",report.getRefIpName()));
            items.add(new Item("传染病类别",HealthSurveyOptions.lookupInfectiousClass(report.getImCrblb())));
            items.add(new Item("发病日期",DateUtils.format(report.getImSickdate(),"yyyy-MM-dd")));
            items.add(new Item("诊断日期",DateUtils.format(report.getImDiagnosedate(),"yyyy-MM-dd")));
            items.add(new Item("治疗结果",report.getImCureresult()));
            items.add(new Item("报告单位",report.getImReportco()));
            items.add(new Item("传染病诊断状态",HealthSurveyOptions.lookupCaseType(report.getImCrbzdzt())));
            items.add(new Item("传染病发病类别",HealthSurveyOptions.lookupOnsetType(report.getImCrbfblb())));
            items.add(new Item("报告医生员工编号",report.getImDoctor()));
            items.add(new Item("报卡日期",DateUtils.format(report.getImLogdate(),"yyyy-MM-dd")));
            items.add(new Item("备注",report.getImBeizhu()));
            adapter.notifyDataSetChanged();
        }else {
            mRvSuper.showEmpty();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedItem = items.get(position);
        // Only these three labels open a dialog; tapping any other row does nothing. The position
        // indexes items directly because the adapter displays that list.
        switch (selectedItem.getLabel()){
            case "治疗结果":
            case "传染病诊断状态":
            case "备注":
                DetailDialogHelper.showTitledMessageDialog(this,selectedItem.getLabel(),selectedItem.getValue());
                break;
        }
    }
}
