/*
 * Presenter typed to SupportHospitalView that adds nothing beyond BasePresenter.
 */
package com.torlerio.convenie.home.presenter;

import com.torlerio.convenie.home.view.SupportHospitalView;
import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;

public class HomeStubPresenter extends BasePresenter<SupportHospitalView> {
}
