/*
 * Turns a JSON array of bus objects into a list of Bus items, kept in array order.
 */
package com.ixvario.yangonbus.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parser for Bus items in the list.
 * 
 */

public final class BusParser {
	
	public BusParser() {}
	
	public final ArrayList<Item> parseBuses(JSONArray data) {
		ArrayList<Item> buses = new ArrayList<Item>();
		try {
			for (int i = 0; i < data.length(); i++) {
				// Prepare each JSONObject
				JSONObject item = data.getJSONObject(i);
				Bus bus = new Bus();
				bus.setId(item.getInt("id"))
					.setBusNo(item.getString("bus_no"))
					.setColor(item.getString("color"))
					.setOrigName(item.getString("orig_name"));
				buses.add(i, bus);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any missing key or bad value discards the whole list and returns null, so callers
			// must check for null; an empty array yields an empty list.
			return null;
		}
		return buses;
	}

}
