package com.dralelin.doctor.region;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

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
	 * Parses a JSON array of cities; a missing array gives an empty list, never null.
	 */
	public static List parseCities(JSONArray jsonArray) {
		List cities = new ArrayList<City>();
		if (jsonArray == null) {
			return cities;
		}
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonObject = jsonArray.optJSONObject(i);
			if (jsonObject != null) {
				City city = new City();
				city.setRegion(new RegionInfo(jsonObject));
				cities.add(city);
			}
		}
		return cities;
	}
}
