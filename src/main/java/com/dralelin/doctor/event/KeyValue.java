/*
 * Serializable pair of strings fixed at construction, with no setters and only the key exposed.
 */
package com.dralelin.doctor.event;

import java.io.Serializable;

public class KeyValue implements Serializable {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

}
