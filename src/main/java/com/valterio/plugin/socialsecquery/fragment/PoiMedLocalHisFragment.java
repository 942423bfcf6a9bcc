/*
 * Hospital list. It sends type "1" and passes the built query map to a PoiMedLocalListPresenter,
 * and it inherits city handling and the automatic first load from PoiMedLocalFragment.
 */
package com.valterio.plugin.socialsecquery.fragment;

import com.valterio.plugin.socialsecquery.presenter.PoiMedLocalListPresenter;

import java.util.Map;

/**
 * 描述：定点医院列表（queryPoiMedLocal，type 1），按所选地市查询
 */
public class PoiMedLocalHisFragment extends PoiMedLocalFragment<PoiMedLocalListPresenter> {

    public PoiMedLocalHisFragment() {
        super("1");
    }

    public static PoiMedLocalHisFragment newInstance(String cityName) {
        return withCity(new PoiMedLocalHisFragment(), cityName);
    }

    @Override
    protected void query(Map<String, String> map) {
        getPresenter().query(map);
    }
}
