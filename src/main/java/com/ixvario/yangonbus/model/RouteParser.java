package com.ixvario.yangonbus.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parser for Route items in the list, each with its stops.
 * 
 */

public final class RouteParser {
	
	public RouteParser() {}
	
	/**
	 * Returns null if any element fails to parse, and an empty list for an empty array.
	 */
	public final ArrayList<Item> parseRoutes(JSONArray data) {
		ArrayList<Item> routes = new ArrayList<Item>();
		RouteStopParser stopParser = new RouteStopParser();
		try {
			for (int i = 0; i < data.length(); i++) {
				// Prepare each JSONObject
				JSONObject item = data.getJSONObject(i);
				Route route = new Route();
				route.setId(item.getInt("id"))
					.setName(item.getString("name"))
					.setSequence(item.getInt("sequence"))
					.setStops(stopParser.parseRouteStops(item.getJSONArray("stops")));
				routes.add(route);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return routes;
	}

}
