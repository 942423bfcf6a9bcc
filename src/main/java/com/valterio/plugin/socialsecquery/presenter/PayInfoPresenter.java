/*
 * Fetches pay info through PayInfoApi and passes it to a PayInfoCallback view. Every emitted
 * entity goes unfiltered to showPayInfo, and every error's message to showToast. Each step is
 * skipped if getView() is null.
 */
package com.valterio.plugin.socialsecquery.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.valterio.plugin.socialsecquery.api.PayInfoApi;
import com.valterio.plugin.socialsecquery.view.PayInfoCallback;
import com.valterio.plugin.socialsecquery.entity.PayInfoEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class PayInfoPresenter extends BasePresenter<PayInfoCallback> {

    public void loadPayInfo(Map body) {
        // subscribe receives two raw Consumers, one for emitted items and one for errors. No
        // respCode check is made before the entity reaches the view.
        Disposable disposable = new PayInfoApi().queryPayInfo(body)
                .subscribe(new Consumer() {
                           @Override
                           public void accept(Object o) throws Exception {
                               handlePayInfo((PayInfoEntity) o);
                           }

                           public void handlePayInfo(PayInfoEntity entity) throws Exception {
                               if (getView() != null) {
                                   getView().showPayInfo(entity);
                               }
                           }
                       },
                        new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                handleError((Throwable) o);
                            }

                            public void handleError(Throwable throwable) throws Exception {
                                // A throwable without a message yields null here, and that null is
                                // passed to showToast.
                                if (getView() != null) {
                                    getView().showToast(throwable.getMessage());
                                }
                            }
                        });

        // Binding is skipped when no view is attached at this point.
        if(getView() != null){
            getView().bind2Lifecycle(disposable);
        }
    }

}
