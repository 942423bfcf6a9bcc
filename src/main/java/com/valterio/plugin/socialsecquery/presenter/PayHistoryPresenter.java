/*
 * Loads payment history through PayHistoryApi for a PayHistoryCallback view. Each emitted entity
 * goes to showPayHistory without any respCode check. Each error shows its message through
 * showToast. Every view call first checks that getView() is not null.
 */
package com.valterio.plugin.socialsecquery.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.valterio.plugin.socialsecquery.api.PayHistoryApi;
import com.valterio.plugin.socialsecquery.view.PayHistoryCallback;
import com.valterio.plugin.socialsecquery.entity.PayHistoryEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class PayHistoryPresenter extends BasePresenter<PayHistoryCallback> {

    public void loadPayHistory(Map body) {
        // Failure codes are not filtered here, so showPayHistory receives every reply and must
        // handle non-success codes itself.
        Disposable disposable = new PayHistoryApi().queryPayHistory(body)
                .subscribe(new Consumer() {
                           @Override
                           public void accept(Object o) throws Exception {
                               // The Consumer is raw, so the emitted Object is cast to
                               // PayHistoryEntity.
                               handlePayHistory((PayHistoryEntity) o);
                           }

                           public void handlePayHistory(PayHistoryEntity entity) throws Exception {
                               if (getView() != null) {
                                   getView().showPayHistory(entity);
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
                                    getView().showToast(throwable.getMessage());
                                }
                            }
                        });

        // The Disposable is bound only when a view exists after subscribing. Otherwise this class
        // keeps no reference to it.
        if(getView() != null){
            getView().bind2Lifecycle(disposable);
        }
    }

}
