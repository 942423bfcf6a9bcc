/*
 * Loads and updates a baby's vaccination data for a VaccinationRecordView: the plan, the list of
 * doses already given, and edits to one given dose. Each method subscribes to an RxJava request on
 * VaccinationPlanApi or PlanRecordApi. Results go to the view's success callback when respCode is
 * "000000" and to an error callback otherwise. The plan load runs without a loading dialog or
 * toast. The record load and update show and dismiss the dialog and toast failure text. Both
 * update failures and record-load failures arrive at the same afterGetVaccinationRecordError
 * callback.
 */
package com.taltalio.plannedimmunity.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.taltalio.plannedimmunity.api2.PlanRecordApi;
import com.taltalio.plannedimmunity.api2.VaccinationPlanApi;
import com.taltalio.plannedimmunity.entity.BaseTokenEntity;
import com.taltalio.plannedimmunity.entity.VaccinationPlanEntity2;
import com.taltalio.plannedimmunity.entity.VaccinationRecordEntity;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.view.VaccinationRecordView;

import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class VaccinationRecordPresenter extends BasePresenter<VaccinationRecordView> {

    /**
     * 获取宝宝的接种疫苗计划
     */
    public void loadVaccinationPlan(Map<String, String> map) {
        // No loading dialog is shown or dismissed and no message is toasted, so a failure reaches
        // the view only through afterGetVaccinationPlanError.
        Disposable disposable = new VaccinationPlanApi().queryPlan(map)
                .subscribe(new Consumer<VaccinationPlanEntity2>() {
                    @Override
                    public void accept(VaccinationPlanEntity2 vaccinationPlanEntity) throws Exception {

                        handleResponse(vaccinationPlanEntity);
                    }

                    // A null entity calls the error callback directly on getView(). "000000"
                    // passes getParam() to afterGetVaccinationPlan. Another code calls the error
                    // callback only when respMsg is non-empty, so a failure with an empty message
                    // leaves the view with no callback at all.
                    public void handleResponse(VaccinationPlanEntity2 vaccinationPlanEntity) throws Exception {
                        if (vaccinationPlanEntity == null) {
                            getView().afterGetVaccinationPlanError();
                            return;
                        }

                        // 处理返回
                        if ("000000".equals(vaccinationPlanEntity.getRespCode())) {
                            // 放到界面显示
                            if (getView() != null) {
                                getView().afterGetVaccinationPlan(vaccinationPlanEntity.getParam());
                            }
                        } else if (!StringUtils2.isEmpty(vaccinationPlanEntity.getRespMsg())) {
                            if (getView() != null) {
                                getView().afterGetVaccinationPlanError();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        handleError(throwable);
                    }

                    // Errors are reported without any message, since this load never toasts.
                    public void handleError(Throwable throwable) throws Exception {
                        if (getView() != null) {
                            getView().afterGetVaccinationPlanError();
                        }
                    }
                });
        // Binding is skipped when no view is attached; the request has still been made.
        if (getView() != null) {
            getView().bind2Lifecycle(disposable);
        }
    }

    /**
     * 获取一个宝宝的全部已接种列表
     */
    public void loadVaccinationRecord(Map<String, String> map) {
        // The guard lets this load start without a view; in that case no dialog appears and the
        // Disposable is not bound.
        if (getView() != null) {
            getView().showDialog();
        }
        Disposable disposable = new PlanRecordApi().listVaccinationPlanByAge(map)
                .subscribe(new Consumer<VaccinationRecordEntity>() {
                    @Override
                    public void accept(VaccinationRecordEntity vaccinationRecordEntity) throws Exception {

                        handleResponse(vaccinationRecordEntity);
                    }

                    // Case trace: a null entity shows a fixed message plus the error callback.
                    // "000000" passes getParam() to afterGetVaccinationRecord. Another code with a
                    // non-empty respMsg calls the error callback and toasts the message. Another
                    // code with an empty respMsg only dismisses the dialog.
                    public void handleResponse(VaccinationRecordEntity vaccinationRecordEntity) throws Exception {
                        if (getView() == null) { return; }
                        getView().dismissDialog();

                        if (vaccinationRecordEntity == null) {
                            getView().showToast("查询接种记录失败");
                            getView().afterGetVaccinationRecordError();
                            return;
                        }

                        // 处理返回
                        if ("000000".equals(vaccinationRecordEntity.getRespCode())) {
                            // 放到界面显示
                            if (getView() != null) {
                                getView().afterGetVaccinationRecord(vaccinationRecordEntity.getParam());
                            }
                        } else if (!StringUtils2.isEmpty(vaccinationRecordEntity.getRespMsg())) {
                            if (getView() != null) {
                                getView().afterGetVaccinationRecordError();
                                // 错误提示
                                getView().showToast(vaccinationRecordEntity.getRespMsg());
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        handleError(throwable);
                    }

                    // All three view calls sit under one check, so an error arriving with no view
                    // does nothing.
                    public void handleError(Throwable throwable) throws Exception {
                        if (getView() != null) {
                            getView().dismissDialog();
                            getView().afterGetVaccinationRecordError();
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
     * 修改已经接种的疫苗记录
     */
    public void updateVaccinationRecord(Map<String, String> map) {
        // Updates a given dose through PlanRecordApi.updateVaccinationPlan. An attached view is
        // required at call time because showDialog and bind2Lifecycle are unguarded.
        getView().showDialog();
        Disposable disposable = new PlanRecordApi().updateVaccinationPlan(map)
                .subscribe(new Consumer<BaseTokenEntity>() {
                    @Override
                    public void accept(BaseTokenEntity baseTokenEntity) throws Exception {

                        handleResponse(baseTokenEntity);
                    }

                    // Success calls afterUpdateVaccinationRecord. Every failure here is reported
                    // through afterGetVaccinationRecordError, the same callback the record load
                    // uses, so the callback alone does not say which request failed. A non-success
                    // code reaches it only when respMsg is non-empty.
                    public void handleResponse(BaseTokenEntity baseTokenEntity) throws Exception {
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissDialog();

                        if (baseTokenEntity == null) {
                            getView().showToast("修改接种记录失败");
                            getView().afterGetVaccinationRecordError();
                            return;
                        }

                        // 处理返回
                        if ("000000".equals(baseTokenEntity.getRespCode())) {
                            // 放到界面显示
                            if (getView() != null) {
                                getView().afterUpdateVaccinationRecord();
                            }
                        } else if (!StringUtils2.isEmpty(baseTokenEntity.getRespMsg())) {
                            getView().afterGetVaccinationRecordError();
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

                    // Errors call the shared record error callback first, then toast the
                    // Throwable's message.
                    public void handleError(Throwable throwable) throws Exception {
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissDialog();
                        getView().afterGetVaccinationRecordError();

                        if (getView() != null) {
                            // 错误
                            getView().showToast(throwable.getMessage());
                        }
                    }
                });
        getView().bind2Lifecycle(disposable);
    }
}
