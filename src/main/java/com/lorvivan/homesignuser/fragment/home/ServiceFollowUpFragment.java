/*
 * Lists a patient's follow-up records page by page, supports pull to refresh and load more, and
 * opens a web detail page for a tapped record. initListener requests the current pageNo for the
 * selected family member, or for the logged-in user when no member is selected. The
 * "get_followup_record_patient" result comes back through onEvent. On success, onEvent stores the
 * page and adds its records; on failure, it undoes a load-more step. onRefresh resets pageNo to
 * the first page, so fillRecords replaces the list instead of adding to it.
 */
package com.lorvivan.homesignuser.fragment.home;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.common.WebUrls;
import com.lorvivan.homesignuser.activity.base.CommonH5Activity;
import com.lorvivan.homesignuser.adapter.ServiceFollowUpAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.repository.AppDataManager;
import com.lorvivan.homesignuser.entity.Family;
import com.lorvivan.homesignuser.entity.FollowupInfo;
import com.lorvivan.homesignuser.entity.FollowupRecordPatient;
import com.lorvivan.homesignuser.entity.Page;
import com.lorvivan.homesignuser.fragment.base.BaseFragment;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ServiceFollowUpFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    private static final int FIRST_PAGE_NO = 1;
    @BindView(R.id.recycler_view)
    SuperRecyclerView mRvSuper;

    private ServiceFollowUpAdapter adapter;
    /**
     * The most recent successful page. onLoadMore reads its page numbers to decide whether another
     * page exists, and does nothing until the first result arrives.
     */
    private Page<FollowupRecordPatient> page;
    /**
     * Page number of the request in progress or last loaded. onLoadMore raises it before a
     * request, and onEvent lowers it again if that request fails.
     */
    private int pageNo = FIRST_PAGE_NO;
    private List<FollowupRecordPatient> records = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.hsu_fragment_common_list;
    }

    @Override
    public void initView() {
        adapter = new ServiceFollowUpAdapter(records);
        adapter.setOnItemClickListener(this);

        mRvSuper.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvSuper.setLoadMoreListener(this);
        mRvSuper.setRefreshListener(this);
        mRvSuper.setAdapterWithProgress(adapter);
    }

    @Override
    public void initListener() {
        // The full loading indicator appears only for the first page; later pages use the list's
        // load-more footer instead.
        if (pageNo == FIRST_PAGE_NO) {
            showLoading();
        }
        Family family = HomeSignFacade.getInstance().getFamily();
        String patientId = family == null ? AppDataManager.getInstance().getLoginUser().getId() : family.getMfFmPatientId();
        HomeSignFacade.getInstance().fetchFollowupRecords(patientId, String.valueOf(pageNo));
    }

    @Override
    public void onLoadMore() {
        // Example: with getPageStartNo 3 and getPageCount 3, a "no more" toast appears and the
        // footer stops. With 2 and 3, pageNo goes up by one and the next page is requested.
        if (page != null) {
            // 判断是否能再查询下一页
            if (page.getPageStartNo() >= page.getPageCount()) {
                toast("没有更多了");
                mRvSuper.setLoadingMore(false);
            } else {
                pageNo++;
                initListener();
            }
        }
    }

    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "get_followup_record_patient":
                if (event.isSuccess()) {
                    fillRecords((Page<FollowupRecordPatient>) event.getResult());
                    // Stops the load-more footer after any successful result, whether it came from
                    // the first page, a refresh or a next page.
                    mRvSuper.setLoadingMore(false);
                } else {
                    toast(event.getErrMessage());
                    // A failed first page shows the error view. A failed later page undoes the
                    // increment, so the next load more asks for that page again. Example: if page
                    // 3 fails, pageNo drops back to 2, and the next scroll requests page 3 again.
                    if (pageNo == FIRST_PAGE_NO) {
                        mRvSuper.showError();
                    } else {
                        pageNo--;
                    }
                    mRvSuper.setLoadingMore(false);
                }
                // Runs on both branches, so the indicator shown for first-page requests is
                // dismissed after any result.
                hideLoading();
                break;
        }
    }

    private void fillRecords(Page<FollowupRecordPatient> resultPage) {
        if (resultPage != null) {
            page = resultPage;
            List<FollowupRecordPatient> list = page.getList();
            if (list != null) {

                // Only the first page clears the list, so a refresh replaces the records while
                // later pages add to them. A null list keeps the current records but still
                // notifies the adapter.
                if (pageNo == FIRST_PAGE_NO) {
                    records.clear();
                }
                records.addAll(list);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // 刷新时从第一页重新加载
        pageNo = FIRST_PAGE_NO;
        initListener();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // records is the list the adapter was built with, so position maps straight to it.
        FollowupRecordPatient recordPatient = records.get(position);
        String[] params = buildFollowupParams(recordPatient);

        Intent intent = new Intent(mActivity, CommonH5Activity.class);
        // The seven values are passed by position, so the order of the array filled in
        // buildFollowupParams must match this method's parameters.
        String url = WebUrls.followDetailsUrl(params[0],params[1],
                params[2],params[3],params[4],params[5],params[6]);

        intent.putExtra("intent_url_h5", url);
        intent.putExtra("intent_title_h5", "随访详情");
        startActivity(intent);
    }

    /**
     * Builds seven strings, each joined with ";". The first three hold the follow id, type and
     * number of each FollowupInfo. The last four repeat the record's getFollowState, getReason,
     * getFollowDate and getDrName values once per entry. Example: two entries with ids 7 and 9 and
     * state "S" give "7;9" and "S;S". A null list gives seven empty strings. An empty list gives
     * three empty strings followed by four single values.
     */
    private String[] buildFollowupParams(FollowupRecordPatient recordPatient) {
        List<FollowupInfo> followInfo = recordPatient.getFollowInfo();
        String[] params = {"","","","","","",""};
        if (followInfo != null){
            StringBuilder ids = new StringBuilder();
            StringBuilder types = new StringBuilder();
            StringBuilder nums = new StringBuilder();
            StringBuilder states = new StringBuilder();
            StringBuilder reasons = new StringBuilder();
            StringBuilder dates = new StringBuilder();
            StringBuilder drNames = new StringBuilder();
            states.append(recordPatient.getFollowState());
            reasons.append(recordPatient.getReason());
            dates.append(recordPatient.getFollowDate());
            drNames.append(recordPatient.getDrName());
            // Only entries after the first get a leading ";". As a result, no string starts with a
            // separator, and all seven strings hold the same number of values.
            for(int i = 0; i < followInfo.size(); i++) {
                FollowupInfo followupInfo = followInfo.get(i);
                if (i == 0) {
                    ids.append(followupInfo.getFollowId());
                    types.append(followupInfo.getFollowType());
                    nums.append(followupInfo.getFollowNum());
                } else {
                    ids.append(";").append(followupInfo.getFollowId());
                    types.append(";").append(followupInfo.getFollowType());
                    nums.append(";").append(followupInfo.getFollowNum());

                    states.append(";").append(recordPatient.getFollowState());
                    reasons.append(";").append(recordPatient.getReason());
                    dates.append(";").append(recordPatient.getFollowDate());
                    drNames.append(";").append(recordPatient.getDrName());
                }
            }
            params[0] = ids.toString();
            params[1] = types.toString();
            params[2] = nums.toString();
            params[3] = states.toString();
            params[4] = reasons.toString();
            params[5] = dates.toString();
            params[6] = drNames.toString();
        }
        return params;
    }
}
