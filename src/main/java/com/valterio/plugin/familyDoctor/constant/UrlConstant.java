/*
 * Holds the family-doctor server base address and the fixed request names sent to it. UNIFY_API is
 * a path, and the other constants are dotted names starting with "portal.".
 */
package com.valterio.plugin.familyDoctor.constant;

public class UrlConstant {

    /**
     * Not final, so any code can reassign it at run time and later readers see the last value
     * stored.
     */
    public static String BASE_URL = "http://familydoctor.example:6060";
    /**
     * 统一API
     */
    public static final String UNIFY_API = "portal-app/app/unifyapi";

    /**
     * 家医登陆接口
     */
    public static final String LOGIN = "portal.app.login";

    /**
     * 获取家人列表
     */
    public static final String FAMILY_LIST = "portal.family.getFamily";

    /**
     * 获取签约城市列表
     */
    public static final String APPO_CITY_LIST = "portal.app.findArea";


    /**
     * 获取某城市签约医院列表
     */
    public static final String APPO_HOSPITAL_LIST = "portal.app.findHosp";


    /**
     * 获取某城市某医院签约团队列表
     */
    public static final String APPO_TEAM_LIST = "portal.app.findTeam";


    /**
     * 获取团队所有签约医生列表
     */
    public static final String APPO_DOCTOR_LIST = "portal.app.findDoctorList";



    /**
     * 获取签约医生信息
     */
    public static final String APPO_DOCTOR_INFO = "portal.app.findDrInfo";


    /**
     * 获取服务列表
     */
    public static final String APPO_SIGN_LIST = "portal.app.findSignFormList";


    /**
     * 获取协议
     */
    public static final String SIGN_PROTOCOL = "portal.app.findAgreeMent";


    /**
     * 签约历史列表
     */
    public static final String APPO_SIGN_HISTORY = "portal.app.findSignFormListHistory";



    /**
     * 解约
     */
    public static final String CANCEL_SIGN = "portal.app.cancelSign";


}
