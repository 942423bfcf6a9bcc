/*
 * Loads and updates vaccination records through PlanRecordApi and sends each outcome to a
 * VaccinationRecordListView. Each public method shows the view's dialog and subscribes to the API
 * call with a response consumer and an error consumer. It then hands the resulting Disposable to
 * the view through bind2Lifecycle. Both methods report failures through the same
 * afterGetVaccinationRecordError callback.
 */
package com.taltalio.plannedimmunity.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.taltalio.plannedimmunity.api2.PlanRecordApi;
import com.taltalio.plannedimmunity.entity.BaseTokenEntity;
import com.taltalio.plannedimmunity.entity.VaccinationRecordEntity;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.view.VaccinationRecordListView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class VaccinationRecordPresenter2 extends BasePresenter<VaccinationRecordListView> {
    /**
     * The map goes unchanged to listVaccinationPlanByAge. getView() is null-checked before each
     * use because the view can be null when a result arrives. In that case the request still runs
     * and its result is dropped.
     */
    public void queryVaccinationRecord(Map map) {
        if (getView() != null) {
            getView().showDialog();
        }
        // With raw Consumer types, accept receives Object, so each one casts to the expected
        // entity before delegating. Under RxJava 2, an exception thrown from the success consumer,
        // including a failed cast, is passed to the error consumer.
        Disposable disposable = new PlanRecordApi().listVaccinationPlanByAge(map)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        handleResponse((VaccinationRecordEntity) obj);
                    }

                    public void handleResponse(VaccinationRecordEntity response) throws Exception {
                        // The dialog is dismissed before any branch, so each response that reaches
                        // a view clears the loading state.
                        if (getView() == null) { return; }
                        getView().dismissDialog();
                        if (response == null) {
                            getView().showToast("查询接种记录失败");
                            getView().afterGetVaccinationRecordError();
                            return;
                        }
                        // Only the exact code "000000" counts as success and passes getParam() to
                        // showVaccinationRecords. Any other code, including null, takes the else
                        // branch.
                        if("000000".equals(response.getRespCode())) {
                            if (getView() != null) {
                                getView().showVaccinationRecords(response.getParam());
                            }
                        } else {
                            // The error callback and toast run only when the response carries a
                            // non-empty message.
                            if(!StringUtils2.isEmpty(response.getRespMsg())) {
                                if (getView() != null) {
                                    getView().afterGetVaccinationRecordError();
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

                    // Request failures and exceptions from handleResponse end here, in this order:
                    // dismiss the dialog, report the error, then toast the throwable's message.
                    public void handleError(Throwable e) throws Exception {
                        if (getView() != null) {
                            getView().dismissDialog();
                            getView().afterGetVaccinationRecordError();
                            getView().showToast(e.getMessage());
                        }
                    }
                });

        if (getView() != null) {
            getView().bind2Lifecycle(disposable);
        }
    }

    /**
     * Same flow as the query, but against updateVaccinationPlan. Here getView() is used without a
     * null check when the dialog is shown and at the final bind, so the view must be attached when
     * this is called.
     */
    public void updateVaccinationRecord(Map param) {
        getView().showDialog();
        Disposable disposable = new PlanRecordApi().updateVaccinationPlan(param)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        handleResponse((BaseTokenEntity) obj);
                    }

                    public void handleResponse(BaseTokenEntity response) throws Exception {
                        if (getView() == null) { return; }
                        getView().dismissDialog();
                        if (response == null) {
                            getView().showToast("修改接种记录失败");
                            getView().afterGetVaccinationRecordError();
                            return;
                        }
                        // Success carries no payload; the view is only told that the update
                        // finished.
                        if ("000000".equals(response.getRespCode())) {
                            if (getView() != null) {
                                getView().afterUpdateVaccinationRecord();
                            }
                        } else {
                            if(!StringUtils2.isEmpty(response.getRespMsg())) {
                                getView().afterGetVaccinationRecordError();
                                if (getView() != null) {
                                    getView().showToast(response.getRespMsg());
                                }
                            }
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable e) throws Exception {
                        if (getView() == null) { return; }
                        getView().dismissDialog();
                        getView().afterGetVaccinationRecordError();
                        if (getView() != null) {
                            getView().showToast(e.getMessage());
                        }
                    }
                });

        getView().bind2Lifecycle(disposable);
    }
}
