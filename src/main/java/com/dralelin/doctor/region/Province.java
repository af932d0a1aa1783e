/*
 * Turns a JSON array of province objects into Province values. Each value holds its own RegionInfo
 * and a city list that City.parseCities builds from the object's "citys" array.
 */
package com.dralelin.doctor.region;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Province implements Serializable{
	private RegionInfo region;
	private List cities;

	public RegionInfo getRegion() {
		return region;
	}

	public void setRegion(RegionInfo region) {
		this.region = region;
	}

	public List getCities() {
		return cities;
	}

	public void setCities(List cities) {
		this.cities = cities;
	}


	public static List parseProvinces(String string){
		List provinces = new ArrayList<Province>();
		try {
			JSONArray jsonArray = new JSONArray(string);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				Province p = new Province();
				p.setRegion(new RegionInfo(jsonObject));
				p.setCities(City.parseCities(jsonObject.optJSONArray("citys")));
				provinces.add(p);

			}
		} catch (JSONException e) {
		}
		return provinces;
	}
}
