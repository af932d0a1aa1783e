/*
 * Serializable pair of a key string and a value string, with plain getters and setters and no
 * parsing.
 */
package com.dralelin.doctor.model;

public class KeyValue implements java.io.Serializable {
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    private String value;
}
