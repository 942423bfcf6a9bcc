/*
 * Runs the clinic query and hands the result to a ClinicCallback view. The success path calls
 * showClinic with the unfiltered entity. The error path toasts the throwable's message. Both
 * paths, and the final lifecycle binding, are skipped when getView() is null.
 */
package com.valterio.plugin.socialsecquery.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.valterio.plugin.socialsecquery.api.ClinicApi;
import com.valterio.plugin.socialsecquery.view.ClinicCallback;
import com.valterio.plugin.socialsecquery.entity.ClinicEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class ClinicPresenter extends BasePresenter<ClinicCallback> {

    public void loadClinic(Map body) {
        // Any respCode, including failure codes, reaches the view. Success and failure are told
        // apart here only by whether the Observable emits or errors.
        Disposable disposable = new ClinicApi().queryClinic(body)
                .subscribe(new Consumer() {
                           @Override
                           public void accept(Object o) throws Exception {
                               // The Consumer is raw, so the emitted Object is cast to
                               // ClinicEntity before handling.
                               handleClinic((ClinicEntity) o);
                           }

                           public void handleClinic(ClinicEntity entity) throws Exception {
                               if (getView() != null) {
                                   getView().showClinic(entity);
                               }
                           }
                       },
                        new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                handleError((Throwable) o);
                            }

                            public void handleError(Throwable throwable) throws Exception {
                                if (getView() != null) {
                                    getView().showToast(throwable.getMessage());
                                }
                            }
                        });

        // Binding is guarded like the callbacks, so if the view is gone the Disposable is not
        // bound.
        if(getView() != null){
            getView().bind2Lifecycle(disposable);
        }
    }

}
