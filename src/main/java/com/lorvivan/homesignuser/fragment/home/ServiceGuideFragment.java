/*
 * Shows the health guides for the selected family member, or for the logged-in user when no member
 * is selected, and opens a guide's web detail page when a row is tapped. initListener and
 * onRefresh both go through loadGuides and differ only in whether the loading indicator is shown.
 * The "health_guide" result arrives in onEvent. On success it replaces the whole list; on failure
 * it shows the error view and a toast with the error message.
 */
package com.lorvivan.homesignuser.fragment.home;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.common.WebUrls;
import com.lorvivan.homesignuser.activity.base.CommonH5Activity;
import com.lorvivan.homesignuser.adapter.HealthGuideAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.repository.AppDataManager;
import com.lorvivan.homesignuser.entity.Family;
import com.lorvivan.homesignuser.entity.HealthGuide;
import com.lorvivan.homesignuser.fragment.base.BaseFragment;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.RecycleViewDivider;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ServiceGuideFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view)
    SuperRecyclerView mRvSuper;

    private HealthGuideAdapter adapter;
    /**
     * Shared with the adapter. fillGuides changes its contents in place, so the adapter keeps
     * working with the same list object.
     */
    private List<HealthGuide> guides = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.hsu_fragment_common_list;
    }

    @Override
    public void initView() {
        adapter = new HealthGuideAdapter(guides);
        adapter.setOnItemClickListener(this);

        mRvSuper.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvSuper.addItemDecoration(new RecycleViewDivider(mActivity, R.drawable.lib_line_solid));
        mRvSuper.setRefreshListener(this);
        mRvSuper.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        loadGuides(false);
    }

    /**
     * isSilent is true only on pull to refresh, where showLoading is skipped. hideLoading still
     * runs on every result. The request is fetchHealthGuides with the chosen patient id.
     */
    public void loadGuides(boolean isSilent) {
        if (!isSilent) showLoading();
        Family family = HomeSignFacade.getInstance().getFamily();
        String patientId = family == null ? AppDataManager.getInstance().getLoginUser().getId() : family.getMfFmPatientId();
        HomeSignFacade.getInstance().fetchHealthGuides(patientId);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(mActivity, CommonH5Activity.class);
        intent.putExtra("intent_title_h5", "健康指导详情");
        // position indexes guides, which is the adapter's own list; the detail URL needs only the
        // guide's id.
        intent.putExtra("intent_url_h5", WebUrls.sportsDetailUrl(guides.get(position).getId()));
        startActivity(intent);
    }

    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "health_guide":
                if (event.isSuccess()) {
                    fillGuides((List<HealthGuide>) event.getResult());
                } else {
                    mRvSuper.showError();
                    toast(event.getErrMessage());
                }
                // Runs on both branches, so the indicator is dismissed after any result.
                hideLoading();
                break;
        }
    }

    /**
     * A null result keeps the guides already shown. Any non-null result, even an empty one,
     * replaces them all, so a refresh does not duplicate rows.
     */
    private void fillGuides(List<HealthGuide> guideList) {
        if (guideList != null) {
            guides.clear();
            guides.addAll(guideList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        loadGuides(true);
    }
}
