/*
 * Feeds a HospitalSummaryView from two models: HospitalSummaryModel supplies the hospital summary
 * and TeamSummaryModel supplies the team summary. The two requests run independently, and each
 * Disposable goes to bind2Lifecycle. They handle failure differently: a hospital error makes no
 * view call, while a team error is shown through showToast.
 */
package com.valterio.plugin.familyDoctor.mvp_p;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.valterio.plugin.familyDoctor.entity.HospitalSummaryEntity;
import com.valterio.plugin.familyDoctor.entity.TeamSummaryEntity;
import com.valterio.plugin.familyDoctor.mvp_m.HospitalSummaryModel;
import com.valterio.plugin.familyDoctor.mvp_m.TeamSummaryModel;
import com.valterio.plugin.familyDoctor.mvp_v.HospitalSummaryView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class HospitalSummaryPresenter extends BasePresenter<HospitalSummaryView> {

    /**
     * A new HospitalSummaryModel is created for each call, so no model state carries over between
     * requests.
     */
    public void requesyHospitalSummary(Map map) {
        Disposable disposable = new HospitalSummaryModel().requesyHospitalSummary(map)
                .subscribe(new Consumer<HospitalSummaryEntity>() {
                    @Override
                    public void accept(HospitalSummaryEntity result) throws Exception {
                        getView().loadHospitalSummary(result);
                    }
                }, new Consumer<Throwable>() {
                    // With an error consumer present, RxJava does not escalate a failure to its
                    // global handler; here the failure ends with no view call.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        getView().bind2Lifecycle(disposable);
    }

    /**
     * This method calls TeamSummaryModel.requesyTeamSummary, so the team data uses the
     * "portal.app.findTeam" operation even though this presenter is tied to a HospitalSummaryView.
     */
    public void requestTeamSummary(Map map) {
        Disposable disposable = new TeamSummaryModel().requesyTeamSummary(map)
                .subscribe(new Consumer<TeamSummaryEntity>() {
                    @Override
                    public void accept(TeamSummaryEntity result) throws Exception {
                        getView().loadTeamSummary(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The raw exception message is shown to the user; when getMessage() is
                        // null, showToast receives null.
                        getView().showToast(throwable.getMessage());
                    }
                });
        getView().bind2Lifecycle(disposable);
    }

}
