package com.fenbetor.onepay.sdk.domain;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 查询支付订单/退款订单结果<br>
 */
public class QueryResult implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The lists and the single chargeVO/refundVO are separate fields. Setting one never fills or
	 * clears the others, so any of them may be null.
	 */
	private List<ChargeVO> chargeVOs;
	
	private List<RefundVO> refundVOs;
	
	/*查询支付订单结果实体*/
	private ChargeVO chargeVO;
	
	/*查询退款订单结果实体*/
	private RefundVO refundVO;

	public List<ChargeVO> getChargeVOs() {
		return chargeVOs;
	}

	/**
	 * Keeps the caller's list, not a copy.
	 */
	public void setChargeVOs(List<ChargeVO> chargeVOs) {
		this.chargeVOs = chargeVOs;
	}

	public List<RefundVO> getRefundVOs() {
		return refundVOs;
	}

	public void setRefundVOs(List<RefundVO> refundVOs) {
		this.refundVOs = refundVOs;
	}

	/**
	 * @return the chargeVO
	 */
	public ChargeVO getChargeVO() {
		return chargeVO;
	}

	/**
	 * @param chargeVO the chargeVO to set
	 */
	public void setChargeVO(ChargeVO chargeVO) {
		this.chargeVO = chargeVO;
	}

	/**
	 * @return the refundVO
	 */
	public RefundVO getRefundVO() {
		return refundVO;
	}

	/**
	 * @param refundVO the refundVO to set
	 */
	public void setRefundVO(RefundVO refundVO) {
		this.refundVO = refundVO;
	}


	
}
