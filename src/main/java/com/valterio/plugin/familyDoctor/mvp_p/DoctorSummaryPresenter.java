/*
 * Drives a DoctorSummaryView through three independent requests, each built by a new
 * DoctorSummaryModel and subscribed at once. Results go to loadDoctorSummary, loadDoctorInfo or
 * loadFamilyMembers, and every Disposable goes to bind2Lifecycle. The methods share no state, so
 * their calls can overlap and complete in any order.
 */
package com.valterio.plugin.familyDoctor.mvp_p;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.valterio.plugin.familyDoctor.entity.DoctorInfoEntity;
import com.valterio.plugin.familyDoctor.entity.DoctorSummaryEntity;
import com.valterio.plugin.familyDoctor.entity.FamilyMembersEntity;
import com.valterio.plugin.familyDoctor.mvp_m.DoctorSummaryModel;
import com.valterio.plugin.familyDoctor.mvp_v.DoctorSummaryView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class DoctorSummaryPresenter extends BasePresenter<DoctorSummaryView> {

    /**
     * Uses the "portal.app.findDoctorList" operation, which TeamMemberPresenter also calls, but
     * here the result goes to loadDoctorSummary.
     */
    public void requestDoctorSummary(Map map) {
        Disposable disposable = new DoctorSummaryModel().requestDoctorSummary(map)
                .subscribe(new Consumer<DoctorSummaryEntity>() {
                    @Override
                    public void accept(DoctorSummaryEntity result) throws Exception {
                        getView().loadDoctorSummary(result);
                    }
                }, new Consumer<Throwable>() {
                    // Passing an error consumer keeps RxJava from routing a failure to its global
                    // handler as an OnErrorNotImplementedException. On failure, this view receives
                    // no call.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        getView().bind2Lifecycle(disposable);
    }

    /**
     * The map passed to this method is forwarded to the "portal.app.findDrInfo" operation, and the
     * DoctorInfoEntity it returns is handed to loadDoctorInfo.
     */
    public void requestDoctorInfo(Map map) {
        Disposable disposable = new DoctorSummaryModel().requestDoctorInfo(map)
                .subscribe(new Consumer<DoctorInfoEntity>() {
                    @Override
                    public void accept(DoctorInfoEntity result) throws Exception {
                        getView().loadDoctorInfo(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        getView().bind2Lifecycle(disposable);
    }

    /**
     * The FamilyMembersEntity from "portal.family.getFamily" is passed to loadFamilyMembers. The
     * error path makes no view call, so the view gets no signal when this request fails.
     */
    public void requestFamilyMembers(Map map) {
        Disposable disposable = new DoctorSummaryModel().requestFamilyMembers(map)
                .subscribe(new Consumer<FamilyMembersEntity>() {
                    @Override
                    public void accept(FamilyMembersEntity result) throws Exception {
                        getView().loadFamilyMembers(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        // The disposable is bound after subscribe returns, so the request is already running when
        // bind2Lifecycle receives it.
        getView().bind2Lifecycle(disposable);
    }


}
