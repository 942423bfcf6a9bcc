/*
 * Shared constants for the vaccination client, in three kinds: dotted operation names for the
 * server API, code values the client compares against, and key names for passing values between
 * screens. Nothing here computes anything, so each value must stay in step with whatever sends or
 * reads it. apiHost is the only non-final field and so the only state. Several groups reuse the
 * same literal with different meanings, such as "1" or "9", so a code's meaning depends on which
 * field it came from.
 */
package com.taltalio.plannedimmunity.api;

public class ApiConstants {

    /**
     * Each API name in this class is a dotted operation name, not a URL path.
     */
    public static final String GET_TOKEN_BY_AUTH_CODE = "common.token.getTokenByAuthCode";

    public static final String QUERY_REGISTER_INDEX = "app.vaccination.register.queryRegisterIndex";

    public static final String FIND_REGISTER_LIST = "app.vaccination.register.findRegisterList";

    public static final String FIND_REGISTER_DETAIL = "app.vaccination.register.findRegisterDetail";

    public static final String GET_BABY_INFO_BY_CODE = "app.vaccination.register.getBabyInfoByCode";

    public static final String ADD_REGISTER = "app.vaccination.register.addRegister";

    public static final String IS_IN_BLACKLIST = "app.vaccination.register.isInBlacklist";

    public static final String DELETE_REGISTER = "app.vaccination.register.deleteRegister";

    public static final String UPDATE_REGISTER = "app.vaccination.register.updateRegister";

    /**
     * Holds the same string as FIND_REGISTER_LIST, so both constants name the same operation.
     */
    public static final String FIND_REGISTER_LIST_V2 = "app.vaccination.register.findRegisterList";

    public static final String LIST_VACCINATION_HOSPITAL = "app.vaccination.hospital.listVaccinationHospital";

    //获取地区列表
    public static final String LIST_HOSPITAL_AREA = "admin.hospital.arealist";

    //设置默认医院
    public static final String SET_DEFAULT_HOSPITAL = "app.vaccination.register.setDefaultHospital";

    // 接种计划-获取预约日期列表
    public static final String LIST_SCHEDULE_DATE = "app.vaccination.schedule.listScheduleDate";

    // 接种计划-获取预约时段列表
    public static final String LIST_SCHEDULE_PERIOD = "app.vaccination.schedule.listSchedulePeriod";

    // 接种计划-查预防接种门诊接种的疫苗详情
    public static final String LIST_PLAN_HOSPITAL_VACCINE = "app.vaccine.listPlanHospitalVaccine";

    // 查询登记可用的疫苗
    public static final String QUERY_VACCINES_FOR_REGISTER = "app.vaccination.query.vaccines.forRegister";

    // 接种计划-查预防接种门诊接种的疫苗列表
    public static final String LIST_PREVENTIVE_HOSPITAL_VACCINE = "app.vaccine.listPreventiveHospitalVaccine";

    // 接种计划-医院向用户发送接种成功消息
    public static final String HOSPITAL_NOTICE = "app.vaccination.hospital.notice";

    // 新增预约
    public static final String APPOINT = "app.vaccination.appoint";

    // 预约支付
    public static final String PAY = "app.vaccination.pay";

    // 查询接种记录列表
    public static final String LIST_VACCINATION_RECORD = "app.vaccination.record.listVaccinationRecord";

    // 查询接种记录详情
    public static final String QUERY_RECORD_INFO = "app.vaccination.record.queryRecordInfo";

    // 接种宝宝叫号
    public static final String CALL = "app.vaccination.call";

    // 取消预约
    public static final String CANCEL = "app.vaccination.cancel";

    // 登录签到
    public static final String SIGN_IN = "app.vaccination.app.signIn";

    // 接种
    public static final String VACCINATION = "app.vaccination.vaccination";

    // 接种计划-关注接种
    public static final String WATCH = "app.vaccination.watch";

    // 接种计划-完成接种
    public static final String COMPLETE = "app.vaccination.complete";

    // 根据宝宝生日查询宝宝年龄段接种疫苗列表
    public static final String LIST_VACCINE_PROCEDURE_BY_AGE = "app.vaccine.listVaccineProcedureByAge";

    // 查询规则标准接种信息
    public static final String QUERY_STANDARD_VACCINE_INFO = "app.vaccine.queryStandardVaccineInfo";

    // 根据年龄信息查询接种计划列表
    public static final String LIST_VACCINATION_PLAN_BY_AGE = "app.vaccination.plan.listVaccinationPlanByAge";

    // 获取当前宝宝接种计划
    public static final String QUERY_USER_PLAN = "app.vaccination.user.queryPlan";

    // 修改宝宝的接种计划信息
    public static final String UPDATE_VACCINATION_PLAN = "app.vaccination.plan.updateVaccinationPlan";

    // 查询标准接种计划列表
    public static final String LIST_STANDARD_VACCINATION_PLAN = "app.vaccination.plan.listStandardVaccinationPlan";

    //查询未读的疫苗消息
    public static final String	QUERY_UNREAD_NOTICE = "app.vaccination.register.query.unread.notice";

    //一键标记已读
    public static final String ONE_KEY_READ_NOTICE = "app.vaccination.notice.oneKeyRead";

    //查询用户的接种消息分组列表
    public static final String LIST_VACCINATION_NOTICE = "app.vaccination.notice.listVaccinationNotice";

    //查询消息详情
    public static final String DETAIL_VACCINATION_NOTICE = "app.vaccination.notice.detailVaccinationNotice";

    /**
     * The only field here that is not final, so any code may reassign it at run time, and every
     * reader sees the latest assignment.
     */
    public static String apiHost = "";

    /**
     * RESERVATION_ORDER_TYPE_KEY_NAME is the key and this constant is one value stored under it.
     */
    public static final String RESERVATION_ORDER_TYPE_ONE = "1";    // 预约&支付-预约下单类型：新增预约
    public static final String RESERVATION_ORDER_TYPE_KEY_NAME = "RESERVATION_ORDER_TYPE_KEY";

    public static final String APPOINTMENT_TYPE_ONLINE = "1";       // 预约类型：线上预约
    public static final String APPOINTMENT_TYPE_OFFLINE = "2";      // 预约类型：线下预约

    /**
     * These pay status codes run from "1" to "5". They differ from the ORDER_STATUS group below:
     * "1" here means unpaid, while ORDER_STATUS_1 "1" means paid.
     */
    public static final String PAY_STATUS_UNPAID = "1";             // 支付状态：未支付
    public static final String PAY_STATUS_PAID = "2";               // 支付状态：已支付
    public static final String PAY_STATUS_REFUNDED = "3";           // 支付状态：已退款
    public static final String PAY_STATUS_CANCELLED = "4";          // 支付状态：已取消
    public static final String PAY_STATUS_CLOSED = "5";             // 支付状态：交易关闭

    /**
     * Status codes are two-digit, zero-padded strings, so they must be compared as strings; "9"
     * does not equal STATUS_CODE_09 "09".
     */
    public static final String STATUS_CODE_00 = "00";               // 状态编码-等待中
    public static final String STATUS_CODE_01 = "01";               // 状态编码-未支付
    public static final String STATUS_CODE_02 = "02";               // 状态编码-已支付
    public static final String STATUS_CODE_03 = "03";               // 状态编码-已取消
    public static final String STATUS_CODE_04 = "04";               // 状态编码-正在接种
    public static final String STATUS_CODE_05 = "05";               // 状态编码-呼到宝贝
    public static final String STATUS_CODE_06 = "06";               // 状态编码-已到达
    public static final String STATUS_CODE_07 = "07";               // 状态编码-已过号
    public static final String STATUS_CODE_08 = "08";               // 状态编码-退款已到账
    public static final String STATUS_CODE_09 = "09";               // 状态编码-完成接种
    public static final String STATUS_CODE_10 = "10";               // 状态编码-未完成接种

    /**
     * List type selectors are strings, not ints, and share digits with other groups, such as
     * TYPE_1 and PLAN_TYPE_1, which are both "1".
     */
    public static final String TYPE_0 = "0";                        // 查询记录列表--接种记录
    public static final String TYPE_1 = "1";                        // 查询记录列表--预约记录
    public static final String TYPE_2 = "2";                        // 查询记录列表--疫苗相关提醒

    public static final String TYPE_3 = "3";                        // 查询记录列表--您的预约列表，含未支付，已预约未接种，已完成，已取消，过号
    public static final String TYPE_4 = "4";                        // 查询记录列表--疫苗相关提醒列表，目前对应的是全部
    public static final String TYPE_6 = "6";                        // 查询记录列表--根据状态type查询，预约，含未支付、已支付、已取消、预约过号

    /**
     * These two record queries are operation names like the API names above, not status codes.
     */
    public static final String QUERY_LAST_RECORD = "app.vaccination.query.lastRecord";     // 查询宝宝最近一条接种记录
    public static final String CHECK_LAST_RECORD = "app.vaccination.check.lastRecord";     // 验证是否录入过接种记录

    public static final String SET_USER_PLAN = "app.vaccination.user.setPlan";             // 设置宝宝接种计划
    public static final String UPDATE_USER_PLAN = "app.vaccination.user.updatePlan";       // 修改接种计划
    /**
     * One name covers both the first and second plan periods; PLAN_TYPE_1 and PLAN_TYPE_2 below
     * tell them apart.
     */
    public static final String QUERY_USER_PLAN_LIST = "app.vaccination.user.queryPlan.list"; // 查询宝宝第一期/第二期已选的计划列表

    /**
     * The selection mode values are "1" and "2"; MODE_ZERO below stands for no choice made.
     */
    public static final String SELECTION_MODE_1 = "1";          // 选择方式：长期预选
    public static final String SELECTION_MODE_2 = "2";          // 选择方式：当期选择

    public static final String GENDER_TYPE_1 = "1";             // 性别：男
    public static final String GENDER_TYPE_2 = "2";             // 性别：女

    public static final String PLAN_TYPE_1 = "1";               // 计划类型：第一期
    public static final String PLAN_TYPE_2 = "2";               // 计划类型：第二期

    /**
     * One key with two possible values; the value stored under this key decides which of the two
     * modes the add-baby screen uses.
     */
    public static final String FUNCTION_TYPE_ADD_BABY_KEY_NAME = "FUNCTION_TYPE_ADD_BABY_ACTIVITY_KEY";    //跳转AddBabyActivity的功能类型: KEY
    public static final String FUNCTION_TYPE_ADD_BABY_VALUE = "FUNCTION_TYPE_ADD_BABY_ACTIVITY_ADD_BABY";   //跳转AddBabyActivity的功能类型: 添加宝宝
    public static final String FUNCTION_TYPE_BABY_INFO_VALUE = "FUNCTION_TYPE_ADD_BABY_ACTIVITY_BABY_INFO"; //跳转AddBabyActivity的功能类型: 宝宝信息详情

    /**
     * A second key and value set, separate from the add-baby one above; its values are read under
     * FUNCTION_TYPE_KEY only.
     */
    public static final String FUNCTION_TYPE_KEY_NAME = "FUNCTION_TYPE_KEY";                               //跳转功能类型：KEY
    public static final String FUNCTION_TYPE_RESERVATION_PAY = "FUNCTION_TYPE_RESERVATION_TO_PAY";         //跳转功能类型：预约支付
    public static final String FUNCTION_TYPE_MODIFY_BABY_INFO = "FUNCTION_TYPE_TO_MODIFY_BABY_INFO";       //跳转功能类型：修改宝宝信息

    /**
     * Display mode "1" shows one entry for each plan and "2" shows both entries of the same plan.
     */
    public static final String DISPLAY_MODE_1 = "1";            // 显示模式：同一计划只显示1条，正常显示
    public static final String DISPLAY_MODE_2 = "2";            // 显示模式：同一计划显示2条，都显示

    /**
     * Step numbers are ints starting at 1, unlike most codes here, which are strings.
     */
    public static final int STEP_ONE = 1;           //第一步
    public static final int STEP_TWO = 2;           //第二步
    public static final int STEP_THREE = 3;         //第三步

    /**
     * Grouping levels skip from "1" to "9", with "9" meaning no grouping at all.
     */
    public static final String LEVEL_ZERO = "0";                //分组级别：综合分组
    public static final String LEVEL_ONE = "1";                 //分组级别：预约状态分组、用户分组
    public static final String LEVEL_NINE = "9";                //分组级别：无分组

    public static final String MODE_ZERO = "0";                 //未选择

    /**
     * This is a separate field from AppConstants.DEBUG_ENABLED; both are false, and changing one
     * does not change the other.
     */
    public static final boolean DEBUG_ENABLED = false;

    /**
     * Key names for values passed between screens or in request data; a sender and a reader must
     * use the same key string.
     */
    public static final String OUAT_ID_KEY = "ouatId";
    public static final String NAME_KEY = "name";
    public static final String SEX_KEY = "sex";
    public static final String BIRTHDAY_KEY = "birthday";
    public static final String PHONE_KEY = "phone";
    public static final String AMOUNT_KEY = "amount";

    public static final String RESERVATION_ID_KEY = "reservationId";

    /**
     * Here "0" means success and "1" failure, the reverse of STATUS_ACTIVE below, where "1" means
     * usable.
     */
    public static final String STATE_0 = "0";            //成功
    public static final String STATE_1 = "1";            //失败

    /**
     * Use state "9" marks deletion, in line with ORDER_STATUS_9 and OPTION_NINE, which also use
     * "9" for a closing or negative case.
     */
    public static final String USE_STATE_1 = "1";            //使用
    public static final String USE_STATE_2 = "2";            //停用
    public static final String USE_STATE_9 = "9";            //删除

    /**
     * Request codes are ints that pair a started screen with its returned result; only 3001 has a
     * stated purpose.
     */
    public static final int REQUEST_CODE_3001 = 3001;    //页面跳转请求码
    public static final int REQUEST_CODE_3002 = 3002;

    public static final String SCAN_DOCTOR_DATA_KEY_NAME = "SCAN_DOCTOR_DATA_KEY"; //扫医生二维码数据KEY
    /**
     * Four question marks, used as the text when a value is unknown.
     */
    public static final String UNKNOWN_VALUE_PLACEHOLDER = "????";

    /**
     * Switch states are the lowercase words "on" and "off", so a check must match case exactly.
     */
    public static final String SWITCH_ON = "on";            //打开开关
    public static final String SWITCH_OFF = "off";          //关闭开关

    /**
     * Single-letter uppercase flags; "y" does not match FLAG_YES.
     */
    public static final String FLAG_YES = "Y";              //Y或N字段
    public static final String FLAG_NO = "N";

    public static final String STATUS_ACTIVE = "1";         //可用
    public static final String STATUS_INACTIVE = "0";       //不可用
    /**
     * Has the same value as STATUS_ACTIVE, so a check against either one gives the same result.
     */
    public static final String STATUS_ENABLED = "1";        //已启用

    /**
     * Result codes are ints returned from started screens; only 110 and 2001 have a stated
     * meaning.
     */
    public static final int RESULT_CODE_110 = 110;          //启用摄像头发生异常
    public static final int RESULT_CODE_1004 = 1004;
    public static final int RESULT_CODE_2001 = 2001;        //宝宝登记绑定成功（从二维码或输入邀请码跳转过来）

    /**
     * Order status skips from "2" to "9", so any code that reads these should not assume they run
     * in sequence.
     */
    public static final String ORDER_STATUS_0 = "0";        //订单状态: 已生成
    public static final String ORDER_STATUS_1 = "1";        //订单状态: 已支付
    public static final String ORDER_STATUS_2 = "2";        //订单状态: 已取消
    public static final String ORDER_STATUS_9 = "9";        //订单状态: 已退款

    /**
     * Pay channels are uppercase short codes, except OFFLINE, which is spelled out.
     */
    public static final String PAY_CHANNEL_WECHAT = "WX";           //支付渠道: 微信
    public static final String PAY_CHANNEL_ALIPAY = "ALI";          //支付渠道: 支付宝
    public static final String PAY_CHANNEL_UNIONPAY = "UP";         //支付渠道: 银联
    public static final String PAY_CHANNEL_OFFLINE = "OFFLINE";     //支付渠道: 线下支付

    public static final String SELECTED_MONTH_AGE_KEY = "selectedMonthAge"; //选中的月龄KEY
    public static final String BABY_ID_KEY = "babyId";
    /**
     * Holds a whole baby info object, while BABY_ID_KEY holds only the id.
     */
    public static final String BABY_INFO_KEY = "babyInfo";                  //宝宝信息对象KEY

    public static final String HOSPITAL_ID_KEY = "hospitalId";
    public static final String HOSPITAL_PHONE_KEY = "hospitalPhone";
    /**
     * Separate from HOSPITAL_ID_KEY, so a default hospital and the hospital currently picked can
     * be passed at the same time.
     */
    public static final String DEFAULT_HOSPITAL_ID_KEY = "defaultHospitalId";
    public static final String HOSPITAL_NAME_KEY = "hospitalName";

    public static final String PLAN_ID_KEY = "planId";
    public static final String PLAN_DATE_KEY = "planDate";
    public static final String VACCINATION_TIME_KEY = "vaccinationTime";
    /**
     * A second vaccination time key, for when two times travel together.
     */
    public static final String VACCINATION_TIME2_KEY = "vaccinationTime2";

    /**
     * Both list keys carry one comma-joined string with no spaces after the commas; vaccine names
     * may contain spaces and parentheses, so split on commas only.
     */
    public static final String VACCINE_ID_LIST_KEY = "vaccineIdList";                  //疫苗ID列表KEY(格式: 1,2,3)
    public static final String VACCINE_NAME_LIST_KEY = "vaccineNameList";              //疫苗名称列表KEY(格式：麻疹疫苗 (MR),脊灰灭活疫苗 (IPV))
    /**
     * Holds a list of objects, whereas VACCINE_LIST_KEY holds a list of strings, so the reader
     * must use the matching type.
     */
    public static final String VACCINE_OBJECT_LIST_KEY = "vaccineObjectList";          //疫苗列表KEY(VaccineVo对象列表)
    public static final String VACCINE_LIST_KEY = "vaccineList";                       //疫苗列表KEY(String类型列表使用)
    public static final String WARM_TIP_KEY = "warmTip";                               //温馨提示KEY

    public static final String SCHED_ID_KEY = "schedId";    //号段ID
    public static final String SCHED_DATE_KEY = "schedDate";//就诊日期

    public static final String CODE_ONE = "1";

    /**
     * The options are "1" for yes and "9" for no, not "0".
     */
    public static final String OPTION_ONE = "1";            //是否有禁苗:1是  9否
    public static final String OPTION_NINE = "9";

    /**
     * The choice values are "1" and "2", where "1" makes the vaccine mandatory.
     */
    public static final String CHOICE_ONE = "1";            //选中限制:1是（即为必接种）2否
    public static final String CHOICE_TWO = "2";

    /**
     * This path has no leading slash but NEW_USER_GUIDE_PATH has one, so joining either to a host
     * takes a different separator; the guide path also carries a "#/" fragment route after
     * index.html.
     */
    public static final String UNIFY_API_PATH = "normandy-web/vaccination/unifyapi";   //统一接口地址
    public static final String NEW_USER_GUIDE_PATH = "/normandy-web/web/index.html#/newUserGuide";   //新手引导地址

    /**
     * Six zero characters; it must be compared as a string, since "0" or "00" will not match.
     */
    public static final String ZERO_CODE = "000000";

    public static final String CHARSET_UTF8 = "UTF-8";

    /**
     * The default page size already sits at the maximum of 10, and sizes kept within the bounds
     * run from 5 to 10.
     */
    public static final int DEFAULT_PAGE_SIZE = 10;     //默认页面大小
    public static final int MAX_PAGE_SIZE = 10;
    public static final int MIN_PAGE_SIZE = 5;

    // URL启动控制
    public static final String   SERVER_URL_KEY = "serverUrl";                   // 参数key

    /**
     * Version is an int, unlike the string source code that follows.
     */
    public static final int VERSION_ONE = 1;

    //来源
    public static final String SOURCE_ONE = "1";
}
