/*
 * Shows a personal health file as label/value rows in a SuperRecyclerView. initView attaches an
 * adapter built on the items list. onEvent reacts to "get_personal_health_file": on success it
 * appends three rows taken from the PersonalHealthFile result and notifies the adapter, and on
 * failure it shows the list's empty view.
 */
package com.lorvivan.homesignuser.fragment.home;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.adapter.LeftRightItemAdapter;
import com.lorvivan.homesignuser.entity.Item;
import com.lorvivan.homesignuser.entity.PersonalHealthFile;
import com.lorvivan.homesignuser.fragment.base.BaseFragment;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BuildFileFragment extends BaseFragment {

    @BindView(R.id.recycler_view_build_info)
    SuperRecyclerView mRvSuper;
    /**
     * Built in initView on the items list below; addHealthFileItems appends to that list and then
     * calls notifyDataSetChanged so the new rows are drawn.
     */
    private LeftRightItemAdapter adapter;
    private List<Item> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.hsu_fragment_build_file;
    }

    @Override
    public void initView() {
        adapter = new LeftRightItemAdapter(items);
        mRvSuper.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvSuper.setAdapter(adapter);
    }

    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "get_personal_health_file":
                if (event.isSuccess()) {
                    // A successful event is expected to carry a PersonalHealthFile as its result;
                    // the cast assumes that type.
                    PersonalHealthFile setting = (PersonalHealthFile) event.getResult();
                    addHealthFileItems(setting);
                } else {
                    mRvSuper.showEmpty();
                }
                break;
        }
    }

    private void addHealthFileItems(PersonalHealthFile setting) {
        // A null result adds no rows and does not show the empty view, so the list keeps whatever
        // it showed before.
        if (setting == null) {
            return;
        }
        // Rows are appended, not replaced, so a second successful event adds three more rows after
        // the first three.
        items.add(new Item("责任医生", setting.getZrysxm()));
        items.add(new Item("建档单位", setting.getOrgname()));
        items.add(new Item("建档时间", setting.getJdrq00()));
        adapter.notifyDataSetChanged();
    }

}
