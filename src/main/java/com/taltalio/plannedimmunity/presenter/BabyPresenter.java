/*
 * Turns baby-record screens into remote calls to BabyRegisterClient and routes each reply back to
 * a BabyView. Every public method follows the same sequence: show a progress dialog, subscribe to
 * one client request built from the caller's map, and hand the resulting Disposable to the view
 * through bind2Lifecycle. The success consumer dismisses the dialog and then branches on the
 * reply: a null reply, a respCode of "000000", or any other code. The error consumer dismisses the
 * dialog and toasts the exception message. The only state shared across calls is the view held by
 * BasePresenter; each call builds its own client and subscription.
 */
package com.taltalio.plannedimmunity.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.taltalio.plannedimmunity.entity.BabyDetailEntity;
import com.taltalio.plannedimmunity.entity.BaseTokenEntity;
import com.taltalio.plannedimmunity.api2.BabyRegisterClient;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.view.BabyView;

import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Every request method assumes a view is attached when it is called, because showDialog and
 * bind2Lifecycle run through getView() with no null check.
 */
public class BabyPresenter extends BasePresenter<BabyView> {
    /**
     * Fetches one baby's registration details and passes the reply's param object to
     * afterGetBabyDetail.
     */
    public void getBabyDetail(Map map) {
        // The dialog opened here is closed as the first step of both consumers, so it is dismissed
        // whether the request succeeds or fails.
        getView().showDialog();
        // The map goes to the client unchanged; this presenter adds no keys of its own.
        Disposable disposable = new BabyRegisterClient().getRegisterDetail(map)
                .subscribe(new Consumer<BabyDetailEntity>() {
                    @Override
                    public void accept(BabyDetailEntity detail) throws Exception {
                        getView().dismissDialog();
                        // A null reply shows a fixed failure toast and returns before the response
                        // code is read, so afterGetBabyDetail is not called.
                        if (detail == null) {
                            getView().showToast("获取宝宝详情失败");
                            return;
                        }
                        // Only a respCode equal to "000000" counts as success. The constant is
                        // placed first, so a null code falls through to the else branch instead of
                        // throwing.
                        if ("000000".equals(detail.getRespCode())) {
                            if (getView() != null) {
                                getView().afterGetBabyDetail(detail.getParam());
                            }
                        } else if (!StringUtils2.isEmpty(detail.getRespMsg())
                                && getView() != null) {
                            getView().showToast(detail.getRespMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failures arrive here rather than in the success
                        // consumer; the user sees the raw exception message as a toast.
                        getView().dismissDialog();
                        if (getView() != null) {
                            getView().showToast(throwable.getMessage());
                        }
                    }
                });
        // The subscription is handed to the view, so its lifetime is governed by the view's
        // lifecycle rather than by this presenter.
        getView().bind2Lifecycle(disposable);
    }

    /**
     * Looks up a baby by code and passes the reply's param to afterGetBabyInfoByCode; apart from
     * the null case below, it handles replies the same way as getBabyDetail.
     */
    public void getBabyInfoByCode(Map map) {
        getView().showDialog();
        Disposable disposable = new BabyRegisterClient().getBabyInfoByCode(map)
                .subscribe(new Consumer<BabyDetailEntity>() {
                    @Override
                    public void accept(BabyDetailEntity detail) throws Exception {
                        getView().dismissDialog();
                        // Unlike getBabyDetail, a null reply here ends silently, with no toast and
                        // no callback.
                        if (detail == null) {
                            return;
                        }
                        if ("000000".equals(detail.getRespCode())) {
                            if (getView() != null) {
                                getView().afterGetBabyInfoByCode(detail.getParam());
                            }
                        } else if (!StringUtils2.isEmpty(detail.getRespMsg())
                                && getView() != null) {
                            getView().showToast(detail.getRespMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().dismissDialog();
                        if (getView() != null) {
                            getView().showToast(throwable.getMessage());
                        }
                    }
                });
        getView().bind2Lifecycle(disposable);
    }

    /**
     * Submits a new baby registration built from the map.
     */
    public void addBaby(Map map) {
        getView().showDialog();
        Disposable disposable = new BabyRegisterClient().addRegister(map)
                .subscribe(new Consumer<BaseTokenEntity>() {
                    @Override
                    public void accept(BaseTokenEntity baseTokenEntity) throws Exception {
                        getView().dismissDialog();
                        if (baseTokenEntity == null) {
                            getView().showToast("添加宝宝失败");
                            return;
                        }
                        if ("000000".equals(baseTokenEntity.getRespCode())) {
                            // On success the view callback runs first, and then any non-empty
                            // respMsg is toasted as well, so the server can attach a notice to a
                            // successful add.
                            getView().afterAddBabySuccess();
                            if (!StringUtils2.isEmpty(baseTokenEntity.getRespMsg())
                                    && getView() != null) {
                                getView().showToast(baseTokenEntity.getRespMsg());
                            }
                        } else if (!StringUtils2.isEmpty(baseTokenEntity.getRespMsg())
                                && getView() != null) {
                            getView().showToast(baseTokenEntity.getRespMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().dismissDialog();
                        if (getView() != null) {
                            getView().showToast(throwable.getMessage());
                        }
                    }
                });
        getView().bind2Lifecycle(disposable);
    }

    /**
     * Deletes a registration and reports the outcome with the same success-then-message pattern as
     * addBaby.
     */
    public void deleteBaby(Map map) {
        getView().showDialog();
        Disposable disposable = new BabyRegisterClient().deleteRegister(map)
                .subscribe(new Consumer<BaseTokenEntity>() {
                    @Override
                    public void accept(BaseTokenEntity baseTokenEntity) throws Exception {
                        getView().dismissDialog();
                        if (baseTokenEntity == null) {
                            getView().showToast("删除宝宝失败");
                            return;
                        }
                        if ("000000".equals(baseTokenEntity.getRespCode())) {
                            getView().afterDeleteBabySuccess();
                            if (!StringUtils2.isEmpty(baseTokenEntity.getRespMsg())
                                    && getView() != null) {
                                getView().showToast(baseTokenEntity.getRespMsg());
                            }
                        } else if (!StringUtils2.isEmpty(baseTokenEntity.getRespMsg())
                                && getView() != null) {
                            getView().showToast(baseTokenEntity.getRespMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().dismissDialog();
                        if (getView() != null) {
                            getView().showToast(throwable.getMessage());
                        }
                    }
                });
        getView().bind2Lifecycle(disposable);
    }

    /**
     * Updates a registration and reports the outcome with the same success-then-message pattern as
     * addBaby.
     */
    public void updateBaby(Map map) {
        getView().showDialog();
        Disposable disposable = new BabyRegisterClient().updateRegister(map)
                .subscribe(new Consumer<BaseTokenEntity>() {
                    @Override
                    public void accept(BaseTokenEntity baseTokenEntity) throws Exception {
                        getView().dismissDialog();
                        if (baseTokenEntity == null) {
                            getView().showToast("修改宝宝失败");
                            return;
                        }
                        if ("000000".equals(baseTokenEntity.getRespCode())) {
                            getView().afterUpdateBabySuccess();
                            if (!StringUtils2.isEmpty(baseTokenEntity.getRespMsg())
                                    && getView() != null) {
                                getView().showToast(baseTokenEntity.getRespMsg());
                            }
                        } else if (!StringUtils2.isEmpty(baseTokenEntity.getRespMsg())
                                && getView() != null) {
                            getView().showToast(baseTokenEntity.getRespMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().dismissDialog();
                        if (getView() != null) {
                            getView().showToast(throwable.getMessage());
                        }
                    }
                });
        getView().bind2Lifecycle(disposable);
    }

    /**
     * Marks a hospital as the default. Every outcome ends in exactly one of
     * afterSetDefaultHospitalSuccess or afterSetDefaultHospitalFail: a null reply, a non-success
     * code, and a thrown error all lead to the fail callback.
     */
    public void setDefaultHospital(Map map) {
        getView().showDialog();
        Disposable disposable = new BabyRegisterClient().setDefaultHospital(map)
                .subscribe(new Consumer<BaseTokenEntity>() {
                    @Override
                    public void accept(BaseTokenEntity baseTokenEntity) throws Exception {
                        getView().dismissDialog();
                        if (baseTokenEntity == null) {
                            // The fail callback runs before the toast, so the view can roll back
                            // its selection even though the message is fixed.
                            getView().afterSetDefaultHospitalFail();
                            getView().showToast("设置默认接种医院失败");
                            return;
                        }
                        if ("000000".equals(baseTokenEntity.getRespCode())) {
                            getView().afterSetDefaultHospitalSuccess();
                            if (!StringUtils2.isEmpty(baseTokenEntity.getRespMsg())
                                    && getView() != null) {
                                getView().showToast(baseTokenEntity.getRespMsg());
                            }
                        } else {
                            // Here the fail callback is unconditional, while the toast still
                            // depends on respMsg being non-empty.
                            getView().afterSetDefaultHospitalFail();
                            if (!StringUtils2.isEmpty(baseTokenEntity.getRespMsg())
                                    && getView() != null) {
                                getView().showToast(baseTokenEntity.getRespMsg());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().dismissDialog();
                        // The thrown-error path also reports failure to the view, keeping the
                        // one-callback-per-request rule for this method.
                        getView().afterSetDefaultHospitalFail();
                        if (getView() != null) {
                            getView().showToast(throwable.getMessage());
                        }
                    }
                });
        getView().bind2Lifecycle(disposable);
    }

}
