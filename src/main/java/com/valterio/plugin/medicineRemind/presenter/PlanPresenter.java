/*
 * Saves and deletes medication plan groups through PlanApi for the signed-in user, reporting to a
 * PlanDetailView. Saving sends the group's fields and writes the id returned by the server back
 * onto the same group object before showing it. Deleting sends the group's id and signals
 * onLoadStarted on success.
 */
package com.valterio.plugin.medicineRemind.presenter;

import android.util.ArrayMap;

import com.lorvivan.ehui.common.bean.CommonUserInfos;
import com.lorvivan.ehui.http.base.BaseEntity;
import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.lorvivan.ehui.utils.StringUtils2;
import com.valterio.plugin.medicineRemind.api.PlanApi;
import com.valterio.plugin.medicineRemind.entity.AddPlanEntity;
import com.valterio.plugin.medicineRemind.entity.DrugDetailEntity;
import com.valterio.plugin.medicineRemind.view.PlanDetailView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.Map;
import java.util.TreeMap;

public class PlanPresenter extends BasePresenter<PlanDetailView> {

	public void savePlan(final DrugDetailEntity.PlanDetailGroup group) {
		// A TreeMap keeps the parameters in key order. The id is included only when the group
		// already has a non-empty one.
		final Map<String, String> params = new TreeMap<>();
		if (!StringUtils2.isEmpty((CharSequence) group.getId())) {
			params.put("id", group.getId());
		}
		params.put("name", group.getName());
		params.put("startDate", group.getStartDate());
		params.put("cycles", String.valueOf(group.getCycles()));
		params.put("ringFlag", group.getRingFlag());
		params.put("status", group.getStatus());
		params.put("extUserId", CommonUserInfos.getInstance().getUserId());
		Disposable disposable = new PlanApi().savePlan(params)
				.filter(new Predicate<AddPlanEntity>() {
					@Override
					public boolean test(AddPlanEntity addPlanEntity) {
						// Success is judged by a non-null param rather than by respCode. The map
						// step relies on this, since it reads param's id.
						if (addPlanEntity.getParam() != null) {
							return true;
						} else {
							getView().onError(addPlanEntity.getRespMsg());
							return false;
						}
					}
				}).map(new Function<AddPlanEntity, DrugDetailEntity.PlanDetailGroup>() {
					// Stores the id returned by the server on the saved group
					@Override
					public DrugDetailEntity.PlanDetailGroup apply(AddPlanEntity addPlanEntity) throws Exception {
						group.setId(addPlanEntity.getParam().getId());
						// The caller's group object is changed and returned, so saving it again
						// sends the new id.
						return group;
					}
				}).subscribe(new Consumer<DrugDetailEntity.PlanDetailGroup>() {
					@Override
					public void accept(DrugDetailEntity.PlanDetailGroup planDetailGroup) throws Exception {
						getView().showPlanDetailGroup(planDetailGroup);
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						getView().onError(throwable.getMessage());
					}
				});
		getView().bind2Lifecycle(disposable);
	}


	public void deletePlan(DrugDetailEntity.PlanDetailGroup group) {
		final Map<String, String> params = new ArrayMap<>();
		// The group must have an id; it is sent as planId, not as id.
		params.put("planId", group.getId());
		params.put("extUserId", CommonUserInfos.getInstance().getUserId());
		Disposable disposable = new PlanApi().deletePlan(params)
				.filter(new Predicate<BaseEntity>() {
					@Override
					public boolean test(BaseEntity baseEntity) {
						if ("000000".equals(baseEntity.getRespCode())) {
							return true;
						} else {
							getView().onError(baseEntity.getRespMsg());
							return false;
						}
					}
				}).subscribe(new Consumer<BaseEntity>() {
					@Override
					public void accept(BaseEntity baseEntity) throws Exception {
						getView().onLoadStarted();
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						getView().onError(throwable.getMessage());
					}
				});
		getView().bind2Lifecycle(disposable);
	}
}
