/*
 * View contract adding one call that hands it an AccountEntity to display.
 */
package com.valterio.plugin.socialsecquery.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.valterio.plugin.socialsecquery.entity.AccountEntity;

public interface AccountCallback extends BaseView {
    void showAccount(AccountEntity accountEntity);
}
