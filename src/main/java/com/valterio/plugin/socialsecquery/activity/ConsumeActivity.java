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
import com.valterio.plugin.socialsecquery.entity.ConsumeEntity;
import com.valterio.plugin.socialsecquery.presenter.ConsumePresenter;
import com.valterio.plugin.socialsecquery.utils.StringUtils2;
import com.valterio.plugin.socialsecquery.view.ConsumeCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 医保消费记录，点开看单笔消费的支付构成
 */
public class ConsumeActivity extends BaseActivity<ConsumePresenter> implements ConsumeCallback {

    FlexibleTitleBar titleBar;
    RecyclerView recyclerView;
    RecyclerAdapter<ConsumeEntity.Consume> adapter;
    List<ConsumeEntity.Consume> items = new ArrayList<>();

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
                .setTitleWithColor("医保消费记录", R.color.white)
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
        adapter = new RecyclerAdapter<ConsumeEntity.Consume>(this, R.layout.social_item_consume, items) {
            @Override
            protected void convert(ViewHolder holder, ConsumeEntity.Consume item, int position) {
                holder.setText(R.id.tv_consume_name, item.getNetName() == null ? "" : item.getNetName());
                holder.setText(R.id.tv_consume_time, item.getTime() == null ? "" : item.getTime());
                holder.setText(R.id.tv_consume_total, StringUtils2.isEmptyOrNull(item.getTotalPay()) ? "" : "¥" + item.getTotalPay());
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                ActivityStack.getInstance().startActivity(ConsumeActivity.this, ConsumeDetailActivity.createIntent(ConsumeActivity.this, (ConsumeEntity.Consume) data));
            }
        });
        // The dialog is dismissed by showConsume or onError, so every load ends in one of them.
        showDialog();
        getPresenter().loadConsume(null);
    }

    @Override
    protected Object registerTarget() {
        return recyclerView;
    }

    @Override
    public void showConsume(ConsumeEntity entity) {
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
