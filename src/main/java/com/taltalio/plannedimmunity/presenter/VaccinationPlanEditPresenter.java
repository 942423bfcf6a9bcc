/*
 * Edits a baby's vaccination plan: it loads the vaccines to choose from, then creates or updates
 * the plan, reporting every outcome to a VaccinationPlanEditView. Each of the three methods shows
 * the loading dialog and subscribes to a UserPlanApi request. When the response or error arrives,
 * it returns early if the view is gone, otherwise it dismisses the dialog and calls a matching
 * success or error callback. A respCode of "000000" is the only success case. The presenter keeps
 * no state between requests, so each call stands alone and the caller chooses between add and
 * update.
 */
package com.taltalio.plannedimmunity.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.taltalio.plannedimmunity.api2.UserPlanApi;
import com.taltalio.plannedimmunity.entity.BaseTokenEntity;
import com.taltalio.plannedimmunity.entity.VaccineWithAgeEntity;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.view.VaccinationPlanEditView;

import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 宝宝的疫苗接种计划编辑
 */

public class VaccinationPlanEditPresenter extends BasePresenter<VaccinationPlanEditView> {

    /**
     * Loads the vaccine list through listVaccinesForRegister. An attached view is required at call
     * time, because showDialog and bind2Lifecycle are not null-checked.
     */
    public void loadVaccineList(Map<String, String> map) {
        getView().showDialog();
        Disposable disposable = new UserPlanApi().listVaccinesForRegister(map)
                .subscribe(new Consumer<VaccineWithAgeEntity>() {
                    @Override
                    public void accept(VaccineWithAgeEntity vaccineWithAgeEntity) throws Exception {

                        handleResponse(vaccineWithAgeEntity);
                    }

                    // Every outcome other than success calls afterVaccineListError once, whether
                    // the entity is null or the code is not "000000". The server's respMsg is then
                    // toasted only when it is non-empty. For example, a non-success code with an
                    // empty message calls afterVaccineListError and shows nothing else.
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

                    // Any error from the request stream calls afterVaccineListError before
                    // toasting the Throwable's message.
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

    /**
     * Creates a plan by passing the map to setPlan. The same call-time view requirement as the
     * load applies.
     */
    public void addVaccinationPlan(Map<String, String> map) {
        getView().showDialog();
        Disposable disposable = new UserPlanApi().setPlan(map)
                .subscribe(new Consumer<BaseTokenEntity>() {
                    @Override
                    public void accept(BaseTokenEntity baseTokenEntity) throws Exception {

                        handleResponse(baseTokenEntity);
                    }

                    // A null entity shows a fixed failure message and calls
                    // afterAddVaccinationPlanError. A non-success code reaches the error callback
                    // only when respMsg is non-empty. With an empty message, the dialog is
                    // dismissed and neither afterAddVaccinationPlan nor its error callback runs.
                    public void handleResponse(BaseTokenEntity baseTokenEntity) throws Exception {
                        if (getView() == null) { return; }
                        getView().dismissDialog();

                        if (baseTokenEntity == null) {
                            getView().showToast("新增接种计划失败");
                            getView().afterAddVaccinationPlanError();
                            return;
                        }

                        // 处理返回
                        if ("000000".equals(baseTokenEntity.getRespCode())) {
                            // 放到界面显示
                            if (getView() != null) {
                                getView().afterAddVaccinationPlan();
                            }
                        } else if (!StringUtils2.isEmpty(baseTokenEntity.getRespMsg())) {
                            getView().afterAddVaccinationPlanError();
                            // 错误提示
                            if (getView() != null) {
                                getView().showToast(baseTokenEntity.getRespMsg());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        handleError(throwable);
                    }

                    // Any error from the request calls afterAddVaccinationPlanError and then
                    // toasts the Throwable's message.
                    public void handleError(Throwable throwable) throws Exception {
                        if (getView() == null) { return; }
                        getView().dismissDialog();
                        getView().afterAddVaccinationPlanError();

                        if (getView() != null) {
                            // 错误
                            getView().showToast(throwable.getMessage());
                        }
                    }
                });
        getView().bind2Lifecycle(disposable);
    }

    /**
     * Mirrors addVaccinationPlan but calls updatePlan and reports through the update callbacks. It
     * has the same call-time view requirement.
     */
    public void updateVaccinationPlan(Map<String, String> map) {
        getView().showDialog();
        Disposable disposable = new UserPlanApi().updatePlan(map)
                .subscribe(new Consumer<BaseTokenEntity>() {
                    @Override
                    public void accept(BaseTokenEntity baseTokenEntity) throws Exception {

                        handleResponse(baseTokenEntity);
                    }

                    // Same branching as the add response. A null entity gets a fixed message plus
                    // afterUpdateVaccinationPlanError, and "000000" calls
                    // afterUpdateVaccinationPlan. A non-success code triggers the error callback
                    // and toast only when respMsg is non-empty.
                    public void handleResponse(BaseTokenEntity baseTokenEntity) throws Exception {
                        if (getView() == null) { return; }
                        getView().dismissDialog();

                        if (baseTokenEntity == null) {
                            getView().showToast("修改接种计划失败");
                            getView().afterUpdateVaccinationPlanError();
                            return;
                        }

                        // 处理返回
                        if ("000000".equals(baseTokenEntity.getRespCode())) {
                            // 放到界面显示
                            if (getView() != null) {
                                getView().afterUpdateVaccinationPlan();
                            }
                        } else if (!StringUtils2.isEmpty(baseTokenEntity.getRespMsg())) {
                            getView().afterUpdateVaccinationPlanError();
                            // 错误提示
                            if (getView() != null) {
                                getView().showToast(baseTokenEntity.getRespMsg());
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        handleError(throwable);
                    }

                    // Errors call afterUpdateVaccinationPlanError first, then toast the
                    // Throwable's message.
                    public void handleError(Throwable throwable) throws Exception {
                        if (getView() == null) { return; }
                        getView().dismissDialog();
                        getView().afterUpdateVaccinationPlanError();

                        if (getView() != null) {
                            // 错误
                            getView().showToast(throwable.getMessage());
                        }
                    }
                });
        getView().bind2Lifecycle(disposable);
    }
}
