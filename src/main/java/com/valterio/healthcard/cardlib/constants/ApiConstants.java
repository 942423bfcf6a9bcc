/*
 * Collects the server address, the shared request path, the header values, the success code and
 * the method names that the Api classes hand to joinRequest.
 */
package com.valterio.healthcard.cardlib.constants;

/**
 * 接口路径
 */

public class ApiConstants {
    /**
     * This also forms the start of CARD_AGREEMENT_URL below.
     */
    public static final String BASE_URL = "https://api.cardservice.example/";
    /**
     * Every presenter checks respCode with SUCCESS_CODE.equals(...), so a null respCode counts as
     * a failure rather than throwing.
     */
    public static final String SUCCESS_CODE = "000000";
    /**
     * Every service uses this path except the authorization-string call, and requests on it differ
     * only by the method constant.
     */
    public static final String API_PATH = "ehc-portal-app/app/unifyapi/";
    public static final String APP_NAME = "bjxc-portal-app";
    public static final String ALI_SERVICE = "ali";

    /**
     * 动态二维码
     */
    public static final String SDK_DYNAMIC_QRCODE_METHOD = "portal.sdk.ehcDynamicQrcode";

    /**
     * 查看电子健康卡信息
     */
    public static final String SDK_EHC_INFO_METHOD = "portal.sdk.ehcInfo";

    /**
     * 电子健康卡初始化
     */
    public static final String SDK_EXT_INIT_METHOD = "portal.sdk.extInit";

    /**
     * 电子健康卡注册
     */
    public static final String SDK_EHC_REGISTER_METHOD = "portal.sdk.ehcRegister";

    /**
     * 电子健康卡认证
     */
    public static final String SDK_EHC_CERTIFY_METHOD = "portal.sdk.ehcCertify";

    /**
     * 卡记录查询
     */
    public static final String APP_CARD_RECORD_METHOD = "portal.app.getCardRecordByCode";

    /**
     * 获取支付宝授权码
     */
    public static final String ALI_LOGIN_AUTH_METHOD = "alilivex.loginauthstring";

    /**
     * 用户身份认证
     */
    public static final String APP_CERTIFY_USER_METHOD = "portal.app.certifyUser";

    /**
     * 协议页地址
     */
    public static final String CARD_AGREEMENT_URL = BASE_URL + "ehc-portal-web/ext/cardAgreement";

    /**
     * 支付宝认证信息同步
     */
    public static final String SDK_ALI_CERTIFY_METHOD = "portal.sdk.aliCertify";
}
