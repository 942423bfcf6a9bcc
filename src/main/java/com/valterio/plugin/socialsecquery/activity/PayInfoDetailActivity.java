/*
 * Shows the line items of one payment record passed in through createIntent, under a title made of
 * the record's formatted date followed by "缴费详情". The record arrives as a Serializable extra under
 * the key "payInfo" and is read once in onInitialization. Its list is copied into items, which
 * backs the adapter set on the title bar. A missing record gives a title with an empty date part
 * and an empty list.
 */
package com.valterio.plugin.socialsecquery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorvivan.ehui.ui.common.FlexibleTitleBar;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.valterio.plugin.socialsecquery.R;
import com.valterio.plugin.socialsecquery.adapter.PayInfoDetailAdapter;
import com.valterio.plugin.socialsecquery.entity.PayInfoEntity;
import com.valterio.plugin.socialsecquery.utils.DateFormatter;

import java.util.ArrayList;
import java.util.List;

public class PayInfoDetailActivity extends BaseActivity {
    FlexibleTitleBar titleBar;

    PayInfoDetailAdapter adapter;
    List<PayInfoEntity.ListItem> items = new ArrayList<>();
    PayInfoEntity.PayInfo payInfo;

    /**
     * Builds the launching intent; the key "payInfo" must match the one read in onInitialization.
     */
    public static Intent createIntent(Activity activity, PayInfoEntity.PayInfo payInfo) {
        Intent intent = new Intent(activity , PayInfoDetailActivity.class);
        intent.putExtra("payInfo", payInfo);
        return intent;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.social_activity_pay_info_detail;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        payInfo = (PayInfoEntity.PayInfo) getIntent().getSerializableExtra("payInfo");

        titleBar = new FlexibleTitleBar.Builder(getRootView())
                .enableHelperHeader()
                .enableHelperFooter()
                .hideRightIcon()
                .setHelperOption(R.mipmap.social_arrow_white_left)
                .setTitleWithColor((payInfo == null ? "" : DateFormatter.format(payInfo.getDate())) + "缴费详情", R.color.white)
                .setHelperClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doBack();
                    }
                }).build();
        // Copies entries into items, which stays the adapter's own list; a null record or null
        // list leaves it empty.
        if (payInfo != null && payInfo.getList() != null){
            items.addAll(payInfo.getList());
        }
        adapter = new PayInfoDetailAdapter(this, R.layout.social_item_pay_info_detail, items);
        titleBar.setAdapter(adapter);
    }
}
