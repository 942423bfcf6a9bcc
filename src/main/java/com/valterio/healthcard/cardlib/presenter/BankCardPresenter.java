/*
 * Drives the bank-card screen: each method builds a request map from a card number and
 * PortalEntity getters, calls CertifyApi and reports through BankCardView. Both chains filter out
 * any response whose respCode is not "000000" or whose param is null, passing its respMsg to
 * onError, so the success consumer only sees accepted responses. A stream error shows a fixed
 * retry message instead.
 */
package com.valterio.healthcard.cardlib.presenter;

import android.util.ArrayMap;

import com.lorvivan.ehui.http.base.BaseEntity;
import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.valterio.healthcard.cardlib.api.CertifyApi;
import com.valterio.healthcard.cardlib.entity.EhcInfoResponseEntity;
import com.valterio.healthcard.cardlib.entity.PortalEntity;
import com.valterio.healthcard.cardlib.view.BankCardView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.Map;

public class BankCardPresenter extends BasePresenter<BankCardView> {

    /**
     * 根据银行卡号获取验证码
     */
    public void requestSmsCode(String bankNo, PortalEntity portalInfo) {
        // Keys are sent as written: "type" is always "bank" and the rest are read from portalInfo,
        // so renaming a key or swapping a getter changes what the server receives.
        Map<String, Object> params = new ArrayMap<>();
        params.put("type", "bank");
        params.put("name", portalInfo.getIdCard());
        params.put("idNo", portalInfo.getCardNo());
        params.put("phone", portalInfo.getPhone());
        params.put("bankCardNo", bankNo);
        io.reactivex.disposables.Disposable disposable = new CertifyApi().requestCertifyUser(params)
                .filter(new Predicate() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        BaseEntity entity = (BaseEntity) o;
                        // Success needs both the exact "000000" code and a non-null param;
                        // returning false drops the item, so onSmsCodeSent is not called for a
                        // rejected request.
                        if (!"000000".equals(entity.getRespCode()) || null == entity.getParam()) {
                            getView().onError(entity.getRespMsg());
                            return false;
                        }
                        return true;
                    }
                })
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The response body is not read; passing the filter is all that counts as
                        // the code being sent.
                        getView().onSmsCodeSent();
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {
                        // Reached on a stream error, such as an exception from the API call or
                        // from the filter, not on a non-success code, which the filter already
                        // reported.
                        getView().onError("短信验证码发送失败，请稍后重试");
                    }
                });

        // The disposable is handed to the view right after subscribing, before any response
        // arrives.
        getView().bind2Lifecycle(disposable);
    }

    /**
     * 认证银行卡
     */
    public void bindBankCard(String bankNo, PortalEntity portalInfo) {
        // This map uses a different key set from requestSmsCode (extUserId, mobilePhone, userName,
        // no type) because it goes to requestEhcCertify.
        Map<String, Object> params = new ArrayMap<>();
        params.put("extUserId", portalInfo.getName());
        params.put("mobilePhone", portalInfo.getPhone());
        params.put("userName", portalInfo.getIdCard());
        params.put("idNo", portalInfo.getCardNo());
        params.put("bankCardNo", bankNo);

        io.reactivex.disposables.Disposable disposable = new CertifyApi().requestEhcCertify(params)
                .filter(new Predicate() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        // The cast expects requestEhcCertify to emit EhcInfoResponseEntity; any
                        // other type throws here and ends in the error consumer with the generic
                        // message.
                        EhcInfoResponseEntity entity = (EhcInfoResponseEntity) o;
                        if (!"000000".equals(entity.getRespCode()) || null == entity.getParam()) {
                            getView().onError(entity.getRespMsg());
                            return false;
                        }
                        return true;
                    }
                })
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        EhcInfoResponseEntity entity = (EhcInfoResponseEntity) o;
                        // getParam() cannot be null here because the filter rejected such
                        // responses.
                        EhcInfoResponseEntity.Param data = entity.getParam();
                        getView().showBindResult(data);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {
                        getView().onError("银行卡认证失败，请稍后重试");
                    }
                });
        getView().bind2Lifecycle(disposable);
    }
}
