package com.lorvivan.ehui.ui.mvp.view;

/** A screen of the MVP pattern. */
public interface MvpView extends BaseView {
}
