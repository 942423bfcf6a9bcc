/*
 * Restores a login from the stored token, loads the family count and uploads operation logs, each
 * through a fire-and-forget RequestHelper.post. On a successful auto-login the parsed LoginVO goes
 * into UserSession, MessageCodes 101 is posted on EventBus and the caller's callback is told. A
 * failed call or a non-success response code logs the session out, posts 102 and reports the
 * failure. The callback lives in a static field shared by every login call.
 */
package com.torlerio.convenie.mine.session;

import com.torlerio.convenie.home.bean.FamilyVO;
import com.torlerio.convenie.home.bean.LoginVO;
import com.torlerio.convenie.home.bean.UserLoginToken;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.PaymentPrefs;
import com.torlerio.convenie.utils.event.MessageCodes;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class LoginManager {

    /**
     * A SoftReference can be cleared by the garbage collector, so every use checks get() for null.
     * A login call with a null callback leaves the previous reference in place, and that earlier
     * callback then receives the result.
     */
    private static SoftReference<LoginCallback> loginCallback;

    /**
     * login starts an asynchronous request and returns at once; the result arrives only through
     * the callback and the EventBus events.
     */
    public static void login(LoginCallback l) {
        UserLoginToken tk = PaymentPrefs.getUserLoginToken();
        // When no stored token exists, login returns silently: the callback is not called, no
        // event is posted and the session is left untouched.
        if ((tk == null) || (StringUtils2.isEmpty(tk.getTokenLogin()))) {
            return;
        }
        if (l != null) {
            loginCallback = new SoftReference<>(l);
        }
        Map<String, Object> request = new HashMap<>();
        request.put("token", tk.getTokenLogin());
        RequestHelper.post("portal.app.autoLogin",
            request, false, new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On a transport error the callback is told first and the session is logged
                    // out afterwards. UserSession.logout itself posts MessageCodes 102, so
                    // listeners receive that event twice on this path.
                    if ((loginCallback != null) && (loginCallback.get() != null)) {
                        loginCallback.get().loginFail();
                    }
                    UserSession.getInstance().logout();
                    //通知登录状态变更
                    org.greenrobot.eventbus.EventBus.getDefault()
                        .post(new MessageCodes(102));
                }

                @Override
                public void onResponse(XBaseResponse response, int id) {
                    // "000000" is the only response code treated as success; a null response or
                    // any other code logs out before the callback is told, the reverse of the
                    // order in onError.
                    if ((response == null) || (!"000000".equals(response.getRespCode()))) {
                        UserSession.getInstance().logout();
                        //通知登录状态变更
                        org.greenrobot.eventbus.EventBus.getDefault()
                            .post(new MessageCodes(102));
                        if ((loginCallback != null) && (loginCallback.get() != null)) {
                            loginCallback.get().loginFail();
                        }
                        return;
                    }

                    LoginVO obj = ResponseParser.parseObject(response, LoginVO.class);
                    // If the body cannot be parsed into a LoginVO, the callback reports failure
                    // but the session is neither logged out nor changed, and no event is posted.
                    if (obj == null) {
                        if ((loginCallback != null) && (loginCallback.get() != null)) {
                            loginCallback.get().loginFail();
                        }
                        return;
                    }
                    // setLoginInfo runs before the 101 event and the success callback, so
                    // listeners reading UserSession already see the new login.
                    UserSession.getInstance().setLoginInfo(obj);
                    //通知登录状态变更
                    org.greenrobot.eventbus.EventBus.getDefault()
                        .post(new MessageCodes(101));
                    if ((loginCallback != null) && (loginCallback.get() != null)) {
                        loginCallback.get().loginSuccess();
                    }
                }
            });
    }

    /**
     * fetchFamily is skipped when the current card has no ID number; getIdNo2 also returns "" when
     * logged out or without a card. Only the number of family members is kept, in PaymentPrefs;
     * the list itself is discarded and errors are ignored.
     */
    public static void fetchFamily() {
        if (StringUtils2.isEmpty(UserSession.getInstance().getIdNo2())) {
            return;
        }
        RequestHelper.post("portal.family.getFamily",
            null, new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(XBaseResponse response, int id) {
                    if ((response == null) || (!"000000".equals(response.getRespCode()))) {
                        return;
                    }
                    List<FamilyVO> families = ResponseParser.parseList(
                        response, FamilyVO.class);
                    // A null parse result leaves the stored count unchanged, while an empty list
                    // stores 0.
                    if (families != null) {
                        PaymentPrefs.setFamilyMember(families.size());
                    }
                }
            });
    }

    /**
     * uploadOperLog sends the three given strings as one log entry; the response is ignored and an
     * error only has its stack trace printed.
     */
    public static void uploadOperLog(String method, String methodName, String result) {
        Map<String, Object> request = new HashMap<>();
        request.put("method", method);
        request.put("methodName", methodName);
        request.put("result", result);
        RequestHelper.post("app.health.uploadOperLog",
            request, new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(XBaseResponse response, int id) {
                }
            });
    }

    /**
     * Implemented by callers of login; exactly one of the two methods is called for each request
     * that reaches the server, unless the SoftReference has been cleared.
     */
    public interface LoginCallback {
        void loginSuccess();

        void loginFail();
    }
}
