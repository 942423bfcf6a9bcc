package com.valterio.plugin.medicineRemind.presenter;

import com.lorvivan.ehui.common.bean.CommonUserInfos;
import com.lorvivan.ehui.http.base.BaseEntity;
import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.valterio.plugin.medicineRemind.api.SaveApi;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.Map;

public class SaveDrugPresenter extends BasePresenter {


	/**
	 * Puts extUserId into the caller's map, replacing any existing value. Success and failure are
	 * both ignored, so the caller gets no result.
	 */
	public void saveParams(Map<String, String> params) {
		params.put("extUserId", CommonUserInfos.getInstance().getUserId());
		new SaveApi().save(params)
				.filter(new Predicate<BaseEntity>() {
					@Override
					public boolean test(BaseEntity baseEntity) {
						if (baseEntity.getParam() != null) {
							return true;
						}
						return false;
					}
				}).subscribe(new Consumer<BaseEntity>() {
					@Override
					public void accept(BaseEntity baseEntity) throws Exception {

					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {

					}
				});
	}

}
