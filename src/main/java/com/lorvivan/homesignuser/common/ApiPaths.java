/*
 * Holds relative backend endpoint paths, most in the form controller.action?act=operation,
 * together with the base address and a path prefix. BASE_URL and every path are constant literals,
 * while PATH_PREFIX is a non-final static field: any class may reassign it at run time, and every
 * other class then sees the new value. Each path already carries its query string, so further
 * parameters are joined with & rather than ?, for example FIND_ORDER + "&k=v". No path starts with
 * a slash, which fits BASE_URL's trailing slash when the two are simply concatenated.
 */
package com.lorvivan.homesignuser.common;

/**
 * API接口路径常量类
 */
public class ApiPaths {

    /** API基础地址 */
    public static final String BASE_URL = "http://203.0.113.1:5050/";

    /** 路径前缀，默认为空字符串 */
    public static String PATH_PREFIX = "";




    // ==================== 登录/注册/个人信息 ====================

    /** 同步居民健康信息接口 */
    public static final String GET_HEALTH_INFO_PATIENT_SYNCHRO = "basicHealth.action?act=getHealthInfoPatientSynchro";

    /** App登录接口 */
    public static final String LOGIN = "hzlogin.action?act=appLogin";

    /** 获取App公共AJSON数据接口 */
    public static final String GET_APP_COMMON_AJSON = "appCommon.action?act=getAppCommonAjson";

    /** App注册接口 */
    public static final String REGISTER = "hzlogin.action?act=appRegister";

    /** App发送短信验证码接口 */
    public static final String TEL_SHORT = "appCommon.action?act=appTelShort";

    /** App完善个人资料接口 */
    public static final String PERFECT_DATA = "hzlogin.action?act=appPerfectData";

    /** App获取地址结果接口 */
    public static final String ADDRESS_RESULT = "appCommon.action?act=appAddressResult";

    /** App忘记密码接口 */
    public static final String FORGET_PWD = "hzlogin.action?act=apForgetPwd";

    /** App修改密码接口 */
    public static final String CHANGE_PWD = "hzlogin.action?act=appChangePwd";

    /** App修改手机号接口 */
    public static final String CHANGE_TEL = "hzlogin.action?act=appChangeTel";

    /** App修改身份证接口 */
    public static final String CHANGE_CARD = "hzlogin.action?act=appChangeCard";


    /**
     * FIND_CHANGE_CARD and FIND_CHANGE_CARD_PERFECT use the same hzlogin controller; only their
     * act value tells them apart.
     */
    public static final String FIND_CHANGE_CARD = "hzlogin.action?act=appFindChangeCard";
    public static final String FIND_CHANGE_CARD_PERFECT  = "hzlogin.action?act=appFindChangeCardPerfect";
    
    /** 修改资料接口 */
    public static final String CHANGE_INFO = "hzlogin.action?act=appChangeInfo";

    // ==================== 文件相关 ====================

    /** 保存文件接口 */
    public static final String SAVE_FILE_PATH = "hzSign.action?act=saveFile";

    /** 上传健康护理记录接口 */
    public static final String UPLOAD_HEALTH_CARE_RECORD = "basicHealth.action?act=uploadHealthCareRecord";

    // ==================== 咨询相关 ====================

    /** App获取列表接口 */
    public static final String FIND_LIST = "appComcon.action?act=findList";

    /** App获取医生列表接口 */
    public static final String DR_LIST = "appComcon.action?act=drList";

    /** App血糖数据接口 */
    public static final String BLOOD_GLUCOSE = "monitor.action?act=appBloodglu";

    /** App血压数据接口 */
    public static final String PRESSURE = "monitor.action?act=appPressure";

    /** App保存咨询接口 */
    public static final String SAVE_CON = "appComcon.action?act=saveCon";

    /** App获取医生列表接口（备用） */
    public static final String DR_LIST_ALT = "appComcon.action?act=drList";

    /** App获取环信信息接口 */
    public static final String GET_EASE_INFO_PATH = "appCommon.action?act=getEaseInfo";

    // ==================== 健康检测/中医 ====================

    /** 获取中医体质接口 */
    public static final String GET_CONSTITUTION_TCM = "basicHealth.action?act=getConstitutionTcm";

    /** 查询个人随访数据集合接口 */
    public static final String FIND_PERSON_FOLLOW = "follow.action?act=appFindPersonFollow";

    /** 查询健康指导接口 */
    public static final String FIND_HEALTH_GUIDE = "appCommon.action?act=findHealthGuide";

    /** 根据ID查询健康信息接口 */
    public static final String FIND_BY_ID_HEALTH = "hzSign.action?act=findByIdHealth";

    /** App添加评估接口 */
    public static final String ADD_EVALUATION_PATH = "appEvaluation.action?act=appAddEvaluation";

    /** App查询评估病人接口 */
    public static final String FIND_EVALUATION_PATIENT = "appEvaluation.action?act=appFindEvaluationPatient";

    /** 获取住院居民记录接口 */
    public static final String GET_ENTERPATIENT_RESIDENT_RECORDS = "basicHealth.action?act=getEnterpatientResidentRecords";

    /** 获取我的服务更新接口 */
    public static final String GET_MY_SERVICE_UPDATE = "appCommon.action?act=getMyServiceUpdate";

    /** 获取系统更新接口 */
    public static final String GET_SYSTEM_UPDATE = "appCommon.action?act=getSystemUpdate";

    /** App易药登录接口 */
    public static final String EGODRUG_OPEN_LOGIN = "appCommon.action?act=appEgodrugOpenLogin";

    /** App未读消息数量接口 */
    public static final String UNREAD_NOTICE_COUNT = "appNotice.action?act=appUnReadNoticeCount";

    /** App消息类型列表接口 */
    public static final String NOTICE_TYPE_LIST = "appNotice.action?act=appNoticeTypeList";

    /** 初始化收银台接口 */
    public static final String GET_INIT_CASHIER = "order.action?act=getAppInitCashier";

    /** 查询订单接口 */
    public static final String FIND_ORDER = "order.action?act=getAppFindOrder";

    /** 获取居民签约ID接口 */
    public static final String GET_PATIENT_SIGN_ID = "order.action?act=getPatientSignId";

    /** 查询订单列表接口 */
    public static final String FIND_ORDER_LIST = "order.action?act=getAppFindOrderList";

    /** 查看工作排班接口 */
    public static final String WORKSHEET_LOOK = "ysworkday.action?act=appWorksheetLook";

    /** 判断是否在工作时间接口 */
    public static final String WORK_BOOLEAN_WORK = "ysworkday.action?act=appWorkBooleanWork";

    /** 查询设备信息接口 */
    public static final String FIND_DEV = "monitor.action?act=appFindDev";

    /** 查看评估详情接口 */
    public static final String FIND_EVALUATION_PATIENT_VIEW = "appEvaluation.action?act=appFindEvaluationPatientView";

    /** 查询家庭码接口 */
    public static final String FIND_MY_FAMILY_CODE = "hzFamily.action?act=appFindMyFamilyCode";

    /** 添加亲友信息接口 */
    public static final String ADD_MY_FAMILY = "hzFamily.action?act=appAddMyFamily";

    /** 修改亲友信息接口 */
    public static final String MODIFY_MY_FAMILY = "hzFamily.action?act=appModifyMyFamily";

    /** 查询家庭亲友信息接口 */
    public static final String FIND_MY_FAMILY = "hzFamily.action?act=appFindMyFamily";

    /** 查找系统家庭接口 */
    public static final String FIND_SYSTEM_FAMILY = "hzFamily.action?act=appFindSystemFmily";

    /** 批量添加家庭成员接口 */
    public static final String ADD_MY_FAMILY_MANY = "hzFamily.action?act=appAddMyFamilyMany";

    /** 删除家庭成员接口 */
    public static final String DELETE_MY_FAMILY = "hzFamily.action?act=appDeleteMyFamily";

    /** 设置查询接口 */
    public static final String FIND_SETTING = "appCommon.action?act=appFindSetting";

    /** 预警设置接口 */
    public static final String WARNING_SETTING = "appCommon.action?act=appWarningSetting";

    /** 保健方案设置接口 */
    public static final String HEALTH_CARE_SETTING = "hzPlan.action?act=appHealthCareSetting";

    /** 预警设置接口（备用） */
    public static final String WARNING_SETTING_ALT = "appCommon.action?act=appWarningSetting";

    /** 获取居民用户信息接口 */
    public static final String PATIENT_USER_INFO = "hzlogin.action?act=appPatientUserInfo";

    /** 收藏查询接口 */
    public static final String FIND_ENSHRINE = "appHealth.action?act=findEnshrine";

    /** 删除收藏接口 */
    public static final String DELETE_ENSHRINE = "appHealth.action?act=delEnsh";

    /** 查询安全设置接口 */
    public static final String FIND_SECURITY_SETTING = "hzSecurty.action?act=findSecurtySetting";

    /** 修改安全设置接口 */
    public static final String MODIFY_SECURITY = "hzSecurty.action?act=appModifySecurty";

    /** 查询居民信息接口 */
    public static final String FIND_PATIENT_INFO = "ysGroup.action?act=appFindPatientInfo";

    /** 根据机构获取居委会接口 */
    public static final String GET_COMMITTEE_BY_ORG = "basicHealth.action?act=getCommitteeByOrg";

    /** 根据机构获取乡镇接口 */
    public static final String GET_COUNTRY_BY_ORG = "basicHealth.action?act=getCountryByOrg";

    /**
     * FIND_HEALTH_FILE and FIND_FILE use the appCommon controller, while GET_RESIDENT_RECORDS and
     * GET_ENTERPATIENT_LIST use basicHealth, so similar-sounding paths can go to different
     * controllers.
     */
    public static final String FIND_HEALTH_FILE = "appCommon.action?act=findHealthFile";
    public static final String GET_RESIDENT_RECORDS = "basicHealth.action?act=getResidentRecords";
    public static final String GET_ENTERPATIENT_LIST = "basicHealth.action?act=getEnterpatientList";
    public static final String FIND_FILE = "appCommon.action?act=findFile";
    /**
     * Shares its constant name with ActionNames.FIND_FILE_AND_FW_TYPE but holds a path, not an
     * event name; with both classes in scope, qualify the reference.
     */
    public static final String FIND_FILE_AND_FW_TYPE = "basicHealth.action?act=findFileAndFwType";
    /**
     * Of the hzDrug paths, two act values carry the app prefix and two (modifyDrugReminder,
     * deleteDrugReminder) do not; copy each act exactly, since the server matches it as given.
     */
    public static final String FIND_DRUG_REMINDER = "hzDrug.action?act=appFindDrugReminder";  //查询药品提醒
    public static final String DRUG_REMINDER = "hzDrug.action?act=appDrugReminder"; //添加药品提醒
    public static final String MODIFY_DRUG_REMINDER = "hzDrug.action?act=modifyDrugReminder"; //修改药品提醒
    public static final String DELETE_DRUG_REMINDER = "hzDrug.action?act=deleteDrugReminder"; //删除药品提醒
    public static final String FIND_REMIND_DRUG = "hzDrug.action?act=appFindRemindDrug";   //查询待提醒的药品
    /**
     * PATIENT_SIGN_FORM_USER and SIGN_FORM_USER use the same hzSign controller with different act
     * values and are not interchangeable.
     */
    public static final String PATIENT_SIGN_FORM_USER = "hzSign.action?act=patientSignFormUser";   //查询居民签约信息
    public static final String SIGN_FORM_USER = "hzSign.action?act=signFormUser";   //查询签约用户信息
    /**
     * TCM paths span two controllers: FIND_GUIDE_MOD goes to appTcmGuide, while FIND_BY_PERSONAL,
     * SAVE_TCM_PATH, FIND_ANSWER and FIND_GUIDE_RESULT go to appTcm.
     */
    public static final String FIND_BY_PERSONAL = "appTcm.action?act=findByPersonal";   //查询个人中医体质结果
    public static final String SAVE_TCM_PATH = "appTcm.action?act=saveTcm";   //中医体质保存接口
    public static final String FIND_GUIDE_MOD = "appTcmGuide.action?act=findGuideMod";   //查询中医指导模板
    public static final String FIND_ANSWER = "appTcm.action?act=findAnswer";   //查询中医问题答案
    public static final String FIND_GUIDE_RESULT = "appTcm.action?act=findGuideResult";   //查询中医指导结果
    public static final String FIND_LIST_MOD = "ysHealth.action?act=findListMod";   //获取模版列表接口
    /**
     * Uses the ysGroup controller, like FIND_PATIENT_INFO, rather than hzSign, which the other
     * signing paths use.
     */
    public static final String FIND_SIGN_BY_IDNO = "ysGroup.action?act=findSignByIdno";   //根据用户身份证号查询签约信息
    public static final String TV_LOGIN = "hzlogin.action?act=tvLogin";   //电视登录
    public static final String AGREEMENT = "appCommon.action?act=appAgreeMent";   //查询签约协议
    public static final String TEAM_LIST_TWO = "hzSign.action?act=appTeamListTwo";   //查询医生团队
    /**
     * Has the same act value as ADDRESS_RESULT but sends it to the manage controller instead of
     * appCommon, so the two address queries are separate endpoints.
     */
    public static final String MANAGE_ADDRESS_RESULT = "manage.action?act=appAddressResult";   //查询社区地址
    public static final String FIND_DOCTOR_INFO = "hzSign.action?act=findDrInfoByid";   //查询医生详细信息
    public static final String FIND_SIGN_FORM_BY_USER_OR_TEAM = "hzSign.action?act=findSignFormByUserOrTeam";   //查询签约详细信息
    public static final String GET_SIGN_APPLICATION_REVOCATION = "hzSign.action?act=getSignApplicationRevocation";   //签约撤销申请
    /**
     * Both electronic health card paths use the ehc controller; the state and card number come
     * from one call.
     */
    public static final String GET_EHC_CAR_STATE_AND_NO = "ehc.action?act=getEhcCarStateAndNo";   //获取电子健康卡状态及卡号
    public static final String GET_EHC_PEOPLE = "ehc.action?act=getEhcPeople";   //获取电子健康卡人员信息
    /**
     * Shares its constant name with ActionNames.FIND_PRESCRIPTION_NOTICE, whose value is an event
     * name; this one is the endpoint path.
     */
    public static final String FIND_PRESCRIPTION_NOTICE = "hzCon.action?act=findPrescriptionNotice";   //处方通知
    public static final String GET_SIGN_INFO_BY_PATIENT_ID = "hzlogin.action?act=appSignInfoGetByPatientId";   //根据居民ID获取签约信息
    /**
     * Holds the same string as PATIENT_USER_INFO, so both point to one endpoint, but editing one
     * leaves the other unchanged.
     */
    public static final String PATIENT_USER_INFO_ALT = "hzlogin.action?act=appPatientUserInfo";   //获取居民用户信息（备用）
    /**
     * The three maternal follow-up paths differ only in their act value on basicHealth, which maps
     * them to separate queries.
     */
    public static final String FIND_CHSF = "basicHealth.action?act=findChsf";   //查询产后访视
    public static final String FIND_CQSF = "basicHealth.action?act=findCqsf";   //查询产前随访
    public static final String FIND_SCCQSF = "basicHealth.action?act=findSccqsf";   //查询首次产前随访
    public static final String GET_REFERRAL_ORG = "basicHealth.action?act=getReferralOrg";   //获取转诊机构
    public static final String GET_REFERRAL_RECORD = "basicHealth.action?act=getReferralRcord";   //获取转诊记录
    /**
     * FIND_ZXJSBXX and FIND_ZXJSBSF_LIST are separate act values on basicHealth; the first takes
     * no List suffix.
     */
    public static final String FIND_ZXJSBXX = "basicHealth.action?act=findZxjsbxx";   //查询重性精神病信息
    public static final String FIND_ZXJSBSF_LIST = "basicHealth.action?act=findZxjsbsfList";   //查询重性精神病随访列表
    public static final String FIND_NEONATE_LIST = "basicHealth.action?act=findNeonateList";   //查询新生儿列表
    public static final String FIND_BIRTH_CERTIFICATE = "basicHealth.action?act=findBirthCertificate";   //查询出生医学证明
    public static final String FIND_INFECTIOUS_REPORT = "basicHealth.action?act=findInfectiousReport";   //查询传染病报告
    /**
     * GET_MXJBSF and GET_MXJBSF_LIST further down are separate endpoints; only the List suffix
     * tells them apart.
     */
    public static final String GET_MXJBSF = "basicHealth.action?act=getMxjbsf";   //获取慢性病随访
    public static final String SIGN_PERFORMANCE = "hzSign.action?act=appSignPerformance";   //查看绩效数据
    /**
     * Shares its constant name with ActionNames.FIND_SERVER_MEAL but holds a path on the ysSign
     * controller; the act value is kept as written.
     */
    public static final String FIND_SERVER_MEAL = "ysSign.action?act=findSeverMeal";   //查询套餐
    /**
     * The only path with a directory segment ahead of the controller, so BASE_URL + this path adds
     * an extra level, interface-system/, before appCommon.action.
     */
    public static final String GET_AUTHORIZATION_RULES = "interface-system/appCommon.action?act=getAuthorizationRules";   //获取授权规则
    /**
     * List and detail health-check paths differ in act prefix (find...List versus get...) on the
     * same controller.
     */
    public static final String FIND_JMJKTJ_LIST = "basicHealth.action?act=findJmjktjList";   //居民健康体检列表
    public static final String GET_JMJKTJ = "basicHealth.action?act=getJmjktj";   //居民健康体检详情
    /**
     * FIND_HOME_SERVICE_ITEMS_ALT below holds this exact string, so both resolve to one endpoint.
     */
    public static final String FIND_HOME_SERVICE_ITEMS = "basicHealth.action?act=findHomeServiceItems";   //查询家庭服务项目
    public static final String HZ_SCHEDULING = "appCommon.action?act=hzScheduling";   //排班查询
    /**
     * The only path with no .action controller and no query string, so the first extra parameter
     * here would start with ? rather than &.
     */
    public static final String GENERAL_OCR_PATH = "ocrapi/generalocr";   //通用OCR识别接口
    /**
     * Same string as FIND_HOME_SERVICE_ITEMS; changing one leaves the other unchanged.
     */
    public static final String FIND_HOME_SERVICE_ITEMS_ALT = "basicHealth.action?act=findHomeServiceItems";   //查询家庭服务项目（备用）
    public static final String GET_MXJBSF_LIST = "basicHealth.action?act=getMxjbsfList";   //查询慢性病随访列表
    /**
     * SEND_TEL_CODE issues a code and CHECK_TEL_CODE verifies it, both on hzSign; they are
     * separate from TEL_SHORT, which is on appCommon.
     */
    public static final String SEND_TEL_CODE = "hzSign.action?act=sendTelCode";   //发送短信验证码
    public static final String CHECK_TEL_CODE = "hzSign.action?act=checkTelCode";   //校验短信验证码



}
