/*
 * Base for the query list screens. It inflates a shared layout, builds the title bar with a back
 * action and a custom list view, then lets the subclass attach its adapter and start one load.
 * Responses come back either through showList, which checks the response code, refills items and
 * switches between the empty and success states, or through onError. Subclasses must create an
 * adapter in setUpList, because showList notifies whatever adapter is set on recyclerView.
 */
package com.valterio.plugin.socialsecquery.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ehui.http.base.BaseEntity;
import com.lorvivan.ehui.ui.common.FlexibleTitleBar;
import com.lorvivan.ehui.ui.factory.ViewFactory;
import com.lorvivan.ehui.ui.loadSir.callback.EmptyDataCallback;
import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.utils.ToastUtils2;
import com.valterio.plugin.socialsecquery.R;
import com.valterio.plugin.socialsecquery.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 社保查询的列表页：标题栏、一个列表、一次加载；子类给出标题、列表的适配器和加载
 */
public abstract class SocialListActivity<P extends BasePresenter, T> extends BaseActivity<P> {

    FlexibleTitleBar titleBar;
    RecyclerView recyclerView;
    /**
     * Shared with the subclass adapters, which are created over this list in setUpList. showList
     * replaces its contents on each successful response.
     */
    List<T> items = new ArrayList<>();

    protected abstract String getTitleText();

    /** Creates the adapter over items and sets it on recyclerView, with its click listener. */
    protected abstract void setUpList();

    /** Asks the presenter for the list; the answer comes back through showList or onError. */
    protected abstract void load();

    /** Lets a screen add to its title bar (a subtitle). */
    protected FlexibleTitleBar.Builder onBuildTitle(FlexibleTitleBar.Builder builder) {
        return builder;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.social_activity_list;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        // The subclass hook runs on the partly built builder, so a subtitle it adds sits alongside
        // the title. The back icon calls doBack.
        titleBar = onBuildTitle(new FlexibleTitleBar.Builder(getRootView())
                .enableHelperHeader()
                .enableHelperFooter()
                .hideRightIcon()
                .setHelperOption(R.mipmap.social_arrow_white_left)
                .setTitleWithColor(getTitleText(), R.color.white))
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
        // setUpList must run before load. Otherwise showList finds no adapter on recyclerView and
        // fails at notifyDataSetChanged.
        setUpList();
        // The dialog is dismissed by showList or onError, so every load ends in one of them.
        showDialog();
        load();
    }

    @Override
    protected Object registerTarget() {
        return recyclerView;
    }

    /**
     * Example: a response with the success code and a null param clears items and shows the empty
     * state, and a null entity shows the fallback message. On failure items are left as they were,
     * but the empty state covers them.
     */
    protected void showList(BaseEntity<List<T>> entity) {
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
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onError(String message) {
        dismissDialog();
        mLoadService.showCallback(EmptyDataCallback.class);
        ToastUtils2.showToast(message);
    }
}
