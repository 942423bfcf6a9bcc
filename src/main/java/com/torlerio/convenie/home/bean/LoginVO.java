/*
 * Holds the state returned by a login: session id, balances as text, family, user, token, and the
 * current, master and linked cards. Two setters also push values into the CommonUserInfos
 * singleton, so setting the current card or the card link changes app-wide user state as a side
 * effect, while the other setters only store their argument.
 */
package com.torlerio.convenie.home.bean;

import com.torlerio.convenie.base.BaseBean;
import com.lorvivan.ehui.common.bean.CommonUserInfos;

public class LoginVO extends BaseBean {

    private Family                    family;
    private String                    sessionId;            //会话id
    /**
     * Amounts are kept as strings exactly as received; no parsing or rounding happens here.
     */
    private String                    balance;              //总额
    private String                    availableBalance;     //可用余额
    private MedicalCardDTO           currentMedicalCardDTO;
    /**
     * Stored only; unlike the current card, setting this card leaves CommonUserInfos untouched.
     */
    private MedicalCardDTO           mastertMedicalCardDTO;
    private UserDTO                   userDTO;
    private UserCardLinkDTO           userCardLinkDTO;
    /**
     * Stored as given; its setter writes nothing to CommonUserInfos, unlike the current-card and
     * card-link setters.
     */
    private UserLoginToken            userLoginToken;

    public Family getFamily()
    {
        return family;
    }

    public void setFamily(Family _family)
    {
        family = _family;
    }

    public String getSessionId()
    {
        return sessionId;
    }

    public void setSessionId(String _sessionId)
    {
        sessionId = _sessionId;
    }

    public UserDTO getUserDTO()
    {
        return userDTO;
    }

    public void setUserDTO(UserDTO _userDTO)
    {
        userDTO = _userDTO;
    }

    public String getBalance()
    {
        return balance;
    }

    public void setBalance(String _balance)
    {
        balance = _balance;
    }

    public String getAvailableBalance()
    {
        return availableBalance;
    }

    public void setAvailableBalance(String _availableBalance)
    {
        availableBalance = _availableBalance;
    }

    public MedicalCardDTO getCurrentMedicalCardDTO()
    {
        return currentMedicalCardDTO;
    }

    /**
     * Stores the card and copies its name, phone, card number and card id into CommonUserInfos.
     * Passing null clears only this field and leaves the singleton's earlier values in place.
     */
    public void setCurrentMedicalCardDTO(MedicalCardDTO _currentMedicalCardDTO)
    {
        currentMedicalCardDTO = _currentMedicalCardDTO;
        if (currentMedicalCardDTO != null) {
            CommonUserInfos.getInstance().setName(currentMedicalCardDTO.getName());//名称
            CommonUserInfos.getInstance().setPhone(currentMedicalCardDTO.getPhone());//电话
            CommonUserInfos.getInstance().setCardNo(currentMedicalCardDTO.getCardNo());//卡号
            CommonUserInfos.getInstance().setMedicalCardId(
                    String.valueOf(currentMedicalCardDTO.getId()));
        }
    }

    public MedicalCardDTO getMastertMedicalCardDTO()
    {
        return mastertMedicalCardDTO;
    }

    public void setMastertMedicalCardDTO(MedicalCardDTO _mastertMedicalCardDTO)
    {
        mastertMedicalCardDTO = _mastertMedicalCardDTO;
    }

    public UserCardLinkDTO getUserCardLinkDTO()
    {
        return userCardLinkDTO;
    }

    public void setUserCardLinkDTO(UserCardLinkDTO _userCardLinkDTO)
    {
        userCardLinkDTO = _userCardLinkDTO;
        // Copies the link's id, as text, into CommonUserInfos; a null argument clears only this
        // field and leaves the singleton's earlier id in place.
        if (userCardLinkDTO != null) {
            CommonUserInfos.getInstance().setUserCardLinkDTOId(
                    String.valueOf(userCardLinkDTO.getId()));
        }
    }

    public UserLoginToken getUserLoginToken(){
        return userLoginToken;
    }

    public void setUserLoginToken(UserLoginToken _userLoginToken){
        userLoginToken=_userLoginToken;
    }
}
