/*
 * Contract through which the sign detail screen receives the BaseEntity result of a cancel
 * request.
 */
package com.valterio.plugin.familyDoctor.mvp_v;

import com.lorvivan.ehui.http.base.BaseEntity;
import com.lorvivan.ehui.ui.mvp.view.BaseView;

public interface SignDetailView extends BaseView{
    void cancelCallback(BaseEntity entity);
}
