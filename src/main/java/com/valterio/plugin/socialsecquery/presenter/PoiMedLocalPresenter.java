/*
 * Requests PoiMedLocal data through PoiMedLocalApi for a PoiMedLocalCallback view. Each emitted
 * entity goes unfiltered to showPoiMedLocal, and each error's message goes to showToast. Every
 * view call first checks that getView() is not null.
 */
package com.valterio.plugin.socialsecquery.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.valterio.plugin.socialsecquery.api.PoiMedLocalApi;
import com.valterio.plugin.socialsecquery.view.PoiMedLocalCallback;
import com.valterio.plugin.socialsecquery.entity.PoiMedLocalEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class PoiMedLocalPresenter extends BasePresenter<PoiMedLocalCallback> {

    public void loadPoiMedLocal(Map body) {
        // The request and handling are the same as
        // PoiMedLocalDetailPresenter.loadPoiMedLocalDetail. There is no respCode check, so failure
        // replies reach the view too.
        Disposable disposable = new PoiMedLocalApi().queryPoiMedLocal(body)
                .subscribe(new Consumer() {
                           @Override
                           public void accept(Object o) throws Exception {
                               // Raw Consumer: the item arrives as Object and is cast before
                               // handling.
                               handlePoiMedLocal((PoiMedLocalEntity) o);
                           }

                           public void handlePoiMedLocal(PoiMedLocalEntity entity) throws Exception {
                               if (getView() != null) {
                                   getView().showPoiMedLocal(entity);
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

        // When no view is attached at this point, the Disposable is not bound to any lifecycle.
        if(getView() != null){
            getView().bind2Lifecycle(disposable);
        }
    }

}
