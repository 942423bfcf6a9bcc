/*
 * Runs a PoiMedLocalApi query with the given map; on success the entity goes to showPoiMedLocal,
 * and on failure the throwable's message goes to showToast.
 */
package com.valterio.plugin.socialsecquery.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.valterio.plugin.socialsecquery.api.PoiMedLocalApi;
import com.valterio.plugin.socialsecquery.view.PoiMedLocalCallback;
import com.valterio.plugin.socialsecquery.entity.PoiMedLocalEntity;

import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PoiMedLocalSearchPresenter extends BasePresenter<PoiMedLocalCallback> {
    public void query(Map map){
        Disposable disposable= new PoiMedLocalApi()
                .queryPoiMedLocal(map)
                .subscribe(new Consumer<PoiMedLocalEntity>() {
                    @Override
                    public void accept(PoiMedLocalEntity poiMedLocalEntity) throws Exception {
                        // The view is checked at delivery, since it may have detached while the
                        // request was running.
                        if(getView()!=null){
                            getView().showPoiMedLocal(poiMedLocalEntity);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(getView()!=null){
                            getView().showToast(throwable.getMessage());
                        }
                    }
                });
        // The disposable is handed to the view's lifecycle only if a view is present when query
        // runs; otherwise it is not disposed of from here.
        if(getView()!=null){
            getView().bind2Lifecycle(disposable);
        }
    }
}
