package com.valterio.plugin.socialsecquery.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ehui.ui.common.ActivityStack;
import com.lorvivan.ehui.ui.common.FlexibleTitleBar;
import com.lorvivan.ehui.ui.factory.ViewFactory;
import com.lorvivan.ehui.ui.loadSir.callback.EmptyDataCallback;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.utils.ToastUtils2;
import com.valterio.plugin.socialsecquery.R;
import com.valterio.plugin.socialsecquery.adapter.RealPayAdapter;
import com.valterio.plugin.socialsecquery.entity.RealPayEntity;
import com.valterio.plugin.socialsecquery.presenter.RealPayPresenter;
import com.valterio.plugin.socialsecquery.utils.StringUtils2;
import com.valterio.plugin.socialsecquery.view.RealPayCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 待遇发放，按发放年月列出各项待遇，点开看该项的发放明细
 */
public class RealPayActivity extends BaseActivity<RealPayPresenter> implements RealPayCallback {

    FlexibleTitleBar titleBar;
    RecyclerView recyclerView;
    RealPayAdapter adapter;
    List<RealPayEntity.RealPay> items = new ArrayList<>();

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
                .setTitleWithColor("待遇发放", R.color.white)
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
        adapter = new RealPayAdapter(this, R.layout.social_item_real_pay, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RealPayAdapter.OnRealPayClickListener() {
            @Override
            public void onItemClick(RealPayEntity.RealPayList item) {
                ActivityStack.getInstance().startActivity(RealPayActivity.this, RealPayInfoActivity.createIntent(RealPayActivity.this, item));
            }
        });
        // The dialog is dismissed by showRealPay or onError, so every load ends in one of them.
        showDialog();
        getPresenter().query(null);
    }

    @Override
    protected Object registerTarget() {
        return recyclerView;
    }

    @Override
    public void showRealPay(RealPayEntity entity) {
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
