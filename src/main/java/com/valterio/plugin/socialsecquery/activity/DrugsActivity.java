/*
 * Shows designated pharmacies as a list, built the same way as the nursing institution screen.
 * SocialListActivity supplies the title bar, list and loading dialog, and this class supplies the
 * title, an adapter over items and a call to DrugsPresenter. The answer comes back through
 * showDrugs into showList.
 */
package com.valterio.plugin.socialsecquery.activity;

import com.lorvivan.ehui.ui.adapter.RecyclerAdapter;
import com.lorvivan.ehui.ui.adapter.base.ViewHolder;
import com.valterio.plugin.socialsecquery.R;
import com.valterio.plugin.socialsecquery.entity.DrugsEntity;
import com.valterio.plugin.socialsecquery.presenter.DrugsPresenter;
import com.valterio.plugin.socialsecquery.view.DrugsCallback;

/**
 * Description: 定点药店查询
 */
public class DrugsActivity extends SocialListActivity<DrugsPresenter, DrugsEntity.Drugs> implements DrugsCallback {

    RecyclerAdapter<DrugsEntity.Drugs> adapter;

    @Override
    protected String getTitleText() {
        return "定点药店";
    }

    @Override
    protected void setUpList() {
        adapter = new RecyclerAdapter<DrugsEntity.Drugs>(this, R.layout.social_item_poimedlocal, items) {
            @Override
            protected void convert(ViewHolder holder, DrugsEntity.Drugs item, int position) {
                holder.setText(R.id.tv_poimedlocal_name, item.getNetName() == null ? "" : item.getNetName());
                // A null address leaves the line blank instead of showing the label alone, and a
                // null name likewise becomes an empty string.
                holder.setText(R.id.tv_poimedlocal_address, item.getAddress() != null ? "地址：" + item.getAddress() : "");
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void load() {
        getPresenter().loadDrugs(null);
    }

    @Override
    public void showDrugs(DrugsEntity entity) {
        showList(entity);
    }
}
