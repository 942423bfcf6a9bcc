/*
 * Shows one prenatal follow-up visit at a time for the person whose ID card number arrives in the
 * launching intent. initListeners asks HomeSignFacade for the visits, and the reply comes back
 * through onDataEvent under the code "prenatal". showPrenatalList keeps the list and displays the
 * visit numbered by the first record's cbbj00. showPrenatalVisit rebuilds the shared items list
 * that the adapter renders as label/value rows, formatting coded values through
 * HealthSurveyOptions. Picking an entry in the visit sheet maps the sheet position to a visit
 * number, and tapping the guidance or referral row opens a detail dialog.
 */
package com.lorvivan.homesignuser.activity.home.healthfile;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.adapter.LeftRightItemAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.Item;
import com.lorvivan.homesignuser.entity.Prenatal;
import com.lorvivan.homesignuser.entity.Result;
import com.lorvivan.homesignuser.map.HealthSurveyOptions;
import com.lorvivan.homesignuser.util.DetailDialogHelper;
import com.lorvivan.homesignuser.widget.ActionSheetHelper;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PrenatalActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, ActionSheetHelper.OnItemSelectedListener2
{
    @BindView(R.id.recycler_view_prenatal)
    SuperRecyclerView mRvSuper;

    @BindView(R.id.tv_value)
    TextView mTvValue;

    private LeftRightItemAdapter adapter;

    /**
     * Rows handed to the adapter in initViews; showPrenatalVisit clears and refills this same list
     * before notifying the adapter, rather than replacing it.
     */
    private List<Item> items = new ArrayList<>();

    /**
     * Passed to the visit sheet each time it opens; the local variable of the same name in
     * onDataEvent shadows it.
     */
    private Result result = new Result();

    private Item selectedItem;

    private String idCardNo;

    /**
     * Every record from the last successful fetch; findPrenatal searches it by visit number, and
     * it stays null until data arrives.
     */
    private List<Prenatal> prenatalList;

    /**
     * The record currently shown; onItemClick builds the referral text from it.
     */
    private Prenatal selectedPrenatal;

    @Override
    public int getLayoutId()
    {
        return R.layout.hsu_activity_prenatal;
    }

    @Override
    public void initViews()
    {
        adapter = new LeftRightItemAdapter(items);
        adapter.setOnItemClickListener(this);
        mRvSuper.setLayoutManager(new LinearLayoutManager(this));
        mRvSuper.setAdapter(adapter);
        Intent intent = getIntent();
        if (null != intent)
        {
            // If the intent lacks this extra, idCardNo stays null and is still passed to the
            // fetch.
            idCardNo = intent.getStringExtra("intent_idcard_no");
        }
    }

    @Override
    public void initListeners()
    {
        // The result arrives later in onDataEvent, which closes the loading dialog whether or not
        // the fetch succeeded.
        showWaiting();
        HomeSignFacade.getInstance().fetchPrenatal(idCardNo);
    }

    @OnClick({ R.id.rl_down_arrow })
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.rl_down_arrow:
                showVisitSheet();
                break;
            default:
                break;
        }
    }

    private void showVisitSheet()
    {
        ActionSheetHelper sheetHelper = new ActionSheetHelper(this, getSupportFragmentManager());
        sheetHelper.setListener(this);
        // The sheet reports the user's choice through onItemSelected, which turns the chosen
        // position into a visit number.
        sheetHelper.showMapSheet(mTvValue, HealthSurveyOptions.getVisitOrderOptions(), result).show();
    }

    @Override
    public void onDataEvent(final DataEvent event)
    {
        switch (event.getEventCode())
        {
            case "prenatal":
                if (event.isSuccess())
                {
                    // Unchecked cast: the event for this code is expected to carry a List of
                    // Prenatal.
                    List<Prenatal> result = (List<Prenatal>) event.getResult();
                    showPrenatalList(result);
                }
                else
                {
                    showShortToast(event.getErrMessage());
                }
                // Runs on both success and failure, so the wait started in initListeners does not
                // stay up.
                dismissLoadingDialog();
                break;
            default:
                break;
        }
    }

    private void showPrenatalList(List<Prenatal> list)
    {
        if (list != null && list.size() > 0)
        {
            prenatalList = list;//保存起来做成下拉可选择每次随访/产检的情况
            // The first record's cbbj00 picks the visit shown first; for example "4" shows visit 4
            // and sets the header to 第4次. It must be a decimal integer, or parseInt throws
            // NumberFormatException.
            String maxCbbj00 = list.get(0).getCbbj00();
            int position = Integer.parseInt(maxCbbj00);
            showPrenatalVisit(position);//显示第n次随访信息
            mTvValue.setText("第" + maxCbbj00 + "次");
        }
        else
        {
            mRvSuper.showEmpty();
        }
    }

    private void showPrenatalVisit(int image)
    {
        // The number is turned back into a string because cbbj00 is compared as text.
        Prenatal prenatal = findPrenatal(String.valueOf(image));
        if (prenatal != null)
        {
            selectedPrenatal = prenatal;//记录选中的
            items.clear();
            items.add(new Item("(随访/督促)日期", prenatal.getSfrq00()));
            // Unit suffixes are added only when a value exists, so an empty field shows blank
            // rather than a bare unit.
            items.add(new Item("孕周", TextUtils.isEmpty(prenatal.getYz0000()) ? "" : prenatal.getYz0000() + "周"));
            items.add(new Item("主诉", prenatal.getZs0000()));
            items.add(new Item("体重", TextUtils.isEmpty(prenatal.getTz0000()) ? "" : prenatal.getTz0000() + "kg"));
            items.add(new Item("宫底高度", TextUtils.isEmpty(prenatal.getCkjcgg()) ? "" : prenatal.getCkjcgg() + "cm"));
            items.add(new Item("腹围", TextUtils.isEmpty(prenatal.getCkjcfw()) ? "" : prenatal.getCkjcfw() + "cm"));
            items.add(new Item("胎位", formatFetalPosition(prenatal.getCkjctw())));
            items.add(new Item("胎心率", TextUtils.isEmpty(prenatal.getCktxl0()) ? "" : prenatal.getCktxl0() + "次/分钟"));
            items.add(new Item("血压", formatBloodPressure(prenatal.getXyssy0(), prenatal.getXyszy0())));
            items.add(new Item("血红蛋白", TextUtils.isEmpty(prenatal.getXhdb00()) ? "" : prenatal.getXhdb00() + "g/L"));
            items.add(new Item("尿蛋白", formatUrineProtein(prenatal.getNdb000())));
            items.add(new Item("其他辅助检查", prenatal.getQtfzjc()));
            items.add(new Item("分类", formatClassification(prenatal.getFl0000())));
            //指导将下拉框中选择“其他”时，在其后显示具体个体指导内容
            items.add(new Item("指导", formatGuidance(prenatal.getZd0000(), image),
                !TextUtils.isEmpty(formatGuidance(prenatal.getZd0000(), image))));
            // The row shows the yes/no label, but its flag depends on whether buildReferralInfo
            // produces a reason or an institution.
            items.add(new Item("转诊", HealthSurveyOptions.lookupYesNo(prenatal.getZz0000()),
                !TextUtils.isEmpty(buildReferralInfo(prenatal))));
            items.add(new Item("下次访视日期", prenatal.getXcsfrq()));
            items.add(new Item("随访医生", prenatal.getSfysqm()));
            adapter.notifyDataSetChanged();
        }
        else
        {
            // A visit number with no matching record shows the empty view, and the rows already in
            // items are left as they were.
            mRvSuper.showEmpty();
        }
    }

    //根据随访次数找某一次孕检数据
    private Prenatal findPrenatal(String indexStr)
    {
        // Returns the first record whose cbbj00 equals indexStr exactly, so "04" does not match
        // "4". It returns null when nothing matches or no data has loaded.
        if (!TextUtils.isEmpty(indexStr) && prenatalList != null && prenatalList.size() > 0)
        {
            for (Prenatal prenatal : prenatalList)
            {
                String cbbj00 = prenatal.getCbbj00();
                if (indexStr.equals(cbbj00))
                {
                    return prenatal;
                }
            }
        }
        return null;
    }

    //血压高低值转为收缩压/舒张压方式显示 格式为 高压/低压mmHg
    private String formatBloodPressure(String high, String low)
    {
        String bp = null;
        if (!TextUtils.isEmpty(high) && !TextUtils.isEmpty(low))
        {
            // For example, high "120" and low "80" give "120/80mmHg"; if either value is empty the
            // result is null.
            bp = String.format("%1$s/%2$smmHg", high, low);
        }
        return bp;
    }


    //尿蛋白值转文字
    private String formatUrineProtein(String urineProtein)
    {
        String urineProteinStr = null;
        // "-1" is treated like an absent value and yields null instead of a lookup.
        if (!TextUtils.isEmpty(urineProtein) && !"-1".equals(urineProtein))
        {
            urineProteinStr = HealthSurveyOptions.lookupProteinuria(urineProtein);
        }
        return urineProteinStr;
    }


    //分类 -- 有值表示异常 需要转义 其余显示正常
    private String formatClassification(String value)
    {
        if (TextUtils.isEmpty(value))
        {
            return null;
        }
        if ("0".equals(value))
        {
            return "未见异常";
        }

        // Apart from "0", a single code means abnormal without detail. Otherwise the second item
        // is shown with its "qt_" marker stripped, so "2;qt_abc" gives "abc".
        String[] codes = value.split(";");
        if (codes.length == 1)
        {
            return "异常";
        }

        String label = codes[1];
        label = label.replace("qt_", "");
        return label;
    }

    //处理胎位  接口值为分号分隔 取第一项转文字
    private String formatFetalPosition(String ckjctw)
    {
        String label = null;
        if (TextUtils.isEmpty(ckjctw))
        {
            return null;
        }

        // split drops trailing empty strings, so an input made only of separators, such as ";;",
        // gives an empty array, which the length check covers.
        String[] codes = ckjctw.split(";");
        if (codes.length > 0)
        {
            String code = codes[0];
            // "-1" in the first slot yields null rather than a label.
            if (!"-1".equals(code))
            {
                label = HealthSurveyOptions.lookupVisionCode(code);
            }
        }
        return label;
    }

    //追加选项显示  格式 选项一、选项二、选项三
    //处理指导    各次随访中“其他”选项对应的数值不同
    //qtmsIndex 随访次数  首次的为2次，依次类推
    private String formatGuidance(String guide, int qtmsIndex)
    {
        if (TextUtils.isEmpty(guide))
        {
            return null;
        }

        // Each visit number uses a different code for the "other" option: 2 uses "5", 3 uses "7",
        // and 4 and 5 use "8". Any other visit gets the empty string as its marker.
        String skipCode = "";
        switch (qtmsIndex)
        {
            case 2:
                skipCode = "5";
                break;
            case 3:
                skipCode = "7";
                break;
            case 4:
            case 5:
                skipCode = "8";
                break;
            default:
                break;
        }
        String guidance = joinCodeLabels(guide, skipCode, qtmsIndex);
        return guidance;
    }

    private String joinCodeLabels(String codes, String skipCode, int groupIndex)
    {
        StringBuilder sb = new StringBuilder();
        String[] codeArr = codes.split(";");
        int position = 0;

        for (int i = 0; i < codeArr.length; i++)
        {
            String code = codeArr[i];
            //遇到“其他”对应的数值时，用最后一项的文本代替
            if (skipCode.equals(code))
            {
                String last = codeArr[codeArr.length - 1];//取出最后一项，是否包含qt_  包含则表示为“其他”，再添加文本显示
                if (last.contains("qt_"))
                {
                    if (position != 0)
                    {
                        sb.append("、");
                    }
                    String qtStr = last.replace("qt_", "");
                    sb.append(qtStr);
                    break;
                }
            }
            // The first code's label is appended even when it is empty; later labels are appended
            // after 、 only when non-empty.
            if (position == 0)
            {
                sb.append(HealthSurveyOptions.lookupPregnancyGuidance(code, groupIndex));
            }
            else
            {
                String text = HealthSurveyOptions.lookupPregnancyGuidance(code, groupIndex);
                if (!TextUtils.isEmpty(text))
                {
                    sb.append("、").append(text);
                }
            }
            position++;
        }
        return sb.toString();
    }

    //拼接转诊原因和机构科室
    private String buildReferralInfo(Prenatal men)
    {
        StringBuilder value = new StringBuilder();

        if (men != null)
        {
            // Any value other than "0", including null, lets the reason and institution lines be
            // added.
            if (!"0".equals(men.getZz0000()))
            {
                String zzyy = men.getZzyy00();
                if (!TextUtils.isEmpty(zzyy))
                {
                    value.append("原因：").append(zzyy).append("\n");
                }

                String zzjgks = men.getZzjgks();
                if (!TextUtils.isEmpty(zzjgks))
                {
                    value.append("机构及科室：").append(zzjgks);
                }
            }
        }

        // Returns an empty string when men is null, when the referral value is "0", or when both
        // fields are blank.
        return value.toString();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        selectedItem = items.get(position);
        // Rows are matched by their label text, so renaming a label in showPrenatalVisit also
        // requires changing the matching case here.
        switch (selectedItem.getLabel())
        {
            case "指导":
                //弹出详情
                DetailDialogHelper.showTitledMessageDialog(PrenatalActivity.this, selectedItem.getLabel(), selectedItem.getValue());
                break;
            case "转诊":
                String referral = buildReferralInfo(selectedPrenatal);
                // Falls back to the row's yes/no value when no reason or institution is recorded.
                DetailDialogHelper.showTitledMessageDialog(PrenatalActivity.this, selectedItem.getLabel(), TextUtils.isEmpty(referral) ? selectedItem.getValue() : referral);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemSelected(String value, String extra, int position)
    {
        // Sheet position 0 is the second visit, so position p shows visit p + 2, matching the
        // numbering formatGuidance expects.
        showPrenatalVisit(position + 2);
    }
}
