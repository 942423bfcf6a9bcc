/*
 * Shows a paged list of help questions split across two tabs, and each tab maps to a type code
 * sent with the request. getHelpCenterList is the single loading path, called after setting flags
 * by the first load, pull-to-refresh, load-more and tab switches. mNeedRefresh decides whether to
 * restart at page 1 and clear the list on success, and mCanGetData blocks a second request while
 * one is pending. mRequestSeq lets callbacks from superseded requests be dropped. Tapping an item
 * opens either a detail screen or a web view, depending on whether the item has a URL.
 */
package com.torlerio.convenie.home.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.base.activity.ShareWebViewActivity;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.home.adapter.HelpCenter2Adapter;
import com.torlerio.convenie.home.bean.HelpCenter2;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.weight.TabIndicatorUtils;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.torlerio.convenie.weight.scrollview.RecyclerViewWithRefresh;
import com.google.android.material.tabs.TabLayout;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 帮助中心2
 */
public class HelpCenter2Activity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.rv_help_center)
    RecyclerViewWithRefresh mRecyclerViewWithRefresh;

    /**
     * The backing list shared with the adapter. It is cleared and appended in place, so the
     * adapter keeps the same list instance.
     */
    List<HelpCenter2> mHelpCenterDataList = new ArrayList<>();
    HelpCenter2Adapter mHelpCenterAdapter;
    /**
     * True when the next load should start at page 1 and replace the list. It becomes false only
     * after a successful response.
     */
    private boolean mNeedRefresh = true;
    /**
     * Blocks overlapping requests. A request clears it when it starts, and its response or error
     * sets it again. Refresh, load-more and tab switches set it to true first, so they always go
     * through.
     */
    private boolean mCanGetData = true;
    /**
     * The page number of the most recently requested page, starting at 1.
     */
    private int mPage = 1;
    /**
     * Sequence number of the latest request; responses of earlier requests are ignored.
     */
    private int mRequestSeq = 0;
    /**
     * The page size sent as pageSize.
     */
    private int mCount = 20;

    /**
     * The type code of the selected tab: "01" for the first tab and "02" for the second.
     */
    private String mHelpCenterType = "01";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is in place while the base class's
        // onCreate runs.
        setContentView(R.layout.activity_help_center2);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {

        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("帮助中心", R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                })
                .build();

        initTabLayout();
        // The adapter shares mHelpCenterDataList, so getHelpCenterList only has to change that
        // list and notify the adapter.
        mHelpCenterAdapter = new HelpCenter2Adapter(this, mHelpCenterDataList);
        mRecyclerViewWithRefresh.setAdapter(mHelpCenterAdapter);
        mRecyclerViewWithRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more leaves mNeedRefresh unchanged. After a successful load it asks for the
                // next page, but if the last refresh failed it asks for page 1 again.
                mCanGetData = true;
                getHelpCenterList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh forces page 1 and lifts the request gate, so it can supersede a request
                // that is still pending.
                mNeedRefresh = true;
                mCanGetData = true;
                getHelpCenterList();
            }
        });
        mRecyclerViewWithRefresh.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.color_f5f5f5)
                .sizeResId(R.dimen.dp_1)
                .marginResId(R.dimen.dp_20, R.dimen.dp_0)
                .build());

        mHelpCenterAdapter.setOnItemClickListener(new CommonRecycleViewAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(Object o, int position) {
                HelpCenter2 mHelpCenter = mHelpCenterAdapter.getItem(position);
                // An item without a URL goes to the detail screen with the whole item as an extra.
                // An item with a URL opens in the shared web view.
                if (StringUtils2.isEmpty(mHelpCenter.getUrl())) {
                    Intent intent = new Intent(HelpCenter2Activity.this, HelpCenter2DetailActivity.class);
                    intent.putExtra("notice", mHelpCenter);
                    ActivityNavigator.start(HelpCenter2Activity.this, intent);
                } else {
                    ContentValues params = new ContentValues();
                    params.put("url", mHelpCenter.getUrl());
                    ActivityNavigator.start(HelpCenter2Activity.this, ShareWebViewActivity.class, true, params);
                }
            }
        });

        // The first load uses the default type "01" and page 1.
        getHelpCenterList();
    }

    private void initTabLayout() {
        // The tabs are added before the listener is registered, so the automatic selection of the
        // first added tab does not start a load.
        mTabLayout.addTab(mTabLayout.newTab().setText("关于示例健康"));
        //添加
        mTabLayout.addTab(mTabLayout.newTab().setText("账户问题"));

        new TabIndicatorUtils.Builder(this, mTabLayout)
                .setIndicatorColor(getResources().getColor(R.color.color_FF0A5DFE))    //指示器颜色
                .setIndicatorHeight(SizeUtils.dp2px(3))         //指示器高度
                .setIndicatorWidth(SizeUtils.dp2px(25))         //指示器宽度
                .setIndicatorDrawable(R.drawable.bg_tab_theme)   //指示器drawable
                .setUnselectedTextColor(getResources().getColor(R.color.color_FF8693AB))        //Tab未选中文字颜色
                .setSelectedTextColor(getResources().getColor(R.color.color_FF2D343D))            //Tab选中文字颜色
                .setSelectedBold(false)                             //指示器是否加粗
                .setAllCaps(true)                               //是否需要大写
                .setUnselectedTextSize(14)                      //Tab未选中文字高度
                .setSelectedTextSize(14)                        //Tab选中文字高度
                .setTabPaddingStart(0)                         //Tab两侧padding左侧
                .setTabPaddingEnd(0)                           //Tab两侧padding右侧
                .build();

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Both cases reset to page 1 of the new type and bypass the request gate. The
                // sequence number then discards any response still pending for the previous tab.
                switch (tab.getPosition()) {
                    case 0:
                        mHelpCenterType = "01";
                        mRecyclerViewWithRefresh.scrollTo(0, 0);
                        mCanGetData = true;
                        mNeedRefresh = true;
                        getHelpCenterList();
                        break;
                    case 1:
                        mHelpCenterType = "02";
                        mRecyclerViewWithRefresh.scrollTo(0, 0);
                        mRecyclerViewWithRefresh.setAdapter(mHelpCenterAdapter);
                        mCanGetData = true;
                        mNeedRefresh = true;
                        getHelpCenterList();
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 获取帮助中心
     */
    public void getHelpCenterList() {
        if (!mCanGetData) {
            return;
        }
        showDialog();
        mCanGetData = false;
        // Each call takes a new sequence number. The callbacks compare it with the latest one, so
        // only the newest request changes any state.
        final int requestSeq = ++mRequestSeq;
        // For example, after page 2 has loaded, mNeedRefresh is false, so load-more requests page
        // 3. A refresh sets it to true, so the request is for page 1.
        if (mNeedRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }

        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "" + mPage);
        params.put("pageSize", "" + mCount);
        params.put("type", mHelpCenterType);
        RequestHelper.post("portal.app.findQAndA", params, false, new ResponseCallback<XBaseResponse>(RequestContext.getContext()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // A stale error is ignored entirely, which leaves the dialog and the flags to the
                // newer request.
                if (requestSeq != mRequestSeq) {
                    return;
                }
                dismissDialog();
                // Undoes the increment from a failed load-more, so the same page is requested next
                // time. A failed refresh keeps mNeedRefresh true, so page 1 is retried.
                if (!mNeedRefresh) {
                    mPage--;
                }
                mCanGetData = true;
                mRecyclerViewWithRefresh.finishRefreshOrLoad();
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                dismissDialog();
                mCanGetData = true;
                mRecyclerViewWithRefresh.finishRefreshOrLoad();
                // A null response or any code other than "000000" leaves the list unchanged.
                if (response == null || !"000000".equals(response.getRespCode())) {
                    mHelpCenterAdapter.notifyDataSetChanged();
                    return;
                }

                List<HelpCenter2> dataList = ResponseParser.parseList(response, HelpCenter2.class);

                // The list is cleared only once a refresh succeeds, so a failed refresh keeps the
                // old items on screen. Clearing the flag then makes later loads page forward.
                if (mNeedRefresh) {
                    mHelpCenterDataList.clear();
                    mNeedRefresh = false;
                }
                // A null parse result adds nothing but still completes the refresh, which leaves
                // the list empty.
                if (dataList != null) {
                    mHelpCenterDataList.addAll(dataList);
                }
                mHelpCenterAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * This screen has no refresh or teardown work.
     */
    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }
}
