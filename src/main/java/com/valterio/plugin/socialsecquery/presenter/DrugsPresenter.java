/*
 * Requests drug data and forwards it to a DrugsCallback view. Emitted entities go straight to
 * showDrugs, and errors go to showToast with the throwable's message. Each callback checks that
 * getView() is not null before using it.
 */
package com.valterio.plugin.socialsecquery.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.valterio.plugin.socialsecquery.api.DrugsApi;
import com.valterio.plugin.socialsecquery.view.DrugsCallback;
import com.valterio.plugin.socialsecquery.entity.DrugsEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class DrugsPresenter extends BasePresenter<DrugsCallback> {

    public void loadDrugs(Map body) {
        // There is no filter on respCode, so the view receives every reply the Observable emits,
        // including ones with failure codes.
        Disposable disposable = new DrugsApi().queryDrugs(body)
                .subscribe(new Consumer() {
                           @Override
                           public void accept(Object o) throws Exception {
                               handleDrugs((DrugsEntity) o);
                           }

                           public void handleDrugs(DrugsEntity entity) throws Exception {
                               if (getView() != null) {
                                   getView().showDrugs(entity);
                               }
                           }
                       },
                        new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                handleError((Throwable) o);
                            }

                            public void handleError(Throwable throwable) throws Exception {
                                // getMessage() may be null, and it is passed to showToast without
                                // change.
                                if (getView() != null) {
                                    getView().showToast(throwable.getMessage());
                                }
                            }
                        });

        // Binding happens only if a view is attached right after subscribe.
        if(getView() != null){
            getView().bind2Lifecycle(disposable);
        }
    }

}
