package com.fenbetor.onepay.sdk.domain;

import java.io.Serializable;

/**
 * There is no explicit serialVersionUID, so Java derives one from the class shape; adding or
 * changing members changes it.
 */
public class TransmitResult implements Serializable {

	private String operatorNo;
	
	private String command;
	
	/**
	 * info and posInfo are untyped, so callers must cast them to whatever type was set.
	 */
	private Object info;

	private Object posInfo;

	/**
	 * @return the operatorNo
	 */
	public String getOperatorNo() {
		return operatorNo;
	}

	/**
	 * @param operatorNo the operatorNo to set
	 */
	public void setOperatorNo(String operatorNo) {
		this.operatorNo = operatorNo;
	}

	/**
	 * @return the command
	 */
	public String getCommand() {
		return command;
	}

	/**
	 * @param command the command to set
	 */
	public void setCommand(String command) {
		this.command = command;
	}

	/**
	 * @return the info
	 */
	public Object getInfo() {
		return info;
	}

	/**
	 * @param info the info to set
	 */
	public void setInfo(Object info) {
		this.info = info;
	}

	public Object getPosInfo() {
		return posInfo;
	}

	public void setPosInfo(Object posInfo) {
		this.posInfo = posInfo;
	}
}
