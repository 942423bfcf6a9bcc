/*
 * Builds Retrofit services against ApiConfig's server URL and offers one fetch method per
 * insurance query, each subscribing the caller's rx Observer. Every fetch builds a fresh service
 * and sends the request on the io scheduler. It delivers onNext and onError on the Android main
 * thread, so presenters can update views directly. Most queries go through createService, whose
 * library Jackson converter maps the JSON body to an entity class. fetchCardStatus alone uses
 * createProgressService, whose package-local converter returns the raw body text for the caller to
 * parse.
 */
package com.lorvivan.homesignuser.medical.network;

import com.lorvivan.homesignuser.medical.entity.InHospitalPayDetail;
import com.lorvivan.homesignuser.medical.entity.InHospitalRecord;
import com.lorvivan.homesignuser.medical.entity.MedicalInsuranceAccount;
import com.lorvivan.homesignuser.medical.entity.MedicalInsuranceInfo;
import com.lorvivan.homesignuser.medical.entity.MedicalInsurancePay;
import com.lorvivan.homesignuser.medical.entity.PharmacyPay;
import com.fenbetor.library.retrofit.progress.ProgressHelper;
import com.kaozhibao.mylibrary.http.ApiConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observer;
import rx.schedulers.Schedulers;

/**
 * 封装的 Http 请求客户端
 */
public class MedicalApiClient {
    /** The insurance service, on the server of the setting (ApiConfig). */
    public static final String BASE_PATH = "/homesign/medical/swagger/";
    private static final int TIMEOUT_SECONDS = 30;
    /**
     * Created lazily by getInstance and shared by every presenter that asks for it.
     */
    private static MedicalApiClient instance;
    private static final String API_KEY = "YOUR_API_KEY";

    /**
     * Creates the client on the first call and returns the same object afterwards. The client
     * holds no per-request state, because each fetch builds its own service.
     */
    public static MedicalApiClient getInstance() {
        if (instance == null) {
            instance = new MedicalApiClient();
        }
        return instance;
    }

    /**
     * Every fetch except fetchCardStatus calls this, so each request gets a new OkHttpClient and
     * Retrofit; nothing is cached between calls.
     */
    private MedicalApiService createService() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Reads the complete response body into a String and swaps in an in-memory copy with the
        // same media type. The converter downstream therefore works on a fully buffered body.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                System.nanoTime();
                Response response = chain.proceed(request);
                MediaType mediaType = response.body().contentType();
                String content = response.body().string();
                System.nanoTime();

                // 响应体只能读取一次，读取后重新包装
                return response.newBuilder()
                        .body(ResponseBody.create(mediaType, content))
                        .build();
            }
        });
        // Connect and read time out after 60 seconds each, and the write timeout keeps OkHttp's
        // default.
        builder.connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS);
        // Retrofit only accepts a baseUrl with a path if it ends in a slash, as BASE_PATH does.
        // The fully qualified retrofit2 JacksonConverterFactory is the library converter that
        // deserializes into the declared entity type, unlike this package's class of the same
        // name.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.serverUrl() + BASE_PATH)
                .client(builder.build())
                .addConverterFactory(retrofit2.converter.jackson.JacksonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(MedicalApiService.class);
    }

    /**
     * Used only by fetchCardStatus. The builder comes from ProgressHelper, and createService's
     * buffering interceptor is not added. The unqualified JacksonConverterFactory here resolves to
     * this package's class, so responses arrive as raw text.
     */
    private MedicalApiService createProgressService() {
        OkHttpClient.Builder builder = ProgressHelper.addProgress(null);
        builder.connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.serverUrl() + BASE_PATH)
                .client(builder.build())
                .addConverterFactory(JacksonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(MedicalApiService.class);
    }

    /**
     * 获取缴费信息数据
     *
     * @param idCard
     * @param yearMonth
     * @param queryType
     * @param callback
     */
    public void fetchInsurancePay(String idCard, String yearMonth, int queryType, Observer<MedicalInsurancePay> callback) {
        // Sends rows=10000 and cpage=1 as fixed values. The caller controls only idCard, yearMonth
        // and queryType. subscribe(callback) starts the request at once.
        createService().queryInsurancePay(idCard,yearMonth,10000,1,queryType)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 获取用户明细信息
     *
     * @param idCard
     * @param queryType
     * @param callback
     */
    public void fetchInsuranceInfo(String idCard, int queryType, Observer<MedicalInsuranceInfo> callback) {
        // Sends rows=1 and cpage=0, not the rows=10000 and cpage=1 used by the date-range and pay
        // queries.
        createService().queryInsuranceInfo(idCard,1,0,queryType)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 获取账户余额信息
     *
     * @param idCard
     * @param queryType
     * @param callback
     */
    public void fetchAccount(String idCard, int queryType, Observer<MedicalInsuranceAccount> callback) {
        // The account query takes no paging parameters, only idCard and queryType.
        createService().queryAccount(idCard,queryType)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 获取医保卡状态信息
     *
     * @param idCard
     * @param callback
     */
    public void fetchCardStatus(@Query("idCard") String idCard, Observer<String> callback) {
        // Goes through createProgressService, so the Observer receives the response body as a
        // String, which InsurancePresenterImpl then parses with Gson.
        createProgressService().queryCardStatus(idCard)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 获取住院就诊记录数据
     *
     * @param idCard
     * @param startDate
     * @param endDate
     * @param queryType
     * @param callback
     */
    public void fetchInHospitalRecords(String idCard,String startDate,String endDate,int queryType, Observer<InHospitalRecord> callback) {
        // Uses the same fixed rows=10000 and cpage=1 as fetchInsurancePay, and passes startDate
        // and endDate through unchanged as strings.
        createService().queryInHospitalRecord(idCard,startDate,endDate,10000,1,queryType)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 获取门诊收费记录数据
     *
     * @param idCard
     * @param startDate
     * @param endDate
     * @param queryType
     * @param callback
     */
    public void fetchOutpatientPay(String idCard,String startDate,String endDate,int queryType, Observer<PharmacyPay> callback) {
        // Outpatient charges and outpatient drug charges both decode into PharmacyPay, which lets
        // RecordPresenterImpl serve both with one callback.
        createService().queryOutpatientPay(idCard,startDate,endDate,10000,1,queryType)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 获取门诊购药收费记录数据
     *
     * @param idCard
     * @param startDate
     * @param endDate
     * @param queryType
     * @param callback
     */
    public void fetchOutpatientDrugPay(String idCard,String startDate,String endDate,int queryType, Observer<PharmacyPay> callback) {
        createService().queryOutpatientDrugPay(idCard,startDate,endDate,10000,1,queryType)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 获取住院收费清单数据
     *
     * @param serialNo
     * @param queryType
     * @param callback
     */
    public void fetchInHospitalPharmacyPay(String serialNo, int queryType, Observer<PharmacyPay> callback) {
        // Sends cpage=0 with rows=10000, whereas the date-range queries send cpage=1.
        createService().queryInHospitalPharmacy(serialNo,10000,0,queryType)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 获取住院收费明细清单数据
     *
     * @param billNo
     * @param pageSize
     * @param pageNo
     * @param queryType
     * @param callback
     */
    public void fetchInHospitalPayDetail(String billNo, Integer pageSize, Integer pageNo, Integer queryType, Observer<InHospitalPayDetail> callback) {
        // The only fetch whose rows and cpage come from the caller. PayDetailPresenterImpl's ints
        // are autoboxed into these Integer parameters. Retrofit leaves any null @Query value out
        // of the URL.
        createService().queryInHospitalPayDetail(billNo, pageSize, pageNo, queryType)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Retrofit 实现的接口，用来声明HTTP请求
     */
    public interface MedicalApiService {

        /**
         * 获取医保卡状态
         */
        @GET("/api/healthCare/heathCardStatus")
        rx.Observable<String> queryCardStatus(@Query("idCard") String idCard);

        /**
         * 获取账户余额
         */
        @GET("/api/healthCare/ybzhQuery")
        rx.Observable<MedicalInsuranceAccount> queryAccount(@Query("idCard") String idCard, @Query("queryType") Integer queryType);

        /**
         * 获取用户明细信息
         */
        @GET("/api/healthCare/grcbQuery")
        rx.Observable<MedicalInsuranceInfo> queryInsuranceInfo(@Query("idCard") String idCard, @Query("rows") Integer rows, @Query("cpage") Integer cpage, @Query("queryType") Integer queryType);

        /**
         * 获取缴费扣费信息
         */
        @GET("/api/healthCare/jfhbQuery")
        rx.Observable<MedicalInsurancePay> queryInsurancePay(@Query("idCard") String idCard, @Query("yearMonth") String yearMonth, @Query("rows") Integer rows, @Query("cpage") Integer cpage, @Query("queryType") Integer queryType);

        /**
         * 获取门诊购药收费记录
         */
        @GET("/api/healthCare/ydxfQuery")
        rx.Observable<PharmacyPay> queryOutpatientDrugPay(@Query("idCard") String idCard, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("rows") Integer rows, @Query("cpage") Integer cpage, @Query("queryType") Integer queryType);

        /**
         * 获取住院收费清单
         */
        @GET("/api/healthCare/zysfQuery")
        rx.Observable<PharmacyPay> queryInHospitalPharmacy(@Query("serialNo") String seriaNo, @Query("rows") Integer rows, @Query("cpage") Integer cpage, @Query("queryType") Integer queryType);

        /**
         * 获取门诊收费记录
         */
        @GET("/api/healthCare/mzsfQuery")
        rx.Observable<PharmacyPay> queryOutpatientPay(@Query("idCard") String idCard, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("rows") Integer rows, @Query("cpage") Integer cpage, @Query("queryType") Integer queryType);

        /**
         * 获取住院收费明细清单
         */
        @GET("/api/healthCare/zysfmxQuery")
        rx.Observable<InHospitalPayDetail> queryInHospitalPayDetail(@Query("billNo") String billNo, @Query("rows") Integer rows, @Query("cpage") Integer cpage, @Query("queryType") Integer queryType);

        /**
         * 获取住院就诊记录
         */
        @GET("/api/healthCare/zyjlQuery")
        rx.Observable<InHospitalRecord> queryInHospitalRecord(@Query("idCard") String idCard, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("rows") Integer rows, @Query("cpage") Integer cpage, @Query("queryType") Integer queryType);
    }
}
