/*
 * Wraps one int, fixed at construction and read back through getValue.
 */
package com.dralelin.doctor.event;

public class IntHolder {
    private int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
