/*
 * Callback a view implements to receive the portal initialisation data once it is loaded.
 */
package com.valterio.healthcard.cardlib.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.valterio.healthcard.cardlib.entity.PortalInitResponseEntity;

/**
 * 门户初始化接口返回结果
 */
public interface PortalInitView extends BaseView {

    void showInitInfo(PortalInitResponseEntity.PortalInitData data);
}
