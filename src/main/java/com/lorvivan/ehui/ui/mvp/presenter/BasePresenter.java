/*
 * A presenter holds a strong reference to its view between attachView and detachView. Callers
 * should check isViewBind before using getView after an async result.
 */
package com.lorvivan.ehui.ui.mvp.presenter;

import com.lorvivan.ehui.ui.mvp.view.BaseView;

/** A presenter holds its screen while it is attached ({@link #getView()} is null otherwise). */
public class BasePresenter<V extends BaseView> implements MvpPresenter<V> {
    private V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }

    public boolean isViewBind() {
        return view != null;
    }
}
