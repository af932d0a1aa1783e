/*
 * Holds one log entry as five strings read through getters. The class never assigns them itself,
 * and it is Serializable so an entry can be passed as a whole.
 */
package com.dralelin.doctor.model;

import java.io.Serializable;

/**
 * One entry of a video call's log, as uploaded to the server.
 */
public class CallLogItem implements Serializable {
	private String type;
	private String orderNo;
	private String operateCode;
	private String operateDesc;
	private String operateTime;

	public String getType() {
		return type;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getOperateCode() {
		return operateCode;
	}

	public String getOperateDesc() {
		return operateDesc;
	}

	public String getOperateTime() {
		return operateTime;
	}
}
