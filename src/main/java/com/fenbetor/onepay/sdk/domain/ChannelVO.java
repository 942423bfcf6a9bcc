/*
 * Serializable bean describing one payment channel offered to an app: its ids, the text and image
 * to display, and its sort position, each behind a plain getter and setter.
 */
package com.fenbetor.onepay.sdk.domain;

import java.io.Serializable;

/**
 * Description: 支付渠道<br>
 */
public class ChannelVO implements Serializable {

	/**
	 * Fixed so that serialized instances stay readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	/*应用id*/
	private String appId;

	/*渠道*/
	private String channelId;

	/*子渠道*/
	private String subChannelId;

	/*渠道名称*/
	private String channelName;

	/*渠道说明*/
	private String channelNote;

	/*渠道图标*/
	private String channelImg;

	/*排序*/
	private String sortNo;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getSubChannelId() {
		return subChannelId;
	}

	public void setSubChannelId(String subChannelId) {
		this.subChannelId = subChannelId;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getChannelNote() {
		return channelNote;
	}

	public void setChannelNote(String channelNote) {
		this.channelNote = channelNote;
	}

	public String getChannelImg() {
		return channelImg;
	}

	public void setChannelImg(String channelImg) {
		this.channelImg = channelImg;
	}

	/**
	 * sortNo is a String, so ordering channels by it compares text, e.g. 10 before 9, unless the
	 * caller parses it.
	 */
	public String getSortNo() {
		return sortNo;
	}

	public void setSortNo(String sortNo) {
		this.sortNo = sortNo;
	}
}
