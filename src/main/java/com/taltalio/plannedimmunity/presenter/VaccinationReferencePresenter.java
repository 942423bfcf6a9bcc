/*
 * Fetches the standard vaccination reference from StandardPlanApi and reports it to a
 * VaccinationReferenceView. The single method shows a dialog, subscribes with a response consumer
 * and an error consumer, and binds the Disposable to the view. Both consumers dismiss the dialog
 * before reporting.
 */
package com.taltalio.plannedimmunity.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.taltalio.plannedimmunity.api2.StandardPlanApi;
import com.taltalio.plannedimmunity.entity.VaccinationReferenceEntity;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.view.VaccinationReferenceView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class VaccinationReferencePresenter extends BasePresenter<VaccinationReferenceView> {
    /**
     * Every view access is null-guarded, so the request still runs if no view is attached, and its
     * result is then dropped.
     */
    public void queryVaccinationReference(Map map) {
        if (getView() != null) {
            getView().showDialog();
        }
        Disposable disposable = new StandardPlanApi().listStandardVaccinationPlan(map)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        handleResponse((VaccinationReferenceEntity) obj);
                    }

                    public void handleResponse(VaccinationReferenceEntity response) throws Exception {
                        if (getView() == null) { return; }
                        getView().dismissDialog();
                        // A null response gets a fixed failure toast plus the error callback,
                        // matching the non-success path.
                        if (response == null) {
                            getView().showToast("查询接种参考失败");
                            getView().afterGetVaccinationReferenceError();
                            return;
                        }
                        // Success is the exact code "000000"; getParam() is passed on as a
                        // VaccinationReference.
                        if("000000".equals(response.getRespCode())) {
                            if (getView() != null) {
                                getView().afterGetVaccinationReference(response.getParam());
                            }
                        } else {
                            // A non-success code reaches the view only when respMsg is non-empty.
                            if(!StringUtils2.isEmpty(response.getRespMsg())) {
                                if (getView() != null) {
                                    getView().afterGetVaccinationReferenceError();
                                    getView().showToast(response.getRespMsg());
                                }
                            }
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        handleError((Throwable) obj);
                    }

                    // Errors, including any thrown while handling a response, dismiss the dialog
                    // and toast the throwable's message.
                    public void handleError(Throwable e) throws Exception {
                        if (getView() != null) {
                            getView().dismissDialog();
                            getView().afterGetVaccinationReferenceError();
                            getView().showToast(e.getMessage());
                        }
                    }
                });

        if (getView() != null) {
            getView().bind2Lifecycle(disposable);
        }
    }
}
