/*
 * Shows a paged, pull-to-refresh list of health information items of one type, taken from the
 * "type" intent extra, and opens a tapped item in either the detail screen or a web view.
 * doInitView picks the title and adapter from the type. It then wires the title bar, the
 * refresh/load-more listener and the item click, and requests the first page. getHealthInfoList
 * and its callbacks share mDatas, mPage, mNeedRefresh and mCanGetData. The listeners set the
 * flags, the request reads them to choose the page, and the response replaces or extends mDatas
 * before the adapter is notified.
 */
package com.torlerio.convenie.news.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.base.activity.ShareWebViewActivity;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.news.adapter.HealthInfoLoadMoreAdapter;
import com.torlerio.convenie.news.adapter.NewsNoticeAdapter;
import com.torlerio.convenie.news.bean.HealthInfoDTO;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.torlerio.convenie.weight.scrollview.RecyclerViewWithRefresh;
import com.kaozhibao.mylibrary.http.ApiConfig;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 健康资讯
 */
public class HealthInfoActivity extends BaseActivity {
    @BindView(R.id.rc_with_refresh)
    RecyclerViewWithRefresh mRecyclerViewWithRefresh;
    CommonRecycleViewAdapter mAdapter;
    List<HealthInfoDTO> mDatas = new ArrayList<>();
    /**
     * True means the next request asks for page 1 and its response replaces the list; onResponse
     * sets it false so later loads append.
     */
    private boolean mNeedRefresh = true;
    /**
     * Gate checked and cleared by getHealthInfoList; only the refresh and load-more listeners set
     * it back to true.
     */
    private boolean mCanGetData = true;
    private int mPage = 1;
    private  String title;
    /**
     * Page size sent with each request; a response shorter than this marks the list as having no
     * more data.
     */
    private int mCount = 20;
    String mType;//08 通知公告 09 健康头条 10 卫健新闻 11 健康科普 12 健康自测  13 健康百科
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_health_info);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        // May be null when the extra is absent; it is then sent unchanged as the type parameter,
        // and the default title and adapter stay.
        mType = getIntent().getStringExtra("type");
        mRecyclerViewWithRefresh.setBackgroundResource(R.drawable.white_corner_bg);
        // Default adapter and background; only type "08" swaps both, while any other or unknown
        // type keeps them and changes at most the title.
        mAdapter = new HealthInfoLoadMoreAdapter(this,mDatas);
        title = "健康资讯";
        if (mType!=null){
            switch (mType){
                case "08":
                    title = "通知公告";
                    mAdapter = new NewsNoticeAdapter(this,mDatas);
                    mRecyclerViewWithRefresh.setBackgroundResource(0);
                    break;
                case "09":
                    title = "健康头条";
                    break;
                case "10":
                    title = "卫健新闻";
                    break;
                case "11":
                    title = "健康科普";
                    break;
                case "12":
                    title = "健康自测";
                    break;
                case "13":
                    title = "健康百科";
                    break;
            }
        }
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView(title,
                        R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                })
                .build();
        mRecyclerViewWithRefresh.setAdapter(mAdapter);
        mRecyclerViewWithRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mCanGetData = true;
                getHealthInfoList();
            }

            // Refresh sets mNeedRefresh so the request restarts at page 1; load-more leaves it
            // false so getHealthInfoList moves to the next page.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mNeedRefresh = true;
                mCanGetData = true;
                getHealthInfoList();
            }
        });

        mAdapter.setOnItemClickListener(new CommonRecycleViewAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(Object t, int position) {
                // Reads the item from mDatas by position rather than from the passed object; items
                // with a null call type are ignored.
                HealthInfoDTO healthInfoDTO = mDatas.get(position);
                if (healthInfoDTO != null && healthInfoDTO.getCallType() != null){
                    String url = healthInfoDTO.getUrl();
                    // With no URL, HealthInfoDetailActivity fetches the content by id and receives
                    // this screen's title; otherwise the URL, passed through ApiConfig.formatUrl,
                    // opens in ShareWebViewActivity.
                    if (StringUtils2.isEmpty(url)){
                        Intent intent = HealthInfoDetailActivity.getIntent(HealthInfoActivity.this, healthInfoDTO.getId(), title);
                        ActivityNavigator.startIntent(HealthInfoActivity.this, intent);
                    }else {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("url",ApiConfig.formatUrl(url));
                        ActivityNavigator.startActivity(HealthInfoActivity.this, ShareWebViewActivity.class,true,contentValues);
                    }

                }
            }
        });
        getHealthInfoList();
    }
    public void getHealthInfoList() {
        // Runs at most once per setting of mCanGetData, so repeated calls without a new refresh or
        // load-more trigger send nothing.
        if (!mCanGetData)
            return;
        mCanGetData = false;
        if (mNeedRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }
        // Captured so a failed load-more can tell whether mPage still holds the page it asked for.
        final int requestPage = mPage;
        Map<String, String> par = new HashMap<>();
        par.put("pageNo",mPage + "");
        par.put("pageSize",mCount + "");
        par.put("type",mType);
        RequestHelper.post("portal.app.findHealthInfo", par, false, new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                mRecyclerViewWithRefresh.finishRefreshOrLoad();
                // Rolls back a failed load-more so the next one asks for the same page again: if
                // page 3 fails, mPage returns to 2 and the next load-more requests 3. A failed
                // refresh keeps mNeedRefresh true, so the old items stay until a refresh succeeds.
                if (!mNeedRefresh && mPage == requestPage) {
                    mPage--;
                }
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                mRecyclerViewWithRefresh.finishRefreshOrLoad();
                List<HealthInfoDTO> es = ResponseParser.parseList(response,HealthInfoDTO.class);
                // Clearing only here, after a successful response, keeps the old items visible
                // while a refresh is in flight.
                if (mNeedRefresh) {
                    mDatas.clear();
                    mNeedRefresh = false;
                }
                if (es != null) {
                    // With mCount at 20, a page of 20 items allows another load-more, while a page
                    // of 7 items or a null list ends the list.
                    if (es.size() < mCount) {
                        mRecyclerViewWithRefresh.setNoMoreData(true);
                    } else {
                        mRecyclerViewWithRefresh.setNoMoreData(false);
                    }
                    mDatas.addAll(es);
                } else {
                    mRecyclerViewWithRefresh.setNoMoreData(true);
                }
                mAdapter.notifyDataSetChanged();
            }

        });
    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }
}
