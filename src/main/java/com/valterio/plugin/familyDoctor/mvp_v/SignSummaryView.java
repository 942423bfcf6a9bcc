/*
 * Contract delivering a SignInfoEntity summary to its screen; it redeclares BaseView's
 * onError(String) so the error callback is part of this interface too.
 */
package com.valterio.plugin.familyDoctor.mvp_v;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.valterio.plugin.familyDoctor.entity.SignInfoEntity;

public interface SignSummaryView extends BaseView {

    void loadSignSummary(SignInfoEntity entity);
    @Override
    void onError(String error);

}
