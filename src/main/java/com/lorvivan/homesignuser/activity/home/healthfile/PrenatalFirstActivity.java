/*
 * Shows one pregnant woman's first prenatal follow-up record as a read-only list of label/value
 * rows. initViews connects the adapter to the shared items list and reads the ID card number from
 * the launching intent. initListeners then shows a waiting indicator and asks HomeSignFacade for
 * the record, whose answer comes back through onDataEvent. fillForm turns the record into rows,
 * using the format helpers to expand coded fields (";"-separated option codes, "0" for normal,
 * "qt_"-prefixed free text) into readable text. Tapping certain rows, matched by their label text,
 * opens a dialog with the full value.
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
import com.lorvivan.homesignuser.entity.Item;
import com.lorvivan.homesignuser.entity.PrenatalFirst;
import com.lorvivan.homesignuser.map.HealthSurveyOptions;
import com.lorvivan.homesignuser.util.DetailDialogHelper;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.library.widget.titlebar.Titlebar;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title :首次产前随访
 */
public class PrenatalFirstActivity extends BaseActivity implements
        BaseQuickAdapter.OnItemClickListener {

    /**
     * Filled by PrenatalFirstActivity_ViewBinding from R.id.title_bar, so the layout returned by
     * getLayoutId must contain this id.
     */
    @BindView(R.id.title_bar)
    Titlebar mTitleBar;
    @BindView(R.id.super_recycler_view)
    SuperRecyclerView mRvSuper;

    private LeftRightItemAdapter adapter;

    /**
     * Backing list for the adapter; fillForm appends to it and then notifies the adapter, and
     * onItemClick indexes it by row position.
     */
    private List<Item> items = new ArrayList<>();
    private Item selectedItem;
    /**
     * Kept because formatTransferInfo takes no argument and reads the transfer fields from here;
     * fillForm sets it before building the 转诊 row.
     */
    private PrenatalFirst prenatalFirst;
    /**
     * Read from the "intent_idcard_no" extra; it stays null if the intent lacks that extra, and it
     * is passed to the fetch as is.
     */
    private String idCardNo;

    @Override
    public int getLayoutId() {
        // Same layout as TransferHospitalActivity; both bind title_bar and super_recycler_view
        // from it.
        return R.layout.hsu_activity_health_file_20;
    }

    @Override
    public void initViews() {
        mTitleBar.setTitle("首次产前随访");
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
        // The waiting indicator started here is closed in onDataEvent, so the fetch has to answer
        // with the "prenatal_first" event code for it to go away.
        showWaiting();
        HomeSignFacade.getInstance().fetchPrenatalFirst(idCardNo);
    }

    @Override
    public void onDataEvent(DataEvent event) {
        // Only "prenatal_first" events are handled; any other event code falls through with no
        // effect.
        switch (event.getEventCode()) {
            case "prenatal_first":
                if (event.isSuccess()) {
                    PrenatalFirst prenatalFirst = (PrenatalFirst) event.getResult();
                    fillForm(prenatalFirst);
                } else {
                    showShortToast(event.getErrMessage());
                }
                // Runs on both success and failure, closing the indicator opened in initListeners.
                dismissLoadingDialog();
                break;
        }
    }

    /**
     * A null record shows the list's empty view instead of rows. Row order here is the on-screen
     * order, and the label strings double as keys in onItemClick, so renaming a label here needs
     * the same change there. Numeric fields get a unit suffix only when non-empty, so a missing
     * value shows as "" rather than as a bare unit.
     */
    private void fillForm(PrenatalFirst prenatalFirst) {
        if (prenatalFirst != null) {
            // Must be assigned before the 转诊 row is built, because formatTransferInfo reads this
            // field instead of taking the record as a parameter.
            this.prenatalFirst = prenatalFirst;
            items.add(new Item("填表日期", prenatalFirst.getTbrq00()));
            items.add(new Item("填表孕周", TextUtils.isEmpty(prenatalFirst.getTbyz00()) ? "" : prenatalFirst.getTbyz00() + "周"));
            items.add(new Item("孕妇年龄", TextUtils.isEmpty(prenatalFirst.getNl0000()) ? "" : prenatalFirst.getNl0000() + "岁"));
            items.add(new Item("丈夫姓名", prenatalFirst.getZfxm00()));
            items.add(new Item("丈夫年龄", TextUtils.isEmpty(prenatalFirst.getZfnl00()) ? "" : prenatalFirst.getZfnl00() + "岁"));
            items.add(new Item("丈夫电话", prenatalFirst.getZfdh00()));
            // Example: yunci0 "2" shows as "第2次"; an empty value shows as "".
            items.add(new Item("孕次", TextUtils.isEmpty(prenatalFirst.getYunci0()) ? "" : "第" + prenatalFirst.getYunci0() + "次"));
            items.add(new Item("产次", formatDeliveryCount(prenatalFirst.getCcydfm(), prenatalFirst.getCcpgc0())));
            items.add(new Item("末次月经", prenatalFirst.getMcyj00()));
            items.add(new Item("预产期", prenatalFirst.getYcq000()));
            items.add(new Item("既往史", formatPastHistory(prenatalFirst.getJws000())));
            items.add(new Item("家族史", formatFamilyHistory(prenatalFirst.getJzs000())));
            items.add(new Item("个人史", formatPersonalHistory(prenatalFirst.getGrs000())));
            items.add(new Item("妇产科手术史", formatSimpleExamResult(prenatalFirst.getFksss0())));
            items.add(new Item("孕产史", formatDeliveryComplications(prenatalFirst)));
            items.add(new Item("身高", TextUtils.isEmpty(prenatalFirst.getSg0000()) ? "" : prenatalFirst.getSg0000() + "cm"));
            items.add(new Item("体重", TextUtils.isEmpty(prenatalFirst.getTz0000()) ? "" : prenatalFirst.getTz0000() + "kg"));
            items.add(new Item("体质指数", TextUtils.isEmpty(prenatalFirst.getTzzs00()) ? "" : prenatalFirst.getTzzs00() + "kg/m²"));
            items.add(new Item("血压", formatBloodPressure(prenatalFirst.getXyssy0(), prenatalFirst.getXyszy0())));
            items.add(new Item("听诊-心脏", formatExamResult(prenatalFirst.getTzxz00())));
            items.add(new Item("听诊-肺部", formatExamResult(prenatalFirst.getTzfb00())));
            items.add(new Item("妇科检查-外阴", formatExamResult(prenatalFirst.getFkjcwy())));
            items.add(new Item("妇科检查-阴道", formatExamResult(prenatalFirst.getFkjcyd())));
            items.add(new Item("妇科检查-宫颈", formatExamResult(prenatalFirst.getFkjcgj())));
            items.add(new Item("妇科检查-子宫", formatExamResult(prenatalFirst.getFkjczg())));
            items.add(new Item("妇科检查-附件", formatExamResult(prenatalFirst.getFkjcfj())));
            items.add(new Item("血常规-血红蛋白值", TextUtils.isEmpty(prenatalFirst.getXcgxhd()) ? "" : prenatalFirst.getXcgxhd() + "g/L"));
            items.add(new Item("血常规-白细胞计数值", TextUtils.isEmpty(prenatalFirst.getXcgbxb()) ? "" : prenatalFirst.getXcgbxb() + "/L"));
            items.add(new Item("血常规-血小板计数值", TextUtils.isEmpty(prenatalFirst.getXcgxxb()) ? "" : prenatalFirst.getXcgxxb() + "/L"));
            items.add(new Item("血常规-血常规其他", prenatalFirst.getXcgqt0()));
            items.add(new Item("尿常规-尿蛋白", prenatalFirst.getNcgndb()));
            items.add(new Item("尿常规-尿糖", prenatalFirst.getNcgnt0()));
            items.add(new Item("尿常规-尿酮体", prenatalFirst.getNcgntt()));
            items.add(new Item("尿常规-尿潜血", prenatalFirst.getNcgnqx()));
            items.add(new Item("尿常规-其他", prenatalFirst.getNcgqt0()));
            items.add(new Item("血型ABO", prenatalFirst.getXxabo0()));
            items.add(new Item("血型Rh", prenatalFirst.getXxrh00()));
            items.add(new Item("血糖", TextUtils.isEmpty(prenatalFirst.getXt0000()) ? "" : prenatalFirst.getXt0000() + "mmol/L"));
            items.add(new Item("肝功能-血清谷丙转氨酶", TextUtils.isEmpty(prenatalFirst.getGgngb0()) ? "" : prenatalFirst.getGgngb0() + "U/L"));
            items.add(new Item("肝功能-血清谷草转氨酶", TextUtils.isEmpty(prenatalFirst.getGgngc0()) ? "" : prenatalFirst.getGgngc0() + "U/L"));
            items.add(new Item("肝功能-白蛋白", TextUtils.isEmpty(prenatalFirst.getGgnbdb()) ? "" : prenatalFirst.getGgnbdb() + "g/L"));
            items.add(new Item("肝功能-总胆红素", TextUtils.isEmpty(prenatalFirst.getGgnzdh()) ? "" : prenatalFirst.getGgnzdh() + "μmol/L"));
            items.add(new Item("肝功能-结合胆红素", TextUtils.isEmpty(prenatalFirst.getGgnjhd()) ? "" : prenatalFirst.getGgnjhd() + "μmol/L"));
            items.add(new Item("肾功能-血清肌酐", TextUtils.isEmpty(prenatalFirst.getSgnxqj()) ? "" : prenatalFirst.getSgnxqj() + "μmol/L"));
            items.add(new Item("肾功能-血尿素", TextUtils.isEmpty(prenatalFirst.getSgnxns()) ? "" : prenatalFirst.getSgnxns() + "mmol/L"));
            items.add(new Item("阴道分泌物", prenatalFirst.getYdfmw0()));
            // The cleanliness code is translated through HealthSurveyOptions.lookupCardiacGrade.
            items.add(new Item("阴道清洁度", HealthSurveyOptions.lookupCardiacGrade(prenatalFirst.getYdqjd0())));
            items.add(new Item("乙型肝炎表面抗原", prenatalFirst.getYgbmky()));
            items.add(new Item("乙型肝炎表面抗体", prenatalFirst.getYgbmkt()));
            items.add(new Item("乙型肝炎e抗原", prenatalFirst.getYgeky0()));
            items.add(new Item("乙型肝炎e抗体", prenatalFirst.getYgekt0()));
            items.add(new Item("乙型肝炎核心抗体", prenatalFirst.getYghxkt()));
            items.add(new Item("B超", prenatalFirst.getBc0000()));
            items.add(new Item("梅毒血清学试验", prenatalFirst.getMdxqsy()));
            items.add(new Item("HIV抗体检测", prenatalFirst.getHivkt0()));
            // Formats the assessment twice: once for the value, and once to pass whether that
            // value is empty as the third Item argument.
            items.add(new Item("总体评价", formatExamResult(prenatalFirst.getZtpg00()), TextUtils.isEmpty(formatExamResult(prenatalFirst.getZtpg00()))));
            items.add(new Item("保健指导", formatGuidance(prenatalFirst.getBjzd00())));
            items.add(new Item("下次访视日期", prenatalFirst.getXcsfrq()));
            items.add(new Item("转诊", formatTransferInfo()));
            items.add(new Item("随访医生", prenatalFirst.getSfysqm()));
            // A single notify after all rows are added redraws the list once.
            adapter.notifyDataSetChanged();
        } else {
            mRvSuper.showEmpty();
        }
    }

    private String formatDeliveryCount(String ccydfm, String ccpgc0) {
        StringBuilder result = new StringBuilder();
        if (!TextUtils.isEmpty(ccydfm)) {
            result.append("阴道分娩" + ccydfm + "次");
        }
        if (!TextUtils.isEmpty(ccpgc0)) {
            result.append("　");
            result.append("剖宫产" + ccpgc0 + "次");
        }
        return result.toString();
    }

    /**
     * Needs both readings. Example: "120" and "80" give "120/80mmHg", while either one empty gives
     * null.
     */
    private String formatBloodPressure(String xyssy0, String xyszy0) {
        String result = null;
        if (!TextUtils.isEmpty(xyssy0) && !TextUtils.isEmpty(xyszy0)) {
            result = String.format("%1$s/%2$smmHg", xyssy0, xyszy0);
        }
        return result;
    }

    /**
     * Builds a "、"-joined list of the outcomes whose flag is "1". ycslc0 picks at most one
     * abortion text: "1" gives 自然流产 and "2" gives 人工流产. Example: ycslc0 "2" with ycsst0 "1" gives
     * "人工流产、死胎". No flags set gives "", and only a null record gives null.
     */
    private String formatDeliveryComplications(PrenatalFirst firstRecord) {
        String result = null;
        if (firstRecord != null) {
            StringBuilder stringBuilder = new StringBuilder();
            if ("1".equals(firstRecord.getYcslc0())) {
                stringBuilder.append("自然流产");
            } else if ("2".equals(firstRecord.getYcslc0())) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("、");
                }
                stringBuilder.append("人工流产");
            }
            // Each later flag adds a separator only when the builder already holds text, so the
            // result never starts with "、".
            if ("1".equals(firstRecord.getYcsst0())) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("、");
                }
                stringBuilder.append("死胎");
            }
            if ("1".equals(firstRecord.getYcssc0())) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("、");
                }
                stringBuilder.append("死产");
            }
            if ("1".equals(firstRecord.getYcsxse())) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("、");
                }
                stringBuilder.append("新生儿死亡");
            }
            if ("1".equals(firstRecord.getYcsqxe())) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("、");
                }
                stringBuilder.append("出生缺陷儿");
            }
            result = stringBuilder.toString();
        }
        return result;
    }

    /**
     * Decodes an exam code. Empty gives null, "0" gives 未见异常, and a value with no ";" gives 异常.
     * Otherwise the second ";" part is shown with "qt_" removed. Example: "1;qt_abc" gives "abc";
     * any parts after the second are dropped.
     */
    private String formatExamResult(String result) {
        if (TextUtils.isEmpty(result)) {
            return null;
        } else {
            if ("0".equals(result)) {
                return "未见异常";
            } else {
                String[] split = result.split(";");
                if (split.length == 1) {
                    return "异常";
                } else {
                    return split[1].replace("qt_", "");
                }
            }
        }
    }

    /**
     * Same decoding as formatExamResult, but "0" gives 无 and a lone code gives 有. Example: "1"
     * gives 有, while "1;qt_abc" gives "abc".
     */
    private String formatSimpleExamResult(String result) {
        if (TextUtils.isEmpty(result)) {
            return null;
        } else {
            if ("0".equals(result)) {
                return "无";
            } else {
                String[] split = result.split(";");
                if (split.length == 1) {
                    return "有";
                } else {
                    return split[1].replace("qt_", "");
                }
            }
        }
    }

    /**
     * Splits on ";" and skips the "8" entry itself. Single-digit entries are looked up, and any
     * other entry is free text with "qt_" removed. Example: "1;2;qt_abc" gives lookup(1)、lookup(2)、abc.
     */
    private String formatPastHistory(String jws000) {
        if (TextUtils.isEmpty(jws000)) {
            return null;
        } else {
            String[] split = jws000.split(";");
            // Counts only the entries actually appended, not loop passes, so a skipped "8" at the
            // front leaves no leading "、". Example: "8;1" gives just lookup(1).
            int index = 0;
            StringBuilder builder = new StringBuilder();
            for (String str : split) {
                if ("8".equals(str)) {
                    continue;
                }
                if (index == 0) {
                    // Multi-digit codes such as "10" fail isSingleDigit, so they are shown as text
                    // instead of being looked up.
                    builder.append(isSingleDigit(str) ? HealthSurveyOptions.lookupChronicDisease(str) : str.replace("qt_", ""));
                } else {
                    if (isSingleDigit(str)) {
                        builder.append("、");
                        builder.append(HealthSurveyOptions.lookupChronicDisease(str));
                    } else {
                        builder.append("、");
                        builder.append(str.replace("qt_", ""));
                    }
                }
                index++;
            }
            return builder.toString();
        }
    }

    /**
     * Same scheme as formatPastHistory, except that the "3" entry is skipped.
     */
    private String formatFamilyHistory(String jzs000) {
        if (TextUtils.isEmpty(jzs000)) {
            return null;
        } else {
            String[] split = jzs000.split(";");
            int index = 0;
            StringBuilder builder = new StringBuilder();
            for (String str : split) {
                if ("3".equals(str)) {
                    continue;
                }
                if (index == 0) {
                    // Codes here go through lookupDiseaseHistory instead of lookupChronicDisease.
                    builder.append(isSingleDigit(str) ? HealthSurveyOptions.lookupDiseaseHistory(str) : str.replace("qt_", ""));
                } else {
                    if (isSingleDigit(str)) {
                        builder.append("、");
                        builder.append(HealthSurveyOptions.lookupDiseaseHistory(str));
                    } else {
                        builder.append("、");
                        builder.append(str.replace("qt_", ""));
                    }
                }
                index++;
            }
            return builder.toString();
        }
    }

    /**
     * Same scheme as formatPastHistory, except that the "6" entry is skipped.
     */
    private String formatPersonalHistory(String grs000) {
        if (TextUtils.isEmpty(grs000)) {
            return null;
        } else {
            String[] split = grs000.split(";");
            int index = 0;
            StringBuilder builder = new StringBuilder();
            for (String str : split) {
                if ("6".equals(str)) {
                    continue;
                }
                if (index == 0) {
                    // Codes here go through lookupLifestyleRisk.
                    builder.append(isSingleDigit(str) ? HealthSurveyOptions.lookupLifestyleRisk(str) : str.replace("qt_", ""));
                } else {
                    if (isSingleDigit(str)) {
                        builder.append("、");
                        builder.append(HealthSurveyOptions.lookupLifestyleRisk(str));
                    } else {
                        builder.append("、");
                        builder.append(str.replace("qt_", ""));
                    }
                }
                index++;
            }
            return builder.toString();
        }
    }

    /**
     * Needs prenatalFirst already set by fillForm. Any zz0000 other than "0", null included, lists
     * the reason and then the institution: reason "X" and institution "Y" give 原因：X, a line break,
     * then 机构及科室：Y. With only a reason, the text ends in the line break. A zz0000 of "0" gives "".
     */
    private String formatTransferInfo() {
        StringBuilder builder = new StringBuilder();
        if (!"0".equals(prenatalFirst.getZz0000())) {
            if (!TextUtils.isEmpty(prenatalFirst.getZzyy00())) {
                builder.append("原因：");
                builder.append(prenatalFirst.getZzyy00());
                builder.append("\n");
            }
            if (!TextUtils.isEmpty(prenatalFirst.getZzjgks())) {
                builder.append("机构及科室：");
                builder.append(prenatalFirst.getZzjgks());
            }
        }
        return builder.toString();
    }

    /**
     * Same scheme as formatPastHistory, except that the "6" entry is skipped.
     */
    private String formatGuidance(String bjzd00) {
        if (TextUtils.isEmpty(bjzd00)) {
            return null;
        } else {
            StringBuilder builder = new StringBuilder();
            String[] split = bjzd00.split(";");
            int index = 0;
            for (String str : split) {
                if ("6".equals(str)) {
                    continue;
                }
                if (index == 0) {
                    if (isSingleDigit(str)) {
                        // Codes here go through lookupPrePregnancyGuidance.
                        builder.append(HealthSurveyOptions.lookupPrePregnancyGuidance(str));
                    } else {
                        builder.append(str.replace("qt_", ""));
                    }
                } else {
                    if (isSingleDigit(str)) {
                        builder.append("、");
                        builder.append(HealthSurveyOptions.lookupPrePregnancyGuidance(str));
                    } else {
                        builder.append("、");
                        builder.append(str.replace("qt_", ""));
                    }
                }
                index++;
            }
            return builder.toString();
        }
    }

    /**
     * 是否为一位数字
     */
    private boolean isSingleDigit(String str) {
        // Null or empty gives false. Character.isDigit also accepts non-ASCII digits such as
        // full-width ones, so those codes are looked up too.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return str.length() == 1 && Character.isDigit(str.charAt(0));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes items directly, so the rows must stay in the same order as items.
        selectedItem = items.get(position);
        // Matches the label text set in fillForm. Only these rows open a dialog, titled with the
        // label and showing the value; taps on any other row are ignored.
        switch (selectedItem.getLabel()) {
            case "B超":
            case "保健指导":
            case "妇科检查-外阴":
            case "妇科检查-阴道":
            case "妇科检查-宫颈":
            case "妇科检查-子宫":
            case "既往史":
            case "家族史":
            case "个人史":
            case "妇产科手术史":
            case "孕产史":
            case "转诊":
            case "总体评价":
                DetailDialogHelper.showTitledMessageDialog(this, selectedItem.getLabel(), selectedItem.getValue());
                break;
            default:
                break;
        }
    }

}
