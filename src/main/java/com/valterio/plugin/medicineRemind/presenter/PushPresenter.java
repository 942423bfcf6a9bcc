/*
 * Loads the user's medicine push messages and updates a message's status, both through
 * ReminderApi, reporting to a DrugPushView. The resulting Disposables are bound to the view's
 * lifecycle.
 */
package com.valterio.plugin.medicineRemind.presenter;

import android.util.ArrayMap;

import com.lorvivan.ehui.common.bean.CommonUserInfos;
import com.lorvivan.ehui.http.base.BaseEntity;
import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.lorvivan.ehui.utils.StringUtils2;
import com.valterio.plugin.medicineRemind.api.ReminderApi;
import com.valterio.plugin.medicineRemind.entity.DrugPushEntity;
import com.valterio.plugin.medicineRemind.view.DrugPushView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.Map;

public class PushPresenter extends BasePresenter<DrugPushView> {

	public void loadPushMessages() {
		Map<String, String> params = new ArrayMap<>();
		params.put("extUserId", CommonUserInfos.getInstance().getUserId());
		Disposable disposable = new ReminderApi().getPushMessages(params)
				.filter(new Predicate<DrugPushEntity>() {
					@Override
					public boolean test(DrugPushEntity drugPushEntity) {
						// Only a missing param or list is rejected; an empty list passes and is
						// shown as empty. The error text falls back to a fixed no-data message
						// when respMsg is empty.
						if (drugPushEntity.getParam() == null || drugPushEntity.getParam().getList() == null) {
							getView().onError(StringUtils2.isEmpty((CharSequence) drugPushEntity.getRespMsg()) ? "暂无用药计划数据" : drugPushEntity.getRespMsg());
							return false;
						}
						return true;
					}
				}).subscribe(new Consumer<DrugPushEntity>() {
					@Override
					public void accept(DrugPushEntity drugPushEntity) throws Exception {
						getView().showPushMessages(drugPushEntity.getParam().getList());
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						getView().onError(throwable.getMessage());
					}
				});
		getView().bind2Lifecycle(disposable);
	}


	/**
	 * Status and messageId are sent exactly as given. Success signals the view through
	 * onLoadStarted, and any code other than "000000" goes to onError.
	 */
	public void updateMessageStatus(String status, String messageId) {
		Map<String, String> params = new ArrayMap<>();
		params.put("status", status);
		params.put("extUserId", CommonUserInfos.getInstance().getUserId());
		params.put("messageId", messageId);
		Disposable disposable = new ReminderApi().updateMessageStatus(params)
				.filter(new Predicate<BaseEntity>() {
					@Override
					public boolean test(BaseEntity baseEntity) {
						if (!"000000".equals(baseEntity.getRespCode())) {
							getView().onError(baseEntity.getRespMsg());
							return false;
						}
						return true;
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
