/*
 * Shows the health self-test items in a recycler view and opens the detail of a tapped item.
 * doInitView sets the light status bar, the toolbar, the divider and the adapter, which holds the
 * same list object that the activity keeps. onResume requests the first page whenever that list is
 * empty. The response callback then clears the list, refills it in place and notifies the adapter,
 * so the adapter sees the new rows without being rebuilt.
 */
package com.torlerio.convenie.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.news.adapter.SelfTestAdapter;
import com.torlerio.convenie.news.bean.HealthInfoDTO;
import com.torlerio.convenie.utils.GenderUtils;
import com.torlerio.convenie.weight.scrollview.MaxRecyclerView;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * @描述: 健康自测的列表
 */

public class HealthSelfTestActivity extends BaseActivity {

    @BindView(R.id.rv_self_test)
    MaxRecyclerView mSelfTestLv;

    /**
     * Shared with the adapter by reference, so it must be changed in place and never reassigned;
     * its size also decides whether onResume loads data.
     */
    private List<HealthInfoDTO> mSelfTestData = new ArrayList<>();

    private SelfTestAdapter mSelfTestAdapter;


    @Override
    protected int initStatusBarColor() {
        // A white status bar, paired with light mode at 286 so the status bar icons stay visible.
        return getResources().getColor(R.color.white);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_health_self_test);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        BarUtils.setStatusBarLightMode(this, true);
        initToolbarView();

        mSelfTestAdapter = new SelfTestAdapter(this, mSelfTestData);
        mSelfTestLv.setLayoutManager(new LinearLayoutManager(this));
        mSelfTestLv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).
                colorResId(R.color.color_f5f5f5).sizeResId(R.dimen.dp_10).
                marginResId(R.dimen.dp_0, R.dimen.dp_0).build());
        mSelfTestAdapter.setOnItemClickListener(new CommonRecycleViewAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(Object obj, int position) {
                HealthInfoDTO dto = (HealthInfoDTO) obj;
                // Passes the same type code, "12", that the list request uses.
                GenderUtils.openHealthInfo(HealthSelfTestActivity.this, dto, "12");
            }
        });
        mSelfTestLv.setAdapter(mSelfTestAdapter);

    }

    private void initToolbarView() {
        // The left toolbar area simply finishes the activity.
        findViewById(R.id.llyt_tool_bar_left).setOnClickListener(new View.OnClickListener() {//标题栏左侧布局的容器
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        ((ImageView) findViewById(R.id.bt_tool_bar_left)).setImageResource(R.drawable.icon_arrow_left_black);
        ((TextView) findViewById(R.id.tv_tool_bar_title)).setTextColor(getResources().getColor(R.color.black));
        ((TextView) findViewById(R.id.tv_tool_bar_title)).setText("健康自测");//标题字

    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only while the list is empty: after a load that returned items, resuming does not
        // fetch again, but an empty result or a failed request makes the next resume try again.
        if (mSelfTestData.size() == 0) {
//            获取数据
            getHomeData();
        }
    }


    /**
     * Requests page 1 with at most 20 items of type "12"; no later pages are ever requested.
     */
    public void getHomeData() {
        Map<String, String> map = new HashMap<String, String>();
        //页码
        map.put("pageNo", "1");
        //size
        map.put("pageSize", "20");
        //"12"：健康自测
        map.put("type", "12");

        RequestHelper.post(
                "portal.app.findHealthInfo",
                map,
                true,
                new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors are only logged; the list keeps its previous contents, so an
                        // empty list is retried on the next resume.
                        e.printStackTrace();

                    }

                    @Override
                    public void onResponse(XBaseResponse response, int id) {

                        ArrayList<HealthInfoDTO> list = ResponseParser.parseList(response, HealthInfoDTO.class);

                        // Clearing before adding replaces the old rows instead of appending; a
                        // null parse result leaves the list empty.
                        mSelfTestData.clear();
                        if (list != null)
                            mSelfTestData.addAll(list);
                        mSelfTestAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void doDestory() {

    }
}
