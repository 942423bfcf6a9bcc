/*
 * Shows a 4-column grid of convenience services taken from the cached login user, and opens the
 * tapped service through MenuItemClickHandler. The list is picked once in initData and handed to
 * the adapter. Later changes to the user's lists therefore do not appear until the activity runs
 * initData again.
 */
package com.lorvivan.homesignuser.activity.home;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.adapter.ServiceFacilitateAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.LoginUser;
import com.lorvivan.homesignuser.util.HsuUtils;
import com.lorvivan.homesignuser.util.MenuItemClickHandler;
import com.fenbetor.library.entity.MenuRole;

import java.util.List;

/**
 * 便民服务
 */
public class ServicesFacilitateActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rv_recommend)
    RecyclerView mRvAll;

    private List<MenuRole> menuRoles;

    private ServiceFacilitateAdapter facilitateAdapter;

    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_service_facilitate;
    }

    @Override
    public void initData() {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        // The FZ list is used whenever HsuUtils.alwaysTrue() returns true. Otherwise the city code
        // decides: "0592" picks the 3502 list, and any other or null code picks the default list.
        if(HsuUtils.alwaysTrue()){
            menuRoles=HomeSignFacade.getInstance().getLoginUser().getServicesFacilitateFZ();
        } else if (loginUser.getCityCode() != null && "0592".equals(loginUser.getCityCode())) {
            menuRoles=HomeSignFacade.getInstance().getLoginUser().getServicesFacilitate3502();
        } else {
            menuRoles=HomeSignFacade.getInstance().getLoginUser().getServicesFacilitate();
        }

        facilitateAdapter = new ServiceFacilitateAdapter(menuRoles);
        facilitateAdapter.setOnItemClickListener(this);
        // The adapter shows menuRoles itself, and onItemClick relies on each adapter position
        // matching the same index in menuRoles.
        mRvAll.setAdapter(facilitateAdapter);
        mRvAll.setLayoutManager(new GridLayoutManager(this, 4));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MenuItemClickHandler.navigate(this, menuRoles.get(position));
    }
}
