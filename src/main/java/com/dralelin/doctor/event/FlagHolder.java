/*
 * Serializable boolean holder read through isFlag. The no-argument constructor leaves the flag
 * false.
 */
package com.dralelin.doctor.event;

import java.io.Serializable;

public class FlagHolder implements Serializable {
    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public FlagHolder() {

    }

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }
}
