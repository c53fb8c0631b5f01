/*
 * Saves the tapped stop as the from or to stop and closes the stop finder.
 */
package com.ixvario.yangonbus.activities;

import android.view.View;
import android.widget.AdapterView;

import com.ixvario.yangonbus.helper.AppConstants;
import com.ixvario.yangonbus.model.Stop;

import java.util.ArrayList;

final class StopItemClickListener implements AdapterView.OnItemClickListener {
	private FindStopActivity activity;
	private ArrayList stops;

	StopItemClickListener(FindStopActivity activity, ArrayList stops) {
		this.activity = activity;
		this.stops = stops;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes the list given at construction, so that list must match the rows on
		// screen.
		Stop selectedStop = (Stop) this.stops.get(position);
		String mode;

		// Only the exact value "from" picks the from key; any other type saves the stop as the to
		// stop.
		if (this.activity.type.equals("from")) {
			mode = AppConstants.fromStopKey;
		} else {
			mode = AppConstants.toStopKey;
		}

		this.activity.saveStop(mode, selectedStop);
		this.activity.finish();
	}
}
