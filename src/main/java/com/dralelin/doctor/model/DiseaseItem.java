/*
 * Pairs a code string with a name string, both set only in the constructor and read back through
 * getters.
 */
package com.dralelin.doctor.model;

import java.io.Serializable;

/**
 * A disease the doctor is good at: its code from raw/ill and its name.
 */
public class DiseaseItem implements Serializable {
	private String code;
	private String name;

	public DiseaseItem(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
}
