/*
 * Works in a fixed order: bindView must come first because both other methods report through view,
 * and checkPassword gates submitPassword. submitPassword copies the gathered fields into a
 * key-sorted map, adds the password and functionType, and posts them, showing a progress dialog
 * until either callback runs. On the success code it stores the returned login token in
 * PaymentPrefs, sets UserSession, calls LoginManager.fetchFamily and posts MessageCodes 101. It
 * then finishes the calling activity with RESULT_OK.
 */
package com.torlerio.convenie.mine.presenter;

import android.app.Activity;
import android.content.Context;

import com.torlerio.convenie.home.bean.LoginVO;
import com.torlerio.convenie.mine.session.LoginManager;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.mine.view.BaseView;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.utils.PaymentPrefs;
import com.torlerio.convenie.utils.event.MessageCodes;
import com.torlerio.convenie.utils.validate.IdCardValidator;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

/**
 * The last step of registration: checks the two passwords and registers the account
 * (portal.account.register) with what the earlier steps gathered (phone, SMS code and its token,
 * name, ID number and the chosen card). A successful registration logs the user in.
 */
public class PswPresenter implements Presenter {

    private BaseView view;
    /**
     * Owned by the caller; submitPassword copies it, so the password is never written into this
     * map.
     */
    private final Map<String, String> registerInfo;

    /**
     * @param registerInfo what the earlier steps gathered, sent with the password
     */
    public PswPresenter(Map<String, String> registerInfo) {
        this.registerInfo = registerInfo;
    }

    @Override
    public void bindView(BaseView view) {
        this.view = view;
    }

    public boolean checkPassword(String psw, String confirmPsw) {
        // The rule is in IdCardValidator.isPassword; a rejected password stops here before the
        // match is checked, so only one toast shows.
        if (!IdCardValidator.isPassword(psw)) {
            view.showToast("密码须为6-20位字母和数字组合");
            return false;
        }
        // Exact, case-sensitive comparison; psw has already passed the validator at this point.
        if (!psw.equals(confirmPsw)) {
            view.showToast("两次输入的密码不一致");
            return false;
        }
        return true;
    }

    public void submitPassword(final Context context, String psw, String functionType) {
        view.showProgressDialog();
        // Copy into a TreeMap: keys go out in sorted order, and the password and functionType
        // added below stay out of registerInfo.
        TreeMap<String, String> map = new TreeMap<>(registerInfo);
        map.put("password", psw);
        // A null functionType is sent as an empty string rather than left out.
        map.put("functionType", functionType == null ? "" : functionType);
        RequestHelper.post("portal.account.register", map, new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
            @Override
            public void onResponse(XBaseResponse response, int id) {
                // Dismissed first on every path, the error path included, so the dialog never
                // outlives the request.
                view.dismissProgressDialog();
                // Only respCode 000000 counts as success; a null reply or any other code is handed
                // to showToast with a fallback text.
                if (response == null || !"000000".equals(response.getRespCode())) {
                    view.showToast(response, "注册失败");
                    return;
                }
                LoginVO loginVO = ResponseParser.parse(response, LoginVO.class);
                // Parsing can give null (see ResponseParser); registration is still reported as
                // done, but no login state is stored and event 101 is not posted.
                if (loginVO != null) {
                    PaymentPrefs.setUserLoginToken(loginVO.getUserLoginToken());
                    UserSession.getInstance().setLoginInfo(loginVO);
                    LoginManager.fetchFamily();
                    EventBus.getDefault().post(new MessageCodes(101));
                }
                view.showToast("注册成功");
                // Only an Activity context gets RESULT_OK and is closed; any other context leaves
                // the screen open.
                if (context instanceof Activity) {
                    ((Activity) context).setResult(Activity.RESULT_OK);
                    ((Activity) context).finish();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                view.dismissProgressDialog();
                view.showToast("注册失败");
            }
        });
    }
}
