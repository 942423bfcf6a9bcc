package com.valterio.plugin.socialsecquery.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.valterio.plugin.socialsecquery.api.PoiMedLocalApi;
import com.valterio.plugin.socialsecquery.view.PoiMedLocalCallback;
import com.valterio.plugin.socialsecquery.entity.PoiMedLocalEntity;

import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PoiMedLocalDetailPresenter extends BasePresenter<PoiMedLocalCallback> {
    /**
     * Runs the request immediately. If no view is attached at the end of this method, the
     * subscription is never handed over and runs until it finishes.
     */
    public void query(Map map){
        Disposable disposable= new PoiMedLocalApi()
                .queryPoiMedLocal(map)
                .subscribe(new Consumer<PoiMedLocalEntity>() {
                    @Override
                    public void accept(PoiMedLocalEntity poiMedLocalEntity) throws Exception {
                        // The view may detach while the request is in flight, so the callbacks
                        // check getView() again instead of reusing the earlier check.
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
        if(getView()!=null){
            getView().bind2Lifecycle(disposable);
        }
    }
}
