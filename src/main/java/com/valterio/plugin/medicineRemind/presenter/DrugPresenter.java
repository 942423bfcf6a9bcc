/*
 * Saves a drug entry, uploads a drug photo and deletes a setting for the signed-in user, reporting
 * to a DrugDetailView. Every request goes through DrugApi and is filtered on response code
 * "000000". Rejections go to onError with the server message, and thrown errors go to onError with
 * their message.
 */
package com.valterio.plugin.medicineRemind.presenter;

import android.util.ArrayMap;

import com.lorvivan.ehui.common.bean.CommonUserInfos;
import com.lorvivan.ehui.http.base.BaseEntity;
import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.lorvivan.ehui.utils.AppConfig;
import com.lorvivan.ehui.utils.StringUtils2;
import com.valterio.plugin.medicineRemind.api.DrugApi;
import com.valterio.plugin.medicineRemind.entity.DrugDetailEntity;
import com.valterio.plugin.medicineRemind.entity.UploadDrugImgEntity;
import com.valterio.plugin.medicineRemind.view.DrugDetailView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DrugPresenter extends BasePresenter<DrugDetailView> {

	/**
	 * Fields are read from both the child and its parent group, so child.getGroup() must be
	 * non-null. On success the view gets the server's DrugDetailEntity.
	 */
	public void saveDrug(DrugDetailEntity.PlanDetailChild child) {
		// The map holds Object values so timetables can be sent as the child returns it, not as a
		// string.
		final Map<String, Object> params = new ArrayMap<>();
		// The id is sent only when non-empty, so a new child without one is saved without an id
		// key.
		if (!StringUtils2.isEmpty((CharSequence) child.getId())) {
			params.put("id", child.getId());
		}
		params.put("extUserId", CommonUserInfos.getInstance().getUserId());
		params.put("medicineName", child.getMedicineName());
		// Every '-' is removed from the group's start date, so a dashed date string is sent as
		// digits only.
		params.put("startDate", child.getGroup().getStartDate().replace("-", ""));
		params.put("times", child.getTimes() + "");
		params.put("cycles", String.valueOf(child.getGroup().getCycles()));
		params.put("planId", child.getGroup().getId());
		params.put("fileId", child.getFileId());
		if (!StringUtils2.isEmpty((CharSequence) child.getRemark())) {
			params.put("remark", child.getRemark());
		}
		params.put("ringFlag", child.getGroup().getRingFlag());
		params.put("dosage", child.getDosage());
		params.put("status", child.getGroup().getStatus());
		params.put("timetables", child.getTimetables());
		Disposable disposable = new DrugApi().saveDrug(params)
				.filter(new Predicate<DrugDetailEntity>() {
					@Override
					public boolean test(DrugDetailEntity drugDetailEntity) {
						if ("000000".equals(drugDetailEntity.getRespCode())) {
							return true;
						} else {
							getView().onError(drugDetailEntity.getRespMsg());
							return false;
						}
					}
				}).subscribe(new Consumer<DrugDetailEntity>() {
					@Override
					public void accept(DrugDetailEntity drugDetailEntity) throws Exception {
						getView().showDrugDetail(drugDetailEntity);
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						getView().onError(throwable.getMessage());
					}
				});
		getView().bind2Lifecycle(disposable);
	}


	public void uploadDrugImage(String path) {
		MultipartBody.Builder requestBody = new MultipartBody.Builder()
				.setType(MultipartBody.FORM);
		File file = new File(path);
		// The file part's media type is parsed from the multipart form type string, not from the
		// image format.
		RequestBody body = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), file);
		requestBody.addFormDataPart("extUserId", CommonUserInfos.getInstance().getUserId());
		requestBody.addFormDataPart("appId", AppConfig.getAppId());
		requestBody.addFormDataPart("imgFile", file.getName(), body);
		// The body is built only to take its parts, which are then passed separately to
		// uploadImage.
		List<MultipartBody.Part> parts = requestBody.build().parts();
		Disposable disposable = new DrugApi().uploadImage(parts)
				.filter(new Predicate<UploadDrugImgEntity>() {
					@Override
					public boolean test(UploadDrugImgEntity uploadDrugImgEntity) {
						if ("000000".equals(uploadDrugImgEntity.getRespCode())) {
							return true;
						} else {
							getView().onError(uploadDrugImgEntity.getRespMsg());
							return false;
						}
					}
				}).subscribe(new Consumer<UploadDrugImgEntity>() {
					@Override
					public void accept(UploadDrugImgEntity uploadDrugImgEntity) throws Exception {
						getView().showUploadedImage(uploadDrugImgEntity);
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						getView().onError(throwable.getMessage());
					}
				});
		getView().bind2Lifecycle(disposable);
	}


	public void deleteSetting(String settingId) {
		final Map<String, String> params = new ArrayMap<>();
		params.put("settingId", settingId);
		params.put("extUserId", CommonUserInfos.getInstance().getUserId());
		// Success signals the view through onLoadStarted. No Disposable from this call is bound to
		// the view's lifecycle.
		new DrugApi().deleteSetting(params)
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
	}
}
