package com.lorvivan.homesignuser.api;

import android.text.TextUtils;

import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.BloodPressure;
import com.lorvivan.homesignuser.entity.BloodSugar;
import com.lorvivan.homesignuser.entity.Consult;
import com.lorvivan.homesignuser.entity.HealthFileDetail;
import com.lorvivan.homesignuser.entity.LoginUser;
import com.lorvivan.homesignuser.entity.SettingAlarmResult;
import com.lorvivan.homesignuser.util.HsuUtils;
import com.lorvivan.homesignuser.util.ImageEncoder;
import com.fenbetor.library.entity.ResponseData;

import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class HomeSignApiClient {
    private HomeSignUserApi service;

    private static class SingletonHolder {
        private static final HomeSignApiClient INSTANCE = new HomeSignApiClient();
    }

    public static HomeSignApiClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private HomeSignApiClient() {

        initService("http://203.0.113.10:5050/");
    }

    public void initService(String baseUrl) {
        /*创建拦截器*/
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                long t1 = System.nanoTime();//请求发起的时间
                Response response = chain.proceed(request);
                MediaType mediaType = response.body().contentType();
                String content = response.body().string();

                long t2 = System.nanoTime();//收到响应的时间
                return response.newBuilder()
                               .body(ResponseBody.create(mediaType, content))
                               .build();
            }
        };

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        trustAllCertificates(builder);
        builder.addInterceptor(interceptor)
               .connectTimeout(60, TimeUnit.SECONDS)
               .readTimeout(60, TimeUnit.SECONDS);
        /*创建retrofit对象*/
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build()) // 添加拦截器
                .addConverterFactory(retrofit2.a.b.a_2.a()) // 设置解析库
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()) // 支持RxJava
                .build();

        service = retrofit.create(HomeSignUserApi.class);
    }


    /**
     * 使用系统默认的证书校验与域名校验
     * @param builder
     */
    public void trustAllCertificates(OkHttpClient.Builder builder){
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    SSLContext sc = SSLContext.getInstance("TLS");
                    sc.init(null, new TrustManager[] {tm}, new SecureRandom());
                    builder.sslSocketFactory(sc.getSocketFactory(), (X509TrustManager) tm);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public rx.c_2<ResponseData> bindHealthCard(String deviceId, String appId, String patientIdNo, String patientCard, String patientName,
                                               String patientTel, String patientNeighborhoodCommittee, String ehcId, String ehcCardNo) {
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("patientIdNo", patientIdNo);
        params.put("patientCard", patientCard);
        params.put("patientName", patientName);
        params.put("patientTel", patientTel);
        params.put("patientNeighborhoodCommittee", patientNeighborhoodCommittee);
        params.put("ehcId", ehcId);
        params.put("ehcCardNo", ehcCardNo);
        params.put("versionName", "2.5.9");
        params.put("type", "1");
        params.put("deviceId", deviceId);
        return service.bindHealthCard(params);
    }


    public rx.c_2<ResponseData> login(String userAccount, String userPass, String selectType, String userShort) {
        Map<String, String> params = new HashMap<>();
        params.put("userAccount", userAccount);
        params.put("userPass", userPass);
        params.put("selectType", selectType);
        params.put("userShort", userShort);
        return service.login(params);
    }

    public rx.c_2<ResponseData> fetchCommonInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("commonId", HomeSignFacade.getInstance().getLoginUser().getId());
        params.put("type", "1");
        return service.fetchCommonInfo(params);
    }

    public rx.c_2<ResponseData> register(String userName, String userCard, String userTel, String userShort) {
        Map<String, String> params = new HashMap<>();
        params.put("userName", userName);
        params.put("userCard", userCard);
        params.put("userTel", userTel);
        params.put("userShort", userShort);

        return service.register(params);
    }

    public rx.c_2<ResponseData> verifyAccount(String userAccount, String userPassWord) {
        Map<String, String> params = new HashMap<>();
        params.put("userAccount", userAccount);
        params.put("userPassWord", userPassWord);
        return service.verifyAccount(params);
    }

    public rx.c_2<ResponseData> sendVerifyCode(String tel, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("tel", tel);
        params.put("type", type);
        return service.sendVerifyCode(params);
    }



    public rx.c_2<ResponseData> updatePatientLocation(LoginUser user, String ordinate, String abscissa) {
        Map<String, String> params = new HashMap<>();
        params.put("id", user.getId());
        params.put("patientHealthy", user.getPatientHealthy());
        params.put("patientImageurl", user.getPatientImageurl());
        params.put("patientImageName", user.getPatientImageName());
        params.put("patientProvince", user.getPatientProvince());
        params.put("patientCity", user.getPatientCity());
        params.put("patientArea", user.getPatientArea());
        params.put("patientStreet", user.getPatientStreet());
        params.put("patientNeighborhoodCommittee", user.getPatientNeighborhoodCommittee());
        params.put("patientAddress", user.getPatientAddress());
        params.put("patientOrdinate", ordinate);
        params.put("patientAbscissa", abscissa);
        params.put("patientCard", user.getPatientCard());
        params.put("patientIdNo", user.getPatientIdno());
        params.put("patientName", user.getPatientName());

        return service.updatePatientLocation(HomeSignFacade.getInstance().getLoginUser().getUkey(),params);
    }

    public rx.c_2<ResponseData> updatePatientProfile(LoginUser user, String ordinate, String abscissa) {
        Map<String, String> params = new HashMap<>();
        params.put("id", user.getId());
        params.put("patientName", user.getPatientName());
        params.put("patientGender", user.getPatientGender());
        params.put("patientHealthy", user.getPatientHealthy());
        params.put("patientImageurl", user.getPatientImageurl());
        params.put("patientImageName", user.getPatientImageName());
        params.put("patientProvince", user.getPatientProvince());
        params.put("patientCity", user.getPatientCity());
        params.put("patientArea", user.getPatientArea());
        params.put("patientStreet", user.getPatientStreet());
        params.put("patientNeighborhoodCommittee", user.getPatientNeighborhoodCommittee());
        params.put("patientAddress", user.getPatientAddress());
        params.put("patientOrdinate", ordinate);
        params.put("patientAbscissa", abscissa);
        params.put("patientWeight", user.getPatientWeight());
        params.put("patientHeight", user.getPatientHeight());

        return service.updatePatientProfile(HomeSignFacade.getInstance().getLoginUser().getUkey(),params);
    }

    public rx.c_2<ResponseData> fetchUploadRecord(String upId, String source) {
        Map<String, String> params = new HashMap<>();
        params.put("upId", upId);
        params.put("source", source);
        params.put("isSdk", "1");

        return service.fetchUploadRecord(HomeSignFacade.getInstance().getLoginUser().getUkey(),params);
    }



    public rx.c_2<ResponseData> queryByCreator(String createId, String type, String state) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("createId", createId);
        params.put("type", type);
        params.put("state", state);

        return service.queryByCreator(ukey,params);
    }

    public rx.c_2<ResponseData> resetPassword(String newPwd, String userTel, String userShort) {
        Map<String, String> params = new HashMap<>();
        params.put("newPwd", newPwd);
        params.put("userTel", userTel);
        params.put("userShort", userShort);
        return service.resetPassword(params);
    }


    public rx.c_2<ResponseData> changePassword(String oldPwd, String newPwd) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("oldPwd", oldPwd);
        params.put("newPwd", newPwd);
        return service.changePassword(ukey,params);
    }


    public rx.c_2<ResponseData> changeIdCard(String newUserCard, String userShort) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("newUserCard", newUserCard);
        params.put("userShort", userShort);

        return service.changeIdCard(ukey,params);
    }

    public rx.c_2<ResponseData> checkIdentity(String userIdNo, String userName) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("userIdNo", userIdNo);
        params.put("userName", userName);

        return service.checkIdentity(ukey,params);
    }

    public rx.c_2<ResponseData> queryIdentity(String userIdNo, String userName) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("userIdNo", userIdNo);
        params.put("userName", userName);

        return service.queryIdentity(ukey,params);
    }

    public rx.c_2<ResponseData> changeTel(String newTel, String userShort) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("newTel", newTel);
        params.put("userShort", userShort);

        return service.changeTel(ukey,params);
    }

    public rx.c_2<ResponseData> queryPatientDetail(String drPatientId) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("drPatientId", drPatientId);

        return service.queryPatientDetail(ukey,params);
    }

    public rx.c_2<ResponseData> queryNotices(String drPatientId, String noticeType, String pageStartNo) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("drPatientId", drPatientId);
        params.put("noticeType", noticeType);
        params.put("pageStartNo", pageStartNo);

        return service.queryNotices(ukey,params);
    }

    public rx.c_2<ResponseData> uploadBloodSugar(BloodSugar bloodSugar) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("userId", bloodSugar.getUserId());
        params.put("bgstate", bloodSugar.getBgstate());
        params.put("testtime", bloodSugar.getTesttime());
        params.put("bloodglu", bloodSugar.getBloodglu());

        return service.uploadBloodSugar(ukey,params);
    }

    public rx.c_2<ResponseData> uploadBloodPressure(BloodPressure bloodPressure) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("userId", bloodPressure.getUserId());
        params.put("sys", bloodPressure.getSys());
        params.put("dia", bloodPressure.getDia());
        params.put("pul", bloodPressure.getPul());
        params.put("time", bloodPressure.getTime());

        return service.uploadBloodPressure(ukey,params);
    }

    public rx.c_2<ResponseData> queryHomeInfo() {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        return service.queryHomeInfo(ukey);
    }

    public rx.c_2<ResponseData> submitConsult(Consult consult) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("title", consult.getTitle());
        params.put("content", consult.getContent());
        params.put("createId", consult.getCreateId());
        params.put("toUserId", consult.getToUserId());
        params.put("type", consult.getType());
        params.put("fileUrl", consult.getFileUrl());
        params.put("fileName", consult.getFileName());

        return service.submitConsult(ukey,params);
    }


    public rx.c_2<ResponseData> queryPatientRecords(String patientId) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("patientId", patientId);
        params.put("date", "");

        return service.queryPatientRecords(ukey,params);
    }

    public rx.c_2<ResponseData> queryPatientInfo(String patientId) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("patientId", patientId);

        return service.queryPatientInfo(ukey,params);
    }

    public rx.c_2<ResponseData> queryDoctor(String drName) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("drName", drName);

        return service.queryDoctor(ukey,params);
    }

    public rx.c_2<ResponseData> queryEaseChat(String easeId, String extra) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("easeId", easeId);

        return service.queryEaseChat(ukey,params);
    }

    public rx.c_2<ResponseData> updateState(String userId, String state) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("state", state);

        return service.updateState(ukey, params);
    }

    public rx.c_2<ResponseData> setEnable(String patientId, String enable, String date) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("patientId", patientId);
        params.put("enable", enable);
        params.put("date", date);

        return service.setEnable(ukey, params);
    }

    public rx.c_2<ResponseData> saveAlarmSetting(SettingAlarmResult settingAlarmResult) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("userId", settingAlarmResult.getWsUserId());
        params.put("type", settingAlarmResult.getWsType());
        params.put("state", settingAlarmResult.getWsState());
        params.put("num", settingAlarmResult.getWsNum());
        params.put("clock1", settingAlarmResult.getClock1());
        params.put("clock2", settingAlarmResult.getClock2());
        params.put("clock3", settingAlarmResult.getClock3());
        params.put("clock4", settingAlarmResult.getClock4());

        return service.saveAlarmSetting(ukey, params);
    }

    public rx.c_2<ResponseData> queryAlarmSetting(String userId) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);

        return service.queryAlarmSetting(ukey, params);
    }

    public rx.c_2<ResponseData> queryUserStatus() {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        return service.queryUserStatus(ukey);
    }

    public rx.c_2<ResponseData> saveDrugReminder(String state, String time, String drugId, ArrayList<String> weeks) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("state", state);
        params.put("time", time);
        params.put("drugId", drugId);

        if (weeks != null) {
            params.put("monday", weeks.get(0));
            params.put("tuesday", weeks.get(1));
            params.put("wednesday", weeks.get(2));
            params.put("thursday", weeks.get(3));
            params.put("friday", weeks.get(4));
            params.put("saturday", weeks.get(5));
            params.put("sunday", weeks.get(6));
            params.put("onlyOne", weeks.get(7));
        }

        return service.saveDrugReminder(ukey, params);
    }

    public rx.c_2<ResponseData> updateDrugReminder(String id, String state, String time, String drugId, ArrayList<String> weeks) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("state", state);
        params.put("time", time);
        params.put("drugId", drugId);

        if (weeks != null) {
            params.put("monday", weeks.get(0));
            params.put("tuesday", weeks.get(1));
            params.put("wednesday", weeks.get(2));
            params.put("thursday", weeks.get(3));
            params.put("friday", weeks.get(4));
            params.put("saturday", weeks.get(5));
            params.put("sunday", weeks.get(6));
            params.put("onlyOne", weeks.get(7));
        }

        return service.updateDrugReminder(ukey, params);
    }

    public rx.c_2<ResponseData> deleteDrugReminder(String id) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);

        return service.deleteDrugReminder(ukey, params);
    }

    public rx.c_2<ResponseData> queryDrugReminders(String patientId) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("patientId", patientId);

        return service.queryDrugReminders(ukey, params);
    }

    public rx.c_2<ResponseData> queryMedicationPlan(String patientId) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("patientId", patientId);

        return service.queryMedicationPlan(ukey, params);
    }

    public rx.c_2<ResponseData> queryLoginUserData() {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        return service.queryLoginUserData(ukey);
    }

    public rx.c_2<ResponseData> querySignDetail(String signId) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("signId", signId);

        return service.querySignDetail(ukey, params);
    }

    public rx.c_2<ResponseData> queryOrder(String orderNo) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);

        return service.queryOrder(ukey, params);
    }

    public rx.c_2<ResponseData> querySignForm(String signFormId) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("signFormId", signFormId);

        return service.querySignForm(ukey, params);
    }

    public rx.c_2<ResponseData> queryPatientSign(String patientId) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("patientId", patientId);

        return service.queryPatientSign(ukey, params);
    }

    public rx.c_2<ResponseData> queryDoctorTeam(String drId) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("drId", drId);

        return service.queryDoctorTeam(ukey, params);
    }

    public rx.c_2<ResponseData> submitEvaluation(String drId,String professionalAbility,String serviceAttitude,String recoverySpeed,String content,String anonymous,String methodType) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("drId", drId);
        params.put("professionalAbility", professionalAbility);
        params.put("serviceAttitude", serviceAttitude);
        params.put("recoverySpeed", recoverySpeed);
        params.put("content", content);
        params.put("anonymous", anonymous);
        params.put("methodType", methodType);

        return service.submitEvaluation(ukey, params);
    }

    public rx.c_2<ResponseData> queryAppointments() {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        return service.queryAppointments(ukey);
    }

    @Deprecated
    public rx.c_2<ResponseData> queryIdentityDemo() {
        Map<String, String> params = new HashMap<>();
        params.put("name", "\u5f20\u4e09");
        params.put("idNo", "110101190001011234");
        params.put("urlType", "7");

        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();

        return service.queryIdentityDemo(ukey, params);
    }

    public rx.c_2<ResponseData> queryHealthRecords(String patientId, String pageStartNo) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("patientId", patientId);
        params.put("pageStartNo", pageStartNo);
        params.put("pageSize", "20");
        params.put("queryType", loginUser.getOpenHealthRecordCheck());

        return service.queryHealthRecords(ukey, params);
    }

    public rx.c_2<ResponseData> queryMyTeam() {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        return service.queryMyTeam(ukey);
    }

    public rx.c_2<ResponseData> bindFamilyMember(String userName, String userIdNo, String nickCode, String mykh, String userCard) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("userIdNo", userIdNo);
        params.put("userName", userName);
        params.put("nickCode", nickCode);
        params.put("mykh", mykh);
        params.put("userCard", userCard);

        return service.bindFamilyMember(ukey, params);
    }

    public rx.c_2<ResponseData> addFamilyMember(String familyId, String nickCode) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("familyId", familyId);
        params.put("type", "2");
        params.put("mykh", "");
        params.put("nickCode", nickCode);

        return service.addFamilyMember(ukey, params);
    }

    public rx.c_2<ResponseData> queryFamilyMember(String userIdNo) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("userIdNo", userIdNo);

        return service.queryFamilyMember(ukey, params);
    }

    public rx.c_2<ResponseData> queryAllFamilies() {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        HashMap<String, String> params = new HashMap<>();

        return service.queryAllFamilies(ukey, params);
    }

    public rx.c_2<ResponseData> saveFamilyNickCode(String userIdNo, String userCard, String userName, int count) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> data = new HashMap<>();
        data.put("userIdNo", userIdNo);
        data.put("userCard", userCard);

        // 每个成员一段，以分号分隔
        StringBuffer sb = new StringBuffer();
        for (int i = 0 ; i < count ; i ++) {
            sb.append(48);
            if (i < (count - 1)) {
                sb.append(";");
            }
        }

        data.put("nickCode", sb.toString());
        data.put("mykh", "");
        data.put("userName", userName);
        return service.saveFamilyNickCode(ukey, data);
    }

    public rx.c_2<ResponseData> queryFamily(String familyId) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("familyId", familyId);

        return service.queryFamily(ukey, params);
    }

    public rx.c_2<ResponseData> queryByIdCard(String idNo, String card) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("idNo", idNo);
        params.put("card", card);

        return service.queryByIdCard(ukey, params);
    }

    public rx.c_2<ResponseData> queryById(String id) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);

        return service.findById(ukey, params);
    }

    public rx.c_2<ResponseData> submitFeedback(String userId, String content) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("content", content);

        return service.submitFeedback(ukey, params);
    }

    public rx.c_2<ResponseData> queryByUserAndId(String id) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("userId", loginUser.getId());

        return service.queryByUserAndId(ukey, params);
    }

    public rx.c_2<ResponseData> queryPatientVisit(String drPatientId) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("drPatientId", drPatientId);

        return service.queryPatientVisit(ukey, params);
    }

    public rx.c_2<ResponseData> updateStatus(String id, String state, String type) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("state", state);
        params.put("type", type);

        return service.updateStatus(ukey, params);
    }

    public rx.c_2<ResponseData> setPatientDoctorType(String patientId, String patientDrType) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("patientId", patientId);
        params.put("patientDrType", patientDrType);

        return service.setPatientDoctorType(ukey, params);
    }

    public rx.c_2<ResponseData> queryIdCardInfo(String idCardNo, String urlType) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", "-1");
        params.put("idcardno", idCardNo);
        params.put("urlType", urlType);

        return service.queryIdCardInfo(ukey, params);
    }

    public rx.c_2<ResponseData> submitSign(String patientIds, String signPackageId, String signImageUrl) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("patientId", loginUser.getId());
        params.put("patientIds", patientIds);
        params.put("teamId", loginUser.getSignTeamId());
        params.put("drId", loginUser.getSignDrId());
        params.put("signUpHpis", "1");
        params.put("signpackageid", signPackageId);
        params.put("signImageUrl", signImageUrl);

        return service.submitSign(ukey, params);
    }


    public rx.c_2<ResponseData> submitSignWithTeam(String teamId, String drId, String signPackageId) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("drId", drId);
        params.put("signpackageid", signPackageId);
        params.put("signUpHpis", "1");
        params.put("signImageUrl", ImageEncoder.encode(HomeSignFacade.getInstance().getSignImage()));
        params.put("signMobileType", "1");

        return service.submitSignWithTeam(ukey, params);
    }

    public rx.c_2<ResponseData> queryMenu(String menuId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("drPaiteintId", loginUser.getId());
        params.put("menuId", menuId);

        return service.queryMenu(ukey, params);
    }

    public rx.c_2<ResponseData> checkVersion(int version) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, Object> params = new HashMap<>();
        params.put("version", version);
        params.put("type", "1");
        params.put("system", "2");

        return service.checkVersion(ukey, params);
    }

    public rx.c_2<ResponseData> queryWsDoctor(String wsDrId) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("wsDrId", wsDrId);

        return service.queryWsDoctor(ukey, params);
    }

    public rx.c_2<ResponseData> queryWsDoctorStatus(String wsDrId) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("wsDrId", wsDrId);

        return service.queryWsDoctorStatus(ukey, params);
    }

    public rx.c_2<ResponseData> queryUnread() {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        return service.queryUnread(ukey);
    }

    public rx.c_2<ResponseData> submitQuestionnaire(String jlId, String question, String result) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("jlId", jlId);
        params.put("userId", loginUser.getId());
        params.put("question", question);
        params.put("result", result);
        params.put("type", "1");

        return service.submitQuestionnaire(ukey, params);
    }

    public rx.c_2<ResponseData> queryNotifications(String tzlx) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("type", "3");
        params.put("tzlx", tzlx);

        return service.queryNotifications(ukey, params);
    }

    public rx.c_2<ResponseData> queryDetail(String id) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);

        return service.queryDetail(ukey, params);
    }

    public rx.c_2<ResponseData> queryRecordDetail(String jlId) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("jlId", jlId);

        return service.queryRecordDetail(ukey, params);
    }

    public rx.c_2<ResponseData> queryHealthCheck(String dfId,String edate) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("df_id", dfId);
        params.put("edate", edate);
        params.put("urlType", loginUser.getCityCode());
        params.put("queryType", loginUser.getOpenHealthRecordCheck());

        return service.queryHealthCheck(ukey, params);
    }

    public rx.c_2<ResponseData> queryHealthCheckDetail(String dfId, String ybzkid, String jktjcs) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("df_id", dfId);
        params.put("jktj_ybzkid", ybzkid);
        params.put("jktjcs", jktjcs);
        params.put("urlType", loginUser.getCityCode());
        params.put("queryType", loginUser.getOpenHealthRecordCheck());

        return service.queryHealthCheckDetail(ukey, params);
    }

    public rx.c_2<ResponseData> queryPatientIdno(String idno) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(idno)) {
            params.put("idno", idno);
        } else {
            params.put("idno", loginUser.getPatientIdno());
        }
        params.put("urlType", loginUser.getCityCode());

        return service.queryPatientIdno(ukey, params);
    }

    public rx.c_2<ResponseData> queryMedicalDetail(String dfId, String mxjbbz, String urlType) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("urlType", urlType);
        params.put("df_id", dfId);
        params.put("mxjbbz", mxjbbz);
        params.put("queryType", loginUser.getOpenHealthRecordCheck());

        return service.queryMedicalDetail(ukey, params);
    }

    public rx.c_2<ResponseData> verifyPatientTel(String patientIdno, String patientTel) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("patientIdno", patientIdno);
        params.put("patientTel", patientTel);

        return service.verifyPatientTel(ukey, params);
    }

    public rx.c_2<ResponseData> verifyTelCode(String patientIdno, String patientTel, String telCode) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("patientIdno", patientIdno);
        params.put("patientTel", patientTel);
        params.put("telCode", telCode);

        return service.verifyTelCode(ukey, params);
    }

    public rx.c_2<ResponseData> queryIdno(String idno, String urlType) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("idno", idno);
        params.put("urlType", urlType);

        return service.queryIdno(ukey, params);
    }

    public rx.c_2<ResponseData> queryByAge(String ageType, String idno) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("ageType", ageType);
        if (TextUtils.isEmpty(idno)) {
            params.put("idno", loginUser.getPatientIdno());
        } else {
            params.put("idno", idno);
        }
        params.put("urlType", loginUser.getCityCode());
        params.put("queryType", loginUser.getOpenHealthRecordCheck());

        return service.queryByAge(ukey, params);
    }

    public rx.c_2<ResponseData> queryByName(String name, String idno) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(idno)) {
            params.put("idno", loginUser.getPatientIdno());
        } else {
            params.put("idno", idno);
        }
        params.put("urlType", loginUser.getCityCode());
        params.put("xm0000", name);

        return service.queryByName(ukey, params);
    }

    public rx.c_2<ResponseData> queryPatientReport(String idno) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(idno)) {
            params.put("idno", loginUser.getPatientIdno());
        } else {
            params.put("idno", idno);
        }
        params.put("urlType", loginUser.getCityCode());

        return service.queryPatientReport(ukey, params);
    }

    public rx.c_2<ResponseData> queryPatientFile(String idno) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(idno)) {
            params.put("idno", loginUser.getPatientIdno());
        } else {
            params.put("idno", idno);
        }
        params.put("urlType", loginUser.getCityCode());

        return service.queryPatientFile(ukey, params);
    }

    public rx.c_2<ResponseData> queryAllPatients() {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        return service.queryAllPatients(ukey);
    }

    public rx.c_2<ResponseData> queryPatientPlan(String idno) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(idno)) {
            params.put("idno", loginUser.getPatientIdno());
        } else {
            params.put("idno", idno);
        }
        params.put("urlType", loginUser.getCityCode());

        return service.queryPatientPlan(ukey, params);
    }

    public rx.c_2<ResponseData> queryOrgPatient(String orgId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("idno", loginUser.getPatientIdno());
        params.put("orgid", orgId);
        params.put("urlType", loginUser.getCityCode());

        return service.queryOrgPatient(ukey, params);
    }


    public rx.c_2<ResponseData> queryDfRecord(String dfId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("df_id", dfId);
        params.put("urlType", loginUser.getCityCode());

        return service.queryDfRecord(ukey, params);
    }

    public rx.c_2<ResponseData> queryDfRecordDetail(String dfId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("df_id", dfId);
        params.put("urlType", loginUser.getCityCode());
        params.put("queryType", loginUser.getOpenHealthRecordCheck());

        return service.queryDfRecordDetail(ukey, params);
    }

    public rx.c_2<ResponseData> querySignYear(String patientId, String signYear) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("patientId", patientId);
        params.put("signYear", signYear);

        return service.querySignYear(ukey, params);
    }

    public rx.c_2<ResponseData> queryPatientCheck(String idno) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(idno)) {
            params.put("idno", loginUser.getPatientIdno());
        } else {
            params.put("idno", idno);
        }
        params.put("urlType", loginUser.getCityCode());

        return service.queryPatientCheck(ukey, params);
    }

    public rx.c_2<ResponseData> queryPatientExam(String idno) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(idno)) {
            params.put("idno", loginUser.getPatientIdno());
        } else {
            params.put("idno", idno);
        }
        params.put("urlType", loginUser.getCityCode());

        return service.queryPatientExam(ukey, params);
    }

    public rx.c_2<ResponseData> queryServiceDetail(String sfid00, String dfId, String mxjbbz) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("sfid00", sfid00);
        params.put("df_id", dfId);
        params.put("mxjbbz", mxjbbz);
        params.put("urlType", loginUser.getCityCode());
        params.put("queryType", loginUser.getOpenHealthRecordCheck());

        return service.queryServiceDetail(ukey, params);
    }

    public rx.c_2<ResponseData> queryOrgList(String orgId, String urlType) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("orgId", orgId);
        params.put("urlType", urlType);

        return service.queryOrgList(loginUser.getUkey(), params);
    }

    public rx.c_2<ResponseData> queryOrgDetail(String orgId, String urlType) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("orgId", orgId);
        params.put("urlType", urlType);

        return service.queryOrgDetail(loginUser.getUkey(), params);
    }

    public rx.c_2<ResponseData> queryIdDetail(String id) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);

        return service.queryIdDetail(loginUser.getUkey(), params);
    }

    public rx.c_2<ResponseData> queryDfDetail(String dfId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>(4);
        params.put("urlType", loginUser.getCityCode());
        params.put("df_id", dfId);

        return service.queryDfDetail(loginUser.getUkey(), params);
    }

    public rx.c_2<ResponseData> queryPatientList(String name, String idCardNo, String cclId,
                                                 String visitDateFrom, String visitDateTo, String birthDateFrom,
                                                 String birthDateTo, String vnum,
                                                 String currentPage) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>(32);
        params.put("ref_ci_id", loginUser.getSignHospId());
        params.put("urlType", loginUser.getCityCode());
        params.put("ccl_id", cclId);
        params.put("name", name);
        params.put("idcardno", idCardNo);
        params.put("vnum", vnum);
        params.put("currentPage", currentPage);
        params.put("birthday", "");
        params.put("xcsfrqfr", visitDateFrom);
        params.put("xcsfrqto", visitDateTo);
        params.put("csrqfr", birthDateFrom);
        params.put("csrqto", birthDateTo);
        return service.queryPatientList(loginUser.getUkey(), params);
    }

    public rx.c_2<ResponseData> querySignType(String patientId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> param = new HashMap<>();
        param.put("patientId", patientId);
        param.put("signType", "");

        return service.querySignType(loginUser.getUkey(), param);
    }

    public rx.c_2<ResponseData> queryIdnoInfo(String idno) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>(4);
        params.put("idno", idno);

        return service.queryIdnoInfo(ukey, params);
    }

    public rx.c_2<ResponseData> uploadHealthFile(String drId, String teamId, HealthFileDetail data) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("hfDrId", drId);
        params.put("hfTeamId", teamId);
        params.put("data", HsuUtils.createGson().toJson(data));

        return service.uploadHealthFile(loginUser.getUkey(), params);
    }

    public rx.c_2<ResponseData> updateHealthFile(HealthFileDetail data) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, Object> params = new HashMap<>(4);

        data.setTelSource("1");
        params.put("urlType", HomeSignFacade.getInstance().getLoginUser().getCityCode());  /* 城市编码 */
        params.put("fileQvo", data);
        params.put("telSource", "1");

        return service.updateHealthFile(ukey, params);
    }

    public rx.c_2<ResponseData> querySignDrInfo() {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("drId", loginUser.getSignDrId());

        return service.querySignDrInfo(ukey, params);
    }

    public rx.c_2<ResponseData> queryAllData() {
        return service.queryAllData();
    }

    public rx.c_2<ResponseData> querySystemConfig() {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("xtmb", "100");

        return service.querySystemConfig(ukey, params);
    }

    public rx.c_2<ResponseData> queryPatientByIdno(String patientIdno) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("patientIdno", patientIdno);

        return service.queryPatientByIdno(ukey, params);
    }

    public rx.c_2<ResponseData> bindEquipment(String equipmentNumber, String equipmentName) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("userAccount", loginUser.getId());
        params.put("userPass", "");
        params.put("selectType", "5");
        params.put("equipmentNumber", equipmentNumber);
        params.put("equipmentName", equipmentName);

        return service.bindEquipment(ukey, params);
    }

    public rx.c_2<ResponseData> submitTeamSign(String teamId, String drId, String state) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = null;
        String patientId = null;
        if (loginUser != null) {
            ukey = loginUser.getUkey();
            patientId = loginUser.getId();
        }
        Map<String, String> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("patientId", patientId);
        params.put("qyType", "1");
        params.put("type", "2");
        params.put("state", state);
        params.put("drId", drId);

        return service.submitTeamSign(ukey, params);
    }

    public rx.c_2<ResponseData> queryTeamHosp(String teamHospId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser == null ? null : loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("teamHospId", teamHospId);

        return service.queryTeamHosp(ukey, params);
    }

    public rx.c_2<ResponseData> queryUpId(String upId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser == null ? null : loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("upId", upId);

        return service.queryUpId(ukey, params);
    }

    public rx.c_2<ResponseData> queryDoctorTeamSign(String drId, String teamId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser == null ? null : loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("drId", drId);
        params.put("teamId", teamId);

        return service.queryDoctorTeamSign(ukey, params);
    }

    public rx.c_2<ResponseData> querySignState(String drId, String teamId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser == null ? null : loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("drId", drId);
        params.put("teamId", teamId);
        params.put("patientId", loginUser.getId());
        params.put("signState", "");
        params.put("pageStartNo", "1");

        return service.querySignState(ukey, params);
    }

    public rx.c_2<ResponseData> submitSignReason(String signFormId, String signOthnerReason) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser == null ? null : loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("signFormId", signFormId);
        params.put("signOthnerReason", signOthnerReason);

        return service.submitSignReason(ukey, params);
    }

    public rx.c_2<ResponseData> queryExtUser(String extUserId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser == null ? null : loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("extUserId", extUserId);

        return service.queryExtUser(ukey, params);
    }

    public rx.c_2<ResponseData> queryExtUserInfo(String extUserId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser == null ? null : loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("extUserId", extUserId);

        return service.queryExtUserInfo(ukey, params);
    }

    public rx.c_2<ResponseData> queryLoginStatus() {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser == null ? null : loginUser.getUkey();

        return service.queryLoginStatus(ukey);
    }

    public rx.c_2<ResponseData> queryAreaType(String type) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("id", loginUser.getId());
        params.put("type", type);
        params.put("areaCode", loginUser.getCityCode());

        return service.queryAreaType(ukey, params);
    }

    public rx.c_2<ResponseData> queryAreaTypeDetail(String type) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("id", loginUser.getId());
        params.put("type", type);
        params.put("areaCode", loginUser.getCityCode());

        return service.queryAreaTypeDetail(ukey, params);
    }
}
