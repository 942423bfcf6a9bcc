/*
 * Shows a vaccination reference table with two tabs: one for the plan list and one for the choose
 * list that the presenter returns. Start-up styles the bar, builds the title, binds the views and
 * then queries the presenter. The reply copies each non-empty list into its own field, merges runs
 * of equal month ages into row spans, and draws the current tab's list into a three-column grid. A
 * tab click swaps the visible layout and the warm tip, records the tab and redraws the grid. A
 * vaccine cell click opens the detail screen with the id taken from the current tab's list at that
 * cell's row.
 */
package com.taltalio.plannedimmunity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.gridlayout.widget.GridLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lorvivan.ehui.ui.common.TitleBar;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.utils.ToastUtils2;
import com.taltalio.plannedimmunity.R;
import com.taltalio.plannedimmunity.presenter.VaccinationReferencePresenter;
import com.taltalio.plannedimmunity.util.TextViewFactory;
import com.taltalio.plannedimmunity.entity.VaccinationReferenceEntity;
import com.taltalio.plannedimmunity.entity.Vaccine;
import com.taltalio.plannedimmunity.view.VaccinationReferenceView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: 疫苗参考界面二
 */
public class VaccinationReferenceV2Activity extends BaseActivity<VaccinationReferencePresenter> implements VaccinationReferenceView {
    /*第一类疫苗标签位置*/
    private static final int GROUP_ONE_VACCINE_TAB_POSITION = 0;
    /*第二类疫苗标签位置*/
    private static final int GROUP_TWO_VACCINE_TAB_POSITION = 1;
    /*表格布局单元列*/
    private static final int GRID_LAYOUT_COLUMN_COUNT = 3;
    private NestedScrollView mScrollView;
    /**
     * Tab labels; clicking one switches which vaccine group the grid shows.
     */
    private TextView tvGroupOneVaccine;
    private TextView tvGroupTwoVaccine;
    /*第一类疫苗布局*/
    private LinearLayout llytGroupOneVaccine;
    /*第二类疫苗布局*/
    private LinearLayout llytGroupTwoVaccine;
    /*第二类疫苗温馨提示*/
    private LinearLayout llytWarmTip;
    /*疫苗列表表格布局*/
    private GridLayout mGridLayout;
    /*当前疫苗序列 第一类疫苗或第二类疫苗*/
    private int mCurrentVaccineTabPosition = GROUP_ONE_VACCINE_TAB_POSITION;
    /*第一类疫苗*/
    private List<Vaccine> mGroupOneVaccineList = new ArrayList<>();
    /*第二类疫苗*/
    private List<Vaccine> mGroupTwoVaccineList = new ArrayList<>();
    /*当前表格单元index*/
    private int mCurrentIndex = 0;

    @Override
    protected int initStatusBarColor() {
        return R.color.immunityColorFFFFFFFF;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.immunity_activity_vaccination_reference_v2;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        // Light mode gives dark status-bar icons, so they stay visible on the white status bar
        // colour this screen returns.
        BarUtils.setStatusBarLightMode(VaccinationReferenceV2Activity.this, true);
        initTitle();
        initViews();
        // initViews must run before the query, because the reply draws into the grid found there.
        getVaccinationReference();
    }

    /*初始化标题栏*/
    private void initTitle() {
        // The left icon closes this screen, and the custom view is a black title text on a white
        // bar.
        new TitleBar.Builder(getRootView()).setLeftIconRes(R.drawable.immunity_arrow_black_left).setBackgroundRes(R.color.immunityColorFFFFFFFF).setCustomView(
                TextViewFactory.createTextView(VaccinationReferenceV2Activity.this,
                        getResources().getString(R.string.immunity_vaccination_reference),
                        R.color.immunityColorFF000000)
        ).setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VaccinationReferenceV2Activity.this.finish();
            }
        }).build();
    }

    /*初始化控件*/
    private void initViews() {
        mScrollView = findViewById(R.id.scrollView);
        tvGroupOneVaccine = (TextView) findViewById(R.id.tv_group_one_vaccine);
        tvGroupTwoVaccine = (TextView) findViewById(R.id.tv_group_two_vaccine);
        llytGroupOneVaccine = (LinearLayout) findViewById(R.id.llyt_group_one_vaccine);
        llytGroupTwoVaccine = (LinearLayout) findViewById(R.id.llyt_group_two_vaccine);
        // These listeners read llytWarmTip only when clicked, so it can be bound further down in
        // this method.
        tvGroupOneVaccine.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                llytGroupOneVaccine.setVisibility(View.VISIBLE);
                llytGroupTwoVaccine.setVisibility(View.GONE);
                llytWarmTip.setVisibility(View.GONE);
                mCurrentVaccineTabPosition = GROUP_ONE_VACCINE_TAB_POSITION;
                /*加载第一类疫苗*/
                setVaccineList(mGroupOneVaccineList);
                // Returns to the top so the redrawn table does not keep the old scroll offset.
                mScrollView.scrollTo(0, 0);
            }
        });
        tvGroupTwoVaccine.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                llytGroupTwoVaccine.setVisibility(View.VISIBLE);
                llytGroupOneVaccine.setVisibility(View.GONE);
                // The warm tip is shown only on the group-two tab.
                llytWarmTip.setVisibility(View.VISIBLE);
                mCurrentVaccineTabPosition = GROUP_TWO_VACCINE_TAB_POSITION;
                /*加载第二类疫苗*/
                setVaccineList(mGroupTwoVaccineList);
                mScrollView.scrollTo(0, 0);
            }
        });
        llytWarmTip = (LinearLayout) findViewById(R.id.llyt_warm_tip);
        // Hidden at start because group one is the default tab.
        llytWarmTip.setVisibility(View.GONE);
        mGridLayout = (GridLayout) findViewById(R.id.grid_layout);
        // Clears any cells from the layout before rows are drawn; three columns match the
        // month-age, vaccine and dose cells added per row.
        mGridLayout.removeAllViews();
        mGridLayout.setColumnCount(GRID_LAYOUT_COLUMN_COUNT);
        mGridLayout.setBackgroundResource(R.drawable.immunity_bg_bottom_8_light_blue_normal);
    }

    /**
     * 功能: 获取接种参考
     */
    private void getVaccinationReference() {
        // Params are null; the result comes back through afterGetVaccinationReference or
        // afterGetVaccinationReferenceError.
        getPresenter().queryVaccinationReference(null);
    }

    /**
     * 功能: 预处理疫苗列表，合并单元格
     *
     * @param vaccineList 疫苗列表
     */
    private void processVaccineList(List<Vaccine> vaccineList) {
        // Writes a row span into each Vaccine in place. The first item of a run of equal month
        // ages gets the run length and the others keep 0, so only run heads get a month-age cell.
        // After a run ends at j, i = j - 1 lets the outer i++ resume at j. With spans arriving as
        // 0, [A, A, B] gives [2, 0, 1] and [A, B, B] gives [1, 2, 0].
        if (vaccineList != null && vaccineList.size() > 0) {
            for (int i = 0; i < vaccineList.size(); i++) {
                // A single item is its own run with span 1.
                if (vaccineList.size() == 1) {
                    vaccineList.get(i).setMonthAgeRowSpan(1);
                } else {
                    // The last item is not defaulted here. It gets 1 when it starts a new run;
                    // otherwise it keeps its received value as the tail of a run.
                    if (i < vaccineList.size() - 1) {
                        vaccineList.get(i).setMonthAgeRowSpan(1);
                    }
                }
                int rowSpanCount = 1;           //行跨度
                for (int j = i + 1; j < vaccineList.size(); j++) {
                    // Clamps negative spans of later items to 0, leaving the last item out.
                    if (vaccineList.get(j).getMonthAgeRowSpan() <= 0 && j != vaccineList.size() - 1) {
                        vaccineList.get(j).setMonthAgeRowSpan(0);
                    }
                    if (TextUtils.equals(vaccineList.get(i).getMonthAge(), vaccineList.get(j).getMonthAge())) {
                        rowSpanCount++;
                        // The run reaches the end of the list: store its length on the head and
                        // stop.
                        if (j == vaccineList.size() - 1) {
                            vaccineList.get(i).setMonthAgeRowSpan(rowSpanCount);
                            i = j - 1;
                            break;
                        }
                    } else {
                        // Month age changes at j: close the run on the head and make j the next
                        // head with span 1.
                        vaccineList.get(i).setMonthAgeRowSpan(rowSpanCount);
                        vaccineList.get(j).setMonthAgeRowSpan(1);
                        i = j - 1;
                        break;
                    }
                }
            }
        }
    }

    /**
     * 功能: 绘制疫苗列表接口
     *
     * @param vaccineList 疫苗集合
     */
    private void setVaccineList(List<Vaccine> vaccineList) {
        // A null or empty list leaves the grid empty, so no cells from another list stay in
        // place.
        mGridLayout.removeAllViews();
        if (vaccineList != null && vaccineList.size() > 0) {
            // One grid row per vaccine; a merged month-age cell spans several of these rows.
            mGridLayout.setRowCount(vaccineList.size());
            // Finds the head of the last month-age run; its cell gets the rounded bottom-left
            // background and a bottom margin. For spans [2, 0, 1] that is index 2, and for [1, 2,
            // 0] it is index 1.
            int lastRowSpanVaccineIndex = vaccineList.size() - 1;
            for (int i = vaccineList.size() - 1; i >= 0; i--) {
                if (vaccineList.get(i).getMonthAgeRowSpan() > 0) {
                    lastRowSpanVaccineIndex = i;
                    break;
                }
            }
            for (int vaccineIndex = 0; vaccineIndex < vaccineList.size(); vaccineIndex++) {
                // The row index becomes the vaccine cell's tag, which the click listener uses to
                // look up the vaccine in the current tab's list.
                mCurrentIndex = vaccineIndex;
                int monthAgeCellRowSpan = vaccineList.get(vaccineIndex).getMonthAgeRowSpan();
                for (int gridLayoutCloumnIndex = 0; gridLayoutCloumnIndex < 3; gridLayoutCloumnIndex++) {
                    // Only run heads add a month-age cell. Rows inside a run get just the vaccine
                    // and dose cells, which fill the two columns beside the spanning cell.
                    if (gridLayoutCloumnIndex == 0 && monthAgeCellRowSpan > 0) {//添加月龄单元
                        TextView tvMonthAge = new TextView(this);
                        tvMonthAge.setWidth(SizeUtils.dp2px(69));
                        // The height covers all spanned rows plus the 1dp top margins between
                        // them: a span of 2 gives 40 * 2 + 1 = 81dp.
                        int cellHeight = SizeUtils.dp2px(40 * monthAgeCellRowSpan + (monthAgeCellRowSpan -1));
                        tvMonthAge.setHeight(cellHeight);
                        if (vaccineIndex == lastRowSpanVaccineIndex) {
                            tvMonthAge.setBackgroundResource(R.drawable.immunity_bg_bottom_left_8_white_normal);
                        } else {
                            tvMonthAge.setBackgroundColor(getResources().getColor(R.color.immunityColorFFFFFFFF));
                        }
                        tvMonthAge.setPadding(SizeUtils.dp2px(15), 0, 0, 0);
                        tvMonthAge.setGravity(Gravity.CENTER_VERTICAL);
                        tvMonthAge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        tvMonthAge.setTextColor(getResources().getColor(R.color.immunityColorFF666666));
                        //表格布局单元格参数
                        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                        layoutParams.topMargin = SizeUtils.dp2px(1);
                        layoutParams.leftMargin = SizeUtils.dp2px(1);
                        layoutParams.rightMargin = SizeUtils.dp2px(1);
                        layoutParams.setGravity(Gravity.FILL);
                        if (vaccineList.get(vaccineIndex).getMonthAgeRowSpan() > 0) {
                            // Starts at this row and spans the run length, so a span of 2 at row 3
                            // occupies rows 3 and 4.
                            layoutParams.rowSpec = GridLayout.spec(vaccineIndex, vaccineList.get(vaccineIndex).getMonthAgeRowSpan());
                        }
                        tvMonthAge.setLayoutParams(layoutParams);
                        tvMonthAge.setText(vaccineList.get(vaccineIndex).getMonthAge() + getResources().getString(R.string.immunity_month_age));
                        if (vaccineIndex == lastRowSpanVaccineIndex) {
                            layoutParams.bottomMargin = SizeUtils.dp2px(1);
                        }
                        mGridLayout.addView(tvMonthAge);
                    } else if (gridLayoutCloumnIndex == 1) {//添加疫苗单元
                        TextView tvVaccine = new TextView(this);
                        tvVaccine.setWidth(SizeUtils.dp2px(196));
                        tvVaccine.setHeight(SizeUtils.dp2px(40));
                        tvVaccine.setPadding(SizeUtils.dp2px(14), 0, 0, 0);
                        tvVaccine.setGravity(Gravity.CENTER_VERTICAL);
                        tvVaccine.setBackgroundColor(getResources().getColor(R.color.immunityColorFFFFFFFF));
                        tvVaccine.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        tvVaccine.setTextColor(getResources().getColor(R.color.immunityColorFF666666));
                        //表格布局单元格参数
                        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                        layoutParams.topMargin = SizeUtils.dp2px(1);
                        layoutParams.rightMargin = SizeUtils.dp2px(1);
                        layoutParams.setGravity(Gravity.FILL);
                        // Only the final row gets a bottom margin, closing the 1dp gaps that line
                        // the table.
                        if (vaccineIndex == vaccineList.size() - 1) {
                            layoutParams.bottomMargin = SizeUtils.dp2px(1);
                        }
                        tvVaccine.setLayoutParams(layoutParams);
                        tvVaccine.setTag(mCurrentIndex);
                        //设置下划线
                        tvVaccine.setText(Html.fromHtml("<u>" + vaccineList.get(vaccineIndex).getVaccineName() + "</u>"));
                        tvVaccine.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(VaccinationReferenceV2Activity.this, VaccineDetailActivity.class);
                                // Tab and tag are read at click time. They match the drawn rows
                                // because every call to setVaccineList passes the list of the tab
                                // recorded in mCurrentVaccineTabPosition.
                                if (mCurrentVaccineTabPosition == 0) {
                                    intent.putExtra("vaccineId", mGroupOneVaccineList.get((Integer) view.getTag()).getVaccineId());
                                } else if (mCurrentVaccineTabPosition == 1){
                                    intent.putExtra("vaccineId", mGroupTwoVaccineList.get((Integer) view.getTag()).getVaccineId());
                                }
                                startActivity(intent);
                            }
                        });
                        mGridLayout.addView(tvVaccine);
                    } else if (gridLayoutCloumnIndex == 2) {//添加接种剂次单元
                        TextView tvCurrentFormulation = new TextView(this);
                        tvCurrentFormulation.setWidth(SizeUtils.dp2px(65));
                        tvCurrentFormulation.setHeight(SizeUtils.dp2px(40));
                        tvCurrentFormulation.setGravity(Gravity.CENTER);
                        tvCurrentFormulation.setBackgroundColor(getResources().getColor(R.color.immunityColorFFFFFFFF));
                        tvCurrentFormulation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        tvCurrentFormulation.setTextColor(getResources().getColor(R.color.immunityColorFF666666));
                        if (vaccineIndex == vaccineList.size() - 1) {
                            // The last row's dose cell takes the rounded bottom-right background
                            // in place of plain white.
                            tvCurrentFormulation.setBackgroundResource(R.drawable.immunity_bg_bottom_right_8_white_normal);
                        }
                        //表格布局单元格参数
                        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                        layoutParams.topMargin = SizeUtils.dp2px(1);
                        layoutParams.rightMargin = SizeUtils.dp2px(1);
                        if (vaccineIndex == vaccineList.size() - 1) {
                            layoutParams.bottomMargin = SizeUtils.dp2px(1);
                        }
                        layoutParams.setGravity(Gravity.FILL);
                        tvCurrentFormulation.setLayoutParams(layoutParams);
                        // The dose text is the two string resources placed around the vaccine's
                        // current formulation.
                        tvCurrentFormulation.setText(getResources().getString(R.string.immunity_no) + vaccineList.get(vaccineIndex).getCurrentFormulation() + getResources().getString(R.string.immunity_dose));
                        mGridLayout.addView(tvCurrentFormulation);
                    }
                }
            }
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils2.showText(msg);
    }

    @Override
    public void afterGetVaccinationReferenceError() {

    }

    @Override
    public void afterGetVaccinationReference(VaccinationReferenceEntity.VaccinationReference vaccinationReference) {
        // A null reply only shows a failure toast and leaves the lists and grid as they were.
        if (vaccinationReference != null) {
            // A missing or empty plan list keeps the previous group-one contents and shows a toast
            // instead; the choose list below follows the same rule.
            if (vaccinationReference.getPlanList() != null && vaccinationReference.getPlanList().size() > 0) {
                mGroupOneVaccineList.clear();
                mGroupOneVaccineList.addAll(vaccinationReference.getPlanList());
                /*预处理表格数据，对行和列进行合并*/
                processVaccineList(mGroupOneVaccineList);
            } else {
                ToastUtils2.showTextRes(R.string.immunity_no_group_one_vaccine);
            }
            if (vaccinationReference.getChooseList() != null && vaccinationReference.getChooseList().size() > 0) {
                mGroupTwoVaccineList.clear();
                mGroupTwoVaccineList.addAll(vaccinationReference.getChooseList());
                /*预处理表格数据，对行和列进行合并*/
                processVaccineList(mGroupTwoVaccineList);
            } else {
                ToastUtils2.showTextRes(R.string.immunity_no_group_two_vaccine);
            }
            // Only the visible tab is drawn now. The other list is drawn when its tab is clicked,
            // using the spans computed above, which setVaccineList reads.
            if (mCurrentVaccineTabPosition == GROUP_ONE_VACCINE_TAB_POSITION) {
                /*加载第一类疫苗*/
                setVaccineList(mGroupOneVaccineList);
            } else if (mCurrentVaccineTabPosition == GROUP_TWO_VACCINE_TAB_POSITION) {
                /*加载第二类疫苗*/
                setVaccineList(mGroupTwoVaccineList);
            }
        } else {
            ToastUtils2.showTextRes(R.string.immunity_get_vaccination_reference_fail);
        }
    }
}
