/*
 * Lists a hospital's notices, asked of portal.app.getMedicalNoticeList with the "medicalId" extra,
 * and opens a notice in ShareWebViewActivity when it carries a url. The adapter is wired and
 * attached before the request starts. loadList is given mAdapter::notifyDataSetChanged so it can
 * redraw the list once mDatas holds the notices.
 */
package com.torlerio.convenie.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.content.ContentValues;
import android.text.TextUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlerio.convenie.base.activity.ShareWebViewActivity;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.home.adapter.NoticeAdapter;
import com.torlerio.convenie.home.bean.Notice;
import com.torlerio.convenie.utils.ActivityNavigator;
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
 * 医院公告: the hospital notices (portal.app.getMedicalNoticeList); one with a url opens as a web page.
 */
public class MedicalNoticeActivity extends BaseActivity {

    /**
     * The adapter and loadList share this same list instance, hence final.
     */
    private final List<Notice> mDatas = new ArrayList<>();
    private NoticeAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_medical_notice);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("医院公告", R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                }).build();
        String medicalId = getIntent().getStringExtra("medicalId");
        RecyclerView recyclerView = findViewById(R.id.rv_medical_notice);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NoticeAdapter(this, mDatas);
        // Clicks arrive with the row's data as an Object. It is cast to Notice, which holds
        // because the adapter is built over mDatas.
        mAdapter.setOnItemClickListener(new CommonRecycleViewAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(Object data, int position) {
                Notice notice = (Notice) data;
                // A notice with a null or empty url does nothing on click, so text-only notices
                // still appear in the list.
                if (!TextUtils.isEmpty(notice.getUrl())) {
                    // The url and title are passed as ContentValues, the form
                    // ActivityNavigator.startActivity takes for extras here.
                    ContentValues values = new ContentValues();
                    values.put("url", notice.getUrl());
                    values.put("title", notice.getTitle());
                    ActivityNavigator.startActivity(MedicalNoticeActivity.this, ShareWebViewActivity.class, values);
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
        Map<String, String> map = new HashMap<>();
        // A missing extra is sent as an empty medicalId rather than leaving the key out or putting
        // null in the map.
        map.put("medicalId", medicalId == null ? "" : medicalId);
        loadList("portal.app.getMedicalNoticeList", map, Notice.class, mDatas, mAdapter::notifyDataSetChanged, "暂无公告");
    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }
}
