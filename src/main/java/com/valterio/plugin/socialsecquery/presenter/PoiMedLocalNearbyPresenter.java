/*
 * Sends the map to PoiMedLocalApi and delivers the result to the view, either as an entity through
 * showPoiMedLocal or as a toast with the error message.
 */
package com.valterio.plugin.socialsecquery.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.valterio.plugin.socialsecquery.api.PoiMedLocalApi;
import com.valterio.plugin.socialsecquery.view.PoiMedLocalCallback;
import com.valterio.plugin.socialsecquery.entity.PoiMedLocalEntity;

import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PoiMedLocalNearbyPresenter extends BasePresenter<PoiMedLocalCallback> {
    public void query(Map map){
        Disposable disposable= new PoiMedLocalApi()
                .queryPoiMedLocal(map)
                .subscribe(new Consumer<PoiMedLocalEntity>() {
                    @Override
                    public void accept(PoiMedLocalEntity poiMedLocalEntity) throws Exception {
                        // Both callbacks look the view up again at delivery time and do nothing if
                        // it is gone by then.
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
        // Binding to the lifecycle happens only when a view is attached at call time; with no
        // view, the disposable is not kept anywhere here.
        if(getView()!=null){
            getView().bind2Lifecycle(disposable);
        }
    }
}
