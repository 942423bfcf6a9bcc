/*
 * View contract adding one call that delivers a ConsumeEntity for display.
 */
package com.valterio.plugin.socialsecquery.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.valterio.plugin.socialsecquery.entity.ConsumeEntity;

public interface ConsumeCallback extends BaseView {
    void showConsume(ConsumeEntity consumeEntity);
}
