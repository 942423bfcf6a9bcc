/*
 * Drives a HomePageView through six requests, each sent with the caller's map through a new
 * VaccinationHomeClient. Every method shows a dialog, subscribes, and dismisses the dialog in both
 * callbacks. Only a respCode of "000000" counts as success, and then the reply's param, or part of
 * it, goes to a view callback. Each Disposable ends with bind2Lifecycle. The methods differ in how
 * they handle failure: some call a dedicated error callback, some only toast through the view, and
 * two show string resources through ToastUtils2. The class holds no fields, so the calls do not
 * depend on each other's order.
 */
package com.taltalio.plannedimmunity.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.lorvivan.ehui.utils.ToastUtils2;
import com.taltalio.plannedimmunity.R;
import com.taltalio.plannedimmunity.entity.BabyListHomePageEntity;
import com.taltalio.plannedimmunity.entity.BaseTokenEntity;
import com.taltalio.plannedimmunity.entity.LastRecordEntity;
import com.taltalio.plannedimmunity.entity.ReservationListEntity;
import com.taltalio.plannedimmunity.entity.TokenEntity;
import com.taltalio.plannedimmunity.entity.VaccinationPlanListEntity2;
import com.taltalio.plannedimmunity.api2.VaccinationHomeClient;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.view.HomePageView;

import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ImmunityPresenter extends BasePresenter<HomePageView> {

    public ImmunityPresenter(){
    }

    /**
     * Fetches the home page data; a single reply carries both the baby list and the unread count.
     */
    public void getHomePageBabyList(Map map) {
        getView().showDialog();
        Disposable disposable = new VaccinationHomeClient().queryRegisterIndex(map)
                .subscribe(new Consumer<BabyListHomePageEntity>() {
                    @Override
                    public void accept(BabyListHomePageEntity entity) throws Exception {
                        getView().dismissDialog();
                        // A null reply ends here with only the dialog dismissed: there is no toast
                        // and no view callback.
                        if (entity == null) {
                            return;
                        }
                        if ("000000".equals(entity.getRespCode())) {
                            // A success reply whose param is null is dropped without feedback.
                            // Otherwise afterGetHomePageBabyList gets the list first, then
                            // afterGetUnread gets the count from the same param.
                            if (getView() != null && entity.getParam() != null) {
                                getView().afterGetHomePageBabyList(entity.getParam().getBabyList());
                                getView().afterGetUnread(entity.getParam().getUnread());
                            }
                        } else if(!StringUtils2.isEmpty(entity.getRespMsg()) && getView() != null){
                            getView().showToast(entity.getRespMsg());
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
     * Exchanges the auth code held in the caller's map for a token; only the token string from the
     * reply's param reaches the view.
     */
    public void getTokenByAuthCode(Map map) {
        getView().showDialog();
        Disposable disposable = new VaccinationHomeClient().getTokenByAuthCode(map)
                .subscribe(new Consumer<TokenEntity>() {
                    @Override
                    public void accept(TokenEntity entity) throws Exception {
                        getView().dismissDialog();
                        if (entity == null) {
                            // A null reply shows a fixed failure message through the view's toast.
                            getView().showToast("获取Token失败");
                            return;
                        }
                        if ("000000".equals(entity.getRespCode())) {
                            if (getView() != null && entity.getParam() != null) {
                                getView().afterGetTokenByAuthCode(entity.getParam().getToken());
                            }
                        } else if (!StringUtils2.isEmpty(entity.getRespMsg())) {
                            if (getView() != null) {
                                getView().showToast(entity.getRespMsg());
                            } else {
                                getView().showToast("获取Token失败");
                            }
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
     * Loads reservation records through listVaccinationRecord and hands the whole param to
     * afterGetReservationList.
     */
    public void getReservationList(Map map) {
        getView().showDialog();
        Disposable disposable = new VaccinationHomeClient().listVaccinationRecord(map)
                .subscribe(new Consumer<ReservationListEntity>() {
                    @Override
                    public void accept(ReservationListEntity entity) throws Exception {
                        getView().dismissDialog();
                        if (entity == null) {
                            getView().afterGetReservationListError();
                            return;
                        }

                        if ("000000".equals(entity.getRespCode())) {
                            if (getView() != null) {
                                getView().afterGetReservationList(entity.getParam());
                            }
                        } else if(!StringUtils2.isEmpty(entity.getRespMsg())){
                            if (getView() != null) {
                                getView().showToast(entity.getRespMsg());
                            }
                            getView().afterGetReservationListError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().dismissDialog();
                        // The error callback runs before the toast, whether or not the throwable
                        // has a message.
                        getView().afterGetReservationListError();
                        if (getView() != null) {
                            getView().showToast(throwable.getMessage());
                        }
                    }
                });
        getView().bind2Lifecycle(disposable);
    }

    /**
     * Loads the vaccination plan list with the same branching as getReservationList. Success calls
     * afterGetVaccinationPlanList. A null reply, a thrown error, or a failure code that carries a
     * respMsg calls afterGetVaccinationPlanListError.
     */
    public void getVaccinationPlanList(Map map) {
        getView().showDialog();
        Disposable disposable = new VaccinationHomeClient().queryPlanList(map)
                .subscribe(new Consumer<VaccinationPlanListEntity2>() {
                    @Override
                    public void accept(VaccinationPlanListEntity2 entity) throws Exception {
                        getView().dismissDialog();
                        if (entity == null) {
                            getView().afterGetVaccinationPlanListError();
                            return;
                        }

                        if ("000000".equals(entity.getRespCode())) {
                            if (getView() != null) {
                                getView().afterGetVaccinationPlanList(entity.getParam());
                            }
                        } else if(!StringUtils2.isEmpty(entity.getRespMsg())){
                            if (getView() != null) {
                                getView().showToast(entity.getRespMsg());
                            }
                            getView().afterGetVaccinationPlanListError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().dismissDialog();
                        getView().afterGetVaccinationPlanListError();
                        if (getView() != null) {
                            getView().showToast(throwable.getMessage());
                        }
                    }
                });
        getView().bind2Lifecycle(disposable);
    }

    /**
     * Sends the blacklist query. Success calls afterGetIsInBlacklist with no arguments, and the
     * reply's param is never read.
     */
    public void getIsInBlacklist(Map map) {
        getView().showDialog();
        Disposable disposable = new VaccinationHomeClient().isInBlacklist(map)
                .subscribe(new Consumer<BaseTokenEntity>() {
                    @Override
                    public void accept(BaseTokenEntity entity) throws Exception {
                        getView().dismissDialog();
                        if (entity == null) {
                            // Null replies and thrown errors both show the same string resource
                            // through ToastUtils2 instead of the view. The throwable's own message
                            // is not shown.
                            ToastUtils2.showToast(R.string.immunity_can_not_reserve);
                            return;
                        }

                        if ("000000".equals(entity.getRespCode())) {
                            if (getView() != null) {
                                getView().afterGetIsInBlacklist();
                            }
                        } else if(!StringUtils2.isEmpty(entity.getRespMsg())){
                            if (getView() != null) {
                                getView().afterGetIsInBlacklistError(entity.getRespMsg());
                            } else {
                                ToastUtils2.showToast(R.string.immunity_can_not_reserve);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().dismissDialog();
                        if (getView() != null) {
                            ToastUtils2.showToast(R.string.immunity_can_not_reserve);
                        }
                    }
                });
        getView().bind2Lifecycle(disposable);
    }

    /**
     * Queries the last record and, on success, passes its param to afterIsHasRecordToConfirm.
     */
    public void getLastRecord(Map map){
        getView().showDialog();
        Disposable disposable = new VaccinationHomeClient().queryLastRecord(map)
                .subscribe(new Consumer<LastRecordEntity>() {
                    @Override
                    public void accept(LastRecordEntity entity) throws Exception {
                        getView().dismissDialog();
                        if (entity == null) {
                            // A null reply shows a fixed string resource through ToastUtils2.
                            ToastUtils2.showToast(R.string.immunity_request_last_record_fail);
                            return;
                        }
                        if ("000000".equals(entity.getRespCode())){
                            if (getView() != null){
                                getView().afterIsHasRecordToConfirm(entity.getParam());
                            }
                        }else if (!StringUtils2.isEmpty(entity.getRespMsg())){
                            if (getView() != null) {
                                getView().showToast(entity.getRespMsg());
                            } else {
                                ToastUtils2.showToast(R.string.immunity_request_last_record_fail);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().dismissDialog();
                        if (getView() != null){
                            // Unlike the other methods here, this one sends the thrown error's
                            // message through ToastUtils2 rather than the view's showToast.
                            ToastUtils2.showToast(throwable.getMessage());
                        }
                    }
                });
        getView().bind2Lifecycle(disposable);
    }
}
