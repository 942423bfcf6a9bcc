/*
 * Lists system messages in a RecyclerView: doInitView builds the title bar, ties a
 * SystemMessageAdapter to mDatas, and asks loadList for one page. Taps hand the tapped Notice and
 * a fresh Intent to the router's navigator. doRefresh is empty, so the list is fetched once each
 * time the screen is created.
 */
package com.torlerio.convenie.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlerio.convenie.router.RouterFacade;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.home.adapter.SystemMessageAdapter;
import com.torlerio.convenie.home.bean.Notice;
import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.weight.listview.MultiClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 系统消息: the system messages (portal.app.getSystemInfoList); a tapped one opens through the router.
 */
public class MessageActivity extends BaseActivity {

    /**
     * Final and handed both to the adapter and to loadList, so rows placed in it show once
     * notifyDataSetChanged runs; being final, it can never be swapped for a list the adapter does
     * not see.
     */
    private final List<Notice> mDatas = new ArrayList<>();
    private SystemMessageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("消息", R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                }).build();
        RecyclerView recyclerView = findViewById(R.id.rv_message);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SystemMessageAdapter(this, mDatas);
        mAdapter.setOnItemClickListener(new CommonRecycleViewAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(Object data, int position) {
                // The cast holds because the adapter was built only from a List of Notice; an
                // empty Intent is passed along with it.
                RouterFacade.getInstance().getNavigator().navigate(MessageActivity.this, (Notice) data, new Intent());
            }
        });
        recyclerView.setAdapter(mAdapter);
        Map<String, String> map = new HashMap<>();
        // Asks for page 1 with a page size of 50; nothing here requests any later page.
        map.put("pageNo", "1");
        map.put("pageSize", "50");
        // The method reference is passed as the redraw step, and "暂无消息" is the text given for when
        // no messages come back.
        loadList("portal.app.getSystemInfoList", map, Notice.class, mDatas, mAdapter::notifyDataSetChanged, "暂无消息");
    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }
}
