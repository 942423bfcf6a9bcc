package com.valterio.plugin.medicineRemind.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.lorvivan.ehui.ui.common.ActivityStack;
import com.lorvivan.ehui.ui.common.TitleBar;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.utils.ToastUtils2;
import com.valterio.plugin.medicineRemind.R;
import com.valterio.plugin.medicineRemind.adapter.PushPlanInfoAdapter;
import com.valterio.plugin.medicineRemind.entity.DrugPushEntity;
import com.valterio.plugin.medicineRemind.presenter.PushPresenter;
import com.valterio.plugin.medicineRemind.view.DrugPushView;
import com.valterio.plugin.medicineRemind.widget.StackCardLayoutManager;

import java.util.List;

/**
 * Lists pending push reminders as stacked cards. Taken and pass always act on the last item in the
 * adapter list.
 */
public class PushPlanInfoActivity extends BaseActivity<PushPresenter> implements View.OnClickListener, DrugPushView {

    private RecyclerView recyclerView;
    private TextView tipView;

    private PushPlanInfoAdapter adapter;

    private int total;

    @Override
    protected int getLayoutResource() {
        return R.layout.medicine_activity_push_info;
    }

    @Override
    protected void onInitialization(@Nullable Bundle savedInstanceState) {
        new TitleBar.Builder(getRootView())
                .hideDivider().hideTitleLine().setLeftIconRes(R.drawable.fast_droid_arrow_white_left).build();

        recyclerView = findViewById(R.id.rv_push_plan_info);
        tipView = (TextView) findViewById(R.id.tv_push_tip);

        findViewById(R.id.btn_drug_pass).setOnClickListener(this);
        findViewById(R.id.btn_drug_taken).setOnClickListener(this);
    }

    /**
     * Reloads on every resume, which rebuilds the adapter and resets total.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showDialog();
        getPresenter().loadPushMessages();
    }

    @Override
    public void onError(String e) {
        dismissDialog();
        ToastUtils2.showError(e);
    }

    @Override
    public void showPushMessages(List<DrugPushEntity.PushMsg> list) {
        adapter = new PushPlanInfoAdapter(this,
                R.layout.medicine_item_push_plan_detail,
                list);
        StackCardLayoutManager layoutManager = new StackCardLayoutManager();

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        dismissDialog();

        // Total is fixed at load, and the tip shows remaining/total. For example, 5 loaded with 2
        // handled shows "3/5". An empty list leaves the tip text unchanged.
        total = list.size();

        if (total > 0) {
            tipView.setText(String.format("%d/%d", total, total));
        }
    }

    /**
     * Called after a status update succeeds. It drops the handled last item, and when none remain
     * it leaves for DrugRemindActivity.
     */
    @Override
    public void onLoadStarted() {
        dismissDialog();
        int itemCount = adapter.getDatas().size();

        if (itemCount > 0) {
            adapter.getDatas().remove(itemCount - 1);
            adapter.notifyItemRemoved(itemCount - 1);
        }

        if (adapter.getDatas().size() == 0) {
            ActivityStack.getInstance().startActivity(PushPlanInfoActivity.this, DrugRemindActivity.class);
            return;
        }

        tipView.setText(String.format("%d/%d",
                adapter.getDatas().size(),
                total));
    }

    @Override
    public void onClick(View v) {
        int itemCount = adapter.getDatas().size();
        // With no cards left, the snackbar offers to add a plan instead of sending an update.
        if (itemCount == 0) {
            showNoPlanSnackbar();
            return;
        }
        showDialog();

        DrugPushEntity.PushMsg pushMsg = adapter.getDatas().get(itemCount - 1);
        if (R.id.btn_drug_taken == v.getId()) {
            // Status "1" marks the dose taken; "2" marks it passed.
            getPresenter().updateMessageStatus("1", pushMsg.getMessageId());
        } else if (R.id.btn_drug_pass == v.getId()) {
            getPresenter().updateMessageStatus("2", pushMsg.getMessageId());
        }
    }

    private void showNoPlanSnackbar() {
        Snackbar.make(recyclerView, "暂无用药提醒计划,前往添加？", Snackbar.LENGTH_LONG)
                .setAction("前往", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityStack.getInstance().startActivity(PushPlanInfoActivity.this, DrugRemindActivity.class);
                    }
                })
                .show();
    }
}
