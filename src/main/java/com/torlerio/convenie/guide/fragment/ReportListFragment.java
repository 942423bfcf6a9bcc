/*
 * Lists one type of medical report for one hospital within a chosen date range and opens the
 * detail screen for a tapped report. The hospital and report type come through the setArguments
 * override, and the range through setDate, which reloads right away only once the list view is
 * bound. A load can also be started by the first lazy display, pull-to-refresh or the page state's
 * retry tap, and every path goes through getReportList. That method checks for a hospital and both
 * dates before posting, then refills mDatas, which the adapter shares, and switches PageStateView
 * between normal, no-data and error messages.
 */
package com.torlerio.convenie.guide.fragment;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.LazyLoadFragment;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.guide.activity.ReportDetailActivity;
import com.torlerio.convenie.guide.adapter.ReportAdapter;
import com.torlerio.convenie.guide.bean.MedicalGuideDTO;
import com.torlerio.convenie.guide.bean.ReportRes;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.utils.DateUtils3;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.weight.layout.PageStateView;
import com.torlerio.convenie.weight.scrollview.RecyclerViewWithRefresh;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ReportListFragment extends LazyLoadFragment {
    String mType; //报告类型
    @BindView(R.id.report_list)
    RecyclerViewWithRefresh mRecyclerViewWithRefresh;
    @BindView(R.id.page_state)
    PageStateView mPageState;
    ReportAdapter mAdapter;
    /**
     * Created with the fragment and shared with ReportAdapter, so responses must clear and refill
     * it rather than replace it.
     */
    List<ReportRes> mDatas = new ArrayList<>();
    private Calendar mStart;
    private Calendar mEnd;
    MedicalGuideDTO medicalGuideDTO;

    @Override
    protected int setContentView() {
        return R.layout.fragment_report_list;
    }

    @Override
    public void doInitView() {
        // The adapter takes mType once here, so setArguments has to run before the view is
        // initialized for the list to know its report type.
        mAdapter = new ReportAdapter(getActivity(), mDatas);
        mAdapter.setType(mType);
        if (mRecyclerViewWithRefresh != null) {
            mRecyclerViewWithRefresh.setAdapter(mAdapter);
        }
        mAdapter.setOnItemClickListener(new CommonRecycleViewAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(Object item, int position) {
                // Rows come only from a load that needed both dates, so mStart and mEnd are set
                // here; each date is sent as eight digits, year then month then day.
                ReportRes res = (ReportRes) item;
                res.setCheckStartTime(DateUtils3.formatDate(mStart.getTime(), "yyyyMMdd"));
                res.setCheckEndTime(DateUtils3.formatDate(mEnd.getTime(), "yyyyMMdd"));

                Intent intent = new Intent(getActivity(), ReportDetailActivity.class);
                // The report type is stamped on the item so the detail screen knows which kind of
                // report it shows.
                res.setType(mType);//区分是什么报告
                intent.putExtra("reportRes", res);
                intent.putExtra("medicalGuideDTO",medicalGuideDTO);
                ActivityNavigator.startActivity(getActivity(),intent);
            }
        });
        if (mRecyclerViewWithRefresh != null) {
            mRecyclerViewWithRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    getReportList();
                }
            });
        }
        // The retry tap on an error or empty state reruns the same request as pull-to-refresh.
        mPageState.setOnPageStateClick(new PageStateView.RefreshClickListener() {
            @Override
            public void onRefreshClick() {
                getReportList();
            }
        });
    }

    @Override
    public void doDestory() {

    }


    @Override
    public void doRefresh() {

    }

    @Override
    protected void lazyLoad() {
        // Loads only while the inherited isLoad flag is false, so a fragment that already loaded
        // does not fetch again on a later lazy display.
        if (!isLoad){
            getReportList();
        }
    }

    /**
     * Reads the arguments as they are attached instead of in a lifecycle callback, so
     * medicalGuideDTO and mType are set before doInitView builds the adapter; a null Bundle leaves
     * both unset.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args!=null){
            medicalGuideDTO = (MedicalGuideDTO) args.getSerializable("medicalGuideDTO");
            mType = args.getString("type");
        }
    }

    /**
     * Before the view is bound, the dates are only stored and the first lazy load uses them; once
     * bound, each new range triggers a fresh request.
     */
    public void setDate(Calendar mStart, Calendar mEnd) {
        this.mStart = mStart;
        this.mEnd = mEnd;
        if (mRecyclerViewWithRefresh!=null)
            getReportList();
    }

    /**
     * 获取报告列表
     */
    public void getReportList() {
        // Without a hospital there is no merchId to send, so the page reports the failure and no
        // request is made.
        if (medicalGuideDTO==null){
            if (mPageState != null) {
                mPageState.setState(PageStateView.State.STATE_MESSAGE_WRONG);
                mPageState.setMessage("没有找到该医院，请返回首页重新查询");
            }
            return;
        }
        if (mStart != null && mEnd != null) {
            // Each showDialog here is matched by dismissDialog in both the success and the error
            // callback.
            showDialog();
            Map<String, String> params = new HashMap<>();
            params.put("merchId", medicalGuideDTO.getMerchId());
            params.put("startTime", DateUtils3.getDateFormat().format(mStart.getTime()));
            params.put("endTime", DateUtils3.getDateFormat().format(mEnd.getTime()));
            params.put("type", mType);
            RequestHelper.post("portal.app.getReportList", params, false, new ResponseCallback(RequestContext.get()) {
                @Override
                public void onResponse(Object response, int id) {
                    XBaseResponse baseResponse = (XBaseResponse) response;
                    handleResponse(baseResponse, id);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                    dismissDialog();
                    if (mRecyclerViewWithRefresh!=null){
                        mRecyclerViewWithRefresh.finishLoading();
                    }
                    if (mPageState != null) {
                        mPageState.setState(PageStateView.State.STATE_MESSAGE_WRONG);
                        mPageState.setMessage("暂无报告单，请刷新试试");
                    }
                }

                public void handleResponse(XBaseResponse baseResponse, int id) {
                    dismissDialog();
                    if (mRecyclerViewWithRefresh!=null){
                        mRecyclerViewWithRefresh.finishLoading();
                    }
                    // Only respCode "000000" counts as success; a null response or any other code
                    // shows the retry message and keeps the old rows.
                    if (baseResponse != null && "000000".equals(baseResponse.getRespCode())) {
                        if (mDatas != null) {
                            mDatas.clear();
                            List<ReportRes> data = ResponseParser.parseList(baseResponse, ReportRes.class);
                            if (data != null) {
                                mDatas.addAll(data);
                            }
                            // A successful response with no parsable rows shows the no-data state
                            // and asks the user to change the date range.
                            if (mDatas.size() > 0) {
                                if (mPageState != null) {
                                    mPageState.setState(PageStateView.State.STATE_NORMAL);
                                }
                            } else {
                                if (mPageState != null) {
                                    mPageState.setState(PageStateView.State.STATE_NO_DATA);
                                    mPageState.setMessage("没有找到您的报告单,请调整查询时间试试");
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            if (mPageState != null) {
                                mPageState.setState(PageStateView.State.STATE_NO_DATA);
                                mPageState.setMessage("没有找到您的报告单,请调整查询时间试试");
                            }
                        }
                    } else {
                        if (mPageState != null) {
                            mPageState.setState(PageStateView.State.STATE_MESSAGE_WRONG);
                            mPageState.setMessage("暂无报告单，请刷新试试");
                        }
                    }
                }
            });
        } else {
            // Reached when setDate has not supplied both ends of the range, for example a lazy
            // load before any date was chosen.
            if (mPageState != null) {
                mPageState.setState(PageStateView.State.STATE_MESSAGE_WRONG);
                mPageState.setMessage("未选择时间,请选择查询时间");
            }
        }
    }

}
