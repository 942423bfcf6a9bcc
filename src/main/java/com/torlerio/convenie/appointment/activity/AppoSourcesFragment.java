/*
 * Shows the bookable slots of one doctor's schedule in a three-column grid and reports the picked
 * slot to a listener. The fragment arguments supply the doctor, schedule, merchant id and
 * department. doInitView sets up the grid and calls getSource, which either copies slots already
 * carried by the schedule or requests them from the server for the schedule's one or two schedule
 * IDs. Every path writes into the shared mDatas list, which the adapter renders, and pageStateView
 * shows a no-data or error state only while that list is empty. Clicking a slot stamps it with the
 * schedule's treat time, notifies OnSourceClick and moves the adapter's selection.
 */
package com.torlerio.convenie.appointment.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.appointment.adapter.AppoSourceAdapter;
import com.torlerio.convenie.appointment.bean.AppoDepart;
import com.torlerio.convenie.appointment.bean.AppoDoctor;
import com.torlerio.convenie.appointment.bean.AppoSource;
import com.torlerio.convenie.appointment.bean.Schedule;
import com.torlerio.convenie.base.BaseFragment;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.StringUtils;
import com.torlerio.convenie.weight.layout.PageStateView;
import com.torlerio.convenie.weight.scrollview.SpanGridLayoutItemDecoration;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AppoSourcesFragment extends BaseFragment {
    @BindView(R.id.page_state)
    PageStateView pageStateView;
    @BindView(R.id.rc_appo_infos)
    RecyclerView rcAppoInfos;
    /**
     * List passed to the adapter; code here only appends to it and then calls
     * notifyDataSetChanged.
     */
    List<AppoSource> mDatas = new ArrayList<>();
    AppoSourceAdapter mAdapter;

    Schedule mSchedule;
    AppoDoctor mDoctor;
    String mMerchId;
    AppoDepart mAppoDepart;

    /**
     * Optional listener; while it is null, clicks only update the selection.
     */
    OnSourceClick onSourceClick;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_appo_sources, null);
        // getArguments() is used without a null check, so the fragment must be created with a
        // Bundle holding the doctor, schedule, merchId and depart entries; a missing entry becomes
        // null and is reported by a toast in getDoctorSources.
        Bundle bundle = getArguments();
        mDoctor = (AppoDoctor) bundle.getSerializable("doctor");
        mSchedule = (Schedule) bundle.getSerializable("schedule");
        mMerchId = bundle.getString("merchId");
        mAppoDepart = (AppoDepart) bundle.getSerializable("depart");
        return contentView;
    }

    @Override
    public void doDestory() {

    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doInitView() {
        mAdapter = new AppoSourceAdapter(getActivity(), mDatas);
        // The spacing decoration and the layout manager both use 3 columns; change them together.
        rcAppoInfos.addItemDecoration(new SpanGridLayoutItemDecoration(getContext(), 3));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rcAppoInfos.setLayoutManager(gridLayoutManager);
        rcAppoInfos.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new CommonRecycleViewAdapter.OnItemClickListener2<AppoSource>() {
            @Override
            public void onItemClick(AppoSource item, int position) {
                // The slot is stamped with the schedule's treat time before the listener sees it.
                item.setTreatTime(mSchedule.getTreatTime());
                if (onSourceClick != null) {
                    onSourceClick.onSourceClick(mSchedule, item);
                }
                // The selection moves after the listener runs, whether or not a listener is set.
                mAdapter.changeSelected(item, position);
            }
        });
        if (pageStateView != null) {
            // The page-state retry action reruns getSource.
            pageStateView.setOnPageStateClick(new PageStateView.RefreshClickListener() {
                @Override
                public void onRefreshClick() {
                    getSource();
                }
            });
        }
        getSource();
    }

    /**
     * Does nothing without a schedule. When the schedule says it includes its slots, they are
     * appended straight from it with no request, and a null or empty slot list shows the no-data
     * state. Otherwise one request is made for the main schedule ID and one for the other schedule
     * ID, each skipped when its ID is empty.
     */
    public void getSource() {
        if (mSchedule != null) {
            if (mSchedule.isIncludeSource()) {
                if (mDatas != null && mSchedule.getAppoSources() != null && mSchedule.getAppoSources().size() > 0) {
                    mDatas.addAll(mSchedule.getAppoSources());
                } else {
                    if (pageStateView != null) {
                        pageStateView.setState(PageStateView.State.STATE_NO_DATA);
                        pageStateView.setMessage("该医生今天没有号源");
                    }
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                if (!StringUtils.isEmpty(mSchedule.getSchedId())) {
                    getDoctorSources(mSchedule.getSchedId(), mSchedule.getSchedPeriod());
                }
                if (!StringUtils.isEmpty(mSchedule.getOtherSchedId())) {
                    getDoctorSources(mSchedule.getOtherSchedId(), mSchedule.getOtherSchedPeriod());
                }
            }
        }
    }

    /**
     * Drops the adapter's current selection by passing no item and position -1; the OnSourceClick
     * listener is not told.
     */
    public void clearClick() {
        if (mAdapter != null) {
            mAdapter.changeSelected(null, -1);
        }
    }

    /**
     * Requests the slots of one schedule period. It is skipped when mDatas already holds entries
     * at call time. The context fields are checked in order and the first missing one produces its
     * own toast, so at most one toast shows per call.
     */
    public void getDoctorSources(String schedId, String schedPeriod) {
        if (mDatas.size() > 0) {
            return;
        }
        if (mMerchId == null) {
            showToast("没有找到该医院");
            return;
        }
        if (mAppoDepart == null) {
            showToast("没有找到该科室");
            return;
        }
        if (mDoctor == null) {
            showToast("没有找到该医生");
            return;
        }
        if (mSchedule == null) {
            showToast("没有找到该排班");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("merchId", "" + mMerchId);
        params.put("departId", mAppoDepart.getId());
        params.put("doctorId", mDoctor.getId());
        params.put("schedId", schedId);
        params.put("schedPeriod", schedPeriod);
        // Besides the given schedule ID and period, the request carries the schedule's source id
        // and treat time.
        params.put("id", mSchedule.getSourceId());
        params.put("treatTime", mSchedule.getTreatTime());
        RequestHelper.post("portal.app.getSourceList", params, false, new ResponseCallback<XBaseResponse>(RequestContext.get()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Once isFinish is set, neither callback touches the dialog, the views or the
                // list.
                if (isFinish) {
                    return;
                }
                dismissDialog();
                // A failed request shows the error state only while the list is still empty, so
                // slots that arrived from the other schedule ID stay visible.
                if (pageStateView != null && mDatas.isEmpty()) {
                    pageStateView.setState(PageStateView.State.STATE_MESSAGE_WRONG);
                    pageStateView.setMessage("暂无医生号源");
                }
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                if (isFinish) {
                    return;
                }
                dismissDialog();
                // Only the response code "000000" counts as success; any other code, or a null
                // response, goes to the error branch.
                if (response != null && "000000".equals(response.getRespCode())) {
                    if (mDatas != null) {
                        ArrayList<AppoSource> beanList = ResponseParser.parseList(response, AppoSource.class);
                        if (beanList != null) {
                            // New slots are appended to what is already there, so results for the
                            // main and other schedule IDs end up in one list, which is then
                            // sorted.
                            mDatas.addAll(beanList);
                            //数据排序
                            Collections.sort(mDatas, new Comparator<AppoSource>() {
                                // Null items or null times compare as equal, so those entries keep
                                // their relative order because Collections.sort is stable;
                                // otherwise slots follow the natural ordering of getTime().
                                @Override
                                public int compare(AppoSource o1, AppoSource o2) {
                                    if (o1 == null || o2 == null) {
                                        return 0;
                                    }
                                    if (o1.getTime() == null || o2.getTime() == null) {
                                        return 0;
                                    }
                                    return o1.getTime().compareTo(o2.getTime());
                                }
                            });
                            if (mDatas.size() > 0) {
                                if (pageStateView != null) {
                                    pageStateView.setState(PageStateView.State.STATE_NORMAL);
                                }
                            } else {
                                if (pageStateView != null) {
                                    pageStateView.setState(PageStateView.State.STATE_NO_DATA);
                                    pageStateView.setMessage("该医生今天没有号源");
                                }
                            }
                        } else {
                            // A success with no parsable list shows no-data only if nothing was
                            // loaded before.
                            if (pageStateView != null && mDatas.isEmpty()) {
                                pageStateView.setState(PageStateView.State.STATE_NO_DATA);
                                pageStateView.setMessage("该医生今天没有号源");
                            }
                        }
                    }
                } else {
                    if (pageStateView != null && mDatas.isEmpty()) {
                        pageStateView.setState(PageStateView.State.STATE_MESSAGE_WRONG);
                        pageStateView.setMessage("暂无医生号源");
                    }
                }
                // The adapter is refreshed on every response path, success or not.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public OnSourceClick getOnSourceClick() {
        return onSourceClick;
    }

    public void setOnSourceClick(OnSourceClick onSourceClick) {
        this.onSourceClick = onSourceClick;
    }

    /**
     * Receives the schedule and the slot the user tapped.
     */
    public interface OnSourceClick {
        void onSourceClick(Schedule schedule, AppoSource appoSource);
    }
}
