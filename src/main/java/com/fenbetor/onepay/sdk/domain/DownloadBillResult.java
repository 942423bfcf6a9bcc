package com.fenbetor.onepay.sdk.domain;

import java.io.Serializable;

/**
 * Summary totals of a downloaded bill. Counts and amounts are strings, so callers must parse them;
 * null or empty values pass through unchanged.
 */
public class DownloadBillResult implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/*总笔数*/
	private String totalNum;
	
	/*总金额*/
	private String totalAmt;
	
	/*总退款金额*/
	private String refundTotalAmt;
	
	/*总收费金额*/
	private String chargeTotalAmt;
	
	/*总收费笔数*/
	private String chargeTotalNum;
	
	/*总退款笔数*/
	private String refundTotalNum;

	/**
	 * @return the totalNum
	 */
	public String getTotalNum() {
		// The totals are independent fields. Nothing checks that totalNum equals chargeTotalNum
		// plus refundTotalNum, or that the amounts agree with each other.
		return totalNum;
	}

	/**
	 * @param totalNum the totalNum to set
	 */
	public void setTotalNum(String totalNum) {
		this.totalNum = totalNum;
	}

	/**
	 * @return the chargeTotalNum
	 */
	public String getChargeTotalNum() {
		return chargeTotalNum;
	}

	/**
	 * @param chargeTotalNum the chargeTotalNum to set
	 */
	public void setChargeTotalNum(String chargeTotalNum) {
		this.chargeTotalNum = chargeTotalNum;
	}

	/**
	 * @return the refundTotalNum
	 */
	public String getRefundTotalNum() {
		return refundTotalNum;
	}

	/**
	 * @return the totalAmt
	 */
	public String getTotalAmt() {
		return totalAmt;
	}

	/**
	 * @return the chargeTotalAmt
	 */
	public String getChargeTotalAmt() {
		return chargeTotalAmt;
	}

	/**
	 * @return the refundTotalAmt
	 */
	public String getRefundTotalAmt() {
		return refundTotalAmt;
	}

	/**
	 * @param totalAmt the totalAmt to set
	 */
	public void setTotalAmt(String totalAmt) {
		this.totalAmt = totalAmt;
	}

	/**
	 * @param chargeTotalAmt the chargeTotalAmt to set
	 */
	public void setChargeTotalAmt(String chargeTotalAmt) {
		this.chargeTotalAmt = chargeTotalAmt;
	}

	/**
	 * @param refundTotalAmt the refundTotalAmt to set
	 */
	public void setRefundTotalAmt(String refundTotalAmt) {
		this.refundTotalAmt = refundTotalAmt;
	}

	/**
	 * @param refundTotalNum the refundTotalNum to set
	 */
	public void setRefundTotalNum(String refundTotalNum) {
		this.refundTotalNum = refundTotalNum;
	}
	
	
}
