/*
 * Shows one type 2 diabetes follow-up visit as label/value rows. initListeners reads the record
 * number and the visit id from the launching intent. It then asks HomeSignFacade for the details
 * with type code "3", the same code FollowUpServiceHbpDiabetesActivity uses to route here. The
 * reply arrives in onDataEvent as "hyp_dia_details", and fillDetails stores it in details and
 * turns its codes into display text through the local helpers and HealthSurveyOptions. onItemClick
 * reopens the referral text or a medication row in a titled dialog. buildReferralInfo reads the
 * stored details, so it depends on fillDetails having run first.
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

public class DiabetesActivity extends BaseActivity
        implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.title_bar)
    Titlebar mTitleBar;
    @BindView(R.id.super_recycler_view)
    SuperRecyclerView mRvSuper;

    private List<Item> items = new ArrayList<>();
    private LeftRightItemAdapter adapter;
    /**
     * Assigned only by fillDetails for a non-null reply; buildReferralInfo dereferences it both
     * while rows are built and on a click.
     */
    private HypDiaDetails details;
    private Item selectedItem;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_health_file_20;
    }

    @Override
    public void initViews() {
        mTitleBar.setTitle("2型糖尿病随访服务");

        adapter = new LeftRightItemAdapter(items);
        adapter.setOnItemClickListener(this);
        mRvSuper.setLayoutManager(new LinearLayoutManager(this));
        mRvSuper.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        showWaiting();

        Intent intent = getIntent();
        // Both extras are passed on as read, so a missing extra reaches the fetch as null.
        String idCardNo = intent.getStringExtra("INTENT_JMDAH");
        String id = intent.getStringExtra("intent_id");

        HomeSignFacade.getInstance().fetchHypDiaDetails(idCardNo, id, "3");
    }

    @Override
    public void onDataEvent(DataEvent event) {
        switch (event.getEventCode()) {
            // Only this event code is handled, and the loading indicator is dismissed whether the
            // fetch succeeded or failed.
            case "hyp_dia_details":
                if (event.isSuccess()) {
                    fillDetails((HypDiaDetails) event.getResult());
                } else {
                    showShortToast(event.getErrMessage());
                }
                dismissLoadingDialog();
                break;
        }
    }

    /**
     * The null check must come first: buildReferralInfo reads this.details, which is assigned
     * here.
     */
    private void fillDetails(HypDiaDetails details) {
        if (details != null) {
            this.details = details;
        } else {
            mRvSuper.showEmpty();
            return;
        }

        // This assigns a shared static field on DateUtils before the format calls below.
        DateUtils.PATTERN = "yyyyMMdd";

        items.add(new Item("随访日期", DateUtils.format(details.getSfrq00(), "yyyy-MM-dd")));
        items.add(new Item("随访方式", HealthSurveyOptions.lookupVisitType(details.getSffs00())));
        items.add(new Item("多饮", toYesNo(details.getDy())));
        items.add(new Item("多食", toYesNo(details.getDs())));
        items.add(new Item("多尿", toYesNo(details.getDn())));
        items.add(new Item("视力模糊", toYesNo(details.getSlmh())));
        items.add(new Item("感染", toYesNo(details.getGl())));
        items.add(new Item("手脚麻木", toYesNo(details.getSzfm())));
        items.add(new Item("下肢浮肿", toYesNo(details.getXzfz())));

        items.add(new Item("血压", formatBloodPressure(details.getSsy(), details.getSzy())));
        // A unit is added only to a non-empty value, so "65" becomes "65kg" while an empty weight
        // stays "" with no bare unit.
        items.add(new Item("体重", TextUtils.isEmpty(details.getTzone()) ?
                "" : details.getTzone() + "kg"));
        items.add(new Item("体质指数(BMI)", TextUtils.isEmpty(details.getTzzs00()) ?
                "" : details.getTzzs00() + "kg/m²"));
        items.add(new Item("足背动脉搏动", getFootPulseStatus(details.getZbdmpd())));
        items.add(new Item("体征其他", details.getQttz00()));

        items.add(new Item("日吸烟量", TextUtils.isEmpty(details.getRxylone()) ?
                "" : details.getRxylone() + "支"));
        items.add(new Item("日饮酒量", TextUtils.isEmpty(details.getRyjlone()) ?
                "" : details.getRyjlone() + "两"));
        items.add(new Item("运动频率", TextUtils.isEmpty(details.getYdzcone()) ?
                "" : details.getYdzcone() + "次/周"));
        items.add(new Item("运动时长", TextUtils.isEmpty(details.getYdrcone()) ?
                "" : details.getYdrcone() + "分钟/次"));
        items.add(new Item("主食", TextUtils.isEmpty(details.getZsqkone()) ?
                "" : details.getZsqkone() + "克/天"));
        items.add(new Item("心理调整", HealthSurveyOptions.lookupCondition(details.getXltzqk())));
        items.add(new Item("遵医行为", HealthSurveyOptions.lookupCondition(details.getZyxwqk())));

        // Same rule with the test inverted: "6.1" gives "6.1mmol/L", and an empty value gives "".
        items.add(new Item("空腹血糖值", !TextUtils.isEmpty(details.getKfxtz0()) ?
                details.getKfxtz0() + "mmol/L" : ""));
        items.add(new Item("糖化血红蛋白", details.getThxhdb()));

        items.add(new Item("辅助检查", details.getQtfzjc()));
        items.add(new Item("辅助检查日期", details.getJcrq00()));

        items.add(new Item("服药依从性", getMedicineAdherence(details.getFyycx0())));
        items.add(new Item("药物不良反应", getAdverseReaction(
                details.getYwblfy(), details.getBlfyms())));
        items.add(new Item("低血糖反应", HealthSurveyOptions.lookupFrequency(details.getDxtfy())));

        items.add(new Item("随访分类", HealthSurveyOptions.lookupControlStatus(
                details.getCcsffl())));
        // buildReferralInfo runs here after this.details is set; the third argument is true only
        // when it yields non-empty referral text.
        items.add(new Item("转诊", HealthSurveyOptions.lookupYesNo(details.getZzqk00()),
                !TextUtils.isEmpty(buildReferralInfo())));

        // Adds one row per medication, and every such row shares the same label, so the row count
        // grows with the list. Each value reads name|用量：dose|用法：frequency, with the frequency code
        // looked up.
        List<MedicalUsage> list = details.getYyqkList();
        if (list != null && list.size() > 0) {
            for (MedicalUsage usage : list) {
                items.add(new Item("用药情况",
                        usage.getYwmc() + "|用量：" + usage.getYwyl() + "|用法：" +
                                HealthSurveyOptions.lookupDosageFrequency(usage.getYwyf())));
            }
        }

        // The insulin row and the other-symptom row are added only when their field is non-empty,
        // which shifts the positions of every row after them.
        if (!TextUtils.isEmpty(details.getYds000())) {
            items.add(new Item("胰岛素", details.getYds000() + "|" + details.getYdsyf0()));
        }

        if (!TextUtils.isEmpty(details.getTqzz())) {
            items.add(new Item("其他症状", toYesNo(details.getTqzz())));
        }

        items.add(new Item("下次随访日期",
                DateUtils.format(details.getXcsfrq(), "yyyy-MM-dd")));
        items.add(new Item("随访医生", details.getSfysxm()));

        adapter.notifyDataSetChanged();
    }

    /**
     * Any non-empty value other than "1" reads as no, so "0" and "2" both give 否; an empty or null
     * value gives null.
     */
    private String toYesNo(String yesNo) {
        if (TextUtils.isEmpty(yesNo)) {
            return null;
        }

        return "1".equals(yesNo) ? "是" : "否";
    }

    /**
     * Both readings are required: "130" and "85" give "130/85mmHg", while a missing value on
     * either side gives null rather than half a reading.
     */
    private String formatBloodPressure(String sys, String dia) {
        if (!TextUtils.isEmpty(sys) && !TextUtils.isEmpty(dia)) {
            return String.format("%1$s/%2$smmHg", sys, dia);
        }
        return null;
    }

    /**
     * Maps "1", "2" and "3" to regular, intermittent and no medication; any other code, or an
     * empty one, gives null.
     */
    private String getMedicineAdherence(String code) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }

        if ("1".equals(code)) {
            return "规律";
        } else if ("2".equals(code)) {
            return "间断";
        } else if ("3".equals(code)) {
            return "不服药";
        }
        return null;
    }

    /**
     * Code "0" gives 无. Code "1" gives the description, or 有 when the description is empty. Every
     * other code gives null, even when a description is present.
     */
    private String getAdverseReaction(String code, String description) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }

        if ("0".equals(code)) {
            return "无";
        } else if ("1".equals(code)) {
            return TextUtils.isEmpty(description) ? "有" : description;
        }
        return null;
    }

    /**
     * Any status other than "0", null included, collects the referral parts. For example, reason
     * "X" and department "Y" give "原因：X\n机构及科室：Y". An empty string comes back when the status is
     * "0" or when both parts are empty.
     */
    private String buildReferralInfo() {
        StringBuilder builder = new StringBuilder();

        if (!"0".equals(details.getZzqk00())) {
            if (!TextUtils.isEmpty(details.getZzyy00())) {
                builder.append("原因：").append(details.getZzyy00()).append("\n");
            }

            if (!TextUtils.isEmpty(details.getZzjgks())) {
                builder.append("机构及科室：").append(details.getZzjgks());
            }
        }

        return builder.toString();
    }

    /**
     * "1" maps to not palpable and "2" to palpable; anything else, including empty, gives null.
     */
    private String getFootPulseStatus(String code) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }

        if ("1".equals(code)) {
            return "未触及";
        } else if ("2".equals(code)) {
            return "触及";
        }
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is taken by position but dispatched by label, so the case strings must match the
        // labels written in fillDetails; the variable rows make the position alone unreliable.
        selectedItem = items.get(position);
        switch (selectedItem.getLabel()) {
            case "转诊":
                // Shows the assembled referral text when there is any; otherwise it falls back to
                // the row's own value.
                String referral = buildReferralInfo();
                DetailDialogHelper.showTitledMessageDialog(this, selectedItem.getLabel(),
                        TextUtils.isEmpty(referral) ? selectedItem.getValue() : referral);
                break;
            case "用药情况":
                DetailDialogHelper.showTitledMessageDialog(this, selectedItem.getLabel(),
                        selectedItem.getValue());
                break;
        }
    }
}
