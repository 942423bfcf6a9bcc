/*
 * Shows the content groups of one signed service package, passed in the "INTENT_SERVER" parcelable
 * extra. The package name becomes the title. The groups fill a vertical list with dividers, or an
 * empty-state view is shown when there are none.
 */
package com.lorvivan.homesignuser.activity.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.adapter.ServerMealDetailAdapter;
import com.lorvivan.homesignuser.entity.ServerMeal;
import com.lorvivan.homesignuser.entity.ServerMealGroup;
import com.fenbetor.library.widget.recyclerview.RecycleViewDivider;
import com.fenbetor.library.widget.titlebar.Titlebar;

import java.util.List;

/**
 * 已签约家庭医生套餐详情
 */
public class SignAgentServerMealActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    Titlebar mTitleBar;
    @BindView(R.id.rl_empty)
    RelativeLayout mRlEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView mRvDetail;
    private List<ServerMealGroup> serverMealGroups;
    private ServerMealDetailAdapter detailAdapter;

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_sign_agent_server_meal;
    }

    @Override
    public void initData() {
        // The caller must put a ServerMeal under this key, because its name is read for the title
        // straight away.
        ServerMeal serverMeal = getIntent().getParcelableExtra("INTENT_SERVER");
        //标题
        mTitleBar.setTitle(serverMeal.getServeName());
        //获取服务内容列表
        serverMealGroups = serverMeal.getGroupList();
        // A null group list and an empty one are handled alike: mRlEmpty is shown and the list is
        // hidden. The adapter is created only when there are groups to show.
        if (serverMealGroups == null || serverMealGroups.size() == 0) {
            mRlEmpty.setVisibility(View.VISIBLE);
            mRvDetail.setVisibility(View.GONE);
        } else {
            mRlEmpty.setVisibility(View.GONE);
            mRvDetail.setVisibility(View.VISIBLE);
            detailAdapter = new ServerMealDetailAdapter(this, serverMealGroups);
            mRvDetail.setLayoutManager(new LinearLayoutManager(this));
            // Each row is separated by the lib_line_solid drawable. The decoration is added only
            // in this branch, which runs once per initData call.
            mRvDetail.addItemDecoration(new RecycleViewDivider(this, R.drawable.lib_line_solid));
            mRvDetail.setAdapter(detailAdapter);
        }
    }
}
