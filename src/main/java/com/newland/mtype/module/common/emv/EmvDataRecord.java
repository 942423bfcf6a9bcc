/*
 * Holds twenty-eight transaction values, each field bound by @EmvTag to one tag number for the
 * TlvContainer base; tags such as 0x95 fit in one byte, while 0x9f26, 0x5f2a and 0xdf33 take two.
 * Accessors are plain field reads and writes in no fixed order, and array getters return the
 * stored array itself, so changing it changes the record. Integer fields read null until set, and
 * the single byte field reads 0.
 */
package com.newland.mtype.module.common.emv;

public class  EmvDataRecord  extends TlvContainer {
	@EmvTag(tag=0xdf33)
	private byte[] cryptogram;
	@EmvTag(tag=0xdf34)
	private String cardholderName;
	@EmvTag(tag=0x9f26)
	private byte[] issuerAppData;
	@EmvTag(tag=0xdf75)
	private Integer sequenceNumber;
	/**
	 * A primitive byte, so an unset keyIndex reads 0 and cannot be told apart from a stored 0,
	 * unlike the Integer fields around it.
	 */
	@EmvTag(tag=0x9f27)
	private byte keyIndex;
	@EmvTag(tag=0x9f10)
	private byte[] atc;
	@EmvTag(tag=0x9f37)
	private byte[] unpredictableNumber;
	@EmvTag(tag=0x9f36)
	private Integer counter;
	@EmvTag(tag=0x95)
	private byte[] track2;
	@EmvTag(tag=0x9a)
	private String pan;
	@EmvTag(tag=0x9c)
	private Integer serviceCode;
	@EmvTag(tag=0x9f02)
	private String merchantName;
	/**
	 * Tag 0x5f2a also appears in EmvTransactionData, there as bankCode; both are String.
	 */
	@EmvTag(tag=0x5f2a)
	private String terminalId;
	@EmvTag(tag=0x82)
	private byte[] aid;
	/**
	 * Tag 0x9f1a is a String here but a byte[] named signature in EmvTransactionData.
	 */
	@EmvTag(tag=0x9f1a)
	private String language;
	@EmvTag(tag=0x9f03)
	private String merchantId;
	/**
	 * Tag 0x9f33 maps to byte[] here and to authData in EmvTransactionData.
	 */
	@EmvTag(tag=0x9f33)
	private byte[] issuerPublicKey;
	@EmvTag(tag=0x9f34)
	private byte[] issuerCertificate;
	/**
	 * Tag 0x9f35 is a String here but the Integer recordCount in EmvTransactionData, so the same
	 * tag carries different Java types in the two classes.
	 */
	@EmvTag(tag=0x9f35)
	private String currencyCode;
	/**
	 * Tag 0x9f1e is shared with currencyName in EmvTransactionData; both are String.
	 */
	@EmvTag(tag=0x9f1e)
	private String countryCode;
	@EmvTag(tag=0x84)
	private byte[] applicationLabel;
	@EmvTag(tag=0x9f09)
	private Integer transactionTypeCode;
	@EmvTag(tag=0x9f41)
	private byte[] tvr;
	@EmvTag(tag=0x9f63)
	private byte[] tsi;
	/**
	 * Tags 0x91, 0x71 and 0x72 repeat those of cardData, staticAuth and dynamicAuth in
	 * EmvCardInfo.
	 */
	@EmvTag(tag=0x91)
	private byte[] track2Equivalent;
	@EmvTag(tag=0x71)
	private byte[] staticDataAuth;
	@EmvTag(tag=0x72)
	private byte[] dynamicDataAuth;
	@EmvTag(tag=0xdf32)
	private byte[] iccData;

	public byte[] getCryptogram() {
		return cryptogram;
	}

	public String getCardholderName() {
		return cardholderName;
	}

	/**
	 * Takes a signed byte, -128 to 127, so a value such as 0x80 must be passed as (byte) 0x80 and
	 * is stored as -128.
	 */
	public void setKeyIndex(byte keyIndex) {
		this.keyIndex = keyIndex;
	}

	public void setSequenceNumber(Integer sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	public void setPan(String pan) {
		this.pan = pan;
	}

	public void setIssuerAppData(byte[] issuerAppData) {
		this.issuerAppData = issuerAppData;
	}

	public byte[] getIssuerAppData() {
		return issuerAppData;
	}

	/**
	 * Returns null when never set; assigning the result straight to an int unboxes it and throws
	 * NullPointerException.
	 */
	public Integer getSequenceNumber() {
		return sequenceNumber;
	}

	public void setCounter(Integer counter) {
		this.counter = counter;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public void setAtc(byte[] atc) {
		this.atc = atc;
	}

	/**
	 * Returns 0 if setKeyIndex was never called.
	 */
	public byte getKeyIndex() {
		return keyIndex;
	}

	public void setServiceCode(Integer serviceCode) {
		this.serviceCode = serviceCode;
	}

	public void setTerminalId(String terminalId) {
		this.terminalId = terminalId;
	}

	public void setUnpredictableNumber(byte[] unpredictableNumber) {
		this.unpredictableNumber = unpredictableNumber;
	}

	public void setTransactionTypeCode(Integer transactionTypeCode) {
		this.transactionTypeCode = transactionTypeCode;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setTrack2(byte[] track2) {
		this.track2 = track2;
	}

	public byte[] getAtc() {
		return atc;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public void setAid(byte[] aid) {
		this.aid = aid;
	}

	public byte[] getUnpredictableNumber() {
		return unpredictableNumber;
	}

	public Integer getCounter() {
		return counter;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public void setIssuerPublicKey(byte[] issuerPublicKey) {
		this.issuerPublicKey = issuerPublicKey;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setIssuerCertificate(byte[] issuerCertificate) {
		this.issuerCertificate = issuerCertificate;
	}

	public byte[] getTrack2() {
		return track2;
	}

	public String getPan() {
		return pan;
	}

	public void setCardholderName(String cardholderName) {
		this.cardholderName = cardholderName;
	}

	public void setApplicationLabel(byte[] applicationLabel) {
		this.applicationLabel = applicationLabel;
	}

	public Integer getServiceCode() {
		return serviceCode;
	}

	public void setTvr(byte[] tvr) {
		this.tvr = tvr;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setTsi(byte[] tsi) {
		this.tsi = tsi;
	}

	public String getTerminalId() {
		return terminalId;
	}

	public void setTrack2Equivalent(byte[] track2Equivalent) {
		this.track2Equivalent = track2Equivalent;
	}

	public void setStaticDataAuth(byte[] staticDataAuth) {
		this.staticDataAuth = staticDataAuth;
	}

	public byte[] getAid() {
		return aid;
	}

	public String getLanguage() {
		return language;
	}

	public void setDynamicDataAuth(byte[] dynamicDataAuth) {
		this.dynamicDataAuth = dynamicDataAuth;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setIccData(byte[] iccData) {
		this.iccData = iccData;
	}

	public void setCryptogram(byte[] cryptogram) {
		this.cryptogram = cryptogram;
	}

	public byte[] getIssuerPublicKey() {
		return issuerPublicKey;
	}

	public byte[] getIssuerCertificate() {
		return issuerCertificate;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public byte[] getApplicationLabel() {
		return applicationLabel;
	}

	public Integer getTransactionTypeCode() {
		return transactionTypeCode;
	}

	public byte[] getTvr() {
		return tvr;
	}

	public byte[] getTsi() {
		return tsi;
	}

	public byte[] getTrack2Equivalent() {
		return track2Equivalent;
	}

	public byte[] getStaticDataAuth() {
		return staticDataAuth;
	}

	public byte[] getDynamicDataAuth() {
		return dynamicDataAuth;
	}

	/**
	 * Returns the stored array itself; a caller that edits it alters this record's iccData too.
	 */
	public byte[] getIccData() {
		return iccData;
	}
}
