/*
 * Serializable event carrying one boolean, set by the constructor and false by default.
 */
package com.dralelin.doctor.event;

import java.io.Serializable;

/**
 * 标记事件
 */
public class FlagEvent implements Serializable {

    private boolean flag;

    public FlagEvent() {

    }

    public FlagEvent(boolean flag) {
        this.flag = flag;
    }

}
