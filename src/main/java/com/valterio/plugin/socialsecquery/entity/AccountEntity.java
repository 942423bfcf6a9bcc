/*
 * Holds one response payload for an account bill query: AccountEntity passes Account to BaseEntity
 * as its type argument, and Account groups one PersionInfo, one TxInfo and a list of CbInfo rows.
 * Every leaf field is a String with a plain getter and setter, so no amount or date is parsed,
 * checked or computed here; callers that need numbers must convert the text and handle null or
 * malformed values themselves. The four nested types are non-static inner classes, so creating one
 * with new needs an enclosing AccountEntity instance.
 */
package com.valterio.plugin.socialsecquery.entity;

import com.lorvivan.ehui.http.base.BaseEntity;

import java.util.List;

/**
 * 个人账户账单查询实体类
 */
public class AccountEntity extends BaseEntity<AccountEntity.Account>{

    /**
     * Payload root; each of its three parts stays null until its setter is called, so readers
     * should check before walking into personInfo, txInfo or cbInfo.
     */
    public class Account{

        /**
         * The field's type is PersionInfo, while the field and its getPersonInfo/setPersonInfo
         * accessors use the name personInfo; callers go through the accessor names, not the type
         * name.
         */
        private PersionInfo personInfo;
        private TxInfo txInfo;
        /**
         * Stored and returned as the same reference with no copy, so a change made through the
         * list from getCbInfo is seen by this Account; null and an empty list are separate states.
         */
        private List<CbInfo> cbInfo;

        public List<CbInfo> getCbInfo() {
            return cbInfo;
        }

        public void setCbInfo(List<CbInfo> cbInfo) {
            this.cbInfo = cbInfo;
        }

        public PersionInfo getPersonInfo() {
            return personInfo;
        }

        public void setPersonInfo(PersionInfo personInfo) {
            this.personInfo = personInfo;
        }

        public TxInfo getTxInfo() {
            return txInfo;
        }

        public void setTxInfo(TxInfo txInfo) {
            this.txInfo = txInfo;
        }
    }

    /**
     * Person-level values for the account, each held as given; nothing here checks that idCard
     * matches cardType or that any field is non-empty.
     */
    public class PersionInfo{

        private String workPlace;
        private String workState;
        private String nation;
        private String cardType;
        private String idCard;
        private String name;
        private String patientType;

        public String getWorkPlace() {
            return workPlace;
        }

        public void setWorkPlace(String workPlace) {
            this.workPlace = workPlace;
        }

        public String getWorkState() {
            return workState;
        }

        public void setWorkState(String workState) {
            this.workState = workState;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPatientType() {
            return patientType;
        }

        public void setPatientType(String patientType) {
            this.patientType = patientType;
        }
    }

    /**
     * Dates and sums for the account, all kept as text; accountSum and accountSumMy are separate
     * fields, and nothing here keeps them or dySum consistent with each other.
     */
    public class TxInfo{

        private String txDate;
        private String dyStartDate;
        private String accountSum;
        private String accountSumMy;
        private String dySum;

        public String getTxDate() {
            return txDate;
        }

        public void setTxDate(String txDate) {
            this.txDate = txDate;
        }

        public String getDyStartDate() {
            return dyStartDate;
        }

        public void setDyStartDate(String dyStartDate) {
            this.dyStartDate = dyStartDate;
        }

        public String getAccountSum() {
            return accountSum;
        }

        public void setAccountSum(String accountSum) {
            this.accountSum = accountSum;
        }

        public String getAccountSumMy() {
            return accountSumMy;
        }

        public void setAccountSumMy(String accountSumMy) {
            this.accountSumMy = accountSumMy;
        }

        public String getDySum() {
            return dySum;
        }

        public void setDySum(String dySum) {
            this.dySum = dySum;
        }
    }

    /**
     * One row of the cbInfo list; its name, workPlace and workState are separate copies from those
     * in PersionInfo, so setting one side does not update the other.
     */
    public class CbInfo{

        private String cbDate;
        private String cbSalary;
        private String img;
        private String name;
        private String workPlace;
        private String workState;

        public String getCbDate() {
            return cbDate;
        }

        public void setCbDate(String cbDate) {
            this.cbDate = cbDate;
        }

        public String getCbSalary() {
            return cbSalary;
        }

        public void setCbSalary(String cbSalary) {
            this.cbSalary = cbSalary;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getWorkPlace() {
            return workPlace;
        }

        public void setWorkPlace(String workPlace) {
            this.workPlace = workPlace;
        }

        public String getWorkState() {
            return workState;
        }

        public void setWorkState(String workState) {
            this.workState = workState;
        }
    }

}
