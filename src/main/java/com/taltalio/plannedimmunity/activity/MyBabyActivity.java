/*
 * Lists the user's babies, requested from the presenter with type "1", and repeats the request on
 * every onResume. Changes made in AddBabyActivity therefore show up on return. An empty, null or
 * failed result shows the no-baby layout and hides the list. Tapping a row opens AddBabyActivity
 * in baby-info mode with that baby's id, while the button opens it in add-baby mode.
 */
package com.taltalio.plannedimmunity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.ehui.ui.common.TitleBar;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.utils.AppContext;
import com.taltalio.plannedimmunity.R;
import com.taltalio.plannedimmunity.presenter.BabyListPresenter;
import com.taltalio.plannedimmunity.view.BabyListView;
import com.taltalio.plannedimmunity.util.TextViewFactory;
import com.taltalio.plannedimmunity.entity.Baby;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的宝宝
 */
public class MyBabyActivity extends BaseActivity<BabyListPresenter> implements BabyListView {

    private LinearLayout llytNoBaby;
    private RecyclerView rvBaby;
    private Button btnSubmit;

    /**
     * Holds the list shown in rvBaby; setNewData replaces its contents each time a non-empty list
     * arrives.
     */
    private BaseQuickAdapter<Baby, BaseViewHolder> mAdapterBaby;

    /**
     * Builds the Intent from the application context returned by AppContext, so a caller needs no
     * Activity of its own to create it.
     */
    public static Intent getInstance() {
        return new Intent(AppContext.getContext(), MyBabyActivity.class);
    }

    @Override
    protected int initStatusBarColor() {
        return R.color.immunityColorFFFFFFFF;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.immunity_activity_my_baby;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        // 设置状态栏字体黑色
        BarUtils.setStatusBarLightMode(this, true);

        // 标题栏
        new TitleBar.Builder(getRootView())
                // 设置左侧显示返回键
                .setLeftIconRes(R.drawable.immunity_arrow_black_left)
                // 设置标题栏颜色
                .setBackgroundRes(R.color.immunityColorFFFFFFFF)
                // 显示标题栏文字
                .setCustomView(TextViewFactory.createTextView(this, getResources().getString(R.string.immunity_my_baby), R.color.immunityColorFF000000))
                // 返回键点击事件
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyBabyActivity.this.finish();
                    }
                }).build();

        // 初始化宝宝列表
        initBabyListView();
        // 初始化新增宝宝按钮
        initSubmitButton();
    }

    /**
     * Loading here rather than in onInitialization refreshes the list every time the page comes
     * back to the foreground, including after AddBabyActivity closes.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // 获取宝宝列表
        getBabyList();
    }

    /**
     * 获取宝宝列表
     */
    private void getBabyList() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("type", "1");
        getPresenter().getBabyList(paramsMap);
    }

    /**
     * 初始化宝宝列表
     */
    private void initBabyListView() {
        llytNoBaby = findViewById(R.id.llyt_no_baby);
        rvBaby = findViewById(R.id.rv_baby);

        // Sex "2" gets the female icon; any other value, including null, gets the male one.
        mAdapterBaby = new BaseQuickAdapter<Baby, BaseViewHolder>(R.layout.immunity_item_baby) {
            @Override
            protected void convert(BaseViewHolder holder, Baby item) {
                // 设置性别图标
                if (TextUtils.equals("2", item.getSex())) {
                    holder.setImageResource(R.id.iv_sex, R.drawable.immunity_icon_female_baby_grey_bg);
                } else {
                    holder.setImageResource(R.id.iv_sex, R.drawable.immunity_icon_male_baby_grey_bg);
                }

                holder.setText(R.id.tv_name, item.getName());
                holder.setText(R.id.tv_age, item.getShowAge());
            }
        };

        mAdapterBaby.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                gotoBabyInfoActivity(position);
            }
        });

        mAdapterBaby.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        rvBaby.setAdapter(mAdapterBaby);
    }

    /**
     * 跳转到宝宝信息页面
     * @param position 列表位置
     */
    private void gotoBabyInfoActivity(int position) {
        Intent intent = new Intent(this, AddBabyActivity.class);
        // Reads the id from the adapter's current data at the tapped position.
        intent.putExtra("babyId", mAdapterBaby.getData().get(position).getId());
        // The mode value tells AddBabyActivity to show an existing baby, as opposed to the
        // add-baby value used by the button below.
        intent.putExtra("FUNCTION_TYPE_ADD_BABY_ACTIVITY_KEY", "FUNCTION_TYPE_ADD_BABY_ACTIVITY_BABY_INFO");
        startActivity(intent);
    }

    /**
     * 初始化新增宝宝按钮
     */
    private void initSubmitButton() {
        btnSubmit = findViewById(R.id.btn_submit);
        btnSubmit.setText(R.string.immunity_add_baby);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyBabyActivity.this, AddBabyActivity.class);
                intent.putExtra("FUNCTION_TYPE_ADD_BABY_ACTIVITY_KEY", "FUNCTION_TYPE_ADD_BABY_ACTIVITY_ADD_BABY");
                startActivity(intent);
            }
        });
    }

    @Override
    public void afterGetBabyList(List<Baby> data) {
        // Only visibility changes in the empty case, so the adapter keeps its previous data while
        // the list is hidden.
        if (data == null || data.size() == 0) {
            // 无宝宝
            llytNoBaby.setVisibility(View.VISIBLE);
            rvBaby.setVisibility(View.GONE);

        } else {
            llytNoBaby.setVisibility(View.GONE);
            rvBaby.setVisibility(View.VISIBLE);
            // Replaces the adapter's whole data set with the new list.
            mAdapterBaby.setNewData(data);
        }
    }

    @Override
    public void afterGetBabyListError() {
        // 获取宝宝列表出错，按无宝宝处理
        llytNoBaby.setVisibility(View.VISIBLE);
        rvBaby.setVisibility(View.GONE);
    }
}
