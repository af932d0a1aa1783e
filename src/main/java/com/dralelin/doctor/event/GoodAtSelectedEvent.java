/*
 * Carries a name and an id, both set only in the constructor and read back through getters.
 */
package com.dralelin.doctor.event;

/**
 * The illness picked in the good-at list.
 */
public class GoodAtSelectedEvent {
    private String name;
    private String id;

    public GoodAtSelectedEvent(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
