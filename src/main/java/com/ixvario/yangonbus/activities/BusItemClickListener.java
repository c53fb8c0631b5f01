/*
 * Opens the detail screen for a bus tapped in the bus list.
 */
package com.ixvario.yangonbus.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixvario.yangonbus.model.Bus;

import java.util.ArrayList;

final class BusItemClickListener implements AdapterView.OnItemClickListener {
	private BusListActivity activity;
	private ArrayList buses;

	BusItemClickListener(BusListActivity activity, ArrayList buses) {
		this.activity = activity;
		this.buses = buses;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row position indexes straight into the list given at construction, so that list must
		// be the one the adapter currently shows, filtered or not.
		Bus selectedBus = (Bus) this.buses.get(position);
		Intent myIntent = new Intent(this.activity.getApplicationContext(), BusDetailActivity.class);
		myIntent.putExtra("obj", selectedBus);
		this.activity.startActivity(myIntent);
	}
}
