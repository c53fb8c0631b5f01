/*
 * Refilters the bus list as the search text changes, acting only after each edit is complete.
 */
package com.ixvario.yangonbus.activities;

import android.text.Editable;
import android.text.TextWatcher;

final class BusSearchWatcher implements TextWatcher {
	private BusListActivity activity;

	BusSearchWatcher(BusListActivity activity) {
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

		// Any non-empty text filters; clearing the field restores the full list, but only once
		// buses have loaded.
		if (keyword.length() > 0) {
			BusListActivity.filterBuses(activity, keyword);
		} else {
			if (activity.buses != null) {
				BusListActivity.displayBuses(activity, activity.buses);
			}
		}
	}
}
