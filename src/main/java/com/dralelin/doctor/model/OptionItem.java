/*
 * Mutable option with an integer code, a label, and an enabled flag that is false until setEnabled
 * is called.
 */
package com.dralelin.doctor.model;

public class OptionItem {
	private int code;
	private String label;
	private boolean enabled;

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

}
