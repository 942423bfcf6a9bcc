/*
 * Lists the resident pension personal account year by year and opens SiResidentDetailActivity for
 * the tapped year. The field is typed as the generic RecyclerAdapter but holds a
 * SiResidentAdapter, so the generic item click listener applies. SiResidentPresenter.query answers
 * through showSiResident into showList.
 */
package com.valterio.plugin.socialsecquery.activity;

import android.view.View;

import com.lorvivan.ehui.ui.adapter.MultiItemTypeAdapter;
import com.lorvivan.ehui.ui.adapter.RecyclerAdapter;
import com.lorvivan.ehui.ui.common.ActivityStack;
import com.valterio.plugin.socialsecquery.R;
import com.valterio.plugin.socialsecquery.adapter.SiResidentAdapter;
import com.valterio.plugin.socialsecquery.entity.SiResidentEntity;
import com.valterio.plugin.socialsecquery.presenter.SiResidentPresenter;
import com.valterio.plugin.socialsecquery.view.SiResidentCallback;

/**
 * Description: 城乡居民养老保险个人账户，按年列出，点开看年度明细
 */
public class SiResidentActivity extends SocialListActivity<SiResidentPresenter, SiResidentEntity.SiResident> implements SiResidentCallback {

    RecyclerAdapter<SiResidentEntity.SiResident> adapter;

    @Override
    protected String getTitleText() {
        return "养老金账户查询";
    }

    @Override
    protected void setUpList() {
        adapter = new SiResidentAdapter(this, R.layout.social_item_si_resident, items);
        recyclerView.setAdapter(adapter);
        // The clicked data is cast to SiResident. This relies on SiResidentAdapter being built
        // over items, whose elements are of that type.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                ActivityStack.getInstance().startActivity(SiResidentActivity.this, SiResidentDetailActivity.createIntent(SiResidentActivity.this, (SiResidentEntity.SiResident) data));
            }
        });
    }

    @Override
    protected void load() {
        // Starts the single load, and the base class shows the loading dialog just before this
        // call.
        getPresenter().query(null);
    }

    @Override
    public void showSiResident(SiResidentEntity entity) {
        showList(entity);
    }
}
