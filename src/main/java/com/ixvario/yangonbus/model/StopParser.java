/*
 * Creates Stop objects, either empty through newStop, which HistoryDao also uses, or filled from a
 * JSON array of stop records.
 */
package com.ixvario.yangonbus.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parser for Stop items in the list.
 * 
 */

public final class StopParser {
	
	public StopParser() {}
	
	public static final Stop newStop() {
		return new Stop();
	}
	
	public final ArrayList<Item> parseStops(JSONArray data) {
		// Create Stop list
		ArrayList<Item> stops = new ArrayList<Item>();
		try {
			for (int i = 0; i < data.length(); i++) {
				// Prepare each JSONObject
				JSONObject item = data.getJSONObject(i);
				Stop stop = newStop();
				stop.setId(item.getInt("id"))
					.setStopCode(item.getString("stop_code"))
					.setNameMm(item.getString("name_mm"))
					.setRoadMm(item.getString("road_mm"))
					.setTownshipMm(item.getString("township_mm"))
					.setNameEn(item.getString("name_en"))
					.setRoadEn(item.getString("road_en"))
					.setTownshipEn(item.getString("township_en"))
					.setLat(item.getDouble("lat"))
					.setLng(item.getDouble("lng"))
					.setAvailableBuses(item.getString("available_buses"));
				// i equals the list size here, so each stop is appended in array order.
				stops.add(i, stop);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// One bad record discards every stop and returns null rather than a partial list.
			return null;
		}
		return stops;
	}

}
