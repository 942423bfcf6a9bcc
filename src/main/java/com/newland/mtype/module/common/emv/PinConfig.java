/*
 * Plain holder of PIN entry settings: key, key management type, key index, PIN block, online flag,
 * label and retry count. Its accessors store and return values unchanged; getPinBlock and
 * getPinKey hand back the stored objects themselves.
 */
package com.newland.mtype.module.common.emv;

import com.newland.mtype.module.common.pin.KeyManageType;
import com.newland.mtype.module.common.pin.PinKey;

public class PinConfig {
	private PinKey pinKey;
	private KeyManageType keyManageType;
	private int keyIndex;
	private byte[] pinBlock;
	private boolean online;
	private String label;
	/**
	 * Starts at -1 while keyIndex starts at 0, so a retry count that was never set can be told
	 * apart from a zero count.
	 */
	private int retryCount = -1;

	public PinKey getPinKey() {
		return pinKey;
	}

	public void setKeyIndex(int keyIndex) {
		this.keyIndex = keyIndex;
	}

	public void setKeyManageType(KeyManageType keyManageType) {
		this.keyManageType = keyManageType;
	}

	public void setPinKey(PinKey pinKey) {
		this.pinKey = pinKey;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	public void setPinBlock(byte[] pinBlock) {
		this.pinBlock = pinBlock;
	}

	public KeyManageType getKeyManageType() {
		return keyManageType;
	}

	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public int getKeyIndex() {
		return keyIndex;
	}

	public byte[] getPinBlock() {
		return pinBlock;
	}

	public boolean isOnline() {
		return online;
	}

	public int getRetryCount() {
		return retryCount;
	}

	public String getLabel() {
		return label;
	}

}
