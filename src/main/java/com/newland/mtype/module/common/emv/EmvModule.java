/*
 * Declares the EMV device module: it loads AIDs and CAPKs, sets and reads tag values, runs checks
 * that each answer with a boolean, and hands out processors for a transaction. A processor comes
 * either from a status with ProcessParams or from a listener.
 */
package com.newland.mtype.module.common.emv;

import android.content.Context;

import com.newland.mtype.DeviceModule;
import com.newland.mtype.module.common.emv.level2.ProcessParams;

import java.util.List;

public interface EmvModule extends DeviceModule {
	List<AppRecord> getRecords();
	
	boolean setTagValue(int tag, byte[] value);

	boolean loadAid(AidConfig aid);

	boolean loadCapk(EmvTransactionData data);

	boolean verifyTlv(byte[] data);

	boolean checkTagLength(byte[] tlv, int data);

	boolean checkCertificate(byte[] data,CertificateInfo extra);

	/**
	 * Deprecated; callers should prefer the tag value and bytes accessors below.
	 */
	@Deprecated
	EmvTagInfo getTagInfo(int tag);

	boolean isInitialized();

	CertificateInfo parseCertificate(byte[] data, int type);

	boolean checkRevocation(byte[] data);

	boolean checkCvm(byte[] data);

	boolean checkPublicKey(byte[] data);

	void setWorkingMode(EmvWorkingMode mode);

	String formatTagList(int[] tags);

	EmvProcessor createProcessor(int status, ProcessParams params);

	EmvSettings getConfig();

	boolean isRunning();

	EmvProcessor createProcessorWithListener(EmvTransactionListener listener);

	/**
	 * Takes an Android Context, tying the module to the platform.
	 */
	void attachContext(Context context);

	byte[] getTagBytes(int tag);

	List<TransactionError> getExceptionList();

	byte[] getTagValue(int tag);

	List<CertificateInfo> getCertificates();

	List<AidConfig> getAidList();

	AidConfig findAid(byte[] data);


}
