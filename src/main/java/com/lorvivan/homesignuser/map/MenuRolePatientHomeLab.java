package com.lorvivan.homesignuser.map;

/**
 * 患者端首页列表对应关系
 */
public enum MenuRolePatientHomeLab {
    SIGN_MANAGER,//签约服务管理
    BUILD_FILE,//建档信息
    HEALTH_CONSULT,//健康问诊
    APPOINTMENT_REGISTER,//预约挂号
    HEALTH_GUIDE,//健康指导
    HEALTH_MONITOR,//健康监测
    MEDICINE_USAGE_GUIDE,//用药指导
    HEALTH_CARE_SEARCH,   //保健查询（针对：成年人/老人）
    VACCINE,   //疫苗接种
    NEW_VACCINE,   //接种新冠疫苗
    CHILD_HEALTH_CARE,     //儿童保健
    PREGNANT_HEALTH_CARE,  //孕产健康保健
    HEALTH_EDUCATION, //健康教育
    INTELLIGENT_GUIDE,//智能指导
    HEALTH_RECORD,//电子健康档案
    FACILITATE,//便民服务
    /**
     * Shares FACILITATE's label but is a separate constant, mapped on its own.
     */
    FACILITATE2,//便民服务
    FORMULARY_INTERVENTION,//处方干预
    MORE,//更多
    PERSONINFO,//个人信息
    QUESTION,//常见问题
    MODIFY_INFO,//修改个人信息
    HOME_SICKBED,//居家病床
}
