package com.valterio.plugin.familyDoctor.mvp_p;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.valterio.plugin.familyDoctor.entity.DoctorSummaryEntity;
import com.valterio.plugin.familyDoctor.mvp_m.DoctorSummaryModel;
import com.valterio.plugin.familyDoctor.mvp_v.TeamMemberView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * Fills a TeamMemberView by reusing DoctorSummaryModel's "portal.app.findDoctorList" request. The
 * resulting DoctorSummaryEntity goes to loadTeamMember, and the Disposable goes to bind2Lifecycle.
 */
public class TeamMemberPresenter extends BasePresenter<TeamMemberView> {

    public void requestDoctorSummary(Map map) {
        Disposable disposable = new DoctorSummaryModel().requestDoctorSummary(map)
                .subscribe(new Consumer<DoctorSummaryEntity>() {
                    @Override
                    public void accept(DoctorSummaryEntity result) throws Exception {
                        // The same entity type that DoctorSummaryPresenter sends to
                        // loadDoctorSummary is delivered here to loadTeamMember.
                        getView().loadTeamMember(result);
                    }
                }, new Consumer<Throwable>() {
                    // With this consumer in place, a failure does not reach RxJava's global error
                    // handler, and loadTeamMember is not called.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        getView().bind2Lifecycle(disposable);
    }
}
