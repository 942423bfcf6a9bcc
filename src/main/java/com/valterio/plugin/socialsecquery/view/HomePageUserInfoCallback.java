/*
 * View contract with two display calls on top of BaseView, one taking the home page entity and one
 * the user info entity.
 */
package com.valterio.plugin.socialsecquery.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.valterio.plugin.socialsecquery.entity.HomePageEntity;
import com.valterio.plugin.socialsecquery.entity.UserInfoEntity;

public interface HomePageUserInfoCallback extends BaseView {
    void showHomePage(HomePageEntity homePageEntity);

    void showUserInfo(UserInfoEntity userInfoEntity);
}
