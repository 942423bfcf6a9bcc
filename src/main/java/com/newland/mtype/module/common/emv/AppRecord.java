/*
 * Holds one fixed-layout record as separate byte arrays. There are three ways to fill it: the two
 * offset constructors cut the same slices of 3, 3, 6, 6, 2, 2, 20 and 1 bytes up to offset 43, and
 * only the first also takes a 2-byte checksum. The layout constructor instead walks a
 * RecordLayout's fields in order, copying consecutive slices into same-named fields by reflection.
 * Getters return the stored arrays themselves, so a caller's changes show up in the record.
 */
package com.newland.mtype.module.common.emv;

import com.newland.mtype.log.Logger;
import com.newland.mtype.log.LoggerFactory;

import java.lang.reflect.Field;

public class AppRecord {

	/**
	 * Used only by parseFields, to report a field that could not be set.
	 */
	private Logger log = LoggerFactory.getLogger(AppRecord.class);
	private byte[] prefix;
	private byte[] sequence;
	private byte[] amountAuth;
	private byte[] amountOther;
	private byte[] countryCode;
	private byte[] currencyCode;
	private byte[] appData;
	private byte[] appStatus;
	private byte[] checksum;
	/**
	 * Set only by the layout constructor; the two offset constructors leave it null.
	 */
	private RecordLayout layout;

	/**
	 * Constructor with data
	 * 
	 * @param data
	 *            数据
	 */
	public AppRecord(byte[] data) {
		// Input must hold at least 45 bytes, since the checksum ends at offset 45; a shorter array
		// makes System.arraycopy throw IndexOutOfBoundsException.
		prefix = new byte[3];
		System.arraycopy(data, 0, prefix, 0, 3);
		sequence = new byte[3];
		System.arraycopy(data, 3, sequence, 0, 3);
		amountAuth = new byte[6];
		System.arraycopy(data, 6, amountAuth, 0, 6);
		amountOther = new byte[6];
		System.arraycopy(data, 12, amountOther, 0, 6);
		countryCode = new byte[2];
		System.arraycopy(data, 18, countryCode, 0, 2);
		currencyCode = new byte[2];
		System.arraycopy(data, 20, currencyCode, 0, 2);
		appData = new byte[20];
		System.arraycopy(data, 22, appData, 0, 20);
		appStatus = new byte[1];
		System.arraycopy(data, 42, appStatus, 0, 1);
		checksum = new byte[2];
		System.arraycopy(data, 43, checksum, 0, 2);
	}

	/**
	 * Constructor with data, without the checksum bytes
	 * 
	 * @param data
	 *            数据
	 * @param fixLen
	 *            not used
	 */
	public AppRecord(byte[] data, int fixLen) {
		// Needs at least 43 bytes; fixLen is never read, and checksum stays null after this
		// constructor.
		prefix = new byte[3];
		System.arraycopy(data, 0, prefix, 0, 3);
		sequence = new byte[3];
		System.arraycopy(data, 3, sequence, 0, 3);
		amountAuth = new byte[6];
		System.arraycopy(data, 6, amountAuth, 0, 6);
		amountOther = new byte[6];
		System.arraycopy(data, 12, amountOther, 0, 6);
		countryCode = new byte[2];
		System.arraycopy(data, 18, countryCode, 0, 2);
		currencyCode = new byte[2];
		System.arraycopy(data, 20, currencyCode, 0, 2);
		appData = new byte[20];
		System.arraycopy(data, 22, appData, 0, 20);
		appStatus = new byte[1];
		System.arraycopy(data, 42, appStatus, 0, 1);
	}

	/**
	 * Constructor with RecordLayout
	 */
	public AppRecord(byte[] record, RecordLayout layout) {
		// The layout must be stored before parseFields runs, because that method reads it.
		this.layout = layout;
		parseFields(record);
	}

	/**
	 * Parse record fields, assigning each slice to the field named by the layout
	 * 
	 * @param record
	 *            record bytes
	 */
	private void parseFields(byte[] record) {
		int position = 0;
		// Slices are consecutive: with lengths 3 then 3, the first field gets bytes 0 to 2 and the
		// second bytes 3 to 5.
		for (RecordField field : layout.getFields()) {
			String name = field.getName();
			int len = field.getLength();
			byte[] value = new byte[len];
			// The copy sits outside the try, so a record shorter than the layout's total length
			// throws out of the constructor instead of being logged.
			System.arraycopy(record, position, value, 0, len);
			// Position advances even when the assignment below fails, so later fields keep their
			// offsets.
			position = position + len;	
			try {
				// A name matching no field declared by the runtime class, or a field whose type
				// cannot take a byte[], raises an exception that is logged and skipped.
				Field f = this.getClass().getDeclaredField(name);
				f.setAccessible(true);
				f.set(this, value);
			} catch (Exception e) {
				log.error("failed to get value!",e);
			}
		}
	}

	public byte[] getPrefix() {
		return prefix;
	}

	public byte[] getSequence() {
		return sequence;
	}

	public byte[] getAmountAuth() {
		return amountAuth;
	}

	public byte[] getAmountOther() {
		return amountOther;
	}

	public byte[] getCountryCode() {
		return countryCode;
	}

	public byte[] getCurrencyCode() {
		return currencyCode;
	}

	public byte[] getAppData() {
		return appData;
	}

	public byte[] getAppStatus() {
		return appStatus;
	}

	public byte[] getChecksum() {
		return checksum;
	}

}
