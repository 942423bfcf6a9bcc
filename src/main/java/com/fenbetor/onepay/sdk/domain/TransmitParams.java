/*
 * Serializable holder for a POS pass-through request: an operator number, a command string and
 * command content typed as Object.
 */
package com.fenbetor.onepay.sdk.domain;

import java.io.Serializable;

/**
 * Description: POS透传参数<br>
 */
public class TransmitParams implements Serializable {

	private static final long serialVersionUID = 1L;

	/*操作员号*/
	private String operatorNo;

	/*指令*/
	private String command;

	/*指令内容*/
	private Object info;

	public String getOperatorNo() {
		return operatorNo;
	}

	public void setOperatorNo(String operatorNo) {
		this.operatorNo = operatorNo;
	}

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	/**
	 * Typed as Object so content of any shape fits, which means the reader must cast it and handle
	 * null.
	 */
	public Object getInfo() {
		return info;
	}

	public void setInfo(Object info) {
		this.info = info;
	}
}
