/*
 * Lists benefit payments by pay month using RealPayAdapter, whose click listener passes a single
 * RealPayList entry rather than the whole row item. That entry goes to RealPayInfoActivity. The
 * list itself comes from RealPayPresenter.query and is shown through showRealPay and showList.
 */
package com.valterio.plugin.socialsecquery.activity;

import com.lorvivan.ehui.ui.common.ActivityStack;
import com.valterio.plugin.socialsecquery.R;
import com.valterio.plugin.socialsecquery.adapter.RealPayAdapter;
import com.valterio.plugin.socialsecquery.entity.RealPayEntity;
import com.valterio.plugin.socialsecquery.presenter.RealPayPresenter;
import com.valterio.plugin.socialsecquery.view.RealPayCallback;

/**
 * Description: 待遇发放，按发放年月列出各项待遇，点开看该项的发放明细
 */
public class RealPayActivity extends SocialListActivity<RealPayPresenter, RealPayEntity.RealPay> implements RealPayCallback {

    RealPayAdapter adapter;

    @Override
    protected String getTitleText() {
        return "待遇发放";
    }

    @Override
    protected void setUpList() {
        adapter = new RealPayAdapter(this, R.layout.social_item_real_pay, items);
        recyclerView.setAdapter(adapter);
        // The listener receives a RealPayList item, not the row's RealPay, so the intent is built
        // without a cast.
        adapter.setOnItemClickListener(new RealPayAdapter.OnRealPayClickListener() {
            @Override
            public void onItemClick(RealPayEntity.RealPayList item) {
                ActivityStack.getInstance().startActivity(RealPayActivity.this, RealPayInfoActivity.createIntent(RealPayActivity.this, item));
            }
        });
    }

    @Override
    protected void load() {
        getPresenter().query(null);
    }

    @Override
    public void showRealPay(RealPayEntity entity) {
        showList(entity);
    }
}
