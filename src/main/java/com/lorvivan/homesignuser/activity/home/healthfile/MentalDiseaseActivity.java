/*
 * Shows one follow-up record for a person with a serious mental illness as a list of label and
 * value rows, loaded in two asynchronous steps. initViews attaches the adapter to the shared items
 * list and reads the ID card number from the intent. initListeners then asks HomeSignFacade for
 * the resident file number. onDataEvent uses that number to request the follow-up detail, and
 * showDetail turns the detail into rows. The request therefore depends on initViews having set
 * idCardNo first. onItemClick opens a dialog for some rows, rebuilding the adverse-reaction and
 * referral text from the stored detail.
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
import com.lorvivan.homesignuser.entity.MedicalUsage;
import com.lorvivan.homesignuser.entity.MentalDiseaseDetail;
import com.lorvivan.homesignuser.map.HealthSurveyOptions;
import com.lorvivan.homesignuser.util.DetailDialogHelper;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.library.widget.titlebar.Titlebar;

import java.util.ArrayList;
import java.util.List;

/**
 * 重性精神病患者随访服务
 *
 */
public class MentalDiseaseActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.title_bar)
    Titlebar mTitleBar;
    @BindView(R.id.super_recycler_view)
    SuperRecyclerView mRvSuper;
    /**
     * The adapter is built on this same list instance, so showDetail only appends rows and
     * notifies. The list is never cleared, so each successful detail event adds its rows after any
     * rows already present.
     */
    private List<Item> items = new ArrayList<>();
    private LeftRightItemAdapter adapter;
    private String idCardNo;
    /**
     * This stays null until a successful detail event. onItemClick passes it to
     * getAdverseReactionDesc and buildTransferInfo, and both accept null.
     */
    private MentalDiseaseDetail detail;
    /**
     * This holds the row from the most recent click, looked up by adapter position in items.
     */
    private Item selectedItem;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_health_file_20;
    }

    @Override
    public void initViews() {
        mTitleBar.setTitle("重性精神病患随访服务");
        adapter = new LeftRightItemAdapter(items);
        adapter.setOnItemClickListener(this);
        mRvSuper.setLayoutManager(new LinearLayoutManager(this));
        mRvSuper.setAdapter(adapter);
        Intent intent = getIntent();
        if (intent != null) {
            // With no intent or no extra, idCardNo stays null and is still passed to
            // fetchFileIdByIdCard.
            idCardNo = intent.getStringExtra("intent_idcard_no");
        }
    }

    @Override
    public void initListeners() {
        // The waiting indicator stays up through both requests. onDataEvent dismisses it on every
        // failure path and after the detail event.
        showWaiting();
        HomeSignFacade.getInstance().fetchFileIdByIdCard(idCardNo);
    }

    @Override
    public void onDataEvent(DataEvent dataEvent) {
        // Only these two event codes are handled, and any other code falls through and is ignored.
        // Their strings must match the codes the facade posts.
        switch (dataEvent.getEventCode()) {
            case "get_df_id_by_idcard":
                if (dataEvent.isSuccess()) {
                    FileId data = (FileId) dataEvent.getResult();
                    // A null result or an empty file number means the person has no health file,
                    // so the screen shows a toast and closes.
                    if (data == null || TextUtils.isEmpty(data.getJmdah())) {
                        showShortToast("您还未建档，请联系您的责任医生为您先建档");
                        dismissLoadingDialog();
                        finish();
                    } else {
                        // The detail request is keyed by the file number, and its answer comes
                        // back as the "mental_disease" event below.
                        HomeSignFacade.getInstance().fetchMentalDiseaseDetail(data.getJmdah());
                    }
                } else {
                    showShortToast(dataEvent.getErrMessage());
                    dismissLoadingDialog();
                    finish();
                }
                break;

            case "mental_disease":
                if (dataEvent.isSuccess()) {
                    MentalDiseaseDetail data = (MentalDiseaseDetail) dataEvent.getResult();
                    // A null result still reaches showDetail, which then shows the empty view.
                    showDetail(data);
                } else {
                    showShortToast(dataEvent.getErrMessage());
                }
                // Unlike the first step, a failed detail request leaves the activity open after
                // the toast.
                dismissLoadingDialog();
                break;
        }
    }

    /**
     * Rows are appended in a fixed order. The optional boolean argument of Item is true when the
     * row has extra text to show. Incident counts and medications only add rows when present.
     */
    private void showDetail(MentalDiseaseDetail data) {
        if (data != null) {
            detail=data;
            items.add(new Item("随访日期", data.getSfrq00()));
            items.add(new Item("随访形式", HealthSurveyOptions.lookupVisitType(data.getSffs00())));
            items.add(new Item("危险性评估", HealthSurveyOptions.lookupLevel(data.getWxxing())));
            // joinMappedValues runs twice with the same arguments: once for the value and once for
            // the flag, which is true when the joined symptom text is non-empty.
            items.add(new Item("目前症状", joinMappedValues(data.getJwszz0(), data.getQtzz00()), !TextUtils.isEmpty(joinMappedValues(data.getJwszz0(), data.getQtzz00()))));
            items.add(new Item("自知力", HealthSurveyOptions.lookupInsight(data.getZzlqk0())));
            items.add(new Item("睡眠情况", HealthSurveyOptions.lookupCondition(data.getSmqk00())));
            items.add(new Item("饮食情况", HealthSurveyOptions.lookupCondition(data.getYsqk00())));
            items.add(new Item("个人生活料理", HealthSurveyOptions.lookupCondition(data.getGrshll())));
            items.add(new Item("家务劳动", HealthSurveyOptions.lookupCondition(data.getJwld00())));
            items.add(new Item("生产劳动及工作", HealthSurveyOptions.lookupCondition(data.getScldgz())));
            items.add(new Item("学习能力", HealthSurveyOptions.lookupCondition(data.getXxnl00())));
            items.add(new Item("社会人际交往", HealthSurveyOptions.lookupCondition(data.getShjwqk())));
            items.add(new Item("住院情况", HealthSurveyOptions.lookupHospitalization(data.getZyqk00())));
            items.add(new Item("末次出院时间", data.getMccysj()));
            items.add(new Item("实验室检查", data.getSysjc0()));
            items.add(new Item("用药依从性", HealthSurveyOptions.lookupMedicationUsage(data.getFyycx0())));
            // The flag depends on the description, not on the shown value. For example, code "1"
            // with a non-empty description gives true, while code "1" with no description gives
            // false.
            items.add(new Item("药物不良反应", HealthSurveyOptions.lookupYesNo(data.getYwblfy()), !TextUtils.isEmpty(getAdverseReactionDesc(data))));
            items.add(new Item("治疗效果", HealthSurveyOptions.lookupRecoveryEffect(data.getZlxg00())));
            // The flag is true only when the referral code is "1" and a reason or institution is
            // filled in.
            items.add(new Item("是否转诊", HealthSurveyOptions.lookupYesNo(data.getZzqk00()), !TextUtils.isEmpty(buildTransferInfo(data))));
            items.add(new Item("康复措施", buildRehabMeasures(data), !TextUtils.isEmpty(buildRehabMeasures(data))));
            // Each incident count adds a row only when present, with "次" appended. For example,
            // "2" becomes "2次".
            if (!TextUtils.isEmpty(data.getQdzscs())) {
                items.add(new Item("轻度滋事", data.getQdzscs() + "次"));
            }
            if (!TextUtils.isEmpty(data.getZhscs0())) {
                items.add(new Item("肇事", data.getZhscs0() + "次"));
            }
            if (!TextUtils.isEmpty(data.getZhhcs0())) {
                items.add(new Item("肇祸", data.getZhhcs0() + "次"));
            }
            if (!TextUtils.isEmpty(data.getZscs00())) {
                items.add(new Item("自伤", data.getZscs00() + "次"));
            }
            if (!TextUtils.isEmpty(data.getZswscs())) {
                items.add(new Item("自杀未遂", data.getZswscs() + "次"));
            }
            List<MedicalUsage> yyqk = data.getYyqkList();
            if (yyqk != null && yyqk.size() > 0) {
                for (MedicalUsage yy : yyqk) {
                    // Each medication gets its own row, all with the same label, formatted as
                    // name, then "|用量：" with the dose, then "|用法：" with the mapped frequency.
                    items.add(new Item("用药情况", yy.getYwmc() + "|用量：" + yy.getYwyl() + "|用法：" + HealthSurveyOptions.lookupDosageFrequency(yy.getYwyf())));
                }
            }
            items.add(new Item("随访分类", HealthSurveyOptions.lookupStability(data.getBcsffl())));
            items.add(new Item("下次随访", data.getXcsfrq()));
            adapter.notifyDataSetChanged();
        } else {
            // A null detail leaves items untouched and shows the list's empty view instead.
            mRvSuper.showEmpty();
        }
    }

    /**
     * Removes every dot, splits on ";" and maps each code through lookupMentalSymptomAlt. Code
     * "12" is replaced by specialTag. For example, "1.;12" becomes "1;12", then lookup("1") + ";"
     * + specialTag. An empty raw value returns null.
     */
    private String joinMappedValues(String raw, String specialTag) {
        if (TextUtils.isEmpty(raw)) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        String normalized = raw.contains(".") ? raw.replace(".", "") : raw;
        String[] values = normalized.split(";");
        for (String value : values) {
            // The separator depends on the builder's length, not the loop index. If the first
            // piece appends nothing, the next one gets no leading ";".
            if (builder.length() <= 0) {
                if ("12".equals(value)) {
                    builder.append(specialTag);
                } else {
                    builder.append(HealthSurveyOptions.lookupMentalSymptomAlt(value));
                }
            } else {
                if ("12".equals(value)) {
                    builder.append(";");
                    builder.append(specialTag);
                } else {
                    builder.append(";");
                    builder.append(HealthSurveyOptions.lookupMentalSymptomAlt(value));
                }
            }
        }
        return builder.toString();
    }

    /**
     * This never returns null. It returns an empty string unless the referral code is "1". For
     * example, with a reason "A" and an institution "B" it gives "原因：A\n机构及科室：B".
     */
    private String buildTransferInfo(MentalDiseaseDetail data) {
        StringBuilder builder = new StringBuilder();
        if (data != null && "1".equals(data.getZzqk00())) {
            if (!TextUtils.isEmpty(data.getZzyy00())) {
                builder.append("原因：");
                builder.append(data.getZzyy00());
                builder.append("\n");
            }
            if (!TextUtils.isEmpty(data.getZzjgks())) {
                builder.append("机构及科室：");
                builder.append(data.getZzjgks());
            }
        }
        return builder.toString();
    }

    /**
     * Returns the description only when the reaction code is "1" and the description is non-empty,
     * and null otherwise.
     */
    private String getAdverseReactionDesc(MentalDiseaseDetail data) {
        if (data == null || !"1".equals(data.getYwblfy()) || TextUtils.isEmpty(data.getBlfyms())) {
            return null;
        }
        return data.getBlfyms();
    }

    /**
     * data must be non-null because it is read without a check. Each non-empty field adds a fixed
     * label joined by "、", and the other-measures text is added as is. For example, just the first
     * and third fields give "生活劳动能力、学习能力".
     */
    private String buildRehabMeasures(MentalDiseaseDetail data) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(data.getShldnl())) {
            builder.append("生活劳动能力");
        }
        if (!TextUtils.isEmpty(data.getZyxlqk())) {
            if (builder.length() > 0) {
                builder.append("、");
            }
            builder.append("职业训练");
        }
        if (!TextUtils.isEmpty(data.getXxnlqk())) {
            if (builder.length() > 0) {
                builder.append("、");
            }
            builder.append("学习能力");
        }
        // This is the same field that fills the social-interaction row in showDetail.
        if (!TextUtils.isEmpty(data.getShjwqk())) {
            if (builder.length() > 0) {
                builder.append("、");
            }
            builder.append("社会交往");
        }
        if (!TextUtils.isEmpty(data.getQtqk00())) {
            if (builder.length() > 0) {
                builder.append("、");
            }
            builder.append(data.getQtqk00());
        }
        return builder.toString();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedItem = items.get(position);
        // Only these labels open a detail dialog; adverse reaction and referral show their details
        // when present, the others the row's value. They must match the label
        // strings used in showDetail character for character, or a click does nothing.
        switch (selectedItem.getLabel()) {
            case "目前症状":
            case "睡眠情况":
            case "饮食情况":
            case "住院情况":
            case "用药情况":
            case "治疗效果":
            case "康复措施":
                DetailDialogHelper.showTitledMessageDialog(this, selectedItem.getLabel(), selectedItem.getValue());
                break;
            case "药物不良反应":
                String reactionDesc = getAdverseReactionDesc(detail);
                // If the description is empty, the dialog shows the row's mapped yes/no value
                // instead.
                DetailDialogHelper.showTitledMessageDialog(this, selectedItem.getLabel(), TextUtils.isEmpty(reactionDesc) ? selectedItem.getValue() : reactionDesc);
                break;
            case "是否转诊":
                String transferInfo = buildTransferInfo(detail);
                DetailDialogHelper.showTitledMessageDialog(this, selectedItem.getLabel(), TextUtils.isEmpty(transferInfo) ? selectedItem.getValue() : transferInfo);
                break;
        }
    }
}
