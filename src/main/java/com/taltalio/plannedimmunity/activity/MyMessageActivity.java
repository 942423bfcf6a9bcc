package com.taltalio.plannedimmunity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.ehui.ui.common.TitleBar;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.taltalio.plannedimmunity.R;
import com.taltalio.plannedimmunity.presenter.MessagePresenter;
import com.taltalio.plannedimmunity.util.TextViewFactory;
import com.taltalio.plannedimmunity.entity.Message;
import com.taltalio.plannedimmunity.entity.UnreadMessageCount;
import com.taltalio.plannedimmunity.view.MessageListView;
import com.taltalio.plannedimmunity.widget.SweetAlertDialog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyMessageActivity extends BaseActivity<MessagePresenter> implements MessageListView {
    private TextView tvUnreadCount;
    private TextView tvAllSetRead;
    private int mNextRequestPage = 1;
    private boolean isRefresh = true;
    private RecyclerView rvMessage;
    private BaseQuickAdapter<Message, BaseViewHolder> mAdapterMessage;
    private LinearLayout llytNoData;
    private SweetAlertDialog mAllSetReadDialog;
    @Override
    protected int initStatusBarColor() {
        return R.color.immunityColorFFFFFFFF;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.immunity_activity_my_message;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        BarUtils.setStatusBarLightMode(this,true);
        new TitleBar.Builder(getRootView())
                .setLeftIconRes(R.drawable.immunity_arrow_black_left)
                .setBackgroundRes(R.color.immunityColorFFFFFFFF)
                .setCustomView(TextViewFactory.createTextView(this,getResources().getString(R.string.immunity_my_message),R.color.immunityColorFF000000))
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();
        initMessageListView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUnreadMessageCount();
        refresh();
    }

    private void initMessageListView(){
        tvUnreadCount = (TextView)findViewById(R.id.tv_unread_count);
        tvAllSetRead = (TextView)findViewById(R.id.tv_all_set_read);
        tvAllSetRead.setOnClickListener(new View.OnClickListener() { //清空未读消息
            @Override
            public void onClick(View view) {
                if(!TextUtils.equals(getResources().getString(R.string.immunity_no_unread_message),tvUnreadCount.getText().toString())){
                    getPresenter().clearMessages(null);
                }
            }
        });
        llytNoData = (LinearLayout)findViewById(R.id.llyt_no_data);
        rvMessage = (RecyclerView)findViewById(R.id.rv_message);
        rvMessage.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.immunityColorFFF5F5F5)//颜色自已去values下的res下的color的colors.xml配置
                .sizeResId(R.dimen.immunity_dp_1)//分隔线大小，自已去dimens.xml下配置
                .marginResId(R.dimen.immunity_dp_20, R.dimen.immunity_dp_20)// 分隔线间距，值越大越短
                .build());
        mAdapterMessage = new BaseQuickAdapter<Message, BaseViewHolder>(R.layout.immunity_item_message) {
            @Override
            protected void convert(BaseViewHolder helper, Message item) {
                if(TextUtils.equals(item.getReadStatus(),"0")){
                    helper.setVisible(R.id.iv_is_has_read,true);
                }else{
                    helper.setVisible(R.id.iv_is_has_read,false);
                }
                helper.setText(R.id.tv_title,item.getTitle());
                helper.setText(R.id.tv_time,item.getUpdateTime());
                helper.setText(R.id.tv_content,item.getContent());
            }
        };
        mAdapterMessage.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent it = new Intent(MyMessageActivity.this,MessageDetailActivity.class);
                it.putExtra("id",mAdapterMessage.getData().get(position).getId());
                startActivity(it);
            }
        });
        mAdapterMessage.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        },rvMessage);
        rvMessage.setAdapter(mAdapterMessage);
    }

    @Override
    public void refresh() {
        isRefresh = true;
        showDialog();
        mNextRequestPage = 1;
        mAdapterMessage.setEnableLoadMore(false);
        getMessageList();
    }

    private void loadMore() {
        isRefresh = false;
        getMessageList();
    }

    @Override
    public void getUnreadMessageCount() {
        getPresenter().getUnreadMessageCount2(null);
    }

    private void getMessageList() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("eventType","3");
        params.put("pageNo", "" + mNextRequestPage);
        params.put("rows", "10");
        getPresenter().getMessageList(params);
    }

    @Override
    public void afterGetMessageList(List<Message> messageList) {
        if(messageList!= null && messageList.size() > 0){
            if(rvMessage.getVisibility() == View.GONE || rvMessage.getVisibility() == View.INVISIBLE){
                rvMessage.setVisibility(View.VISIBLE);
            }
            mNextRequestPage = mNextRequestPage + 1;
            int size = messageList.size();
            if (isRefresh) {
                if (size == 0) {
                    mAdapterMessage.setNewData(new ArrayList<Message>());
                } else {
                    mAdapterMessage.setNewData(messageList);
                }
            } else {
                if (size > 0) {
                    mAdapterMessage.addData(messageList);
                }
            }
            if (size < 10) {
                //the end
                mAdapterMessage.loadMoreEnd(isRefresh);
            } else {
                mAdapterMessage.loadMoreComplete();
            }
            if (isRefresh) {
                mAdapterMessage.setEnableLoadMore(true);
            }
        }else{
            if(isRefresh){
                llytNoData.setVisibility(View.VISIBLE);
                rvMessage.setVisibility(View.GONE);
            }else {
                mAdapterMessage.loadMoreEnd(isRefresh);
            }
        }
    }

    @Override
    public void afterGetMessageListError() {
        if(isRefresh){
            llytNoData.setVisibility(View.VISIBLE);
            rvMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterGetUnreadMessageCountError() {
        tvUnreadCount.setText(getResources().getString(R.string.immunity_no_unread_message));
    }

    @Override
    public void afterGetUnreadMessageCount(UnreadMessageCount data) {
        if(data == null){
            afterGetUnreadMessageCountError();
            return;
        }
        if(data.getUnread() > 0){
            tvUnreadCount.setText(data.getUnread() +  getResources().getString(R.string.immunity_some_unread_message));
        }else{
            afterGetUnreadMessageCountError();
        }
    }
}
