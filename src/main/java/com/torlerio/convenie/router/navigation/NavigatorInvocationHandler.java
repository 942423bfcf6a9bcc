/*
 * Sits behind the Navigator proxy and forwards navigate calls whose first argument is a
 * BaseActivity only once login is settled. Index items matching fixed titles or androidUrl
 * suffixes check UserSession directly and otherwise start LoginActivity; all other items defer to
 * UserSession.requireLogin. Calls without an activity pass straight through.
 */
package com.torlerio.convenie.router.navigation;

import android.text.TextUtils;

import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.guide.bean.MedicalIndexDTO;
import com.torlerio.convenie.mine.activity.LoginActivity;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.ActivityNavigator;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class NavigatorInvocationHandler implements InvocationHandler {

    private Navigator target;

    public NavigatorInvocationHandler(Navigator target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object arg = args[0];

        if (arg != null && (arg instanceof BaseActivity)) {

            BaseActivity context = (BaseActivity) arg;
            // Only MedicalIndexDTO items can take this stricter path; the other item kinds always
            // go through requireLogin.
            if ((args[1] instanceof MedicalIndexDTO) &&
                    needsLoginCheck((MedicalIndexDTO) args[1])) {
                if (UserSession.getInstance().isLoggedIn()) {
                    method.invoke(target, args);
                } else {
                    // When logged out nothing is navigated; LoginActivity starts with request code
                    // 127.
                    ActivityNavigator.startForResult(context, LoginActivity.class, 127);
                }
            } else {
                if (UserSession.getInstance().requireLogin(context)) {
                    method.invoke(target, args);
                }
            }
            // navigate returns void, so null is returned even when the call was skipped.
            return null;
        } else {
            return method.invoke(target, args);
        }
    }

    private boolean needsLoginCheck(MedicalIndexDTO menuDTO) {
        if (menuDTO == null) {
            return false;
        }
        // Matching an exact title or an androidUrl suffix puts the item on the direct login check.
        if (!StringUtils2.isEmpty(menuDTO.getTitle()) &&
                (TextUtils.equals(menuDTO.getTitle(), "疫苗快查") ||
                        TextUtils.equals(menuDTO.getTitle(), "抗疫义诊") ||
                        TextUtils.equals(menuDTO.getTitle(), "极速问诊") ||
                        TextUtils.equals(menuDTO.getTitle(), "免费在线问诊"))
        ) {
            return true;
        }
        if (!StringUtils2.isEmpty(menuDTO.getAndroidUrl()) &&
                (menuDTO.getAndroidUrl().endsWith("VaccineQuickQueryActivity") ||
                        menuDTO.getAndroidUrl().endsWith("peacefulDoctor4nCoV") ||
                        menuDTO.getAndroidUrl().endsWith("peacefulDoctor"))
        ) {
            return true;
        }
        return false;
    }
}
