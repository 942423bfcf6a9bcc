/*
 * Queries one vaccine's standard info from VaccineDetailApi and delivers the resulting Vaccine, or
 * an error, to a VaccineDetailView. It follows the same sequence as the other presenters: show the
 * dialog, subscribe, bind the Disposable. Its response consumer and error consumer both dismiss
 * the dialog first.
 */
package com.taltalio.plannedimmunity.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.taltalio.plannedimmunity.api2.VaccineDetailApi;
import com.taltalio.plannedimmunity.entity.VaccineDetailEntity;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.view.VaccineDetailView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class VaccineDetailPresenter extends BasePresenter<VaccineDetailView> {
    /**
     * showDialog and bind2Lifecycle are called on getView() without a null check, so this must be
     * called while the view is attached. The consumers do check, since results arrive later.
     */
    public void queryVaccineDetail(Map map){
        getView().showDialog();
        Disposable disposable = new VaccineDetailApi().queryStandardVaccineInfo(map)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        handleResponse((VaccineDetailEntity) obj);
                    }

                    public void handleResponse(VaccineDetailEntity response) throws Exception {
                        if (getView() == null) { return; }
                        getView().dismissDialog();
                        if (response == null) {
                            getView().showToast("查询疫苗详情失败");
                            getView().afterGetVaccineDetailError();
                            return;
                        }
                        // Only "000000" is success; getParam() is passed to afterGetVaccineDetail.
                        if("000000".equals(response.getRespCode())) {
                            if (getView() != null) {
                                getView().afterGetVaccineDetail(response.getParam());
                            }
                        } else {
                            // With a non-success code, the error callback and toast fire only if
                            // respMsg is non-empty.
                            if(!StringUtils2.isEmpty(response.getRespMsg())) {
                                getView().afterGetVaccineDetailError();
                                if (getView() != null) {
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

                    // Request or handler exceptions end here; with no view attached, the error is
                    // dropped.
                    public void handleError(Throwable e) throws Exception {
                        if (getView() == null) { return; }
                        getView().dismissDialog();
                        getView().afterGetVaccineDetailError();
                        if (getView() != null) {
                            getView().showToast(e.getMessage());
                        }
                    }
                });
        getView().bind2Lifecycle(disposable);
    }
}
