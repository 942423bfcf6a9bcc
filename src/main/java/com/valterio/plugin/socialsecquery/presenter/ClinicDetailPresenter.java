/*
 * Fetches clinic data through ClinicApi for a ClinicCallback view. Each reply goes to showClinic
 * without any response code check, and each error's message goes to showToast. Every callback
 * first checks that a view is still attached.
 */
package com.valterio.plugin.socialsecquery.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.valterio.plugin.socialsecquery.api.ClinicApi;
import com.valterio.plugin.socialsecquery.view.ClinicCallback;
import com.valterio.plugin.socialsecquery.entity.ClinicEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class ClinicDetailPresenter extends BasePresenter<ClinicCallback> {

    public void loadClinicDetail(Map body) {
        // There is no respCode filter as in AccountPresenter, so replies with a failure code still
        // reach showClinic and the view must inspect them.
        Disposable disposable = new ClinicApi().queryClinic(body)
                .subscribe(new Consumer() {
                           @Override
                           public void accept(Object o) throws Exception {
                               handleClinic((ClinicEntity) o);
                           }

                           public void handleClinic(ClinicEntity entity) throws Exception {
                               if (getView() != null) {
                                   getView().showClinic(entity);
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
                                    // getMessage() can return null for exceptions created without
                                    // a message, and that null is passed on as is.
                                    getView().showToast(throwable.getMessage());
                                }
                            }
                        });

        // The subscription is bound only if a view exists right after subscribing. Otherwise
        // nothing in this class holds the Disposable.
        if(getView() != null){
            getView().bind2Lifecycle(disposable);
        }
    }

}
