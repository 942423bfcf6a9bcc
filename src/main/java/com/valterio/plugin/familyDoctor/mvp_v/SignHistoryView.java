/*
 * Contract through which the sign history screen receives a loaded SignInfoEntity.
 */
package com.valterio.plugin.familyDoctor.mvp_v;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.valterio.plugin.familyDoctor.entity.SignInfoEntity;

public interface SignHistoryView extends BaseView{
    void loadSignHistory(SignInfoEntity entity);
}
