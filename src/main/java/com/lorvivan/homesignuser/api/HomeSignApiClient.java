/*
 * Builds one shared Retrofit client for the home-sign server and exposes its endpoints as methods
 * that return RxJava 1 Observables of ResponseData. The constructor points the client at the
 * configured server URL plus a fixed path. initService assembles the OkHttp stack (a
 * body-buffering interceptor, TLS from the platform trust store, 60-second timeouts) and stores
 * the generated HomeSignUserApi proxy in the service field. Nearly every request method copies its
 * arguments into a parameter map when called, usually adds the session key of the login user held
 * by HomeSignFacade, and hands both to one service method. The network call happens only when the
 * returned Observable is subscribed.
 */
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
import com.kaozhibao.mylibrary.http.ApiConfig;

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

/**
 * Holds no per-request state besides the service proxy, so every public method is a stateless
 * adapter that can be called from any screen once a login user is stored.
 */
public class HomeSignApiClient {
    /**
     * Replaced each time initService runs; request methods read it when they are called, so
     * Observables created after a re-initialisation use the new base URL.
     */
    private HomeSignUserApi service;

    /**
     * Holder idiom: INSTANCE is built the first time getInstance touches this nested class, and
     * JVM class initialisation guarantees that happens once even when several threads race.
     */
    private static class SingletonHolder {
        private static final HomeSignApiClient INSTANCE = new HomeSignApiClient();
    }

    /**
     * Returns the single client; the first call triggers construction and therefore reads
     * ApiConfig.serverUrl() at that moment.
     */
    public static HomeSignApiClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Private so getInstance is the only route to a client; the service is ready as soon as the
     * object exists, with no separate init call needed.
     */
    private HomeSignApiClient() {

        // Retrofit rejects a base URL whose path does not end in a slash, and the fixed suffix
        // supplies that slash so endpoint paths are resolved under it.
        initService(ApiConfig.serverUrl() + "/homesign/");
    }

    /**
     * Public so callers can rebuild the stack against another base URL; doing so swaps the service
     * field but leaves previously returned Observables bound to the old proxy.
     */
    public void initService(String baseUrl) {
        /*创建拦截器*/
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                long t1 = System.nanoTime();//请求发起的时间
                // proceed sends the request down the chain and blocks until the server's response
                // headers arrive.
                Response response = chain.proceed(request);
                // The content type is captured before the body is consumed so the rebuilt body can
                // declare the same media type and charset.
                MediaType mediaType = response.body().contentType();
                // string() pulls the whole body into memory and closes the underlying stream;
                // because a body can be read only once, the response handed back must carry a
                // fresh body.
                String content = response.body().string();

                long t2 = System.nanoTime();//收到响应的时间
                // newBuilder keeps status, headers and request, replacing only the body with one
                // built from the buffered text, so Retrofit's converter can still read it.
                return response.newBuilder()
                               .body(ResponseBody.create(mediaType, content))
                               .build();
            }
        };

        // TLS, interceptor and timeouts are all applied to this single builder before build() is
        // called for Retrofit.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Runs first; if it fails, the builder simply keeps OkHttp's default socket factory and
        // client construction still continues.
        trustAllCertificates(builder);
        // Connect and read timeouts are both 60 seconds; the write timeout is not set here and
        // stays at OkHttp's default.
        builder.addInterceptor(interceptor)
               .connectTimeout(60, TimeUnit.SECONDS)
               .readTimeout(60, TimeUnit.SECONDS);
        /*创建retrofit对象*/
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build()) // 添加拦截器
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()) // 设置解析库
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()) // 支持RxJava
                .build();

        // create returns a dynamic proxy whose methods turn the HomeSignUserApi declarations into
        // HTTP calls through the client built above.
        service = retrofit.create(HomeSignUserApi.class);
    }


    /**
     * 使用系统默认的证书校验与域名校验
     * @param builder
     */
    public void trustAllCertificates(OkHttpClient.Builder builder){
        // Installs the platform's default trust manager explicitly: certificate chains are
        // validated against the system trust store, and OkHttp's own hostname check remains in
        // place.
        try {
            // getDefaultAlgorithm picks the platform's standard trust-manager algorithm so no
            // provider-specific name is hard-coded.
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore tells the factory to load the platform's default set of trusted CA
            // certificates.
            tmf.init((KeyStore) null);
            // The loop stops at the first X509TrustManager; if the factory returned none, the
            // builder is left untouched.
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    SSLContext sc = SSLContext.getInstance("TLS");
                    // No key managers are supplied, so no client certificate is offered; the
                    // single trust manager and a new SecureRandom complete the context.
                    sc.init(null, new TrustManager[] {tm}, new SecureRandom());
                    // OkHttp takes the trust manager alongside the socket factory so it uses the
                    // same manager that the socket factory relies on.
                    builder.sslSocketFactory(sc.getSocketFactory(), (X509TrustManager) tm);
                    break;
                }
            }
        } catch (Exception e) {
            // Failures from algorithm lookup or context init are only printed, leaving OkHttp's
            // default TLS configuration in effect.
            e.printStackTrace();
        }
    }

    /**
     * Sends the health-card binding to appExternalLogin without a session key, so it can run
     * before any login user exists; deviceId and appId come from the caller.
     */
    public rx.Observable<ResponseData> bindHealthCard(String deviceId, String appId, String patientIdNo, String patientCard, String patientName,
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
        // The version string and type are literals sent with every bind, independent of the
        // installed package's version.
        params.put("versionName", "2.5.9");
        params.put("type", "1");
        params.put("deviceId", deviceId);
        return service.appExternalLogin(params);
    }


    /**
     * Forwards the credentials unchanged to hzLogin with no session key, since none exists before
     * login; selectType is passed through as given.
     */
    public rx.Observable<ResponseData> login(String userAccount, String userPass, String selectType, String userShort) {
        Map<String, String> params = new HashMap<>();
        params.put("userAccount", userAccount);
        params.put("userPass", userPass);
        params.put("selectType", selectType);
        params.put("userShort", userShort);
        return service.hzLogin(params);
    }

    /**
     * Reads the stored login user's id but sends no session key; if getLoginUser returned null
     * this line would throw NullPointerException before any request is built.
     */
    public rx.Observable<ResponseData> fetchCommonInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("commonId", HomeSignFacade.getInstance().getLoginUser().getId());
        params.put("type", "1");
        return service.appAJson(params);
    }

    /**
     * Registration needs no session key; userShort is forwarded as given together with name, card
     * and phone.
     */
    public rx.Observable<ResponseData> register(String userName, String userCard, String userTel, String userShort) {
        Map<String, String> params = new HashMap<>();
        params.put("userName", userName);
        params.put("userCard", userCard);
        params.put("userTel", userTel);
        params.put("userShort", userShort);

        return service.appregister(params);
    }

    /**
     * Sends account and password to verifyAccount without a session key.
     */
    public rx.Observable<ResponseData> verifyAccount(String userAccount, String userPassWord) {
        Map<String, String> params = new HashMap<>();
        params.put("userAccount", userAccount);
        params.put("userPassWord", userPassWord);
        return service.verifyAccount(params);
    }

    /**
     * Unauthenticated request; the caller's type value is sent unchanged alongside the phone
     * number.
     */
    public rx.Observable<ResponseData> sendVerifyCode(String tel, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("tel", tel);
        params.put("type", type);
        return service.appTelShort(params);
    }



    /**
     * Every field except the two coordinates is copied from the user argument, while the session
     * key comes from the stored login user, so the two can be different objects.
     */
    public rx.Observable<ResponseData> updatePatientLocation(LoginUser user, String ordinate, String abscissa) {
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

        return service.perfectData(HomeSignFacade.getInstance().getLoginUser().getUkey(),params);
    }

    /**
     * Same copying scheme as updatePatientLocation but with gender, weight and height added and no
     * card or id-number fields; it posts to appChangeInfo instead of perfectData.
     */
    public rx.Observable<ResponseData> updatePatientProfile(LoginUser user, String ordinate, String abscissa) {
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

        return service.appChangeInfo(HomeSignFacade.getInstance().getLoginUser().getUkey(),params);
    }

    /**
     * Adds a literal isSdk of "1"; queryByIdCard and queryUpId reach the same
     * syncHealthInfoPatient endpoint with different keys and without this flag.
     */
    public rx.Observable<ResponseData> fetchUploadRecord(String upId, String source) {
        Map<String, String> params = new HashMap<>();
        params.put("upId", upId);
        params.put("source", source);
        params.put("isSdk", "1");

        return service.syncHealthInfoPatient(HomeSignFacade.getInstance().getLoginUser().getUkey(),params);
    }



    /**
     * The session key is read before the map is built, so a missing login user fails here before
     * any parameter work.
     */
    public rx.Observable<ResponseData> queryByCreator(String createId, String type, String state) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("createId", createId);
        params.put("type", type);
        params.put("state", state);

        return service.appFindList(ukey,params);
    }

    /**
     * Password reset runs without a session key; the account is identified only by the phone
     * number and userShort passed in.
     */
    public rx.Observable<ResponseData> resetPassword(String newPwd, String userTel, String userShort) {
        Map<String, String> params = new HashMap<>();
        params.put("newPwd", newPwd);
        params.put("userTel", userTel);
        params.put("userShort", userShort);
        return service.apForgetPwd(params);
    }


    /**
     * Needs a logged-in user because the session key accompanies the old and new passwords.
     */
    public rx.Observable<ResponseData> changePassword(String oldPwd, String newPwd) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("oldPwd", oldPwd);
        params.put("newPwd", newPwd);
        return service.appChangePwd(ukey,params);
    }


    /**
     * Sends the new card number with userShort under the current session key.
     */
    public rx.Observable<ResponseData> changeIdCard(String newUserCard, String userShort) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("newUserCard", newUserCard);
        params.put("userShort", userShort);

        return service.appChangeCard(ukey,params);
    }

    /**
     * Posts to appAgreeMent with id-number and name keys; queryAgreement reaches the same endpoint
     * with team, doctor and type keys instead.
     */
    public rx.Observable<ResponseData> checkIdentity(String userIdNo, String userName) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("userIdNo", userIdNo);
        params.put("userName", userName);

        return service.appAgreeMent(ukey,params);
    }

    /**
     * Same two keys as checkIdentity, but sent to appFindChangeCard.
     */
    public rx.Observable<ResponseData> queryIdentity(String userIdNo, String userName) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("userIdNo", userIdNo);
        params.put("userName", userName);

        return service.appFindChangeCard(ukey,params);
    }

    /**
     * Phone change travels with userShort under the current session key.
     */
    public rx.Observable<ResponseData> changeTel(String newTel, String userShort) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("newTel", newTel);
        params.put("userShort", userShort);

        return service.appChangeTel(ukey,params);
    }

    public rx.Observable<ResponseData> queryPatientDetail(String drPatientId) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("drPatientId", drPatientId);

        return service.findOrderList(ukey,params);
    }

    /**
     * pageStartNo is passed through as a string; fetchMessageList also posts to appNoticeTypeList,
     * using tel, type and state keys.
     */
    public rx.Observable<ResponseData> queryNotices(String drPatientId, String noticeType, String pageStartNo) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("drPatientId", drPatientId);
        params.put("noticeType", noticeType);
        params.put("pageStartNo", pageStartNo);

        return service.appNoticeTypeList(ukey,params);
    }

    /**
     * Readings are copied as strings straight from the entity getters; no unit conversion or
     * validation happens here.
     */
    public rx.Observable<ResponseData> uploadBloodSugar(BloodSugar bloodSugar) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("userId", bloodSugar.getUserId());
        params.put("bgstate", bloodSugar.getBgstate());
        params.put("testtime", bloodSugar.getTesttime());
        params.put("bloodglu", bloodSugar.getBloodglu());

        return service.appBloodglu(ukey,params);
    }

    /**
     * Systolic, diastolic, pulse and time are copied from the entity as strings, with userId taken
     * from the entity rather than the login user.
     */
    public rx.Observable<ResponseData> uploadBloodPressure(BloodPressure bloodPressure) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("userId", bloodPressure.getUserId());
        params.put("sys", bloodPressure.getSys());
        params.put("dia", bloodPressure.getDia());
        params.put("pul", bloodPressure.getPul());
        params.put("time", bloodPressure.getTime());

        return service.appPressure(ukey,params);
    }

    /**
     * Carries no parameter map; the session key alone identifies whose family code is returned.
     */
    public rx.Observable<ResponseData> queryHomeInfo() {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        return service.appFindMyFamilyCode(ukey);
    }

    /**
     * All seven consult fields come from the entity; a null getter result is stored as a null map
     * value because HashMap permits nulls.
     */
    public rx.Observable<ResponseData> submitConsult(Consult consult) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("title", consult.getTitle());
        params.put("content", consult.getContent());
        params.put("createId", consult.getCreateId());
        params.put("toUserId", consult.getToUserId());
        params.put("type", consult.getType());
        params.put("fileUrl", consult.getFileUrl());
        params.put("fileName", consult.getFileName());

        return service.saveCon(ukey,params);
    }


    /**
     * The date key is deliberately sent as an empty string, so only patientId narrows the query.
     */
    public rx.Observable<ResponseData> queryPatientRecords(String patientId) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("patientId", patientId);
        params.put("date", "");

        return service.findHealthGuide(ukey, params);
    }

    public rx.Observable<ResponseData> queryPatientInfo(String patientId) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("patientId", patientId);

        return service.appPatientInfo(ukey,params);
    }

    /**
     * Shares drList with queryDoctorTeam; this variant sends drName while the other sends drId.
     */
    public rx.Observable<ResponseData> queryDoctor(String drName) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("drName", drName);

        return service.drList(ukey,params);
    }

    public rx.Observable<ResponseData> queryEaseChat(String easeId, String extra) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("easeId", easeId);

        return service.getEaseInfo(ukey,params);
    }

    /**
     * Sends userId and state to updateState under the current session key.
     */
    public rx.Observable<ResponseData> updateState(String userId, String state) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("state", state);

        return service.updateState(ukey, params);
    }

    /**
     * Sends all three caller values to appHealthCareSetting; triggerEvent calls the same endpoint
     * with only the login user's id.
     */
    public rx.Observable<ResponseData> setEnable(String patientId, String enable, String date) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("patientId", patientId);
        params.put("enable", enable);
        params.put("date", date);

        return service.appHealthCareSetting(ukey, params);
    }

    /**
     * The ws-prefixed getters are mapped onto plain keys; all four clock slots are placed in the
     * map whether or not the entity has them set.
     */
    public rx.Observable<ResponseData> saveAlarmSetting(SettingAlarmResult settingAlarmResult) {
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

        return service.appWarningSetting(ukey, params);
    }

    /**
     * Reads alarm settings for the given userId, which may differ from the login user.
     */
    public rx.Observable<ResponseData> queryAlarmSetting(String userId) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);

        return service.appFindSetting(ukey, params);
    }

    /**
     * No parameters beyond the session key.
     */
    public rx.Observable<ResponseData> queryUserStatus() {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        return service.queryUserStatus(ukey);
    }

    /**
     * When weeks is non-null it needs at least eight entries: indexes 0 to 6 map Monday to Sunday
     * and index 7 maps onlyOne. A shorter list throws IndexOutOfBoundsException before any request
     * is made, entries past index 7 are ignored, and null omits all eight keys.
     */
    public rx.Observable<ResponseData> saveDrugReminder(String state, String time, String drugId, ArrayList<String> weeks) {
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

        return service.appDrugReminder(ukey, params);
    }

    /**
     * Uses the same eight-slot weeks layout as saveDrugReminder, adding the reminder id and
     * posting to modifyDrugReminder.
     */
    public rx.Observable<ResponseData> updateDrugReminder(String id, String state, String time, String drugId, ArrayList<String> weeks) {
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

        return service.modifyDrugReminder(ukey, params);
    }

    /**
     * Removal is keyed only by reminder id under the current session.
     */
    public rx.Observable<ResponseData> deleteDrugReminder(String id) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);

        return service.deleteDrugReminder(ukey, params);
    }

    /**
     * Lists reminders for the given patient id.
     */
    public rx.Observable<ResponseData> queryDrugReminders(String patientId) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("patientId", patientId);

        return service.findRemindDrug(ukey, params);
    }

    /**
     * Posts the patient id to findMonitorDev.
     */
    public rx.Observable<ResponseData> queryMedicationPlan(String patientId) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("patientId", patientId);

        return service.findMonitorDev(ukey, params);
    }

    /**
     * Session key only, no parameter map.
     */
    public rx.Observable<ResponseData> queryLoginUserData() {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        return service.queryLoginUserData(ukey);
    }

    /**
     * Sends signId to appSignInfoGetByPatientId; querySignInfo uses the same endpoint with a
     * patientId key.
     */
    public rx.Observable<ResponseData> querySignDetail(String signId) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("signId", signId);

        return service.appSignInfoGetByPatientId(ukey, params);
    }

    /**
     * Sends the order number to initCashier under the current session key.
     */
    public rx.Observable<ResponseData> queryOrder(String orderNo) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);

        return service.initCashier(ukey, params);
    }

    /**
     * Posts signFormId to findSignFormByUserOrTeam, which querySignState and querySignForms also
     * call with different keys.
     */
    public rx.Observable<ResponseData> querySignForm(String signFormId) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("signFormId", signFormId);

        return service.findSignFormByUserOrTeam(ukey, params);
    }

    /**
     * Sends patientId to findOrder.
     */
    public rx.Observable<ResponseData> queryPatientSign(String patientId) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("patientId", patientId);

        return service.findOrder(ukey, params);
    }

    /**
     * Shares drList with queryDoctor; here the doctor id replaces the name filter.
     */
    public rx.Observable<ResponseData> queryDoctorTeam(String drId) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("drId", drId);

        return service.drList(ukey, params);
    }

    /**
     * The three rating values, the anonymous flag and methodType are forwarded as the caller's
     * strings with no range check.
     */
    public rx.Observable<ResponseData> submitEvaluation(String drId,String professionalAbility,String serviceAttitude,String recoverySpeed,String content,String anonymous,String methodType) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("drId", drId);
        params.put("professionalAbility", professionalAbility);
        params.put("serviceAttitude", serviceAttitude);
        params.put("recoverySpeed", recoverySpeed);
        params.put("content", content);
        params.put("anonymous", anonymous);
        params.put("methodType", methodType);

        return service.addEvaluation(ukey, params);
    }

    /**
     * Session key only; no filter parameters are sent.
     */
    public rx.Observable<ResponseData> queryAppointments() {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        return service.appScheduling(ukey);
    }

    /**
     * Sends fixed literal values for name, id number and urlType rather than any caller data; the
     * session key is read only after the map is filled.
     */
    @Deprecated
    public rx.Observable<ResponseData> queryIdentityDemo() {
        Map<String, String> params = new HashMap<>();
        params.put("name", "\u5f20\u4e09");
        params.put("idNo", "110101190001011234");
        params.put("urlType", "7");

        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();

        return service.queryIdentityDemo(ukey, params);
    }

    /**
     * Page size is fixed at 20, so pageStartNo advances in pages of twenty; queryType comes from
     * the login user's openHealthRecordCheck setting.
     */
    public rx.Observable<ResponseData> queryHealthRecords(String patientId, String pageStartNo) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("patientId", patientId);
        params.put("pageStartNo", pageStartNo);
        params.put("pageSize", "20");
        params.put("queryType", loginUser.getOpenHealthRecordCheck());

        return service.findPersonFollow(ukey, params);
    }

    /**
     * Session key only.
     */
    public rx.Observable<ResponseData> queryMyTeam() {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        return service.appFindByPersonal(ukey);
    }

    /**
     * addMyFamily is shared with addFamilyMember and addFamilyRelative; this variant sends the
     * member's own id number, name, card and mykh.
     */
    public rx.Observable<ResponseData> bindFamilyMember(String userName, String userIdNo, String nickCode, String mykh, String userCard) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("userIdNo", userIdNo);
        params.put("userName", userName);
        params.put("nickCode", nickCode);
        params.put("mykh", mykh);
        params.put("userCard", userCard);

        return service.addMyFamily(ukey, params);
    }

    /**
     * Joins an existing family by id: type is fixed to "2" and mykh is sent empty, unlike
     * bindFamilyMember which supplies member details.
     */
    public rx.Observable<ResponseData> addFamilyMember(String familyId, String nickCode) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("familyId", familyId);
        params.put("type", "2");
        params.put("mykh", "");
        params.put("nickCode", nickCode);

        return service.addMyFamily(ukey, params);
    }

    /**
     * Looks up family data by id number; queryFamily reaches findMyFamily by family id instead.
     */
    public rx.Observable<ResponseData> queryFamilyMember(String userIdNo) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("userIdNo", userIdNo);

        return service.findMyFamily(ukey, params);
    }

    /**
     * The map is intentionally empty, so only the session key reaches findSystemFamily.
     */
    public rx.Observable<ResponseData> queryAllFamilies() {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        HashMap<String, String> params = new HashMap<>();

        return service.findSystemFamily(ukey, params);
    }

    /**
     * Builds a semicolon-joined nickCode with one segment per family member and posts it with the
     * member's id number, card and name to addMyFamilyMany.
     */
    public rx.Observable<ResponseData> saveFamilyNickCode(String userIdNo, String userCard, String userName, int count) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> data = new HashMap<>();
        data.put("userIdNo", userIdNo);
        data.put("userCard", userCard);

        // 每个成员一段，以分号分隔
        StringBuffer sb = new StringBuffer();
        // Runs count times; with count zero or negative the loop is skipped and nickCode is sent
        // as an empty string.
        for (int i = 0 ; i < count ; i ++) {
            // StringBuffer.append(int) writes the decimal text of the number, so each segment is
            // the two characters "48", not a single character.
            sb.append(48);
            // The separator goes only between segments: for count 3 the loop yields "48;48;48",
            // and for count 1 just "48".
            if (i < (count - 1)) {
                sb.append(";");
            }
        }

        data.put("nickCode", sb.toString());
        // mykh is sent empty for the whole batch.
        data.put("mykh", "");
        data.put("userName", userName);
        return service.addMyFamilyMany(ukey, data);
    }

    /**
     * Same endpoint as queryFamilyMember, keyed by familyId instead of userIdNo.
     */
    public rx.Observable<ResponseData> queryFamily(String familyId) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("familyId", familyId);

        return service.findMyFamily(ukey, params);
    }

    /**
     * Reaches syncHealthInfoPatient with id-number and card keys and without the isSdk flag that
     * fetchUploadRecord adds.
     */
    public rx.Observable<ResponseData> queryByIdCard(String idNo, String card) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("idNo", idNo);
        params.put("card", card);

        return service.syncHealthInfoPatient(ukey, params);
    }

    /**
     * findByIdHealth is also reached by queryIdDetail, queryHealthFileDetail and
     * queryHzHealthDetail with the same id key.
     */
    public rx.Observable<ResponseData> queryById(String id) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);

        return service.findByIdHealth(ukey, params);
    }

    /**
     * userId is taken from the caller, not the login user.
     */
    public rx.Observable<ResponseData> submitFeedback(String userId, String content) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("content", content);

        return service.submitFeedback(ukey, params);
    }

    /**
     * Pairs the record id with the login user's own id, so only the current user's record is
     * requested.
     */
    public rx.Observable<ResponseData> queryByUserAndId(String id) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("userId", loginUser.getId());

        return service.findChsf(ukey, params);
    }

    /**
     * Sends drPatientId to getPatientSignId.
     */
    public rx.Observable<ResponseData> queryPatientVisit(String drPatientId) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("drPatientId", drPatientId);

        return service.getPatientSignId(ukey, params);
    }

    /**
     * Sends id, state and type unchanged to updateStatus.
     */
    public rx.Observable<ResponseData> updateStatus(String id, String state, String type) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("state", state);
        params.put("type", type);

        return service.updateStatus(ukey, params);
    }

    /**
     * Posts to appModifySecurty, which modifyLimitedSettings also uses with state and limitedArray
     * keys.
     */
    public rx.Observable<ResponseData> setPatientDoctorType(String patientId, String patientDrType) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("patientId", patientId);
        params.put("patientDrType", patientDrType);

        return service.appModifySecurty(ukey, params);
    }

    /**
     * currentPage is fixed at "-1" and the card number goes under the lowercase idcardno key.
     */
    public rx.Observable<ResponseData> queryIdCardInfo(String idCardNo, String urlType) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", "-1");
        params.put("idcardno", idCardNo);
        params.put("urlType", urlType);

        return service.getResidentRecords(ukey, params);
    }

    /**
     * The patient, team and doctor ids come from the stored login user, while the caller supplies
     * the package, the other patient ids and the image URL; signUpHpis is fixed to "1".
     */
    public rx.Observable<ResponseData> submitSign(String patientIds, String signPackageId, String signImageUrl) {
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

        return service.signFormUser(ukey, params);
    }


    /**
     * Unlike submitSign, team and doctor come from the arguments, no patientId key is sent, and
     * the signature image is produced from pictures held by HomeSignFacade.
     */
    public rx.Observable<ResponseData> submitSignWithTeam(String teamId, String drId, String signPackageId) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("drId", drId);
        params.put("signpackageid", signPackageId);
        params.put("signUpHpis", "1");
        // The encoding runs when this method is called, not on subscription, so the pictures must
        // already be stored in the facade.
        params.put("signImageUrl", ImageEncoder.encode(HomeSignFacade.getInstance().getPictures()));
        params.put("signMobileType", "1");

        return service.signFormUser(ukey, params);
    }

    /**
     * The login user's id is sent under the drPaiteintId key together with menuId.
     */
    public rx.Observable<ResponseData> queryMenu(String menuId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("drPaiteintId", loginUser.getId());
        params.put("menuId", menuId);

        return service.findMyServiceUpdate(ukey, params);
    }

    /**
     * The map is typed Object because version is an int; type "1" and system "2" are fixed
     * literals.
     */
    public rx.Observable<ResponseData> checkVersion(int version) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, Object> params = new HashMap<>();
        params.put("version", version);
        params.put("type", "1");
        params.put("system", "2");

        return service.findSystemUpdate(ukey, params);
    }

    /**
     * Sends wsDrId to findWorksheetLook; queryWsDoctorStatus sends the same key to
     * checkAppWorkBoolean.
     */
    public rx.Observable<ResponseData> queryWsDoctor(String wsDrId) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("wsDrId", wsDrId);

        return service.findWorksheetLook(ukey, params);
    }

    public rx.Observable<ResponseData> queryWsDoctorStatus(String wsDrId) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("wsDrId", wsDrId);

        return service.checkAppWorkBoolean(ukey, params);
    }

    /**
     * Session key only.
     */
    public rx.Observable<ResponseData> queryUnread() {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        return service.queryUnread(ukey);
    }

    /**
     * userId comes from the login user and type is fixed to "1"; question and result are passed as
     * given.
     */
    public rx.Observable<ResponseData> submitQuestionnaire(String jlId, String question, String result) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("jlId", jlId);
        params.put("userId", loginUser.getId());
        params.put("question", question);
        params.put("result", result);
        params.put("type", "1");

        return service.saveTcm(ukey, params);
    }

    /**
     * type is fixed to "3"; only tzlx varies per call.
     */
    public rx.Observable<ResponseData> queryNotifications(String tzlx) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("type", "3");
        params.put("tzlx", tzlx);

        return service.findGuideResult(ukey, params);
    }

    /**
     * Sends id to getPatientUserInfo.
     */
    public rx.Observable<ResponseData> queryDetail(String id) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);

        return service.getPatientUserInfo(ukey, params);
    }

    /**
     * Uses the df_id key; queryPersonalHealthFile reaches findHealthFile with id and type keys.
     */
    public rx.Observable<ResponseData> queryRecordDetail(String dfId) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("df_id", dfId);

        return service.findHealthFile(ukey, params);
    }

    /**
     * urlType is filled from the login user's city code and queryType from openHealthRecordCheck,
     * so both follow the current user's settings.
     */
    public rx.Observable<ResponseData> queryHealthCheck(String dfId,String edate) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("df_id", dfId);
        params.put("edate", edate);
        params.put("urlType", loginUser.getCityCode());
        params.put("queryType", loginUser.getOpenHealthRecordCheck());

        return service.findNeonateList(ukey, params);
    }

    /**
     * Adds the caller's two record identifiers under jktj_ybzkid and jktjcs keys, with city code
     * and query type from the login user.
     */
    public rx.Observable<ResponseData> queryHealthCheckDetail(String dfId, String ybzkid, String jktjcs) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("df_id", dfId);
        params.put("jktj_ybzkid", ybzkid);
        params.put("jktjcs", jktjcs);
        params.put("urlType", loginUser.getCityCode());
        params.put("queryType", loginUser.getOpenHealthRecordCheck());

        return service.getJmjktj(ukey, params);
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either falls back to the login user's
     * own id number; any other value is sent as given.
     */
    public rx.Observable<ResponseData> queryPatientIdno(String idno) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(idno)) {
            params.put("idno", idno);
        } else {
            params.put("idno", loginUser.getPatientIdno());
        }
        params.put("urlType", loginUser.getCityCode());

        return service.findEvaluationPatientView(ukey, params);
    }

    /**
     * Unlike most record queries, urlType comes from the caller instead of the login user's city
     * code.
     */
    public rx.Observable<ResponseData> queryMedicalDetail(String dfId, String mxjbbz, String urlType) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("urlType", urlType);
        params.put("df_id", dfId);
        params.put("mxjbbz", mxjbbz);
        params.put("queryType", loginUser.getOpenHealthRecordCheck());

        return service.getMxjbsfList(ukey, params);
    }

    /**
     * First step of phone verification: asks the server to send a code for this id number and
     * phone.
     */
    public rx.Observable<ResponseData> verifyPatientTel(String patientIdno, String patientTel) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("patientIdno", patientIdno);
        params.put("patientTel", patientTel);

        return service.sendTelCode(ukey, params);
    }

    /**
     * Second step: repeats the same id number and phone with the received code so the server can
     * match them.
     */
    public rx.Observable<ResponseData> verifyTelCode(String patientIdno, String patientTel, String telCode) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("patientIdno", patientIdno);
        params.put("patientTel", patientTel);
        params.put("telCode", telCode);

        return service.checkTelCode(ukey, params);
    }

    /**
     * findSecurtySetting is also reached by querySecuritySetting, which sends patientId instead.
     */
    public rx.Observable<ResponseData> queryIdno(String idno, String urlType) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("idno", idno);
        params.put("urlType", urlType);

        return service.findSecurtySetting(ukey, params);
    }

    /**
     * Falls back to the login user's id number when idno is null or empty, the same rule as
     * queryPatientIdno.
     */
    public rx.Observable<ResponseData> queryByAge(String ageType, String idno) {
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

        return service.getCommitteeByOrg(ukey, params);
    }

    /**
     * The name goes under the xm0000 key; idno falls back to the login user's number when empty.
     */
    public rx.Observable<ResponseData> queryByName(String name, String idno) {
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

        return service.findBirth(ukey, params);
    }

    /**
     * Same idno fallback and urlType handling as queryPatientFile, differing only in the endpoint.
     */
    public rx.Observable<ResponseData> queryPatientReport(String idno) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(idno)) {
            params.put("idno", loginUser.getPatientIdno());
        } else {
            params.put("idno", idno);
        }
        params.put("urlType", loginUser.getCityCode());

        return service.findFile(ukey, params);
    }

    public rx.Observable<ResponseData> queryPatientFile(String idno) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(idno)) {
            params.put("idno", loginUser.getPatientIdno());
        } else {
            params.put("idno", idno);
        }
        params.put("urlType", loginUser.getCityCode());

        return service.findFileAndServer(ukey, params);
    }

    /**
     * Session key only.
     */
    public rx.Observable<ResponseData> queryAllPatients() {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        return service.listDr(ukey);
    }

    /**
     * Uses the same idno fallback before posting to findCqsf; queryPrenatal calls that endpoint
     * with an explicit idno and no urlType.
     */
    public rx.Observable<ResponseData> queryPatientPlan(String idno) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(idno)) {
            params.put("idno", loginUser.getPatientIdno());
        } else {
            params.put("idno", idno);
        }
        params.put("urlType", loginUser.getCityCode());

        return service.findCqsf(ukey, params);
    }

    /**
     * The id number here comes from the login user in every case; only orgid is supplied by the
     * caller.
     */
    public rx.Observable<ResponseData> queryOrgPatient(String orgId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("idno", loginUser.getPatientIdno());
        params.put("orgid", orgId);
        params.put("urlType", loginUser.getCityCode());

        return service.getReferralOrg(ukey, params);
    }


    /**
     * findListMod is shared with querySystemConfig and querySignPolicy, each sending a different
     * single key set.
     */
    public rx.Observable<ResponseData> queryDfRecord(String dfId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("df_id", dfId);
        params.put("urlType", loginUser.getCityCode());

        return service.findListMod(ukey, params);
    }

    /**
     * Adds queryType from openHealthRecordCheck; queryTransferRecord reaches getReferralRcord with
     * just an id.
     */
    public rx.Observable<ResponseData> queryDfRecordDetail(String dfId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("df_id", dfId);
        params.put("urlType", loginUser.getCityCode());
        params.put("queryType", loginUser.getOpenHealthRecordCheck());

        return service.getReferralRcord(ukey, params);
    }

    /**
     * Sends the patient and sign year to getSignPerformance; queryPerformance sends a doctor id
     * there instead of a year.
     */
    public rx.Observable<ResponseData> querySignYear(String patientId, String signYear) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("patientId", patientId);
        params.put("signYear", signYear);

        return service.getSignPerformance(ukey, params);
    }

    /**
     * Same idno fallback as the other id-number queries, posted to findEnshrine.
     */
    public rx.Observable<ResponseData> queryPatientCheck(String idno) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(idno)) {
            params.put("idno", loginUser.getPatientIdno());
        } else {
            params.put("idno", idno);
        }
        params.put("urlType", loginUser.getCityCode());

        return service.findEnshrine(ukey, params);
    }

    /**
     * Same idno fallback and urlType as queryPatientCheck, but posted to delEnsh.
     */
    public rx.Observable<ResponseData> queryPatientExam(String idno) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(idno)) {
            params.put("idno", loginUser.getPatientIdno());
        } else {
            params.put("idno", idno);
        }
        params.put("urlType", loginUser.getCityCode());

        return service.delEnsh(ukey, params);
    }

    /**
     * The filter keys come from the caller; urlType and queryType come from the login user.
     */
    public rx.Observable<ResponseData> queryServiceDetail(String sfid00, String dfId, String mxjbbz) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("sfid00", sfid00);
        params.put("df_id", dfId);
        params.put("mxjbbz", mxjbbz);
        params.put("urlType", loginUser.getCityCode());
        params.put("queryType", loginUser.getOpenHealthRecordCheck());

        return service.findZxjsbsfList(ukey, params);
    }

    /**
     * urlType comes from the caller here, while queryOrgDetail posts the same keys to
     * getCommitteeByOrg.
     */
    public rx.Observable<ResponseData> queryOrgList(String orgId, String urlType) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("orgId", orgId);
        params.put("urlType", urlType);

        return service.getCountryByOrg(loginUser.getUkey(), params);
    }

    public rx.Observable<ResponseData> queryOrgDetail(String orgId, String urlType) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("orgId", orgId);
        params.put("urlType", urlType);

        return service.getCommitteeByOrg(loginUser.getUkey(), params);
    }

    public rx.Observable<ResponseData> queryIdDetail(String id) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);

        return service.findByIdHealth(loginUser.getUkey(), params);
    }

    /**
     * The capacity of 4 is only a sizing hint for the two entries; it does not limit the map.
     */
    public rx.Observable<ResponseData> queryDfDetail(String dfId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>(4);
        params.put("urlType", loginUser.getCityCode());
        params.put("df_id", dfId);

        return service.findZxjsbxx(loginUser.getUkey(), params);
    }

    /**
     * ref_ci_id and urlType come from the login user's hospital and city; birthday is sent empty,
     * and the date ranges travel under the xcsfrq and csrq from/to keys.
     */
    public rx.Observable<ResponseData> queryPatientList(String name, String idCardNo, String cclId,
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
        return service.getEnterpatientList(loginUser.getUkey(), params);
    }

    /**
     * signType is sent as an empty string so only patientId filters the result.
     */
    public rx.Observable<ResponseData> querySignType(String patientId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> param = new HashMap<>();
        param.put("patientId", patientId);
        param.put("signType", "");

        return service.patientSignFormUser(loginUser.getUkey(), param);
    }

    /**
     * Posts idno to appFindChangeCardPerfect; queryCardAddress uses the same endpoint with
     * patientIdno and patientName keys.
     */
    public rx.Observable<ResponseData> queryIdnoInfo(String idno) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>(4);
        params.put("idno", idno);

        return service.appFindChangeCardPerfect(ukey, params);
    }

    /**
     * The whole detail object is serialised to a JSON string with HsuUtils' Gson and sent as the
     * single data value next to doctor and team ids.
     */
    public rx.Observable<ResponseData> uploadHealthFile(String drId, String teamId, HealthFileDetail data) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("hfDrId", drId);
        params.put("hfTeamId", teamId);
        params.put("data", HsuUtils.createGson().toJson(data));

        return service.saveFile(loginUser.getUkey(), params);
    }

    /**
     * The caller's object is modified in place before use: its telSource is set to "1", and the
     * same value is also sent as a top-level entry.
     */
    public rx.Observable<ResponseData> updateHealthFile(HealthFileDetail data) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, Object> params = new HashMap<>(4);

        data.setTelSource("1");
        params.put("urlType", HomeSignFacade.getInstance().getLoginUser().getCityCode());  /* 城市编码 */
        // The object itself, not a JSON string, is placed in the Object-typed map, so its encoding
        // depends on how uploadHealthCareRecord declares the parameter.
        params.put("fileQvo", data);
        params.put("telSource", "1");

        return service.uploadHealthCareRecord(ukey, params);
    }

    /**
     * The doctor id is taken from the login user's sign data.
     */
    public rx.Observable<ResponseData> querySignDrInfo() {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("drId", loginUser.getSignDrId());

        return service.findDrInfoByid(ukey, params);
    }

    /**
     * No session key and no parameters, so it can run before login.
     */
    public rx.Observable<ResponseData> queryAllData() {
        return service.getAuthorizationRules();
    }

    /**
     * xtmb is fixed to "100"; findListMod receives nothing else besides the session key.
     */
    public rx.Observable<ResponseData> querySystemConfig() {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("xtmb", "100");

        return service.findListMod(ukey, params);
    }

    /**
     * Posts patientIdno to findSignByIdno; querySignStatus sends the lowercase idno key there.
     */
    public rx.Observable<ResponseData> queryPatientByIdno(String patientIdno) {
        String ukey = HomeSignFacade.getInstance().getLoginUser().getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("patientIdno", patientIdno);

        return service.findSignByIdno(ukey, params);
    }

    /**
     * Reuses tvLogin with the login user's id as account, an empty password and selectType "5",
     * adding the device number and name.
     */
    public rx.Observable<ResponseData> bindEquipment(String equipmentNumber, String equipmentName) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("userAccount", loginUser.getId());
        params.put("userPass", "");
        params.put("selectType", "5");
        params.put("equipmentNumber", equipmentNumber);
        params.put("equipmentName", equipmentName);

        return service.tvLogin(ukey, params);
    }

    /**
     * Tolerates a missing login user: ukey and patientId stay null and are still passed on, so the
     * request goes out without them instead of throwing here.
     */
    public rx.Observable<ResponseData> submitTeamSign(String teamId, String drId, String state) {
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
        // qyType and type are fixed literals for this team-sign submission.
        params.put("qyType", "1");
        params.put("type", "2");
        params.put("state", state);
        params.put("drId", drId);

        return service.submitTeamSign(ukey, params);
    }

    /**
     * From here several methods read the session key through a null check, passing null instead of
     * throwing when no user is stored.
     */
    public rx.Observable<ResponseData> queryTeamHosp(String teamHospId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser == null ? null : loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("teamHospId", teamHospId);

        return service.manageAppAddressResult(ukey, params);
    }

    /**
     * Same syncHealthInfoPatient endpoint as fetchUploadRecord, but without source or the isSdk
     * flag.
     */
    public rx.Observable<ResponseData> queryUpId(String upId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser == null ? null : loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("upId", upId);

        return service.syncHealthInfoPatient(ukey, params);
    }

    /**
     * Sends drId and teamId to manageAppAddressResult, the endpoint also used by queryTeamHosp,
     * queryAreaType and queryCommunities.
     */
    public rx.Observable<ResponseData> queryDoctorTeamSign(String drId, String teamId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser == null ? null : loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("drId", drId);
        params.put("teamId", teamId);

        return service.manageAppAddressResult(ukey, params);
    }

    /**
     * Both the session key and patientId fall back to null without a login user; signState is
     * empty and pageStartNo is fixed at the first page.
     */
    public rx.Observable<ResponseData> querySignState(String drId, String teamId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser == null ? null : loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("drId", drId);
        params.put("teamId", teamId);
        params.put("patientId", loginUser == null ? null : loginUser.getId());
        params.put("signState", "");
        params.put("pageStartNo", "1");

        return service.findSignFormByUserOrTeam(ukey, params);
    }

    /**
     * Sends the revocation reason for one sign form; cancelSignForm builds the same map but reads
     * the login user without a null check.
     */
    public rx.Observable<ResponseData> submitSignReason(String signFormId, String signOthnerReason) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser == null ? null : loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("signFormId", signFormId);
        params.put("signOthnerReason", signOthnerReason);

        return service.getSignApplicationRevocation(ukey, params);
    }

    /**
     * Sends extUserId to getEhcCarStateAndNo.
     */
    public rx.Observable<ResponseData> queryExtUser(String extUserId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser == null ? null : loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("extUserId", extUserId);

        return service.getEhcCarStateAndNo(ukey, params);
    }

    /**
     * Same key as queryExtUser, sent to getEhcPeople.
     */
    public rx.Observable<ResponseData> queryExtUserInfo(String extUserId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser == null ? null : loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("extUserId", extUserId);

        return service.getEhcPeople(ukey, params);
    }

    /**
     * Session key only, null when no login user is stored.
     */
    public rx.Observable<ResponseData> queryLoginStatus() {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser == null ? null : loginUser.getUkey();

        return service.queryLoginStatus(ukey);
    }

    /**
     * id and areaCode come from the login user; only type is supplied by the caller.
     */
    public rx.Observable<ResponseData> queryAreaType(String type) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("id", loginUser.getId());
        params.put("type", type);
        params.put("areaCode", loginUser.getCityCode());

        return service.manageAppAddressResult(ukey, params);
    }

    /**
     * Builds exactly the same map as queryAreaType and calls the same endpoint.
     */
    public rx.Observable<ResponseData> queryAreaTypeDetail(String type) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        String ukey = loginUser.getUkey();
        Map<String, String> params = new HashMap<>();
        params.put("id", loginUser.getId());
        params.put("type", type);
        params.put("areaCode", loginUser.getCityCode());

        return service.manageAppAddressResult(ukey, params);
    }

    /**
     * Forwards id and source unchanged to appAddressResult.
     */
    public rx.Observable<ResponseData> queryAddressList(String id, String source) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("source", source);
        return service.appAddressResult(loginUser.getUkey(), params);
    }

    public rx.Observable<ResponseData> queryCardAddress(String idCard, String name) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("patientIdno", idCard);
        params.put("patientName", name);
        return service.appFindChangeCardPerfect(loginUser.getUkey(), params);
    }

    /**
     * The phone number is sent under the tel key to count unread notices.
     */
    public rx.Observable<ResponseData> fetchMessageCount(String phone) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("tel", phone);
        return service.appUnReadNoticeCount(loginUser.getUkey(), params);
    }

    /**
     * category and status are sent under the type and state keys.
     */
    public rx.Observable<ResponseData> fetchMessageList(String mobile, String category, String status) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("tel", mobile);
        params.put("type", category);
        params.put("state", status);
        return service.appNoticeTypeList(loginUser.getUkey(), params);
    }

    /**
     * The patient id comes from the login user.
     */
    public rx.Observable<ResponseData> loginMedicineStore() {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("patientId", loginUser.getId());
        return service.loginMedicineStore(loginUser.getUkey(), params);
    }

    public rx.Observable<ResponseData> queryEvaluations() {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("patientId", loginUser.getId());
        return service.queryEvaluations(loginUser.getUkey(), params);
    }

    /**
     * Sends family member details through addMyFamily with patient-prefixed keys, unlike
     * bindFamilyMember which uses user-prefixed keys.
     */
    public rx.Observable<ResponseData> addFamilyRelative(String name, String idCard, String relativeCode, String vaccineCardNo, String cardNo) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("patientName", name);
        params.put("patientIdno", idCard);
        params.put("nickCode", relativeCode);
        params.put("mykh", vaccineCardNo);
        params.put("patientCard", cardNo);
        return service.addMyFamily(loginUser.getUkey(), params);
    }

    /**
     * The patient id is sent under the plain id key to deleteMyFamily.
     */
    public rx.Observable<ResponseData> unbindFamilyMember(String patientId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("id", patientId);
        return service.deleteMyFamily(loginUser.getUkey(), params);
    }

    /**
     * The name argument travels under the type key and id under userId.
     */
    public rx.Observable<ResponseData> queryMyStarts(String name, String id) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("type", name);
        params.put("userId", id);
        return service.findEnshrine(loginUser.getUkey(), params);
    }

    /**
     * Updates the relationship code of one family entry by id.
     */
    public rx.Observable<ResponseData> updateFamilyRelative(String familyId, String fmNickCode) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("id", familyId);
        params.put("nickCode", fmNickCode);
        return service.modifyMyFamily(loginUser.getUkey(), params);
    }

    /**
     * Sends patientId to findSecurtySetting.
     */
    public rx.Observable<ResponseData> querySecuritySetting(String id) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("patientId", id);
        return service.findSecurtySetting(loginUser.getUkey(), params);
    }

    /**
     * array is expected as one pre-formatted string and is sent unchanged under limitedArray.
     */
    public rx.Observable<ResponseData> modifyLimitedSettings(String id, String state, String array) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("patientId", id);
        params.put("state", state);
        params.put("limitedArray", array);
        return service.appModifySecurty(loginUser.getUkey(), params);
    }

    /**
     * Sends id and type to findHealthFile.
     */
    public rx.Observable<ResponseData> queryPersonalHealthFile(String id, String type) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", type);
        return service.findHealthFile(loginUser.getUkey(), params);
    }

    /**
     * The constitution value is sent under the tzType key.
     */
    public rx.Observable<ResponseData> queryTcmGuideMould(String constitution) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("tzType", constitution);
        return service.findGuideMod(loginUser.getUkey(), params);
    }

    /**
     * The record id is sent under jlId, the key submitQuestionnaire also uses.
     */
    public rx.Observable<ResponseData> queryTcmAnswer(String id) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("jlId", id);
        return service.findAnswer(loginUser.getUkey(), params);
    }

    /**
     * Sends idno and date under the edate key to findJmjktjList.
     */
    public rx.Observable<ResponseData> queryExaminationRecords(String idno, String date) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("idno", idno);
        params.put("edate", date);
        return service.findJmjktjList(loginUser.getUkey(), params);
    }

    /**
     * The name argument is sent under jktjcs, the key queryHealthCheckDetail uses for its third
     * value.
     */
    public rx.Observable<ResponseData> queryExaminationDetail(String name, String idCard, String date) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("jktjcs", name);
        params.put("idno", idCard);
        params.put("edate", date);
        return service.getJmjktj(loginUser.getUkey(), params);
    }

    /**
     * Both id number and city code come from the caller.
     */
    public rx.Observable<ResponseData> fetchHomeServiceItems(String idno, String cityCode) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("idno", idno);
        params.put("cityCode", cityCode);
        return service.findHomeServiceItems(loginUser.getUkey(), params);
    }

    /**
     * The patient id is sent under the idno key to findChsf.
     */
    public rx.Observable<ResponseData> queryPostnatal(String patientId, String type) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("idno", patientId);
        params.put("type", type);
        return service.findChsf(loginUser.getUkey(), params);
    }

    public rx.Observable<ResponseData> queryPrenatal(String patientId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("idno", patientId);
        return service.findCqsf(loginUser.getUkey(), params);
    }

    /**
     * Same idno key as queryPrenatal, sent to findSccqsf.
     */
    public rx.Observable<ResponseData> queryPrenatalFirst(String patientId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("idno", patientId);
        return service.findSccqsf(loginUser.getUkey(), params);
    }

    /**
     * Sends only the login user's id to appHealthCareSetting, without the enable and date values
     * that setEnable includes.
     */
    public rx.Observable<ResponseData> triggerEvent() {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("patientId", loginUser.getId());
        return service.appHealthCareSetting(loginUser.getUkey(), params);
    }

    /**
     * The patient id is sent under idno to getReferralOrg, without the orgid and urlType that
     * queryOrgPatient adds.
     */
    public rx.Observable<ResponseData> queryPatientTransfer(String patientId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("idno", patientId);
        return service.getReferralOrg(loginUser.getUkey(), params);
    }

    public rx.Observable<ResponseData> queryTransferRecord(String id) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        return service.getReferralRcord(loginUser.getUkey(), params);
    }

    /**
     * Sends df_id alone to findZxjsbxx, without the urlType that queryDfDetail adds.
     */
    public rx.Observable<ResponseData> queryMentalDiseaseInfo(String docId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("df_id", docId);
        return service.findZxjsbxx(loginUser.getUkey(), params);
    }

    /**
     * Sends df_id alone to findZxjsbsfList, without the extra filters of queryServiceDetail.
     */
    public rx.Observable<ResponseData> queryMentalDiseaseDetail(String docId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("df_id", docId);
        return service.findZxjsbsfList(loginUser.getUkey(), params);
    }

    public rx.Observable<ResponseData> queryPerformance(String patientId, String doctorId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("patientId", patientId);
        params.put("drId", doctorId);
        return service.getSignPerformance(loginUser.getUkey(), params);
    }

    public rx.Observable<ResponseData> queryBirthCertificate(String idCard) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("idno", idCard);
        return service.findBirth(loginUser.getUkey(), params);
    }

    /**
     * Sends the id number under idno to findInfectiousReport.
     */
    public rx.Observable<ResponseData> queryInfectionReport(String idCard) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("idno", idCard);
        return service.findInfectiousReport(loginUser.getUkey(), params);
    }

    /**
     * The three arguments map to df_id, sfid00 and mxjbbz for getMxjbsf.
     */
    public rx.Observable<ResponseData> queryHypDiaDetails(String patientId, String hypDiaId, String hypDiaType) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("df_id", patientId);
        params.put("sfid00", hypDiaId);
        params.put("mxjbbz", hypDiaType);
        return service.getMxjbsf(loginUser.getUkey(), params);
    }

    public rx.Observable<ResponseData> queryHealthFileDetail(String patientId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("id", patientId);
        return service.findByIdHealth(loginUser.getUkey(), params);
    }

    /**
     * All nine filters are forwarded unchanged to getResidentRecords, the endpoint queryIdCardInfo
     * also uses.
     */
    public rx.Observable<ResponseData> queryHealthArchives(String queryType, String orgId, String drPatientId, String doctorId, String usernameNameLike, String phoneNo, String usernameIdnoLike, String doctorTeamId, String strStartDate) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("queryType", queryType);
        params.put("orgId", orgId);
        params.put("drPatientId", drPatientId);
        params.put("doctorId", doctorId);
        params.put("usernameNameLike", usernameNameLike);
        params.put("phoneNo", phoneNo);
        params.put("usernameIdnoLike", usernameIdnoLike);
        params.put("doctorTeamId", doctorTeamId);
        params.put("strStartDate", strStartDate);
        return service.getResidentRecords(loginUser.getUkey(), params);
    }

    public rx.Observable<ResponseData> queryHzHealthDetail(String patientId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("id", patientId);
        return service.findByIdHealth(loginUser.getUkey(), params);
    }

    /**
     * The patient id comes from the login user.
     */
    public rx.Observable<ResponseData> queryServiceList() {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("patientId", loginUser.getId());
        return service.findSeverMeal(loginUser.getUkey(), params);
    }

    /**
     * Sends the login user's id to findListMod.
     */
    public rx.Observable<ResponseData> querySignPolicy() {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("patientId", loginUser.getId());
        return service.findListMod(loginUser.getUkey(), params);
    }

    public rx.Observable<ResponseData> querySignStatus(String idNo) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("idno", idNo);
        return service.findSignByIdno(loginUser.getUkey(), params);
    }

    /**
     * Sends idno and patientId to tvLogin, which bindEquipment also uses with account-style keys.
     */
    public rx.Observable<ResponseData> tvUserLogin(String idNo, String patientId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("idno", idNo);
        params.put("patientId", patientId);
        return service.tvLogin(loginUser.getUkey(), params);
    }

    public rx.Observable<ResponseData> queryAgreement(String teamId, String drId, String agreementType) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("drId", drId);
        params.put("type", agreementType);
        return service.appAgreeMent(loginUser.getUkey(), params);
    }

    /**
     * The argument is sent under the communityId key.
     */
    public rx.Observable<ResponseData> querySignDoctorTeam(String idNo) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("communityId", idNo);
        return service.appTeamListTwo(loginUser.getUkey(), params);
    }

    /**
     * Sends teamId to manageAppAddressResult.
     */
    public rx.Observable<ResponseData> queryCommunities(String teamId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("teamId", teamId);
        return service.manageAppAddressResult(loginUser.getUkey(), params);
    }

    /**
     * Doctor and team ids come from the caller; querySignDrInfo sends only the login user's sign
     * doctor id.
     */
    public rx.Observable<ResponseData> queryDoctorDetailedInfo(String drId, String teamId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("drId", drId);
        params.put("teamId", teamId);
        return service.findDrInfoByid(loginUser.getUkey(), params);
    }

    /**
     * arg and argType are sent under id and type to findSignFormByUserOrTeam.
     */
    public rx.Observable<ResponseData> querySignForms(String arg, String argType) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("id", arg);
        params.put("type", argType);
        return service.findSignFormByUserOrTeam(loginUser.getUkey(), params);
    }

    /**
     * argType carries the revocation reason text.
     */
    public rx.Observable<ResponseData> cancelSignForm(String arg, String argType) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("signFormId", arg);
        params.put("signOthnerReason", argType);
        return service.getSignApplicationRevocation(loginUser.getUkey(), params);
    }

    /**
     * The patient id comes from the login user.
     */
    public rx.Observable<ResponseData> queryPrescriptionNotice() {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("patientId", loginUser.getId());
        return service.queryPrescriptionNotice(loginUser.getUkey(), params);
    }

    /**
     * Uses the patientId key where querySignDetail sends signId to the same endpoint.
     */
    public rx.Observable<ResponseData> querySignInfo(String patientId) {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("patientId", patientId);
        return service.appSignInfoGetByPatientId(loginUser.getUkey(), params);
    }
}
