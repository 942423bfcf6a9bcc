/*
 * Loads the vaccines offered for registration for a VaccineWithAgeView through RegisterVaccineApi.
 * loadVaccinesByAge shows the loading dialog and subscribes to the request. On a response or
 * error, it dismisses the dialog and calls afterVaccineList with getParam() or
 * afterVaccineListError.
 */
package com.taltalio.plannedimmunity.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.taltalio.plannedimmunity.api2.RegisterVaccineApi;
import com.taltalio.plannedimmunity.entity.VaccineWithAgeEntity;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.view.VaccineWithAgeView;

import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class VaccineListPresenter2 extends BasePresenter<VaccineWithAgeView> {

    /**
     * An attached view is required when called, since showDialog and bind2Lifecycle are not
     * guarded.
     */
    public void loadVaccinesByAge(Map<String, String> map) {
        getView().showDialog();
        Disposable disposable = new RegisterVaccineApi().listVaccinesForRegister(map)
                .subscribe(new Consumer<VaccineWithAgeEntity>() {
                    @Override
                    public void accept(VaccineWithAgeEntity vaccineWithAgeEntity) throws Exception {

                        handleResponse(vaccineWithAgeEntity);
                    }

                    // Every outcome other than "000000", a null entity included, calls
                    // afterVaccineListError once. respMsg is toasted after it only when non-empty.
                    // A non-success code with an empty message therefore gets the error callback
                    // and no toast.
                    public void handleResponse(VaccineWithAgeEntity vaccineWithAgeEntity) throws Exception {
                        if (getView() == null) { return; }
                        getView().dismissDialog();

                        if (vaccineWithAgeEntity == null) {
                            getView().afterVaccineListError();
                            return;
                        }

                        // 处理返回
                        if ("000000".equals(vaccineWithAgeEntity.getRespCode())) {
                            // 放到界面显示
                            if (getView() != null) {
                                getView().afterVaccineList(vaccineWithAgeEntity.getParam());
                            }
                        } else {
                            getView().afterVaccineListError();
                            if (!StringUtils2.isEmpty(vaccineWithAgeEntity.getRespMsg())) {
                                // 错误提示
                                if (getView() != null) {
                                    getView().showToast(vaccineWithAgeEntity.getRespMsg());
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        handleError(throwable);
                    }

                    // Errors call afterVaccineListError before toasting the Throwable's message,
                    // matching the response path's order of callback then toast.
                    public void handleError(Throwable throwable) throws Exception {
                        if (getView() == null) { return; }
                        getView().dismissDialog();
                        getView().afterVaccineListError();

                        if (getView() != null) {
                            // 错误
                            getView().showToast(throwable.getMessage());
                        }
                    }
                });
        getView().bind2Lifecycle(disposable);
    }

}
