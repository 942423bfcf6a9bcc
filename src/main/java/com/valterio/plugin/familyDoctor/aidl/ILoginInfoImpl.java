/*
 * Serves login data to binder clients; each call builds a new LoginInfo from the current session's
 * id and display name and the API base URL read at call time.
 */
package com.valterio.plugin.familyDoctor.aidl;

import android.os.RemoteException;

import com.torlerio.convenie.mine.session.UserSession;
import com.kaozhibao.mylibrary.http.ApiConfig;

public class ILoginInfoImpl extends ILoginInfo.Stub {

    @Override
    public LoginInfo getLoginInfo() throws RemoteException {
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setSessionId(UserSession.getInstance().getSessionId());
        loginInfo.setUserName(UserSession.getInstance().getDisplayName());
        loginInfo.setBaseUrl(ApiConfig.baseUrl);
        return loginInfo;
    }

}
