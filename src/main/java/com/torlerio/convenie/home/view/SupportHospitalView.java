/*
 * Adds no methods beyond BaseView; it is SupportHospitalFragment's view type.
 */
package com.torlerio.convenie.home.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;

public interface SupportHospitalView extends BaseView {
}
