/*
 * Lists one person's transfer records and opens one of them on tap. initViews sets up the divided
 * list and reads the ID card number from the launching intent. initListeners shows a waiting
 * indicator and asks HomeSignFacade for the records, which arrive through onDataEvent under
 * "transfer_hospital_list". A non-empty result replaces the shown records, while an empty or null
 * result shows the empty view. Tapping a row starts TransferHospitalRecordActivity for that
 * record.
 */
package com.lorvivan.homesignuser.activity.home.healthfile;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.adapter.TransferHospitalAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.TransferHospitalItem;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.RecycleViewDivider;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.library.widget.titlebar.Titlebar;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title :转诊/院
 */
public class TransferHospitalActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.title_bar)
    Titlebar mTitleBar;
    @BindView(R.id.super_recycler_view)
    SuperRecyclerView mRvSuper;

    private TransferHospitalAdapter adapter;

    /**
     * Backing list for the adapter, and the list onItemClick indexes by row position.
     */
    private List<TransferHospitalItem> records = new ArrayList<>();
    private String idCardNo;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_health_file_20;
    }

    @Override
    public void initViews() {
        mTitleBar.setTitle("转诊(院)记录");
        adapter = new TransferHospitalAdapter(records);
        adapter.setOnItemClickListener(this);
        mRvSuper.setLayoutManager(new LinearLayoutManager(this));
        mRvSuper.addItemDecoration(new RecycleViewDivider(this, R.drawable.lib_line_solid));
        mRvSuper.setAdapter(adapter);

        Intent intent = getIntent();
        if (intent != null) {
            idCardNo = intent.getStringExtra("intent_idcard_no");
        }
    }

    @Override
    public void initListeners() {
        showWaiting();
        HomeSignFacade.getInstance().fetchTransferHospitalItems(idCardNo);
    }

    @Override
    public void onDataEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "transfer_hospital_list":
                if (event.isSuccess()) {
                    // Only the List type is checked at this cast; a wrong element type would
                    // surface later, when an item is read.
                    List<TransferHospitalItem> list = (List<TransferHospitalItem>) event.getResult();
                    showRecords(list);
                } else {
                    showShortToast(event.getErrMessage());
                }
                // Closes the indicator from initListeners on both success and failure.
                dismissLoadingDialog();
                break;
        }
    }

    private void showRecords(List<TransferHospitalItem> list) {
        if (list != null && list.size() > 0) {
            // Clearing first makes a new result replace the earlier rows instead of being appended
            // after them.
            records.clear();
            records.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            mRvSuper.showEmpty();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, TransferHospitalRecordActivity.class);
        // Passes the tapped record's orgid under "intent_id"; the position is used directly as an
        // index into records.
        intent.putExtra("intent_id", records.get(position).getOrgid());
        startActivity(intent);
    }

}
