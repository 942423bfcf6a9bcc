/*
 * Loads planned vaccines, preventive vaccines and a hospital notice through VaccineApi for a
 * VaccineListView. Each method shows a loading dialog, subscribes result and error consumers, and
 * hands the Disposable to the view's bind2Lifecycle. Every consumer returns early when getView()
 * is null and otherwise dismisses the dialog. The two vaccine loads flag an empty section on the
 * view with setNoPlanVaccine or setNoOptionalVaccine only when the observable errors. The notice
 * load reports nothing to the view on failure.
 */
package com.taltalio.plannedimmunity.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.taltalio.plannedimmunity.entity.NoticeEntity;
import com.taltalio.plannedimmunity.entity.VaccineEntity;
import com.taltalio.plannedimmunity.api2.VaccineApi;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.view.VaccineListView;

import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class VaccineListPresenter extends BasePresenter<VaccineListView> {

    /**
     * Call this only with an attached view, since showDialog dereferences getView() unchecked.
     */
    public void loadPlanVaccines(Map query) {
        getView().showDialog();
        Disposable disposable = new VaccineApi().listPlanHospitalVaccine(query)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        handleResult((VaccineEntity) obj);
                    }

                    private void handleResult(VaccineEntity vaccineEntity) throws Exception {
                        if (getView() == null) { return; }
                        getView().dismissDialog();
                        // A null entity reports the plan-list error silently, with no toast.
                        if (vaccineEntity == null) {
                            getView().afterPlanVaccineListError();
                            return;
                        }

                        // On code 000000 the param is passed uncast. A null code fails equals and
                        // takes the else branch.
                        if ("000000".equals(vaccineEntity.getRespCode())) {
                            if(getView() != null){
                                getView().afterPlanVaccineList(vaccineEntity.getParam());
                            }
                        }else {
                            // A failure code reaches the error callback only when its message is
                            // non-empty, and it never sets the no-plan flag.
                            if (StringUtils2.isEmpty(vaccineEntity.getRespMsg()) == false) {
                                getView().afterPlanVaccineListError();
                            }
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        handleError((Throwable) obj);
                    }

                    public void handleError(Throwable e) throws Exception {
                        if(getView() == null){ return; }
                        // Only this error path sets the no-plan flag, and it does so before
                        // dismissing the dialog and calling the error callback.
                        getView().setNoPlanVaccine(true);
                        getView().dismissDialog();
                        getView().afterPlanVaccineListError();
                        if(getView() != null){
                            getView().showToast(e.getMessage());
                        }
                    }
                });
        // The plan-vaccine subscription is handed to the view for lifecycle binding.
        getView().bind2Lifecycle(disposable);
    }

    /**
     * This mirrors loadPlanVaccines for the preventive list and has the same attached-view
     * requirement.
     */
    public void loadPreventiveVaccines(Map query) {
        getView().showDialog();
        Disposable disposable = new VaccineApi().listPreventiveHospitalVaccine(query)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        handleResult((VaccineEntity) obj);
                    }

                    private void handleResult(VaccineEntity vaccineEntity) throws Exception {
                        if (getView() == null) { return; }
                        getView().dismissDialog();
                        // A null entity calls the preventive error callback without a toast.
                        if (vaccineEntity == null) {
                            getView().afterPreventiveVaccineListError();
                            return;
                        }

                        if ("000000".equals(vaccineEntity.getRespCode())) {
                            if(getView() != null){
                                getView().afterPreventiveVaccineList(vaccineEntity.getParam());
                            }
                        }else {
                            // A failure code with an empty message leaves the view with no
                            // callback.
                            if (StringUtils2.isEmpty(vaccineEntity.getRespMsg()) == false) {
                                getView().afterPreventiveVaccineListError();
                            }
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        handleError((Throwable) obj);
                    }

                    public void handleError(Throwable e) throws Exception {
                        if (getView() == null) { return; }
                        // Observable errors set the no-optional-vaccine flag first, then dismiss,
                        // call the error callback, and toast the exception message.
                        getView().setNoOptionalVaccine(true);
                        getView().dismissDialog();
                        getView().afterPreventiveVaccineListError();
                        if(getView() != null){
                            getView().showToast(e.getMessage());
                        }
                    }
                });
        getView().bind2Lifecycle(disposable);
    }

	/**
	 * The notice load also requires an attached view, because showDialog is called without a null
	 * check.
	 */
	public void loadHospitalNotice(Map query) {
		getView().showDialog();
		Disposable disposable = new VaccineApi().listHospitalNotice(query)
			.subscribe(new Consumer() {
				@Override
				public void accept(Object obj) throws Exception {
					handleResult((NoticeEntity) obj);
				}
				
				private void handleResult(NoticeEntity noticeEntity) throws Exception {
					if (getView() == null) { return; }
					getView().dismissDialog();
					// A null entity returns silently once the dialog has been dismissed.
					if (noticeEntity == null) {
						return;
					}
					
					// Only code 000000 updates the view. Any other code has no else branch, so the
					// view sees nothing beyond the closed dialog.
					if ("000000".equals(noticeEntity.getRespCode())) {
						if(getView() != null){
							getView().afterGetHospitalNotice(noticeEntity.getParam());
						}
					}
				}
			}, new Consumer() {
				@Override
				public void accept(Object obj) throws Exception {
					handleError((Throwable) obj);
				}
				
				public void handleError(Throwable e) throws Exception {
					// Observable errors just dismiss the dialog, with no toast and no callback.
					if (getView() == null) { return; }
					getView().dismissDialog();
				}
			});
		// The notice subscription is handed to the view after subscribing.
		getView().bind2Lifecycle(disposable);
	}
}
