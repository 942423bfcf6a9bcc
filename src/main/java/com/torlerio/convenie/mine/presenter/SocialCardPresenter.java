/*
 * Looks up social security card data by name and ID number. The result goes to other components
 * through EventBus rather than to the bound view. The view only gets the progress dialog and
 * failure toasts, so bindView must be called before querySocialCardInfo.
 */
package com.torlerio.convenie.mine.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.torlerio.convenie.mine.view.BaseView;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.utils.event.MessageCodes;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 *
 * @Description:    社保信息查询
 *
 */

public class SocialCardPresenter implements Presenter {

    private BaseView view;

    @Override
    public void bindView(BaseView view) {
        this.view = view;
    }

    public void querySocialCardInfo(Activity activity, final String name, final String idNo) {

        // Both callbacks close this dialog before doing anything else.
        this.view.showProgressDialog();

        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("idNo", idNo);
        RequestHelper.post("portal.account.getCardNoByIdNo", map, new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
            @Override
            public void onResponse(XBaseResponse response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                view.dismissProgressDialog();
                view.showToast("获取社保卡信息失败");
            }

            // respCode is not examined: any non-null response closes the dialog and posts an
            // event, even when param is null.
            public void handleResponse(XBaseResponse response, int id) {
                view.dismissProgressDialog();
                if (response == null) {
                    view.showToast("获取社保卡信息失败");
                    return;
                }

                // The payload is name/idNo, followed by /JSON of param when param is present. For
                // example, name "A", idNo "B" and param {"c":1} give A/B/{"c":1}; a null param
                // gives A/B.
                StringBuilder info = new StringBuilder();
                info.append(name).append("/").append(idNo);
                if (response.getParam() != null) {
                    info.append("/").append(JSON.toJSONString(response.getParam()));
                }

                EventBus.getDefault().post(new MessageCodes(115, info.toString()));

            }
        });

    }
}
