/*
 * Marker view interface that adds nothing to MvpView.
 */
package com.torlerio.convenie.mine.view;

import com.lorvivan.ehui.ui.mvp.view.MvpView;

public interface PlainView extends MvpView {
}
