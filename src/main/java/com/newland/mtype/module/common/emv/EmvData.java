/*
 * Carries the values of one EMV transaction as typed fields, most annotated with @EmvTag so a tag
 * number can be read from each field at runtime. It also holds untagged PIN, module, record and
 * candidate settings. The class extends TlvContainer: setAppCurrencyCode and setTagDF71 also push
 * their non-null value into that container as bytes, while every other setter only assigns its
 * field. Accessors store and return references without copying. PriorityEntry pairs a priority
 * with a value and a name, and aidCandidates maps byte-array keys to such entries.
 */
package com.newland.mtype.module.common.emv;

import com.newland.mtype.ModuleType;
import com.newland.mtype.util.ByteUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmvData extends TlvContainer {

	/**
	 * The tag number comes from the annotation, not the field name: renaming a field keeps its
	 * tag, while editing the number changes which tag the field carries. Annotated fields mix
	 * byte[], String, Integer, int and byte types.
	 */
	@EmvTag(tag = 0x9F41)
	private byte[] transactionCounter;

	@EmvTag(tag = 0x91)
	private byte[] issuerAuthData;

	@EmvTag(tag = 0x71)
	private byte[] issuerScriptTemplate1;

	@EmvTag(tag = 0x72)
	private byte[] issuerScriptTemplate2;

	@EmvTag(tag = 0xDF31)
	private byte[] scriptResult;

	@EmvTag(tag = 0x9F63)
	private byte[] productId;

	/**
	 * Held as a String, unlike most neighbouring values, which are byte arrays; the setter stores
	 * whatever string it is given without checking its format.
	 */
	@EmvTag(tag = 0x8A)
	private String authResponseCode;

	@EmvTag(tag = 0xDF32)
	private byte[] scriptData;

	@EmvTag(tag = 0xDF33)
	private byte[] scriptOutcome;

	@EmvTag(tag = 0xDF34)
	private String scriptStatus;

	@EmvTag(tag = 0xDF36)
	private byte[] scriptDetail;

	/**
	 * A boxed Integer, so it reads null until setScriptSequence runs, unlike the primitive tagDF76
	 * below.
	 */
	@EmvTag(tag = 0xDF37)
	private Integer scriptSequence;

	@EmvTag(tag = 0x9F79)
	private String ecBalance;

	@EmvTag(tag = 0x9F5D)
	private String offlineSpendingAmount;

	@EmvTag(tag = 0x9F33)
	private byte[] terminalCapabilities;

	@EmvTag(tag = 0xDF7C)
	private byte[] tagDF7C;

	@EmvTag(tag = 0x57)
	private byte[] trackTwoData;

	@EmvTag(tag = 0x4F)
	private byte[] applicationId;

	@EmvTag(tag = 0x9F21)
	private String transactionTime;

	/**
	 * A primitive int, so getTagDF76 returns 0 until setTagDF76 runs, and a missing value cannot
	 * be told apart from zero.
	 */
	@EmvTag(tag = 0xDF76)
	private int tagDF76;

	@EmvTag(tag = 0x9F39)
	private String posEntryMode;

	@EmvTag(tag = 0x9B)
	private byte[] tsi;

	@EmvTag(tag = 0x9F12)
	private String appPreferredName;

	@EmvTag(tag = 0x50)
	private String applicationLabel;

	@EmvTag(tag = 0xDF79)
	private byte[] transactionLimit;

	@EmvTag(tag = 0x9F06)
	private byte[] aid;

	@EmvTag(tag = 0xDF78)
	private byte[] tagDF78;

	@EmvTag(tag = 0x9F77)
	private byte[] ecTransactionLimit;

	@EmvTag(tag = 0x9F78)
	private byte[] ecSingleLimit;

	@EmvTag(tag = 0x5F20)
	private byte[] cardholderName;

	@EmvTag(tag = 0x9F0B)
	private byte[] cardholderNameExtended;

	@EmvTag(tag = 0x9F61)
	private byte[] cardholderIdNumber;

	@EmvTag(tag = 0x9F62)
	private byte[] cardholderIdType;

	/**
	 * Untagged list, null until setRecords; getRecords returns the same list object that was set.
	 */
	private List<AppRecord> records;

	/**
	 * Its setter also writes the value into the container under 0x9F51.
	 */
	@EmvTag(tag = 0x9F51)
	private String appCurrencyCode;

	/**
	 * Its setter also writes the value into the container under 0xDF71.
	 */
	@EmvTag(tag = 0xDF71)
	private String tagDF71;

	@EmvTag(tag = 0x9F6C)
	private byte[] cardTransactionQualifiers;

	/**
	 * Untagged PIN settings: the ints read 0 and pinInputType reads null until their setters run.
	 */
	private int pinTryCount;
	private EmvPinInputType pinInputType;
	private int pinTimeout;
	private int pinRetryCount;
	/**
	 * Untagged, and null until setModuleType runs.
	 */
	private ModuleType moduleType;

	@EmvTag(tag = 0x5A)
	private String pan;

	@EmvTag(tag = 0x9F1E)
	private String deviceSerialNumber;

	@EmvTag(tag = 0x5F34)
	private String cardSequenceNumber;

	@EmvTag(tag = 0x5F24)
	private String expiryDate;

	@EmvTag(tag = 0x9F26)
	private byte[] appCryptogram;

	/**
	 * A boxed Integer, so it reads null until setResponseCode runs.
	 */
	@EmvTag(tag = 0xDF75)
	private Integer responseCode;

	@EmvTag(tag = 0xDF77)
	private byte[] tagDF77;

	/**
	 * A single primitive byte, so getCid returns 0 until setCid runs.
	 */
	@EmvTag(tag = 0x9F27)
	private byte cid;

	@EmvTag(tag = 0x9F10)
	private byte[] issuerApplicationData;

	@EmvTag(tag = 0x9F37)
	private byte[] unpredictableNumber;

	@EmvTag(tag = 0x9F36)
	private byte[] atc;

	@EmvTag(tag = 0x95)
	private byte[] terminalVerification;

	/**
	 * Date, type, amounts, currency and country are kept as String or Integer rather than raw
	 * bytes, and their setters store them unchanged.
	 */
	@EmvTag(tag = 0x9A)
	private String transactionDate;

	@EmvTag(tag = 0x9C)
	private Integer transactionType;

	@EmvTag(tag = 0x9F02)
	private String amountAuthorized;

	@EmvTag(tag = 0x5F2A)
	private String currencyCode;

	@EmvTag(tag = 0x82)
	private byte[] aip;

	@EmvTag(tag = 0x9F1A)
	private String terminalCountry;

	@EmvTag(tag = 0x9F03)
	private String amountOther;

	@EmvTag(tag = 0x9F40)
	private byte[] additionalTerminalCapabilities;

	@EmvTag(tag = 0x9F74)
	private byte[] ecIssuerAuthCode;

	@EmvTag(tag = 0x9F34)
	private byte[] cvmResults;

	@EmvTag(tag = 0x9F35)
	private String terminalType;

	@EmvTag(tag = 0x84)
	private byte[] dfName;

	@EmvTag(tag = 0x9F09)
	private byte[] appVersion;

	/**
	 * Starts as an empty HashMap keyed by byte[]. Arrays hash by identity, so a lookup finds an
	 * entry only with the very array object used to insert it, not with an equal copy.
	 */
	private Map<byte[], PriorityEntry> aidCandidates = new HashMap<>();

	public void setAid(byte[] aid) {
		this.aid = aid;
	}

	public byte[] getProductId() {
		return productId;
	}

	public String getAuthResponseCode() {
		return authResponseCode;
	}

	public void setTagDF77(byte[] tagDF77) {
		this.tagDF77 = tagDF77;
	}

	public void setEcTransactionLimit(byte[] ecTransactionLimit) {
		this.ecTransactionLimit = ecTransactionLimit;
	}

	public byte[] getScriptData() {
		return scriptData;
	}

	public void setEcSingleLimit(byte[] ecSingleLimit) {
		this.ecSingleLimit = ecSingleLimit;
	}

	public byte[] getScriptOutcome() {
		return scriptOutcome;
	}

	public String getScriptStatus() {
		return scriptStatus;
	}

	public void setCardholderName(byte[] cardholderName) {
		this.cardholderName = cardholderName;
	}

	public void setCardholderNameExtended(byte[] cardholderNameExtended) {
		this.cardholderNameExtended = cardholderNameExtended;
	}

	public byte[] getScriptDetail() {
		return scriptDetail;
	}

	public String getPan() {
		return pan;
	}

	public void setCardholderIdNumber(byte[] cardholderIdNumber) {
		this.cardholderIdNumber = cardholderIdNumber;
	}

	public void setCardholderIdType(byte[] cardholderIdType) {
		this.cardholderIdType = cardholderIdType;
	}

	public void setTagDF78(byte[] tagDF78) {
		this.tagDF78 = tagDF78;
	}

	public void setCardTransactionQualifiers(byte[] cardTransactionQualifiers) {
		this.cardTransactionQualifiers = cardTransactionQualifiers;
	}

	public String getDeviceSerialNumber() {
		return deviceSerialNumber;
	}

	public String getCardSequenceNumber() {
		return cardSequenceNumber;
	}

	public byte[] getApplicationId() {
		return applicationId;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public String getEcBalance() {
		return ecBalance;
	}

	public String getOfflineSpendingAmount() {
		return offlineSpendingAmount;
	}

	public byte[] getTerminalCapabilities() {
		return terminalCapabilities;
	}

	public byte[] getTagDF7C() {
		return tagDF7C;
	}

	public byte[] getTrackTwoData() {
		return trackTwoData;
	}

	public String getTransactionTime() {
		return transactionTime;
	}

	public int getTagDF76() {
		return tagDF76;
	}

	public String getPosEntryMode() {
		return posEntryMode;
	}

	public byte[] getTsi() {
		return tsi;
	}

	public String getAppPreferredName() {
		return appPreferredName;
	}

	public String getApplicationLabel() {
		return applicationLabel;
	}

	public byte[] getAid() {
		return aid;
	}

	public void setCid(byte cid) {
		this.cid = cid;
	}

	public void setTagDF76(int tagDF76) {
		this.tagDF76 = tagDF76;
	}

	public void setModuleType(ModuleType moduleType) {
		this.moduleType = moduleType;
	}

	public void setPinInputType(EmvPinInputType pinInputType) {
		this.pinInputType = pinInputType;
	}

	public void setResponseCode(Integer responseCode) {
		this.responseCode = responseCode;
	}

	public void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}

	/**
	 * Replaces the whole map, including the initial empty one; passing null makes getAidCandidates
	 * return null.
	 */
	public void setAidCandidates(Map<byte[], PriorityEntry> aidCandidates) {
		this.aidCandidates = aidCandidates;
	}

	public void setTransactionLimit(byte[] transactionLimit) {
		this.transactionLimit = transactionLimit;
	}

	public byte[] getTransactionLimit() {
		return transactionLimit;
	}

	public byte[] getTagDF77() {
		return tagDF77;
	}

	public byte[] getEcTransactionLimit() {
		return ecTransactionLimit;
	}

	public byte[] getEcSingleLimit() {
		return ecSingleLimit;
	}

	/**
	 * Returns the live map, so entries a caller adds or removes change this object's candidates.
	 */
	public Map<byte[], PriorityEntry> getAidCandidates() {
		return aidCandidates;
	}

	public EmvPinInputType getPinInputType() {
		return pinInputType;
	}

	public Integer getScriptSequence() {
		return scriptSequence;
	}

	public int getPinTimeout() {
		return pinTimeout;
	}

	public int getPinRetryCount() {
		return pinRetryCount;
	}

	public List<AppRecord> getRecords() {
		return records;
	}

	public byte[] getCardholderName() {
		return cardholderName;
	}

	public byte[] getCardholderNameExtended() {
		return cardholderNameExtended;
	}

	public byte[] getCardholderIdNumber() {
		return cardholderIdNumber;
	}

	public byte[] getCardholderIdType() {
		return cardholderIdType;
	}

	public String getAppCurrencyCode() {
		return appCurrencyCode;
	}

	public String getTagDF71() {
		return tagDF71;
	}

	public byte[] getTagDF78() {
		return tagDF78;
	}

	public ModuleType getModuleType() {
		return moduleType;
	}

	public byte[] getCardTransactionQualifiers() {
		return cardTransactionQualifiers;
	}

	public int getPinTryCount() {
		return pinTryCount;
	}

	public void setPinTimeout(int pinTimeout) {
		this.pinTimeout = pinTimeout;
	}

	public void setTransactionType(Integer transactionType) {
		this.transactionType = transactionType;
	}

	public void setAmountAuthorized(String amountAuthorized) {
		this.amountAuthorized = amountAuthorized;
	}

	public void setRecords(List<AppRecord> records) {
		this.records = records;
	}

	public void setAppCryptogram(byte[] appCryptogram) {
		this.appCryptogram = appCryptogram;
	}

	public byte[] getAppCryptogram() {
		return appCryptogram;
	}

	public Integer getResponseCode() {
		return responseCode;
	}

	public void setPinRetryCount(int pinRetryCount) {
		this.pinRetryCount = pinRetryCount;
	}

	public void setScriptSequence(Integer scriptSequence) {
		this.scriptSequence = scriptSequence;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public void setIssuerApplicationData(byte[] issuerApplicationData) {
		this.issuerApplicationData = issuerApplicationData;
	}

	public byte getCid() {
		return cid;
	}

	public void setPinTryCount(int pinTryCount) {
		this.pinTryCount = pinTryCount;
	}

	public void setTerminalCountry(String terminalCountry) {
		this.terminalCountry = terminalCountry;
	}

	public void setUnpredictableNumber(byte[] unpredictableNumber) {
		this.unpredictableNumber = unpredictableNumber;
	}

	public void setAmountOther(String amountOther) {
		this.amountOther = amountOther;
	}

	public void setAtc(byte[] atc) {
		this.atc = atc;
	}

	public byte[] getIssuerApplicationData() {
		return issuerApplicationData;
	}

	public void setTerminalType(String terminalType) {
		this.terminalType = terminalType;
	}

	public void setTerminalVerification(byte[] terminalVerification) {
		this.terminalVerification = terminalVerification;
	}

	public byte[] getUnpredictableNumber() {
		return unpredictableNumber;
	}

	public void setAuthResponseCode(String authResponseCode) {
		this.authResponseCode = authResponseCode;
	}

	public void setAip(byte[] aip) {
		this.aip = aip;
	}

	public byte[] getAtc() {
		return atc;
	}

	public void setScriptStatus(String scriptStatus) {
		this.scriptStatus = scriptStatus;
	}

	public void setAdditionalTerminalCapabilities(byte[] additionalTerminalCapabilities) {
		this.additionalTerminalCapabilities = additionalTerminalCapabilities;
	}

	public byte[] getTerminalVerification() {
		return terminalVerification;
	}

	public String getTransactionDate() {
		return transactionDate;
	}

	public void setPan(String pan) {
		this.pan = pan;
	}

	public void setEcIssuerAuthCode(byte[] ecIssuerAuthCode) {
		this.ecIssuerAuthCode = ecIssuerAuthCode;
	}

	public Integer getTransactionType() {
		return transactionType;
	}

	public void setDeviceSerialNumber(String deviceSerialNumber) {
		this.deviceSerialNumber = deviceSerialNumber;
	}

	public void setCvmResults(byte[] cvmResults) {
		this.cvmResults = cvmResults;
	}

	public String getAmountAuthorized() {
		return amountAuthorized;
	}

	public void setCardSequenceNumber(String cardSequenceNumber) {
		this.cardSequenceNumber = cardSequenceNumber;
	}

	public void setDfName(byte[] dfName) {
		this.dfName = dfName;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	public void setAppVersion(byte[] appVersion) {
		this.appVersion = appVersion;
	}

	public void setEcBalance(String ecBalance) {
		this.ecBalance = ecBalance;
	}

	public void setTransactionCounter(byte[] transactionCounter) {
		this.transactionCounter = transactionCounter;
	}

	public byte[] getAip() {
		return aip;
	}

	public String getTerminalCountry() {
		return terminalCountry;
	}

	public void setOfflineSpendingAmount(String offlineSpendingAmount) {
		this.offlineSpendingAmount = offlineSpendingAmount;
	}

	public void setIssuerAuthData(byte[] issuerAuthData) {
		this.issuerAuthData = issuerAuthData;
	}

	public String getAmountOther() {
		return amountOther;
	}

	public void setTransactionTime(String transactionTime) {
		this.transactionTime = transactionTime;
	}

	public void setIssuerScriptTemplate1(byte[] issuerScriptTemplate1) {
		this.issuerScriptTemplate1 = issuerScriptTemplate1;
	}

	public void setPosEntryMode(String posEntryMode) {
		this.posEntryMode = posEntryMode;
	}

	public void setIssuerScriptTemplate2(byte[] issuerScriptTemplate2) {
		this.issuerScriptTemplate2 = issuerScriptTemplate2;
	}

	public byte[] getAdditionalTerminalCapabilities() {
		return additionalTerminalCapabilities;
	}

	public void setAppPreferredName(String appPreferredName) {
		this.appPreferredName = appPreferredName;
	}

	public void setScriptResult(byte[] scriptResult) {
		this.scriptResult = scriptResult;
	}

	public byte[] getEcIssuerAuthCode() {
		return ecIssuerAuthCode;
	}

	public void setApplicationLabel(String applicationLabel) {
		this.applicationLabel = applicationLabel;
	}

	public void setProductId(byte[] productId) {
		this.productId = productId;
	}

	public byte[] getCvmResults() {
		return cvmResults;
	}

	public String getTerminalType() {
		return terminalType;
	}

	/**
	 * When the argument is null the container is not touched, so whatever it already held for
	 * 0x9F51 stays while the field becomes null.
	 */
	public void setAppCurrencyCode(String appCurrencyCode) {
		// also kept as a raw tag value in the container
		if (appCurrencyCode != null) {
			// Goes through super so the container keeps its own byte copy alongside the String
			// field.
			super.setTagValue(0x9F51, ByteUtils.toBytes(appCurrencyCode));
		}
		this.appCurrencyCode = appCurrencyCode;
	}

	public void setScriptData(byte[] scriptData) {
		this.scriptData = scriptData;
	}

	/**
	 * Same rule as setAppCurrencyCode: null clears only the field and leaves the container's
	 * 0xDF71 value as it was.
	 */
	public void setTagDF71(String tagDF71) {
		// also kept as a raw tag value in the container
		if (tagDF71 != null) {
			super.setTagValue(0xDF71, ByteUtils.toBytes(tagDF71));
		}
		this.tagDF71 = tagDF71;
	}

	public void setScriptOutcome(byte[] scriptOutcome) {
		this.scriptOutcome = scriptOutcome;
	}

	public byte[] getDfName() {
		return dfName;
	}

	public void setScriptDetail(byte[] scriptDetail) {
		this.scriptDetail = scriptDetail;
	}

	public byte[] getAppVersion() {
		return appVersion;
	}

	public void setApplicationId(byte[] applicationId) {
		this.applicationId = applicationId;
	}

	public byte[] getTransactionCounter() {
		return transactionCounter;
	}

	public void setTerminalCapabilities(byte[] terminalCapabilities) {
		this.terminalCapabilities = terminalCapabilities;
	}

	public byte[] getIssuerAuthData() {
		return issuerAuthData;
	}

	public void setTagDF7C(byte[] tagDF7C) {
		this.tagDF7C = tagDF7C;
	}

	public byte[] getIssuerScriptTemplate1() {
		return issuerScriptTemplate1;
	}

	public void setTrackTwoData(byte[] trackTwoData) {
		this.trackTwoData = trackTwoData;
	}

	public byte[] getIssuerScriptTemplate2() {
		return issuerScriptTemplate2;
	}

	public void setTsi(byte[] tsi) {
		this.tsi = tsi;
	}

	public byte[] getScriptResult() {
		return scriptResult;
	}

	/**
	 * Priority, value and name are assigned only in the constructor and have no setters; getValue
	 * still returns the stored array itself.
	 */
	public static final class PriorityEntry implements Comparable {
		private int priority;
		private byte[] value;
		private String name;

		public PriorityEntry(int priority, byte[] value, String name) {
			this.priority = priority;
			this.value = value;
			this.name = name;
		}

		public int getPriority() {
			return priority;
		}

		/**
		 * Three-way comparison of this priority with o: priority 3 against 5 gives -1, 5 against 3
		 * gives 1, and equal values give 0. A null o fails on unboxing with NullPointerException.
		 */
		public int comparePriority(Integer o) {
			if (priority > o) {
				return 1;
			} else if (priority < o) {
				return -1;
			}
			return 0;
		}

		public byte[] getValue() {
			return value;
		}

		public String getName() {
			return name;
		}

		// compares against a priority value given as an Integer
		@Override
		public int compareTo(Object o) {
			// Only an Integer argument works; any other object, including another PriorityEntry,
			// fails the cast with ClassCastException.
			return comparePriority((Integer) o);
		}
	}

}
