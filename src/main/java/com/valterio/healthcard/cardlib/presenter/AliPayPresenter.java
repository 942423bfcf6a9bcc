/*
 * Drives the Alipay authorization steps for a CardInfoView. It fetches an authorization string
 * from the server, runs the Alipay SDK's AuthTask to obtain an auth code, and sends that code with
 * the user's name and phone back for card information. The three methods keep no fields: each
 * builds its own parameter map, subscribes, reports to the view and hands the Disposable to the
 * view's bind2Lifecycle. Server replies pass a filter that reports a bad respCode or missing param
 * and drops the item, so success consumers only see complete replies.
 */
package com.valterio.healthcard.cardlib.presenter;

import android.util.ArrayMap;

import com.alipay.sdk.app.AuthTask;
import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.valterio.healthcard.cardlib.api.AliPayApi;
import com.valterio.healthcard.cardlib.constants.ApiConstants;
import com.valterio.healthcard.cardlib.view.CardInfoView;
import com.valterio.healthcard.cardlib.entity.AliPayAuthResponseEntity;
import com.valterio.healthcard.cardlib.entity.EhcInfoResponseEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AliPayPresenter extends BasePresenter<CardInfoView> {

    /**
     * 查询支付宝Code
     */
    public void queryAliPayAuthCode() {
        // The app id and target are fixed literals, and callers pass nothing in.
        Map<String, Object> parameters = new ArrayMap<>();
        parameters.put("aliAppId", "YOUR_ALIPAY_APP_ID");
        parameters.put("target_id", "signinVerifyType");

        Disposable aliSubscription = new AliPayApi().requestAliPayAuth(parameters)
                .filter(new Predicate<AliPayAuthResponseEntity>() {
                    @Override
                    public boolean test(AliPayAuthResponseEntity data) throws Exception {
                        return isAuthSuccess(data);
                    }

                    private boolean isAuthSuccess(AliPayAuthResponseEntity data) {
                        // SUCCESS_CODE.equals also rejects a null respCode. After onError the item
                        // is dropped, so onAuthSuccess never runs with a null param.
                        if (!ApiConstants.SUCCESS_CODE.equals(data.getRespCode()) || data.getParam() == null) {
                            getView().onError(data.getRespMsg());
                            return false;
                        }
                        return true;
                    }
                }).subscribe(new Consumer<AliPayAuthResponseEntity>() {
                    @Override
                    public void accept(AliPayAuthResponseEntity data) throws Exception {
                        onAuthSuccess(data);
                    }

                    private void onAuthSuccess(AliPayAuthResponseEntity data) throws Exception {
                        // Only the authCode field of the reply's param reaches the view, through
                        // showMessage.
                        getView().showMessage(data.getParam().getAuthCode());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onAuthFailure(throwable);
                    }

                    private void onAuthFailure(Throwable throwable) throws Exception {
                        // The throwable's own message is discarded, and the view always gets this
                        // fixed text.
                        getView().onError("获取授权码失败，请稍后重试");
                    }
                });
        getView().bind2Lifecycle(aliSubscription);
    }

    /**
     * 支付宝认证
     *
     * @param authInfo 授权信息串
     * @param authTask 支付宝授权任务
     */
    public void aliAuth(final String authInfo, final AuthTask authTask) {
        // Observable.create wraps the synchronous authV2 call. Because of
        // subscribeOn(Schedulers.io()) below, the call runs on an io thread, not on the thread
        // that calls aliAuth.
        Disposable aliAuthSubscription = Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                Map<String, String> result = authTask.authV2(authInfo, false);
                // A null map, or any resultStatus other than the exact string "9000", goes to
                // onError with a fixed message that onAuthError later shows; otherwise the whole
                // map moves on.
                if (result == null || !"9000".equals(result.get("resultStatus"))) {
                    emitter.onError(new Throwable("认证失败,请稍后重试"));
                } else {
                    emitter.onNext(result);
                }
            }
        }).map(new Function<Map<String, String>, String>() {
            @Override
            public String apply(Map<String, String> result) throws Exception {
                return extractAuthCode(result);
            }

            private String extractAuthCode(Map<String, String> result) throws Exception {
                // If "result" is missing, resultInfo is null and split throws; map turns that
                // exception into onError, so the view gets its message.
                String resultInfo = result.get("result");
                //以&为分隔符，存入数组
                String[] resultArray = resultInfo.split("&");
                for (String resultStr : resultArray) {
                    if (resultStr.contains("auth_code=")) {
                        // Ten is the length of "auth_code=", so the prefix is cut off: an entry
                        // "auth_code=A1B2" yields "A1B2".
                        return resultStr.substring(10, resultStr.length());
                    }
                }
                // With no auth_code entry the empty string is emitted, and the view receives it as
                // a normal result.
                return "";
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    // Both consumers, and so the view calls, run on the main thread.
                    @Override
                    public void accept(String authCode) throws Exception {
                        onAuthCode(authCode);
                    }

                    private void onAuthCode(String authCode) throws Exception {
                        // The extracted code, possibly empty, goes to the view's showError.
                        getView().showError(authCode);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onAuthError(throwable);
                    }

                    private void onAuthError(Throwable throwable) throws Exception {
                        // This shows either the fixed resultStatus failure text or the message of
                        // an exception thrown by authV2 or extractAuthCode.
                        getView().onError(throwable.getMessage());
                    }
                });
        getView().bind2Lifecycle(aliAuthSubscription);
    }

    /**
     * This method sets no schedulers itself, so the threads that run the filter and consumers
     * depend on the Observable that requestAliCertify returns.
     */
    public void syncCertifyInfo(String authCode, String name, String phone) {
        Map<String, Object> parameters = new ArrayMap<>();
        parameters.put("authCode", authCode);
        // The name is sent as extUserId, the same key PortalPresenter uses for a PortalEntity's
        // name.
        parameters.put("extUserId", name);
        parameters.put("mobilePhone", phone);

        Disposable infoRequest = new AliPayApi().requestAliCertify(parameters)
                .filter(new Predicate<EhcInfoResponseEntity>() {
                    @Override
                    public boolean test(EhcInfoResponseEntity data) throws Exception {
                        return isCertifyValid(data);
                    }

                    private boolean isCertifyValid(EhcInfoResponseEntity data) throws Exception {
                        if (!ApiConstants.SUCCESS_CODE.equals(data.getRespCode())
                                || data.getParam() == null) {
                            getView().onError(data.getRespMsg());
                            return false;
                        }
                        return true;

                    }
                })
                .subscribe(new Consumer<EhcInfoResponseEntity>() {
                    @Override
                    public void accept(EhcInfoResponseEntity data) throws Exception {
                        showCertifyInfo(data);
                    }

                    private void showCertifyInfo(EhcInfoResponseEntity data) throws Exception {
                        // Only the reply's param is passed, and the filter above guarantees it is
                        // non-null.
                        getView().showCardInfo(data.getParam());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showCertifyError(throwable);
                    }

                    private void showCertifyError(Throwable throwable) throws Exception {
                        getView().onError("同步认证信息失败，请重试");
                    }
                });
        getView().bind2Lifecycle(infoRequest);

    }
}
