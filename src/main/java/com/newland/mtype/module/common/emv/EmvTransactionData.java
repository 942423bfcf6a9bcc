/*
 * Holds nineteen transaction values, each field bound by @EmvTag to a one- or two-byte tag number
 * for the TlvContainer base. Setters and getters only pass references in and out, so returned
 * arrays are the stored ones. Integer fields read null until set, and the byte statusFlag reads 0.
 * Several tag numbers also appear in EmvDataRecord under other field names.
 */
package com.newland.mtype.module.common.emv;

public class  EmvTransactionData  extends TlvContainer {

    @EmvTag(tag=0xdf7a)
    private byte[] responseData;

    /**
     * Tag 0x9f35 is an Integer here but the String currencyCode in EmvDataRecord.
     */
    @EmvTag(tag=0x9f35)
    private Integer recordCount;

    /**
     * Tag 0x9f33 is also issuerPublicKey in EmvDataRecord.
     */
    @EmvTag(tag=0x9f33)
    private byte[] authData;

    @EmvTag(tag=0x9f40)
    private byte[] pdolData;

    @EmvTag(tag=0x9f39)
    private Integer sequence;

    @EmvTag(tag=0x9f01)
	private String cardNo;

	@EmvTag(tag=0x9f15)
	private String expiry;

	@EmvTag(tag=0x9f16)
	private String issuerName;

	/**
	 * Tag 0x5f2a is also terminalId in EmvDataRecord.
	 */
	@EmvTag(tag=0x5f2a)
	private String bankCode;

	@EmvTag(tag=0x5f36)
	private String bankName;

	@EmvTag(tag=0x9f3c)
	private String accountType;

	@EmvTag(tag=0x9f3d)
	private String accountNo;

	/**
	 * Tag 0x9f1a is a byte[] here but the String language in EmvDataRecord.
	 */
	@EmvTag(tag=0x9f1a)
	private byte[] signature;

	/**
	 * Tag 0x9f1e is also countryCode in EmvDataRecord.
	 */
	@EmvTag(tag=0x9f1e)
	private String currencyName;

	@EmvTag(tag=0x9f1c)
	private String ownerName;

	@EmvTag(tag=0xdf45)
	private byte[] extData;

	/**
	 * A primitive byte: it reads 0 before any set, so an unset flag and a stored 0 look the same.
	 */
	@EmvTag(tag=0xdf01)
	private byte statusFlag;

	@EmvTag(tag=0xdf40)
	private byte[] cryptoInfo;

	@EmvTag(tag=0x9f4e)
	private String errorMessage;

	/**
	 * Takes a signed byte; 0xff must be written (byte) 0xff and is held as -1.
	 */
	public void setStatusFlag(byte statusFlag) {
		this.statusFlag = statusFlag;
	}

	public void setRecordCount(Integer recordCount) {
		this.recordCount = recordCount;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public void setResponseData(byte[] responseData) {
		this.responseData = responseData;
	}

	public byte[] getResponseData() {
		return responseData;
	}

	/**
	 * Null when unset; unboxing it to int then throws NullPointerException.
	 */
	public Integer getRecordCount() {
		return recordCount;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}

	public void setExpiry(String expiry) {
		this.expiry = expiry;
	}

	public void setAuthData(byte[] authData) {
		this.authData = authData;
	}

	public void setIssuerName(String issuerName) {
		this.issuerName = issuerName;
	}

	public void setPdolData(byte[] pdolData) {
		this.pdolData = pdolData;
	}

	public byte[] getAuthData() {
		return authData;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public void setSignature(byte[] signature) {
		this.signature = signature;
	}

	public byte[] getPdolData() {
		return pdolData;
	}

	/**
	 * Null when unset, like getRecordCount.
	 */
	public Integer getSequence() {
		return sequence;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setExtData(byte[] extData) {
		this.extData = extData;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public void setCryptoInfo(byte[] cryptoInfo) {
		this.cryptoInfo = cryptoInfo;
	}

	public String getExpiry() {
		return expiry;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getIssuerName() {
		return issuerName;
	}

	public void setCurrencyName(String currencyName) {
		this.currencyName = currencyName;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public String getBankName() {
		return bankName;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getAccountType() {
		return accountType;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public byte[] getSignature() {
		return signature;
	}

	public String getCurrencyName() {
		return currencyName;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public byte[] getExtData() {
		return extData;
	}

	/**
	 * Returns 0 when setStatusFlag was never called.
	 */
	public byte getStatusFlag() {
		return statusFlag;
	}

	public byte[] getCryptoInfo() {
		return cryptoInfo;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
