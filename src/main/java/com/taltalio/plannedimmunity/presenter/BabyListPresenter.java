/*
 * Loads a baby list for a BabyListView. getBabyList shows a dialog, sends the caller's map through
 * BabyListClient, and routes the single BabyListEntity reply, or the error, back to the view. Only
 * a respCode of "000000" counts as success, and then the entity's param goes to afterGetBabyList.
 * Every other outcome calls afterGetBabyListError.
 */
package com.taltalio.plannedimmunity.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.taltalio.plannedimmunity.entity.BabyListEntity;
import com.taltalio.plannedimmunity.api2.BabyListClient;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.view.BabyListView;

import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class BabyListPresenter extends BasePresenter<BabyListView> {

    public BabyListPresenter() {
    }

    /**
     * The map is passed to the client unchanged; this presenter adds no keys of its own.
     */
    public void getBabyList(Map map) {
        getView().showDialog();
        Disposable disposable = new BabyListClient().getBabyList(map)
                .subscribe(new Consumer<BabyListEntity>() {
                    @Override
                    public void accept(BabyListEntity entity) throws Exception {
                        getView().dismissDialog();
                        // A null reply is treated as a failure but shows no toast, because it
                        // carries no message.
                        if (entity == null) {
                            getView().afterGetBabyListError();
                            return;
                        }

                        if ("000000".equals(entity.getRespCode())) {
                            if (getView() != null) {
                                getView().afterGetBabyList(entity.getParam());
                            }
                        } else {
                            // The error callback runs for every non-success code. The toast only
                            // follows when respMsg is non-empty, so a failed reply with an empty
                            // message only reaches the view through the callback.
                            getView().afterGetBabyListError();
                            if(!StringUtils2.isEmpty(entity.getRespMsg())){
                                if (getView() != null) {
                                    getView().showToast(entity.getRespMsg());
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().dismissDialog();
                        getView().afterGetBabyListError();
                        if (getView() != null) {
                            getView().showToast(throwable.getMessage());
                        }
                    }
                });
        // The presenter keeps no reference to the subscription; it is handed to the view's
        // bind2Lifecycle.
        getView().bind2Lifecycle(disposable);
    }
}
