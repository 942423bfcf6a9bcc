/*
 * Shows designated nursing institutions as a list by filling the hooks of SocialListActivity: a
 * title, an adapter that binds name and address, and a load that asks ClinicPresenter for clinics.
 * The presenter answers through showClinic, which passes the whole response to showList to be
 * checked and displayed.
 */
package com.valterio.plugin.socialsecquery.activity;

import com.lorvivan.ehui.ui.adapter.RecyclerAdapter;
import com.lorvivan.ehui.ui.adapter.base.ViewHolder;
import com.valterio.plugin.socialsecquery.R;
import com.valterio.plugin.socialsecquery.entity.ClinicEntity;
import com.valterio.plugin.socialsecquery.presenter.ClinicPresenter;
import com.valterio.plugin.socialsecquery.view.ClinicCallback;

/**
 * Description: 定点护理机构查询
 */
public class ClinicActivity extends SocialListActivity<ClinicPresenter, ClinicEntity.Clinic> implements ClinicCallback {

    RecyclerAdapter<ClinicEntity.Clinic> adapter;

    @Override
    protected String getTitleText() {
        return "定点护理机构";
    }

    @Override
    protected void setUpList() {
        // Rows use the same layout as the pharmacy list. A null name shows blank, and a null
        // address hides the label as well, so no bare prefix appears.
        adapter = new RecyclerAdapter<ClinicEntity.Clinic>(this, R.layout.social_item_poimedlocal, items) {
            @Override
            protected void convert(ViewHolder holder, ClinicEntity.Clinic item, int position) {
                holder.setText(R.id.tv_poimedlocal_name, item.getNetName() == null ? "" : item.getNetName());
                holder.setText(R.id.tv_poimedlocal_address, item.getAddress() != null ? "地址：" + item.getAddress() : "");
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void load() {
        getPresenter().loadClinic(null);
    }

    @Override
    public void showClinic(ClinicEntity entity) {
        showList(entity);
    }
}
