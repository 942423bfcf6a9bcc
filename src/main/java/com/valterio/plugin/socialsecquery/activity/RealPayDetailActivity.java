/*
 * Shows the line items of one payment record. The record arrives as a serialized intent extra, its
 * date becomes the screen title, and its item list is copied into the list behind the adapter that
 * the title bar displays. Callers build the launch intent with createIntent so that the extra key
 * matches what onInitialization reads.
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

public class RealPayDetailActivity extends BaseActivity {

    PayInfoEntity.PayInfo payInfo;
    PayInfoDetailAdapter adapter;

    /**
     * Created when the activity is constructed, so the adapter always gets a list. It stays empty
     * when the record or its item list is missing.
     */
    List<PayInfoEntity.ListItem> items = new ArrayList<>();

    FlexibleTitleBar titleBar;

    public static Intent createIntent(Activity act, PayInfoEntity.PayInfo payInfo) {
        Intent intent = new Intent(act, RealPayDetailActivity.class);
        intent.putExtra("payInfo", payInfo);
        return intent;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.social_activity_pay_info_detail;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        // Read with the same "payInfo" key that createIntent writes. It is null if the screen was
        // started without that extra.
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
        if (payInfo != null && payInfo.getList() != null){
            items.addAll(payInfo.getList());
        }
        adapter = new PayInfoDetailAdapter(this , R.layout.social_item_pay_info_detail , items);
        titleBar.setAdapter(adapter);
    }
}
