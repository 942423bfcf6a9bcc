/*
 * Shared constants for the appointment screens: two string flags, a default status code, paired
 * request and result codes, action strings for refreshing blood sugar and blood pressure data
 * after an add, update or delete, and keys and values for health monitoring.
 */
package com.lorvivan.homesignuser.activity.home.appointment;

public class AppointmentConstants {
    /**
     * 语音通
     */
    public final static String VOICE_CALL_FLAG = "is_voice_call";
    /**
     * 视频通
     */
    public final static String VIDEO_CALL_FLAG = "is_video_call";

    public final static String STATUS_DEFAULT = "01";

    /**
     * The two request codes are 256 and 272 in decimal and the result codes below are 512 and 528,
     * so no request code equals a result code.
     */
    public final static int REQUEST_NORMAL = 0x100;
    public final static int REQUEST_ALT = 0x110;

    public final static int RESULT_NORMAL = 0x200;
    public final static int RESULT_ALT = 0x210;

    public static final String ACTION_ADD_UPDATE_BLOOD_SUGAR = "intent_add_update_blood_sugar";  //血糖添加修改刷新动作
    public static final String ACTION_DELETE_BLOOD_SUGAR     = "intent_delete_blood_sugar";  //血糖删除刷新动作

    public static final String ACTION_ADD_UPDATE_BLOOD_PRESSURE = "intent_add_update_blood_pressure";  //血压添加修改刷新动作
    public static final String ACTION_DELETE_BLOOD_PRESSURE     = "intent_delete_blood_pressure";  //血压删除刷新动作

    public static final String ENABLED                  = "1" ;
    public static final String NON_BUILD_HEALTH_FILE    = "NON_BUILD_HEALTH_FILE"; //是否建立健康档案
    public static final String MONITOR_TYPE             = "MONITOR_TYPE";  //健康监测类型
    public static final String MONITOR_TYPE_BLOOD_SUGAR = "BLOOD_SUGAR_MONITOR"; //血糖
    public static final String MONITOR_TYPE_BLOOD_PRESSURE = "BLOOD_PRESSURE_MONITOR"; //血压
}
