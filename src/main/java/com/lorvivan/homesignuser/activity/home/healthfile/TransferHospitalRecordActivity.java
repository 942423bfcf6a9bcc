/*
 * Fetches one transfer record by the id passed in the "intent_id" extra and lists its fields as
 * label/value rows. initListeners shows a waiting dialog and asks HomeSignFacade for the record.
 * The reply comes back through onDataEvent with code "transfer_hospital_record" and either fills
 * the shared items list through showRecord or shows the recycler's empty view. Tapping one of the
 * three free-text rows opens a titled dialog with that row's full value.
 */
package com.lorvivan.homesignuser.activity.home.healthfile;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.adapter.LeftRightItemAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.Item;
import com.lorvivan.homesignuser.entity.TransferHospitalRecord;
import com.lorvivan.homesignuser.util.DetailDialogHelper;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.library.widget.titlebar.Titlebar;

import java.util.ArrayList;
import java.util.List;

public class TransferHospitalRecordActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Backing list shared by reference with the adapter: showRecord appends to it and onItemClick
     * reads from it by position, so both must see the same instance.
     */
    private List<Item> items = new ArrayList<>();

    private LeftRightItemAdapter adapter;
    @BindView(R.id.title_bar)
    Titlebar mTitleBar;
    @BindView(R.id.super_recycler_view)
    SuperRecyclerView mRvSuper;

    private TransferHospitalRecord record;

    private Item selectedItem;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_health_file_20;
    }

    @Override
    public void initViews() {
        mTitleBar.setTitle("转诊(院)记录");
        // The adapter is built over the items list itself, so rows appended later appear once the
        // adapter is notified.
        adapter = new LeftRightItemAdapter(items);
        adapter.setOnItemClickListener(this);
        mRvSuper.setLayoutManager(new LinearLayoutManager(this));
        mRvSuper.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        // The request is sent from initListeners, so the views set up in initViews already exist
        // when the reply arrives.
        String recordId = getIntent().getStringExtra("intent_id");
        showWaiting();
        HomeSignFacade.getInstance().fetchTransferHospitalRecord(recordId);
    }

    @Override
    public void onDataEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "transfer_hospital_record": {
                if (event.isSuccess()) {
                    // The result is cast to TransferHospitalRecord; a null result still reaches
                    // the empty view, through the else branch of showRecord.
                    showRecord((TransferHospitalRecord) event.getResult());
                } else {
                    mRvSuper.showEmpty();
                }
                // The waiting dialog is dismissed on both success and failure.
                dismissLoadingDialog();
                break;
            }
        }
    }

    private void showRecord(TransferHospitalRecord record) {
        if (record != null) {
            this.record = record;
            // The third argument is true only when the text is non-empty. It is set only for the
            // diagnosis, summary and reason rows, the same three labels onItemClick opens in a
            // dialog.
            items.add(new Item("转诊前诊断", record.getDiagnose(), !TextUtils.isEmpty(record.getDiagnose())));
            items.add(new Item("病情摘要", record.getSummary(), !TextUtils.isEmpty(record.getSummary())));
            items.add(new Item("转诊原因", record.getReferralreason(), !TextUtils.isEmpty(record.getReferralreason())));
            items.add(new Item("申请机构名称", record.getOrgname()));
            items.add(new Item("转诊医生姓名", record.getReferraldoctorname()));
            items.add(new Item("转诊医生联系电话", record.getReferraldoctorphone()));
            items.add(new Item("转入医院名称", record.getCommname()));
            items.add(new Item("接诊科室名称", record.getReceivedeptname()));
            items.add(new Item("接诊医师姓名", record.getReceivedoctorname()));
            items.add(new Item("接诊医师联系电话", record.getReceivedoctoraphone()));
            items.add(new Item("转诊时间", record.getRegisterdate()));
            items.add(new Item("接诊时间", record.getJzrq00()));
            adapter.notifyDataSetChanged();
        } else {
            mRvSuper.showEmpty();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedItem = items.get(position);
        // Dispatches on the label text, so these case strings must match the labels written in
        // showRecord character for character, or the tap does nothing.
        switch (selectedItem.getLabel()) {
            case "转诊前诊断":
            case "病情摘要":
            case "转诊原因":
                DetailDialogHelper.showTitledMessageDialog(this, selectedItem.getLabel(), selectedItem.getValue());
                break;
            default:
                break;
        }
    }
}
