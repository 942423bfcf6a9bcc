/*
 * Serializable result of a signing query. It repeats the four request fields and adds a sign
 * status string and a sign time string.
 */
package com.fenbetor.onepay.sdk.domain;

import com.fenbetor.onepay.sdk.enums.Channel;
import java.io.Serializable;

/**
 * Description: 签约信息结果<br>
 */
public class SignInfoResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/*用户id*/
	private String userId;

	/*卡号*/
	private String cardNo;

	/*姓名*/
	private String name;

	/*签约渠道*/
	private Channel channel;

	/*签约状态(1-已签约,0-未签约)*/
	private String signStatus;

	/*签约时间*/
	private String signTime;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Channel getChannel() {
		return channel;
	}

	public void setChannel(Channel channel) {
		this.channel = channel;
	}

	/**
	 * A String, not an enum or a boolean, so callers must compare text with equals. Null or any
	 * value other than the two in the field note matches neither state.
	 */
	public String getSignStatus() {
		return signStatus;
	}

	public void setSignStatus(String signStatus) {
		this.signStatus = signStatus;
	}

	/**
	 * The signing time is returned as an unparsed string.
	 */
	public String getSignTime() {
		return signTime;
	}

	public void setSignTime(String signTime) {
		this.signTime = signTime;
	}
}
