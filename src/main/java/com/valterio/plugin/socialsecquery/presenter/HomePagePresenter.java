/*
 * Drives a HomePageUserInfoCallback view with two independent requests to HomePageApi.
 * loadHomePage checks the response inside the success consumer. It shows the page on respCode
 * "000000"; otherwise it toasts the server message, or a fixed "account query failed" text when
 * there is no message. loadUserInfo uses an Rx filter instead: it reports a failure code or a null
 * param through onError and drops the reply, and it sends transport errors to onError with a fixed
 * retry message. Each method binds its own Disposable to the view.
 */
package com.valterio.plugin.socialsecquery.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.valterio.plugin.socialsecquery.api.HomePageApi;
import com.valterio.plugin.socialsecquery.view.HomePageUserInfoCallback;
import com.valterio.plugin.socialsecquery.entity.HomePageEntity;
import com.valterio.plugin.socialsecquery.entity.UserInfoEntity;
import com.valterio.plugin.socialsecquery.utils.StringUtils2;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.Map;

public class HomePagePresenter extends BasePresenter<HomePageUserInfoCallback> {

    public void loadHomePage(Map body) {
        // No filter stage is used here, so the success consumer itself branches on respCode and
        // respMsg. Every view call in this method is guarded by a null check.
        Disposable disposable = new HomePageApi().queryHomePage(body)
                .subscribe(new Consumer() {
                           @Override
                           public void accept(Object o) throws Exception {
                               handleHomePage((HomePageEntity) o);
                           }

                           public void handleHomePage(HomePageEntity entity) throws Exception {
                               // Example: respCode "000000" calls showHomePage. Any other code, or
                               // a null entity, falls to the else branch. Unlike loadUserInfo,
                               // param is not checked.
                               if (entity != null && "000000".equals(entity.getRespCode())) {
                                   if (getView() != null) {
                                       getView().showHomePage(entity);
                                   }
                               } else {
                                   // Example: respCode "100001" with respMsg "card not found"
                                   // shows that text. If StringUtils2.isEmpty reports the message
                                   // empty, or the entity is null, the fixed message below is
                                   // shown.
                                   if (entity != null && !StringUtils2.isEmpty(entity.getRespMsg())) {
                                       if (getView() != null) {
                                           getView().showToast(entity.getRespMsg());
                                       }
                                   } else {
                                       if (getView() != null) {
                                           // The fixed text means "account query failed".
                                           getView().showToast("查询账户失败");
                                       }
                                   }
                               }
                           }
                       },
                        new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                handleError((Throwable) o);
                            }

                            public void handleError(Throwable throwable) throws Exception {
                                if (getView() != null) {
                                    // Transport or parsing errors show the throwable's message,
                                    // which may be null.
                                    getView().showToast(throwable.getMessage());
                                }
                            }
                        });

        if (getView() != null) {
            getView().bind2Lifecycle(disposable);
        }
    }

    public void loadUserInfo(Map body) {
        // Every getView() call in this method, including the filter and binding, assumes a view is
        // attached both now and when the reply arrives.
        Disposable disposable = new HomePageApi().queryUserInfo(body)
                .filter(new Predicate<UserInfoEntity>() {
                    @Override
                    public boolean test(UserInfoEntity userInfoEntity) throws Exception {
                        // Example: respCode "000000" with a non-null param passes to showUserInfo.
                        // A null param or any other code calls onError with respMsg and drops the
                        // reply, so showUserInfo is not called.
                        if (!"000000".equals(userInfoEntity.getRespCode())
                                || userInfoEntity.getParam() == null) {
                            getView().onError(userInfoEntity.getRespMsg());
                            return false;
                        }
                        return true;
                    }
                })
                .subscribe(new Consumer() {
                           @Override
                           public void accept(Object o) throws Exception {
                               handleUserInfo((UserInfoEntity) o);
                           }

                           public void handleUserInfo(UserInfoEntity entity) throws Exception {
                               getView().showUserInfo(entity);
                           }
                       },
                        new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                handleError((Throwable) o);
                            }

                            public void handleError(Throwable throwable) throws Exception {
                                // Errors call onError with a fixed "account query failed, please
                                // try again later" text, not showToast as loadHomePage does.
                                getView().onError("查询账户失败，请稍后重试");
                            }
                        });

        // The Disposable is bound after subscribe has already started the request.
        getView().bind2Lifecycle(disposable);

    }

}
