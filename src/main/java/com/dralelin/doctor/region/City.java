/*
 * Builds City objects from a JSON array, one per element and in array order, each holding a
 * RegionInfo made from that element.
 */
package com.dralelin.doctor.region;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * One city of a province, read from {"id","name"}.
 */
public class City implements Serializable {
	private RegionInfo region;

	public RegionInfo getRegion() {
		return region;
	}

	public void setRegion(RegionInfo region) {
		this.region = region;
	}

	/**
	 * Parses a JSON array of cities.
	 */
	public static List parseCities(JSONArray jsonArray) {
		List cities = new ArrayList<City>();
		for (int i = 0; i < jsonArray.length(); i++) {
			City city = new City();
			// optJSONObject yields null for an element that is not a JSON object, and that null is
			// handed to RegionInfo as is.
			city.setRegion(new RegionInfo(jsonArray.optJSONObject(i)));
			cities.add(city);
		}
		return cities;
	}
}
