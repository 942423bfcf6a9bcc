package com.torlerio.convenie.mine.presenter;

import com.torlerio.convenie.mine.view.PlainView;
import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;

/**
 * Presenter of VerifyAccountActivity: the activity makes its own requests, so this adds nothing to
 * BasePresenter.
 */
public class VerifyAccountPresenter extends BasePresenter<PlainView> {
}
