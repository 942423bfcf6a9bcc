package com.valterio.plugin.socialsecquery.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ehui.ui.adapter.MultiItemTypeAdapter;
import com.lorvivan.ehui.ui.adapter.RecyclerAdapter;
import com.lorvivan.ehui.ui.adapter.base.ViewHolder;
import com.lorvivan.ehui.ui.common.ActivityStack;
import com.lorvivan.ehui.ui.common.FlexibleTitleBar;
import com.lorvivan.ehui.ui.factory.ViewFactory;
import com.lorvivan.ehui.ui.loadSir.callback.EmptyDataCallback;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.utils.ToastUtils2;
import com.valterio.plugin.socialsecquery.R;
import com.valterio.plugin.socialsecquery.entity.ClinicEntity;
import com.valterio.plugin.socialsecquery.presenter.ClinicPresenter;
import com.valterio.plugin.socialsecquery.utils.StringUtils2;
import com.valterio.plugin.socialsecquery.view.ClinicCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 定点护理机构查询
 */
public class ClinicActivity extends BaseActivity<ClinicPresenter> implements ClinicCallback {

    FlexibleTitleBar titleBar;
    RecyclerView recyclerView;
    RecyclerAdapter<ClinicEntity.Clinic> adapter;
    List<ClinicEntity.Clinic> items = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.social_activity_list;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        titleBar = new FlexibleTitleBar.Builder(getRootView())
                .enableHelperHeader()
                .enableHelperFooter()
                .hideRightIcon()
                .setHelperOption(R.mipmap.social_arrow_white_left)
                .setTitleWithColor("定点护理机构", R.color.white)
                .setCustomView(ViewFactory.inflateLayout(R.layout.social_activity_list_child))
                .setHelperClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        doBack();
                    }
                }).build();
        recyclerView = (RecyclerView) titleBar.findCustomViewById(R.id.rc_social_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new RecyclerAdapter<ClinicEntity.Clinic>(this, R.layout.social_item_poimedlocal, items) {
            @Override
            protected void convert(ViewHolder holder, ClinicEntity.Clinic item, int position) {
                holder.setText(R.id.tv_poimedlocal_name, item.getNetName() == null ? "" : item.getNetName());
                holder.setText(R.id.tv_poimedlocal_address, item.getAddress() != null ? "地址：" + item.getAddress() : "");
            }
        };
        recyclerView.setAdapter(adapter);

        // The dialog is dismissed by showClinic or onError, so every load ends in one of them.
        showDialog();
        getPresenter().loadClinic(null);
    }

    @Override
    protected Object registerTarget() {
        return recyclerView;
    }

    @Override
    public void showClinic(ClinicEntity entity) {
        dismissDialog();
        // Success needs code "000000"; anything else shows the server message in the empty state.
        if (entity == null || !"000000".equals(entity.getRespCode())) {
            onError(entity == null || StringUtils2.isEmpty(entity.getRespMsg()) ? "数据获取失败，请稍后重试" : entity.getRespMsg());
            return;
        }
        items.clear();
        if (entity.getParam() != null) {
            items.addAll(entity.getParam());
        }
        if (items.isEmpty()) {
            mLoadService.showCallback(EmptyDataCallback.class);
        } else {
            mLoadService.showSuccess();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String message) {
        dismissDialog();
        mLoadService.showCallback(EmptyDataCallback.class);
        ToastUtils2.showToast(message);
    }
}
