/*
 * Sends a drug's reminder setting to be saved or deleted, and uploads the drug's picture. saveDrug
 * and deleteSetting join the caller's params with a method constant through joinRequest. They post
 * the result as the JSON body and return the Observable that startScheduler gives back.
 * uploadImage passes its parts on untouched. The reply to a saved drug is typed as
 * DrugDetailEntity.
 */
package com.valterio.plugin.medicineRemind.api;

import com.lorvivan.ehui.http.base.BaseEntity;
import com.lorvivan.ehui.http.base.BaseService;
import com.valterio.plugin.medicineRemind.constants.ServiceConstants;
import com.valterio.plugin.medicineRemind.entity.DrugDetailEntity;
import com.valterio.plugin.medicineRemind.entity.UploadDrugImgEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * A drug's reminder setting (save, delete) and the upload of its picture, which goes as a
 * multipart form to the module's saveFiles path instead of the service path.
 */
public class DrugApi extends BaseService<DrugApi.DrugService> {

    public Observable<DrugDetailEntity> saveDrug(Map params) {
        return startScheduler(businessClient().saveDrug(joinRequest(params, ServiceConstants.saveSettingRpdMethod)));
    }

    public Observable<BaseEntity> deleteSetting(Map params) {
        return startScheduler(businessClient().deleteSetting(joinRequest(params, ServiceConstants.deleteSettingMethod)));
    }

    public Observable<UploadDrugImgEntity> uploadImage(List<MultipartBody.Part> parts) {
        return startScheduler(businessClient().uploadImage(parts));
    }

    interface DrugService {
        /**
         * Every endpoint of this interface carries the same three module headers; only the path,
         * the body and the reply type differ.
         */
        @Headers({"baseUrl: medicineRemind", "appId: medicineRemind", "secret: medicineRemind"})
        @POST(ServiceConstants.servicePath)
        Observable<DrugDetailEntity> saveDrug(@Body Map body);

        @Headers({"baseUrl: medicineRemind", "appId: medicineRemind", "secret: medicineRemind"})
        @POST(ServiceConstants.servicePath)
        Observable<BaseEntity> deleteSetting(@Body Map body);

        @Headers({"baseUrl: medicineRemind", "appId: medicineRemind", "secret: medicineRemind"})
        @Multipart
        @POST(ServiceConstants.saveFilesPath)
        Observable<UploadDrugImgEntity> uploadImage(@Part List<MultipartBody.Part> parts);
    }
}
