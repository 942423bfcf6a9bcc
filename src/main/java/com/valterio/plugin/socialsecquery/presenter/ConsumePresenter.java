/*
 * Loads consume records through ConsumeApi for a ConsumeCallback view. Each emitted entity goes to
 * showConsume without any response code check. Errors show their message through showToast. Each
 * view call is guarded by a getView() null check.
 */
package com.valterio.plugin.socialsecquery.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.valterio.plugin.socialsecquery.api.ConsumeApi;
import com.valterio.plugin.socialsecquery.view.ConsumeCallback;
import com.valterio.plugin.socialsecquery.entity.ConsumeEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class ConsumePresenter extends BasePresenter<ConsumeCallback> {

    public void loadConsume(Map body) {
        // subscribe starts the chain with two raw Consumers, one for emitted items and one for
        // errors. Both cast their Object argument.
        Disposable disposable = new ConsumeApi().queryConsume(body)
                .subscribe(new Consumer() {
                           @Override
                           public void accept(Object o) throws Exception {
                               handleConsume((ConsumeEntity) o);
                           }

                           public void handleConsume(ConsumeEntity entity) throws Exception {
                               if (getView() != null) {
                                   getView().showConsume(entity);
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
                                    // The throwable's message is shown as is. It may be null for
                                    // exceptions that carry no message.
                                    getView().showToast(throwable.getMessage());
                                }
                            }
                        });

        // The Disposable goes to bind2Lifecycle only when a view is present at this point.
        if(getView() != null){
            getView().bind2Lifecycle(disposable);
        }
    }

}
