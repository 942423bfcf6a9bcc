/*
 * Serializable request holder for a signing query. It carries a user id, a card number, a name and
 * a Channel enum value, all null until set.
 */
package com.fenbetor.onepay.sdk.domain;

import com.fenbetor.onepay.sdk.enums.Channel;
import java.io.Serializable;

/**
 * Description: 签约信息参数<br>
 */
public class SignInfoParams implements Serializable {

	private static final long serialVersionUID = 1L;

	/*用户id*/
	private String userId;

	/*卡号*/
	private String cardNo;

	/*姓名*/
	private String name;

	/*签约渠道*/
	private Channel channel;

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

	/**
	 * Uses the same Channel enum as ChargeVO, so signing and payment share one set of channel
	 * values.
	 */
	public Channel getChannel() {
		return channel;
	}

	public void setChannel(Channel channel) {
		this.channel = channel;
	}
}
