/*
 * Loads the signed-in user's medication plans and registers this device for push, reporting to a
 * DrugPlanListView. Each call builds a parameter map and calls ReminderApi. An RxJava filter turns
 * a server rejection into onError and drops the item, and the resulting Disposable is handed to
 * the view's bind2Lifecycle. Plan groups are sorted, then flattened so group headers and their
 * children form one display list.
 */
package com.valterio.plugin.medicineRemind.presenter;

import android.util.ArrayMap;

import com.umeng.message.PushAgent;
import com.lorvivan.ehui.common.bean.CommonUserInfos;
import com.lorvivan.ehui.http.base.BaseEntity;
import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.lorvivan.ehui.utils.AppContext;
import com.valterio.plugin.medicineRemind.api.ReminderApi;
import com.valterio.plugin.medicineRemind.entity.DrugDetailEntity;
import com.valterio.plugin.medicineRemind.entity.DrugPlanBaseEntity;
import com.valterio.plugin.medicineRemind.entity.DrugPlanEntity;
import com.valterio.plugin.medicineRemind.view.DrugPlanListView;
import com.valterio.plugin.medicineRemind.widget.StartDateComparator;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DrugPlanPresenter extends BasePresenter<DrugPlanListView> {

	public void loadPlans() {
		Map<String, String> params = new ArrayMap<>();
		params.put("extUserId", CommonUserInfos.getInstance().getUserId());
		Disposable disposable = new ReminderApi().getPlans(params)
				.filter(new Predicate<DrugPlanEntity>() {
					@Override
					public boolean test(DrugPlanEntity drugPlanEntity) {
						// A non-null list passes only if it holds at least one group. An empty
						// list reports a fixed no-data message, and a missing param or list
						// reports respMsg. Returning false ends the stream without reaching the
						// success consumer.
						if (drugPlanEntity.getParam() != null && drugPlanEntity.getParam().getList() != null) {
							if (drugPlanEntity.getParam().getList().size() == 0) {
								getView().onError("暂无用药计划数据");
								return false;
							}
							return true;
						} else {
							getView().onError(drugPlanEntity.getRespMsg());
							return false;
						}
					}
				}).subscribe(new Consumer<DrugPlanEntity>() {
					@Override
					public void accept(DrugPlanEntity drugPlanEntity) throws Exception {
						List<DrugDetailEntity.PlanDetailGroup> list = drugPlanEntity.getParam().getList();
						// This sorts the response's own list in place, so group order in the
						// result follows StartDateComparator.
						Collections.sort(list, new StartDateComparator());
						List<DrugPlanBaseEntity> result = flattenPlans(list);
						getView().showDrugPlans(result);
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						getView().onError(throwable.getMessage());
					}
				});
		getView().bind2Lifecycle(disposable);
	}


	public void registerDevice() {
		Map<String, String> params = new ArrayMap<>();
		params.put("extUserId", CommonUserInfos.getInstance().getUserId());
		params.put("userPhone", CommonUserInfos.getInstance().getPhone());
		params.put("deviceToken", PushAgent.getInstance(AppContext.getContext()).getRegistrationId());
		params.put("deviceType", "02");
		params.put("opType", "01");
		Disposable disposable = new ReminderApi().registerDevice(params)
				.filter(new Predicate<BaseEntity>() {
					@Override
					public boolean test(BaseEntity baseEntity) {
						// Any code other than "000000" counts as a rejection and is shown with the
						// server's message.
						if (!"000000".equals(baseEntity.getRespCode())) {
							getView().onError(baseEntity.getRespMsg());
							return false;
						}
						return true;
					}
				}).subscribe(new Consumer<BaseEntity>() {
					@Override
					public void accept(BaseEntity baseEntity) throws Exception {
						// On success no response data is used; the view is only signalled through
						// onLoadStarted.
						getView().onLoadStarted();
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						// Request failures show a fixed retry message rather than the throwable's
						// text, unlike loadPlans.
						getView().onError("数据加载失败，请稍后重试");
					}
				});
		getView().bind2Lifecycle(disposable);
	}

	// Flattens each plan group followed by its children into one list, marking each group's last child
	private List<DrugPlanBaseEntity> flattenPlans(List<DrugDetailEntity.PlanDetailGroup> list) {
		List<DrugPlanBaseEntity> result = new ArrayList<>();
		for (DrugDetailEntity.PlanDetailGroup group : list) {
			result.add(group);
			List<DrugDetailEntity.PlanDetailChild> childs = group.getChilds();
			// A group with null or empty children is still added as a header row with nothing
			// after it.
			if (childs == null || childs.size() == 0) {
				continue;
			}
			for (int i = 0; i < childs.size(); i++) {
				DrugDetailEntity.PlanDetailChild child = childs.get(i);
				// For example, children [a, b, c] get lastItem false, false and true. Each also
				// gets a link back to its group, giving [group, a, b, c].
				child.setLastItem(i == childs.size() - 1);
				childs.get(i).setGroup(group);
			}
			result.addAll(childs);
		}
		return result;
	}


}
