package com.valterio.plugin.socialsecquery.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ehui.ui.mvp.view.BaseFragment;
import com.lorvivan.ehui.utils.ToastUtils2;
import com.valterio.plugin.socialsecquery.R;
import com.valterio.plugin.socialsecquery.adapter.PoiMedLocalAdapter;
import com.valterio.plugin.socialsecquery.entity.PoiMedLocalEntity;
import com.valterio.plugin.socialsecquery.presenter.PoiMedLocalPresenter;
import com.valterio.plugin.socialsecquery.utils.StringUtils2;
import com.valterio.plugin.socialsecquery.view.PoiMedLocalCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：定点药店搜索结果列表（queryPoiMedLocal，type 2），按所选地市和关键词查询
 */
public class PoiMedLocalSearchDrugFragment extends BaseFragment<PoiMedLocalPresenter> implements PoiMedLocalCallback {

    /**
     * Type of designated place sent to the server: "1" hospitals, "2" drugstores.
     */
    public static final String TYPE = "2";

    RecyclerView recyclerView;
    PoiMedLocalAdapter adapter;
    List<PoiMedLocalEntity.PoiMedLocal> items = new ArrayList<>();
    String cityName;
    /**
     * The keyword of the latest search; nothing is loaded until the first search.
     */
    String keyword;

    public static PoiMedLocalSearchDrugFragment newInstance(String cityName) {
        PoiMedLocalSearchDrugFragment fragment = new PoiMedLocalSearchDrugFragment();
        Bundle args = new Bundle();
        args.putString("cityName", cityName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.social_fragment_poimedlocal;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (cityName == null && getArguments() != null) {
            cityName = getArguments().getString("cityName");
        }
        recyclerView = rootView.findViewById(R.id.rv_poimedlocal);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PoiMedLocalAdapter(getActivity(), R.layout.social_item_poimedlocal, items);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Keeps the city and reloads once the list exists; before that the list loads it itself.
     */
    public void changeCity(String cityName) {
        this.cityName = cityName;
        load();
    }

    /**
     * Looks the keyword up in the current city.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        load();
    }

    private void load() {
        if (getPresenter() == null) {
            return;
        }
        // Before the first search there is nothing to look up.
        if (StringUtils2.isEmpty(keyword)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("city", cityName);
        map.put("type", TYPE);
        map.put("keyword", keyword);
        getPresenter().loadPoiMedLocal(map);
    }

    @Override
    public void showPoiMedLocal(PoiMedLocalEntity entity) {
        if (entity == null || !"000000".equals(entity.getRespCode())) {
            showToast(entity == null || StringUtils2.isEmpty(entity.getRespMsg()) ? "数据获取失败，请稍后重试" : entity.getRespMsg());
            return;
        }
        items.clear();
        if (entity.getParam() != null) {
            items.addAll(entity.getParam());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils2.showToast(msg);
    }
}
