/*
 * Shows one medication plan group as a title bar with a list of its drugs, an edit icon and an
 * add-drug button. The group arrives as a serialized "groupEntity" extra, which createIntent
 * builds, and is kept in the group field. bindGroup draws it, first from onInitialization and
 * again from onNewIntent. Tapping a drug opens DrugInfoActivity in edit mode, and the add button
 * opens it in add mode with a fresh child tied to this group. Tapping an item's image changes its
 * level and hands the image's tag map to the presenter to save, and doBack opens
 * DrugRemindActivity.
 */
package com.valterio.plugin.medicineRemind.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ehui.ui.adapter.MultiItemTypeAdapter;
import com.lorvivan.ehui.ui.common.ActivityStack;
import com.lorvivan.ehui.ui.common.FlexibleTitleBar;
import com.lorvivan.ehui.ui.factory.ViewFactory;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.utils.AppContext;
import com.lorvivan.ehui.utils.ToastUtils2;
import com.valterio.plugin.medicineRemind.R;
import com.valterio.plugin.medicineRemind.adapter.MedicineRemindAdapter;
import com.valterio.plugin.medicineRemind.entity.DrugDetailEntity.PlanDetailChild;
import com.valterio.plugin.medicineRemind.entity.DrugDetailEntity.PlanDetailGroup;
import com.valterio.plugin.medicineRemind.listener.OnJourneyClickListener;
import com.valterio.plugin.medicineRemind.presenter.SaveDrugPresenter;

import java.util.Map;

public class DrugSummaryActivity extends BaseActivity<SaveDrugPresenter> implements View.OnClickListener {

    private FlexibleTitleBar titleBar;

    private RecyclerView recyclerView;
    /**
     * The group now on screen, replaced on each new intent; the edit icon and the add button both
     * read this field, so they act on the latest group.
     */
    private PlanDetailGroup group;
    /**
     * Created on the first bindGroup call and reused afterwards, so its listeners are attached
     * only once.
     */
    private MedicineRemindAdapter adapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.medicine_activity_drug_summary;
    }

    @Override
    protected void onInitialization(@Nullable Bundle savedInstanceState) {
        // Precondition: the intent must carry "groupEntity", because the group's name is read
        // right below for the title.
        group = (PlanDetailGroup) getIntent().getSerializableExtra("groupEntity");
        titleBar = new FlexibleTitleBar.Builder(getRootView())
                .enableHelperHeader()
                .enableHelperFooter()
                .setRightIconBackground(R.drawable.medicine_edit_malady)
                .setTitle(group.getName())
                .setCustomView(ViewFactory.inflateLayout(R.layout.medicine_activity_common_summary_child))
                .setRightIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens plan editing in edit mode with the current group object.
                        ActivityStack.getInstance().startActivity(DrugSummaryActivity.this, PlanInfoActivity.createIntent("editModel", group));
                    }
                })
                .setHelperClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DrugSummaryActivity.this.doBack();
                    }
                })
                .build();
        // Clicks go to this activity's onClick, which handles only this id.
        findViewById(R.id.btn_drug_summary_add_drug).setOnClickListener(this);
        recyclerView = (RecyclerView) titleBar.findCustomViewById(R.id.rv_medicine_common_summary);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        // The recycler view and its layout manager must be set up before this call, since
        // bindGroup uses both.
        bindGroup(group);
    }

    /**
     * On a relaunch the views are kept and only rebound to the new group. The new intent becomes
     * getIntent(), so a recreated screen shows this group too.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
        group = (PlanDetailGroup) intent.getSerializableExtra("groupEntity");
        bindGroup(group);
    }

    @Override
    protected void doBack() {
        ActivityStack.getInstance().startActivity((Context) this, DrugRemindActivity.class);
    }

    /**
     * Shows either the empty tip or the list, never both, then fills the list. The first call
     * builds the adapter and its listeners, and later calls swap the adapter's data in place.
     * Example: a group with 0 children shows the tip and hides the list; with 3 children the tip
     * is hidden and 3 rows show.
     */
    public void bindGroup(PlanDetailGroup group) {
        titleBar.findCustomViewById(R.id.rl_medicine_common_tip).setVisibility(
                group.getChilds().size() == 0 ? View.VISIBLE : View.GONE
        );
        recyclerView.setVisibility(
                group.getChilds().size() == 0 ? View.GONE : View.VISIBLE
        );
        if (adapter == null) {
            adapter = new MedicineRemindAdapter(DrugSummaryActivity.this,
                    R.layout.medicine_item_medicine_remind_summary,
                    group.getChilds());

            adapter.setClickListener(new OnJourneyClickListener() {
                @Override
                public void onJourneyClick(View clickedView) {
                    // The clicked view is cast to ImageView, so the adapter must report the image
                    // itself.
                    ImageView imageView = (ImageView) clickedView;
                    int level = imageView.getDrawable().getLevel();
                    // Level 0 is left as it is and nothing is saved.
                    if (level == 0) {
                        return;
                    }
                    // Level 1 becomes 3, and 2 or 3 become 1; any other non-zero level keeps its
                    // value but is still saved. Example: tapping twice from level 2 goes 2 to 1,
                    // then 1 to 3.
                    if (level == 1) {
                        imageView.setImageLevel(3);
                    } else if (level == 2 || level == 3){
                        imageView.setImageLevel(1);
                    }
                    // The image's tag holds the row's parameter map, which the presenter saves
                    // after the level change.
                    Map model = (Map) imageView.getTag();
                    getPresenter().saveParams(model);
                }
            });

            // The adapter and both click listeners are set only on this first pass.
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.ItemClickListener() {
                @Override
                public void onItemClick(View view, Object o, int position) {
                    // The item object is the child at that position in the adapter's data.
                    PlanDetailChild child = (PlanDetailChild) o;
                    openDrugInfo(view, child, position);
                }

                public void openDrugInfo(View clickedView, PlanDetailChild child, int position) {
                    // Opens drug details in edit mode for this child; the clicked view and
                    // position are not used.
                    ActivityStack.getInstance().startActivity(DrugSummaryActivity.this, DrugInfoActivity.newIntent("editModel", child));
                }
            });
        } else {
            // Reusing the adapter keeps its listeners; its list is emptied and refilled from the
            // new group, then the whole list is redrawn.
            adapter.getDatas().clear();
            adapter.getDatas().addAll(group.getChilds());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String errorMessage) {
        ToastUtils2.showError(errorMessage);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_drug_summary_add_drug) {
            // A new child linked to the shown group, so the add screen gets the plan it belongs
            // to.
            PlanDetailChild planDetail = new PlanDetailChild();
            planDetail.setGroup(group);
            ActivityStack.getInstance().startActivity(this, DrugInfoActivity.newIntent("addModel", planDetail));
        }
    }

    public static Intent createIntent(PlanDetailGroup group) {
        // Uses the application context, so callers need no activity; the group goes under
        // "groupEntity", the key that onInitialization and onNewIntent read.
        Intent intent = new Intent(AppContext.getContext(), DrugSummaryActivity.class);
        intent.putExtra("groupEntity", group);
        return intent;
    }
}
