/*
 * Shows the living-environment section of a personal health file as label–value rows, and opens a
 * dialog with a row's full label and value when the row is tapped. initView connects an adapter to
 * the items list, and later code fills that same list. onEvent handles the
 * "get_personal_health_file" result. On success it builds five rows, turning each coded field into
 * display text through HealthSurveyOptions or CodeLabels. On failure it shows the empty view.
 */
package com.lorvivan.homesignuser.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.adapter.LeftRightItemAdapter;
import com.lorvivan.homesignuser.entity.Item;
import com.lorvivan.homesignuser.entity.PersonalHealthFile;
import com.lorvivan.homesignuser.fragment.base.BaseFragment;
import com.lorvivan.homesignuser.map.CodeLabels;
import com.lorvivan.homesignuser.map.HealthSurveyOptions;
import com.lorvivan.homesignuser.util.DetailDialogHelper;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LiveEnvironmentFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view_live_environment)
    SuperRecyclerView mRvSuper;

    private LeftRightItemAdapter adapter;
    /**
     * The adapter is built over this same list, so rows appear only after the list changes and
     * notifyDataSetChanged is called.
     */
    private List<Item> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.hsu_fragment_live_environment;
    }

    @Override
    public void initView() {
        adapter = new LeftRightItemAdapter(items);
        adapter.setOnItemClickListener(this);
        mRvSuper.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvSuper.setAdapter(adapter);
    }

    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "get_personal_health_file":// 获取个人健康档案
                if (event.isSuccess()) {
                    fillEnvironmentItems((PersonalHealthFile) event.getResult());
                } else {
                    mRvSuper.showEmpty();
                }
                break;
        }
    }

    /**
     * Each coded value goes through its lookup helper, for example getRllx through lookupFuelType.
     * A null file adds no rows and, unlike a failed event, does not show the empty view.
     */
    private void fillEnvironmentItems(PersonalHealthFile healthFile) {
        if (healthFile != null) {
            items.add(new Item("燃料类型", HealthSurveyOptions.lookupFuelType(healthFile.getRllx())));
            items.add(new Item("饮水", HealthSurveyOptions.lookupDrinkingWater(healthFile.getYs())));
            items.add(new Item("厕所", HealthSurveyOptions.lookupToiletType(healthFile.getCs())));
            items.add(new Item("畜禽栏", CodeLabels.translateLivestockPen(healthFile.getQcl())));
            items.add(new Item("厨房排风设施", HealthSurveyOptions.lookupKitchenVentilation(healthFile.getCfpfss())));

            // Required because the rows were added straight into the adapter's backing list, which
            // the adapter is not told about on its own.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes items directly, which works because the adapter shows exactly this list
        // in this order.
        Item item = items.get(position);
        DetailDialogHelper.showTitledMessageDialog(mActivity, item.getLabel(), item.getValue());
    }
}
