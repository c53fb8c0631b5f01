/*
 * Converts a JSON array of route stops into RouteStop objects, recording each one's position in
 * the array as its index.
 */
package com.ixvario.yangonbus.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parser for route stop.
 * 
 */

public final class RouteStopParser {
	
	public RouteStopParser () {}
	
	public final ArrayList<RouteStop> parseRouteStops(JSONArray data) {
		ArrayList<RouteStop> stops = new ArrayList<RouteStop>();
		try {
			for (int i = 0; i < data.length(); i++) {
				// Prepare each JSONObject
				JSONObject item = data.getJSONObject(i);
				RouteStop stop = new RouteStop();
				stop.setIndex(i)
					.setType(item.getString("type"))
					.setStopNameEn(item.getString("stop_name_en"))
					.setStopNameMm(item.getString("stop_name_mm"))
					.setRoadNameEn(item.getString("road_name_en"))
					.setRoadNameMm(item.getString("road_name_mm"))
					.setLat(item.getDouble("lat"))
					.setLng(item.getDouble("lng"))
					.setChangeStop(item.getBoolean("is_change_stop"));
				// These three setters are called outside the chain; setBusId and setBusColor
				// return void.
				stop.setBusId(item.getString("bus_id"));
				stop.setBusNo(item.getString("bus_no"));
				stop.setBusColor(item.getString("bus_color"));
				stops.add(i, stop);
			}
		} catch (Exception e) {
			// A bad entry stops parsing, but the stops read before it are still returned; the
			// result is never null.
			e.printStackTrace();
		}
		return stops;
	}
	
}
