/*
 * Name and id of a region read from JSON. optString turns missing keys into empty strings instead
 * of throwing.
 */
package com.dralelin.doctor.region;

import java.io.Serializable;

import org.json.JSONObject;

public class RegionInfo implements Serializable {
	private String name;
	private String id;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public RegionInfo(JSONObject jsonObject) {
		this.name = jsonObject.optString("name");
		this.id = jsonObject.optString("id");
	}
}
