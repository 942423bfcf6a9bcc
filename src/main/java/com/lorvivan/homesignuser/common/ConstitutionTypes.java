/*
 * Pairs each of nine TCM constitution codes with its Chinese display name, as separate X_CODE /
 * X_NAME constants with no lookup between them. Every code is five lower-case characters ending in
 * "fs".
 */
package com.lorvivan.homesignuser.common;

/**
 * 中医体质类型常量类
 * 定义中医九种体质类型的编码和对应的中文名称
 */
public class ConstitutionTypes {

    /** 气郁质编码 */
    public static final String QI_STAGNATION_CODE = "qyzfs";
    public static final String QI_STAGNATION_NAME = "气郁质";

    /** 气虚质编码 */
    public static final String QI_DEFICIENCY_CODE = "qxzfs";
    public static final String QI_DEFICIENCY_NAME = "气虚质";

    /** 阳虚质编码 */
    public static final String YANG_DEFICIENCY_CODE = "yx0fs";
    /**
     * The code yx0fs differs from YIN_DEFICIENCY_CODE yxzfs only in its third character, so
     * matches must compare the whole string.
     */
    public static final String YANG_DEFICIENCY_NAME = "阳虚质";

    /** 痰湿质编码 */
    public static final String PHLEGM_DAMPNESS_CODE = "txzfs";
    public static final String PHLEGM_DAMPNESS_NAME = "痰湿质";

    /** 湿热质编码 */
    public static final String DAMP_HEAT_CODE = "srzfs";
    public static final String DAMP_HEAT_NAME = "湿热质";

    /** 血瘀质编码 */
    public static final String BLOOD_STASIS_CODE = "xyzfs";
    public static final String BLOOD_STASIS_NAME = "血瘀质";

    /** 阴虚质编码 */
    public static final String YIN_DEFICIENCY_CODE = "yxzfs";
    public static final String YIN_DEFICIENCY_NAME = "阴虚质";

    /** 特禀质编码 */
    public static final String SPECIAL_DIATHESIS_CODE = "tbzfs";
    public static final String SPECIAL_DIATHESIS_NAME = "特禀质";

    /** 平和质编码 */
    public static final String PEACEFUL_CODE = "phzfs";
    public static final String PEACEFUL_NAME = "平和质";
}
