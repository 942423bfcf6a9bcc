/*
 * Loads city summary data for a CitySummaryView. A fresh CitySummaryModel builds the request, and
 * the subscription delivers either the entity to loadCitySummary or the error message to onError.
 * The Disposable is then handed to the view's bind2Lifecycle.
 */
package com.valterio.plugin.familyDoctor.mvp_p;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.valterio.plugin.familyDoctor.entity.CitySummaryEntity;
import com.valterio.plugin.familyDoctor.mvp_m.CitySummaryModel;
import com.valterio.plugin.familyDoctor.mvp_v.CitySummaryView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class CitySummaryPresenter extends BasePresenter<CitySummaryView> {

    /**
     * The map is passed to the model unchanged. The call to subscribe is what starts the request,
     * and getView() is read inside each callback, so the view attached when the response arrives
     * is the one that gets it.
     */
    public void requesyCitySummary(Map map) {
        Disposable disposable = new CitySummaryModel().requesyCitySummary(map)
                .subscribe(new Consumer<CitySummaryEntity>() {
                    @Override
                    public void accept(CitySummaryEntity result) throws Exception {
                        getView().loadCitySummary(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // getMessage() can be null for some exceptions, and in that case onError
                        // receives null.
                        getView().onError(throwable.getMessage());
                    }
                });
        getView().bind2Lifecycle(disposable);
    }
}
