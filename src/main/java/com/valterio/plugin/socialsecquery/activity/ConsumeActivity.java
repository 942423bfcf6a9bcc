/*
 * Lists medical insurance spending records and opens a detail screen for the tapped record.
 * SocialListActivity builds the screen and calls setUpList, then load. The answer to loadConsume
 * arrives in showConsume and goes to showList, which refills items and refreshes this adapter.
 */
package com.valterio.plugin.socialsecquery.activity;

import android.view.View;

import com.lorvivan.ehui.ui.adapter.MultiItemTypeAdapter;
import com.lorvivan.ehui.ui.adapter.RecyclerAdapter;
import com.lorvivan.ehui.ui.adapter.base.ViewHolder;
import com.lorvivan.ehui.ui.common.ActivityStack;
import com.valterio.plugin.socialsecquery.R;
import com.valterio.plugin.socialsecquery.entity.ConsumeEntity;
import com.valterio.plugin.socialsecquery.presenter.ConsumePresenter;
import com.valterio.plugin.socialsecquery.utils.StringUtils2;
import com.valterio.plugin.socialsecquery.view.ConsumeCallback;

/**
 * Description: 医保消费记录，点开看单笔消费的支付构成
 */
public class ConsumeActivity extends SocialListActivity<ConsumePresenter, ConsumeEntity.Consume> implements ConsumeCallback {

    RecyclerAdapter<ConsumeEntity.Consume> adapter;

    @Override
    protected String getTitleText() {
        return "医保消费记录";
    }

    @Override
    protected void setUpList() {
        adapter = new RecyclerAdapter<ConsumeEntity.Consume>(this, R.layout.social_item_consume, items) {
            @Override
            protected void convert(ViewHolder holder, ConsumeEntity.Consume item, int position) {
                holder.setText(R.id.tv_consume_name, item.getNetName() == null ? "" : item.getNetName());
                holder.setText(R.id.tv_consume_time, item.getTime() == null ? "" : item.getTime());
                // The total gets a yuan sign only when it is non-empty, so a missing amount shows
                // blank instead of a lone symbol.
                holder.setText(R.id.tv_consume_total, StringUtils2.isEmptyOrNull(item.getTotalPay()) ? "" : "¥" + item.getTotalPay());
            }
        };
        recyclerView.setAdapter(adapter);
        // The listener is set after the adapter is attached. The clicked data is cast to Consume,
        // which holds because the adapter is built over items of that type.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                ActivityStack.getInstance().startActivity(ConsumeActivity.this, ConsumeDetailActivity.createIntent(ConsumeActivity.this, (ConsumeEntity.Consume) data));
            }
        });
    }

    @Override
    protected void load() {
        // null is passed as the argument. The base class has already shown the loading dialog that
        // showList or onError will dismiss.
        getPresenter().loadConsume(null);
    }

    @Override
    public void showConsume(ConsumeEntity entity) {
        showList(entity);
    }
}
