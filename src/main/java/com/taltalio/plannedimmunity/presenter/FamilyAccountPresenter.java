/*
 * Fetches the family account list through FamilyAccountClient and reports the outcome to a
 * FamilyAccountView. loadFamilyAccountList shows a loading dialog, subscribes one consumer for
 * emitted results and one for errors, then passes the Disposable to the view's bind2Lifecycle.
 * Each consumer returns early when getView() is null, dismisses the dialog, and then calls
 * afterGetFamilyAccountList or afterGetFamilyAccountListError, sometimes with a toast.
 */
package com.taltalio.plannedimmunity.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.taltalio.plannedimmunity.entity.FamilyAccountListEntity;
import com.taltalio.plannedimmunity.api2.FamilyAccountClient;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.view.FamilyAccountView;

import java.util.ArrayList;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class FamilyAccountPresenter extends BasePresenter<FamilyAccountView> {

    /**
     * Call this only while a view is attached, because getView() is dereferenced here without a
     * null check. The query map goes unchanged to the client.
     */
    public void loadFamilyAccountList(Map query) {
        getView().showDialog();
        Disposable disposable = new FamilyAccountClient().getFamilyAccountList(query)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        handleResult((FamilyAccountListEntity) obj);
                    }

                    private void handleResult(FamilyAccountListEntity familyAccountListEntity) throws Exception {
                        // If getView() is null when the response arrives, the handler returns
                        // before any view call.
                        if (getView() == null) { return; }
                        getView().dismissDialog();
                        // A null entity produces a fixed failure toast and the error callback.
                        if (familyAccountListEntity == null) {
                            getView().showToast("获取亲情账户列表失败");
                            getView().afterGetFamilyAccountListError();
                            return;
                        }

                        // Success requires the exact response code 000000. A null code fails
                        // equals and falls to the else branch. The param is cast to ArrayList
                        // before it reaches the view.
                        if ("000000".equals(familyAccountListEntity.getRespCode())) {

                            if(getView() != null){
                                getView().afterGetFamilyAccountList((ArrayList) familyAccountListEntity.getParam());
                            }
                        }else {
                            // When the code is not 000000 and the message is empty, no view
                            // callback fires, although the dialog has already been dismissed.
                            if (StringUtils2.isEmpty(familyAccountListEntity.getRespMsg()) == false) {
                                getView().afterGetFamilyAccountListError();
                                if(getView() != null){
                                    getView().showToast(familyAccountListEntity.getRespMsg());
                                }
                            }
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        handleError((Throwable) obj);
                    }

                    // Errors signalled by the observable land here. The view's error callback runs
                    // before the exception message is toasted.
                    public void handleError(Throwable e) throws Exception {
                        if (getView() == null) { return; }
                        getView().dismissDialog();
                        getView().afterGetFamilyAccountListError();
                        if(getView() != null){
                            getView().showToast(e.getMessage());
                        }
                    }
                });
        // This runs after subscribe returns, handing the subscription to the view to tie to its
        // lifecycle.
        getView().bind2Lifecycle(disposable);
    }


}
