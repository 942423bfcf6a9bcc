/*
 * Shows one hypertension follow-up record as a list of label/value rows. initListeners reads the
 * resident archive id and the business id from the launching intent and asks HomeSignFacade for
 * the details. The answer comes back through onDataEvent, which passes a successful result to
 * showDetails and closes the waiting dialog in both cases. showDetails turns coded fields into
 * display text with the small format helpers and the HealthSurveyOptions lookups, then appends the
 * rows to the list the adapter was built on. Tapping a medication row or the referral row opens a
 * dialog with the fuller text.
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
import com.lorvivan.homesignuser.entity.HypDiaDetails;
import com.lorvivan.homesignuser.entity.Item;
import com.lorvivan.homesignuser.entity.MedicalUsage;
import com.lorvivan.homesignuser.map.HealthSurveyOptions;
import com.lorvivan.homesignuser.util.DetailDialogHelper;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.util.DateUtils;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.library.widget.titlebar.Titlebar;

import java.util.ArrayList;
import java.util.List;

public class HypertensionActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener{

    @BindView(R.id.title_bar)
    Titlebar mTitleBar;
    @BindView(R.id.super_recycler_view)
    SuperRecyclerView mRvSuper;
    /**
     * Built in initViews over the items list itself, so rows appended to items appear once
     * notifyDataSetChanged is called.
     */
    private LeftRightItemAdapter adapter;

    /**
     * The adapter displays this list and onItemClick indexes it by adapter position, so both must
     * keep using this same list.
     */
    private List<Item> items = new ArrayList<>();

    private HypDiaDetails hypDiaDetails;

    private Item selectedItem;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_health_file_20;
    }

    @Override
    public void initViews() {
        mTitleBar.setTitle("高血压随访服务");

        adapter = new LeftRightItemAdapter(items);
        adapter.setOnItemClickListener(this);
        mRvSuper.setLayoutManager(new LinearLayoutManager(this));
        mRvSuper.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        showWaiting();
        Intent intent = getIntent();
        String healthCheckJmdah = intent.getStringExtra("INTENT_JMDAH");
        String businessId = intent.getStringExtra("intent_id");
        // The third argument is always the fixed string "1". The result does not come back as a
        // return value; it arrives later as a "hyp_dia_details" event.
        HomeSignFacade.getInstance().fetchHypDiaDetails(healthCheckJmdah,businessId,"1");
    }

    @Override
    public void onDataEvent(DataEvent dataEvent) {
        // Only the "hyp_dia_details" event code is handled; any other event passes through the
        // switch with no effect.
        switch (dataEvent.getEventCode()){
            case "hyp_dia_details":
                if (dataEvent.isSuccess()) {
                    HypDiaDetails result = (HypDiaDetails) dataEvent.getResult();
                    showDetails(result);
                } else {
                    showShortToast(dataEvent.getErrMessage());
                }
                // Runs after both branches, so the waiting dialog opened in initListeners closes
                // on success and on failure.
                dismissLoadingDialog();
                break;
        }
    }

    /**
     * Appends one row per field in display order. A null record shows the empty view instead and
     * leaves hypDiaDetails unset.
     */
    private void showDetails(HypDiaDetails details){
        if (details != null){
            // Must be assigned before row 116, because buildReferralInfo reads this field.
            hypDiaDetails = details;
            // Assigns the static PATTERN field of DateUtils, which every caller of that class
            // shares and which stays set after this screen closes.
            DateUtils.PATTERN = "yyyyMMdd";
            items.add(new Item("随访日期", DateUtils.format(details.getSfrq00(),"yyyy-MM-dd")));
            items.add(new Item("随访方式", HealthSurveyOptions.lookupVisitType(details.getSffs00())));
            items.add(new Item("头痛头晕",toYesNo(details.getTtty  ())));
            items.add(new Item("恶心呕吐",toYesNo(details.getExot  ())));
            items.add(new Item("眼花耳鸣",toYesNo(details.getYhem  ())));
            items.add(new Item("呼吸困难",toYesNo(details.getHxkn  ())));
            items.add(new Item("心悸胸闷",toYesNo(details.getXjxm  ())));
            items.add(new Item("鼻衄出血不止",toYesNo(details.getBccxbz  ())));
            items.add(new Item("四肢发麻",toYesNo(details.getSzfm  ())));
            items.add(new Item("下肢水肿",toYesNo(details.getXzsz  ())));
            items.add(new Item("下肢水肿",toYesNo(details.getXzsz  ())));
            // Combines the systolic and diastolic values into one row; it is null unless both are
            // present.
            items.add(new Item("血压",formatBloodPressure(details.getSsy(),details.getSzy())));
            // A unit suffix is added only to a non-empty value, so a missing weight shows an empty
            // string rather than a bare "kg".
            items.add(new Item("体重",TextUtils.isEmpty(details.getTzone ()) ? "" : details.getTzone ()+"kg"));

            items.add(new Item("体质指数(BMI)",TextUtils.isEmpty(details.getTzzs00 ()) ? "" : details.getTzzs00 ()+"kg/m²"));
            items.add(new Item("心率",TextUtils.isEmpty(details.getXlone ()) ? "" : details.getXlone ()+"次/分钟"));
            items.add(new Item("体征其他",details.getQttz00 ()));
            items.add(new Item("日吸烟量",TextUtils.isEmpty(details.getRxylone ()) ? "" : details.getRxylone ()+"支"));
            items.add(new Item("日饮酒量",TextUtils.isEmpty(details.getRyjlone ()) ? "" : details.getRyjlone ()+"两"));
            items.add(new Item("运动周次",TextUtils.isEmpty(details.getYdzcone ()) ? "" : details.getYdzcone ()+"次/周"));
            items.add(new Item("运动分次",TextUtils.isEmpty(details.getYdrcone ()) ? "" : details.getYdrcone ()+"分钟/次"));

            items.add(new Item("摄盐情况",details.getSyqkone ()));
            items.add(new Item("心理调整",HealthSurveyOptions.lookupCondition(details.getXltzqk ())));
            items.add(new Item("遵医行为",HealthSurveyOptions.lookupCondition(details.getZyxwqk ())));
            items.add(new Item("辅助检查",details.getQtfzjc ()));
            items.add(new Item("服药依从性",formatMedicationAdherence(details.getFyycx0 ())));
            items.add(new Item("药物不良反应",formatAdverseReaction(details.getYwblfy (), details.getBlfyms ())));
            items.add(new Item("随访分类", HealthSurveyOptions.lookupControlStatus(details.getCcsffl ())));
            // The third argument is true only when buildReferralInfo returns non-empty text.
            items.add(new Item("转诊", HealthSurveyOptions.lookupYesNo(details.getZzqk00 ()),!TextUtils.isEmpty(buildReferralInfo())));

            List<MedicalUsage> yyqkList = details.getYyqkList();
            // Each medication adds its own "用药情况" row, so the same label can appear several times.
            // The value joins the name, the dose and the looked-up frequency with '|', as
            // "name|用量：dose|用法：frequency".
            if (yyqkList != null && yyqkList.size() > 0){
                for (MedicalUsage usage : yyqkList){
                    items.add(new Item("用药情况", usage.getYwmc()+"|"+"用量："+usage.getYwyl()+"|"+"用法："+HealthSurveyOptions.lookupDosageFrequency(usage.getYwyf())));
                }
            }
            // This row is added only when the field has text, so its presence shifts the positions
            // of the rows that follow.
            if (!TextUtils.isEmpty(details.getTqzz())){
                items.add(new Item("其他症状",toYesNo(details.getTqzz())));
            }
            items.add(new Item("下次随访日期",DateUtils.format(details.getXcsfrq(),"yyyy-MM-dd")));
            items.add(new Item("随访医生",details.getSfysxm ()));
            // The adapter is refreshed once, after all rows have been added.
            adapter.notifyDataSetChanged();
        }else {
            mRvSuper.showEmpty();
        }
    }

    /**
     * Maps "1" to 是 and any other non-empty code to 否. An empty or null code gives null, so the
     * row shows no value.
     */
    private String toYesNo(String code){
        return TextUtils.isEmpty(code)?null:"1".equals(code)?"是":"否";
    }

    /**
     * For example, ssy "135" and szy "85" give "135/85mmHg". If either value is empty, the result
     * is null.
     */
    private String formatBloodPressure(String ssy, String szy ){
        return TextUtils.isEmpty(ssy) || TextUtils.isEmpty(szy)?null:String.format("%1$s/%2$smmHg",ssy,szy);
    }

    /**
     * Codes "1", "2" and "3" map to regular, intermittent and no medication. An empty code, or any
     * other code such as "4", gives null.
     */
    private String formatMedicationAdherence(String code){
        return TextUtils.isEmpty(code)?null:"1".equals(code)?"规律":"2".equals(code)?"间断":"3".equals(code)?"不服药":null;
    }

    /**
     * Code "0" gives 无. Code "1" gives the description, or 有 when the description is empty. An
     * empty code, or any other code, gives null.
     */
    private String formatAdverseReaction(String code,String desc){
        return TextUtils.isEmpty(code)?null:"0".equals(code)?"无":"1".equals(code)?TextUtils.isEmpty(desc)?"有":desc:null;
    }

    /**
     * Collects the referral reason and the institution for the referral row. Any zzqk00 other than
     * "0", null included, enters the branch. With reason A and institution B the result is
     * "原因：A\n机构及科室：B"; with neither, the result is an empty string. It reads hypDiaDetails, so it
     * may only run after showDetails has set that field.
     */
    private String buildReferralInfo() {
        StringBuilder builder = new StringBuilder();
        if (!"0".equals(hypDiaDetails.getZzqk00())) {
            if (!TextUtils.isEmpty(hypDiaDetails.getZzyy00())) {
                builder.append("原因：");
                builder.append(hypDiaDetails.getZzyy00());
                builder.append("\n");
            }
            if (!TextUtils.isEmpty(hypDiaDetails.getZzjgks())) {
                builder.append("机构及科室：");
                builder.append(hypDiaDetails.getZzjgks());
            }
        }
        return builder.toString();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes items directly, which works because the adapter shows that same
        // list.
        selectedItem = items.get(position);
        switch (selectedItem.getLabel()){
            case "用药情况":
                DetailDialogHelper.showTitledMessageDialog(this,selectedItem.getLabel(),selectedItem.getValue());
                break;
            case "转诊":
                // Falls back to the row's yes/no value when there is no referral text. The
                // referral row exists only after showDetails has run, so hypDiaDetails is already
                // set here.
                String referral = buildReferralInfo();
                DetailDialogHelper.showTitledMessageDialog(this,selectedItem.getLabel(),TextUtils.isEmpty(referral)?selectedItem.getValue():referral);
                break;
        }
    }
}
