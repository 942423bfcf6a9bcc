/*
 * Shows service packages, each row with the package name, its price and a four-column grid of its
 * service items. bindMeal flattens the package's groups into one list of distinct
 * ServerMealGroupSub items and gives it to a new SignServemeaSublAdapter. It then sets the grid's
 * height so every row of cells fits. Taps on a grid cell reach the listener set through
 * setClickListener, along with the tapped item.
 */
package com.lorvivan.homesignuser.adapter.signmanager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.entity.ServerMeal;
import com.lorvivan.homesignuser.entity.ServerMealGroup;
import com.lorvivan.homesignuser.entity.ServerMealGroupSub;
import com.fenbetor.library.util.ScreenUtil;
import com.fenbetor.library.util.StringUtil;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SignServemealAdapter extends BaseQuickAdapter {

    private Context context;
    private OnSubItemClickListener clickListener;

    public SignServemealAdapter(Context context, List<ServerMeal> meals) {
        super(R.layout.hsu_item_sign_serve_meal, meals);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindMeal(helper, (ServerMeal) item);
    }

    protected void bindMeal(BaseViewHolder helper, ServerMeal serverMeal) {
        helper.setText(R.id.tv_service_name, StringUtil.checkNull(serverMeal.getServeName(), ""));
        helper.setText(R.id.tv_service_price, "套餐价格：" + StringUtil.checkNull(serverMeal.getFee(), "0") + "元");
        List<ServerMealGroup> groupList = serverMeal.getGroupList();
        // A package without groups gets an empty grid.
        if (groupList == null) {
            groupList = new ArrayList<>();
        }
        // Each group's pkName is a comma-separated list, and each name is paired with the pkRemark
        // entry at the same index. Names already collected are skipped, so the first remark seen
        // wins. Example: group A with names "X,Y" and remarks "r1,r2", then group B with "Y,Z" and
        // remark "r3", gives X(r1), Y(r2) and Z with no remark, because B's remarks have no index
        // 1.
        final List<ServerMealGroupSub> subs = new ArrayList<>();
        for (ServerMealGroup group : groupList) {
            // Groups flagged by StringUtil.isNull on their name add no items.
            if (StringUtil.isNull(group.getPkName())) {
                continue;
            }
            String[] strings = group.getPkName().split(",");
            String[] subStrings = null;
            if (!TextUtils.isEmpty(group.getPkRemark())) {
                subStrings = group.getPkRemark().split(",");
            }
            for (int i = 0; i < strings.length; i++) {
                // True means the name is not in subs yet, and it becomes false once a match is
                // found.
                boolean exist = true;
                for (ServerMealGroupSub subItem : subs) {
                    if (strings[i].equals(subItem.getPkName())) {
                        exist = false;
                        break;
                    }
                }
                if (exist) {
                    ServerMealGroupSub sub = new ServerMealGroupSub();
                    sub.setPkName(strings[i]);
                    if (subStrings != null && subStrings.length > i) {
                        sub.setPkRemark(subStrings[i]);
                    }
                    subs.add(sub);
                }
            }
        }
        SuperRecyclerView recyclerView = helper.getView(R.id.recycler);
        // Uses the base class's mContext rather than the context field. A fresh grid adapter is
        // created on every bind.
        final SignServemeaSublAdapter adapter = new SignServemeaSublAdapter(mContext, subs);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (clickListener != null) {
                    // subs is the list captured for this bind and is the same one given to the
                    // grid adapter, so positions line up.
                    clickListener.onSubItemClick(subs.get(position));
                }
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(adapter);
        // Rows are rounded up: 5 items give 5/4 + 1 = 2 rows, so the grid is 240dp high. No items
        // give a height of 0.
        int rows = subs.size() / 4 + (subs.size() % 4 > 0 ? 1 : 0);
        int h2 = ScreenUtil.dpToPxInt(mContext, 120);
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        params.height = rows * h2;
        recyclerView.setLayoutParams(params);
    }

    public OnSubItemClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(OnSubItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnSubItemClickListener {
        void onSubItemClick(ServerMealGroupSub item);
    }
}
