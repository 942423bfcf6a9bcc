package com.valterio.plugin.familyDoctor.mvp_p;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.valterio.plugin.familyDoctor.entity.SignProtocolEntity;
import com.valterio.plugin.familyDoctor.mvp_m.SignProtocolModel;
import com.valterio.plugin.familyDoctor.mvp_v.SignProtocolView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * Requests the protocol content for a SignProtocolView through SignProtocolModel. On success the
 * SignProtocolEntity goes to loadSignProtocol, and on failure the exception message goes to
 * showToast. The Disposable is bound to the view's lifecycle.
 */
public class SignProtocolPresenter extends BasePresenter<SignProtocolView> {

    public void requestSignProtocol(Map map) {
        Disposable disposable = new SignProtocolModel().requestSignProtocol(map)
                .subscribe(new Consumer<SignProtocolEntity>() {
                    @Override
                    public void accept(SignProtocolEntity result) throws Exception {
                        // The entity is passed through as is; any check on its contents is left to
                        // loadSignProtocol.
                        getView().loadSignProtocol(result);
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
