/*
 * Looks up a vaccine by the code passed in the "vaccineCode" extra, which getIntent puts there. It
 * then fills a result screen from the first record returned. doInitView finds the text views first
 * and then posts the code to "portal.alihealth.queryCode" behind a progress dialog. A "000000"
 * response code is parsed into a VaccineInfo list and shown. Any other outcome ends in a toast:
 * the server message, or a fixed "not found" text when that message is empty.
 */
package com.torlerio.convenie.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.home.bean.VaccineInfo;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.DateUtils2;
import com.torlerio.convenie.utils.ToastUtils2;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class VaccineQuickQueryResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_vaccine_quick_query_result);
        // Binding happens after setContentView, so the views already exist in the layout being
        // bound.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void doInitView() {
        BarUtils.setStatusBarLightMode(this, true);
        initView();
        // The request starts only after initView has assigned the text view fields, so the
        // callback never writes into null views.
        requestVaccineInfo();
    }

    @Override
    public void doRefresh() {

    }

    private void initView() {
        initToolbarView();
        tvName = findViewById(R.id.tv_name);
        tvSpecification = findViewById(R.id.tv_specification);
        tvBatchNo = findViewById(R.id.tv_batch_no);
        tvDosageForm = findViewById(R.id.tv_dosage_form);
        tvManufacturer = findViewById(R.id.tv_manufacturer);
        tvProductionBatch = findViewById(R.id.tv_production_batch);
        tvExpireDate = findViewById(R.id.tv_expire_date);
        tvProduceDate = findViewById(R.id.tv_produce_date);
    }

    private void initToolbarView() {
        findViewById(R.id.llyt_tool_bar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView)findViewById(R.id.tv_tool_bar_title)).setText("查询结果");
    }

    @Override
    protected int initStatusBarColor() {
        return android.R.color.white;
    }

    @Override
    public void doDestory() {

    }

    private void requestVaccineInfo() {
        // The dialog opened here is dismissed on every path: in onError and as the first step of
        // onResponse.
        showDialog();
        Map<String, String> map = new HashMap<>();
        // The key "codes" carries the extra set by getIntent; if the activity was started without
        // it, the value is null.
        map.put("codes", getIntent().getStringExtra("vaccineCode"));
        RequestHelper.post("portal.alihealth.queryCode", map, false,new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                ToastUtils2.show(VaccineQuickQueryResultActivity.this, "查询不到疫苗信息");
                dismissDialog();
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                // Dismissing before any branching closes the dialog whether the response is null,
                // successful or an error.
                dismissDialog();
                if (response == null) {
                    ToastUtils2.show(VaccineQuickQueryResultActivity.this, "查询不到疫苗信息");
                } else {
                    // Only this response code counts as success; every other code, including a
                    // missing one, falls through to the message toast.
                    if ("000000".equals(response.getRespCode())) {
                        List<VaccineInfo> vaccineInfos = ResponseParser.parseList(response, VaccineInfo.class);
                        afterRequestVaccineInfo(vaccineInfos);
                    } else {
                        // The server's own message is preferred; the fixed text is used only when
                        // the message is empty.
                        if (!StringUtils2.isEmpty(response.getRespMsg()))
                            ToastUtils2.show(VaccineQuickQueryResultActivity.this, response.getRespMsg());
                        else
                            ToastUtils2.show(VaccineQuickQueryResultActivity.this, "查询不到疫苗信息");
                    }
                }

            }
        });
    }

    private void afterRequestVaccineInfo(List<VaccineInfo> vaccineInfos) {
        // A null or empty list returns quietly, which leaves the views blank and shows no toast.
        if (vaccineInfos == null || vaccineInfos.size() <= 0) return;
        // Only the first record is shown; any further records are ignored.
        VaccineInfo vaccineInfo = vaccineInfos.get(0);


        if (vaccineInfo.getDrugEntBaseDTO() != null) {
            tvName.setText(vaccineInfo.getDrugEntBaseDTO().getPhysicName());
            tvSpecification.setText(vaccineInfo.getDrugEntBaseDTO().getPkgSpecCrit());
            tvDosageForm.setText(vaccineInfo.getDrugEntBaseDTO().getPrepnTypeDesc());
            // This expiry value is overwritten at the later expiry step whenever production info
            // is present.
            tvExpireDate.setText(vaccineInfo.getDrugEntBaseDTO().getExprie());
        }

        if (vaccineInfo.getCodeProduceInfoDTO() != null && vaccineInfo.getCodeProduceInfoDTO().getProduceInfoList() != null && vaccineInfo.getCodeProduceInfoDTO().getProduceInfoList().size() > 0) {
            StringBuilder batchNo = new StringBuilder();
            StringBuilder produceDates = new StringBuilder();
            for (int i = 0; i < vaccineInfo.getCodeProduceInfoDTO().getProduceInfoList().size(); i++) {
                if(i>0){
                    batchNo.append("\n");
                    produceDates.append("\n");
                }
                batchNo.append(vaccineInfo.getCodeProduceInfoDTO().getProduceInfoList().get(i).getBatchNo());
                produceDates.append(DateUtils2.formatDate(vaccineInfo.getCodeProduceInfoDTO().getProduceInfoList().get(i).getProduceDateStr(), "yyyy-MM-dd", "yyyy年MM月dd日"));
            }

            // Both the batch number view and the production batch view take the first production
            // entry's batch number.
            tvBatchNo.setText(vaccineInfo.getCodeProduceInfoDTO().getProduceInfoList().get(0).getBatchNo());
            tvProductionBatch.setText(vaccineInfo.getCodeProduceInfoDTO().getProduceInfoList().get(0).getBatchNo());
            // The production date is handed to DateUtils2 with source pattern yyyy-MM-dd and
            // target pattern yyyy年MM月dd日.
            tvProduceDate.setText(DateUtils2.formatDate(vaccineInfo.getCodeProduceInfoDTO().getProduceInfoList().get(0).getProduceDateStr(), "yyyy-MM-dd", "yyyy年MM月dd日"));
            // Here the source pattern is yyyyMMdd, unlike the production date, and the result
            // replaces any expiry text set from the drug base data.
            tvExpireDate.setText(DateUtils2.formatDate(vaccineInfo.getCodeProduceInfoDTO().getProduceInfoList().get(0).getExpireDate(), "yyyyMMdd", "yyyy年MM月dd日"));
        }


        // The manufacturer is filled on its own, so it can appear even when the drug or production
        // data are missing.
        if (vaccineInfo.getPUserEntDTO() != null) {
            tvManufacturer.setText(vaccineInfo.getPUserEntDTO().getEntName());
        }
    }

    /**
     * Builds the intent for this screen. The "vaccineCode" key must match the one read in
     * requestVaccineInfo.
     */
    public static Intent getIntent(Context context, String vaccineCode){
        Intent intent = new Intent(context, VaccineQuickQueryResultActivity.class);
        intent.putExtra("vaccineCode", vaccineCode);
        return intent;
    }

    /**
     * All eight fields are assigned in initView and are written only by afterRequestVaccineInfo.
     */
    TextView tvName;
    TextView tvSpecification;
    TextView tvBatchNo;
    TextView tvDosageForm;
    TextView tvManufacturer;
    TextView tvProductionBatch;
    TextView tvExpireDate;
    TextView tvProduceDate;
}
