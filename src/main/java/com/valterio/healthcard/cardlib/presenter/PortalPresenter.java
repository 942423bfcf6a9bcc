/*
 * Checks a PortalEntity and sends the portal initialization request built from it, passing the
 * server's reply to a PortalInitView. initPortal maps the entity's fields into the request,
 * filters the reply on respCode and param, shows the param or an error, and hands the Disposable
 * to bind2Lifecycle. initPortal does not call validatePortalEntity, so callers decide whether the
 * checks run before the request.
 */
package com.valterio.healthcard.cardlib.presenter;

import android.util.ArrayMap;

import com.lorvivan.ehui.utils.StringUtils2;
import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.valterio.healthcard.cardlib.api.PortalInitApi;
import com.valterio.healthcard.cardlib.constants.ApiConstants;
import com.valterio.healthcard.cardlib.view.PortalInitView;
import com.valterio.healthcard.cardlib.entity.PortalEntity;
import com.valterio.healthcard.cardlib.entity.PortalInitResponseEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.Map;

public class PortalPresenter extends BasePresenter<PortalInitView> {

    public void initPortal(PortalEntity portalEntity) {
        // A null portalEntity fails with a NullPointerException on the calling thread, before any
        // request is made.
        Map<String, Object> parameters = new ArrayMap<>();
        parameters.put("extUserId", portalEntity.getName());
        parameters.put("mobilePhone", portalEntity.getPhone());

        // idCard and cardNo are optional. They are added only when non-empty, under userName and
        // idNo respectively, so the server sees absent keys rather than empty values.
        if (!StringUtils2.isEmpty(portalEntity.getIdCard())) {
            parameters.put("userName", portalEntity.getIdCard());
        }
        if (!StringUtils2.isEmpty(portalEntity.getCardNo())) {
            parameters.put("idNo", portalEntity.getCardNo());
        }

        Disposable initSubscription = new PortalInitApi().requestPortalInit(parameters)
                .filter(new Predicate<PortalInitResponseEntity>() {
                    @Override
                    public boolean test(PortalInitResponseEntity data) throws Exception {
                        return isInitValid(data);
                    }

                    private boolean isInitValid(PortalInitResponseEntity data) {
                        // A null respCode also counts as failure. The server's respMsg is shown
                        // and the item is dropped before showInitInfo.
                        if (!ApiConstants.SUCCESS_CODE.equals(data.getRespCode()) || data.getParam() == null) {
                            getView().onError(data.getRespMsg());
                            return false;
                        }
                        return true;
                    }
                }).subscribe(new Consumer<PortalInitResponseEntity>() {
                    @Override
                    public void accept(PortalInitResponseEntity data) throws Exception {
                        showInitInfo(data);
                    }

                    private void showInitInfo(PortalInitResponseEntity data) throws Exception {
                        getView().showInitInfo(data.getParam());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showInitError(throwable);
                    }

                    private void showInitError(Throwable throwable) throws Exception {
                        // The throwable is not shown, and every failure produces this fixed text.
                        getView().onError("数据获取失败，请稍后重试");
                    }
                });
        getView().bind2Lifecycle(initSubscription);
    }


    public void validatePortalEntity(PortalEntity portalEntity) {
        // The entity must be non-null, and its token, userId, name and phone must be non-empty,
        // checked in that order. The first failure throws a RuntimeException, so later fields go
        // unchecked.
        if (portalEntity == null) {
            throw new RuntimeException("传入portalEntity实体为空，请先初始化");
        }
        if (StringUtils2.isEmpty(portalEntity.getToken())) {
            throw new RuntimeException("实体portalEntity的appId为空，请先初始化");
        }
        if (StringUtils2.isEmpty(portalEntity.getUserId())) {
            throw new RuntimeException("实体portalEntity的appSecret为空，请先初始化");
        }
        if (StringUtils2.isEmpty(portalEntity.getName())) {
            throw new RuntimeException("实体portalEntity的extUserId为空，请先初始化");
        }
        if (StringUtils2.isEmpty(portalEntity.getPhone())) {
            throw new RuntimeException("实体portalEntity的mobilePhone为空，请先初始化");
        }
    }
}
