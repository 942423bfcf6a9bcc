/*
 * Loads two lists, vaccination hospitals and areas, through VaccinationHospitalApi and delivers
 * each to a VaccinationHospitalSelectView. Both public methods follow the same steps: they show a
 * loading dialog, subscribe result and error consumers, and give the Disposable to the view's
 * bind2Lifecycle. Each consumer returns early when getView() is null, and otherwise dismisses the
 * dialog before any success or error callback. The two loads share no state besides the view, so
 * they can be started independently. Each one reports only through its own callback pair.
 */
package com.taltalio.plannedimmunity.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.taltalio.plannedimmunity.entity.AreaEntity;
import com.taltalio.plannedimmunity.entity.VaccinationHospitalEntity;
import com.taltalio.plannedimmunity.api2.VaccinationHospitalApi;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.view.VaccinationHospitalSelectView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class HospitalAreaPresenter extends BasePresenter<VaccinationHospitalSelectView> {

    /**
     * This requires an attached view, since showDialog is called on getView() without a null
     * check. The query map is forwarded as is to listVaccinationHospital.
     */
    public void loadVaccinationHospitals(Map query) {
        getView().showDialog();
        Disposable disposable = new VaccinationHospitalApi().listVaccinationHospital(query)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        handleResult((VaccinationHospitalEntity) obj);
                    }

                    private void handleResult(VaccinationHospitalEntity vaccinationHospitalEntity) throws Exception {
                        // A null view means the response came back after the view was gone, so the
                        // handler does nothing.
                        if (getView() == null) { return; }
                        getView().dismissDialog();
                        // A null entity gives a fixed failure toast followed by the hospital-list
                        // error callback.
                        if (vaccinationHospitalEntity == null) {
                            getView().showToast("获取接种医院列表失败");
                            getView().afterGetVaccinationHospitalListError();
                            return;
                        }

                        // Only the exact code 000000 counts as success, and a null code goes to
                        // the else branch. The param is cast to List here, whereas loadAreas casts
                        // its param to ArrayList.
                        if ("000000".equals(vaccinationHospitalEntity.getRespCode())) {

                            if(getView() != null){
                                getView().afterGetVaccinationHospitalList((List) vaccinationHospitalEntity.getParam());
                            }
                        }else {
                            // A failure code with an empty message leaves the view without any
                            // callback or toast, with the dialog already closed.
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
                        // For an observable error, the view gets the error callback first and then
                        // a toast of the exception message, which may be null.
                        if (getView() == null) { return; }
                        getView().dismissDialog();
                        getView().afterGetVaccinationHospitalListError();
                        if(getView() != null){
                            getView().showToast(e.getMessage());
                        }
                    }
                });
        // The subscription is handed to the view right after subscribing.
        getView().bind2Lifecycle(disposable);
    }

    /**
     * This mirrors loadVaccinationHospitals but calls listAreas and the area callbacks. It also
     * requires an attached view, because showDialog is not null-guarded.
     */
    public void loadAreas(Map query) {
        getView().showDialog();
        Disposable disposable = new VaccinationHospitalApi().listAreas(query)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        handleResult((AreaEntity) obj);
                    }

                    private void handleResult(AreaEntity areaEntity) throws Exception {
                        // The handler stops before any view call if getView() is null when the
                        // result arrives.
                        if (getView() == null) { return; }
                        getView().dismissDialog();
                        // A null entity yields a fixed area-list failure toast and
                        // afterGetAreaListError.
                        if (areaEntity == null) {
                            getView().showToast("获取区县列表失败");
                            getView().afterGetAreaListError();
                            return;
                        }

                        // A response code of 000000 passes the param, cast to ArrayList, to
                        // afterGetAreaList.
                        if ("000000".equals(areaEntity.getRespCode())) {

                            if(getView() != null){
                                getView().afterGetAreaList((ArrayList) areaEntity.getParam());
                            }
                        }else {
                            // Any other code triggers the error callback and toast only when the
                            // message is non-empty.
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
        // The view receives the area-list subscription for lifecycle binding.
        getView().bind2Lifecycle(disposable);
    }
}
