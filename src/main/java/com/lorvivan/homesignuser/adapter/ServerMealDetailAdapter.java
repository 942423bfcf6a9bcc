/*
 * Shows ServerMealGroup entries as cards, each holding a nested list of package names.
 * onBindViewHolder splits the group's comma-separated pkName and then either shows an empty hint
 * or builds a fresh ServerMealDetailPackageAdapter for the inner RecyclerView. A divider is added
 * only when there is more than one name. GroupViewHolder caches the three views it looks up once
 * for each inflated card.
 */
package com.lorvivan.homesignuser.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.entity.ServerMealGroup;
import com.fenbetor.library.widget.recyclerview.RecycleViewDivider;

import java.util.Arrays;
import java.util.List;

public class ServerMealDetailAdapter extends RecyclerView.Adapter<ServerMealDetailAdapter.GroupViewHolder> {

    private Context context;
    private List<ServerMealGroup> groups;

    public ServerMealDetailAdapter(Context context, List<ServerMealGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.hsu_item_server_meal_detail, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        ServerMealGroup itemData = groups.get(position);
        holder.nameView.setText(itemData.getObjectName());
        // Examples: "A,B" gives two names and a divider; "A" gives one name and no divider; ""
        // splits to [""], whose first entry is empty, so the hint is shown. pkName must not be
        // null.
        String[] pkNames = itemData.getPkName().split(",");
        if (pkNames.length <= 0 || TextUtils.isEmpty(pkNames[0])) {
            holder.recyclerView.setVisibility(View.GONE);
            holder.emptyHintView.setVisibility(View.VISIBLE);
            // Removing the adapter keeps a recycled card from holding the previous group's
            // packages in its hidden list.
            holder.recyclerView.setAdapter(null);
            return;
        }
        holder.recyclerView.setVisibility(View.VISIBLE);
        holder.emptyHintView.setVisibility(View.GONE);
        ServerMealDetailPackageAdapter packageAdapter = new ServerMealDetailPackageAdapter(Arrays.asList(pkNames));
        // A new layout manager and adapter are set on every bind, so the inner list always shows
        // the current group.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // 复用的视图可能已带有分割线，先清除再按需添加
        while (holder.recyclerView.getItemDecorationCount() > 0) {
            holder.recyclerView.removeItemDecorationAt(0);
        }
        if (pkNames.length > 1) {
            holder.recyclerView.addItemDecoration(new RecycleViewDivider(context, R.drawable.lib_line_solid));
        }
        holder.recyclerView.setAdapter(packageAdapter);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView emptyHintView;
        RecyclerView recyclerView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            emptyHintView = (TextView) itemView.findViewById(R.id.tv_empty_hint);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
        }
    }

    /**
     * Inner adapter that shows one hsu_item_server_meal_detail_package row per package name,
     * displaying the name as given. It is a non-static inner class, so each instance holds a
     * reference to the outer adapter.
     */
    public class ServerMealDetailPackageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ServerMealDetailPackageAdapter(List<String> data) {
            super(R.layout.hsu_item_server_meal_detail_package, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            bindName(helper,item);
        }

        protected void bindName(BaseViewHolder holder, String itemData) {
            holder.setText(R.id.tv_name, itemData);
        }

    }
}
