/*
 * Contract through which the sign protocol screen receives its SignProtocolEntity.
 */
package com.valterio.plugin.familyDoctor.mvp_v;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.valterio.plugin.familyDoctor.entity.SignProtocolEntity;

public interface SignProtocolView extends BaseView {
    void loadSignProtocol(SignProtocolEntity entity);
}
