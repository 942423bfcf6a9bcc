/*
 * Calls RealPayApi with the given map and forwards the outcome to the view: a RealPayEntity to
 * showRealPay, or an error message to showToast.
 */
package com.valterio.plugin.socialsecquery.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.valterio.plugin.socialsecquery.api.RealPayApi;
import com.valterio.plugin.socialsecquery.view.RealPayCallback;
import com.valterio.plugin.socialsecquery.entity.RealPayEntity;

import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RealPayPresenter extends BasePresenter<RealPayCallback> {
    public void query(Map map){
        Disposable disposable= new RealPayApi()
                .queryRealPay(map)
                .subscribe(new Consumer<RealPayEntity>() {
                    @Override
                    public void accept(RealPayEntity realPayEntity) throws Exception {
                        // Each callback re-checks the view, since it may have detached before the
                        // result came back.
                        if(getView()!=null){
                            getView().showRealPay(realPayEntity);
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
        // The subscription is bound to the view's lifecycle only when a view is attached at call
        // time; otherwise nothing here disposes of it.
        if(getView()!=null){
            getView().bind2Lifecycle(disposable);
        }
    }
}
