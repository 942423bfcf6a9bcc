/*
 * Callbacks for a baby list: one receives the loaded babies, the other signals that loading
 * failed.
 */
package com.taltalio.plannedimmunity.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.taltalio.plannedimmunity.entity.Baby;

import java.util.List;

public interface BabyListView extends BaseView {
    void afterGetBabyList(List<Baby> babies);
    void afterGetBabyListError();
}
