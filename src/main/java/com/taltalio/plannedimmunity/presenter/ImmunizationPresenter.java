/*
 * Runs the vaccination-plan, hospital-notice and appointment requests through
 * VaccinationPlanClient and routes each reply to a VaccinationPlanView. Each method subscribes
 * once, checks for a respCode of "000000" as the success case, and passes the Disposable to the
 * view's bind2Lifecycle. The methods differ in how much failure they surface: the notice request
 * shows nothing on error, the two plan queries call error callbacks, and makeReservation always
 * ends in either afterReserveSuccess or afterReserveFail.
 */
package com.taltalio.plannedimmunity.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.taltalio.plannedimmunity.entity.NoticeEntity;
import com.taltalio.plannedimmunity.entity.ReservationDetailEntity;
import com.taltalio.plannedimmunity.entity.VaccinationPlanEntity;
import com.taltalio.plannedimmunity.entity.VaccinationPlanEntity2;
import com.taltalio.plannedimmunity.api2.VaccinationPlanClient;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.view.VaccinationPlanView;

import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ImmunizationPresenter extends BasePresenter<VaccinationPlanView> {
    /**
     * Loads a hospital notice in the background: no dialog is shown, and only a successful reply
     * reaches the view.
     */
    public void getHospitalNotice(Map map) {
        Disposable disposable = new VaccinationPlanClient().getHospitalNotice(map)
                .subscribe(new Consumer<NoticeEntity>() {
                    @Override
                    public void accept(NoticeEntity noticeEntity) throws Exception {
                        if (noticeEntity == null) {
                            // A null reply or a non-success code ends silently, with no toast and
                            // no callback.
                            return;
                        }
                        if ("000000".equals(noticeEntity.getRespCode())) {
                            if (getView() != null) {
                                getView().afterGetHospitalNotice(noticeEntity.getParam());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        getView().bind2Lifecycle(disposable);
    }

    /**
     * Queries the plan through queryPlan and delivers the param to afterGetVaccinationPlan2.
     */
    public void getVaccinationPlan2(Map map) {
        // This method checks for a view before showing the dialog, and checks again before
        // binding.
        if (getView() != null) {
            getView().showDialog();
        }

        Disposable disposable = new VaccinationPlanClient().queryPlan(map)
                .subscribe(new Consumer<VaccinationPlanEntity2>() {
                    @Override
                    public void accept(VaccinationPlanEntity2 vaccinationPlanEntity2) throws Exception {
                        getView().dismissDialog();

                        if (vaccinationPlanEntity2 == null) {
                            getView().afterGetVaccinationPlan2Error();
                            return;
                        }

                        if ("000000".equals(vaccinationPlanEntity2.getRespCode())) {
                            if (getView() != null) {
                                getView().afterGetVaccinationPlan2(vaccinationPlanEntity2.getParam());
                            }
                        } else {
                            // afterGetVaccinationPlan2Error is called on a non-success code only
                            // when respMsg is non-empty; a failure with an empty message triggers
                            // no callback. No toast is shown on this path.
                            if (!StringUtils2.isEmpty(vaccinationPlanEntity2.getRespMsg())
                                    && getView() != null) {
                                getView().afterGetVaccinationPlan2Error();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Dismissing the dialog, reporting the error and toasting the message all
                        // sit inside the null check on the view.
                        if (getView() != null) {
                            getView().dismissDialog();
                            getView().afterGetVaccinationPlan2Error();
                            getView().showToast(throwable.getMessage());
                        }
                    }
                });
        if (getView() != null) {
            getView().bind2Lifecycle(disposable);
        }
    }

    /**
     * Lists vaccine procedures by age and delivers the param to afterGetVaccinationPlan. Its
     * structure matches getVaccinationPlan2, but it also toasts on the null-reply and non-success
     * paths.
     */
    public void getVaccinationPlan(Map map) {
        if (getView() != null) {
            getView().showDialog();
        }

        Disposable disposable = new VaccinationPlanClient().listVaccineProcedureByAge(map)
                .subscribe(new Consumer<VaccinationPlanEntity>() {
                    @Override
                    public void accept(VaccinationPlanEntity vaccinationPlan) throws Exception {
                        getView().dismissDialog();

                        if (vaccinationPlan == null) {
                            getView().showToast("查询接种计划失败");
                            getView().afterGetVaccinationPlanError();
                            return;
                        }

                        if ("000000".equals(vaccinationPlan.getRespCode())) {
                            if (getView() != null) {
                                getView().afterGetVaccinationPlan(vaccinationPlan.getParam());
                            }
                        } else {
                            // As in getVaccinationPlan2, a non-success reply with an empty respMsg
                            // produces neither the error callback nor a toast.
                            if (!StringUtils2.isEmpty(vaccinationPlan.getRespMsg())
                                    && getView() != null) {
                                getView().afterGetVaccinationPlanError();
                                getView().showToast(vaccinationPlan.getRespMsg());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (getView() != null) {
                            getView().dismissDialog();
                            getView().afterGetVaccinationPlanError();
                            getView().showToast(throwable.getMessage());
                        }
                    }
                });
        if (getView() != null) {
            getView().bind2Lifecycle(disposable);
        }
    }

    /**
     * Creates an appointment. The view receives afterReserveSuccess with the reply's param on code
     * "000000", and afterReserveFail on a null reply, any other code, or a thrown error.
     */
    public void makeReservation(Map map) {
        getView().showDialog();

        Disposable disposable = new VaccinationPlanClient().createAppointment(map)
                .subscribe(new Consumer<ReservationDetailEntity>() {
                    @Override
                    public void accept(ReservationDetailEntity detail) throws Exception {
                        getView().dismissDialog();

                        if (detail == null) {
                            getView().afterReserveFail();
                            getView().showToast("预约失败");
                            return;
                        }

                        if ("000000".equals(detail.getRespCode())) {
                            getView().afterReserveSuccess(detail.getParam());
                        } else {
                            // The fail callback comes before the optional toast, so the view is
                            // told of the failure even when there is no message to show.
                            getView().afterReserveFail();
                            if (!StringUtils2.isEmpty(detail.getRespMsg())
                                    && getView() != null) {
                                getView().showToast(detail.getRespMsg());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().dismissDialog();
                        getView().afterReserveFail();
                        if (getView() != null) {
                            getView().showToast(throwable.getMessage());
                        }
                    }
                });

        getView().bind2Lifecycle(disposable);
    }
}
