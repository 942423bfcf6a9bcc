/*
 * Loads PoiMedLocal data for a PoiMedLocalCallback view through two methods that send the same
 * request and handle it the same way. The entity goes to showPoiMedLocal, the error message goes
 * to showToast, and each view call is guarded by a getView() null check. loadPoiMedLocalDetail
 * uses raw Consumers with casts, while query uses typed Consumers, so no cast is needed.
 */
package com.valterio.plugin.socialsecquery.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.valterio.plugin.socialsecquery.api.PoiMedLocalApi;
import com.valterio.plugin.socialsecquery.view.PoiMedLocalCallback;
import com.valterio.plugin.socialsecquery.entity.PoiMedLocalEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class PoiMedLocalDetailPresenter extends BasePresenter<PoiMedLocalCallback> {

    public void loadPoiMedLocalDetail(Map body) {
        // No respCode filter is applied, so every emitted entity, whatever its code, reaches
        // showPoiMedLocal.
        Disposable disposable = new PoiMedLocalApi().queryPoiMedLocal(body)
                .subscribe(new Consumer() {
                           @Override
                           public void accept(Object o) throws Exception {
                               // The Consumer is raw, so the Object is cast to PoiMedLocalEntity
                               // here.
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

        if(getView() != null){
            getView().bind2Lifecycle(disposable);
        }
    }

    /**
     * Same request and same view calls as loadPoiMedLocalDetail. The only difference is that
     * Consumer<PoiMedLocalEntity> and Consumer<Throwable> are typed, so a type mismatch is caught
     * at compile time instead of by a cast.
     */
    public void query(Map map){
        Disposable disposable= new PoiMedLocalApi()
                .queryPoiMedLocal(map)
                .subscribe(new Consumer<PoiMedLocalEntity>() {
                    @Override
                    public void accept(PoiMedLocalEntity poiMedLocalEntity) throws Exception {
                        if(getView()!=null){
                            getView().showPoiMedLocal(poiMedLocalEntity);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(getView()!=null){
                            // The message may be null for exceptions created without one.
                            getView().showToast(throwable.getMessage());
                        }
                    }
                });
        // As in loadPoiMedLocalDetail, the Disposable is bound only if a view is present right
        // after subscribing.
        if(getView()!=null){
            getView().bind2Lifecycle(disposable);
        }
    }

}
