/*
 * Serializable int wrapper whose value is fixed at construction.
 */
package com.dralelin.doctor.event;

import java.io.Serializable;

public class SerialIntHolder implements Serializable {
    private int value;

    public int getValue() {
        return value;
    }

    public SerialIntHolder(int value) {
        this.value = value;
    }
}
