/*
 * Sends JSON POST requests to the booking service and hands each parsed reply to EventBus
 * subscribers. Each public request method copies its arguments into a map, then starts a new
 * thread that serializes the map with the shared Gson, calls post2 synchronously and parses the
 * reply. The reply is parsed twice: once as BaseRsp to read the success flag, and on success again
 * as the endpoint's own response type. The result, or a failed response built locally when the
 * call or parsing throws, goes through postEvent tagged with the caller's event code. Callers get
 * no return value and must subscribe on the default EventBus and match on the event code.
 */
package com.lorvivan.homesignuser.api;

import com.kaozhibao.mylibrary.http.ApiConfig;
import com.google.gson.Gson;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.contract.entity.BaseRsp;
import com.lorvivan.homesignuser.contract.entity.DetailRsp;
import com.lorvivan.homesignuser.contract.entity.DoctorRsp;
import com.lorvivan.homesignuser.contract.entity.PersonListRsp;
import com.lorvivan.homesignuser.contract.entity.HospitalRsp;
import com.lorvivan.homesignuser.contract.entity.OrderListRsp;
import com.lorvivan.homesignuser.contract.entity.ReDoctorRsp;
import com.lorvivan.homesignuser.contract.entity.SourceListRsp;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One process-wide client reached through getInstance; its only state is static, so every request
 * method is independent of the others.
 */
public class AppointmentClient {
    /** The booking service, on the server of the setting (ApiConfig). */
    public static final String BASE_PATH = "/homesign/booking/rest/";

    /**
     * Created on the first getInstance call and then reused for every later call.
     */
    private static AppointmentClient instance;
    /**
     * Content type of every request body, so the server reads the serialized parameter map as
     * UTF-8 JSON.
     */
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Shared by every worker thread, both to serialize the parameter maps and to parse the
     * replies.
     */
    private static final Gson gson = new Gson();

    /**
     * Lazily creates the single client on first use and returns the same object afterwards.
     */
    public static AppointmentClient getInstance() {
        if (instance == null) {
            instance = new AppointmentClient();
        }
        return instance;
    }

    /**
     * Blocking POST that returns the raw reply body as text; every caller in this class runs it on
     * its own new thread, so the UI thread is never blocked. The full URL joins the configured
     * server, BASE_PATH and url: for url "appointment/getHospList" it becomes serverUrl() +
     * "/homesign/booking/rest/appointment/getHospList". A network failure surfaces as IOException,
     * but an HTTP error status does not throw, so its body is returned like any other.
     */
    public String post2(String url, String json) throws IOException {
        // A new client and interceptor are built on every call, so no connection or interceptor
        // state carries over between requests.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // 读取响应体后重新封装，便于后续再次读取
        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                long t1 = System.nanoTime();
                Response response = chain.proceed(request);
                MediaType mediaType = response.body().contentType();
                // Reads the whole body into memory here, so a very large reply is held in full as
                // a String.
                String content = response.body().string();
                long t2 = System.nanoTime();
                // The replacement body keeps the original content type, so the later string() read
                // decodes the text with the same charset.
                return response.newBuilder()
                        .body(ResponseBody.create(mediaType, content))
                        .build();
            }
        });
        OkHttpClient client = clientBuilder.build();
        // Wraps the JSON text passed in by the caller, which the request methods build with
        // Gson.toJson of their parameter map.
        RequestBody body = RequestBody.create(JSON_TYPE,json);
        Request request = new Request.Builder().
                addHeader("token",HomeSignFacade.getInstance().getSmToken())
                .url(ApiConfig.serverUrl() + BASE_PATH + url).post(body).
                        build();

        // Synchronous execute: the calling thread waits here until the reply arrives or the call
        // fails.
        Response response = client.newCall(request).execute();
        return response.body().string();
    }

    /**
     * Posts a login request with the fixed mobile and pwd values on a background thread and
     * reports the outcome under eventCode.
     */
    public void login(final String eventCode) {
        final Map params = new HashMap();
        params.put("mobile","YOUR_MOBILE");
        params.put("pwd","YOUR_PASSWORD");
        new Thread() {
            @Override
            public void run() {
                String json = gson.toJson(params);
                try {
                    String s = post2("user/api/login/login", json);
                    // BaseRsp is parsed first so that only replies marked successful are read
                    // again into the richer type; failure replies reach subscribers as plain
                    // BaseRsp. A subscriber for this event code must therefore accept both types.
                    BaseRsp baseRsp = gson.fromJson(s, BaseRsp.class);
                    if (baseRsp.isSuccess()){
                        DetailRsp detailRsp = gson.fromJson(s, DetailRsp.class);
                        postEvent(eventCode,detailRsp);
                    }else {
                        postEvent(eventCode,baseRsp);
                    }
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    // The locally built failure is a HospitalRsp, a different type from the
                    // DetailRsp sent on success.
                    HospitalRsp hospitalRsp = new HospitalRsp();
                    hospitalRsp.setSuccess(false);
                    hospitalRsp.setMessage("数据解析失败");
                    postEvent(eventCode,hospitalRsp);
                }
            }
        }.start();

    }


    /**
     * 获取医院列表
     * @param cityCode   城市编码
     * @param hospName  医院名字
     * @param page  页码
     * @param rows  分页数据
     * @param simple  是否为简要信息
     * @param eventCode  事件编码
     */
    public void getHospitalList(String cityCode, String hospName, String page, String rows, String simple, final String eventCode){
        // A null argument leaves its key out of the JSON, because Gson skips null map values by
        // default. page and rows are sent as the strings the caller gives.
        final Map params = new HashMap();
        params.put("cityCode",cityCode);
        params.put("hospName",hospName);
        params.put("page",page);
        params.put("rows",rows);
        params.put("simple",simple);
        // Each call gets its own thread, so replies from several calls in flight can arrive in any
        // order. Only the event code tells them apart.
        new Thread() {
            @Override
            public void run() {
                String json = gson.toJson(params);
                try {
                    String s = post2("appointment/getHospList", json);
                    BaseRsp baseRsp = gson.fromJson(s, BaseRsp.class);
                    if (baseRsp.isSuccess()){
                        // A successful reply is read again as HospitalRsp, and the fields beyond
                        // the base ones come from this second parse.
                        HospitalRsp hospitalRsp = gson.fromJson(s, HospitalRsp.class);
                        postEvent(eventCode,hospitalRsp);
                    }else {
                        postEvent(eventCode,baseRsp);
                    }
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    HospitalRsp hospitalRsp = new HospitalRsp();
                    hospitalRsp.setSuccess(false);
                    hospitalRsp.setMessage("数据解析失败");
                    postEvent(eventCode,hospitalRsp);
                }
            }
        }.start();
    }


    /**
     * 获取专科列表
     * @param hospId   医院编码
     * @param merchId  商户代码
     * @param eventCode  事件编码
     */
    public void getSpecialtyList(String hospId, String merchId, final String eventCode){
        // hospId and merchId are the only keys sent to the specialty endpoint.
        final Map params = new HashMap();
        params.put("hospId",hospId);
        params.put("merchId",merchId);
        new Thread() {
            @Override
            public void run() {
                String json = gson.toJson(params);
                try {
                    String s = post2("appointment/getSpecialtyList", json);
                    BaseRsp baseRsp = gson.fromJson(s, BaseRsp.class);
                    if (baseRsp.isSuccess()){
                        // A successful specialty reply is parsed as PersonListRsp, and the failure
                        // fallback below uses that same type.
                        PersonListRsp personListRsp = gson.fromJson(s, PersonListRsp.class);
                        postEvent(eventCode,personListRsp);
                    }else {
                        postEvent(eventCode,baseRsp);
                    }
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    PersonListRsp personListRsp = new PersonListRsp();
                    personListRsp.setSuccess(false);
                    personListRsp.setMessage("数据解析失败");
                    postEvent(eventCode,personListRsp);
                }
            }
        }.start();
    }


    /**
     * 获取医生列表
     * @param hospId   医院编码
     * @param merchId  商户代码
     * @param departId  科室编号
     * @param startDate  开始时间
     * @param endDate  结束日期
     * @param eventCode  事件编码
     */
    public void getDoctorList(String hospId, String merchId, String departId,String startDate,String endDate,final String eventCode){
        final Map params = new HashMap();
        params.put("hospId",hospId);
        params.put("merchId",merchId);
        params.put("departId",departId);
        // Paging is always sent as empty strings for the doctor list, so a caller cannot choose
        // page or rows here.
        params.put("page","");
        params.put("rows","");
        params.put("startDate",startDate);
        params.put("endDate",endDate);
        new Thread() {
            @Override
            public void run() {
                String json = gson.toJson(params);
                try {
                    String s = post2("appointment/getDoctorList", json);
                    BaseRsp baseRsp = gson.fromJson(s, BaseRsp.class);
                    if (baseRsp.isSuccess()){
                        // A successful doctor list is parsed as ReDoctorRsp, which is also the
                        // type of the failure fallback.
                        ReDoctorRsp reDoctorRsp = gson.fromJson(s, ReDoctorRsp.class);
                        postEvent(eventCode,reDoctorRsp);
                    }else {
                        postEvent(eventCode,baseRsp);
                    }
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    ReDoctorRsp reDoctorRsp = new ReDoctorRsp();
                    reDoctorRsp.setSuccess(false);
                    reDoctorRsp.setMessage("数据解析失败");
                    postEvent(eventCode,reDoctorRsp);
                }
            }
        }.start();
    }

    /**
     * 获取排班
     * @param hospId   医院编码
     * @param merchId  商户代码
     * @param departId  科室编号
     * @param departName  科室名称
     * @param doctorId  医生编号
     * @param doctorName 医生姓名
     * @param startDate  开始时间
     * @param endDate  结束日期
     * @param schedPeriod 出诊时期
     * @param eventCode  事件编码
     */
    public void getSourceList(String hospId, String merchId,String departId,String departName,String doctorId,String doctorName,String startDate,String endDate,String schedPeriod,final String eventCode){
        // Every schedule filter is passed through unchanged. As elsewhere, null arguments are
        // dropped from the JSON instead of being sent as null.
        final Map params = new HashMap();
        params.put("hospId",hospId);
        params.put("merchId",merchId);
        params.put("departId",departId);
        params.put("departName",departName);
        params.put("doctorId",doctorId);
        params.put("doctorName",doctorName);
        params.put("startDate",startDate);
        params.put("endDate",endDate);
        params.put("schedPeriod",schedPeriod);
        new Thread() {
            @Override
            public void run() {
                String json = gson.toJson(params);
                try {
                    String s = post2("appointment/getSourceList", json);
                    BaseRsp baseRsp = gson.fromJson(s, BaseRsp.class);
                    if (baseRsp.isSuccess()){
                        // A successful schedule reply is parsed as SourceListRsp.
                        SourceListRsp sourceListRsp = gson.fromJson(s, SourceListRsp.class);
                        postEvent(eventCode,sourceListRsp);
                    }else {
                        postEvent(eventCode,baseRsp);
                    }
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    SourceListRsp sourceListRsp = new SourceListRsp();
                    sourceListRsp.setSuccess(false);
                    sourceListRsp.setMessage("数据解析失败");
                    postEvent(eventCode,sourceListRsp);
                }
            }
        }.start();
    }


    /**
     * 预约挂号
     * @param eventCode  事件编码
     */
    public void bookReg(String hospId, String sourceId,String merchId,String hsuDate,String pName,String pIdno,String pMobilePhone,String pCardType,
                        String pCardno,String hospName,String departId,String doctorId,String departName,String sequence,String schedPeriod,String name,
                        String sex,String cardNo,String cardNoType,String idType,String idCard,String sourceType,String scheduleId, final String eventCode){
        // Builds the booking payload from every argument. The only key that differs from its
        // parameter name is hsuDate, which is sent as "hsu_date".
        final Map params = new HashMap();
        params.put("hospId",hospId);
        params.put("sourceId",sourceId);
        params.put("merchId",merchId);
        params.put("hsu_date",hsuDate);
        params.put("pName",pName);
        params.put("pIdno",pIdno);
        params.put("pMobilePhone",pMobilePhone);
        params.put("pCardType",pCardType);
        params.put("pCardno",pCardno);
        params.put("hospName",hospName);
        params.put("departId",departId);
        params.put("doctorId",doctorId);
        params.put("departName",departName);
        params.put("sequence",sequence);
        params.put("schedPeriod",schedPeriod);
        params.put("name",name);
        params.put("sex",sex);
        params.put("cardNo",cardNo);
        params.put("cardNoType",cardNoType);
        params.put("idType",idType);
        params.put("idCard",idCard);
        params.put("sourceType",sourceType);
        params.put("scheduleId",scheduleId);
        new Thread() {
            @Override
            public void run() {
                String json = gson.toJson(params);
                try {
                    String s = post2("appointment/bookReg", json);
                    BaseRsp baseRsp = gson.fromJson(s, BaseRsp.class);
                    if (baseRsp.isSuccess()){
                        // A successful booking reply is parsed as DoctorRsp, and the failure
                        // fallback is also a DoctorRsp.
                        DoctorRsp doctorRsp = gson.fromJson(s, DoctorRsp.class);
                        postEvent(eventCode,doctorRsp);
                    }else {
                        postEvent(eventCode,baseRsp);
                    }
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    DoctorRsp doctorRsp = new DoctorRsp();
                    doctorRsp.setSuccess(false);
                    doctorRsp.setMessage("数据解析失败");
                    postEvent(eventCode,doctorRsp);
                }
            }
        }.start();
    }


    /**
     * 获取预约记录
     * @param eventCode  事件编码
     */
    public void getOrderList( String pName,String pIdno,String pMobilePhone,String pCardType,String pCardno,final String eventCode){
        // Patient identity fields are the only filter sent when asking for booking records.
        final Map params = new HashMap();
        params.put("pName",pName);
        params.put("pIdno",pIdno);
        params.put("pMobilePhone",pMobilePhone);
        params.put("pCardType",pCardType);
        params.put("pCardno",pCardno);
        new Thread() {
            @Override
            public void run() {
                String json = gson.toJson(params);
                try {
                    String s = post2("appointment/getOrderList", json);
                    BaseRsp baseRsp = gson.fromJson(s, BaseRsp.class);
                    if (baseRsp.isSuccess()){
                        // A successful record list is parsed as OrderListRsp.
                        OrderListRsp orderListRsp = gson.fromJson(s, OrderListRsp.class);
                        postEvent(eventCode,orderListRsp);
                    }else {
                        postEvent(eventCode,baseRsp);
                    }
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    OrderListRsp orderListRsp = new OrderListRsp();
                    orderListRsp.setSuccess(false);
                    orderListRsp.setMessage("数据解析失败");
                    postEvent(eventCode,orderListRsp);
                }
            }
        }.start();
    }

    /**
     * 退预约挂号
     * @param eventCode  事件编码
     */
    public void cancelBook(String hospId,String merchId ,String orderId,String pName,String pIdno,String pMobilePhone,String pCardType,
                           String pCardno,final String eventCode){
        // Identifies the booking by hospital, merchant and order id, together with the patient
        // fields.
        final Map params = new HashMap();
        params.put("hospId",hospId);
        params.put("merchId",merchId);
        params.put("orderId",orderId);
        params.put("pName",pName);
        params.put("pIdno",pIdno);
        params.put("pMobilePhone",pMobilePhone);
        params.put("pCardType",pCardType);
        params.put("pCardno",pCardno);
        new Thread() {
            @Override
            public void run() {
                String json = gson.toJson(params);
                try {
                    String s = post2("appointment/cancelBook", json);
                    // Cancellation replies are parsed only as BaseRsp and posted whether or not
                    // they succeeded, so subscribers must read the success flag themselves.
                    BaseRsp baseRsp = gson.fromJson(s, BaseRsp.class);
                    postEvent(eventCode,baseRsp);
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    // On failure, the subscriber receives the same type, BaseRsp, as on a normal
                    // reply.
                    BaseRsp baseRsp = new BaseRsp();
                    baseRsp.setSuccess(false);
                    baseRsp.setMessage("数据解析失败");
                    postEvent(eventCode,baseRsp);
                }
            }
        }.start();
    }

    /**
     * Stamps the event code onto the response object and publishes it on the default EventBus from
     * the worker thread. With EventBus's default event inheritance, a subscriber to BaseRsp also
     * receives every subclass posted here, so filtering by event code keeps replies to different
     * requests apart.
     */
    public void postEvent(String eventCode, BaseRsp baseRsp) {
        baseRsp.setEventCode(eventCode);
        org.greenrobot.eventbus.EventBus.getDefault().post(baseRsp);
    }
}
