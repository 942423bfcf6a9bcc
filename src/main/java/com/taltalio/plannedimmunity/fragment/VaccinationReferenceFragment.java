/*
 * Shows the reference schedule for two vaccine groups as a three-column grid built in code, with
 * columns for month age, vaccine name and dose. Loading waits until the fragment is both visible
 * and resumed, then asks the presenter. afterGetVaccinationReference copies the two returned
 * lists, computes how many rows each vaccine's month-age cell spans, and renders the group chosen
 * by currentGroup. The two group buttons switch currentGroup, toggle the matching legend layouts
 * and re-render from the stored lists without a new query. Tapping a vaccine name opens the detail
 * screen with that row's vaccine id.
 */
package com.taltalio.plannedimmunity.fragment;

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

import com.blankj.utilcode.util.SizeUtils;
import com.lorvivan.ehui.ui.mvp.view.BaseFragment;
import com.lorvivan.ehui.utils.ToastUtils2;
import com.taltalio.plannedimmunity.R;
import com.taltalio.plannedimmunity.activity.VaccineDetailActivity;
import com.taltalio.plannedimmunity.presenter.VaccinationReferencePresenter;
import com.taltalio.plannedimmunity.view.VaccinationReferenceView;
import com.taltalio.plannedimmunity.entity.VaccinationReferenceEntity;
import com.taltalio.plannedimmunity.entity.Vaccine;

import java.util.ArrayList;
import java.util.List;

public class VaccinationReferenceFragment extends BaseFragment<VaccinationReferencePresenter> implements VaccinationReferenceView {

    /**
     * These are the values held by currentGroup. Its start value of 0 means group one is shown
     * first.
     */
    private static final int GROUP_ONE = 0;
    private static final int GROUP_TWO = 1;

    /**
     * Each grid row adds up to this many cells; it adds fewer when its month-age cell is covered
     * by a span from a row above.
     */
    private static final int COLUMN_COUNT = 3;

    private boolean resumed;
    private boolean visible;

    private NestedScrollView scrollView;
    private TextView groupOneButton;    //第一类疫苗按钮
    private TextView groupTwoButton;    //第二类疫苗按钮
    private LinearLayout groupOneLayout;    //第一类疫苗图例整体
    private LinearLayout groupTwoLayout;    //第二类疫苗图例整体
    private LinearLayout warmTipLayout; //温馨提示（第二类疫苗时显示）

    /**
     * Chooses which list renderGrid draws and which list a name click indexes into. It is read
     * when the name is clicked, not when the cell was rendered.
     */
    private int currentGroup = 0;

    /**
     * Kept between responses. A response with an empty list for a group leaves that group's
     * previous contents in place.
     */
    private List<Vaccine> groupOneVaccines = new ArrayList<>();
    private List<Vaccine> groupTwoVaccines = new ArrayList<>();

    private GridLayout gridLayout;
    /**
     * Rewritten for every row on each renderGrid pass and copied into the tag of that row's name
     * cell.
     */
    private int currentRow = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.immunity_fragment_vaccination_reference;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        scrollView = rootView.findViewById(R.id.scrollView);
        groupOneButton = rootView.findViewById(R.id.tv_group_one_vaccine);
        groupTwoButton = rootView.findViewById(R.id.tv_group_two_vaccine);
        groupOneLayout = rootView.findViewById(R.id.llyt_group_one_vaccine);
        groupTwoLayout = rootView.findViewById(R.id.llyt_group_two_vaccine);

        //第一类疫苗
        groupOneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows group one's legend and hides group two's and the tip, then redraws from
                // the stored list and scrolls back to the top.
                groupOneLayout.setVisibility(View.VISIBLE);
                groupTwoLayout.setVisibility(View.GONE);
                warmTipLayout.setVisibility(View.GONE);

                currentGroup = GROUP_ONE;
                renderGrid(groupOneVaccines);
                scrollView.scrollTo(0, 0);
            }
        });
        //第二类疫苗
        groupTwoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the group one switch, except that group two also shows the warm tip.
                groupTwoLayout.setVisibility(View.VISIBLE);
                groupOneLayout.setVisibility(View.GONE);
                warmTipLayout.setVisibility(View.VISIBLE);

                currentGroup = GROUP_TWO;
                renderGrid(groupTwoVaccines);
                scrollView.scrollTo(0, 0);
            }
        });

        // Looked up after the listeners are set. They only touch it when clicked, and by then this
        // line has run.
        warmTipLayout = rootView.findViewById(R.id.llyt_warm_tip);
        warmTipLayout.setVisibility(View.GONE);

        gridLayout = rootView.findViewById(R.id.grid_layout);
        // The grid starts empty with a fixed column count; the row count is set on each render in
        // renderGrid.
        gridLayout.removeAllViews();
        gridLayout.setColumnCount(COLUMN_COUNT);
        gridLayout.setBackgroundResource(R.drawable.immunity_bg_bottom_8_light_blue_normal);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            visible = true;
            onVisible();
        } else {
            visible = false;
            onInvisible();
        }
    }


    protected void onInvisible() {

    }

    protected void onVisible() {

        lazyLoad();
    }

    // Loads the reference only once the fragment is both visible and resumed
    protected void lazyLoad() {
        if (visible && resumed) {
            loadReference();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marked before lazyLoad. It is not cleared in this class, so each later resume while
        // visible queries again.
        resumed = true;
        lazyLoad();
    }

    private void loadReference() {
        // The presenter is called with null parameters, and the result comes back through
        // afterGetVaccinationReference.
        getPresenter().queryVaccinationReference(null);
    }

    /**
     * Gives the first vaccine of each run of adjacent equal month ages a span equal to the run
     * length, and renderGrid skips vaccines whose span is not positive. Example with month ages
     * [A, A, B] and spans starting at 0 or below: i=0 sets span 1; j=1 matches, so cnt becomes 2;
     * j=2 differs, so vaccine 0 gets 2, vaccine 2 gets 1 and i jumps. The result is [2, 0, 1].
     */
    private void computeRowSpans(List<Vaccine> vaccines) {
        if (vaccines != null && vaccines.size() > 0) {
            // 首尾相判，相等则进行合并
            for (int i = 0; i < vaccines.size(); i++) {
                // 只有一个疫苗
                if (vaccines.size() == 1) {
                    vaccines.get(i).setMonthAgeRowSpan(1);
                } else if (i < vaccines.size() - 1) {
                    // 疫苗list不止一个
                    vaccines.get(i).setMonthAgeRowSpan(1);
                }

                // cnt counts the run that starts at i. Setting i = j - 1 before break makes the
                // outer i++ resume at j, the first vaccine after the run.
                for (int j = i + 1, cnt = 1; j < vaccines.size(); j++) {
                    if (vaccines.get(j).getMonthAgeRowSpan() <= 0) {
                        // The last vaccine is never reset here. It gets a span only when the
                        // mismatch branch below starts a new run with it.
                        if (j == vaccines.size() - 1) {
                        } else {
                            vaccines.get(j).setMonthAgeRowSpan(0);
                        }
                    }

                    if (TextUtils.equals(vaccines.get(i).getMonthAge(), vaccines.get(j).getMonthAge())) {
                        cnt++;
                        if (j == vaccines.size() - 1) {
                            // 首尾相等
                            vaccines.get(i).setMonthAgeRowSpan(cnt);
                            // The run reaches the end of the list, so [A, A, A] gives vaccine 0 a
                            // span of 3. The outer loop then revisits only the last index, which
                            // is not reset because i is not below size - 1.
                            i = j - 1;
                            break;
                        }
                    } else {
                        vaccines.get(i).setMonthAgeRowSpan(cnt);
                        vaccines.get(j).setMonthAgeRowSpan(1);
                        i = j - 1;
                        break;
                    }
                }
            }
        }
    }

    /**
     * An empty list clears the grid and returns, so no cells of another list stay shown.
     * lastRow is the last row that starts a month-age cell and gets the rounded bottom-left
     * corner.
     */
    private void renderGrid(List<Vaccine> vaccines) {
        if (vaccines == null || vaccines.size() <= 0) {
            gridLayout.removeAllViews();
            return;
        }

        gridLayout.removeAllViews();
        // One grid row per vaccine, with month-age cells spanning several rows.
        gridLayout.setRowCount(vaccines.size());
        int lastRow = vaccines.size() - 1;
        // Scans from the end for the last vaccine that starts a month-age cell; spans [2, 0, 1]
        // give 2 and [3, 0, 0] give 0.
        for (int k = vaccines.size() - 1; k >= 0; k--) {
            if (vaccines.get(k).getMonthAgeRowSpan() > 0) {
                lastRow = k;
                break;
            }
        }
        for (int i = 0; i < vaccines.size(); i++) {
            currentRow = i;
            int rowSpan = vaccines.get(i).getMonthAgeRowSpan();
            for (int j = 0; j < COLUMN_COUNT; j++) {
                // Column 0 gets a cell only at a run start. Rows covered by a span from above add
                // only their name and dose cells, leaving column 0 to the spanning cell.
                if (j == 0 && rowSpan > 0) {
                    // 月龄
                    TextView textView = new TextView(getActivity());
                    textView.setWidth(SizeUtils.dp2px(69));
                    // The height covers all spanned rows plus the 1dp gaps between them, so a span
                    // of 3 gives 40*3 + 2 = 122dp before conversion to pixels.
                    int height = SizeUtils.dp2px(40 * rowSpan + (rowSpan - 1));
                    textView.setHeight(height);
                    // Only the final month-age cell gets the rounded bottom-left background; the
                    // others are plain white.
                    if (i == lastRow) {
                        textView.setBackgroundResource(R.drawable.immunity_bg_bottom_left_8_white_normal);
                    } else {
                        textView.setBackgroundColor(getResources().getColor(R.color.immunityColorFFFFFFFF));
                    }
                    int leftPadding = SizeUtils.dp2px(15);
                    textView.setPadding(leftPadding, 0, 0, 0);
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    textView.setTextColor(getResources().getColor(R.color.immunityColorFF666666));
                    GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                    int topMargin = SizeUtils.dp2px(1);
                    params.topMargin = topMargin;
                    int leftMargin = SizeUtils.dp2px(1);
                    params.leftMargin = leftMargin;
                    int rightMargin = SizeUtils.dp2px(1);
                    params.rightMargin = rightMargin;
                    params.setGravity(Gravity.FILL);
                    if (vaccines.get(i).getMonthAgeRowSpan() > 0) {
                        // Anchors the cell at row i and lets it span the whole run.
                        params.rowSpec = GridLayout.spec(i, vaccines.get(i).getMonthAgeRowSpan());
                    }
                    textView.setLayoutParams(params);
                    textView.setText(vaccines.get(i).getMonthAge() + getResources().getString(R.string.immunity_month_age));
                    if (i == lastRow) {
                        int bottomMargin = SizeUtils.dp2px(1);
                        params.bottomMargin = bottomMargin;
                    }
                    gridLayout.addView(textView);
                } else if (j == 1) {
                    // 疫苗名称
                    TextView textView = new TextView(getActivity());
                    textView.setWidth(SizeUtils.dp2px(196));
                    textView.setHeight(SizeUtils.dp2px(40));
                    textView.setPadding(SizeUtils.dp2px(14), 0, 0, 0);
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    textView.setBackgroundColor(getResources().getColor(R.color.immunityColorFFFFFFFF));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    textView.setTextColor(getResources().getColor(R.color.immunityColorFF666666));
                    GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                    int topMargin = SizeUtils.dp2px(1);
                    params.topMargin = topMargin;
                    int rightMargin = SizeUtils.dp2px(1);
                    params.rightMargin = rightMargin;
                    params.setGravity(Gravity.FILL);
                    // The last row gets a 1dp bottom margin, matching the month-age cell at
                    // lastRow.
                    if (i == vaccines.size() - 1) {
                        int bottomMargin = SizeUtils.dp2px(1);
                        params.bottomMargin = bottomMargin;
                    }
                    textView.setLayoutParams(params);
                    // The tag stores this row's index, which the click uses to look up the vaccine
                    // id in the list chosen by currentGroup.
                    textView.setTag(currentRow);
                    // The name is wrapped in u tags and parsed as HTML, so it shows underlined.
                    textView.setText(Html.fromHtml("<u>" + vaccines.get(i).getVaccineName() + "</u>"));
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), VaccineDetailActivity.class);
                            if (currentGroup == 0) {
                                intent.putExtra("vaccineId", groupOneVaccines.get((int) textView.getTag()).getVaccineId());
                            } else if (currentGroup == 1) {
                                intent.putExtra("vaccineId", groupTwoVaccines.get((int) textView.getTag()).getVaccineId());
                            }
                            startActivity(intent);
                        }
                    });
                    gridLayout.addView(textView);
                } else if (j == 2) {
                    // 剂次
                    TextView textView = new TextView(getActivity());
                    textView.setWidth(SizeUtils.dp2px(65));
                    textView.setHeight(SizeUtils.dp2px(40));
                    textView.setGravity(Gravity.CENTER);
                    textView.setBackgroundColor(getResources().getColor(R.color.immunityColorFFFFFFFF));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    textView.setTextColor(getResources().getColor(R.color.immunityColorFF666666));
                    // The last dose cell gets the rounded bottom-right background instead of plain
                    // white, which rounds the table's bottom-right corner.
                    if (i == vaccines.size() - 1) {
                        textView.setBackgroundResource(R.drawable.immunity_bg_bottom_right_8_white_normal);
                    }
                    GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                    int topMargin = SizeUtils.dp2px(1);
                    params.topMargin = topMargin;
                    int rightMargin = SizeUtils.dp2px(1);
                    params.rightMargin = rightMargin;
                    if (i == vaccines.size() - 1) {
                        int bottomMargin = SizeUtils.dp2px(1);
                        params.bottomMargin = bottomMargin;
                    }
                    params.setGravity(Gravity.FILL);
                    textView.setLayoutParams(params);
                    // For example, a current formulation of 2 shows the no string, then 2, then
                    // the dose string.
                    textView.setText(getResources().getString(R.string.immunity_no) + vaccines.get(i).getCurrentFormulation() + getResources().getString(R.string.immunity_dose));
                    gridLayout.addView(textView);
                }
            }
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils2.showToast(msg);
    }

    @Override
    public void afterGetVaccinationReference(VaccinationReferenceEntity.VaccinationReference vaccinationReference) {
        int msgId = 0;
        // A null reference shows the failure toast and leaves both lists and the grid unchanged.
        if (vaccinationReference == null){
            msgId = R.string.immunity_get_vaccination_reference_fail;
            ToastUtils2.showToastRes(msgId);
            return;
        }

        // Each list is replaced only when the response has entries for it. Otherwise a
        // group-specific toast shows and the old entries stay.
        if (vaccinationReference.getPlanList() != null && vaccinationReference.getPlanList().size() > 0) {
            groupOneVaccines.clear();
            groupOneVaccines.addAll(vaccinationReference.getPlanList());
            computeRowSpans(groupOneVaccines);
        } else {
            msgId = R.string.immunity_no_group_one_vaccine;
            ToastUtils2.showToastRes(msgId);
        }
        if (vaccinationReference.getChooseList() != null && vaccinationReference.getChooseList().size() > 0) {
            groupTwoVaccines.clear();
            groupTwoVaccines.addAll(vaccinationReference.getChooseList());
            computeRowSpans(groupTwoVaccines);
        } else {
            msgId = R.string.immunity_no_group_two_vaccine;
            ToastUtils2.showToastRes(msgId);
        }

        // Redraws only the group on screen; the other group is drawn when its button is tapped.
        if (currentGroup == GROUP_ONE) {
            renderGrid(groupOneVaccines);
        } else if (currentGroup == GROUP_TWO) {
            renderGrid(groupTwoVaccines);
        }
    }

    @Override
    public void afterGetVaccinationReferenceError() {

    }
}
