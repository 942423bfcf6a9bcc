/*
 * Loads vaccination hospitals and areas through HospitalClient and passes each list to a
 * VaccinationHospitalView. Each public method shows a loading dialog, subscribes result and error
 * consumers, and binds the Disposable via the view's bind2Lifecycle. Every consumer returns early
 * when getView() is null, and otherwise dismisses the dialog before the success or error callback.
 * The two loads are independent. They share only the view, and each reports through its own
 * callback pair.
 */
package com.taltalio.plannedimmunity.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.taltalio.plannedimmunity.entity.AreaEntity;
import com.taltalio.plannedimmunity.entity.VaccinationHospitalEntity;
import com.taltalio.plannedimmunity.api2.HospitalClient;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.view.VaccinationHospitalView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class VaccinationHospitalAreaPresenter extends BasePresenter<VaccinationHospitalView> {

    /**
     * This requires an attached view, because showDialog is called on getView() without a check.
     * The query is forwarded unchanged to listVaccinationHospital.
     */
    public void loadVaccinationHospitals(Map query) {
        getView().showDialog();
        Disposable disposable = new HospitalClient().listVaccinationHospital(query)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        handleResult((VaccinationHospitalEntity) obj);
                    }

                    private void handleResult(VaccinationHospitalEntity vaccinationHospitalEntity) throws Exception {
                        // A null view at response time stops the handler before any view call.
                        if (getView() == null) { return; }
                        getView().dismissDialog();
                        // A null entity gives a fixed hospital-list failure toast and the error
                        // callback.
                        if (vaccinationHospitalEntity == null) {
                            getView().showToast("获取接种医院列表失败");
                            getView().afterGetVaccinationHospitalListError();
                            return;
                        }

                        // Success means the exact code 000000, and a null code falls to the else
                        // branch. The param is cast to List, whereas the area load casts to
                        // ArrayList.
                        if ("000000".equals(vaccinationHospitalEntity.getRespCode())) {

                            if(getView() != null){
                                getView().afterGetVaccinationHospitalList((List) vaccinationHospitalEntity.getParam());
                            }
                        }else {
                            // A failure code with an empty message produces no callback and no
                            // toast, only the dismissed dialog.
                            if (StringUtils2.isEmpty(vaccinationHospitalEntity.getRespMsg()) == false) {
                                getView().afterGetVaccinationHospitalListError();
                                if(getView() != null){
                                    getView().showToast(vaccinationHospitalEntity.getRespMsg());
                                }
                            }
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        handleError((Throwable) obj);
                    }

                    public void handleError(Throwable e) throws Exception {
                        // Observable errors run the hospital-list error callback, then toast the
                        // exception message.
                        if (getView() == null) { return; }
                        getView().dismissDialog();
                        getView().afterGetVaccinationHospitalListError();
                        if(getView() != null){
                            getView().showToast(e.getMessage());
                        }
                    }
                });
        // The subscription is handed to the view immediately after subscribing.
        getView().bind2Lifecycle(disposable);
    }

    /**
     * This matches loadVaccinationHospitals but calls the client's getAreaList and the area
     * callbacks. It also requires an attached view.
     */
    public void loadAreas(Map query) {
        getView().showDialog();
        Disposable disposable = new HospitalClient().getAreaList(query)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        handleResult((AreaEntity) obj);
                    }

                    private void handleResult(AreaEntity areaEntity) throws Exception {
                        // The handler returns with no view call once getView() is null.
                        if (getView() == null) { return; }
                        getView().dismissDialog();
                        // A null entity shows a fixed area failure toast and
                        // afterGetAreaListError.
                        if (areaEntity == null) {
                            getView().showToast("获取区县列表失败");
                            getView().afterGetAreaListError();
                            return;
                        }

                        // Code 000000 casts the param to ArrayList and passes it to
                        // afterGetAreaList.
                        if ("000000".equals(areaEntity.getRespCode())) {

                            if(getView() != null){
                                getView().afterGetAreaList((ArrayList) areaEntity.getParam());
                            }
                        }else {
                            // Other codes report an error only when the message is non-empty.
                            if (StringUtils2.isEmpty(areaEntity.getRespMsg()) == false) {
                                getView().afterGetAreaListError();
                                if(getView() != null){
                                    getView().showToast(areaEntity.getRespMsg());
                                }
                            }
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        handleError((Throwable) obj);
                    }

                    public void handleError(Throwable e) throws Exception {
                        // Observable errors report the area error callback before toasting the
                        // exception message.
                        if (getView() == null) { return; }
                        getView().dismissDialog();
                        getView().afterGetAreaListError();
                        if(getView() != null){
                            getView().showToast(e.getMessage());
                        }
                    }
                });
        // The area subscription goes to the view for lifecycle binding.
        getView().bind2Lifecycle(disposable);
    }
}
