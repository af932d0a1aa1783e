/*
 * Wraps an OptionItem and copies its code into value at construction, so the report passed in must
 * not be null.
 */
package com.dralelin.doctor.event;

import com.dralelin.doctor.model.OptionItem;

public class WrappedResult {

	private OptionItem report;
	private int value;

	public OptionItem getReport() {
		return report;
	}

	public int getValue() {
		return value;
	}

	public WrappedResult() {
	}

	public WrappedResult(OptionItem report) {
		this.report = report;
		this.value = this.report.getCode();
	}

}
