/*
 * Holds an id and name pair with a selected flag, filled by setters or from a JSON object's "id"
 * and "name" keys.
 */
package com.dralelin.doctor.model;

import org.json.JSONObject;

public class NamedItem {
    private String id;
    private String name;
    private boolean selected;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public NamedItem() {
    }

    /**
     * json must not be null because both keys are read from it directly; selected comes from the
     * caller.
     */
    public NamedItem(JSONObject json, boolean selected) {
        this.name = json.optString("name");
        this.id = json.optString("id");
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
