package com.fenbetor.onepay.sdk.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Line-item detail of a charge. String setters trim surrounding whitespace and pass null through
 * unchanged; BigDecimal and Date setters store values exactly as given.
 */
public class ChargeGoodsDetailVO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 序号
	 * 
	 */
	private String id;

	/**
	 * 订单号
	 * 
	 */
	private String chargeNo;

	/**
	 * 商户订单号
	 * 
	 */
	private String merchChargeNo;

	/**
	 * 商户编码
	 * 
	 */
	private String merchCode;

	/**
	 * 子商户编码
	 * 
	 */
	private String subMerchCode;

	/**
	 * 商品名称
	 * 
	 */
	private String goodsName;

	/**
	 * 商品详细信息
	 * 
	 */
	private String goodsInfo;

	/**
	 * 原价
	 * 
	 */
	private BigDecimal orgPrice;

	/**
	 * 价格
	 * 
	 */
	private BigDecimal price;

	/**
	 * 数量
	 * 
	 */
	private String quantity;

	/**
	 * 交易金额
	 * 
	 */
	private BigDecimal chargeAmt;

	/**
	 * 附加信息
	 * 
	 */
	private String remark;

	/**
	 * 预留字段
	 * 
	 */
	private String reserve1;

	/**
	 * reserve3 and reserve2 have no comment of their own; like reserve1, their setters trim the
	 * value and keep null as null.
	 */
	private String reserve3;

	private String reserve2;

	/**
	 * 创建时间
	 * 
	 */
	private Date createTime;

	/**
	 * 更新时间
	 * 
	 */
	private Date updateTime;


	/**
	 * 序号
	 *
	 * @return id
	 */
	public String getId() {
		return id;
	}

	/**
	 * 序号
	 *
	 * @param id
	 */
	public void setId(String id) {
		// Only the ends are trimmed: " 12 " becomes "12", and an all-blank value becomes an empty
		// string, not null.
		this.id = id == null ? null : id.trim();
	}

	/**
	 * 订单号
	 *
	 * @return charge_no
	 */
	public String getChargeNo() {
		return chargeNo;
	}

	/**
	 * 订单号
	 *
	 * @param chargeNo
	 */
	public void setChargeNo(String chargeNo) {
		this.chargeNo = chargeNo == null ? null : chargeNo.trim();
	}

	/**
	 * 商户订单号
	 *
	 * @return merch_charge_no
	 */
	public String getMerchChargeNo() {
		return merchChargeNo;
	}

	/**
	 * 商户订单号
	 *
	 * @param merchChargeNo
	 */
	public void setMerchChargeNo(String merchChargeNo) {
		this.merchChargeNo = merchChargeNo == null ? null : merchChargeNo.trim();
	}

	/**
	 * 商户编码
	 *
	 * @return merch_code
	 */
	public String getMerchCode() {
		return merchCode;
	}

	/**
	 * 商户编码
	 *
	 * @param merchCode
	 */
	public void setMerchCode(String merchCode) {
		this.merchCode = merchCode == null ? null : merchCode.trim();
	}

	/**
	 * 子商户编码
	 *
	 * @return sub_merch_code
	 */
	public String getSubMerchCode() {
		return subMerchCode;
	}

	/**
	 * 子商户编码
	 *
	 * @param subMerchCode
	 */
	public void setSubMerchCode(String subMerchCode) {
		this.subMerchCode = subMerchCode == null ? null : subMerchCode.trim();
	}

	/**
	 * 商品名称
	 *
	 * @return goods_name
	 */
	public String getGoodsName() {
		return goodsName;
	}

	/**
	 * 商品名称
	 *
	 * @param goodsName
	 */
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName == null ? null : goodsName.trim();
	}

	/**
	 * 商品详细信息
	 *
	 * @return goods_info
	 */
	public String getGoodsInfo() {
		return goodsInfo;
	}

	/**
	 * 商品详细信息
	 *
	 * @param goodsInfo
	 */
	public void setGoodsInfo(String goodsInfo) {
		this.goodsInfo = goodsInfo == null ? null : goodsInfo.trim();
	}

	/**
	 * 原价
	 *
	 * @return org_price
	 */
	public BigDecimal getOrgPrice() {
		return orgPrice;
	}

	/**
	 * 原价
	 *
	 * @param orgPrice
	 */
	public void setOrgPrice(BigDecimal orgPrice) {
		// Amounts keep the caller's scale. 1.0 and 1.00 are unequal under BigDecimal.equals, so
		// compare amounts with compareTo.
		this.orgPrice = orgPrice;
	}

	/**
	 * 价格
	 *
	 * @return price
	 */
	public BigDecimal getPrice() {
		return price;
	}

	/**
	 * 价格
	 *
	 * @param price
	 */
	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	/**
	 * 数量
	 *
	 * @return quantity
	 */
	public String getQuantity() {
		return quantity;
	}

	/**
	 * 数量
	 *
	 * @param quantity
	 */
	public void setQuantity(String quantity) {
		// quantity is text, not a number: it is trimmed but never parsed or range-checked here.
		this.quantity = quantity == null ? null : quantity.trim();
	}

	/**
	 * 交易金额
	 *
	 * @return charge_amt
	 */
	public BigDecimal getChargeAmt() {
		return chargeAmt;
	}

	/**
	 * 交易金额
	 *
	 * @param chargeAmt
	 */
	public void setChargeAmt(BigDecimal chargeAmt) {
		// Nothing here ties chargeAmt to price times quantity; each value is set on its own.
		this.chargeAmt = chargeAmt;
	}

	/**
	 * 附加信息
	 *
	 * @return remark
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * 附加信息
	 *
	 * @param remark
	 */
	public void setRemark(String remark) {
		this.remark = remark == null ? null : remark.trim();
	}

	/**
	 * 创建时间
	 *
	 * @return create_time
	 */
	public Date getCreateTime() {
		return createTime;
	}

	/**
	 * 创建时间
	 *
	 * @param createTime
	 */
	public void setCreateTime(Date createTime) {
		// java.util.Date is mutable and the reference is stored as given, so later changes by the
		// caller also change this object.
		this.createTime = createTime;
	}

	/**
	 * 更新时间
	 *
	 * @return update_time
	 */
	public Date getUpdateTime() {
		return updateTime;
	}

	/**
	 * 更新时间
	 *
	 * @param updateTime
	 */
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * 预留字段
	 *
	 * @return reserve_1
	 */
	public String getReserve1() {
		return reserve1;
	}

	/**
	 * 预留字段
	 *
	 * @param reserve1
	 */
	public void setReserve1(String reserve1) {
		this.reserve1 = reserve1 == null ? null : reserve1.trim();
	}

	public String getReserve3() {
		return reserve3;
	}

	public void setReserve3(String reserve3) {
		this.reserve3 = reserve3 == null ? null : reserve3.trim();
	}

	public String getReserve2() {
		return reserve2;
	}

	public void setReserve2(String reserve2) {
		this.reserve2 = reserve2 == null ? null : reserve2.trim();
	}

}
