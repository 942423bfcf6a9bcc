/*
 * Lists saved results and opens one in TcmRecordActivity when tapped. initListeners calls fetchTcm
 * with a waiting dialog. The reply arrives later as a FIND_TCM_LIST data event, and its sorted
 * results replace the contents of recordList, the list the adapter displays. A successful
 * send_tcm_guide event refetches without a dialog, and the title-bar action opens TcmNewActivity.
 */
package com.lorvivan.homesignuser.activity.home.tcm;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.adapter.TcmRecordAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.Tcm;
import com.lorvivan.homesignuser.entity.TcmResult;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.util.ToastUtil;
import com.fenbetor.library.widget.recyclerview.RecycleViewDivider;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 中医体质数据
 */

public class TcmRecordListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.super_recycler_view)
    SuperRecyclerView mSuperRv;

    private TcmRecordAdapter recordAdapter;

    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    List<TcmResult> recordList = new ArrayList<>();
    /**
     * Holds the last successful response; item clicks index into its result list.
     */
    private Tcm tcmData=null;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_tcm_record_list;
    }

    @Override
    public void initViews() {
        recordAdapter = new TcmRecordAdapter(recordList);
        recordAdapter.setOnItemClickListener(this);

        mSuperRv.setLayoutManager(new LinearLayoutManager(this));
        mSuperRv.addItemDecoration(new RecycleViewDivider(this,
                R.drawable.lib_line_solid));
        mSuperRv.setAdapterWithProgress(recordAdapter);
    }

    @Override
    public void initListeners() {
        fetchRecordList(true);
    }

    /**
     * Passing false is for background refreshes, so no dialog appears.
     */
    public void fetchRecordList(boolean showWaiting) {
        if (showWaiting) {
            showWaiting();
        }
        // Returns nothing; the result comes back through onDataEvent.
        HomeSignFacade.getInstance().fetchTcm();
    }

    @OnClick({R.id.ctv_titlebar_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctv_titlebar_right:
                openActivity(TcmNewActivity.class);
                break;
        }
    }

    @Override
    public void onDataEvent(DataEvent event) {
        super.onDataEvent(event);
        switch (event.getEventCode()) {
            case "FIND_TCM_LIST":
                if (event.isSuccess()) {
                    tcmData = (Tcm) event.getResult();
                    if (tcmData.getReasult() != null) {
                        recordList.clear();
                        // Sorts the response's own list in place by TcmResult's natural order, so
                        // positions in recordList and in getReasult() line up for onItemClick.
                        Collections.sort(tcmData.getReasult());
                        recordList.addAll(tcmData.getReasult());
                    }
                    // Runs even when the result list is null, which leaves the previous entries on
                    // screen.
                    recordAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showShort(event.getErrMessage());
                    mSuperRv.showEmpty();
                }
                // Closes the dialog after both success and failure.
                dismissLoadingDialog();
                break;
            case "send_tcm_guide":
                if (event.isSuccess()) {
                    // Refetches without a dialog after a guide is sent.
                    fetchRecordList(false);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, TcmRecordActivity.class);
        // The position comes from the adapter showing recordList; it matches getReasult() because
        // both hold the same sorted elements.
        intent.putExtra("intent_tcm_record", (Serializable) tcmData.getReasult().get(position));
        startActivity(intent);
    }
}
