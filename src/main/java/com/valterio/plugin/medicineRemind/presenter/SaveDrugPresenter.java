package com.valterio.plugin.medicineRemind.presenter;

import com.lorvivan.ehui.common.bean.CommonUserInfos;
import com.lorvivan.ehui.http.base.BaseEntity;
import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.valterio.plugin.medicineRemind.api.SaveApi;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.Map;

public class SaveDrugPresenter extends BasePresenter {


	/**
	 * Puts extUserId into the caller's map, replacing any existing value. Success is ignored; a
	 * rejection or a failed request goes to the view's onError, even once the view has left.
	 */
	public void saveParams(Map<String, String> params) {
		final BaseView view = getView();
		params.put("extUserId", CommonUserInfos.getInstance().getUserId());
		new SaveApi().save(params)
				.filter(new Predicate<BaseEntity>() {
					@Override
					public boolean test(BaseEntity baseEntity) {
						if ("000000".equals(baseEntity.getRespCode())) {
							return true;
						}
						view.onError(baseEntity.getRespMsg());
						return false;
					}
				}).subscribe(new Consumer<BaseEntity>() {
					@Override
					public void accept(BaseEntity baseEntity) throws Exception {

					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						view.onError(throwable.getMessage());
					}
				});
	}

}
