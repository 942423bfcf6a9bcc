/*
 * Holds the web page addresses the app opens and builds per-user page links from them. Most
 * builders read the logged-in user from HomeSignFacade and append its ukey as the token parameter,
 * followed by caller-supplied ids, to a page path under baseUrl. baseUrl is a mutable static, so
 * each builder uses whatever value it holds at call time. Values are joined as given, without URL
 * encoding, except inside the qvoStr parameter of buildQvoUrl.
 */
package com.lorvivan.homesignuser.common;

import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.Family;
import com.lorvivan.homesignuser.entity.LoginUser;
import com.lorvivan.homesignuser.entity.RequestBodyH5;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WebUrls {

    /**
     * Not final. Changing it redirects every builder below that starts from baseUrl, but not
     * caloricUrl, which holds its own full address.
     */
    public static String baseUrl = "http://203.0.113.10:5050/";

    public static final String myDoctorIndexUrl = "http://portal.example:8089/sqjgpt/pages/myd/index.html";

    public static final String typeCodeOne = "1";
    public static final String typeCodeTwo = "2";
    public static final String typeCodeThree = "3";
    public static final String typeCodeThreeAlt = "3";
    public static final String typeCodeFive = "5";

    public static final String checkRecordType = "tjjl"; //体检记录
    public static final String checkReportType = "tjbg"; //体检报告

    public static final String zsyApplyUrl = "http://203.0.113.20:8087/smrkfw/m/zsy/shenqing.jspx";
    public static final String yhzApplyUrl = "http://203.0.113.20:8087/smrkfw/m/yhz/shenqing.jspx";
    public static final String queryUrl = "http://203.0.113.20:8087/smrkfw/m/chaxun.jspx";

    public static final String healthInfoListUrl = "https://pay.example:10005/healthInfo/enterInfoList.html?type=hot";
    public static final String mfyjffIndexUrl = "http://partner.example:5001/mfyjff/index";
    /**
     * Ends with an open token= parameter, ready for a value to be appended.
     */
    public static final String drugStoreTokenUrl = "http://h5.pharmacy.example?token=";
    public static final String bmiEvalUrl = "https://pay.example:10005/normal//enterBmi.html";
    public static final String dueEvalUrl = "https://pay.example:10005/normal/enterDueEvalu.html";
    public static final String hepatEvalUrl = "https://pay.example:10005/normal/enterHepatEvalu.html";
    public static final String smokeEvalUrl = "https://pay.example:10005/normal/enterSmokeEvaluNew.html";
    public static final String bodyMapUrl = "file:///android_asset/palmhospitalWebPage/views/autoguide/bodymap.html";
    public static final String caloricUrl = "http://203.0.113.10:5050/Family/html/caloric.html";

    /**
     * Always adds "?", so the given address must not already carry a query. The user's id is sent
     * as openid, getSignHospId as orgid and getSignFormId as qyid00.
     */
    public static String appendUserParams(String baseUrl){
        LoginUser user = HomeSignFacade.getInstance().getLoginUser();
        return baseUrl + "?openid=" + user.getId() + "&orgid=" + user.getSignHospId() + "&qyid00=" + user.getSignFormId();
    }

    /**
     * When getFamily() returns a default family member, that member supplies the person data. When
     * it returns null, the login user's own data are used and the birthday is left empty.
     */
    public static String buildQvoUrl(String type){
        Family defaultFamilyMember = HomeSignFacade.getInstance().getFamily();
        boolean isUser = defaultFamilyMember == null;
        LoginUser user = HomeSignFacade.getInstance().getLoginUser();
        String iDCardNum = isUser ? user.getPatientIdno() : defaultFamilyMember.getMfFmIdno();
        String cardNum = isUser ? user.getPatientCard() : defaultFamilyMember.getMfFmPatientCard();
        RequestBodyH5 qvo = new RequestBodyH5();
        qvo.setUserName(isUser ? user.getPatientName() : defaultFamilyMember.getMfFmName());
        qvo.setUserBirthDay(isUser ? "" : defaultFamilyMember.getStrPatientBirthday());
        qvo.setUserCard(cardNum);
        qvo.setUserIdNo(iDCardNum);
        // Sex becomes "2" only for a gender of exactly "2"; anything else, including null, gives
        // "1".
        qvo.setUserSex("2".equals(isUser ? user.getPatientGender() : defaultFamilyMember.getStrPatientGender()) ? "2" : "1");
        try {
            // qvoStr is built piece by piece: quoted keys and values are URL-encoded, while the
            // ':' and ',' between them are added unencoded. For a user named A with sex 1, the
            // value starts %7B%22userName%22:%22A%22,%22userSex%22:%221%22.
            return outpatientRecordUrl(iDCardNum, cardNum) + "&type=" + type +"&qvoStr=" + URLEncoder.encode("{", "UTF-8")
                    + URLEncoder.encode("\"userName\"", "UTF-8")
                    + ":"
                    + URLEncoder.encode("\"" + qvo.getUserName() + "\"", "UTF-8")
                    + ","
                    + URLEncoder.encode("\"userSex\"", "UTF-8")
                    + ":"
                    + URLEncoder.encode("\"" + qvo.getUserSex() + "\"", "UTF-8")
                    + ","
                    + URLEncoder.encode("\"userBirthDay\"", "UTF-8")
                    + ":"
                    + URLEncoder.encode("\"" + qvo.getUserBirthDay() + "\"", "UTF-8")
                    + ","
                    + URLEncoder.encode("\"userIdNo\"", "UTF-8")
                    + ":"
                    + URLEncoder.encode("\"" + qvo.getUserIdNo() + "\"", "UTF-8")
                    + ","
                    + URLEncoder.encode("\"userCard\"", "UTF-8")
                    + ":"
                    + URLEncoder.encode("\"" + qvo.getUserCard() + "\"}", "UTF-8")
                    + "&login=0";
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run; if it
            // did, the method would return an empty string.
            e.printStackTrace();
        }
        return "";
    }

    /**
     * idNo and card are appended as given, and a null becomes the text "null".
     */
    public static String outpatientRecordUrl(String idCard, String cardNum) {
        LoginUser mUser = HomeSignFacade.getInstance().getLoginUser();
        return baseUrl + "Family/outpatientRecord.html?token=" + mUser.getUkey() + "&idNo=" + idCard + "&card=" + cardNum;
    }

    /**
     * Builds the signing page for the login user: patientId is the user's own id, and the doctor
     * and team ids come from the user's signing record.
     */
    public static String familyContractUrl() {
        LoginUser mUser = HomeSignFacade.getInstance().getLoginUser();
        String localUrl = baseUrl + "Doctor/familyContract.html?token=" + mUser.getUkey() +
                "&patientId=" + mUser.getId() + "&patientCommunity=" + mUser.getPatientCommunity() +
                "&patientCity=" + mUser.getPatientCity() + "&strManySignRole=" + mUser.getStrManySignRole()
                + "&signDrId=" + mUser.getSignDrId() + "&signTeamId=" + mUser.getSignTeamId();
        return localUrl;
    }

    /**
     * Same page in view mode: patientId is the given id, lookSign=1 is added, and no doctor or
     * team ids are sent.
     */
    public static String familyContractViewUrl(String id) {
        LoginUser mUser = HomeSignFacade.getInstance().getLoginUser();
        String localUrl = baseUrl + "Doctor/familyContract.html?token=" + mUser.getUkey()
                + "&patientId=" + id + "&patientCommunity=" + mUser.getPatientCommunity() +
                "&patientCity=" + mUser.getPatientCity() + "&strManySignRole=" + mUser.getStrManySignRole() +
                "&lookSign=1";
        return localUrl;
    }

    //身体体征
    public static String physicalSignUrl(String patientId, String deviceType) {
        LoginUser mUser = HomeSignFacade.getInstance().getLoginUser();
        String url = baseUrl + "Doctor/PhysicalSign.html?token=" + mUser.getUkey() + "&patientId=" + patientId + "&deviceType=" + deviceType;
        return url;
    }

    //用药记录
    public static String medicationRecordUrl(String medicaBatchNum) {
        LoginUser mUser = HomeSignFacade.getInstance().getLoginUser();
        return baseUrl + "Doctor/medicationRecord.html?token=" + mUser.getUkey() + "&patientId=" + mUser.getId() + "&medicaBatchNum=" + medicaBatchNum;
    }

    //缺药提醒
    public static String drugShortAlertUrl() {
        LoginUser mUser = HomeSignFacade.getInstance().getLoginUser();
        return baseUrl + "Doctor/drugShortAlert.html?token=" + mUser.getUkey();
    }

    //儿童体检
    public static String childPhysicalUrl() {
        LoginUser mUser = HomeSignFacade.getInstance().getLoginUser();
        return baseUrl + "Doctor/childPhysical.html?token=" + mUser.getUkey();
    }

    //孕妇管理
    public static String dueDateUrl() {
        LoginUser mUser = HomeSignFacade.getInstance().getLoginUser();
        return baseUrl + "Doctor/dueDate.html?token=" + mUser.getUkey();
    }

    //计划免疫
    public static String planImmuneUrl() {
        LoginUser mUser = HomeSignFacade.getInstance().getLoginUser();
        return baseUrl + "Doctor/planImmune.html?token=" + mUser.getUkey();
    }

    public static String implanUrl() {
        LoginUser mUser = HomeSignFacade.getInstance().getLoginUser();
        return baseUrl + "Family/html/implan.html?token=" + mUser.getUkey();
    }

    public static String sportsDetailUrl(String patientId) {
        LoginUser mUser = HomeSignFacade.getInstance().getLoginUser();
        // patientId is sent under the key id.
        String currentUrl = baseUrl + "Family/html/SportsDet.html?token=" + mUser.getUkey() + "&id=" + patientId;
        return currentUrl;
    }

    //智能设备详情
    public static String healthDetailUrl(String wristbandId, String userId) {
        LoginUser mUser = HomeSignFacade.getInstance().getLoginUser();
        String detailUrl = baseUrl + "Family/html/detailsInt.html?token=" + mUser.getUkey() + "&id=" + wristbandId + "&userId=" + userId;
        return detailUrl;
    }

    //商业保险
    public static String policyUrl(String wristbandId, String userId) {
        LoginUser mUser = HomeSignFacade.getInstance().getLoginUser();
        return baseUrl + "Family/html/policy.html" + "?token=" + mUser.getUkey() + "&id=" + wristbandId + "&userId=" + userId;
    }


    //随访详情
    public static String followDetailsUrl(String patientId, String type, String doctorType, String followState, String followWay, String followInfo, String followName) {
        LoginUser mUser = HomeSignFacade.getInstance().getLoginUser();
        // Parameter names differ from the query keys: doctorType is sent as num, followWay as
        // reason, followInfo as followDate and followName as drName.
        return baseUrl + "Doctor/followDetails.html?token=" + mUser.getUkey() + "&id=" + patientId + "&type=" + type + "&num=" + doctorType + "&followState=" + followState + "&reason=" + followWay + "&followDate=" + followInfo + "&drName=" + followName;
    }

    //查看协议
    public static String protocolViewUrl(String patientId, String teamId, String drId) {
        LoginUser mUser = HomeSignFacade.getInstance().getLoginUser();
        return baseUrl + "Family/html/seeprotocol.html?token=" + mUser.getUkey() + "&patientId=" + patientId + "&teamId=" + teamId + "&drId=" + drId;
    }

    /**
     * The only builder here that sends no token and needs no login user.
     */
    public static String baseServerProjectUrl() {
        return baseUrl + "Doctor/baseServerProject.html";
    }

    public static String protocolUrl(String groupId, String drId) {
        LoginUser mUser = HomeSignFacade.getInstance().getLoginUser();
        // groupId is sent as teamId, and qyType, type and state are fixed at 1, 2 and 2.
        return baseUrl + "Doctor/protocol.html?token=" + mUser.getUkey() + "&teamId=" + groupId +
                "&patientId=" + mUser.getId() + "&qyType=1&type=2&state=2&drId=" + drId;
    }
}
