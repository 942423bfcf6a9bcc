/*
 * Shows a paged list of bills under sticky headers, with pull-to-refresh and load-more.
 * getBillData posts a page request built from mPage and mCount, and it can narrow the request to
 * one month from mSelectDate or to one merchant. Fetched rows pile up in mAllData, and
 * inFliterData copies the rows that match mType into mData, the list the adapter shows.
 * mCanGetData stops requests from overlapping. mNeedRefresh makes the next request start over at
 * page one and also reload the monthly statistics.
 */
package com.torlerio.convenie.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseFragment;
import com.torlerio.convenie.home.adapter.BillAdapter;
import com.torlerio.convenie.home.bean.Bill;
import com.torlerio.convenie.home.bean.BillPro;
import com.torlerio.convenie.home.bean.BillStatisticsPro;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.DateUtils3;
import com.torlerio.convenie.utils.ResponseErrorHandler;
import com.torlerio.convenie.weight.layout.PageStateView;
import com.torlerio.convenie.weight.listview.StickyListHeadersListView;
import com.torlerio.convenie.weight.listview.XListView;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class BillFragment extends BaseFragment {

    /**
     * Gets the mData list itself, so inFliterData changes what the adapter shows by refilling that
     * list in place.
     */
    private BillAdapter    mAdapter;

    private StickyListHeadersListView mBillList; //表头可以实现悬停及能够监听悬停的pin的显示与隐藏
    private XListView mRefreshList;

    /**
     * mAllData keeps every row fetched across pages. mData is the filtered subset that is actually
     * displayed.
     */
    private List<Bill> mAllData = new ArrayList<>();
    private List<Bill> mData = new ArrayList<>();

    /**
     * mNeedRefresh makes the next request restart at page one, and it is cleared only after a
     * successful response. mCanGetData is false while a request is in flight.
     */
    private boolean mNeedRefresh = true;
    private boolean mCanGetData  = true;

    /**
     * mPage starts at 1 and the request offset is (mPage - 1) * mCount. For example, page 3 with
     * 30 rows per page asks for start 60.
     */
    private int mPage  = 1;
    private int mCount = 30;

    /**
     * Filter code: "00" shows all rows, "01" only rows whose mode is "02", and "02" every other
     * row.
     */
    private String mType = "00";

    Date mSelectDate;
    private String mSelectedMerchId;

    @BindView(R.id.page_state) PageStateView mPageState;

    /**
     * Rebuilds mData from mAllData using mType. Any other type code leaves mData empty, so the
     * empty-state message is shown.
     */
    public void inFliterData(){
        mData.clear();
        switch (mType){
            case "00":
                mData.addAll(mAllData);
                break;
            case "01":
                for(Bill model : mAllData){
                    if(model.getMode().equals("02")){
                        mData.add(model);
                    }
                }
                break;
            case "02":
                for(Bill model : mAllData){
                    if(!model.getMode().equals("02")){
                        mData.add(model);
                    }
                }
                break;
        }
        // An empty result switches the page to the message state and hides its action button, so
        // the user only sees the text.
        if(mData!=null && mData.size()>0){
            if(mPageState!=null){
                mPageState.setState(PageStateView.State.STATE_NORMAL);
            }
        }else{
            if(mPageState!=null){
                mPageState.setState(PageStateView.State.STATE_MESSAGE_WRONG);
                mPageState.setMessage("暂无账单数据");
                mPageState.getSolveBtn().setVisibility(View.GONE);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void doDestory() {

    }

    @Override
    public void doInitView() {

    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_bill, null);
        mBillList = (StickyListHeadersListView) contentView.findViewById(R.id.bill_list);

        mAdapter = new BillAdapter();
        mAdapter.setData(getContext(), mData);

        mBillList.setVerticalScrollBarEnabled(false);
        mBillList.setAdapter(mAdapter);
        mBillList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions are shifted by one against mData, so position 1 maps to index 0.
                // Positions outside the data, such as 0, are ignored.
                int realPosition = position - 1;
                if (realPosition >= 0 && realPosition < mData.size()) {
                    Bill bill = mData.get(realPosition);
                    if (null != bill) {
                        Intent intent = new Intent(getActivity(), BillDetailActivity.class);
                        // The Bill travels to BillDetailActivity as an intent extra.
                        intent.putExtra("bill", bill);
                        ActivityNavigator.startActivity(getActivity(), intent);
                    }
                }
            }
        });
        mBillList.setDrawingListUnderStickyHeader(true);
        mBillList.setAreHeadersSticky(true);
        mBillList.setVisibility(View.VISIBLE);

        // Pull-to-refresh and load-more belong to the inner XListView, not to the sticky-header
        // wrapper.
        mRefreshList =(XListView) mBillList.getWrappedList(); //获取该view内部的ListView
        mRefreshList.setPullLoadEnable(true);
        mRefreshList.setPullRefreshEnable(true);
        mRefreshList.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                // A refresh sets mNeedRefresh so the request restarts at page one. Load-more
                // leaves it as it is, so getBillData moves to the next page. Both are ignored
                // while a request is running.
                if(mCanGetData){
                    mNeedRefresh = true;
                    getBillData();

                }
            }
            @Override
            public void onLoadMore() {
                if(mCanGetData){
                    getBillData();
                }
            }

            @Override
            public void onLeftSlip() {

            }

            @Override
            public void onRightSlip() {

            }
        });
        //获取账单数据，网络
        getBillData();
        // The load just above runs as page one, because mNeedRefresh starts out true.
        return contentView;
    }

    /**
     * Posts with no parameters and hands the parsed list to the adapter when the code is "000000".
     * Other codes go to the error handler, and transport errors are ignored. It is only started by
     * a request that restarts at page one.
     */
    private void getBillStatistics(){
        RequestHelper.post("portal.app.monthlyStatistics", null, false, new ResponseCallback<XBaseResponse>(RequestContext.create()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                if(response!=null){
                    if("000000".equals(response.getRespCode())){
                        ArrayList<BillStatisticsPro> pumpkin = ResponseParser.parseList(response, BillStatisticsPro.class);
                        if(pumpkin!=null){
                            mAdapter.setStatistics(pumpkin);
                        }
                    }else{
                        ResponseErrorHandler.handle(response);
                    }
                }
            }
        });
    }

    /**
     * Returns at once while another request is in flight. Otherwise it locks further requests
     * until this one ends, picks the page, and posts the query.
     */
    public void getBillData() {
        if(!mCanGetData){
            return;
        }
        showDialog();
        mCanGetData = false;
        Map<String, String> map = new HashMap<>();
        // Records whether this request is a refresh, because setSelectDate or setSelectedMerchId
        // can set mNeedRefresh again before the response arrives.
        final boolean refresh = mNeedRefresh;
        if(mNeedRefresh){
            mPage = 1;
            getBillStatistics();
        }else{
            // The page moves forward before the request is sent. Both failure paths undo this, so
            // a failed load-more can be retried for the same page.
            mPage++;
        }
        map.put("start",""+(mPage -1)*mCount);
        map.put("count",""+mCount);
        if(mSelectDate!=null){
            // The range runs from the selected date to one month later minus one day. For example,
            // the 1st of a 30-day month gives an end on day 30, while a mid-month date gives a
            // range that crosses into the next month.
            Calendar cd = Calendar.getInstance();
            cd.setTime(mSelectDate);
            String beginDate=DateUtils3.format(cd.getTime(), "yyyyMMdd");
            cd.add(Calendar.MONTH, 1);
            cd.add(Calendar.DATE, -1);
            String finialDate=DateUtils3.format(cd.getTime(), "yyyyMMdd");
            map.put("beginDate",beginDate);
            map.put("endDate",finialDate);
        }
        // The merchant filter is sent only when an id is set.
        if(!StringUtils2.isEmpty(mSelectedMerchId)){
            map.put("paramMerchId",""+ mSelectedMerchId);
        }
        RequestHelper.post("portal.app.pre.trans.list", map, new ResponseCallback<XBaseResponse>(RequestContext.create()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                // Unlocks requests and rolls back a load-more page, so the next pull can try
                // again.
                mCanGetData = true;
                if(!refresh){
                    mPage--;
                }
                if (mRefreshList != null) {
                    mRefreshList.stopRefresh();
                    mRefreshList.stopLoadMore();
                }
                showError(null,"获取账单失败");
                if(mPageState!=null){
                    mPageState.setState(PageStateView.State.STATE_MESSAGE_WRONG);
                    mPageState.setMessage("获取账单失败");
                }
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                // Requests must be unlocked before the possible re-issue below, or the nested
                // getBillData would return at once.
                mCanGetData = true;
                if(mRefreshList != null){
                    mRefreshList.stopRefresh();
                    mRefreshList.stopLoadMore();
                }
                // If this was a load-more and a refresh was asked for while it ran, its rows are
                // dropped and a fresh page-one request is sent instead.
                if(!refresh && mNeedRefresh){
                    getBillData();
                    return;
                }
                if (response != null && "000000".equals(response.getRespCode())) {
                    BillPro pumpkin = ResponseParser.parse(response,BillPro.class);
                    // Old rows are cleared only when a refresh succeeds, so a failed refresh keeps
                    // the previous list. It also leaves mNeedRefresh set, so the next load-more
                    // starts again from page one.
                    if(mNeedRefresh && mAllData!=null){
                        mAllData.clear();
                        mNeedRefresh = false;
                    }
                    if(pumpkin!=null && pumpkin.getBills()!=null && pumpkin.getBills().size()>0){
                        if(mAllData!=null){
                            mAllData.addAll(pumpkin.getBills());
                        }
                        // A full page (at least mCount rows) means more may follow, and a shorter
                        // one ends loading. An empty page leaves the no-more-data state as it was.
                        if(pumpkin.getBills().size()>=mCount){
                            mRefreshList.setNoMoreData(false);
                        }else{
                            mRefreshList.setNoMoreData(true);
                        }
                    }
                    inFliterData();
                    if (mAdapter != null)
                        mAdapter.notifyDataSetChanged();
                }else{
                    if(!refresh){
                        mPage--;
                    }
                    // The generic error is shown only when the handler reports that it did not
                    // deal with the response.
                    if(!ResponseErrorHandler.handle(response)){
                        showError(response,"获取账单失败");
                    }
                    if(mPageState!=null){
                        mPageState.setState(PageStateView.State.STATE_MESSAGE_WRONG);
                        mPageState.setMessage("获取账单失败");
                    }
                }
            }
        });
    }

    /**
     * Only sets the flag. It takes effect on the next getBillData call.
     */
    public void setNeedRefresh(boolean refresh){
        mNeedRefresh = refresh;
    }
    /**
     * Does not refilter the list. The new type applies on the next inFliterData call.
     */
    public void setType(String type){
        mType = type;
    }

    /**
     * Asks for a fresh first page for the new month. If a request is already running, the call
     * returns at once, but the set flag makes a running load-more re-issue the refresh when it
     * finishes.
     */
    public void setSelectDate(Date date){
        mSelectDate = date;
        mNeedRefresh = true;
        getBillData();
    }
    public void setSelectedMerchId(String merchId){
        mSelectedMerchId = merchId;
        mNeedRefresh = true;
        getBillData();
    }
}
