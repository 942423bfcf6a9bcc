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
import com.valterio.plugin.socialsecquery.entity.PayInfoEntity;
import com.valterio.plugin.socialsecquery.presenter.PayInfoPresenter;
import com.valterio.plugin.socialsecquery.utils.DateFormatter;
import com.valterio.plugin.socialsecquery.utils.StringUtils2;
import com.valterio.plugin.socialsecquery.view.PayInfoCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 缴费信息，按缴费年月列出，点开看各险种明细；副标题进入缴费历程
 */
public class PayInfoActivity extends BaseActivity<PayInfoPresenter> implements PayInfoCallback {

    FlexibleTitleBar titleBar;
    RecyclerView recyclerView;
    RecyclerAdapter<PayInfoEntity.PayInfo> adapter;
    List<PayInfoEntity.PayInfo> items = new ArrayList<>();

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
                .setTitleWithColor("缴费信息", R.color.white)
                .setCustomView(ViewFactory.inflateLayout(R.layout.social_activity_list_child))
                .setSubTitle("缴费历程")
                .setSubTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityStack.getInstance().startActivity(PayInfoActivity.this, PayHistoryActivity.class);
                    }
                })
                .setHelperClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        doBack();
                    }
                }).build();
        recyclerView = (RecyclerView) titleBar.findCustomViewById(R.id.rc_social_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new RecyclerAdapter<PayInfoEntity.PayInfo>(this, R.layout.social_item_pay_info, items) {
            @Override
            protected void convert(ViewHolder holder, PayInfoEntity.PayInfo item, int position) {
                holder.setText(R.id.tv_pay_info_date, DateFormatter.formatDate(item.getDate()));
                holder.setText(R.id.tv_pay_info_count, (item.getList() == null ? 0 : item.getList().size()) + "个险种");
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                ActivityStack.getInstance().startActivity(PayInfoActivity.this, PayInfoDetailActivity.createIntent(PayInfoActivity.this, (PayInfoEntity.PayInfo) data));
            }
        });
        // The dialog is dismissed by showPayInfo or onError, so every load ends in one of them.
        showDialog();
        getPresenter().loadPayInfo(null);
    }

    @Override
    protected Object registerTarget() {
        return recyclerView;
    }

    @Override
    public void showPayInfo(PayInfoEntity entity) {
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
