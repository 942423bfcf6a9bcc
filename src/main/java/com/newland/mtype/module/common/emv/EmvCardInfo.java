/*
 * Carries five card values, each field bound by @EmvTag to a tag number for the TlvContainer base;
 * setters and getters keep and return the same references passed in, without copying.
 */
package com.newland.mtype.module.common.emv;

public class  EmvCardInfo  extends TlvContainer {

	@EmvTag(tag=0x8a)
	private String pinKey;

	@EmvTag(tag=0x89)
	private String keyName;
	
	@EmvTag(tag=0x71)
	private byte[] staticAuth;

	@EmvTag(tag=0x72)
	private byte[] dynamicAuth;

	/**
	 * Tag 0x91 here, like 0x71 and 0x72 above, is also used in EmvDataRecord.
	 */
	@EmvTag(tag=0x91)
	private byte[] cardData;

	public String getPinKey() {
		return pinKey;
	}

	public void setPinKey(String pinKey) {
		this.pinKey = pinKey;
	}

	public void setStaticAuth(byte[] staticAuth) {
		this.staticAuth = staticAuth;
	}

	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}

	public void setDynamicAuth(byte[] dynamicAuth) {
		this.dynamicAuth = dynamicAuth;
	}

	public byte[] getStaticAuth() {
		return staticAuth;
	}

	public void setCardData(byte[] cardData) {
		this.cardData = cardData;
	}

	public byte[] getDynamicAuth() {
		return dynamicAuth;
	}

	public byte[] getCardData() {
		return cardData;
	}

	public String getKeyName() {
		return keyName;
	}
}
