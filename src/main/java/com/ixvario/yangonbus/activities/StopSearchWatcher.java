/*
 * Refilters the stop list after each edit of the search text, through FindStopActivity's static
 * helpers.
 */
package com.ixvario.yangonbus.activities;

import android.text.Editable;
import android.text.TextWatcher;

final class StopSearchWatcher implements TextWatcher {
	private FindStopActivity activity;

	StopSearchWatcher(FindStopActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		String keyword = s.toString();

		// Non-empty text filters; an emptied field redisplays the full activity.stops list.
		if (keyword.length() > 0) {
			FindStopActivity.filterStops(activity, keyword);
		} else {
			FindStopActivity.displayStops(activity, activity.stops);
		}
	}
}
