/*
 * Shows the logged-in user's health guides in a pull-to-refresh list and opens a guide's detail
 * page in CommonH5Activity when a row is tapped. initListeners and onRefresh both ask
 * HomeSignFacade for the guides. The "health_guide" reply either refills the list or switches the
 * list to its error view, and in both cases dismisses the loading dialog.
 */
package com.lorvivan.homesignuser.activity.home;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.activity.base.CommonH5Activity;
import com.lorvivan.homesignuser.adapter.HealthGuideAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.common.WebUrls;
import com.lorvivan.homesignuser.entity.HealthGuide;
import com.lorvivan.homesignuser.repository.AppDataManager;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.RecycleViewDivider;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 健康指导
 */
public class HealthGuideActivity extends BaseActivity implements OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.super_recycler_view)
    SuperRecyclerView mRvSuper;

    /**
     * Handed to the adapter and read on item clicks, so its order has to match the rows shown.
     */
    private ArrayList<HealthGuide> mGuides = new ArrayList<>();
    private HealthGuideAdapter mGuideAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_health_guide;
    }

    @Override
    public void initViews() {
        mGuideAdapter = new HealthGuideAdapter(mGuides);
        mGuideAdapter.setOnItemClickListener(this);
        mRvSuper.setLayoutManager(new LinearLayoutManager(this));
        mRvSuper.addItemDecoration(new RecycleViewDivider(this, R.drawable.lib_line_solid));
        mRvSuper.setRefreshListener(this);
        mRvSuper.setAdapterWithProgress(mGuideAdapter);
    }

    @Override
    public void initListeners() {
        // Called at start and on every pull to refresh.
        String userId = AppDataManager.getInstance().getLoginUser().getId();
        HomeSignFacade.getInstance().fetchHealthGuides(userId);
    }


    @Override
    public void onDataEvent(DataEvent dataEvent) {
        switch (dataEvent.getEventCode()) {
            case "health_guide":
                if (dataEvent.isSuccess()) {
                    List<HealthGuide> guides = (List<HealthGuide>) dataEvent.getResult();
                    setGuides(guides);
                } else {
                    showShortToast(dataEvent.getErrMessage());
                    mRvSuper.showError();
                }
                dismissLoadingDialog();
                break;
        }
    }

    private void setGuides(List<HealthGuide> guides) {
        // A null result leaves the current rows in place; otherwise the list is refilled in place
        // and the adapter is told the data changed.
        if (guides != null) {
            mGuides.clear();
            mGuides.addAll(guides);
            mGuideAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, CommonH5Activity.class);
        intent.putExtra("intent_title_h5", "健康指导详情");
        // The detail URL is built from the tapped guide's id, with the click position indexing
        // mGuides directly.
        intent.putExtra("intent_url_h5",
                WebUrls.sportsDetailUrl(mGuides.get(position).getId()));
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        initListeners();
    }
}
