/*
 * View contract extending BaseView with one call that delivers a PoiMedLocalEntity to show.
 */
package com.valterio.plugin.socialsecquery.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.valterio.plugin.socialsecquery.entity.PoiMedLocalEntity;

public interface PoiMedLocalCallback extends BaseView {
    void showPoiMedLocal(PoiMedLocalEntity poiMedLocalEntity);
}
