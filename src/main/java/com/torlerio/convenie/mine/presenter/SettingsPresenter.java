/*
 * Presenter for a SimpleView that adds nothing to BasePresenter.
 */
package com.torlerio.convenie.mine.presenter;

import com.torlerio.convenie.mine.view.SimpleView;
import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;

public class SettingsPresenter extends BasePresenter<SimpleView> {
}
