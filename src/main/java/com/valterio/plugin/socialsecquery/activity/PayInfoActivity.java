/*
 * Lists contribution records by pay month and links to two other screens. Tapping a row opens
 * PayInfoDetailActivity for that record, and the title bar subtitle opens PayHistoryActivity. The
 * base class calls onBuildTitle while building the title bar, then setUpList and load, and
 * loadPayInfo answers through showPayInfo into showList.
 */
package com.valterio.plugin.socialsecquery.activity;

import android.view.View;

import com.lorvivan.ehui.ui.adapter.MultiItemTypeAdapter;
import com.lorvivan.ehui.ui.adapter.RecyclerAdapter;
import com.lorvivan.ehui.ui.adapter.base.ViewHolder;
import com.lorvivan.ehui.ui.common.ActivityStack;
import com.lorvivan.ehui.ui.common.FlexibleTitleBar;
import com.valterio.plugin.socialsecquery.R;
import com.valterio.plugin.socialsecquery.entity.PayInfoEntity;
import com.valterio.plugin.socialsecquery.presenter.PayInfoPresenter;
import com.valterio.plugin.socialsecquery.utils.DateFormatter;
import com.valterio.plugin.socialsecquery.view.PayInfoCallback;

/**
 * Description: 缴费信息，按缴费年月列出，点开看各险种明细；副标题进入缴费历程
 */
public class PayInfoActivity extends SocialListActivity<PayInfoPresenter, PayInfoEntity.PayInfo> implements PayInfoCallback {

    RecyclerAdapter<PayInfoEntity.PayInfo> adapter;

    @Override
    protected String getTitleText() {
        return "缴费信息";
    }

    /**
     * Overrides the base hook to add a subtitle and its click handler to the builder. The base
     * class then adds the custom view and builds the bar.
     */
    @Override
    protected FlexibleTitleBar.Builder onBuildTitle(FlexibleTitleBar.Builder builder) {
        return builder
                .setSubTitle("缴费历程")
                .setSubTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityStack.getInstance().startActivity(PayInfoActivity.this, PayHistoryActivity.class);
                    }
                });
    }

    @Override
    protected void setUpList() {
        adapter = new RecyclerAdapter<PayInfoEntity.PayInfo>(this, R.layout.social_item_pay_info, items) {
            @Override
            protected void convert(ViewHolder holder, PayInfoEntity.PayInfo item, int position) {
                holder.setText(R.id.tv_pay_info_date, DateFormatter.formatDate(item.getDate()));
                // The count is the size of the record's inner list, shown as the number of
                // insurance types. A null list counts as 0, so the row shows 0 with the unit
                // instead of failing.
                holder.setText(R.id.tv_pay_info_count, (item.getList() == null ? 0 : item.getList().size()) + "个险种");
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // data is cast to PayInfo and handed to createIntent, so the detail screen gets
                // the same record the row showed.
                ActivityStack.getInstance().startActivity(PayInfoActivity.this, PayInfoDetailActivity.createIntent(PayInfoActivity.this, (PayInfoEntity.PayInfo) data));
            }
        });
    }

    @Override
    protected void load() {
        getPresenter().loadPayInfo(null);
    }

    @Override
    public void showPayInfo(PayInfoEntity entity) {
        showList(entity);
    }
}
