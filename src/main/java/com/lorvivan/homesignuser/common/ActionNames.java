/*
 * Collects the string identifiers the app uses to name actions and events, grouped by feature:
 * consultation, health archives, appointments, drug reminders, settings, family members, calls,
 * signing, TCM, maternal and mental-health records, login and account. Every member is a public
 * static final String literal, so the class holds no state and needs no instance or call order.
 * Java inlines such constants into the classes that reference them, so a changed value reaches
 * those classes only after they are recompiled. Values mix lower snake case and upper case from
 * group to group, so a value cannot be worked out from its constant name alone.
 */
package com.lorvivan.homesignuser.common;

/**
 * 事件名称常量类
 * 统一管理应用中使用的事件名称常量
 */
public class ActionNames {

    /** 获取医生列表 */
    public static final String GET_DOCTOR_LIST = "get_doctor_list";
    /** 新增健康咨询 */
    public static final String ADD_HEALTH_CONSULT = "add_health_consult";
    /** 健康指导 */
    public static final String HEALTH_GUIDE = "health_guide";
    /** 健康教育 */
    public static final String HEALTH_EDU = "health_edu";
    /** 通知接收事件 */
    public static final String ACTION_NOTIFICATION_RECEIVED = "action_notification_received";
    /** 通知打开事件 */
    public static final String ACTION_NOTIFICATION_OPENED = "action_notification_opened";
    /** 根据居民ID获取医生列表 */
    public static final String GET_DOCTOR_LIST_BY_PATIENT_ID = "get_doctor_list_by_patient_id";
    /** 获取环信信息 */
    public static final String GET_EASE_INFO = "get_ease_info";
    /** 环信重新登录成功 */
    public static final String EASE_RE_LOGIN_SUCCESS = "ease_re_login_success";
    /** 环信重新登录失败 */
    public static final String EASE_RE_LOGIN_FAIL = "ease_re_login_fail";
    /** 环信连接成功 */
    public static final String EASE_CONNECT_SUCCESS = "ease_connect_success";
    /** 环信连接失败 */
    public static final String EASE_CONNECT_FAIL = "ease_connect_fail";

    /** 获取工作时间 */
    public static final String GET_WORKTIME = "GET_WORKTIME";
    /** 获取是否在工作时间 */
    public static final String GET_WORKTIME_BOOLEAN = "GET_WORKTIME_BOOLEAN";
    /** 获取社区 */
    public static final String GET_COMMUNITY = "GET_COMMUNITY";
    /** 获取乡镇 */
    public static final String GET_HOMETWON = "GET_HOMETWON";
    /** 获取健康档案详情 */
    public static final String GET_HEALTH_ARCHIVES_DETAIL = "GET_HEALTH_ARCHIVES_DETAIL";
    /** 获取健康档案 */
    public static final String GET_HEALTH_ARCHIVES = "GET_HEALTH_ARCHIVES";
    /** 获取健康详情 */
    public static final String GET_HZ_HEALTH_DETAIL = "GET_HZ_HEALTH_DETAIL";
    /** 上传健康档案 */
    public static final String UPLOAD_HEALTH_FILE = "UPLOAD_HEALTH_FILE";

    // --- 文件与签约相关 ---
    /** 保存文件 */
    public static final String SAVE_FILE = "SAVE_FILE";
    /** 获取授权规则 */
    public static final String GET_AUTHORIZATION_RULE = "GET_AUTHORIZATION_RULE";
    /** 家庭医生签约政策 */
    public static final String HOME_DOCTOR_SIGN_POLICY = "HOME_DOCTOR_SIGN_POLICY";

    // --- 设置相关 ---
    /** 保健方案设置 */
    public static final String SET_HEALTH_CARE = "set_health_care";
    /** 设置预警 */
    public static final String SET_WARNING = "set_warning";
    /** 设置提醒闹钟 */
    public static final String SET_REMIND_CLOCK1 = "set_remind_clock1";

    /** 新消息 */
    public static final String NEW_MESSAGE = "NEW_MESSAGE";
    /** 修改权限设置 */
    public static final String MODIFY_LIMITED_SETTINGS = "modify_limited_settings";
    /** 获取对家人的权限设置 */
    public static final String GET_LIMITED_TO_FAMILY = "get_limited_to_family";

    /** 获取个人健康档案 */
    public static final String GET_PERSONAL_HEALTH_FILE = "get_personal_health_file";
    /** 通用OCR识别 */
    public static final String GENERALOCR = "generalocr";
    /** 获取用户信息 */
    public static final String GET_USER_INFO = "GET_USER_INFO";
    /** 健康订单事件 */
    public static final String HEALTH_ORDER_EVENT = "HEALTH_ORDER_EVENT";
    /** 健康订单查询事件 */
    public static final String HEALTH_ORDER_QUERY_EVENT = "HEALTH_ORDER_QUERY_EVENT";
    /** 未支付订单查询事件 */
    public static final String UNPAY_ORDER_QUERY_EVENT = "UNPAY_ORDER_QUERY_EVENT";
    /** 健康订单列表事件 */
    public static final String HEALTH_ORDER_LIST_EVENT = "HEALTH_ORDER_LIST_EVENT";

    // --- 预约挂号相关 ---
    /** 获取预约token */
    public static final String SM_APPOINT_TOKEN = "SM_APPOINT_TOKEN";
    /** 医院列表 */
    public static final String SM_APPOINT_HOSPITAL = "SM_APPOINT_HOSPITAL";
    /** 科室列表 */
    public static final String SM_APPOINT_DEPARTMENT = "SM_APPOINT_DEPARTMENT";
    /** 医生列表 */
    public static final String SM_APPOINT_DOCTOR = "SM_APPOINT_DOCTOR";
    /** 号源列表 */
    public static final String SM_APPOINT_SOURCELIST = "SM_APPOINT_SOURCELIST";
    /** 预约订单列表 */
    public static final String SM_APPOINT_ORDERLIST = "SM_APPOINT_ORDERLIST";
    /** 取消预约 */
    public static final String SM_APPOINT_CANCLE = "SM_APPOINT_CANCLE";
    /** 预约结果 */
    public static final String SM_APPOINT_RESULT = "SM_APPOINT_RESULT";

    // --- 药品提醒相关 ---
    /** 查询药品列表 */
    public static final String SET_FIND_DRUG_LIST = "SET_FIND_DRUG_LIST";
    /** 添加药品提醒 */
    public static final String SET_ADD_DRUG_REMINDER = "SET_ADD_DRUG_REMINDER";
    /** 修改药品提醒 */
    public static final String SET_MODIFY_DRUG_REMINDER = "SET_MODIFY_DRUG_REMINDER";
    /** 删除药品提醒 */
    public static final String SET_DEL_DRUG_REMINDER = "SET_DEL_DRUG_REMINDER";
    /** 查询药品提醒列表 */
    public static final String SET_FIND_DRUG_REMINDER_LIST = "SET_FIND_DRUG_REMINDER_LIST";


    /**
     * The values of SIGN_PATIENT_AGENT and SIGN_PATIENT differ only by the _agent suffix, so only
     * a full-string comparison tells them apart; a startsWith check on "sign_patient" would match
     * both.
     */
    public static final String SIGN_PATIENT_AGENT = "sign_patient_agent";
    public static final String SIGN_PATIENT = "sign_patient";
    public static final String GET_MY_SERVICE_UPDATE = "get_my_service_update";
    /**
     * This value is upper case like its name, unlike its lower-case neighbours; String equality is
     * case-sensitive, so "check_version" would not equal it.
     */
    public static final String CHECK_VERSION = "CHECK_VERSION";
    /**
     * Continues the numbered series begun by SET_REMIND_CLOCK1 in the settings group; each number
     * is its own value, so another clock needs another constant rather than a reused one.
     */
    public static final String SET_REMIND_CLOCK2 = "set_remind_clock2";
    public static final String SET_REMIND_CLOCK3 = "set_remind_clock3";
    public static final String SET_REMIND_CLOCK4 = "set_remind_clock4";
    /**
     * SET_REMIND_DRUG, SET_REMIND and GET_REMIND are lower-case values distinct from the
     * upper-case SET_*_DRUG_REMINDER constants of the drug-reminder group, though the names
     * overlap in meaning.
     */
    public static final String SET_REMIND_DRUG = "set_remind_drug";
    public static final String SET_REMIND = "set_remind";
    public static final String GET_REMIND = "get_remind";

    /**
     * In this undocumented group each value is the constant name in lower case, the pattern to
     * keep when adding to it.
     */
    public static final String GET_MY_EQUIPMENT = "get_my_equipment";
    public static final String GET_MY_START = "get_my_start";
    public static final String CANCEL_MY_START = "cancel_my_start";
    public static final String LOGIN_MEDICINE_STORE = "login_medicine_store";

    public static final String GET_EVALUATE_DETAIL = "get_evaluate_detail";
    public static final String ADD_EVALUATION = "add_evaluation";
    public static final String FIND_EVALUATION_PATIENT = "find_evaluation_patient";
    /**
     * Keeps an upper-case value among lower-case neighbours; copy the literal exactly rather than
     * lower-casing it to match the group.
     */
    public static final String GET_TCM_CONSTITUTION = "GET_TCM_CONSTITUTION";
    public static final String GET_FOLLOWUP_RECORD_PATIENT = "get_followup_record_patient";
    /**
     * GET_FAMILY_RELATIVE and MODIFY_FAMILY_RELATIVE below read and change the same data under two
     * separate values.
     */
    public static final String GET_FAMILY_RELATIVE = "get_family_relative";

    /**
     * 修改亲属信息
     */
    public static final String MODIFY_FAMILY_RELATIVE = "modify_family_relative";
    /**
     * GET_FAMILY_MEMBER and GET_FAMILY_MEMBER_BY_SYSTEM are whole, separate values; the _by_system
     * form is not built by appending to the first at run time.
     */
    public static final String GET_FAMILY_MEMBER = "get_family_member";
    public static final String GET_FAMILY_MEMBER_BY_SYSTEM = "get_family_member_by_system";
    public static final String ADD_MY_FAMILY_MANY = "add_my_family_many";
    public static final String ADD_FAMILY_RELATIVE = "add_family_relative";
    public static final String UNBIND_FAMILY_MEMBER = "unbind_family_member";
    /**
     * The *_success values here and on the next two lines are separate from the names they pair
     * with, such as UNBIND_FAMILY_MEMBER and ADD_FAMILY_RELATIVE, so a request and its outcome
     * never share a string.
     */
    public static final String UNBIND_FAMILY_MEMBER_SUCCESS = "unbind_family_member_success";
    public static final String ADD_FAMILY_RELATIVE_SUCCESS = "add_family_relative_success";
    public static final String ADD_FAMILY_SYSTEM_SUCCESS = "add_family_system_success";
    /**
     * Distinct from GET_LIMITED_TO_FAMILY and MODIFY_LIMITED_SETTINGS declared earlier; the three
     * share wording but each is its own string.
     */
    public static final String GET_LIMITED_SETTINGS = "get_limited_settings";
    /**
     * Upper-case value, unlike the lower-case family entries just above it.
     */
    public static final String REFRESH_CONVERSATION_LIST = "REFRESH_CONVERSATION_LIST";

    /**
     * 传染病报告
     */
    public static final String INFECTION_REPORT = "infection_report";

    /**
     * 高血压/糖尿病详情
     */
    public static final String HYP_DIA_DETAILS = "hyp_dia_details";
    public static final String FIND_PERFORMANCE = "FIND_PERFORMANCE";
    /**
     * The MSG_CALL_* constants form the call-signalling set; each value repeats its constant name
     * letter for letter, so the name read in code is also the string present at run time.
     */
    public static final String MSG_CALL_MAKE_VIDEO = "MSG_CALL_MAKE_VIDEO";
    public static final String MSG_CALL_MAKE_VOICE = "MSG_CALL_MAKE_VOICE";
    public static final String MSG_CALL_ANSWER = "MSG_CALL_ANSWER";
    public static final String MSG_CALL_REJECT = "MSG_CALL_REJECT";
    public static final String MSG_CALL_BEREJECT = "MSG_CALL_BEREJECT";
    public static final String MSG_CALL_CANCEL = "MSG_CALL_CANCEL";
    /**
     * Keep the value and the constant name in step if either is edited; they currently match
     * exactly.
     */
    public static final String MSG_CALL_RLEASE_HANDLER = "MSG_CALL_RLEASE_HANDLER";
    public static final String MSG_CALL_SWITCH_CAMERA = "MSG_CALL_SWITCH_CAMERA";
    /**
     * MSG_CALL_ACCEPT and MSG_CALL_ANSWER are two different values, as are MSG_CALL_CLOSE,
     * MSG_CALL_END and MSG_CALL_CANCEL; none is an alias of another.
     */
    public static final String MSG_CALL_ACCEPT = "MSG_CALL_ACCEPT";
    public static final String MSG_CALL_CLOSE = "MSG_CALL_CLOSE";
    public static final String MSG_CALL_END = "MSG_CALL_END";
    public static final String MSG_CALL_BEBUSY = "MSG_CALL_BEBUSY";
    public static final String MSG_CALL_NO_RESPONSE = "MSG_CALL_NO_RESPONSE";
    /**
     * The same constant name and value also appear in ApiPaths as a path with different contents;
     * the class prefix decides which one a reference gets.
     */
    public static final String FIND_SERVER_MEAL = "FIND_SERVER_MEAL";
    /**
     * 获取签约状态
     */
    public static final String GET_SIGN_STATUS = "get_sign_status";
    /**
     * 电视用户登录
     */
    public static final String SEND_TV_USER_LOGIN = "send_tv_user_login";
    /**
     * Upper-case value in a stretch where the Javadoc-commented neighbours are lower case.
     */
    public static final String EVENT_SHOW_LOADING = "EVENT_SHOW_LOADING";
    /**
     * 查询签约协议
     */
    public static final String CHECK_SIGN_AGREEMENT = "CHECK_SIGN_AGREEMENT";
    /**
     * 查询医生团队
     */
    public static final String CHECK_DOCTOR_TEAM = "CHECK_DOCTOR_TEAM";
    /**
     * 查询社区
     */
    public static final String CHECK_COMMUNITY = "CHECK_COMMUNITY";
    /**
     * 查询医生详细信息
     */
    public static final String CHECK_DOCTOR_DETAILED_INFO = "CHECK_DOCTOR_DETAILED_INFO";
    /**
     * 查询签约详细信息
     */
    public static final String CHECK_SIGN_FORM_INFO = "CHECK_SIGN_FORM_INFO";
    /**
     * 取消签约
     */
    public static final String CANCEL_SIGN_FORM = "CANCEL_SIGN_FORM";

    /**
     * APK下载进度
     */
    public static final String DOWNLOAD_APK_PROGRESS = "DOWNLOAD_APK_PROGRESS";
    /**
     * 查询中医体质列表
     */
    public static final String FIND_TCM_LIST = "FIND_TCM_LIST";
    /**
     * 发送中医指导
     */
    public static final String SEND_TCM_GUIDE = "send_tcm_guide";
    /**
     * 保存中医体质
     */
    public static final String SAVE_TCM = "SAVE_TCM";
    /**
     * 查询中医体质人员
     */
    public static final String FIND_TCM_PEOPLE = "FIND_TCM_PEOPLE";
    /**
     * 获取中医指导模板
     */
    public static final String GET_TCM_GUIDE_MOULD = "get_tcm_guide_mould";
    /**
     * 获取中医问题答案
     */
    public static final String GET_TCM_ANSWER = "get_tcm_answer";

    /**
     * 获取中医指导结果
     */
    public static final String GET_TCM_GUIDE_RESULT = "get_tcm_guide_result";

    /**
     * 获取健康体检记录
     */
    public static final String GET_HEALTH_EXAMINATION_RECORD = "get_health_examination_record";
    /**
     * 获取健康体检详情
     */
    public static final String GET_HEALTH_EXAMINATION_DETAIL = "get_health_examination_detail";
    public static final String GET_DF_ID_BY_IDCARD = "get_df_id_by_idcard";
    /**
     * The shortest and most generic value here; a text search for the literal "trigger" can hit
     * unrelated code, so search by constant name instead.
     */
    public static final String TRIGGER = "trigger";
    /**
     * HEALTH_RECORD_FIND_HOMESERVICEITEMS and HEALTH_RECORD_GET_MXJBSF_LIST keep upper-case values
     * equal to their names.
     */
    public static final String HEALTH_RECORD_FIND_HOMESERVICEITEMS = "HEALTH_RECORD_FIND_HOMESERVICEITEMS";
    public static final String HEALTH_RECORD_GET_MXJBSF_LIST = "HEALTH_RECORD_GET_MXJBSF_LIST";
    /**
     * The send and verify short-code events are separate values, so sending a code and checking it
     * can be handled independently.
     */
    public static final String SEND_SHORT_CODE_HEALTH_RECORD = "send_short_code_health_record";
    public static final String VERIFY_SHORT_CODE_HEALTH_RECORD = "verify_short_code_health_record";
    /**
     * 首次产前随访
     */
    public static final String PRENATAL_FIRST = "prenatal_first";
    /**
     * 产前随访
     */
    public static final String PRENATAL = "prenatal";
    /**
     * 产后访视
     */
    public static final String POSTNATAL = "postnatal";
    /**
     * 产后42天
     */
    public static final String POSTNATAL42 = "postnatal42";
    /**
     * MENTAL_DISEASE_INFO and MENTAL_DISEASE differ only by the _info suffix and must be compared
     * in full.
     */
    public static final String MENTAL_DISEASE_INFO = "mental_disease_info";
    public static final String MENTAL_DISEASE = "mental_disease";
    /**
     * Upper-case value, unlike the lower-case maternal and mental-health entries around it.
     */
    public static final String HEALTH_RECORD_NEONATE_LIST = "HEALTH_RECORD_NEONATE_LIST";
    /**
     * 转诊信息列表
     */
    public static final String TRANSFER_HOSPITAL_LIST = "transfer_hospital_list";
    /**
     * 转诊记录
     */
    public static final String TRANSFER_HOSPITAL_RECORD = "transfer_hospital_record";
    /**
     * Lower-case value equal to the constant name in lower case.
     */
    public static final String BIRTH_CERTIFICATE = "birth_certificate";
    /**
     * 登录超时
     */
    public static final String EVENT_LOGIN_OVERTIME = "event_login_overtime";
    /**
     * 获取电子健康卡状态
     */
    public static final String GET_EHCC_STATE = "GET_EHCC_STATE";
    /**
     * 获取电子健康卡人员信息
     */
    public static final String GET_EHCC_PEOPLE_INFO = "GET_EHCC_PEOPLE_INFO";

    //处方通知
    public static final String FIND_PRESCRIPTION_NOTICE = "FIND_PRESCRIPTION_NOTICE";
    /**
     * 请求处方干预数据
     */
    public static final String REQUEST_FORMULARY_INTERVENTION_DATA = "REQUEST_FORMULARY_INTERVENTION_DATA";
    /**
     * 获取签约信息
     */
    public static final String GET_SIGN_INFO = "get_sign_info";
    /**
     * 获取公共AJSON数据
     */
    public static final String GET_AJSON = "GET_AJSON";

    //登录
    public static final String LOGIN = "login";
    //注册
    public static final String REGISTER = "register";
    //短信验证码
    public static final String TELSHORT = "telshort";
    //完善资料
    public static final String PERFECT_DATA = "perfectData";
    //修改资料
    public static final String CHANGE_DATA = "changeData";
    //自定义资料
    public static final String CUSTOM_DATA = "customData";
    //地址数据
    public static final String ADDRESS_DATA = "addressData";

    //查询档案及服务类型
    public static final String FIND_FILE_AND_FW_TYPE = "find_file_and_fw_type";

    //获取家庭医生咨询列表
    public static final String GET_CONSULT_HOME_DOCTOR_LIST = "get_consult_home_doctor_list";
    //获取公共咨询列表
    public static final String GET_CONSULT_PUBLIC_LIST = "get_consult_public_list";
    //新增家庭医生咨询成功
    public static final String ADD_CONSULT_HOME_DOCTOR_SUCCESS = "add_consult_home_doctor_success";
    //新增公共咨询成功
    public static final String ADD_CONSULT_PUBLIC_SUCCESS = "add_consult_public_success";
    /**
     * Account events from here on are lower snake case; FIND_CARD and FIND_CARD_ADDRESS differ
     * only by a suffix.
     */
    public static final String FORGET_PWD ="forget_pwd";
    public static final String CHANGE_PWD = "change_pwd";
    public static final String CHANGE_TEL = "change_tel";
    public static final String CHANGE_CARD = "change_card";
    public static final String FIND_CARD = "find_card";
    public static final String FIND_CARD_ADDRESS = "find_card_address";
    /**
     * GET_MESSAGE_COUNT and GET_MESSAGE_LIST are separate from the upper-case NEW_MESSAGE declared
     * earlier.
     */
    public static final String GET_MESSAGE_COUNT = "get_message_count";
    public static final String GET_MESSAGE_LIST = "get_message_list";

    /**
     * 添加血糖
     */
    public static final String ADD_BLOOD_SUGAR = "add_blood_sugar";
    /**
     * 添加血压
     */
    public static final String ADD_BLOOD_PRESSURE = "add_blood_pressure";
}
