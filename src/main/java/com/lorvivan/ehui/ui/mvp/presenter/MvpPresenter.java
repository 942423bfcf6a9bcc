/*
 * Contract for a presenter that binds to a view of type V and later releases it.
 */
package com.lorvivan.ehui.ui.mvp.presenter;

public interface MvpPresenter<V> {
    /**
     * 绑定合适的View视图
     * @param view
     */
    void attachView(V view);

    /**
     * 可以处理一些View的解绑逻辑
     */
    void detachView();
}
