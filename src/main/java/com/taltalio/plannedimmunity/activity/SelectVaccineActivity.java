/*
 * Shows a list of vaccines grouped by age, loaded through the presenter for a hospital and a baby,
 * and lets the user tick up to three of them to hand back to the calling screen. onInitialization
 * reads the launch extras, builds the title bar, the tip bar and the outer list, asks the
 * presenter for data, and wires the submit button. The presenter answers through afterVaccineList
 * or afterVaccineListError. Each tick toggles a vaccine's checked flag and rebuilds
 * mReturnVaccineList from all checked flags, which drives the submit button and the returned
 * result.
 */
package com.taltalio.plannedimmunity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.ehui.ui.common.TitleBar;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.utils.ToastUtils2;
import com.taltalio.plannedimmunity.R;
import com.taltalio.plannedimmunity.presenter.VaccineListPresenter2;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.util.TextViewFactory;
import com.taltalio.plannedimmunity.entity.Baby;
import com.taltalio.plannedimmunity.entity.Vaccine;
import com.taltalio.plannedimmunity.entity.VaccineWithAgeEntity;
import com.taltalio.plannedimmunity.view.VaccineWithAgeView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectVaccineActivity extends BaseActivity<VaccineListPresenter2> implements VaccineWithAgeView {
    private RecyclerView rvVaccineWithAge;
    /**
     * Outer adapter with one row per age group; each row hosts its own inner VaccineAdapter over
     * that group's combined list.
     */
    private BaseQuickAdapter<VaccineWithAgeEntity.Param, BaseViewHolder> mAdapterVaccineWithAge;
    /**
     * The vaccines currently ticked. Ticking is refused once it holds 3. It is rebuilt from the
     * checked flags after each toggle and sent back on submit.
     */
    private List<Vaccine> mReturnVaccineList = new ArrayList<>();
    /**
     * Hospital id passed by the caller; when it is empty, the baby's default hospital id is used
     * for the request instead.
     */
    private String mHospitalId;
    private Baby mBaby;
    /**
     * Earlier selection passed in by the caller; it may be null. It is used only in
     * afterVaccineList to pre-tick matching items.
     */
    private List<Vaccine> mSelectedVaccineList;
    private Button btnSubmit;
    private RelativeLayout rlytTip;
    private TextView tvTip;
    private ImageView ivClose;
    private boolean isJwxVaccine = false;

    /**
     * Builds the launch intent; its keys must match those read in initData. The list is cast to
     * Serializable, so the caller must pass a serializable List implementation such as ArrayList,
     * or the cast throws. This static overload has a different signature from
     * Activity.getIntent(), so the no-argument calls in initData still return the launching
     * intent.
     */
    public static Intent getIntent(Context context, Baby baby, String hospitalId, List<Vaccine> selectedVaccineList) {
        Intent intent = new Intent(context, SelectVaccineActivity.class);
        intent.putExtra("hospitalId", hospitalId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("vaccineList", (Serializable) selectedVaccineList);
        bundle.putSerializable("babyInfo", baby);
        intent.putExtras(bundle);

        return intent;
    }

    @Override
    protected int initStatusBarColor() {
        return R.color.immunityColorFFFFFFFF;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.immunity_activity_select_vaccine;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        // White status bar, so the status icons are switched to dark.
        BarUtils.setStatusBarLightMode(this, true);

        // Must run before getVaccineList, which reads mHospitalId and mBaby.
        initData();

        // Back closes the screen without calling setResult, so the caller receives RESULT_CANCELED
        // and no list.
        new TitleBar.Builder(getRootView())
                .setLeftIconRes(R.drawable.immunity_arrow_black_left)
                .setBackgroundRes(R.color.immunityColorFFFFFFFF)
                .setCustomView(TextViewFactory.createTextView(this, getResources().getString(R.string.immunity_select_vaccination_vaccine), R.color.immunityColorFF000000))
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).build();

        // initVaccineView must precede getVaccineList because the presenter callbacks use the
        // outer adapter. The submit button is set up last, yet a callback that arrives early still
        // works, because the button state is only touched through a delayed post.
        initTipView();
        initVaccineView();
        getVaccineList();
        initSubmitButton();
    }

    private void initData() {
        mHospitalId = getIntent().getStringExtra("hospitalId");
        mBaby = (Baby) getIntent().getSerializableExtra("babyInfo");
        // Unchecked cast; it yields null when the caller sent no list.
        mSelectedVaccineList = (List<Vaccine>) getIntent().getSerializableExtra("vaccineList");
    }

    /**
     * 初始化可关闭的提示栏
     */
    private void initTipView() {
        rlytTip = findViewById(R.id.rlyt_tip);
        tvTip = findViewById(R.id.tv_tip);
        ivClose = findViewById(R.id.iv_close);

        // Closing the tip only hides it for this screen instance; nothing records that it was
        // dismissed.
        tvTip.setText(R.string.immunity_select_vaccine_tip2);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlytTip.setVisibility(View.GONE);
            }
        });
    }

    private void initSubmitButton() {
        btnSubmit = findViewById(R.id.btn_submit);
        btnSubmit.setText(R.string.immunity_confirm_select);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("afterVaccineList", "mReturnVaccineList.size：" + mReturnVaccineList.size());
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Returned under the same "vaccineList" key used for the input, so the caller can
                // feed the result back in on the next launch.
                bundle.putSerializable("vaccineList", (Serializable) mReturnVaccineList);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void enableSubmitButton() {
        // Submit stays disabled while nothing is ticked, so the caller never receives an empty
        // selection through RESULT_OK.
        if (mReturnVaccineList.size() <= 0) {
            btnSubmit.setEnabled(false);
        } else {
            btnSubmit.setEnabled(true);
        }
    }

    private void enableSubmitButtonAfterDelayed() {
        // Posting on the recycler view defers the check until after the current layout pass and
        // after initSubmitButton has assigned btnSubmit.
        rvVaccineWithAge.postDelayed(new Runnable() {
            @Override
            public void run() {
                enableSubmitButton();
            }
        }, 100);
    }

    private void getVaccineList() {
        Map<String, String> map = new HashMap<>();
        // Request parameters: hospitalId falls back to the baby's default hospital when empty.
        // mBaby must be non-null here.
        if (!StringUtils2.isEmpty(mHospitalId)) {
            map.put("hospitalId", mHospitalId);
        } else {
            map.put("hospitalId", mBaby.getDefaultHospitalId());
        }
        map.put("registerId", mBaby.getId());
        getPresenter().loadVaccinesByAge(map);
    }

    private void initVaccineView() {
        rvVaccineWithAge = findViewById(R.id.rv_vaccine_with_age);
        rvVaccineWithAge.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.immunityColorFFF5F5F5).sizeResId(R.dimen.immunity_dp_1).marginResId(R.dimen.immunity_dp_20, R.dimen.immunity_dp_0).build());
        mAdapterVaccineWithAge = new BaseQuickAdapter<VaccineWithAgeEntity.Param, BaseViewHolder>(R.layout.immunity_item_vaccine_with_age) {
            @Override
            protected void convert(BaseViewHolder helper, VaccineWithAgeEntity.Param item) {
                // The group header is hidden when the age name is empty.
                if (StringUtils2.isEmpty(item.getAgeName())) {
                    helper.getView(R.id.tv_age_name).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_age_name).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_age_name, item.getAgeName());
                }

                RecyclerView rvVaccine = helper.getView(R.id.rv_vaccine);
                // A new inner adapter is created on every bind, so listeners below capture this
                // group's list and never a recycled one.
                VaccineAdapter vaccineAdapter = new VaccineAdapter(R.layout.immunity_item_vaccine, item.getCombineList());
                rvVaccine.setAdapter(vaccineAdapter);
                // Row views are recycled, so the divider is added only the first time; without
                // this check each rebind would stack another divider.
                if (rvVaccine.getItemDecorationCount() == 0) {
                    rvVaccine.addItemDecoration(new HorizontalDividerItemDecoration.Builder(SelectVaccineActivity.this)
                            .colorResId(R.color.immunityColorFFF5F5F5).sizeResId(R.dimen.immunity_dp_1).marginResId(R.dimen.immunity_dp_58, R.dimen.immunity_dp_0).build());
                }

                vaccineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Tapping a row opens the detail screen by bzId, except for Jwx vaccines,
                        // whose bzId was set from rescBactCode in afterVaccineList.
                        if (!vaccineAdapter.getData().get(position).isJwxVaccine()) {//Jwx疫苗不打开疫苗详情
                            Intent intent = new Intent(SelectVaccineActivity.this, VaccineDetailActivity.class);
                            intent.putExtra("vaccineId", vaccineAdapter.getData().get(position).getBzId());
                            startActivity(intent);
                        }
                    }
                });

                vaccineAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (view.getId() == R.id.iv_select) {
                            // Unticking is always allowed. Ticking is refused while 3 are already
                            // chosen: with 3 ticked, tapping a fourth shows the toast and returns
                            // before anything changes. The non-null payload lets RecyclerView's
                            // default animator rebind the same holder instead of cross-fading it.
                            if (vaccineAdapter.getData().get(position).isChecked()) {
                                vaccineAdapter.getData().get(position).setChecked(false);
                                vaccineAdapter.notifyItemChanged(position, new Object());
                            } else {
                                if (mReturnVaccineList.size() >= 3) {
                                    ToastUtils2.showShort(R.string.immunity_select_vaccine_max_count_tip);
                                    return;
                                }
                                vaccineAdapter.getData().get(position).setChecked(true);
                                vaccineAdapter.notifyItemChanged(position, new Object());
                            }

                            // The list is rebuilt from scratch across every group, so ticks made
                            // in other rows' inner adapters are included. The resulting order
                            // follows group then position, not tap order.
                            mReturnVaccineList.clear();
                            for (int i = 0; i < mAdapterVaccineWithAge.getData().size(); i++) {
                                for (int j = 0; j < mAdapterVaccineWithAge.getData().get(i).getCombineList().size(); j++) {
                                    if (mAdapterVaccineWithAge.getData().get(i).getCombineList().get(j).isChecked()) {
                                        mReturnVaccineList.add(mAdapterVaccineWithAge.getData().get(i).getCombineList().get(j));
                                    }
                                }
                            }

                            enableSubmitButton();
                        }
                    }
                });
            }
        };
        rvVaccineWithAge.setAdapter(mAdapterVaccineWithAge);
    }

    @Override
    public void afterVaccineList(List<VaccineWithAgeEntity.Param> list) {
        // A null or empty result is handled exactly like a load error.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Items in Jwx groups get rescBactCode copied into bzId and the group's Jwx flag
                // copied onto each item, so the inner adapter can hide the detail icon and the row
                // tap can skip the detail screen.
                if (list.get(i).isJwxVaccine()) {//Jwx疫苗以RescBactCode作为BzId
                    if(list.get(i).getPlanList() != null){
                        for (int j = 0; j < list.get(i).getPlanList().size(); j++) {
                            list.get(i).getPlanList().get(j).setBzId(list.get(i).getPlanList().get(j).getRescBactCode());
                            list.get(i).getPlanList().get(j).setIsJwxVaccine(list.get(i).getIsJwxVaccine());
                        }
                    }

                    if(list.get(i).getChooseList() != null){
                        for (int j = 0; j < list.get(i).getChooseList().size(); j++) {
                            list.get(i).getChooseList().get(j).setBzId(list.get(i).getChooseList().get(j).getRescBactCode());
                            list.get(i).getChooseList().get(j).setIsJwxVaccine(list.get(i).getIsJwxVaccine());
                        }
                    }
                }
            }

            for (int i = 0; i < list.size(); i++) {
                // The combined list holds plan items first, then choose items; a null plan list
                // starts it as a new empty list, and a null choose list adds nothing.
                list.get(i).setCombineList(list.get(i).getPlanList() != null ? list.get(i).getPlanList() : new ArrayList<Vaccine>());
                if(list.get(i).getChooseList() != null ){
                    list.get(i).getCombineList().addAll(list.get(i).getChooseList());
                }
            }

            // Pre-ticks the caller's earlier picks. Non-Jwx groups match on procedureId and Jwx
            // groups match on rescBactCode. Each match is ticked, takes the caller's vaccineFlag,
            // and is appended to mReturnVaccineList, so one earlier pick that matches items in two
            // groups adds both.
            if (mSelectedVaccineList != null && mSelectedVaccineList.size() > 0) {
                for (int i = 0; i < mSelectedVaccineList.size(); i++) {
                    for (int j = 0; j < list.size(); j++) {
                        for (int k = 0; k < list.get(j).getCombineList().size(); k++) {
                            if(!list.get(j).isJwxVaccine()){
                                if (TextUtils.equals(list.get(j).getCombineList().get(k).getProcedureId(), mSelectedVaccineList.get(i).getProcedureId())) {
                                    list.get(j).getCombineList().get(k).setChecked(true);
                                    list.get(j).getCombineList().get(k).setVaccineFlag(mSelectedVaccineList.get(i).getVaccineFlag());
                                    mReturnVaccineList.add(list.get(j).getCombineList().get(k));
                                }
                            }else{
                                if (TextUtils.equals(list.get(j).getCombineList().get(k).getRescBactCode(), mSelectedVaccineList.get(i).getRescBactCode())) {
                                    list.get(j).getCombineList().get(k).setChecked(true);
                                    list.get(j).getCombineList().get(k).setVaccineFlag(mSelectedVaccineList.get(i).getVaccineFlag());
                                    mReturnVaccineList.add(list.get(j).getCombineList().get(k));
                                }
                            }
                        }
                    }
                }
            }


            // Replaces the outer data and rebinds every group; the submit state is refreshed
            // afterwards through the delayed check.
            mAdapterVaccineWithAge.setNewData(list);
            enableSubmitButtonAfterDelayed();
        } else {
            afterVaccineListError();
        }
    }

    private void scrollToBabyAgePositionAfterDelay(final int position) {
        rvVaccineWithAge.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Scrolls the outer list after 300 ms so the rows exist when the scroll is
                // applied.
                rvVaccineWithAge.scrollToPosition(position);
            }
        }, 300);
    }

    @Override
    public void afterVaccineListError() {
        // Shows an empty list; the submit button then follows whatever mReturnVaccineList already
        // holds.
        mAdapterVaccineWithAge.setNewData(new ArrayList<VaccineWithAgeEntity.Param>());
        enableSubmitButtonAfterDelayed();
    }

    /**
     * Inner adapter that binds one vaccine row inside an age group.
     */
    private class VaccineAdapter extends BaseQuickAdapter<Vaccine, BaseViewHolder> {

        public VaccineAdapter(int layoutResId, List<Vaccine> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Vaccine item) {
            // Registers the tick icon for child clicks so onItemChildClick in the outer adapter
            // receives it.
            helper.addOnClickListener(R.id.iv_select);

            // Jwx vaccines have no detail page, so their detail icon is hidden.
            if (item.isJwxVaccine()) {//Jwx疫苗不显示详情图标
                helper.getView(R.id.iv_vaccine_detail).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.iv_vaccine_detail).setVisibility(View.VISIBLE);
            }

            helper.setText(R.id.tv_vaccine_name, item.getBzName());
            // feeType "0" shows the free tag and "1" the self-paying tag; any other value hides
            // both the tag and the price.
            if (TextUtils.equals(item.getFeeType(), "0")) {
                helper.getView(R.id.tv_free_or_self_paying).setBackgroundResource(R.drawable.immunity_bg_green_2);
                helper.setText(R.id.tv_free_or_self_paying, R.string.immunity_free);
                helper.setTextColor(R.id.tv_free_or_self_paying, getResources().getColor(R.color.immunityColorFF32CA80));

                // The price shows with the currency prefix only when StringUtils2.isEmptyOrZero
                // rejects it, so an empty or zero price stays hidden.
                if (!StringUtils2.isEmptyOrZero(item.getPrice())) {
                    helper.setText(R.id.tv_price, getResources().getString(R.string.immunity_yuan_unit) + item.getPrice());
                    helper.setVisible(R.id.tv_price, true);
                } else {
                    helper.setVisible(R.id.tv_price, false);
                }
            } else if (TextUtils.equals(item.getFeeType(), "1")) {
                helper.getView(R.id.tv_free_or_self_paying).setBackgroundResource(R.drawable.immunity_bg_orange_2);
                helper.setText(R.id.tv_free_or_self_paying, R.string.immunity_self_paying);
                helper.setTextColor(R.id.tv_free_or_self_paying, getResources().getColor(R.color.immunityColorFFFFA200));

                if (!StringUtils2.isEmptyOrZero(item.getPrice())) {
                    helper.setText(R.id.tv_price, getResources().getString(R.string.immunity_yuan_unit) + item.getPrice());
                    helper.setVisible(R.id.tv_price, true);
                } else {
                    helper.setVisible(R.id.tv_price, false);
                }
            } else {
                helper.setVisible(R.id.tv_free_or_self_paying, false);
                helper.setVisible(R.id.tv_price, false);
            }

            // Dose text example: current 2 and total 4 give the "no" string, 2, the dose string,
            // "/", the total string, 4 and the dose-with-semicolon string. Current 0 and total 3
            // give only the total part with no slash, and both at 0 give empty text.
            StringBuilder stringBuilder = new StringBuilder();
            if (item.getCurrentFormulation() > 0) {
                stringBuilder.append(getResources().getString(R.string.immunity_no) + item.getCurrentFormulation() + getResources().getString(R.string.immunity_dose));
            }
            if (item.getTotalFormulation() > 0) {
                if (!StringUtils2.isEmptyCharSequence(stringBuilder)) {
                    stringBuilder.append("/");
                }
                stringBuilder.append(getResources().getString(R.string.immunity_total) + item.getTotalFormulation() + getResources().getString(R.string.immunity_dose_with_semicolon));
            }
            helper.setText(R.id.tv_dose_info,stringBuilder.toString() );

            // The icon mirrors the item's checked flag, which is the single source for the
            // selection rebuilt in onItemChildClick.
            if (item.isChecked()) {
                helper.setImageResource(R.id.iv_select, R.drawable.immunity_icon_done);
            } else {
                helper.setImageResource(R.id.iv_select, R.drawable.immunity_icon_undone);
            }
        }
    }
}
