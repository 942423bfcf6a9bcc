/*
 * Queries the user's medical social-security record from the server and, on a response with code
 * "000000", turns the returned parameter into a route argument for the page named by the
 * androidUrl extra. doInitView reads that extra and starts the request at once. The callback
 * optionally decrypts the payload and then URL-decodes it, and openSoical closes this screen
 * before routing. A blank androidUrl shows a toast instead of navigating.
 */
package com.torlerio.convenie.home.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torlerio.convenie.base.activity.ShareWebViewActivity;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.AesUtils;
import com.torlerio.convenie.net.utils.RequestContext;
import com.kaozhibao.mylibrary.http.ApiConfig;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;
import com.lorvivan.ehui.utils.AppConfig;
import com.lorvivan.ehui.utils.StringUtils2;
import com.lorvivan.ehui.utils.ToastUtils2;

import java.net.URLDecoder;

import okhttp3.Call;

//查询社保卡，按返回的参数跳转到 androidUrl 对应的页面
public class CheckSbCardActivity extends ShareWebViewActivity{

    /**
     * Route path taken from the launching intent; it is read in doInitView before the request
     * starts, so it is set by the time the callback uses it.
     */
    private String androidUrl;


    @Override
    public void doInitView() {
        super.doInitView();
        androidUrl = getIntent().getStringExtra("androidUrl");
        checkSbCard();
    }

    public void checkSbCard(){
        showDialog();
        // Sent with no parameters; the progress dialog shown above is dismissed in both callbacks.
        RequestHelper.post("portal.app.queryMedicalSocial", null, false, new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
            @Override
            public void onError(Call call, Exception error, int id) {
                error.printStackTrace();
                dismissDialog();
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                if (response != null && "000000".equals(response.getRespCode())) {
                    String result = ApiConfig.resolveUrl((String) response.getParam());
                    try {
                        // With encryption on, the decrypted data replaces the resolved param; one
                        // pair of wrapping double quotes is stripped, so a value written with its
                        // quotes as "abc" becomes abc, while a value of just two quote characters
                        // is kept.
                        if (AppConfig.encryptEnabled) {
                            result = AesUtils.decrypt(response.getEncryptData(), AppConfig.getEncryptKey(), AppConfig.getEncryptIv());
                            if(result.startsWith("\"")&&result.endsWith("\"")&&result.length()>2){
                                result = result.substring(1,result.length()-1);
                            }
                        }
                        result = URLDecoder.decode(result,"utf-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    openSoical(result);
                }
            }
        });
    }

    private void openSoical(String result){
        // Skips routing when the activity is already closing or nothing usable came back.
        if(isFinishing()||StringUtils2.isEmpty(result)){
            return;
        }
        int markerIndex = result.lastIndexOf("ism_convenie/");
        // Takes the text after the last marker, where 13 is the marker's length, so
        // "a/ism_convenie/b?c=1" gives "b?c=1"; without the marker the whole string is used.
        String param = markerIndex < 0 ? result : result.substring(markerIndex+13, result.length());
        finish();
        if(StringUtils2.isEmpty(androidUrl)){
            ToastUtils2.showInfo("暂未开通，敬请期待");
        }
        else{
            ARouter.getInstance().build(androidUrl)
                    .withString("param", param).navigation();
        }
    }
}
