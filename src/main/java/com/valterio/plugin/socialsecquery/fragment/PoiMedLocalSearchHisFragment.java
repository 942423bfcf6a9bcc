/*
 * Hospital search results. It sends type "1" and passes each query to
 * PoiMedLocalDetailPresenter.query, with loading held back until the first non-empty search.
 */
package com.valterio.plugin.socialsecquery.fragment;

import com.valterio.plugin.socialsecquery.presenter.PoiMedLocalDetailPresenter;

import java.util.Map;

/**
 * 描述：定点医院搜索结果列表（queryPoiMedLocal，type 1），按所选地市和关键词查询
 */
public class PoiMedLocalSearchHisFragment extends PoiMedLocalSearchFragment<PoiMedLocalDetailPresenter> {

    public PoiMedLocalSearchHisFragment() {
        super("1");
    }

    public static PoiMedLocalSearchHisFragment newInstance(String cityName) {
        return withCity(new PoiMedLocalSearchHisFragment(), cityName);
    }

    @Override
    protected void query(Map<String, String> map) {
        getPresenter().query(map);
    }
}
