/*
 * Lists one resident's hypertension or type 2 diabetes follow-up records and opens the detail
 * screen for a tapped record. The disease code from the launching intent picks the screen title.
 * That code goes to HomeSignFacade with the record number and the logged-in user's city code, and
 * it later decides which detail activity to start. Results return through onDataEvent and replace
 * the contents of records.
 */
package com.lorvivan.homesignuser.activity.home.healthfile;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.adapter.FollowupHbpAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.FollowupRecordHbp;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.RecycleViewDivider;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.library.widget.titlebar.Titlebar;

import java.util.ArrayList;
import java.util.List;

public class FollowUpServiceHbpDiabetesActivity extends BaseActivity
        implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.title_bar)
    Titlebar mTitleBar;
    @BindView(R.id.super_recycler_view)
    SuperRecyclerView mRvSuper;

    private String jmdah;
    /**
     * Code "3" selects the diabetes path; null or any other value is handled as hypertension for
     * both the title and the click routing.
     */
    private String diseaseType;
    private List<FollowupRecordHbp> records = new ArrayList<>();
    private FollowupHbpAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_health_file_20;
    }

    @Override
    public void initViews() {
        adapter = new FollowupHbpAdapter(records);
        adapter.setOnItemClickListener(this);
        mRvSuper.setLayoutManager(new LinearLayoutManager(this));
        mRvSuper.addItemDecoration(new RecycleViewDivider(
                this, R.drawable.lib_line_solid));
        mRvSuper.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        Intent intent = getIntent();
        jmdah = intent.getStringExtra("INTENT_JMDAH");
        diseaseType = intent.getStringExtra("INTENT_MXJBBZ");

        if ("3".equals(diseaseType)) {
            mTitleBar.setTitle("2型糖尿病随访服务");
        } else {
            mTitleBar.setTitle("高血压随访服务");
        }

        showWaiting();
        String cityCode = HomeSignFacade.getInstance().getLoginUser().getCityCode();
        HomeSignFacade.getInstance().fetchHbpRecords(jmdah, diseaseType, cityCode);
    }

    @Override
    public void onDataEvent(DataEvent event) {
        switch (event.getEventCode()) {
            // A failure shows both a toast and the list's error state; the loading indicator is
            // dismissed in either case.
            case "HEALTH_RECORD_GET_MXJBSF_LIST":
                if (event.isSuccess()) {
                    fillRecords((List<FollowupRecordHbp>) event.getResult());
                } else {
                    showShortToast(event.getErrMessage());
                    mRvSuper.showError();
                }
                dismissLoadingDialog();
                break;
        }
    }

    /**
     * A null list leaves the current records and display untouched. Otherwise the list is cleared
     * before the new records are added, so a repeated reply does not duplicate rows.
     */
    private void fillRecords(List<FollowupRecordHbp> list) {
        if (list != null) {
            records.clear();
            records.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the record number and the tapped record's id under the extra keys that
        // DiabetesActivity reads in initListeners; position indexes records directly.
        if ("3".equals(diseaseType)) {
            Intent intent = new Intent(this, DiabetesActivity.class);
            intent.putExtra("INTENT_JMDAH", jmdah);
            intent.putExtra("intent_id", records.get(position).getSf_id0000());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, HypertensionActivity.class);
            intent.putExtra("INTENT_JMDAH", jmdah);
            intent.putExtra("intent_id", records.get(position).getSf_id0000());
            startActivity(intent);
        }
    }
}
