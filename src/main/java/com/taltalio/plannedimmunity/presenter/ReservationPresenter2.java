/*
 * Drives a single reservation through ReservationClient calls and reports each result to a
 * ReservationDetailView. loadReservationDetail fetches the record. cancelReservation, signIn,
 * vaccinate, observe and completeObservation each send a body map and trigger the matching success
 * or error callback. Every method subscribes one result consumer and one error consumer and binds
 * the Disposable through bind2Lifecycle. Each consumer returns early when getView() is null and
 * otherwise dismisses the dialog before any callback. The methods share no state besides the view,
 * and none of them depends on another having run first.
 */
package com.taltalio.plannedimmunity.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.taltalio.plannedimmunity.entity.BaseTokenEntity;
import com.taltalio.plannedimmunity.entity.ReservationDetailEntity;
import com.taltalio.plannedimmunity.api2.ReservationClient;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.view.ReservationDetailView;

import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ReservationPresenter2 extends BasePresenter<ReservationDetailView> {

    /**
     * When needLoadingDialog is false, no dialog is shown, yet both handlers still call
     * dismissDialog. A view is needed whenever the dialog is requested, and in every case for
     * bind2Lifecycle.
     */
    public void loadReservationDetail(Map query, boolean needLoadingDialog) {
        if (needLoadingDialog) {
            getView().showDialog();
        }

        Disposable disposable = new ReservationClient().getRecordInfo(query)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        handleResult((ReservationDetailEntity) obj);
                    }

                    private void handleResult(ReservationDetailEntity reservationDetail) throws Exception {
                        // This returns without touching the view if getView() is null when the
                        // detail arrives.
                        if (getView() == null) { return; }
                        getView().dismissDialog();
                        // A null entity shows a fixed failure toast and then the detail error
                        // callback.
                        if (reservationDetail == null) {
                            getView().showToast("查询预约详情失败");
                            getView().afterGetReservationDetailError();
                            return;
                        }

                        // Code 000000 passes the param to afterGetReservationDetail without a
                        // cast. A null code goes to the else branch.
                        if ("000000".equals(reservationDetail.getRespCode())) {
                            if (getView() != null) {
                                getView().afterGetReservationDetail(reservationDetail.getParam());
                            }
                        } else {
                            // With a failure code and an empty message, no detail callback fires.
                            if (StringUtils2.isEmpty(reservationDetail.getRespMsg()) == false) {
                                getView().afterGetReservationDetailError();
                                if (getView() != null) {
                                    getView().showToast(reservationDetail.getRespMsg());
                                }
                            }
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        handleError((Throwable) obj);
                    }

                    private void handleError(Throwable e) throws Exception {
                        // Observable errors call the detail error callback before toasting the
                        // exception message.
                        if (getView() == null) { return; }
                        getView().dismissDialog();
                        getView().afterGetReservationDetailError();
                        if (getView() != null) {
                            getView().showToast(e.getMessage());
                        }
                    }
                });
        // The subscription is handed to the view after subscribing, whether or not a dialog was
        // shown.
        getView().bind2Lifecycle(disposable);
    }

    /**
     * This requires an attached view, since showDialog is called on getView() without a check.
     */
    public void cancelReservation(Map body) {
        getView().showDialog();
        Disposable disposable = new ReservationClient().cancel(body)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        handleResult((BaseTokenEntity) obj);
                    }

                    private void handleResult(BaseTokenEntity queueInfo) throws Exception {
                        if (getView() == null) { return; }
                        getView().dismissDialog();
                        // A null entity only toasts a fixed message. The view has no cancel-error
                        // callback, so this method reports failure through toasts alone.
                        if (queueInfo == null) {
                            getView().showToast("取消预约失败");
                            return;
                        }

                        // On success the view is told first, and then the server message is
                        // toasted if it is non-empty.
                        if ("000000".equals(queueInfo.getRespCode())) {
                            getView().afterCancelReservationSuccess();
                            if (StringUtils2.isEmpty(queueInfo.getRespMsg()) == false) {
                                if (getView() != null) {
                                    getView().showToast(queueInfo.getRespMsg());
                                }
                            }
                        } else {
                            // A failure code with a non-empty message just toasts that message.
                            // With an empty message, nothing is shown beyond the dismissed dialog.
                            if (StringUtils2.isEmpty(queueInfo.getRespMsg()) == false) {
                                if (getView() != null) {
                                    getView().showToast(queueInfo.getRespMsg());
                                }
                            }
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        handleError((Throwable) obj);
                    }

                    private void handleError(Throwable e) throws Exception {
                        // Observable errors only dismiss the dialog and toast the exception
                        // message.
                        if (getView() == null) { return; }
                        getView().dismissDialog();
                        if (getView() != null) {
                            getView().showToast(e.getMessage());
                        }
                    }
                });
        getView().bind2Lifecycle(disposable);
    }

    /**
     * Sign-in reports errors by passing a message string into afterSignInError instead of showing
     * a toast.
     */
    public void signIn(Map body) {
        getView().showDialog();
        Disposable disposable = new ReservationClient().signIn(body)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        handleResult((BaseTokenEntity) obj);
                    }

                    private void handleResult(BaseTokenEntity queueInfo) throws Exception {
                        if (getView() == null) { return; }
                        getView().dismissDialog();
                        // A null entity passes a fixed failure text to afterSignInError.
                        if (queueInfo == null) {
                            getView().afterSignInError("签到失败");
                            return;
                        }

                        // A success message, when non-empty, is toasted after afterSignInSuccess.
                        if ("000000".equals(queueInfo.getRespCode())) {
                            getView().afterSignInSuccess();
                            if (StringUtils2.isEmpty(queueInfo.getRespMsg()) == false) {
                                if (getView() != null) {
                                    getView().showToast(queueInfo.getRespMsg());
                                }
                            }
                        } else {
                            // Any non-success code calls afterSignInError with the raw respMsg,
                            // even when it is empty or null.
                            getView().afterSignInError(queueInfo.getRespMsg());
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        handleError((Throwable) obj);
                    }

                    private void handleError(Throwable e) throws Exception {
                        if (getView() == null) { return; }
                        getView().dismissDialog();
                        if (getView() != null) {
                            // Observable errors hand the exception message, which may be null, to
                            // afterSignInError.
                            getView().afterSignInError(e.getMessage());
                        }
                    }
                });
        getView().bind2Lifecycle(disposable);
    }

    /**
     * This requires an attached view, because showDialog is called on getView() unchecked.
     */
    public void vaccinate(Map body) {
        getView().showDialog();
        Disposable disposable = new ReservationClient().vaccinate(body)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        handleResult((BaseTokenEntity) obj);
                    }

                    private void handleResult(BaseTokenEntity queueInfo) throws Exception {
                        if (getView() == null) { return; }
                        getView().dismissDialog();
                        // A null entity shows a fixed failure toast and then afterVaccinateError.
                        if (queueInfo == null) {
                            getView().showToast("接种操作失败");
                            getView().afterVaccinateError();
                            return;
                        }

                        // Code 000000 calls afterVaccinateSuccess, followed by a toast of any
                        // non-empty server message.
                        if ("000000".equals(queueInfo.getRespCode())) {
                            getView().afterVaccinateSuccess();
                            if (StringUtils2.isEmpty(queueInfo.getRespMsg()) == false) {
                                if (getView() != null) {
                                    getView().showToast(queueInfo.getRespMsg());
                                }
                            }
                        } else {
                            // For a failure code, the error callback runs even when the message is
                            // empty, and the toast only appears if the message is non-empty.
                            getView().afterVaccinateError();
                            if (StringUtils2.isEmpty(queueInfo.getRespMsg()) == false) {
                                if (getView() != null) {
                                    getView().showToast(queueInfo.getRespMsg());
                                }
                            }
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        handleError((Throwable) obj);
                    }

                    private void handleError(Throwable e) throws Exception {
                        if (getView() == null) { return; }
                        getView().dismissDialog();
                        if (getView() != null) {
                            // On observable errors the toast is shown before the error callback,
                            // the reverse of the order used in the result handler.
                            getView().showToast(e.getMessage());
                            getView().afterVaccinateError();
                        }
                    }
                });
        getView().bind2Lifecycle(disposable);
    }

    /**
     * The view must be attached, since showDialog runs on getView() without a null check. The body
     * is sent through the client's watch call.
     */
    public void observe(Map body) {
        getView().showDialog();
        Disposable disposable = new ReservationClient().watch(body)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        handleResult((BaseTokenEntity) obj);
                    }

                    private void handleResult(BaseTokenEntity queueInfo) throws Exception {
                        if (getView() == null) { return; }
                        getView().dismissDialog();
                        // A null entity produces a fixed failure toast and afterObserveError.
                        if (queueInfo == null) {
                            getView().showToast("留观操作失败");
                            getView().afterObserveError();
                            return;
                        }

                        // Success calls afterObserveSuccess and then toasts any non-empty server
                        // message.
                        if ("000000".equals(queueInfo.getRespCode())) {
                            getView().afterObserveSuccess();
                            if (StringUtils2.isEmpty(queueInfo.getRespMsg()) == false) {
                                if (getView() != null) {
                                    getView().showToast(queueInfo.getRespMsg());
                                }
                            }
                        } else {
                            // A failure code always reaches afterObserveError, and the message is
                            // toasted only when it is non-empty.
                            getView().afterObserveError();
                            if (StringUtils2.isEmpty(queueInfo.getRespMsg()) == false) {
                                if (getView() != null) {
                                    getView().showToast(queueInfo.getRespMsg());
                                }
                            }
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        handleError((Throwable) obj);
                    }

                    private void handleError(Throwable e) throws Exception {
                        if (getView() == null) { return; }
                        getView().dismissDialog();
                        if (getView() != null) {
                            // The exception message is toasted first, and then the observe error
                            // callback runs.
                            getView().showToast(e.getMessage());
                            getView().afterObserveError();
                        }
                    }
                });
        getView().bind2Lifecycle(disposable);
    }

    /**
     * This requires an attached view. It sends the body through the client's complete call.
     */
    public void completeObservation(Map body) {
        getView().showDialog();
        Disposable disposable = new ReservationClient().complete(body)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        handleResult((BaseTokenEntity) obj);
                    }

                    private void handleResult(BaseTokenEntity queueInfo) throws Exception {
                        if (getView() == null) { return; }
                        getView().dismissDialog();
                        // A null entity shows a fixed failure toast and then the completion error
                        // callback.
                        if (queueInfo == null) {
                            getView().showToast("完成留观失败");
                            getView().afterCompleteObservationError();
                            return;
                        }

                        // Code 000000 calls afterCompleteObservationSuccess, then toasts any
                        // non-empty server message.
                        if ("000000".equals(queueInfo.getRespCode())) {
                            getView().afterCompleteObservationSuccess();
                            if (StringUtils2.isEmpty(queueInfo.getRespMsg()) == false) {
                                if (getView() != null) {
                                    getView().showToast(queueInfo.getRespMsg());
                                }
                            }
                        } else {
                            // Any other code calls the error callback regardless of the message,
                            // and toasts the message when it is non-empty.
                            getView().afterCompleteObservationError();
                            if (StringUtils2.isEmpty(queueInfo.getRespMsg()) == false) {
                                if (getView() != null) {
                                    getView().showToast(queueInfo.getRespMsg());
                                }
                            }
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        handleError((Throwable) obj);
                    }

                    private void handleError(Throwable e) throws Exception {
                        if (getView() == null) { return; }
                        getView().dismissDialog();
                        if (getView() != null) {
                            // The toast comes before afterCompleteObservationError here.
                            getView().showToast(e.getMessage());
                            getView().afterCompleteObservationError();
                        }
                    }
                });
        getView().bind2Lifecycle(disposable);
    }
}
