/*
 * Lets the user choose and order the services in their "my services" list. A top strip shows fixed
 * icons from MenuHelper. Below it, the added grid and the full grid both use CustomServiceAdapter
 * over lists from MenuRoleManager, and both report check taps to onCheckService, which moves items
 * between the lists in memory. The edit button switches both adapters to mode 1 and reveals the
 * draggable added grid. The title-bar right button submits the ids, and only a successful
 * "get_my_service_update" event saves the user, rebuilds the strip and returns the screen to mode
 * 2.
 */
package com.lorvivan.homesignuser.activity.home;

import android.content.Context;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.LoginUser;
import com.lorvivan.homesignuser.menu.MenuHelper;
import com.lorvivan.homesignuser.util.MenuItemClickHandler;
import com.lorvivan.homesignuser.util.menu.MenuRoleManager;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.entity.MenuRole;
import com.fenbetor.library.util.EventBusUtil;
import com.fenbetor.library.util.drag.CustomServiceAdapter;
import com.fenbetor.library.util.drag.SimpleItemTouchHelperCallback;
import com.fenbetor.library.widget.titlebar.Titlebar;

import java.util.ArrayList;
import java.util.List;

public class ServicesCustomActivity extends BaseActivity
        implements CustomServiceAdapter.OnCheckServiceListener,
        CustomServiceAdapter.OnServiceClickListener,
        CustomServiceAdapter.OnStartDragListener {
    @BindView(R.id.title_bar)
    Titlebar mTitleBar;
    @BindView(R.id.ll_small_contain)
    LinearLayout mLlAddedSmall;
    @BindView(R.id.recycler_view)
    RecyclerView mRvAdded;
    @BindView(R.id.rv_recommend)
    RecyclerView mRvAll;
    @BindView(R.id.rl_all_service)
    RelativeLayout mRlAllService;
    @BindView(R.id.tv_drag_tip)
    TextView mTvDragTip;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;


    /**
     * Gives drag support to the added grid only; onStartDrag passes the adapters' drag requests on
     * to it.
     */
    private ItemTouchHelper itemTouchHelper;
    /**
     * These are the lists the two adapters display. onCheckService edits them in place and then
     * notifies the adapters, so they must stay the same list objects the adapters were given.
     */
    private List<MenuRole> myServices;
    private List<MenuRole> allServices;
    private CustomServiceAdapter addedAdapter;
    private CustomServiceAdapter allAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_service_custom;
    }

    @Override
    public void initData() {
        myServices = new ArrayList<>();
        allServices = new ArrayList<>();

        myServices = MenuRoleManager.getInstance().getAddedMenuRoles();
        allServices = MenuRoleManager.getInstance().getMenuRolesWithStatus();

        View header = this.getLayoutInflater().inflate(R.layout.hsu_view_header_service, null);
        View footer = this.getLayoutInflater().inflate(R.layout.lib_item_grid_custom_service_last, null);


        addedAdapter = new CustomServiceAdapter(this, myServices, 2);
        addedAdapter.setDragListener(this);
        addedAdapter.setOnCheckListener(this);
        // The footer view comes after the added items, and the header view sits above the full
        // list.
        addedAdapter.setLaster(footer);

        allAdapter = new CustomServiceAdapter(this, allServices, 1);
        allAdapter.setDragListener(this);
        allAdapter.setOnCheckListener(this);
        allAdapter.setHeader(header);
        allAdapter.setOnClickListener(this);

        mRvAdded.setAdapter(addedAdapter);
        mRvAdded.setLayoutManager(new GridLayoutManager(this, 4));

        mRvAll.setAdapter(allAdapter);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The header position spans all 4 columns so that it fills a row of its own; every
                // other position takes one cell.
                return allAdapter.isHeader(position) ? manager.getSpanCount() : 1;
            }
        });
        mRvAll.setLayoutManager(manager);

        //给recyclerView添加拖动效果
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(addedAdapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRvAdded);

    }

    @Override
    public void initViews() {
        mTitleBar.getRightCtv().setVisibility(View.GONE);
        //初始化顶部服务栏
        showTopServices();
    }

    /**
     * 配布顶部的固定服务
     */
    private void showTopServices() {
        // Old icons are cleared first, so the repeated call after each successful save does not
        // stack duplicate icons.
        mLlAddedSmall.removeAllViews();
        List<MenuRole> menuRoleList = MenuHelper.getTopMyMenus();
        for (MenuRole menuItem : menuRoleList) {
            //固定图标
            View rootView = getLayoutInflater().inflate(R.layout.hsu_item_small_custom_service, null);
            ImageView ivIndicator = rootView.findViewById(R.id.iv_indicator);
            ivIndicator.setImageResource(menuItem.getMenuImgRes());

            // Each icon is a 28dp square with a 7dp left margin. At density 2.0 that gives (int)
            // 56.5 = 56 px for the side and (int) 14.5 = 14 px for the margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) dpToPx(this, 28), (int) dpToPx(this, 28));
            params.leftMargin = (int) dpToPx(ServicesCustomActivity.this, 7);
            ivIndicator.setLayoutParams(params);
            mLlAddedSmall.addView(rootView);
        }
    }

    /**
     * 开始拖拽事件
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    /**
     * 切换编辑模式
     *
     * @param mode mode
     */
    private void switchMode(int mode) {
        // Both adapters switch together so the edit controls appear on both grids at once. Mode 1
        // is used for editing and mode 2 for normal viewing, as the callers below show.
        addedAdapter.switchMode(mode);
        allAdapter.switchMode(mode);
    }

    @OnClick({R.id.tv_edit, R.id.ctv_titlebar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                //进入编辑模式
                switchMode(1);
                mTvDragTip.setVisibility(View.VISIBLE);
                mLlAddedSmall.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.GONE);
                mTitleBar.getRightCtv().setVisibility(View.VISIBLE);
                // The all-services block starts 152dp above its place and slides back into place
                // over 300 ms while the added grid is shown.
                TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, -dpToPx(this, 152), 0.0f);
                animation.setDuration(300);
                mRlAllService.startAnimation(animation);
                mRvAdded.setVisibility(View.VISIBLE);
                break;
            case R.id.ctv_titlebar_right:
                showWaiting();
                //提交我的服务
                String myMenuIds = "";
                for (MenuRole menuItem : myServices) {
                    myMenuIds += menuItem.getMenuId() + ";";
                }

                // The result comes back later as a DataEvent in onDataEvent, and the waiting
                // dialog stays up until that event arrives.
                HomeSignFacade.getInstance().fetchServiceUpdate(myMenuIds);
                break;
        }
    }

    /**
     * 选择服务
     *
     * @param menuRole 服务功能
     * @param type     1-未添加加入我的服务，2-已添加删除服务
     */
    @Override
    public void onCheckService(MenuRole menuRole, int type) {
        switch (type) {
            case 1:
                // A service is added only if it is found in allServices. It is appended at the end
                // of my services and marked added, so both grids redraw with the new state.
                int index = allServices.indexOf(menuRole);
                if (index >= 0) {
                    //加到我的服务
                    menuRole.setAdded(true);
                    myServices.add(myServices.size(), menuRole);
                    addedAdapter.notifyDataSetChanged();
                    allAdapter.notifyDataSetChanged();
                }
                //显示到可见区域
                mRvAdded.scrollToPosition(myServices.size());
                break;
            case 2://从我的服务删除
                index = myServices.indexOf(menuRole);
                if (index >= 0) {
                    // At least one service must remain. With only one left, a dialog explains this
                    // and neither list changes.
                    if (myServices.size() > 1) {//至少保留一个服务
                        myServices.remove(index);
                        addedAdapter.notifyItemRemoved(index);

                        //在全部服务中取消已添加状态，并刷新adapter
                        MenuRole temp = MenuRoleManager.getInstance().findMenuRoleByName(allServices, menuRole.getMenuName());
                        temp.setAdded(false);
                        allAdapter.notifyDataSetChanged();
                    } else {
                        new MaterialDialog.Builder(this)
                                .title((CharSequence) "温馨提示")
                                .content("最少保留一个服务")
                                .positiveText("确认")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                    }
                                })
                                .show();
                    }


                }
                break;
        }
    }

    @Override
    public void onServiceClick(MenuRole menuRole) {
        MenuItemClickHandler.navigate(this, menuRole);
    }

    @Override
    public void onDataEvent(DataEvent dataEvent) {
        String eventCode=dataEvent.getEventCode();
        switch (eventCode) {
            case "get_my_service_update":
                // Only on success is the new list stored in the cached login user and the screen
                // returned to normal mode. On failure the screen stays in edit mode and shows the
                // server's message.
                if (dataEvent.isSuccess()) {
                    showShortToast("编辑成功");

                    LoginUser user=HomeSignFacade.getInstance().getLoginUser();
                    user.setMyServiceMenu(myServices);
                    HomeSignFacade.getInstance().saveLoginUser(user,null,true);
                    showTopServices();
                    switchMode(2);
                    mTvDragTip.setVisibility(View.GONE);
                    mLlAddedSmall.setVisibility(View.VISIBLE);
                    mTvEdit.setVisibility(View.VISIBLE);
                    mTitleBar.getRightCtv().setVisibility(View.GONE);
                    // This reverses the edit-mode slide: the block starts 152dp below its place
                    // and moves up over 300 ms.
                    TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, dpToPx(this, 152), 0.0f);
                    animation.setDuration(300);
                    mRlAllService.startAnimation(animation);
                    mRvAdded.setVisibility(View.GONE);

                    //发送服务变更消息
                    EventBusUtil.sendEvent("customData");

                } else {
                    showShortToast(dataEvent.getErrMessage());
                }

                // The loading dialog closes on both success and failure.
                dismissLoadingDialog();

                break;
        }
    }

    /**
     * Adding 0.5 makes a caller's int cast round to the nearest pixel. For example, 28dp at
     * density 2.625 gives 73.5 + 0.5 = 74.0, which casts to 74 rather than 73. Negated results, as
     * in the edit animation, also carry the 0.5.
     */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density + 0.5f;
    }
}
