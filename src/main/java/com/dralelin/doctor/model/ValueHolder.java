/*
 * Serializable wrapper around one string set only by the constructor; the no-argument form leaves
 * it null.
 */
package com.dralelin.doctor.model;

import java.io.Serializable;

public class ValueHolder implements Serializable {
	private String value;

	public String getValue() {
		return value;
	}

	public ValueHolder() {
		// EMTPY
	}

	public ValueHolder(String value) {
		this.value = value;
	}
}
