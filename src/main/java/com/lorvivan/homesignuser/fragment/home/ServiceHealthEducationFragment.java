/*
 * Shows the health education articles for the selected family member, or for the logged-in user
 * when no member is selected, and opens an article's web detail page when a row is tapped.
 * initListener and onRefresh both call loadEducations, which differ only in whether the loading
 * indicator is shown. The "health_edu" result comes back through onEvent. On success it replaces
 * the list; on failure it shows the error view and a toast with the error message.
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
import com.lorvivan.homesignuser.adapter.HealthEducationAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.repository.AppDataManager;
import com.lorvivan.homesignuser.entity.Family;
import com.lorvivan.homesignuser.entity.HealthEducation;
import com.lorvivan.homesignuser.fragment.base.BaseFragment;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.RecycleViewDivider;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康教育
 */
public class ServiceHealthEducationFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view)
    SuperRecyclerView mRvSuper;

    private HealthEducationAdapter adapter;
    /**
     * The adapter's own list. fillEducations changes it in place and then notifies the adapter, so
     * rows stay in step with positions.
     */
    private List<HealthEducation> educations = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.hsu_fragment_common_list;
    }

    @Override
    public void initView() {
        adapter = new HealthEducationAdapter(educations);
        adapter.setOnItemClickListener(this);

        mRvSuper.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvSuper.addItemDecoration(new RecycleViewDivider(mActivity, R.drawable.lib_line_solid));
        mRvSuper.setRefreshListener(this);
        mRvSuper.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        loadEducations(false);
    }

    /**
     * isSilent is true only on pull to refresh, where showLoading is skipped. hideLoading still
     * runs on every result. The request is fetchHealthEducation with the selected family member's
     * patient id, or the logged-in user's id if none is selected.
     */
    public void loadEducations(boolean isSilent) {
        if (!isSilent) showLoading();
        Family family = HomeSignFacade.getInstance().getFamily();
        String patientId = family == null ? AppDataManager.getInstance().getLoginUser().getId() : family.getMfFmPatientId();
        HomeSignFacade.getInstance().fetchHealthEducation(patientId);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The detail URL takes the article id and the logged-in user's id from HomeSignFacade,
        // even when the list was loaded with a family member's patient id.
        String userId = HomeSignFacade.getInstance().getLoginUser().getId();
        Intent intent = new Intent(mActivity, CommonH5Activity.class);
        intent.putExtra("intent_title_h5", "健康教育详情");
        intent.putExtra("intent_url_h5", WebUrls.healthDetailUrl(educations.get(position).getId(),userId));
        startActivity(intent);
    }

    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "health_edu":
                if (event.isSuccess()) {
                    fillEducations((List<HealthEducation>) event.getResult());
                } else {
                    mRvSuper.showError();
                    toast(event.getErrMessage());
                }
                // Called on both branches. After a silent refresh no showLoading call came before
                // it, so this call only makes sure no indicator stays up.
                hideLoading();
                break;
        }
    }

    /**
     * A null list leaves the current articles on screen. Any non-null list, including an empty
     * one, fully replaces them, so repeated refreshes do not stack rows.
     */
    private void fillEducations(List<HealthEducation> eduList) {
        if (eduList != null) {
            educations.clear();
            educations.addAll(eduList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        loadEducations(true);
    }
}
