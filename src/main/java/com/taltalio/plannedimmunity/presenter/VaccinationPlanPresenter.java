/*
 * Loads a baby's vaccination plan by age and checks whether a reservation may be made, reporting
 * to a VaccinationPlanDetailView. Both methods show a loading dialog and subscribe to an RxJava
 * request. When a response or error arrives, each dismisses the dialog and routes the result to
 * the view. The plan load guards every view access, so it can be called with no view attached. The
 * reservation check calls getView() without a guard at its start and end.
 */
package com.taltalio.plannedimmunity.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.lorvivan.ehui.utils.ToastUtils2;
import com.taltalio.plannedimmunity.R;
import com.taltalio.plannedimmunity.api2.VaccinationHomeClient;
import com.taltalio.plannedimmunity.api2.VaccineProcedureApi;
import com.taltalio.plannedimmunity.entity.BaseTokenEntity;
import com.taltalio.plannedimmunity.entity.VaccinationPlanEntity;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.view.VaccinationPlanDetailView;

import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 宝宝的疫苗接种计划
 */

public class VaccinationPlanPresenter extends BasePresenter<VaccinationPlanDetailView> {

    /**
     * 获取疫苗接种计划
     */
    public void loadVaccinationPlanForRecord(Map<String, String> map) {
        // With no view attached, the request is still made, but the dialog is skipped and the
        // Disposable is not bound to anything.
        if (getView() != null) {
            getView().showDialog();
        }
        Disposable disposable = new VaccineProcedureApi().listVaccineProcedureByAge(map)
                .subscribe(new Consumer<VaccinationPlanEntity>() {
                    @Override
                    public void accept(VaccinationPlanEntity vaccinationPlanEntity) throws Exception {

                        handleResponse(vaccinationPlanEntity);
                    }

                    // A null entity shows a fixed message and calls afterGetVaccinationPlanError.
                    // "000000" passes getParam() to showVaccinationPlan. Another code calls the
                    // error callback and toasts respMsg only when that message is non-empty, so an
                    // empty message produces no callback.
                    public void handleResponse(VaccinationPlanEntity vaccinationPlanEntity) throws Exception {
                        if (getView() == null) { return; }
                        getView().dismissDialog();

                        if (vaccinationPlanEntity == null) {
                            getView().showToast("查询接种计划失败");
                            getView().afterGetVaccinationPlanError();
                            return;
                        }

                        // 处理返回
                        if ("000000".equals(vaccinationPlanEntity.getRespCode())) {
                            // 放到界面显示
                            if (getView() != null) {
                                getView().showVaccinationPlan(vaccinationPlanEntity.getParam());
                            }
                        } else if (!StringUtils2.isEmpty(vaccinationPlanEntity.getRespMsg())) {
                            if (getView() != null) {
                                getView().afterGetVaccinationPlanError();
                                // 错误提示
                                getView().showToast(vaccinationPlanEntity.getRespMsg());
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        handleError(throwable);
                    }

                    // The dismiss, error callback and toast all sit inside one view check, so an
                    // error with no view attached does nothing.
                    public void handleError(Throwable throwable) throws Exception {
                        if (getView() != null) {
                            getView().dismissDialog();
                            getView().afterGetVaccinationPlanError();
                            // 错误
                            getView().showToast(throwable.getMessage());
                        }

                    }
                });
        if (getView() != null) {
            getView().bind2Lifecycle(disposable);
        }
    }

    /**
     * 预约接种
     */
    public void reserveVaccination(Map<String, String> map) {
        getView().showDialog();
        // The reservation step queries isInBlacklist with the map. A "000000" reply is reported
        // through afterUpdateVaccinationPlan.
        Disposable disposable = new VaccinationHomeClient().isInBlacklist(map)
                .subscribe(new Consumer<BaseTokenEntity>() {
                    @Override
                    public void accept(BaseTokenEntity baseTokenEntity) throws Exception {
                        handleResponse(baseTokenEntity);
                    }

                    // A refusal with a non-empty respMsg goes to showMessage rather than
                    // showToast. A null entity shows the string-resource toast. A non-success code
                    // with an empty respMsg shows nothing beyond dismissing the dialog.
                    public void handleResponse(BaseTokenEntity baseTokenEntity) throws Exception {

                        if (getView() == null) { return; }
                        getView().dismissDialog();

                        if (baseTokenEntity == null) {
                            ToastUtils2.show(R.string.immunity_can_not_reserve);
                            return;
                        }

                        // 处理返回
                        if ("000000".equals(baseTokenEntity.getRespCode())) {
                            // 放到界面显示
                            if (getView() != null) {
                                getView().afterUpdateVaccinationPlan();
                            }
                        } else if (!StringUtils2.isEmpty(baseTokenEntity.getRespMsg())) {
                            if (getView() != null) {
                                getView().showMessage(baseTokenEntity.getRespMsg());
                            } else {
                                ToastUtils2.show(R.string.immunity_can_not_reserve);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    // The Throwable's content is not used; any failure shows the same
                    // string-resource toast as a null response.
                    public void handleError(Throwable throwable) throws Exception {
                        if (getView() == null) { return; }
                        getView().dismissDialog();

                        if (getView() != null) {
                            // 错误
                            ToastUtils2.show(R.string.immunity_can_not_reserve);
                        }
                    }
                });
        getView().bind2Lifecycle(disposable);
    }
}
