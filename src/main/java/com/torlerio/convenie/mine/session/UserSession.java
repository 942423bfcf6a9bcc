/*
 * Process-wide singleton that holds the current LoginVO and UppInfo. Most getters derive their
 * value from the current medical card, the user DTO or the family record, returning "" or a fixed
 * default when the user is logged out or a piece is missing. setLoginInfo mirrors key fields into
 * CommonUserInfos, and both logout methods clear the stored token, the lock pattern and those
 * mirrored values. requireLogin and requireRealName gate features: when a condition is unmet they
 * open the login, card-binding or real-name screen with one of the REQUEST_ constants and return
 * false, so callers stop and wait for the result in onActivityResult.
 */
package com.torlerio.convenie.mine.session;

import android.app.Activity;
import android.content.ContentValues;

import com.torlerio.convenie.home.activity.RealNameVerifyStepActivity;
import com.torlerio.convenie.home.bean.LoginVO;
import com.torlerio.convenie.home.bean.MedicalCardDTO;
import com.torlerio.convenie.home.bean.RealNameVerifyInfo;
import com.torlerio.convenie.home.bean.UppInfo;
import com.torlerio.convenie.home.bean.UserCardLinkDTO;
import com.torlerio.convenie.home.bean.UserDTO;
import com.torlerio.convenie.mine.activity.LoginActivity;
import com.torlerio.convenie.mine.activity.SigninActivity;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.PaymentPrefs;
import com.torlerio.convenie.utils.ToastUtils2;
import com.torlerio.convenie.utils.event.MessageCodes;
import com.lorvivan.ehui.common.bean.CommonUserInfos;

public class UserSession
{
    /**
     * The three request codes are consecutive (127, 128, 129), so onActivityResult can tell which
     * gate's screen has returned.
     */
    public static final int REQUEST_LOGIN = 0x7F;
    public static final int REQUEST_SIGNIN = 0x80;
    public static final int REQUEST_REAL_NAME = 0x81;

    private final static class UserSessionHolder
    {
        private static UserSession instance = new UserSession();
    }

    public static UserSession getInstance()
    {
        return UserSessionHolder.instance;
    }

    private UserSession()
    {
    }

    /**
     * A null loginInfo means logged out; isLoggedIn checks nothing else.
     */
    private LoginVO loginInfo;

    private UppInfo uppInfo;

    public LoginVO getLoginInfo()
    {
        return loginInfo;
    }

    /**
     * The group prefix is set on every call, including a clear. Passing null releases
     * CommonUserInfos. Without a current card the name, phone, card number and card id from an
     * earlier login are not overwritten here.
     */
    public void setLoginInfo(LoginVO loginInfo)
    {
        this.loginInfo = loginInfo;
        CommonUserInfos.getInstance().setGroupPrefix("/convenie/");
        if (loginInfo != null)
        {
            CommonUserInfos.getInstance().setSessionId(this.loginInfo.getSessionId());
            if (this.loginInfo.getUserDTO() != null) CommonUserInfos.getInstance().setUserId(String.valueOf(loginInfo.getUserDTO().getId()));
            if (this.loginInfo.getCurrentMedicalCardDTO() != null)
            {
                CommonUserInfos.getInstance().setName(loginInfo.getCurrentMedicalCardDTO().getName());
                CommonUserInfos.getInstance().setPhone(loginInfo.getCurrentMedicalCardDTO().getPhone());
                CommonUserInfos.getInstance().setCardNo(loginInfo.getCurrentMedicalCardDTO().getCardNo());
                CommonUserInfos.getInstance().setMedicalCardId(String.valueOf(loginInfo.getCurrentMedicalCardDTO().getId()));
            }
        } else {
            CommonUserInfos.getInstance().release();
        }
    }

    public boolean isLoggedIn()
    {
        return this.loginInfo != null;
    }

    /**
     * True only when the login carries a family record with a non-empty familyId; logged out or
     * without a family it is false.
     */
    public boolean hasFamily() {
        boolean value = false;
        if (this.loginInfo != null) {
            if (this.loginInfo.getFamily() == null) return false;
            value = !StringUtils2.isEmpty(this.loginInfo.getFamily().getFamilyId());
        }
        return value;
    }

    public int getBindState() { // 0 未登录, 1 未绑卡, 2 已绑卡
        if (isLoggedIn()) {
            if (loginInfo.getCurrentMedicalCardDTO() == null) return 1;
            return 2;
        }
        return 0;
    }

    /**
     * Returns true only when the user is logged in and a current card is bound. Logged in without
     * a card opens SigninActivity at step 114 with REQUEST_SIGNIN; logged out opens LoginActivity
     * for REQUEST_LOGIN. Both branches return false so the caller aborts its action.
     */
    public boolean requireLogin(Activity activity, boolean showTip) {
        if (isLoggedIn()) {
            if (loginInfo.getCurrentMedicalCardDTO() == null) {
                if (showTip) ToastUtils2.show(activity, "请先绑卡");
                ContentValues cv = new ContentValues();
                cv.put("step", Integer.valueOf(114));
                ActivityNavigator.navigate(activity, SigninActivity.class, true, REQUEST_SIGNIN, cv);
                return false;
            }
            return true;
        }

        if (showTip) ToastUtils2.show(activity, "请先登录");
        ActivityNavigator.navigateForResult(activity, LoginActivity.class, REQUEST_LOGIN);
        return false;
    }

    public boolean requireLogin(Activity activity) {
        return requireLogin(activity, false);
    }

    /**
     * Succeeds only at certification level 3. If requireLogin fails, it has already opened its own
     * screen and this simply returns false. Example: a level of "02" parses to 2, so the verify
     * screen opens with the display name, ID number and masked card number, and false is returned.
     */
    public boolean requireRealName(Activity activity, boolean showTip) {
        if (getInstance().requireLogin(activity, showTip)) {
            if (getInstance().getCertLevelValue() == 3) return true;
            if (showTip) ToastUtils2.show(activity, "请先实名认证");
            ActivityNavigator.navigate(activity, RealNameVerifyStepActivity.getIntent(activity,
                    new RealNameVerifyInfo(getInstance().getDisplayName(), getInstance().getIdNo2(), getInstance().getMaskedCardNo())),
                    REQUEST_REAL_NAME);
        }
        return false;
    }

    /**
     * Prefers the card holder's name and falls back to the account phone number, both when no card
     * is bound and when the card has no name; otherwise it returns "".
     */
    public String getDisplayName()
    {
        String value = "";
        if (isLoggedIn())
        {
            MedicalCardDTO medicalCard = loginInfo.getCurrentMedicalCardDTO();
            if (medicalCard != null)
            {
                if (medicalCard.getName() != null)
                {
                    value = medicalCard.getName();
                }
                else
                {
                    UserDTO user = loginInfo.getUserDTO();
                    if ((user != null) && (user.getPhone() != null))
                    {
                        value =user.getPhone();
                    }
                }
            }
            else
            {
                UserDTO user = loginInfo.getUserDTO();
                if ((user != null) && (user.getPhone() != null))
                {
                    value =user.getPhone() ;
                }
            }
        }
        return value;
    }

    /**
     * Reads the user id from the current card, not from UserDTO; the "" + concatenation turns the
     * id into a String.
     */
    public String getUserId()
    {
        String value = "";
        if (isLoggedIn())
        {
            MedicalCardDTO medicalCard = loginInfo.getCurrentMedicalCardDTO();
            if (medicalCard != null)
            {
                if (medicalCard.getUserId() != null)
                {
                    value = "" + medicalCard.getUserId();
                }
            }
        }
        return value;
    }

    /**
     * Gives the same result as getMedicalCardId.
     */
    public String getCardId()
    {
        String value = "";
        if (isLoggedIn())
        {
            MedicalCardDTO medicalCard = loginInfo.getCurrentMedicalCardDTO();
            if (medicalCard != null)
            {
                if (medicalCard.getId() != null)
                {
                    value = "" + medicalCard.getId();
                }
            }
        }
        return value;
    }

    public String getCardNo2()
    {
        String value = "";
        if (isLoggedIn())
        {
            MedicalCardDTO medicalCard = loginInfo.getCurrentMedicalCardDTO();
            if (medicalCard != null)
            {
                if (medicalCard.getCardNo() != null)
                {
                    value = "" + medicalCard.getCardNo();
                }
            }
        }
        return value;
    }

    /**
     * Falls back to getCardNo2 when the complete number is null or empty; it stays "" when the
     * user is logged out or no card is bound.
     */
    public String getCompleteCardNo()
    {
        String value = "";
        if (isLoggedIn())
        {
            MedicalCardDTO medicalCard = loginInfo.getCurrentMedicalCardDTO();
            if (medicalCard != null)
            {
                if (!StringUtils2.isEmpty(medicalCard.getCompleteCardNo()))
                {
                    value = "" + medicalCard.getCompleteCardNo();
                }
                else
                {
                    value = getCardNo2();
                }
            }
        }
        return value;
    }

    public String getCardType()
    {
        String value = "";
        if (isLoggedIn())
        {
            MedicalCardDTO medicalCard = loginInfo.getCurrentMedicalCardDTO();
            if (medicalCard != null)
            {
                if (medicalCard.getCardType() != null)
                {
                    value = "" + medicalCard.getCardType();
                }
            }
        }
        return value;
    }

    /**
     * The status is returned only when the card has a card type.
     */
    public String getCardStatus()
    {
        String value = "";
        if (isLoggedIn())
        {
            MedicalCardDTO medicalCard = loginInfo.getCurrentMedicalCardDTO();
            if (medicalCard != null)
            {
                if (medicalCard.getCardType() != null)
                {
                    value = "" + medicalCard.getStatus();
                }
            }
        }
        return value;
    }

    /**
     * Changes the card object held in loginInfo in place, so a later getCardStatus reads the new
     * value. The same card-type guard applies, and nothing happens when the user is logged out or
     * has no card.
     */
    public void setCardStatus(String status)
    {
        if (isLoggedIn())
        {
            MedicalCardDTO medicalCard = loginInfo.getCurrentMedicalCardDTO();
            if (medicalCard != null)
            {
                if (medicalCard.getCardType() != null)
                {
                    medicalCard.setStatus(status);
                }
            }
        }
    }

    public String getMaskedCardNo()
    {
        String value = "";
        if (isLoggedIn())
        {
            MedicalCardDTO medicalCard = loginInfo.getCurrentMedicalCardDTO();
            if (medicalCard != null)
            {
                if (medicalCard.getCardNo() != null)
                {
                    value = StringUtils2.maskCardNo(medicalCard.getCardNo());
                }
            }
        }
        return value;
    }

    /**
     * Returns the ID number as stored on the current card, or "" when anything along the way is
     * missing; fetchFamily and isIdNoMatch depend on this.
     */
    public String getIdNo2()
    {
        if (!isLoggedIn()) return "";
        MedicalCardDTO medicalCard = loginInfo.getCurrentMedicalCardDTO();
        if (medicalCard == null) return "";
        if (medicalCard.getIdNo() == null)  return "";
        return medicalCard.getIdNo() ;
    }

    /**
     * Falls back to getIdNo2 when the complete ID number is null or empty.
     */
    public String getCompleteIdNo()
    {
        if (!isLoggedIn()) return "";
        MedicalCardDTO medicalCard = loginInfo.getCurrentMedicalCardDTO();
        if (medicalCard == null) return "";
        if (StringUtils2.isEmpty(medicalCard.getCompleteIdNo())) {
            return getIdNo2();
        }

        return medicalCard.getCompleteIdNo();
    }

    /**
     * Returns -1 when logged out. The family's relation level takes priority over the card link's
     * level, and a missing level counts as "0". Parsing drops leading zeros, so "03" gives 3; text
     * that cannot be parsed is logged and gives 0.
     */
    public int getCertLevelValue()
    {
        if (!isLoggedIn()) return -1;
        String strValue;
        if (loginInfo.getFamily() != null && loginInfo.getFamily().getRelationCertLevel() != null){
            strValue = loginInfo.getFamily().getRelationCertLevel();
        } else {
            UserCardLinkDTO link = loginInfo.getUserCardLinkDTO() ;
            if ((link == null ) || (link.getCertLevel() == null)) {
                strValue = "0";
            } else {
                strValue = loginInfo.getUserCardLinkDTO().getCertLevel();
            }
        }

        try
        {
            return Integer.parseInt(strValue);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Uses the same source priority as getCertLevelValue but matches the raw string. Only "01",
     * "02" and "03" get a level name; "3" or a missing level fall through to the not-bound label,
     * even though getCertLevelValue returns 3 for both "3" and "03".
     */
    public String getCertLevelName()
    {
        if (!isLoggedIn()) return "未登录";
        String strValue;
        if (loginInfo.getFamily() != null && loginInfo.getFamily().getRelationCertLevel() != null){
            strValue = loginInfo.getFamily().getRelationCertLevel();
        } else {
            UserCardLinkDTO link = loginInfo.getUserCardLinkDTO() ;
            if ((link == null ) || (link.getCertLevel() == null)) {
                strValue = "未绑卡";
            } else {
                strValue = loginInfo.getUserCardLinkDTO().getCertLevel();
            }
        }
        switch (strValue)
        {
            case "01":
                return "初级实名";
            case "02":
                return "中级实名";
            case "03":
                return "高级实名";
        }

        return "未绑卡";
    }

    /**
     * Defaults to "1" when no sex is available; getSexName shows the female label only for "2" and
     * the male label for everything else.
     */
    public String getSex()
    {
        String value = "1";
        if (isLoggedIn())
        {
            MedicalCardDTO medicalCard = loginInfo.getCurrentMedicalCardDTO();
            if (medicalCard != null)
            {
                if (medicalCard.getSex() != null)
                {
                    value =medicalCard.getSex();
                }
            }
        }
        return value;
    }

    public String getBirthday()
    {
        String value = "";
        if (isLoggedIn())
        {
            MedicalCardDTO medicalCard = loginInfo.getCurrentMedicalCardDTO();
            if (medicalCard != null)
            {
                if (medicalCard.getBirthday() != null)
                {
                    value = medicalCard.getBirthday();
                }
            }
        }
        return value;
    }

    public String getPhone2()
    {
        String value = "";
        if (isLoggedIn())
        {
            UserDTO user = loginInfo.getUserDTO();
            if ((user != null) && (user.getPhone() != null))
            {
                value =user.getPhone();
            }
        }
        return value;
    }

    public String getSessionId()
    {
        String value = "";
        if (isLoggedIn())
        {
            if (loginInfo.getSessionId() != null)
            {
                value =loginInfo.getSessionId();
            }
        }
        return value;
    }

    /**
     * Because getSex defaults to "1", a logged-out user or a missing value shows the male label.
     */
    public String getSexName()
    {
        switch (getSex())
        {
            case "2":
                return "女";
        }

        return "男";
    }
    public String getUppUserId(){
        String value = "";
        if (isLoggedIn())
        {
            MedicalCardDTO medicalCard = loginInfo.getCurrentMedicalCardDTO();
            if (medicalCard != null)
            {
                if (medicalCard.getUppUserId() != null)
                {
                    value = medicalCard.getUppUserId();
                }
            }
        }
        return value;
    }

    /**
     * Gives the same result as getCardId.
     */
    public String getMedicalCardId() {
        String value = "";
        if (isLoggedIn())
        {
            MedicalCardDTO medicalCard = loginInfo.getCurrentMedicalCardDTO();
            if (medicalCard != null)
            {
                if (medicalCard.getId() != null)
                {
                    value = "" + medicalCard.getId();
                }
            }
        }
        return value;
    }

    /**
     * Reads the id of the master card from getMastertMedicalCardDTO, as opposed to the currently
     * selected card.
     */
    public String getMasterCardId() {
        String value = "";
        if (isLoggedIn())
        {
            MedicalCardDTO medicalCard = loginInfo.getMastertMedicalCardDTO();
            if (medicalCard != null)
            {
                if (medicalCard.getId() != null)
                {
                    value = "" + medicalCard.getId();
                }
            }
        }
        return value;
    }

    /**
     * Compares the master and current card ids as strings, so ids that are equal in value always
     * match.
     */
    public boolean isMasterCard() {
        boolean value = false;
        if (getMasterCardId().equals(getMedicalCardId())) value = true;
        return value;
    }

    /**
     * Compares the given card's id, turned into a string, with the master card id of the shared
     * session.
     */
    public boolean isMasterCard(MedicalCardDTO medicalCard) {
        boolean value = false;
        if (getInstance().getMasterCardId().equals("" + medicalCard.getId())) value = true;
        return value;
    }

    /**
     * An empty input is never a match. Otherwise the stored ID number is compared both with the
     * input as given and with StringUtils2.maskIdNo of the input, so a stored masked number still
     * matches a full input.
     */
    public boolean isIdNoMatch(String idNo){
        boolean value = false;
        if(!StringUtils2.isEmpty(idNo)){
            String localIdNo = getIdNo2();
            value = localIdNo.equals(idNo) || localIdNo.equals(StringUtils2.maskIdNo(idNo));
        }
        return value;
    }

    public UppInfo getUppInfo()
    {
        return uppInfo;
    }

    public void setUppInfo(UppInfo uppInfo)
    {
        this.uppInfo = uppInfo;
    }

    /**
     * Maps cipherFlag "1" to 1 and "0" to 0. When the UPP info or the flag is missing, or the flag
     * has any other value, it returns -1.
     */
    public int getCipherFlagValue()
    {
        if ((this.uppInfo != null) && (this.uppInfo.getCipherFlag() != null))
        {
            if (this.uppInfo.getCipherFlag().equals("1"))
            {
                return 1;
            }
            if (this.uppInfo.getCipherFlag().equals("0"))
            {
                return 0;
            }
        }
        return -1;
    }

    /**
     * Clears the session, the UPP info, the stored login token and the lock pattern, then posts
     * 102. With the token gone, LoginManager.login returns at once until a new token is stored.
     * setLoginInfo(null) has already released CommonUserInfos before the explicit release.
     */
    public void logout() {
        setLoginInfo(null);
        setUppInfo(null);
        PaymentPrefs.setUserLoginToken(null);
        PaymentPrefs.setLockPatternPwd("");
        //通知登录状态变更
        org.greenrobot.eventbus.EventBus.getDefault()
            .post(new MessageCodes(102));
        CommonUserInfos.getInstance().release();
    }
    /**
     * The flag only decides whether the 102 event is posted; every other clearing step always
     * runs, and no request is made here.
     */
    public void logout(boolean requestServer) {
        setLoginInfo(null);
        setUppInfo(null);
        PaymentPrefs.setUserLoginToken(null);
        PaymentPrefs.setLockPatternPwd("");
        if (requestServer) {
            //通知登录状态变更
            org.greenrobot.eventbus.EventBus.getDefault()
                .post(new MessageCodes(102));
        }
        CommonUserInfos.getInstance().release();
    }
}
