/*
 * Contract for presenters that receive their view through bindView.
 */
package com.torlerio.convenie.mine.presenter;

import com.torlerio.convenie.mine.view.BaseView;

public interface Presenter {
    void bindView(BaseView view);
}
