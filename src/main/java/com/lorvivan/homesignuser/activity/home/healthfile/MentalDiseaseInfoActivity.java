/*
 * Shows the personal profile of a person with a serious mental illness as label and value rows. It
 * uses the same two-step lookup as the follow-up screen: the ID card number from the intent gets
 * the resident file number, and that number gets the profile. showInfo maps the coded fields to
 * text through HealthSurveyOptions and the local helper methods, then refreshes the adapter, which
 * shares the items list. Tapping a row from a fixed set of labels shows its value in a dialog.
 */
package com.lorvivan.homesignuser.activity.home.healthfile;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.adapter.LeftRightItemAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.FileId;
import com.lorvivan.homesignuser.entity.Item;
import com.lorvivan.homesignuser.entity.MentalDiseaseInfo;
import com.lorvivan.homesignuser.map.HealthSurveyOptions;
import com.lorvivan.homesignuser.util.DetailDialogHelper;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.library.widget.titlebar.Titlebar;

import java.util.ArrayList;
import java.util.List;

/**
 * 重性精神病患者个人信息
 *
 */
public class MentalDiseaseInfoActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.title_bar)
    Titlebar mTitleBar;
    @BindView(R.id.super_recycler_view)
    SuperRecyclerView mRvSuper;
    /**
     * The adapter is built on this list, and showInfo only appends to it and never clears it.
     */
    private List<Item> items = new ArrayList<>();
    private LeftRightItemAdapter adapter;
    private String idCardNo;
    private MentalDiseaseInfo info;
    private Item selectedItem;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_health_file_20;
    }

    @Override
    public void initViews() {
        mTitleBar.setTitle("重性精神病患个人信息");
        adapter = new LeftRightItemAdapter(items);
        adapter.setOnItemClickListener(this);
        mRvSuper.setLayoutManager(new LinearLayoutManager(this));
        mRvSuper.setAdapter(adapter);
        Intent intent = getIntent();
        if (intent != null) {
            idCardNo = intent.getStringExtra("intent_idcard_no");
        }
    }

    @Override
    public void initListeners() {
        showWaiting();
        // idCardNo comes from initViews. The waiting indicator is dismissed on every failure path
        // and after the profile event.
        HomeSignFacade.getInstance().fetchFileIdByIdCard(idCardNo);
    }


    @Override
    public void onDataEvent(DataEvent dataEvent) {
        switch (dataEvent.getEventCode()) {
            case "get_df_id_by_idcard":
                if (dataEvent.isSuccess()) {
                    FileId data = (FileId) dataEvent.getResult();
                    if (data == null || TextUtils.isEmpty(data.getJmdah())) {
                        showShortToast("您还未建档，请联系您的责任医生为您先建档");
                        dismissLoadingDialog();
                        finish();
                    } else {
                        // The profile answer comes back as the "mental_disease_info" event, and
                        // any other event code is ignored.
                        HomeSignFacade.getInstance().fetchMentalDiseaseInfo(data.getJmdah());
                    }
                } else {
                    showShortToast(dataEvent.getErrMessage());
                    dismissLoadingDialog();
                    finish();
                }
                break;

            case "mental_disease_info":
                if (dataEvent.isSuccess()) {
                    MentalDiseaseInfo data = (MentalDiseaseInfo) dataEvent.getResult();
                    showInfo(data);
                } else {
                    showShortToast(dataEvent.getErrMessage());
                }
                // A failed profile request shows a toast but keeps the screen open.
                dismissLoadingDialog();
                break;
        }
    }

    /**
     * Every row is always added, even when empty. Counts become "" when missing, or the value plus
     * "次", so "3" becomes "3次". A null profile shows the empty view instead.
     */
    private void showInfo(MentalDiseaseInfo data) {
        if (data != null) {
            info = data;
            items.add(new Item("监护人姓名", data.getJhrname()));
            items.add(new Item("与患者关系", HealthSurveyOptions.lookupFamilyRelation(data.getRel())));
            items.add(new Item("监护人住址", data.getJhradd()));
            items.add(new Item("监护人电话", data.getJhrtel()));
            items.add(new Item("辖区村(居)委会联系人", data.getJwhname()));
            items.add(new Item("辖区村(居)委会电话", data.getJwhtel()));
            items.add(new Item("知情同意", getConsentText(data.getZqty00())));
            items.add(new Item("知情同意时间", data.getZqtysj()));
            items.add(new Item("初次发病时间", data.getCcfbtime()));
            // The flag is true when the joined symptom text is non-empty.
            items.add(new Item("既往主要症状", getSymptomText(data.getJwszz0()), !TextUtils.isEmpty(getSymptomText(data.getJwszz0()))));
            items.add(new Item("既往其他症状", data.getQtzz00()));
            items.add(new Item("既往关锁情况", HealthSurveyOptions.lookupLockStatus(data.getGsqk())));
            items.add(new Item("首次抗精神病药治疗时间", data.getSczlsj()));
            items.add(new Item("门诊治疗情况", HealthSurveyOptions.lookupTreatmentType(data.getJwmzzlqk())));
            items.add(new Item("曾住精神专科(综合)医院", TextUtils.isEmpty(data.getJwzyzlqk()) ? "" : data.getJwzyzlqk() + "次"));
            items.add(new Item("诊断", data.getZjzd()));
            items.add(new Item("确诊医院", data.getQzyy()));
            items.add(new Item("确诊日期", data.getQztime()));
            items.add(new Item("最近一次治疗效果", HealthSurveyOptions.lookupTreatmentEffect(data.getZjzlxg())));
            items.add(new Item("轻度滋事", TextUtils.isEmpty(data.getQdzscs()) ? "" : data.getQdzscs() + "次"));
            items.add(new Item("肇事", TextUtils.isEmpty(data.getZhscs0()) ? "" : data.getZhscs0() + "次"));
            items.add(new Item("肇祸", TextUtils.isEmpty(data.getZhhcs0()) ? "" : data.getZhhcs0() + "次"));
            items.add(new Item("自伤", TextUtils.isEmpty(data.getZscs00()) ? "" : data.getZscs00() + "次"));
            items.add(new Item("自杀未遂", !TextUtils.isEmpty(data.getZswscs()) ? data.getZswscs() + "次" : ""));
            items.add(new Item("经济状况", getEconomicText(data.getJjzk00())));
            items.add(new Item("专科医生意见", data.getZkysyj(), !TextUtils.isEmpty(data.getZkysyj())));
            items.add(new Item("随访日期", data.getSfrq00()));
            adapter.notifyDataSetChanged();
        } else {
            mRvSuper.showEmpty();
        }
    }

    /**
     * Only "1" (agrees to take part in management) and "0" (does not agree) are mapped, and any
     * other code or an empty code gives null.
     */
    private String getConsentText(String code) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        if ("1".equals(code)) {
            return "同意参加管理";
        }
        if ("0".equals(code)) {
            return "不同意参加管理";
        }
        return null;
    }

    /**
     * Only "1" (poor) and "2" (not poor) are mapped, and everything else gives null.
     */
    private String getEconomicText(String code) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        if ("1".equals(code)) {
            return "贫困";
        }
        if ("2".equals(code)) {
            return "非贫困";
        }
        return null;
    }

    /**
     * Splits on ";", removes the dots from each piece, maps it through lookupMentalSymptom and
     * joins the results with "、". For example, "1.;3." gives lookup("1") + "、" + lookup("3").
     * Empty input returns null.
     */
    private String getSymptomText(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        String[] items = raw.split(";");
        int index = 0;
        for (String item : items) {
            // Mapping stops at the first empty piece. For example, "1;;2" maps only "1".
            if (TextUtils.isEmpty(item)) {
                break;
            }
            if (index == 0) {
                builder.append(HealthSurveyOptions.lookupMentalSymptom(item.replace(".", "")));
            } else {
                builder.append("、");
                builder.append(HealthSurveyOptions.lookupMentalSymptom(item.replace(".", "")));
            }
            index++;
        }
        return builder.toString();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedItem = items.get(position);
        // Only these labels open a dialog. Each one must match the label text used in showInfo
        // exactly.
        switch (selectedItem.getLabel()) {
            case "监护人住址":
            case "既往主要症状":
            case "既往其他症状":
            case "既往关锁情况":
            case "门诊治疗情况":
            case "诊断":
            case "最近一次治疗效果":
            case "专科医生意见":
                DetailDialogHelper.showTitledMessageDialog(this, selectedItem.getLabel(), selectedItem.getValue());
                break;
        }
    }
}
