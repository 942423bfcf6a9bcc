/*
 * Asks the register endpoint to issue a card for the user in PortalEntity and passes the returned
 * card data to CardReceiveView. It follows the same filter-then-subscribe pattern as the bank-card
 * flow: a code other than "000000" or a null param goes to onError with the server message, and
 * stream errors get a fixed message. maskIdNo formats an ID number for display.
 */
package com.valterio.healthcard.cardlib.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.valterio.healthcard.cardlib.api.RegisterApi;
import com.valterio.healthcard.cardlib.entity.EhcInfoResponseEntity;
import com.valterio.healthcard.cardlib.entity.PortalEntity;
import com.valterio.healthcard.cardlib.view.CardReceiveView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.Map;

public class CardReceivePresenter extends BasePresenter<CardReceiveView> {

    /**
     * 调用领卡接口
     */
    public void receiveCard(PortalEntity portalInfo) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("extUserId", portalInfo.getName());
        params.put("mobilePhone", portalInfo.getPhone());
        params.put("userName", portalInfo.getIdCard());
        params.put("idNo", portalInfo.getCardNo());
        io.reactivex.disposables.Disposable disposable = new RegisterApi().requestEhcRegister(params)
                .filter(new Predicate() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        EhcInfoResponseEntity entity = (EhcInfoResponseEntity) o;
                        // Only a response with code "000000" and a param reaches showCardInfo
                        // below.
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
                        EhcInfoResponseEntity.Param data = entity.getParam();
                        getView().showCardInfo(data);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {
                        getView().onError("领卡失败，请稍后重试");
                    }
                });
        getView().bind2Lifecycle(disposable);
    }

    /**
     * 格式化使用****显示idno
     */
    public String maskIdNo(String idno) {
        // Null and empty input both return an empty string.
        if (TextUtils.isEmpty(idno)) {
            return "";
        }
        // Input that already contains an asterisk counts as masked and is returned unchanged, so
        // masking twice gives the same result.
        if (idno.contains("*")) {
            return idno;
        }
        int len = idno.length();
        // Keeps the first and last four characters around ten asterisks, so every result here is
        // 18 characters long: "12345678" becomes "1234**********5678".
        if (len >= 8) {
            StringBuilder sb = new StringBuilder(idno.substring(0, 4));
            sb.append("**********");
            sb.append(idno.substring(len - 4, len));
            return sb.toString();
        }
        // Strings of one to seven characters can't keep four characters at each end without
        // overlap, so they return empty rather than partly masked.
        return "";
    }
}
