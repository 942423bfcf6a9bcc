package com.valterio.plugin.familyDoctor.mvp_p;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.valterio.plugin.familyDoctor.entity.SignInfoEntity;
import com.valterio.plugin.familyDoctor.mvp_m.SignHistoryModel;
import com.valterio.plugin.familyDoctor.mvp_v.SignHistoryView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * Loads the history of sign records for a SignHistoryView by subscribing to SignHistoryModel. The
 * SignInfoEntity goes to loadSignHistory, and the subscription's Disposable is passed to
 * bind2Lifecycle.
 */
public class SignHistoryPresenter extends BasePresenter<SignHistoryView> {

    public void requestSignHistory(Map map) {
        Disposable disposable = new SignHistoryModel().requestSignHistory(map)
                .subscribe(new Consumer<SignInfoEntity>() {
                    @Override
                    public void accept(SignInfoEntity result) throws Exception {
                        getView().loadSignHistory(result);
                    }
                }, new Consumer<Throwable>() {
                    // The error consumer prevents RxJava's OnErrorNotImplementedException; when
                    // the request fails, loadSignHistory is not called and the view is not told.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        getView().bind2Lifecycle(disposable);
    }


}
