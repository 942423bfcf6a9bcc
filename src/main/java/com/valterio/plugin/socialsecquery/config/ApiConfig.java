package com.valterio.plugin.socialsecquery.config;

/**
 * Description: 参保地社保接口地址
 */
public class ApiConfig {

    /**
     * 成功code
     */
    public final static String CODE_SUCCESS = "000000";

    /**
     * 服务器地址
     */
    public final static String BASE_URL = "https://www.socialquery.example:8079/";

    /**
     * unifyApi路径
     */
    public final static String UNIFY_API_PATH = "ism/app/unifyapi";


    public static String customHost = "";

    /**
     * Method names for the unify API, one per query page.
     */
    public final static String ENTER_HOME_PAGE = "app.socialInsurance.enterHomePage";       //进入首页
    public final static String QUERY_ACCOUNT = "app.socialInsurance.queryAccount";          //查询个人参保信息
    public final static String QUERY_PAY_INFO = "app.socialInsurance.queryPayInfo";         //查询个人缴费信息
    public final static String QUERY_PAY_HISTORY = "app.socialInsurance.queryPayHistory";   //查询缴费流水信息
    public final static String QUERY_REAL_PAY = "app.socialInsurance.queryRealPay";         //查询个人实缴信息
    public final static String GET_SI_RESIDENT = "app.socialInsurance.getSIResident";        //查询个人城乡居民缴费信息
    public final static String QUERY_POI_MED_LOCAL = "app.socialInsurance.queryPoiMedLocal";//查询定点医疗机构地址
    public final static String QUERY_DRUGS = "app.socialInsurance.queryDrugs";              //查询定点药店地址
    public final static String QUERY_CLINIC = "app.socialInsurance.queryClinic";            //查询护理机构地址
    public final static String QUERY_CONSUME = "app.socialInsurance.queryConsume";          //查询医保消费记录
    public final static String THIRD_LOGIN_REGISTER = "app.socialInsurance.thirdLoginRegister";              //鉴权接口
    /**
     * Starts as THIRD_LOGIN_REGISTER. It is non-final, so it can be reassigned at runtime without
     * touching the constant.
     */
    public static String currentThirdLoginRegister = THIRD_LOGIN_REGISTER;

    /**
     * Paths starting with "http" (this includes "https") are returned unchanged; anything else is
     * appended to BASE_URL, moved onto the server of the server.url setting. BASE_URL already ends
     * in "/", so relative paths must not start with one. For example, UNIFY_API_PATH gives
     * BASE_URL + "ism/app/unifyapi".
     */
    public static String resolveUrl(String path) {
        if (path != null && path.startsWith("http")) {
            return path;
        }

        return com.kaozhibao.mylibrary.http.ApiConfig.rebase(BASE_URL) + path;
    }
}
