/*
 * Holds no fields. Its only member is a no-argument constructor.
 */
package com.dralelin.doctor.event;

public class EmptyModel {

    public EmptyModel() {
    }
}
