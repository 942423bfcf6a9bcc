/*
 * Shows the login user's health education items in a pull-to-refresh list, and opens each item
 * either as a web page or as a video. initListeners asks HomeSignFacade to fetch the items for the
 * login user's id. onRefresh calls it again. The answer arrives through onDataEvent under code
 * "health_edu" and refills the list the adapter was built with. A tap reads the item at that
 * position from the same list to choose which screen to start.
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
import com.lorvivan.homesignuser.activity.home.educationvideo.PlaybackOverlayActivity;
import com.lorvivan.homesignuser.adapter.HealthEducationAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.common.WebUrls;
import com.lorvivan.homesignuser.entity.HealthEducation;
import com.lorvivan.homesignuser.repository.AppDataManager;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.RecycleViewDivider;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康教育
 */
public class HealthEducationActivity extends BaseActivity implements OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener{

    @BindView(R.id.super_recycler_view) SuperRecyclerView mRvSuper;
    private HealthEducationAdapter adapter;
    /**
     * Backing list handed to the adapter in initViews. updateList refills this same instance, so
     * positions in onItemClick match the rows shown.
     */
    private ArrayList<HealthEducation> healthEducations = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_health_education;
    }

    @Override
    public void initViews() {
        adapter = new HealthEducationAdapter(healthEducations);
        adapter.setOnItemClickListener(this);
        mRvSuper.setLayoutManager(new LinearLayoutManager(this));
        mRvSuper.addItemDecoration(new RecycleViewDivider(this,
                R.drawable.lib_line_solid));
        mRvSuper.setRefreshListener(this);
        mRvSuper.setAdapterWithProgress(adapter);
    }

    @Override
    public void onRefresh() {
        initListeners();
    }

    @Override
    public void initListeners() {
        HomeSignFacade.getInstance().fetchHealthEducation(AppDataManager
                .getInstance().getLoginUser().getId());
    }


    @Override
    public void onDataEvent(DataEvent event){
        switch (event.getEventCode()){
            case "health_edu":
                // A successful event with a null result leaves the current items in place. A
                // failure shows the message and switches the recycler view to its error state.
                if (event.isSuccess())
                    updateList((List<HealthEducation>)event.getResult());
                else {
                    showShortToast(event.getErrMessage());
                    mRvSuper.showError();
                }
                // Runs after both outcomes, so a loading dialog closes whether or not the fetch
                // worked.
                dismissLoadingDialog();
                break;
        }
    }

    private void updateList(List<HealthEducation> healthEducationList) {
        if (null != healthEducationList){
            // Clears and refills the list in place instead of assigning a new one, so the field
            // stays the same object the adapter was given.
            healthEducations.clear();
            healthEducations.addAll(healthEducationList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Health type "1" opens the detail page in CommonH5Activity, with a URL built from the
        // item id and the current user id. Any other type, null included, goes to
        // PlaybackOverlayActivity with the item's video URL and title.
        if ("1".equals(healthEducations.get(position).getHealthType())){
            String currentUserId = HomeSignFacade.getInstance().getLoginUser().getId();
            Intent intent=new Intent(HealthEducationActivity.this, CommonH5Activity.class);
            intent.putExtra("intent_title_h5","健康教育详情");
            intent.putExtra("intent_url_h5",WebUrls.healthDetailUrl(healthEducations.get(position).getId(),currentUserId));
            startActivity(intent);
        }else {
            Intent  intent = new Intent(HealthEducationActivity.this, PlaybackOverlayActivity.class);
            intent.putExtra("Movie",healthEducations.get(position).getVideoUrl());
            intent.putExtra("title", healthEducations.get(position).getTitle());
            startActivity(intent);
        }


    }
}
