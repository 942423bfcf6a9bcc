/*
 * BaseActivity implements these calls: showDialog and dismissDialog drive its wait dialog, and
 * bind2Lifecycle disposes a subscription in onDestroy.
 */
package com.lorvivan.ehui.ui.mvp.view;

import io.reactivex.disposables.Disposable;

/** What a presenter may ask of its screen. */
public interface BaseView {
    void showDialog();

    void dismissDialog();

    void showToast(String msg);

    void onError(String errorMessage);

    /** The subscription ends with the screen. */
    void bind2Lifecycle(Disposable disposable);
}
