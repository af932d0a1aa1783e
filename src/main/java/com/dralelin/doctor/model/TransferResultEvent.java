/*
 * success starts true and is never changed in this class, so a new instance reports success with a
 * null code and message.
 */
package com.dralelin.doctor.model;

import java.io.Serializable;

/**
 * Result of a transfer request: errorCode and errorMsg as strings, success false on a failed call.
 */
public class TransferResultEvent implements Serializable {
	private boolean success = true;
	private String errorCode;
	private String errorMsg;

	public boolean isSuccess() {
		return success;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}
}
