package com.valterio.plugin.familyDoctor.mvp_p;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.valterio.plugin.familyDoctor.entity.SignInfoEntity;
import com.valterio.plugin.familyDoctor.mvp_m.SignSummaryModel;
import com.valterio.plugin.familyDoctor.mvp_v.SignSummaryView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * Loads the current sign list for a SignSummaryView. Unlike the other presenters, it checks the
 * reply before using it: a SignInfoEntity with a null param is sent to onError, and only a
 * non-null one reaches loadSignSummary. Transport failures also go to onError.
 */
public class SignSummaryPresenter extends BasePresenter<SignSummaryView> {

    public void requestSignSummary(Map map) {
        Disposable disposable = new SignSummaryModel().requestSignSummary(map)
                .subscribe(new Consumer<SignInfoEntity>() {
                    @Override
                    public void accept(SignInfoEntity result) throws Exception {
                        // A reply can arrive through onNext and still carry no param. For example,
                        // if param is null and respMsg holds the server's message, onError shows
                        // that message and loadSignSummary is not called.
                        if (result.getParam() == null) {
                            getView().onError(result.getRespMsg());
                        } else {
                            getView().loadSignSummary(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Both failure paths end at onError: here with the exception's message,
                        // and above with respMsg, so the view has one place to show errors.
                        getView().onError(throwable.getMessage());
                    }
                });
        getView().bind2Lifecycle(disposable);
    }
}
