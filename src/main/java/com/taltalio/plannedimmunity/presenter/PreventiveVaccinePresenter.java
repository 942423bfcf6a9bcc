/*
 * Loads preventive vaccines through PreventiveVaccineApi and hands the outcome to a
 * PreventiveVaccineView. loadPreventiveVaccines shows a loading dialog, subscribes result and
 * error consumers, and binds the Disposable through the view's bind2Lifecycle. Unlike the other
 * presenters, the result path here shows no toast. Only the error consumer toasts, using the
 * exception message.
 */
package com.taltalio.plannedimmunity.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.taltalio.plannedimmunity.entity.VaccineEntity;
import com.taltalio.plannedimmunity.api2.PreventiveVaccineApi;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.view.PreventiveVaccineView;

import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PreventiveVaccinePresenter extends BasePresenter<PreventiveVaccineView> {

    /**
     * The view must be attached, because getView() is dereferenced for showDialog without a check.
     */
    public void loadPreventiveVaccines(Map query) {
        getView().showDialog();
        Disposable disposable = new PreventiveVaccineApi().listPreventiveHospitalVaccine(query)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        handleResult((VaccineEntity) obj);
                    }

                    private void handleResult(VaccineEntity vaccineEntity) throws Exception {
                        // The handler returns with no view call when getView() is null.
                        if (getView() == null) { return; }
                        getView().dismissDialog();
                        // A null entity reports the error silently, with no toast.
                        if (vaccineEntity == null) {
                            getView().afterGetPreventiveVaccineListError();
                            return;
                        }

                        // On code 000000 the param is passed uncast to the view.
                        if ("000000".equals(vaccineEntity.getRespCode())) {
                            if(getView() != null){
                                getView().afterGetPreventiveVaccineList(vaccineEntity.getParam());
                            }
                        }else {
                            // A failure code reaches the error callback only if its message is
                            // non-empty. Otherwise the view just sees the dialog close.
                            if (StringUtils2.isEmpty(vaccineEntity.getRespMsg()) == false) {
                                getView().afterGetPreventiveVaccineListError();
                            }
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        handleError((Throwable) obj);
                    }

                    public void handleError(Throwable e) throws Exception {
                        // Observable errors dismiss the dialog, call the error callback, then
                        // toast the exception message.
                        if (getView() == null) { return; }
                        getView().dismissDialog();
                        getView().afterGetPreventiveVaccineListError();
                        if(getView() != null){
                            getView().showToast(e.getMessage());
                        }
                    }
                });
        getView().bind2Lifecycle(disposable);
    }
}
