/*
 * Builds Notice items from a JSON array, prefixing each image path with the given base URL.
 */
package com.ixvario.yangonbus.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parser for Notices in the list.
 * 
 * 
 */

public final class NoticeParser {
	
	public NoticeParser() {}
	
	public final ArrayList<Item> parseNotices(JSONArray data, String baseUrl) {
		// Create Notice list
		ArrayList<Item> notices = new ArrayList<Item>();
		try {
			for (int i = 0; i < data.length(); i++) {
				// Prepare each JSONObject
				JSONObject item = data.getJSONObject(i);
				Notice note = new Notice();
				note.setTitle(item.getString("title"))
					.setDescription(item.getString("description"))
					.setImageUrl(baseUrl + item.getString("image"));
				notices.add(i, note);
			}
		} catch (Exception e) {
			// On a bad entry, the notices parsed before it are still returned as a partial list.
			e.printStackTrace();
		}
		return notices;
	}

}
