/*
 * Starts the HsuSdk home doctor signing flow for the current user. When the activity is a
 * BaseActivity, it first shows a wait dialog that cannot be cancelled. It then passes the device
 * id, channel name and user fields from UserSession to HsuSdk.toHomeSign. The callback closes the
 * dialog again and toasts any message that is not a success reply.
 */
package com.torlerio.convenie.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.torlerio.convenie.MyApplication;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.mine.session.UserSession;
import com.lorvivan.homesignuser.entrance.HsuSdk;
import com.lorvivan.homesignuser.listener.IHomeSignCb;

/**
 * 名称: 家庭医生签约
 */
public class SignDoctor {

    public static void toHomeSign(final Activity activity) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showDialog();
            ((BaseActivity) activity).waitDialog.setCancelable(false);
        }
        // HsuSdk is initialised with the application and base URL on every call, right before
        // toHomeSign.
        HsuSdk.init(MyApplication.instance, MyApplication.baseUrl);

        HsuSdk.toHomeSign(DeviceUtils.getDeviceId((Context) activity), MyApplication.channelName,
                UserSession.getInstance().getCompleteIdNo(),
                UserSession.getInstance().getCompleteCardNo(),
                UserSession.getInstance().getDisplayName(),
                UserSession.getInstance().getPhone2(), "", "","",
                new IHomeSignCb() {
                    @Override
                    public void callback(String msg) {
                        // The dialog teardown is wrapped in a try so that an exception there is
                        // printed and does not stop the toast below.
                        if (activity instanceof BaseActivity) {
                            try {
                                ((BaseActivity) activity).waitDialog.setCancelable(true);
                                ((BaseActivity) activity).dismissDialog();
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                        // Replies equal to 登录成功 or success count as success and are not shown; any
                        // other text from the SDK is toasted as is.
                        if (!TextUtils.equals(msg, "登录成功") && !TextUtils.equals(msg, "success")) {
                            ToastUtils2.show(activity, msg);
                        }
                    }
                });
    }
}
