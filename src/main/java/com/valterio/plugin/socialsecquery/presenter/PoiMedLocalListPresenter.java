/*
 * Queries PoiMedLocalApi with the given map and sends the outcome to the attached view: a
 * PoiMedLocalEntity goes to showPoiMedLocal, and an error's message goes to showToast.
 */
package com.valterio.plugin.socialsecquery.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.valterio.plugin.socialsecquery.api.PoiMedLocalApi;
import com.valterio.plugin.socialsecquery.view.PoiMedLocalCallback;
import com.valterio.plugin.socialsecquery.entity.PoiMedLocalEntity;

import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PoiMedLocalListPresenter extends BasePresenter<PoiMedLocalCallback> {
    public void query(Map map){
        Disposable disposable= new PoiMedLocalApi()
                .queryPoiMedLocal(map)
                .subscribe(new Consumer<PoiMedLocalEntity>() {
                    @Override
                    public void accept(PoiMedLocalEntity poiMedLocalEntity) throws Exception {
                        // The view can detach before the response arrives, so each callback checks
                        // for it first.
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
        // The subscription is tied to the view's lifecycle only if a view is attached when query
        // is called; otherwise nothing here disposes of it.
        if(getView()!=null){
            getView().bind2Lifecycle(disposable);
        }
    }
}
