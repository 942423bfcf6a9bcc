/*
 * Drugstore search results. It sends type "2" and passes each query to
 * PoiMedLocalPresenter.loadPoiMedLocal. The search base class holds back every load until a
 * non-empty keyword has been given.
 */
package com.valterio.plugin.socialsecquery.fragment;

import com.valterio.plugin.socialsecquery.presenter.PoiMedLocalPresenter;

import java.util.Map;

/**
 * 描述：定点药店搜索结果列表（queryPoiMedLocal，type 2），按所选地市和关键词查询
 */
public class PoiMedLocalSearchDrugFragment extends PoiMedLocalSearchFragment<PoiMedLocalPresenter> {

    public PoiMedLocalSearchDrugFragment() {
        super("2");
    }

    public static PoiMedLocalSearchDrugFragment newInstance(String cityName) {
        return withCity(new PoiMedLocalSearchDrugFragment(), cityName);
    }

    @Override
    protected void query(Map<String, String> map) {
        getPresenter().loadPoiMedLocal(map);
    }
}
