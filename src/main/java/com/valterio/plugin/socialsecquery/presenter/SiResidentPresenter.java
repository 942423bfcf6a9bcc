/*
 * Calls SiResidentApi with the given map and forwards the result to the view: a SiResidentEntity
 * to showSiResident, or an error message to showToast.
 */
package com.valterio.plugin.socialsecquery.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.valterio.plugin.socialsecquery.api.SiResidentApi;
import com.valterio.plugin.socialsecquery.view.SiResidentCallback;
import com.valterio.plugin.socialsecquery.entity.SiResidentEntity;

import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SiResidentPresenter extends BasePresenter<SiResidentCallback> {
    public void query(Map map){
        Disposable disposable= new SiResidentApi().querySiResident(map)
                .subscribe(new Consumer<SiResidentEntity>() {
                    @Override
                    public void accept(SiResidentEntity siResidentEntity) throws Exception {
                        // The view is looked up again on delivery and skipped if it has detached
                        // in the meantime.
                        if(getView()!=null){
                            getView().showSiResident(siResidentEntity);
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
        // The lifecycle binding happens only if a view is attached when query is called; with no
        // view, the subscription is not disposed of from here.
        if(getView()!=null){
            getView().bind2Lifecycle(disposable);
        }
    }
}
