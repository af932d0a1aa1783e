/*
 * Wraps one boolean, fixed at construction, in a Serializable object.
 */
package com.dralelin.doctor.event;

import java.io.Serializable;

public class BooleanHolder implements Serializable {
    private boolean flag;

    public BooleanHolder(boolean flag) {
        this.flag = flag;
    }
}
