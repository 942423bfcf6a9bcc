/*
 * Cancels a sign by calling SignDetailModel with the caller's map. A successful reply, a plain
 * BaseEntity, goes to the view's cancelCallback, and a failure's message goes to showToast. The
 * Disposable is then bound to the view's lifecycle.
 */
package com.valterio.plugin.familyDoctor.mvp_p;

import com.lorvivan.ehui.http.base.BaseEntity;
import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.valterio.plugin.familyDoctor.mvp_m.SignDetailModel;
import com.valterio.plugin.familyDoctor.mvp_v.SignDetailView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class SignDetailPresenter extends BasePresenter<SignDetailView> {

    public void requestCancelSign(Map map) {
        Disposable disposable = new SignDetailModel().requestCancelSign(map)
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity result) throws Exception {
                        // The whole BaseEntity is forwarded with no check here, so cancelCallback
                        // must inspect the result itself to tell whether the cancel succeeded.
                        getView().cancelCallback(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showToast(throwable.getMessage());
                    }
                });
        getView().bind2Lifecycle(disposable);
    }
}
