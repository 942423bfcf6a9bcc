/*
 * Loads scheduling data for a SchedulePeriodView in two independent requests, one for dates and
 * one for periods. Both follow the same flow: show the loading dialog and subscribe to a
 * ScheduleApi call. When the response or error arrives, each dismisses the dialog and calls the
 * view's success or error callback. They differ on a non-success response: the date request
 * signals an error only when respMsg is non-empty. The period request signals an error for any
 * code other than "000000" and never shows the server's message.
 */
package com.taltalio.plannedimmunity.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.taltalio.plannedimmunity.api2.ScheduleApi;
import com.taltalio.plannedimmunity.entity.ScheduleDateEntity;
import com.taltalio.plannedimmunity.entity.SchedulePeriodEntity;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.view.SchedulePeriodView;

import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SchedulePresenter extends BasePresenter<SchedulePeriodView> {

    /**
     * Requires an attached view at call time, since showDialog and bind2Lifecycle are called
     * without a guard.
     */
    public void loadScheduleDates(Map<String, String> map) {
        getView().showDialog();
        Disposable disposable = new ScheduleApi().listScheduleDate(map)
                .subscribe(new Consumer<ScheduleDateEntity>() {
                    @Override
                    public void accept(ScheduleDateEntity scheduleDateEntity) throws Exception {

                        handleResponse(scheduleDateEntity);
                    }

                    // A null entity calls the error callback with no toast. "000000" passes
                    // getParam() to afterGetScheduleDateList. Any other code with a message calls
                    // the error callback and then toasts that message. Any other code with an
                    // empty message leaves the view with only the dialog dismissed and no
                    // callback.
                    public void handleResponse(ScheduleDateEntity scheduleDateEntity) throws Exception {
                        if (getView() == null) { return; }
                        getView().dismissDialog();

                        if (scheduleDateEntity == null) {
                            getView().afterGetScheduleDateListError();
                            return;
                        }

                        // 处理返回
                        if ("000000".equals(scheduleDateEntity.getRespCode())) {
                            // 放到界面显示
                            if (getView() != null) {
                                getView().afterGetScheduleDateList(scheduleDateEntity.getParam());
                            }
                        } else if (!StringUtils2.isEmpty(scheduleDateEntity.getRespMsg())) {
                            if (getView() != null) {
                                getView().afterGetScheduleDateListError();
                                // 错误提示
                                getView().showToast(scheduleDateEntity.getRespMsg());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        handleError(throwable);
                    }

                    // Every error reaches afterGetScheduleDateListError before the Throwable's
                    // message is toasted.
                    public void handleError(Throwable throwable) throws Exception {
                        if (getView() == null) { return; }
                        getView().dismissDialog();

                        if (getView() != null) {
                            getView().afterGetScheduleDateListError();
                            // 错误
                            getView().showToast(throwable.getMessage());
                        }
                    }
                });
        getView().bind2Lifecycle(disposable);
    }

    /**
     * Same call-time requirement as the date load: showDialog and bind2Lifecycle assume a view is
     * attached.
     */
    public void loadSchedulePeriods(Map<String, String> map) {
        getView().showDialog();
        Disposable disposable = new ScheduleApi().listSchedulePeriod(map)
                .subscribe(new Consumer<SchedulePeriodEntity>() {
                    @Override
                    public void accept(SchedulePeriodEntity schedulePeriodEntity) throws Exception {

                        handleResponse(schedulePeriodEntity);
                    }

                    // Any response that is not "000000", a null entity included, ends in
                    // afterGetSchedulePeriodListError. respMsg is never read, so the server's text
                    // is not shown for this request.
                    public void handleResponse(SchedulePeriodEntity schedulePeriodEntity) throws Exception {
                        if (getView() == null) { return; }
                        getView().dismissDialog();

                        if (schedulePeriodEntity == null) {
                            getView().afterGetSchedulePeriodListError();
                            return;
                        }

                        // 处理返回
                        if ("000000".equals(schedulePeriodEntity.getRespCode())) {
                            // 放到界面显示
                            if (getView() != null) {
                                getView().afterGetSchedulePeriodList(schedulePeriodEntity.getParam());
                            }
                        } else {
                            getView().afterGetSchedulePeriodListError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        handleError(throwable);
                    }

                    // The error callback runs before the null check at the toast, so it fires even
                    // though the toast step checks the view again.
                    public void handleError(Throwable throwable) throws Exception {
                        if (getView() == null) { return; }
                        getView().dismissDialog();
                        getView().afterGetSchedulePeriodListError();

                        if (getView() != null) {
                            // 错误
                            getView().showToast(throwable.getMessage());
                        }
                    }
                });
        getView().bind2Lifecycle(disposable);
    }
}
