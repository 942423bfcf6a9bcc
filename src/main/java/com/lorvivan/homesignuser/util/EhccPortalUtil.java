/*
 * Opens the electronic health card portal for the logged-in user. It fills a PortalEntity with
 * fields from the user, fixed configuration strings and a callback Activity class name, then
 * launches the library's PortalActivity through its newIntent factory.
 */
package com.lorvivan.homesignuser.util;

import android.app.Activity;

import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.LoginUser;
import com.valterio.healthcard.cardlib.entity.PortalEntity;
import com.valterio.healthcard.cardlib.ui.activity.PortalActivity;

/**
 * EhccPortalUtil：电子健康卡工具类
 */
public class EhccPortalUtil {

    /**
     * 进入电子健康卡
     * @param activity
     */
    public static void startEhccPortal(Activity activity){
        // 跳转电子健康卡前参数准备
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();

        // 电子健康卡 集成参数准备
        PortalEntity portalEntity = new PortalEntity();
        // The user from HomeSignFacade is read without a null check, so this must be called only
        // after login.
        portalEntity.setName(loginUser.getId());
        portalEntity.setPhone(loginUser.getPatientTel());
        portalEntity.setToken("YOUR_EHCC_APP_ID");
        portalEntity.setUserId("YOUR_EHCC_APP_SECRET");
        portalEntity.setIdCard(loginUser.getPatientName());
        portalEntity.setCardNo(loginUser.getPatientIdno());
        portalEntity.setUrl("com.lorvivan.homesignuser.activity.EhccCallbackActivity");
        portalEntity.setChannel(loginUser.getPatientEHCId());

        // 跳转电子健康卡
        activity.startActivity(PortalActivity.newIntent(portalEntity));
    }
}
