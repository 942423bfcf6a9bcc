/*
 * Lists the benefit payments inside one payment group and sends a tap on a row to the matching
 * detail screen. The group comes in as a serialized intent extra, its name becomes the page title,
 * and its detail entries are copied into the list the RecyclerView adapter is built on. The
 * RecyclerView sits in a custom layout handed to the title bar, so it is looked up through the bar
 * after build(). The click listener picks the detail activity from each entry's name and starts it
 * through the shared activity stack.
 */
package com.valterio.plugin.socialsecquery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ehui.ui.adapter.MultiItemTypeAdapter;
import com.lorvivan.ehui.ui.common.ActivityStack;
import com.lorvivan.ehui.ui.common.FlexibleTitleBar;
import com.lorvivan.ehui.ui.factory.ViewFactory;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.valterio.plugin.socialsecquery.R;
import com.valterio.plugin.socialsecquery.adapter.RealPayInfoAdapter;
import com.valterio.plugin.socialsecquery.entity.RealPayEntity;
import com.valterio.plugin.socialsecquery.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class RealPayInfoActivity extends BaseActivity {

    RealPayEntity.RealPayList realPayList;

    FlexibleTitleBar titleBar;
    RecyclerView recyclerView;
    RealPayInfoAdapter adapter;

    /**
     * Backing list for the adapter. It is created up front, so the adapter sees an empty list
     * rather than null when the group has no entries.
     */
    List<RealPayEntity.RealPayDetail> details = new ArrayList<>();

    public static Intent createIntent(Activity act, RealPayEntity.RealPayList realPayList) {
        Intent intent = new Intent(act, RealPayInfoActivity.class);
        intent.putExtra("realPayList", realPayList);
        return intent;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.social_activity_real_pay_info;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        realPayList = (RealPayEntity.RealPayList) getIntent().getSerializableExtra("realPayList");

        titleBar = new FlexibleTitleBar.Builder(getRootView())
                .enableHelperHeader()
                .enableHelperFooter()
                .hideRightIcon()
                .setHelperOption(R.mipmap.social_arrow_white_left)
                .setTitleWithColor(realPayList == null || realPayList.getName() == null ? "待遇发放" : realPayList.getName(), R.color.white)
                .setCustomView(ViewFactory.inflateLayout(R.layout.social_activity_real_pay_info_child))
                .setHelperClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doBack();
                    }
                }).build();
        if (realPayList != null && realPayList.getDetail() != null) {
            details.clear();
            details.addAll(realPayList.getDetail());
        }
        // Must come after build(), because the list view is found inside the custom layout the bar
        // was given.
        recyclerView = (RecyclerView) titleBar.findCustomViewById(R.id.rc_real_pay);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RealPayInfoAdapter(this, R.layout.social_item_real_pay_info, details);
        recyclerView.setAdapter(adapter);
        // Stops the list from sending nested scroll events, so it takes no part in a parent's
        // nested scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {
                // The row item is cast to RealPayDetail, the element type of the list the adapter
                // was built with.
                openDetail(view, (RealPayEntity.RealPayDetail) o, position);
            }

            public void openDetail(View view, RealPayEntity.RealPayDetail payDetail, int pos) {
                // Rows whose name is null or empty open nothing. Otherwise the name is matched
                // exactly through String.equals. "养老保险" opens RealPayYlDetailActivity and "失业保险"
                // opens RealPaySyDetailActivity. Every other name, whether listed or not, opens
                // RealPayOtherDetailActivity, so a row named "工伤保险" lands on the same screen as an
                // unknown name.
                if (!StringUtils2.isEmptyOrNull(payDetail.getName())) {
                    switch (payDetail.getName()) {
                        case "养老保险":
                            ActivityStack.getInstance().startActivity(RealPayInfoActivity.this, RealPayYlDetailActivity.createIntent(RealPayInfoActivity.this, payDetail));
                            break;
                        case "失业保险":
                            ActivityStack.getInstance().startActivity(RealPayInfoActivity.this, RealPaySyDetailActivity.createIntent(RealPayInfoActivity.this, payDetail));
                            break;
                        case "工伤保险":
                            ActivityStack.getInstance().startActivity(RealPayInfoActivity.this, RealPayOtherDetailActivity.createIntent(RealPayInfoActivity.this, payDetail));
                            break;
                        case "生育保险":
                            ActivityStack.getInstance().startActivity(RealPayInfoActivity.this, RealPayOtherDetailActivity.createIntent(RealPayInfoActivity.this, payDetail));
                            break;
                        case "医疗保险":
                            ActivityStack.getInstance().startActivity(RealPayInfoActivity.this, RealPayOtherDetailActivity.createIntent(RealPayInfoActivity.this, payDetail));
                            break;
                        default:
                            ActivityStack.getInstance().startActivity(RealPayInfoActivity.this, RealPayOtherDetailActivity.createIntent(RealPayInfoActivity.this, payDetail));
                            break;

                    }
                }
            }
        });
    }
}
