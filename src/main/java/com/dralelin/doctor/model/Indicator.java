/*
 * Holds one displayed measurement as name, value and unit strings; HealthRecord's parsers set all
 * three for every item they build.
 */
package com.dralelin.doctor.model;

public class Indicator {
    private String value;
    private String name;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    private String unit;
}
