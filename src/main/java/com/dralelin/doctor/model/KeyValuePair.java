/*
 * Serializable string key and value fixed at construction; only the key has a getter.
 */
package com.dralelin.doctor.model;

import java.io.Serializable;

public class KeyValuePair implements Serializable {
	private String key;
	private String value;

	public String getKey() {
		return key;
	}

	public KeyValuePair(String key, String value) {
		this.key = key;
		this.value = value;
	}

}
