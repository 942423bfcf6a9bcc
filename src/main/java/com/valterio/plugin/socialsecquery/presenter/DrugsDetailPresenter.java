/*
 * Fetches drug data through DrugsApi for a DrugsCallback view. Every emitted entity is passed
 * unfiltered to showDrugs, every error's message to showToast, and each view call is skipped if
 * getView() is null.
 */
package com.valterio.plugin.socialsecquery.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.valterio.plugin.socialsecquery.api.DrugsApi;
import com.valterio.plugin.socialsecquery.view.DrugsCallback;
import com.valterio.plugin.socialsecquery.entity.DrugsEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class DrugsDetailPresenter extends BasePresenter<DrugsCallback> {

    public void loadDrugsDetail(Map body) {
        // There is no respCode check, so a server-side failure reply is shown through showDrugs
        // just like a success.
        Disposable disposable = new DrugsApi().queryDrugs(body)
                .subscribe(new Consumer() {
                           @Override
                           public void accept(Object o) throws Exception {
                               // The success Consumer is raw, so the item arrives as Object and is
                               // cast to DrugsEntity.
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
                                if (getView() != null) {
                                    getView().showToast(throwable.getMessage());
                                }
                            }
                        });

        // If no view is attached at this moment, the Disposable is not bound to any lifecycle.
        if(getView() != null){
            getView().bind2Lifecycle(disposable);
        }
    }

}
