/*
 * Lists designated places for one city. initData takes the city from the arguments, connects the
 * RecyclerView to an adapter built over the items list, and then calls onListReady, which loads at
 * once by default. load builds a map of city, type and any extras a subclass adds, and hands it to
 * the subclass's query. The presenter answers through showPoiMedLocal, which refills the list on a
 * success code and shows a toast otherwise. Subclasses choose the type and the presenter, and
 * through canLoad and putParams they decide when a query goes out and what it carries.
 */
package com.valterio.plugin.socialsecquery.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.lorvivan.ehui.ui.mvp.view.BaseFragment;
import com.lorvivan.ehui.utils.ToastUtils2;
import com.valterio.plugin.socialsecquery.R;
import com.valterio.plugin.socialsecquery.adapter.PoiMedLocalAdapter;
import com.valterio.plugin.socialsecquery.entity.PoiMedLocalEntity;
import com.valterio.plugin.socialsecquery.utils.StringUtils2;
import com.valterio.plugin.socialsecquery.view.PoiMedLocalCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：定点医院/药店列表（queryPoiMedLocal），按所选地市查询；子类给出类型和所用的 presenter
 */
public abstract class PoiMedLocalFragment<P extends BasePresenter> extends BaseFragment<P> implements PoiMedLocalCallback {

    /**
     * Type of designated place sent to the server: "1" hospitals, "2" drugstores.
     */
    private final String type;

    RecyclerView recyclerView;
    PoiMedLocalAdapter adapter;
    /**
     * showPoiMedLocal clears and refills this same list object and then notifies the adapter,
     * which was given this list in initData.
     */
    List<PoiMedLocalEntity.PoiMedLocal> items = new ArrayList<>();
    String cityName;

    protected PoiMedLocalFragment(String type) {
        this.type = type;
    }

    /**
     * Stores the city under "cityName", the key initData reads back. It returns the fragment with
     * its own subclass type, so each newInstance can return the result directly.
     */
    static <F extends PoiMedLocalFragment<?>> F withCity(F fragment, String cityName) {
        Bundle args = new Bundle();
        args.putString("cityName", cityName);
        fragment.setArguments(args);
        return fragment;
    }

    /** Sends the query through this fragment's presenter. */
    protected abstract void query(Map<String, String> map);

    @Override
    protected int getLayoutResId() {
        return R.layout.social_fragment_poimedlocal;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A city already set by changeCity before initData runs takes priority over the one in the
        // arguments.
        if (cityName == null && getArguments() != null) {
            cityName = getArguments().getString("cityName");
        }
        recyclerView = rootView.findViewById(R.id.rv_poimedlocal);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PoiMedLocalAdapter(getActivity(), R.layout.social_item_poimedlocal, items);
        recyclerView.setAdapter(adapter);
        // Called only after the adapter exists, because any reply ends in
        // adapter.notifyDataSetChanged().
        onListReady();
    }

    /** The list loads as soon as it exists. */
    protected void onListReady() {
        load();
    }

    /**
     * Keeps the city and reloads once the list exists; before that the list loads it itself.
     */
    public void changeCity(String cityName) {
        this.cityName = cityName;
        load();
    }

    /** Whether there is anything to look up yet. */
    protected boolean canLoad() {
        return true;
    }

    /** Adds what else the query carries. */
    protected void putParams(Map<String, String> map) {
    }

    void load() {
        // With no presenter yet, the query is dropped rather than queued. The city stays in
        // cityName for the next load.
        if (getPresenter() == null) {
            return;
        }
        if (!canLoad()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("city", cityName);
        map.put("type", type);
        // putParams runs after city and type are in the map, so a subclass can add keys or
        // overwrite those two.
        putParams(map);
        query(map);
    }

    @Override
    public void showPoiMedLocal(PoiMedLocalEntity entity) {
        // A null reply, or any code other than "000000", leaves the shown list untouched. The
        // toast shows the server's message, or a fixed text when the message is empty or missing.
        if (entity == null || !"000000".equals(entity.getRespCode())) {
            showToast(entity == null || StringUtils2.isEmpty(entity.getRespMsg()) ? "数据获取失败，请稍后重试" : entity.getRespMsg());
            return;
        }
        items.clear();
        // A success reply with no payload still empties the list.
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
