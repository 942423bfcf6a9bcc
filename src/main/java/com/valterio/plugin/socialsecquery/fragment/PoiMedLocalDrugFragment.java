/*
 * Drugstore list. It sends type "2" and passes the built query map to a
 * PoiMedLocalNearbyPresenter, and it inherits city handling and the automatic first load from
 * PoiMedLocalFragment.
 */
package com.valterio.plugin.socialsecquery.fragment;

import com.valterio.plugin.socialsecquery.presenter.PoiMedLocalNearbyPresenter;

import java.util.Map;

/**
 * 描述：定点药店列表（queryPoiMedLocal，type 2），按所选地市查询
 */
public class PoiMedLocalDrugFragment extends PoiMedLocalFragment<PoiMedLocalNearbyPresenter> {

    public PoiMedLocalDrugFragment() {
        super("2");
    }

    public static PoiMedLocalDrugFragment newInstance(String cityName) {
        return withCity(new PoiMedLocalDrugFragment(), cityName);
    }

    @Override
    protected void query(Map<String, String> map) {
        getPresenter().query(map);
    }
}
