/*
 * Shows the health examination records of a person whose ID card number comes in the intent.
 * Loading happens in two steps, and both results come back through onDataEvent. First,
 * HomeSignFacade looks up the file id for the ID card. Then it fetches the records for that id,
 * which are copied into the list the adapter wraps. A failed lookup, or one with no id, closes the
 * screen. Pull-to-refresh repeats both steps, and tapping a record opens the detail screen with
 * the stored file id and that record's jktj_ybzkid.
 */
package com.lorvivan.homesignuser.activity.home.healthfile;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.adapter.ExaminationAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.FileId;
import com.lorvivan.homesignuser.entity.examination.ExaminationRecord;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.RecycleViewDivider;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HealthExaminationActivity extends BaseActivity implements OnRefreshListener,
    BaseQuickAdapter.OnItemClickListener {

  @BindView(R.id.super_recycler_view)
  SuperRecyclerView mRvSuper;

  @BindView(R.id.ll_head)
  LinearLayout mLlHead;

  private ExaminationAdapter adapter;
  /**
   * The adapter wraps this same list object, so it is changed in place and never replaced.
   */
  private List<ExaminationRecord> records = new ArrayList<>();
  private String idCardNo;
  private String dfId;//档案id

  @Override
  public int getLayoutId() {
    return R.layout.hsu_acitivity_examination;
  }

  @Override
  public void initViews() {
    adapter = new ExaminationAdapter(records);
    adapter.setOnItemClickListener(this);
    mRvSuper.setLayoutManager(new LinearLayoutManager(this));
    mRvSuper.addItemDecoration(new RecycleViewDivider(this, R.drawable.lib_line_solid));
    mRvSuper.setRefreshListener(this);
    mRvSuper.setAdapterWithProgress(adapter);
    // The header is hidden here and again on a record-load error, and nothing here makes it
    // visible.
    mLlHead.setVisibility(View.GONE);

    Intent intent = getIntent();
    if (intent != null) {
      // If the extra is absent, idCardNo stays null and is passed to the lookup as it is.
      idCardNo = intent.getStringExtra("intent_idcard_no");
    }
  }

  @Override
  public void initListeners() {
    showWaiting();
    // Only the file id is requested here. The record fetch is chained from onDataEvent once the id
    // arrives.
    HomeSignFacade.getInstance().fetchFileIdByIdCard(idCardNo);
  }

  @Override
  public void onDataEvent(DataEvent event) {
    switch (event.getEventCode()) {
      case "get_health_examination_record"://健康体检
        if (event.isSuccess()) {
          // This is an unchecked cast of the event result to the record list.
          showRecords((List<ExaminationRecord>) event.getResult());
        } else {
          showShortToast(event.getErrMessage());
          mRvSuper.showError();
          mLlHead.setVisibility(View.GONE);
        }
        dismissLoadingDialog();
        break;
      case "get_df_id_by_idcard":
        if (event.isSuccess()) {
          FileId fileId = (FileId) event.getResult();
          // A successful lookup that gives no object or an empty jmdah counts as "no file yet": a
          // toast is shown and the screen closes.
          if (fileId == null || TextUtils.isEmpty(fileId.getJmdah())) {
            showShortToast("您还未建档，请联系您的责任医生为您先建档");
            dismissLoadingDialog();
            finish();
          } else {
            requestRecords(fileId.getJmdah());
          }
        } else {
          showShortToast(event.getErrMessage());
          dismissLoadingDialog();
          finish();
        }
        break;
    }
  }

  private void showRecords(List<ExaminationRecord> records) {
    // A null result keeps the previous records, but the adapter is still notified.
    if (records != null) {
      this.records.clear();
      this.records.addAll(records);
    }
    adapter.notifyDataSetChanged();
  }

  private void requestRecords(String dfId) {
    // The id is kept so that onItemClick can pass it to the detail screen.
    this.dfId = dfId;
    HomeSignFacade.getInstance().fetchExaminationRecords(dfId, "");
  }

  @Override
  public void onRefresh() {
    // Refresh restarts from the file-id lookup, not just the record fetch.
    initListeners();
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    Intent intent = new Intent(this, HealthExaminationDetailActivity.class);
    intent.putExtra("dfId", dfId);
    // The position indexes the same list the adapter displays.
    intent.putExtra("ybjzid", records.get(position).getJktj_ybzkid());
    startActivity(intent);
  }
}
