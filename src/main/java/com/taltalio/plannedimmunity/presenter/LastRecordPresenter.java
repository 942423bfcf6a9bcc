/*
 * Asks the server for a baby's last vaccination record and then confirms it, reporting each
 * outcome to a RecordConfirmView. Each public method shows the view's loading dialog and
 * subscribes to an RxJava request. When the response or error arrives, it dismisses the dialog and
 * routes the result: a respCode of "000000" goes to a view callback, and other codes go to a toast
 * when the server gave a message. The two requests share no state in the presenter.
 */
package com.taltalio.plannedimmunity.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.lorvivan.ehui.utils.ToastUtils2;
import com.taltalio.plannedimmunity.R;
import com.taltalio.plannedimmunity.api2.LastRecordApi;
import com.taltalio.plannedimmunity.api2.VaccinationHomeClient;
import com.taltalio.plannedimmunity.entity.BaseTokenEntity;
import com.taltalio.plannedimmunity.entity.LastRecordEntity;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.view.RecordConfirmView;

import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class LastRecordPresenter extends BasePresenter<RecordConfirmView> {

    /**
     * Sends the query map to queryLastRecord. A view must be attached at call time, because
     * showDialog and bind2Lifecycle are called on getView() without a null check.
     */
    public void loadLastRecord(Map<String, String> map) {
        getView().showDialog();
        Disposable disposable = new VaccinationHomeClient().queryLastRecord(map)
                .subscribe(new Consumer<LastRecordEntity>() {
                    @Override
                    public void accept(LastRecordEntity lastRecordEntity) throws Exception {
                        handleResponse(lastRecordEntity);
                    }

                    // Returns early without dismissing anything when getView() is null, so a
                    // response that arrives with no view is dropped. A null entity shows a
                    // string-resource toast through ToastUtils2 rather than through the view. For
                    // a non-success code with an empty respMsg, nothing is shown at all; only the
                    // dialog has been dismissed.
                    public void handleResponse(LastRecordEntity lastRecordEntity) throws Exception {

                        if (getView() == null) { return; }
                        getView().dismissDialog();

                        if (lastRecordEntity == null) {
                            ToastUtils2.show(R.string.immunity_request_last_record_fail);
                            return;
                        }

                        // 处理返回
                        if ("000000".equals(lastRecordEntity.getRespCode())) {
                            // 放到界面显示
                            if (getView() != null) {
                                // getParam() is passed on without a check, so the view must handle
                                // whatever the server returned, including null.
                                getView().afterIsHasRecordToConfirm(lastRecordEntity.getParam());
                            }
                        } else if (!StringUtils2.isEmpty(lastRecordEntity.getRespMsg())) {
                            // 错误提示
                            if (getView() != null) {
                                getView().showToast(lastRecordEntity.getRespMsg());
                            } else {
                                ToastUtils2.show(R.string.immunity_request_last_record_fail);
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    // After the dialog is dismissed, the Throwable's own message is shown through
                    // ToastUtils2, not through the view's showToast.
                    public void handleError(Throwable throwable) throws Exception {
                        if (getView() == null) { return; }
                        getView().dismissDialog();

                        if (getView() != null) {
                            // 错误
                            ToastUtils2.show(throwable.getMessage());
                        }
                    }
                });
        // The Disposable is handed to the view only after subscribe returns, so a request that
        // completes synchronously has already run its callbacks by this point.
        getView().bind2Lifecycle(disposable);
    }

    /**
     * Sends the confirmation through LastRecordApi.checkLastRecord. Like the load, it needs an
     * attached view when called.
     */
    public void confirmRecord(Map<String, String> map) {
        getView().showDialog();
        Disposable disposable = new LastRecordApi().checkLastRecord(map)
                .subscribe(new Consumer<BaseTokenEntity>() {
                    @Override
                    public void accept(BaseTokenEntity baseTokenEntity) throws Exception {
                        handleResponse(baseTokenEntity);
                    }

                    // Example: respCode "000000" with respMsg "ok" first calls
                    // afterConfirmRecordSuccess and then toasts "ok". A non-success code with an
                    // empty respMsg shows nothing. A null entity shows a fixed failure message
                    // through the view.
                    public void handleResponse(BaseTokenEntity baseTokenEntity) throws Exception {

                        if (getView() == null) { return; }
                        getView().dismissDialog();

                        if (baseTokenEntity == null) {
                            getView().showToast("添加宝宝失败");
                            return;
                        }

                        // 处理返回
                        if ("000000".equals(baseTokenEntity.getRespCode())) {
                            // 放到界面显示
                            getView().afterConfirmRecordSuccess();
                            if (!StringUtils2.isEmpty(baseTokenEntity.getRespMsg())) {
                                if (getView() != null) {
                                    getView().showToast(baseTokenEntity.getRespMsg());
                                }
                            }
                        } else if (!StringUtils2.isEmpty(baseTokenEntity.getRespMsg())) {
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

                    // Unlike the load path, the error text here goes through the view's showToast.
                    public void handleError(Throwable throwable) throws Exception {
                        if (getView() == null) { return; }
                        getView().dismissDialog();

                        if (getView() != null) {
                            // 错误
                            getView().showToast(throwable.getMessage());
                        }
                    }
                });
        getView().bind2Lifecycle(disposable);
    }
}
