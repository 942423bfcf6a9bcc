/*
 * Lets the user pick one or more preventive vaccines for a given hospital and birthday, then hands
 * the choice to SelectTimeActivity. On start it copies the booking context from the launching
 * intent, builds the title bar, asks the presenter for the vaccine list and wires up the search
 * box, the list and the submit button. The presenter answers through afterGetPreventiveVaccineList
 * or afterGetPreventiveVaccineListError, which swap between the list and the empty view, replace
 * the adapter data and re-check the button. Selection lives in each Vaccine's checked flag, and
 * joinVaccine reads it both to enable the button and to build the extras passed on.
 */
package com.taltalio.plannedimmunity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.ehui.ui.common.TitleBar;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.taltalio.plannedimmunity.R;
import com.taltalio.plannedimmunity.presenter.PreventiveVaccinePresenter;
import com.taltalio.plannedimmunity.util.TextViewFactory;
import com.taltalio.plannedimmunity.entity.Vaccine;
import com.taltalio.plannedimmunity.entity.VaccineEntity;
import com.taltalio.plannedimmunity.view.PreventiveVaccineView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择预防接种的疫苗
 */
public class SelectPreventiveVaccineActivity extends BaseActivity<PreventiveVaccinePresenter> implements PreventiveVaccineView {
    /**
     * Fields down to mFunctionType are filled in initData from the launching intent and forwarded
     * unchanged to SelectTimeActivity; mHospitalId and mBirthday are also sent as query
     * parameters.
     */
    private String mHospitalId;
    private String mHospitalName;
    private String mVaccinationTime;
    private String mVaccinationTime2;
    private String mSchedId;
    private String mSex;
    private String mName;
    private String mBirthday;
    private String mPhone;
    private String mFunctionType;
    private LinearLayout llytSearchBar;
    private EditText etVaccineName;
    private LinearLayout llytNoData;
    private RecyclerView rvVaccine;
    private Button btnSubmit;
    /**
     * The adapter's data list is the only record of which vaccines are enabled and checked;
     * joinVaccine and the click handler both read it by position.
     */
    private BaseQuickAdapter<Vaccine, BaseViewHolder> mAdapteVaccine;
    /**
     * Replaced by the server value on each successful load; only the exact string "off" hides the
     * inventory label, so any other value, null included, keeps it visible.
     */
    private String mInventorySwitch = "on";

    @Override
    protected int initStatusBarColor() {
        return R.color.immunityColorFFFFFFFF;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.immunity_activity_select_preventive_vaccine;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        // Light mode gives dark status bar icons, needed because the bar color is white.
        BarUtils.setStatusBarLightMode(this, true);

        initData();
        new TitleBar.Builder(getRootView())
                .setLeftIconRes(R.drawable.immunity_arrow_black_left)
                .setBackgroundRes(R.color.immunityColorFFFFFFFF)
                .setCustomView(TextViewFactory.createTextView(
                        this,
                        getResources().getString(R.string.immunity_select_vaccine),
                        R.color.immunityColorFF000000
                ))
                .hideDivider()
                .hideTitleLine()
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();

        // The first query runs with no name and before the list and button are set up, which is
        // why getVaccineList null-checks btnSubmit.
        getVaccineList(null);
        initSearchBar();
        initVaccineView();
        initSubmitButton();
    }

    private void initData() {
        mFunctionType = this.getIntent().getStringExtra("FUNCTION_TYPE_KEY");
        mHospitalId = this.getIntent().getStringExtra("hospitalId");
        mHospitalName = this.getIntent().getStringExtra("hospitalName");
        mVaccinationTime = this.getIntent().getStringExtra("vaccinationTime");
        mVaccinationTime2 = this.getIntent().getStringExtra("vaccinationTime2");
        mSchedId = this.getIntent().getStringExtra("schedId");
        mSex = this.getIntent().getStringExtra("sex");
        mName = this.getIntent().getStringExtra("name");
        mBirthday = this.getIntent().getStringExtra("birthday");
        mPhone = this.getIntent().getStringExtra("phone");
    }

    /**
     * 获取预防接种疫苗列表
     * 预防接种需要根据出生日期和疫苗名称查询；
     */
    private void getVaccineList(String vaccineName) {
        // name is null on the first load and the typed text after a search, so an empty search box
        // sends an empty string rather than null.
        Map<String, String> paramsVo = new HashMap<>();
        paramsVo.put("hospitalId", mHospitalId);
        paramsVo.put("birthDay", mBirthday);
        paramsVo.put("name", vaccineName);
        getPresenter().loadPreventiveVaccines(paramsVo);

        // Disables submit while a new list is loading, so the old selection cannot be submitted;
        // the button is re-evaluated once a result or error arrives.
        if (btnSubmit != null) {
            btnSubmit.setEnabled(false);
        }
    }

    private void initSearchBar() {
        llytSearchBar = (LinearLayout) findViewById(R.id.llyt_search_bar);
        etVaccineName = findViewById(R.id.et_vaccine_name);
        etVaccineName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query and consumes the event; any
                // other action returns false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // hide keyboard
                    KeyboardUtils.hideSoftInput(v);
                    // query vaccines by name
                    String vaccineName = v.getText().toString();
                    getVaccineList(vaccineName);
                    return true;
                }
                return false;
            }
        });
    }

    private void initVaccineView() {
        llytNoData = findViewById(R.id.llyt_no_data);
        rvVaccine = findViewById(R.id.rv_vaccine);
        rvVaccine.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.immunityColorFFF5F5F5)
                .sizeResId(R.dimen.immunity_dp_1)
                .marginResId(R.dimen.immunity_dp_58, R.dimen.immunity_dp_0)
                .build());

        mAdapteVaccine = new BaseQuickAdapter<Vaccine, BaseViewHolder>(R.layout.immunity_item_preventive_vaccine) {
            @Override
            protected void convert(BaseViewHolder helper, Vaccine item) {
                // 缴费属性（0-免费，1-自费）
                if (TextUtils.equals(item.getFeeType(), "0")) {
                    // 免费
                    helper.setText(R.id.tv_price, getResources().getString(R.string.immunity_yuan_unit) + item.getPrice());
                    helper.setVisible(R.id.tv_price, false);
                } else if (TextUtils.equals(item.getFeeType(), "1")) {
                    // 自费
                    helper.setText(R.id.tv_price, getResources().getString(R.string.immunity_yuan_unit) + item.getPrice());
                    helper.setVisible(R.id.tv_price, true);
                } else {
                    helper.setVisible(R.id.tv_free_or_self_paying, false);
                    helper.setVisible(R.id.tv_price, false);
                }
                helper.setText(R.id.tv_vaccine_name, item.getBzName());
                // 获取可预约的库存
                int preventiveNumInt = 0;
                // Inventory text that is empty or not a number leaves the count at 0, so the row
                // is shown as out of stock; for example "5" gives 5 and an enabled row, while
                // "abc" gives 0.
                try {
                    if (!TextUtils.isEmpty(item.getUseableInventory())) {
                        preventiveNumInt = Integer.valueOf(item.getUseableInventory());
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Any positive count makes the row selectable; zero or a negative count greys it
                // out.
                if (preventiveNumInt > 0) {
                    if (TextUtils.equals("off", mInventorySwitch)) {
                        helper.getView(R.id.tv_inventory).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.tv_inventory).setVisibility(View.VISIBLE);
                    }
                    helper.setText(R.id.tv_inventory, getResources().getString(R.string.immunity_inventory)
                            + item.getUseableInventory());
                    helper.setTextColor(R.id.tv_inventory, getResources().getColor(R.color.immunityColorFFEF8221));
                    helper.setTextColor(R.id.tv_vaccine_name, getResources().getColor(R.color.immunityColorFF333333));
                    helper.setTextColor(R.id.tv_price, getResources().getColor(R.color.immunityColorFF333333));

                    // The enabled flag is written onto the item during binding, and the click
                    // handler relies on it, so an item's flag reflects its last bind.
                    item.setEnabled(true);
                    if (item.isChecked()) {
                        helper.setImageResource(R.id.iv_select, R.drawable.immunity_icon_done);
                    } else {
                        helper.setImageResource(R.id.iv_select, R.drawable.immunity_icon_undone);
                    }
                } else {
                    if (TextUtils.equals("off", mInventorySwitch)) {
                        helper.getView(R.id.tv_inventory).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.tv_inventory).setVisibility(View.VISIBLE);
                    }
                    helper.setText(R.id.tv_inventory, getResources().getString(R.string.immunity_no_inventory));
                    helper.setTextColor(R.id.tv_inventory, getResources().getColor(R.color.immunityColorFFCCCCCC));
                    helper.setTextColor(R.id.tv_vaccine_name, getResources().getColor(R.color.immunityColorFFCCCCCC));
                    helper.setTextColor(R.id.tv_price, getResources().getColor(R.color.immunityColorFFCCCCCC));

                    // Out-of-stock rows are forced unchecked here, which drops a selection the
                    // item carried in so joinVaccine will not include it.
                    item.setEnabled(false);
                    helper.setImageResource(R.id.iv_select, R.drawable.immunity_icon_undone);
                    item.setChecked(false);
                }
                // The select icon gets a child click listener only on enabled rows.
                if (item.isEnabled()) {
                    helper.addOnClickListener(R.id.iv_select);
                }
            }
        };
        mAdapteVaccine.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards again in case the listener fires for a row whose enabled flag is now
                // false.
                if (!mAdapteVaccine.getData().get(position).isEnabled()) {
                    return;
                }
                if (view.getId() == R.id.iv_select) {
                    if (mAdapteVaccine.getData().get(position).isChecked()) {
                        mAdapteVaccine.getData().get(position).setChecked(false);
                        // Toggles the flag and rebinds just this row; a non-null payload lets
                        // RecyclerView update the same holder instead of running a full change
                        // animation.
                        mAdapteVaccine.notifyItemChanged(position, new Object());
                    } else {
                        mAdapteVaccine.getData().get(position).setChecked(true);
                        mAdapteVaccine.notifyItemChanged(position, new Object());
                    }
                    enableSubmitButton();
                }
            }
        });
        rvVaccine.setAdapter(mAdapteVaccine);
    }

    /**
     * The button is enabled exactly when joinVaccine finds at least one checked item; the names
     * buffer is built but unused here.
     */
    private void enableSubmitButton() {
        StringBuffer vaccineIdList = new StringBuffer("");
        StringBuffer vaccineNameList = new StringBuffer("");
        joinVaccine(vaccineIdList, vaccineNameList);
        if (TextUtils.isEmpty(vaccineIdList)) {
            btnSubmit.setEnabled(false);
        } else {
            btnSubmit.setEnabled(true);
        }
    }

    /**
     * Deferring 100 ms, posted on the list view, gives the new data time to bind, which is where
     * convert clears the checked flag of out-of-stock items.
     */
    private void enableSubmitButtonAfterDelayed() {
        rvVaccine.postDelayed(new Runnable() {
            @Override
            public void run() {
                enableSubmitButton();
            }
        }, 100);
    }

    private void initSubmitButton() {
        btnSubmit = findViewById(R.id.btn_submit);
        btnSubmit.setText(R.string.immunity_next_step);
        btnSubmit.setEnabled(false);
        // Selection is checked again on click, and a toast is shown if nothing is chosen, so a
        // stale button state cannot start the next screen empty.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuffer vaccineIdList = new StringBuffer("");
                StringBuffer vaccineNameList = new StringBuffer("");
                joinVaccine(vaccineIdList, vaccineNameList);
                if (TextUtils.isEmpty(vaccineIdList)) {
                    ToastUtils.showShort(R.string.immunity_please_select_vaccine);
                    return;
                }
                Intent intent = new Intent(SelectPreventiveVaccineActivity.this, SelectTimeActivity.class);
                intent.putExtra("FUNCTION_TYPE_KEY", mFunctionType);
                intent.putExtra("hospitalId", mHospitalId);
                intent.putExtra("hospitalName", mHospitalName);
                intent.putExtra("vaccinationTime", mVaccinationTime);
                intent.putExtra("vaccinationTime2", mVaccinationTime2);
                intent.putExtra("vaccineIdList", vaccineIdList.toString());
                intent.putExtra("vaccineNameList", vaccineNameList.toString());
                intent.putExtra("schedId", mSchedId);
                intent.putExtra("sex", mSex);
                intent.putExtra("name", mName);
                intent.putExtra("birthday", mBirthday);
                intent.putExtra("phone", mPhone);
                startActivity(intent);
            }
        });
    }

    /**
     * Appends to buffers the caller passes in empty: ids joined by commas, names by newlines, each
     * name tagged with its fee label. For checked items with ids 12 and 34, fee types "0" and "9",
     * and names X and Y, ids become "12,34" and names "X(free label)\nY".
     */
    private void joinVaccine(StringBuffer vaccineIdList, StringBuffer vaccineNameList) {
        for (int i = 0; i < mAdapteVaccine.getData().size(); i++) {
            if (mAdapteVaccine.getData().get(i).isChecked()) {
                // A separator goes in only once the buffer already holds text, so the first entry
                // has none.
                if (!TextUtils.isEmpty(vaccineIdList)) {
                    vaccineIdList.append(",");
                }
                vaccineIdList.append(mAdapteVaccine.getData().get(i).getBzId());

                if (!TextUtils.isEmpty(vaccineNameList)) {
                    vaccineNameList.append("\n");
                }
                // 是否缴费（0-免费，1-自费）
                if (TextUtils.equals("0", mAdapteVaccine.getData().get(i).getFeeType())) {
                    // 免费
                    vaccineNameList.append(mAdapteVaccine.getData().get(i).getBzName() + "("
                            + getResources().getString(R.string.immunity_free) + ")");
                } else if (TextUtils.equals("1", mAdapteVaccine.getData().get(i).getFeeType())) {
                    // 自费
                    vaccineNameList.append(mAdapteVaccine.getData().get(i).getBzName() + "("
                            + getResources().getString(R.string.immunity_self_paying) + ")");
                } else {
                    // Unknown fee types add the bare name with no fee tag.
                    vaccineNameList.append(mAdapteVaccine.getData().get(i).getBzName());
                }
            }
        }
    }

    @Override
    public void afterGetPreventiveVaccineList(VaccineEntity.Param result) {
        // A null result is handled the same as a failed request.
        if (result == null) {
            afterGetPreventiveVaccineListError();
            return;
        }

        // The switch is taken before the empty-list check, so it updates even when the list then
        // falls back to the empty view.
        mInventorySwitch = result.getInventorySwitch();
        List<Vaccine> vaccineList = result.getPreventiveList();
        if (vaccineList == null || vaccineList.size() == 0) {
            afterGetPreventiveVaccineListError();
            return;
        }
        llytNoData.setVisibility(View.GONE);
        rvVaccine.setVisibility(View.VISIBLE);
        // setNewData replaces the whole list, so checks from a previous search are gone.
        mAdapteVaccine.setNewData(vaccineList);
        enableSubmitButtonAfterDelayed();
    }

    @Override
    public void afterGetPreventiveVaccineListError() {
        // Clearing the adapter empties the selection, so the delayed re-check will disable submit.
        llytNoData.setVisibility(View.VISIBLE);
        rvVaccine.setVisibility(View.GONE);
        mAdapteVaccine.setNewData(new ArrayList<Vaccine>());
        enableSubmitButtonAfterDelayed();
    }
}
