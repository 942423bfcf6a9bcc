/*
 * Lists the user's drug plans. Startup shows progress and asks the presenter to register the
 * device, and the onLoadStarted callback then loads the plans and sets needRefresh. From then on
 * every onResume reloads them. showDrugPlans shows the loaded data, building the adapter and its
 * click handling once and later swapping the data in place, while onError hides the list behind a
 * tip view.
 */
package com.valterio.plugin.medicineRemind.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ehui.ui.adapter.MultiItemTypeAdapter;
import com.lorvivan.ehui.ui.common.ActivityStack;
import com.lorvivan.ehui.ui.common.FlexibleTitleBar;
import com.lorvivan.ehui.ui.factory.ViewFactory;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.utils.ToastUtils2;
import com.valterio.plugin.medicineRemind.R;
import com.valterio.plugin.medicineRemind.adapter.DrugRemindAdapter;
import com.valterio.plugin.medicineRemind.entity.DrugDetailEntity;
import com.valterio.plugin.medicineRemind.entity.DrugPlanBaseEntity;
import com.valterio.plugin.medicineRemind.presenter.DrugPlanPresenter;
import com.valterio.plugin.medicineRemind.view.DrugPlanListView;

import java.util.List;

/**
 * desc: 用药查看计划列表
 */
public class DrugRemindActivity extends BaseActivity<DrugPlanPresenter> implements View.OnClickListener, DrugPlanListView {
    private FlexibleTitleBar titleBarHolder;
    private RecyclerView remindList;
    private DrugRemindAdapter remindAdapter;
    /**
     * False until onLoadStarted runs, so any onResume before that skips loading.
     */
    private volatile boolean needRefresh;

    @Override
    protected int getLayoutResource() {
        return R.layout.medicine_activity_drug_remind;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        titleBarHolder = new FlexibleTitleBar.Builder(this.getRootView())
                .enableHelperHeader()
                .enableHelperFooter()
                .hideRightIcon()
                .setCustomView(ViewFactory.inflateLayout(R.layout.medicine_activity_common_summary_child))
                .setTitle("用药提醒")
                .build();
        remindList = (RecyclerView) titleBarHolder.findCustomViewById(R.id.rv_medicine_common_summary);

        remindList.setLayoutManager(new LinearLayoutManager(this));
        remindList.setNestedScrollingEnabled(false);
        findViewById(R.id.btn_medicine_safe_add_plan).setOnClickListener(this);

        // Progress stays up until showDrugPlans or onError dismisses it.
        showDialog();
        getPresenter().registerDevice();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_medicine_safe_add_plan) {
            ActivityStack.getInstance().startActivity(this, PlanInfoActivity.createIntent("addModel", null));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.needRefresh) {
            showDialog();
            getPresenter().loadPlans();
        }
    }

    @Override
    public void onError(String error) {
        // The tip view replaces the list on failure; showDrugPlans reverses both visibilities.
        titleBarHolder.findCustomViewById(R.id.rl_medicine_common_tip).setVisibility(View.VISIBLE);
        remindList.setVisibility(View.GONE);
        dismissDialog();
        ToastUtils2.showError(error);
    }

    @Override
    public void showDrugPlans(List<DrugPlanBaseEntity> datas) {
        dismissDialog();
        titleBarHolder.findCustomViewById(R.id.rl_medicine_common_tip).setVisibility(View.GONE);
        remindList.setVisibility(View.VISIBLE);
        // The adapter and its click listener are created on the first load only.
        if (null == remindAdapter) {
            remindAdapter = new DrugRemindAdapter(this, datas);
            remindList.setAdapter(remindAdapter);
            remindAdapter.setOnItemClickListener(new MultiItemTypeAdapter.ItemClickListener<DrugPlanBaseEntity>() {
                @Override
                public void onItemClick(View view, DrugPlanBaseEntity obj, int position) {
                    openGroupSummary(view, obj, position);
                }

                // A group row opens directly and a child row opens its parent group; any other
                // type, or a child without a group, does nothing.
                private void openGroupSummary(View view, DrugPlanBaseEntity obj, int position) {
                    DrugDetailEntity.PlanDetailGroup group = null;
                    if (obj instanceof DrugDetailEntity.PlanDetailGroup) {
                        group = (DrugDetailEntity.PlanDetailGroup) obj;
                    } else if (obj instanceof DrugDetailEntity.PlanDetailChild) {
                        group = ((DrugDetailEntity.PlanDetailChild) obj).getGroup();
                    }
                    if (null != group) {
                        ActivityStack.getInstance().startActivity(DrugRemindActivity.this, DrugSummaryActivity.createIntent(group));
                    }
                }
            });
        } else {
            // Refills the adapter's own list in place instead of creating a new adapter, so the
            // listener set on the first load stays attached.
            remindAdapter.getDatas().clear();
            remindAdapter.getDatas().addAll(datas);
            remindAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadStarted() {
        getPresenter().loadPlans();
        this.needRefresh = true;
    }
}
