/*
 * Carries a department name and id, both set only in the constructor and read back through
 * getters.
 */
package com.dralelin.doctor.event;

/**
 * The department picked in the department list.
 */
public class SelectDepartmentEvent {
    private String name;
    private String id;

    public SelectDepartmentEvent(String name, String id) {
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
