/*
 * Keeps the signed-in user's identity in one process-wide object. Login code fills it through the
 * setters, other code reads it through the getters, and release empties it at sign-out. No field
 * is checked or synchronized, and a getter returns null until its setter has run.
 */
package com.lorvivan.ehui.common.bean;

/** The signed-in user, shared by the parts of the app; {@link #release()} signs out. */
public class CommonUserInfos {
    /**
     * Created eagerly with the class, so getInstance never returns null and every caller shares
     * the same fields.
     */
    private static final CommonUserInfos INSTANCE = new CommonUserInfos();

    private String userId;
    private String name;
    private String phone;
    private String sessionId;
    private String cardNo;
    private String medicalCardId;
    private String userCardLinkDTOId;
    /** Prefix of the login page's route, e.g. "/app/". */
    private String groupPrefix = "";

    public static CommonUserInfos getInstance() {
        return INSTANCE;
    }

    /**
     * Clears the seven identity fields but leaves groupPrefix as it is, so the login route stays
     * known after sign-out; getters of cleared fields then return null.
     */
    public void release() {
        userId = null;
        name = null;
        phone = null;
        sessionId = null;
        cardNo = null;
        medicalCardId = null;
        userCardLinkDTOId = null;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getMedicalCardId() {
        return medicalCardId;
    }

    public void setMedicalCardId(String medicalCardId) {
        this.medicalCardId = medicalCardId;
    }

    public String getUserCardLinkDTOId() {
        return userCardLinkDTOId;
    }

    public void setUserCardLinkDTOId(String userCardLinkDTOId) {
        this.userCardLinkDTOId = userCardLinkDTOId;
    }

    public String getGroupPrefix() {
        return groupPrefix;
    }

    public void setGroupPrefix(String groupPrefix) {
        this.groupPrefix = groupPrefix;
    }
}
