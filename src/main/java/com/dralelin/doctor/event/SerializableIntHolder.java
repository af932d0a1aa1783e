/*
 * Serializable int wrapper. The no-argument constructor leaves the value at 0.
 */
package com.dralelin.doctor.event;

import java.io.Serializable;

public class SerializableIntHolder implements Serializable {
    private int value;

    public int getValue() {
        return value;
    }

    public SerializableIntHolder(int value) {
        this.value = value;
    }

    public SerializableIntHolder() {
    }
}
