/*
 * Drives three TokenApi requests for an ImmunityView: two token fetches and a module configuration
 * query. Every request follows the same chain. The Rx filter passes a response only when respCode
 * equals "000000" and param is non-null; any other response is reported to the view and dropped.
 * The subscriber hands the param to a show method, and the error consumer reports the message and
 * logs the trace. Each Disposable goes to bind2Lifecycle, and getView() must be non-null whenever
 * a method runs.
 */
package com.torlerio.convenie.home.presenter;

import android.util.ArrayMap;
import android.util.Log;

import com.torlerio.convenie.base.bean.PeacefulDoctorTokenResponseEntity;
import com.torlerio.convenie.guide.bean.MedicalIndexDTO;
import com.torlerio.convenie.home.portal.TokenApi;
import com.torlerio.convenie.home.view.ImmunityView;
import com.torlerio.convenie.mine.bean.ModuleConfig;
import com.torlerio.convenie.mine.bean.ModuleConfigEntity;
import com.torlerio.convenie.mine.bean.PlannedImmunityToken;
import com.torlerio.convenie.mine.bean.PlannedImmunityTokenEntity;
import com.torlerio.convenie.utils.ResponseErrorHandler;
import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 描    述：首页模块
 */
public class HomeModulePresenter extends BasePresenter<ImmunityView> {


    /**
     * type is not sent to the server; it is captured and passed to showPeacefulDoctorToken
     * together with the token.
     */
    public void loadPeacefulDoctorToken(String type) {
        // Unlike the other two methods, this one never shows or dismisses a loading dialog.
        Disposable disposable =  new TokenApi()
                .fetchPeacefulDoctorToken(null)
                .filter(new Predicate<PeacefulDoctorTokenResponseEntity>() {
                    @Override
                    public boolean test(PeacefulDoctorTokenResponseEntity baseEntity) throws Exception {
                        if ("000000".equals(baseEntity.getRespCode()) && baseEntity.getParam() != null) {
                            return true;
                        } else {
                            // Returning false drops the response, so showPeacefulDoctorToken never
                            // runs for it and the error consumer is not reached either.
                            getView().onError(baseEntity.getRespMsg());
                            return false;
                        }
                    }
                })
                .subscribe(new Consumer<PeacefulDoctorTokenResponseEntity>() {
                    @Override
                    public void accept(PeacefulDoctorTokenResponseEntity peacefulDoctorTokenResponseEntity) throws Exception {
                        getView().showPeacefulDoctorToken(type, peacefulDoctorTokenResponseEntity.getParam());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // onError receives the error message, and the full stack trace text is
                        // logged.
                        String message = throwable.getMessage();
                        getView().onError(message != null ? message : throwable.toString());
                        Log.d("testtest", Log.getStackTraceString(throwable));
                    }
                });
        getView().bind2Lifecycle(disposable);
    }

    /**
     * medicalIndexDTO is not sent; it is captured and passed back unchanged with the token to
     * showPlannedImmunityToken.
     */
    public void queryPlannedImmunityToken(MedicalIndexDTO medicalIndexDTO) {
        // Shown before the request is built; every outcome below dismisses it, whether a response
        // arrives or the stream fails.
        getView().showDialog();
        Disposable disposable = new TokenApi()
                .fetchVaccinationToken(null)
                .filter(new Predicate<PlannedImmunityTokenEntity>() {
                    @Override
                    public boolean test(PlannedImmunityTokenEntity baseEntity) throws Exception {
                        // Dismissing first, before the code check, closes the dialog for both
                        // accepted and rejected responses.
                        getView().dismissDialog();
                        if ("000000".equals(baseEntity.getRespCode()) && baseEntity.getParam() != null) {
                            return true;
                        } else {
                            // When ResponseErrorHandler.handle returns true, the view gets no
                            // onError call, only another dismissDialog; otherwise respMsg is
                            // shown.
                            if (ResponseErrorHandler.handle(baseEntity)) {
                                getView().dismissDialog();
                            } else {
                                getView().onError(baseEntity.getRespMsg());
                            }
                            return false;
                        }
                    }
                })
                .subscribe(new Consumer<PlannedImmunityTokenEntity>() {
                    @Override
                    public void accept(PlannedImmunityTokenEntity plannedImmunityTokenEntity) throws Exception {
                        PlannedImmunityToken result = plannedImmunityTokenEntity.getParam();
                        getView().showPlannedImmunityToken(result, medicalIndexDTO);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().dismissDialog();
                        // Falls back to toString when the Throwable has no message, so this path
                        // never passes null to onError; for example, a bare NullPointerException
                        // yields "java.lang.NullPointerException".
                        getView().onError(throwable.getMessage() != null ? throwable.getMessage() : throwable.toString());
                        // Logged at debug level under a fixed tag, so the full trace goes to
                        // logcat and not to the user.
                        Log.d("testtest", Log.getStackTraceString(throwable));
                    }
                });
        getView().bind2Lifecycle(disposable);
    }

    public void queryModuleConfig(MedicalIndexDTO medicalIndexDTO) {
        getView().showDialog();
        // Raw Map backed by android.util.ArrayMap, which is compact for a few entries; keys and
        // values are not type-checked.
        Map chargeParams = new ArrayMap();
        chargeParams.put("type", "android");
        // Both values are fixed literals, sent unchanged on every call.
        chargeParams.put("version", "8723");

        Disposable disposable = new TokenApi()
                .queryModuleConfig(chargeParams)
                .filter(new Predicate<ModuleConfigEntity>() {
                    @Override
                    public boolean test(ModuleConfigEntity baseEntity) throws Exception {
                        getView().dismissDialog();
                        if ("000000".equals(baseEntity.getRespCode()) && baseEntity.getParam() != null) {
                            return true;
                        } else {
                            // Unlike queryPlannedImmunityToken, failures here skip
                            // ResponseErrorHandler and go straight to onError with respMsg.
                            getView().onError(baseEntity.getRespMsg());
                            return false;
                        }
                    }
                })
                .subscribe(new Consumer<ModuleConfigEntity>() {
                    @Override
                    public void accept(ModuleConfigEntity moduleConfigEntity) throws Exception {
                        ModuleConfig result = moduleConfigEntity.getParam();
                        getView().showModuleConfig(result, medicalIndexDTO);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().dismissDialog();
                        getView().onError(throwable.getMessage() != null ? throwable.getMessage() : throwable.toString());
                        Log.d("testtest", Log.getStackTraceString(throwable));
                    }
                });
        getView().bind2Lifecycle(disposable);
    }
}
