/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. A Retrofit instance builds a
 * proxy from it, and each method returns an RxJava 1 Observable that sends a POST when it is
 * subscribed. Nearly every path names a server controller ending in ".action" and selects the
 * handler with a fixed "act" query parameter. The session token is sent as a second query
 * parameter, and the request fields go in a raw Map body. Replies arrive as the library
 * ResponseData type, except for the OCR call, which uses a separate ResponseData class from an ocr
 * package. Login, registration, account checks, password recovery, SMS code and a few common calls
 * take no token.
 */
package com.lorvivan.homesignuser.api;

import com.fenbetor.library.entity.ResponseData;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Paths here have no leading slash, so Retrofit appends them to the base URL's path, and that base
 * must end with "/". For example, ".../api/" plus "order.action?act=getAppFindOrder" gives
 * ".../api/order.action?act=getAppFindOrder". A leading slash would replace the base path instead.
 * The act value is all that separates handlers on one controller, so it must match the server's
 * spelling exactly. A Java method can be renamed freely, but its string cannot. Returning
 * rx.Observable needs an RxJava 1 call adapter on the Retrofit builder, or Retrofit rejects the
 * method.
 */
public interface HomeSignUserApi {
    /**
     * 查找用药记录
     */
    @POST(value = "hzDrug.action?act=appFindRemindDrug")
    Observable<ResponseData> findRemindDrug(
            @Query("token") String token,
            @Body Map params);

    /**
     * Retrofit appends the token after the fixed act, which gives
     * monitor.action?act=appFindDev&token=<value>, with the token URL-encoded. A null token makes
     * Retrofit leave the parameter out entirely rather than send it empty. Retrofit refuses a null
     * params map, so a caller with no fields should pass an empty map. Because the body is a raw
     * Map, any key or value type compiles, and the wire format depends on the converter registered
     * with Retrofit. The appBloodglu and appPressure calls further down post to this same monitor
     * controller.
     */
    @POST(value = "monitor.action?act=appFindDev")
    Observable<ResponseData> findMonitorDev(
            @Query("token") String token,
            @Body Map params);

    /**
     * This method and the next three post to the same order controller and differ only in their
     * act value: getAppInitCashier, getAppFindOrder, getPatientSignId and getAppFindOrderList. The
     * server, not the path, chooses which handler runs. Each subscription to the returned
     * Observable sends a new POST. Re-subscribing, for example through a retry operator, therefore
     * repeats this request and whatever the server does when it receives it.
     */
    @POST(value = "order.action?act=getAppInitCashier")
    Observable<ResponseData> initCashier(
            @Query("token") String token,
            @Body Map params);

    /**
     * The act here is getAppFindOrder, and the list variant below is getAppFindOrderList. One
     * differs from the other only by the "List" suffix, so an edit that drops or adds that suffix
     * quietly switches which handler the call reaches. The shape of the body the server expects is
     * not declared anywhere in this interface. It is fixed only by the map the caller builds.
     */
    @POST(value = "order.action?act=getAppFindOrder")
    Observable<ResponseData> findOrder(
            @Query("token") String token,
            @Body Map params);

    /**
     * Although the act names a sign id, this call lives under order.action. The other signing
     * calls use hzSign.action or ysSign.action, so this one moves with the order controller's
     * path, not with theirs. Its request has the same form as the other methods: a token query
     * parameter plus a raw Map body.
     */
    @POST(value = "order.action?act=getPatientSignId")
    Observable<ResponseData> getPatientSignId(
            @Query("token") String token,
            @Body Map params);

    /**
     * The list call uses the same token and body form as the single-order call above. Any filter
     * or paging fields go into the params map under keys that only the caller and server agree on.
     * The compiler cannot catch a misspelled key, because the map is untyped.
     */
    @POST(value = "order.action?act=getAppFindOrderList")
    Observable<ResponseData> findOrderList(
            @Query("token") String token,
            @Body Map params);

    /**
     * This posts to appFindEvaluationPatientView. Two later methods post to
     * appFindEvaluationPatient, without "View", on the same controller. appFindEvaluationPatient
     * sends only the token, and queryEvaluations also sends a body. These are therefore three
     * separate requests spread over two act values, and a change to the evaluation query may need
     * to be checked against all of them.
     */
    @POST(value = "appEvaluation.action?act=appFindEvaluationPatientView")
    Observable<ResponseData> findEvaluationPatientView(
            @Query("token") String token,
            @Body Map params);

    /**
     * This is the evaluation controller's write call. Every subscription sends the POST again, so
     * wrapping it in a retry operator can submit the same evaluation more than once. For example,
     * retry(1) after a timeout allows two POSTs. The params map is serialized when the request is
     * built, so a later change to the map affects a request only if it happens before
     * subscription.
     */
    @POST(value = "appEvaluation.action?act=appAddEvaluation")
    Observable<ResponseData> addEvaluation(
            @Query("token") String token,
            @Body Map params);

    /**
     * 中医体质辨识接口 getConstitutionTcm
     */
    @POST(value = "basicHealth.action?act=getConstitutionTcm")
    Observable<ResponseData> getConstitutionTcm(
            @Query("token") String token,
            @Body Map params);

//--------------------------首页--------------------------

    /**
     * 随访记录 findPersonFollow
     */
    @POST(value = "follow.action?act=appFindPersonFollow")
    Observable<ResponseData> findPersonFollow(
            @Query("token") String token,
            @Body Map params);

//--------------------------家庭成员页--------------------------

    /**
     * 添加成员 appAddMyFamily
     */
    @POST(value = "hzFamily.action?act=appAddMyFamily")
    Observable<ResponseData> addMyFamily(
            @Query("token") String token,
            @Body Map params);

    /**
     * 修改成员信息 appModifyMyFamily
     */
    @POST(value = "hzFamily.action?act=appModifyMyFamily")
    Observable<ResponseData> modifyMyFamily(
            @Query("token") String token,
            @Body Map params);

    /**
     * 查询家庭成员 找到我的家庭 appFindMyFamily
     */
    @POST(value = "hzFamily.action?act=appFindMyFamily")
    Observable<ResponseData> findMyFamily(
            @Query("token") String token,
            @Body Map params);

    /**
     * 查询系统默认家庭关系 appFindSystemFmily
     */
    @POST(value = "hzFamily.action?act=appFindSystemFmily")
    Observable<ResponseData> findSystemFamily(
            @Query("token") String token,
            @Body Map params);


    /**
     * 为家庭成员建档 appAddMyFamilyMany
     */
    @POST(value = "hzFamily.action?act=appAddMyFamilyMany")
    Observable<ResponseData> addMyFamilyMany(
            @Query("token") String token,
            @Body Map params);

    /**
     * 删除我的家庭成员 appDeleteMyFamily
     */
    @POST(value = "hzFamily.action?act=appDeleteMyFamily")
    Observable<ResponseData> deleteMyFamily(
            @Query("token") String token,
            @Body Map params);


//--------------------------我的信息页--------------------------


    /**
     * 同步居民健康信息 getHealthInfoPatientSynchro
     */
    @POST(value = "basicHealth.action?act=getHealthInfoPatientSynchro")
    Observable<ResponseData> syncHealthInfoPatient(
            @Query("token") String token,
            @Body Map params);


    /**
     * 我的信息内容 getpatientuserinfo
     */
    @POST(value = "hzlogin.action?act=appPatientUserInfo")
    Observable<ResponseData> getPatientUserInfo(
            @Query("token") String token,
            @Body Map params);


    /**
     * 我的收藏   findEnshrine
     */
    @POST(value = "appHealth.action?act=findEnshrine")
    Observable<ResponseData> findEnshrine(
            @Query("token") String token,
            @Body Map params);


    /**
     * 删除收藏 delEnsh
     */
    @POST(value = "appHealth.action?act=delEnsh")
    Observable<ResponseData> delEnsh(
            @Query("token") String token,
            @Body Map params);


    /**
     * 安全设置 appfindsecurty
     */
    @POST(value = "hzSecurty.action?act=findSecurtySetting")
    Observable<ResponseData> findSecurtySetting(
            @Query("token") String token,
            @Body Map params);


    /**
     * 安全设置 appModifysecurty
     */
    @POST(value = "hzSecurty.action?act=appModifySecurty")
    Observable<ResponseData> appModifySecurty(
            @Query("token") String token,
            @Body Map params);


    /**
     * 查询患者信息 appFindPatientInfo
     */
    @POST(value = "ysGroup.action?act=appFindPatientInfo")
    Observable<ResponseData> appPatientInfo(
            @Query("token") String token,
            @Body Map params);


    /**
     * The act string getCommitteeByOrg is the only description this endpoint has. It shares
     * basicHealth.action with getCountryByOrg and with the record, follow-up, examination and TCM
     * lookups in this interface. Each of them is told apart only by its act value. The token and
     * body are passed in the same way as elsewhere.
     */
    @POST(value = "basicHealth.action?act=getCommitteeByOrg")
    Observable<ResponseData> getCommitteeByOrg(
            @Query("token") String token,
            @Body Map params);


    /**
     * getEnterpatientResidentRecords is its own act value on basicHealth.action. It is a different
     * string from getEnterpatientList and getResidentRecords, which are declared separately
     * further down. Calling those two does not reach this handler, and this call does not stand in
     * for either of them.
     */
    @POST(value = "basicHealth.action?act=getEnterpatientResidentRecords")
    Observable<ResponseData> getEnterpatientResidentRecords(
            @Query("token") String token,
            @Body Map params);


    /**
     * patientSignFormUser 申请签约
     */
    @POST(value = "hzSign.action?act=patientSignFormUser")
    Observable<ResponseData> patientSignFormUser(
            @Query("token") String token,
            @Body Map params);


    //-------------------公共接口-----------------------------------------


    // 权限  getAuthorizationRules
    @POST(value = "interface-system/appCommon.action?act=getAuthorizationRules")
    Observable<ResponseData> getAuthorizationRules();


    // 医生列表 drList
    @POST(value = "appComcon.action?act=drList")
    Observable<ResponseData> listDr(
            @Query("token") String token);


    //-------------------登录-----------------------------------------


    /**
     * 完善资料 perfectData
     */
    @POST(value = "hzlogin.action?act=appPerfectData")
    Observable<ResponseData> perfectData(
            @Query("token") String token,
            @Body Map params);


    /**
     * 第三方登录接口
     */
    @POST(value = "hzlogin.action?act=appExternalLogin")
    Observable<ResponseData> appExternalLogin(
            @Body Map params);


    //-------------------家医页-----------------------------------------

    /**
     * 传染病上报 findInfectiousReport
     */
    @POST(value = "basicHealth.action?act=findInfectiousReport")
    Observable<ResponseData> findInfectiousReport(
            @Query("token") String token,
            @Body Map params);


    /**
     * 精神疾病随访  getMxjbsf
     */
    @POST(value = "basicHealth.action?act=getMxjbsf")
    Observable<ResponseData> getMxjbsf(
            @Query("token") String token,
            @Body Map params);

    /**
     * 按机构查询 getCountryByOrg
     */
    @POST(value = "basicHealth.action?act=getCountryByOrg")
    Observable<ResponseData> getCountryByOrg(
            @Query("token") String token,
            @Body Map params);


    /**
     * 电子档案接口 findhealthfile
     */
    @POST(value = "appCommon.action?act=findHealthFile")
    Observable<ResponseData> findHealthFile(
            @Query("token") String token,
            @Body Map params);

    /**
     * 居民建档记录 getResidentRecords
     */
    @POST(value = "basicHealth.action?act=getResidentRecords")
    Observable<ResponseData> getResidentRecords(
            @Query("token") String token,
            @Body Map params);

    /**
     * 住院登记列表 getEnterpatientList
     */
    @POST(value = "basicHealth.action?act=getEnterpatientList")
    Observable<ResponseData> getEnterpatientList(
            @Query("token") String token,
            @Body Map params);



    //--------------居民签名 start------------------------

    /**
     * 居民签名 findFile
     */
    @POST(value = "appCommon.action?act=findFile")
    Observable<ResponseData> findFile(
            @Query("token") String token,
            @Body Map params);


    /**
     * 根据健康档案id查询 填写信息 findFileAndServer
     */
    @POST(value = "basicHealth.action?act=findFileAndFwType")
    Observable<ResponseData> findFileAndServer(
            @Query("token") String token,
            @Body Map params);


    /**
     * 更新家人或本人档案 saveFile
     */
    @POST(value = "hzSign.action?act=saveFile")
    Observable<ResponseData> saveFile(
            @Query("token") String token,
            @Body Map params);

    /**
     * 健康档案编辑并上传 uploadHealthCareRecord
     */
    @POST(value = "basicHealth.action?act=uploadHealthCareRecord")
    Observable<ResponseData> uploadHealthCareRecord(
            @Query("token") String token,
            @Body Map params);

    //--------------家签---------------------------------------
    /**
     * 菜单列表 findSeverMeal
     */
    @POST(value = "ysSign.action?act=findSeverMeal")
    Observable<ResponseData> findSeverMeal(
            @Query("token") String token,
            @Body Map params);


    /**
     * 家庭档案 findListMod
     */
    @POST(value = "ysHealth.action?act=findListMod")
    Observable<ResponseData> findListMod(
            @Query("token") String token,
            @Body Map params);


    /**
     * 根据身份证号查询筛查列表数据 findSignByIdno
     */
    @POST(value = "ysGroup.action?act=findSignByIdno")
    Observable<ResponseData> findSignByIdno(
            @Query("token") String token,
            @Body Map params);

    /**
     * TV登陆 TVLogin
     */
    @POST(value = "hzlogin.action?act=tvLogin")
    Observable<ResponseData> tvLogin(
            @Query("token") String token,
            @Body Map params);


    /**
     * 家签协议 appAgreeMent
     */
    @POST(value = "appCommon.action?act=appAgreeMent")
    Observable<ResponseData> appAgreeMent(
            @Query("token") String token,
            @Body Map params);


    //-------------------智能签约-----------------------------------------
    /**
     * 团队列表  appTeamListTwo
     */
    @POST(value = "hzSign.action?act=appTeamListTwo")
    Observable<ResponseData> appTeamListTwo(
            @Query("token") String token,
            @Body Map params);


    /**
     * 服务地址 appAddressResult
     */
    @POST(value = "manage.action?act=appAddressResult")
    Observable<ResponseData> manageAppAddressResult(
            @Query("token") String token,
            @Body Map params);


    //-----------网络医院------------------
    /**
     * 根据医生的id查询出医生的详细信息
     */
    @POST(value = "hzSign.action?act=findDrInfoByid")
    Observable<ResponseData> findDrInfoByid(
            @Query("token") String token,
            @Body Map params);

    //-----------我的家医------------------
    /**
     * 查询已签约信息列表 findSignFormByUserOrTeam
     */
    @POST(value = "hzSign.action?act=findSignFormByUserOrTeam")
    Observable<ResponseData> findSignFormByUserOrTeam(
            @Query("token") String token,
            @Body Map params);

    /**
     * getSignApplicationRevocation
     */
    @POST(value = "hzSign.action?act=getSignApplicationRevocation")
    Observable<ResponseData> getSignApplicationRevocation(
            @Query("token") String token,
            @Body Map params);


    /**
     * 查询急救车信息和编号 getEhcCarStateAndNo
     */
    @POST(value = "ehc.action?act=getEhcCarStateAndNo")
    Observable<ResponseData> getEhcCarStateAndNo(
            @Query("token") String token,
            @Body Map params);

    /**
     * 联系人 getEhcPeople
     */
    @POST(value = "ehc.action?act=getEhcPeople")
    Observable<ResponseData> getEhcPeople(
            @Query("token") String token,
            @Body Map params);


    /**
     * 根据患者id查询签约信息 appSignInfoGetByPatientId
     */
    @POST(value = "hzlogin.action?act=appSignInfoGetByPatientId")
    Observable<ResponseData> appSignInfoGetByPatientId(
            @Query("token") String token,
            @Body Map params);

    /**
     * 健康档案基本信息 findPatientUserInfoById
     */
    @POST(value = "hzlogin.action?act=appPatientUserInfo")
    Observable<ResponseData> findPatientUserInfoById(
            @Query("token") String token,
            @Body Map params);


    //---------门诊签约---------------

    /**
     *  signFormUser     保存
     */
    @POST(value = "hzSign.action?act=signFormUser")
    Observable<ResponseData> signFormUser(
            @Query("token") String token,
            @Body Map params);
    //---------升级提醒---------------

    /**
     * 升级提醒 findMyServiceUpdate
     */
    @POST(value = "appCommon.action?act=getMyServiceUpdate")
    Observable<ResponseData> findMyServiceUpdate(
            @Query("token") String token,
            @Body Map params);
    //---------版本更新---------------

    /**
     * 更新查询 findSystemUpdate
     */
    @POST(value = "appCommon.action?act=getSystemUpdate")
    Observable<ResponseData> findSystemUpdate(
            @Query("token") String token,
            @Body Map params);

    //-------------------坐班员 start-----------------------------------------

    /**
     * 查看工作表 findWorksheetLook
     */
    @POST(value = "ysworkday.action?act=appWorksheetLook")
    Observable<ResponseData> findWorksheetLook(
            @Query("token") String token,
            @Body Map params);

    /**
     * 查询是否上班 checkAppWorkBoolean
     */
    @POST(value = "ysworkday.action?act=appWorkBooleanWork")
    Observable<ResponseData> checkAppWorkBoolean(
            @Query("token") String token,
            @Body Map params);

    //-------------------中医体质辨识 start-----------------------------------------

    /**
     * 保存中医体质辨识 saveTcm
     */
    @POST(value = "appTcm.action?act=saveTcm")
    Observable<ResponseData> saveTcm(
            @Query("token") String token,
            @Body Map params);

    /**
     * 中医体质辨识 findGuideMod
     */
    @POST(value = "appTcmGuide.action?act=findGuideMod")
    Observable<ResponseData> findGuideMod(
            @Query("token") String token,
            @Body Map params);

    /**
     * 体质辨识（答案） findAnswer
     */
    @POST(value = "appTcm.action?act=findAnswer")
    Observable<ResponseData> findAnswer(
            @Query("token") String token,
            @Body Map params);

    /**
     * 体质辨识（结果） findGuideResult
     */
    @POST(value = "appTcm.action?act=findGuideResult")
    Observable<ResponseData> findGuideResult(
            @Query("token") String token,
            @Body Map params);


    /**
     * 居民健康体检列表 findJmjktjList
     */
    @POST(value = "basicHealth.action?act=findJmjktjList")
    Observable<ResponseData> findJmjktjList(
            @Query("token") String token,
            @Body Map params);

    /**
     * 居民健康体检 getJmjktj
     */
    @POST(value = "basicHealth.action?act=getJmjktj")
    Observable<ResponseData> getJmjktj(
            @Query("token") String token,
            @Body Map params);


    /**
     * This has no Javadoc. Its annotation, path and parameter list are identical to
     * findHomeServiceItems2 on the next declaration. For the same token and map, both methods
     * therefore produce the same POST to basicHealth.action?act=findHomeServiceItems.
     */
    @POST(value = "basicHealth.action?act=findHomeServiceItems")
    Observable<ResponseData> findHomeServiceItems(
            @Query("token") String token,
            @Body Map params);


    /**
     * This posts to exactly the same act as findHomeServiceItems above and declares the same
     * parameters. A change to the server path or act here does not carry over to the other method;
     * each string has to be edited on its own.
     */
    @POST(value = "basicHealth.action?act=findHomeServiceItems")
    Observable<ResponseData> findHomeServiceItems2(
            @Query("token") String token,
            @Body Map params);


    /**
     * 精神疾病随访 getMxjbsfList
     */
    @POST(value = "basicHealth.action?act=getMxjbsfList")
    Observable<ResponseData> getMxjbsfList(
            @Query("token") String token,
            @Body Map params);

    /**
     * 发送验证码 sendTelCode
     */
    @POST(value = "hzSign.action?act=sendTelCode")
    Observable<ResponseData> sendTelCode(
            @Query("token") String token,
            @Body Map params);


    /**
     * 校验验证码 checkTelCode
     */
    @POST(value = "hzSign.action?act=checkTelCode")
    Observable<ResponseData> checkTelCode(
            @Query("token") String token,
            @Body Map params);


    /**
     * 新生儿随访 findNeonateList
     */
    @POST(value = "basicHealth.action?act=findNeonateList")
    Observable<ResponseData> findNeonateList(
            @Query("token") String token,
            @Body Map params);


    /**
     * 产后随访 findChsf
     */
    @POST(value = "basicHealth.action?act=findChsf")
    Observable<ResponseData> findChsf(
            @Query("token") String token,
            @Body Map params);


    /**
     * 产前随访 findCqsf
     */
    @POST(value = "basicHealth.action?act=findCqsf")
    Observable<ResponseData> findCqsf(
            @Query("token") String token,
            @Body Map params);


    /**
     * 首次产前随访 findSccqsf
     */
    @POST(value = "basicHealth.action?act=findSccqsf")
    Observable<ResponseData> findSccqsf(
            @Query("token") String token,
            @Body Map params);


    /**
     * This asks basicHealth.action for getReferralOrg and passes the token and body map in the
     * same way as the neighbouring follow-up queries. The act string alone selects the handler.
     */
    @POST(value = "basicHealth.action?act=getReferralOrg")
    Observable<ResponseData> getReferralOrg(
            @Query("token") String token,
            @Body Map params);


    /**
     * The act is spelled getReferralRcord, and the method name copies that spelling. The URL must
     * carry exactly this string to reach the server's handler. Renaming the Java method is
     * harmless, but correcting the string in the annotation would send requests to a different
     * act.
     */
    @POST(value = "basicHealth.action?act=getReferralRcord")
    Observable<ResponseData> getReferralRcord(
            @Query("token") String token,
            @Body Map params);


    /**
     * 重性精神病信息 findZxjsbxx
     */
    @POST(value = "basicHealth.action?act=findZxjsbxx")
    Observable<ResponseData> findZxjsbxx(
            @Query("token") String token,
            @Body Map params);



    /**
     * 重性精神病随访列表 findZxjsbsfList
     */
    @POST(value = "basicHealth.action?act=findZxjsbsfList")
    Observable<ResponseData> findZxjsbsfList(
            @Query("token") String token,
            @Body Map params);

    /**
     * getSignPerformance
     */
    @POST(value = "hzSign.action?act=appSignPerformance")
    Observable<ResponseData> getSignPerformance(
            @Query("token") String token,
            @Body Map params);

    /**
     * 出生证明 findBirth
     */
    @POST(value = "basicHealth.action?act=findBirthCertificate")
    Observable<ResponseData> findBirth(
            @Query("token") String token,
            @Body Map params);

    /**
     * 用药提醒
     */
    @POST(value = "hzDrug.action?act=appFindDrugReminder")
    Observable<ResponseData> appFindDrugReminder(
            @Query("token") String token);




    /**
     * 修改头像/姓名/昵称
     */
    @POST("hzlogin.action?act=appChangeInfo")
    Observable<ResponseData> appChangeInfo(
            @Query("token") String token,
            @Body Map params);


    /**
     * 登陆接口
     */
    @POST("hzlogin.action?act=appLogin")
    Observable<ResponseData> hzLogin(
            @Body Map params);


    /**
     * 药品接口登录初始化
     */
    @POST("appCommon.action?act=appEgodrugOpenLogin")
    Observable<ResponseData> appEgodrugOpenLogin(
            @Query("token") String token);

    /**
     * 公共服务地址
     */
    @POST("appCommon.action?act=appAddressResult")
    Observable<ResponseData> appAddressResult(
            @Query("token") String token,
            @Body Map params);

    /**
     * Ajson接口
     */
    @POST("appCommon.action?act=getAppCommonAjson")
    Observable<ResponseData> appAJson(
            @Body Map params);

    /**
     *健康评估查询
     */
    @POST("appEvaluation.action?act=appFindEvaluationPatient")
    Observable<ResponseData> appFindEvaluationPatient(
            @Query("token") String token);

    /**
     * OCR识别
     */
    @POST("ocrapi/generalocr")
    Observable<com.fenbetor.library.entity.ocr.ResponseData> generalocr(
            @Header("Authorization") String authorization,
            @Body Map params);

    /**
     *用户注册
     */
    @POST("hzlogin.action?act=appRegister")
    Observable<ResponseData> appregister(
            @Body Map params);

    /**
     *查家庭编码
     */
    @POST("hzFamily.action?act=appFindMyFamilyCode")
    Observable<ResponseData> appFindMyFamilyCode(
            @Query("token") String token);

    /**
     * 修改密码
     */
    @POST("hzlogin.action?act=appChangePwd")
    Observable<ResponseData> appChangePwd(
            @Query("token") String token,
            @Body Map params);

    /**
     *注册
     */
    @POST("hzlogin.action?act=appRegister")
    Observable<ResponseData> appRegister(
            @Body Map params);


    /**
     * 中医体质辨识        查询
     */
    @POST("appTcm.action?act=findByPersonal")
    Observable<ResponseData> appFindByPersonal(
            @Query("token") String token);



    /**
     * 修改手机号
     */
    @POST("hzlogin.action?act=appChangeTel")
    Observable<ResponseData> appChangeTel(
            @Query("token") String token,
            @Body Map params);

    /**
     * 短信验证码
     */
    @POST("appCommon.action?act=appTelShort")
    Observable<ResponseData> appTelShort(
            @Body Map params);

    /**
     * 查询排班
     */
    @POST("appCommon.action?act=hzScheduling")
    Observable<ResponseData> appScheduling(
            @Query("token") String token);

    /**
     * 变更证件
     */
    @POST("hzlogin.action?act=appChangeCard")
    Observable<ResponseData> appChangeCard(
            @Query("token") String token,
            @Body Map params);

    /**
     * 找回密码
     */
    @POST("hzlogin.action?act=apForgetPwd")
    Observable<ResponseData> apForgetPwd(
            @Body Map params);


    /**
     *电子处方单
     */
    @POST(value = "hzCon.action?act=findPrescriptionNotice")
    Observable<ResponseData> findPrescriptionNotice(
            @Query("token") String token);



    /**
     *查询变更证件
     */
    @POST(value = "hzlogin.action?act=appFindChangeCard")
    Observable<ResponseData> appFindChangeCard(
            @Query("token") String token,
            @Body Map params);


    /**
     *根据身份证信息+姓名查询患者信息根据数据去变更签约 接口!
     */
    @POST(value = "hzlogin.action?act=appFindChangeCardPerfect")
    Observable<ResponseData> appFindChangeCardPerfect(
            @Query("token") String token,
            @Body Map params);




    /**
     *查询列表 findList
     */
    @POST(value = "appComcon.action?act=findList")
    Observable<ResponseData> appFindList(
            @Query("token") String token,
            @Body Map params);

    /**
     *查询消息总数
     */
    @POST(value = "appNotice.action?act=appUnReadNoticeCount")
    Observable<ResponseData> appUnReadNoticeCount(
            @Query("token") String token,
            @Body Map params);


    /**
     *消息
     */
    @POST(value = "appNotice.action?act=appNoticeTypeList")
    Observable<ResponseData> appNoticeTypeList(
            @Query("token") String token,
            @Body Map params);


    /**
     *查询患者血糖
     */
    @POST(value = "monitor.action?act=appBloodglu")
    Observable<ResponseData> appBloodglu(
            @Query("token") String token,
            @Body Map params);

    /**
     *查询患者血压
     */
    @POST(value = "monitor.action?act=appPressure")
    Observable<ResponseData> appPressure(
            @Query("token") String token,
            @Body Map params);




    /**
     *保存 saveCon
     */
    @POST(value = "appComcon.action?act=saveCon")
    Observable<ResponseData> saveCon(
            @Query("token") String token,
            @Body Map params);



    /**
     *健康指导 findHealthGuide
     */
    @POST(value = "appCommon.action?act=findHealthGuide")
    Observable<ResponseData> findHealthGuide(
            @Query("token") String token,
            @Body Map params);

    /**
     *根据id查询健康信息
     */
    @POST(value = "hzSign.action?act=findByIdHealth")
    Observable<ResponseData> findByIdHealth(
            @Query("token") String token,
            @Body Map params);



    /**
     *医生列表 drList
     */
    @POST(value = "appComcon.action?act=drList")
    Observable<ResponseData> drList(
            @Query("token") String token,
            @Body Map params);


    /**
     * 获取Ease账号信息
     */
    @POST("appCommon.action?act=getEaseInfo")
    Observable<ResponseData> getEaseInfo(
            @Query("token") String token,
            @Body Map params);
    //------------《---光脉通-----------------

    /**
     * 光脉通健康管理
     */
    @POST(value = "hzPlan.action?act=appHealthCareSetting")
    Observable<ResponseData> appHealthCareSetting(
            @Query("token") String token,
            @Body Map params);


    //------------------》------------------

    //------------《---血压预警-----------------

    /**
     * 血压预警
     */
    @POST(value = "appCommon.action?act=appWarningSetting")
    Observable<ResponseData> appWarningSetting(
            @Query("token") String token,
            @Body Map params);


    /**
     * 修改血压 修改预警
     */
    @POST(value = "appCommon.action?act=appWarningSetting")
    Observable<ResponseData> appModifyWarning(
            @Query("token") String token,
            @Body Map params);


    //------------------》------------------

    //-----------设置-----------------------

    /**
     * 查询设置 appFindSetting
     */
    @POST(value = "appCommon.action?act=appFindSetting")
    Observable<ResponseData> appFindSetting(
            @Query("token") String token,
            @Body Map params);



    //-----------用药提醒-----------------------
    @POST("hzDrug.action?act=appDrugReminder")
    Observable<ResponseData> appDrugReminder(
            @Query("token") String token,
            @Body Map params);

    @POST("hzDrug.action?act=modifyDrugReminder")
    Observable<ResponseData> modifyDrugReminder(
            @Query("token") String token,
            @Body Map params);

    /**
     * Each subscription re-sends the delete. retry(2) after failures can therefore issue up to
     * three POSTs for one user action. Whether the second and third are harmless depends on the
     * server, not on this interface. The target of the delete is carried only in the params map.
     */
    @POST("hzDrug.action?act=deleteDrugReminder")
    Observable<ResponseData> deleteDrugReminder(
            @Query("token") String token,
            @Body Map params);

    /**
     * 校验账号
     */
    @POST(value = "hzlogin.action?act=appVerifyAccount")
    Observable<ResponseData> verifyAccount(
            @Body Map params);

    /**
     * 更新居民状态
     */
    @POST(value = "hzlogin.action?act=appUpdateState")
    Observable<ResponseData> updateState(
            @Query("token") String token,
            @Body Map params);

    /**
     * 查询居民状态
     */
    @POST(value = "hzlogin.action?act=appPatientUserInfo")
    Observable<ResponseData> queryUserStatus(
            @Query("token") String token);

    /**
     * 查询登录居民信息
     */
    @POST(value = "hzlogin.action?act=appPatientUserInfo")
    Observable<ResponseData> queryLoginUserData(
            @Query("token") String token);

    /**
     * 查询用药提醒
     */
    @POST(value = "hzDrug.action?act=appFindDrugReminder")
    Observable<ResponseData> queryIdentityDemo(
            @Query("token") String token,
            @Body Map params);

    /**
     * 提交意见反馈
     */
    @POST(value = "appCommon.action?act=appFeedback")
    Observable<ResponseData> submitFeedback(
            @Query("token") String token,
            @Body Map params);

    /**
     * 更新公告阅读状态
     */
    @POST(value = "appNotice.action?act=appUpdateStatus")
    Observable<ResponseData> updateStatus(
            @Query("token") String token,
            @Body Map params);

    /**
     * 查询未读公告数
     */
    @POST(value = "appNotice.action?act=appUnReadNoticeCount")
    Observable<ResponseData> queryUnread(
            @Query("token") String token);

    /**
     * 团队签约
     */
    @POST(value = "hzSign.action?act=appTeamSign")
    Observable<ResponseData> submitTeamSign(
            @Query("token") String token,
            @Body Map params);

    /**
     * 查询中医体质
     */
    @POST(value = "basicHealth.action?act=getConstitutionTcm")
    Observable<ResponseData> queryLoginStatus(
            @Query("token") String token);

    /**
     * 登录药店
     */
    @POST(value = "appCommon.action?act=appEgodrugOpenLogin")
    Observable<ResponseData> loginMedicineStore(
            @Query("token") String token,
            @Body Map params);

    /**
     * 查询居民评价
     */
    @POST(value = "appEvaluation.action?act=appFindEvaluationPatient")
    Observable<ResponseData> queryEvaluations(
            @Query("token") String token,
            @Body Map params);

    /**
     * 查询干预处方通知
     */
    @POST(value = "hzCon.action?act=findPrescriptionNotice")
    Observable<ResponseData> queryPrescriptionNotice(
            @Query("token") String token,
            @Body Map params);
}
