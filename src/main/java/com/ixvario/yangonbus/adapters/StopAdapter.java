/*
 * Displays each stop as a two-line row. The title holds the Myanmar name, road and township, and
 * the line below holds the English ones in the form "name (road, township)". The row layout is
 * cell, and recycled views are reused.
 */
package com.ixvario.yangonbus.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvario.yangonbus.R;
import com.ixvario.yangonbus.model.Stop;

import java.util.ArrayList;

public final class StopAdapter extends TypefaceArrayAdapter {
    private Context context;
    private int layoutId;
    private ArrayList<Stop> stops;

    public StopAdapter(Context context, int resource, ArrayList<Stop> stops) {
        super(context, R.layout.cell, stops);
        this.context = context;
        this.layoutId = R.layout.cell;

        this.stops = stops;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (convertView == null)
            view = ((LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(this.layoutId, null);

        // Reads the list passed in, which FindStopActivity also hands to its click listener, so a
        // row position maps to the same stop.
        Stop stop = this.stops.get(position);
        if (stop != null) {
            TextView txtTitle = view.findViewById(R.id.txtTitle);
            applyTypeface(txtTitle);
            // Only the title gets the custom typeface; the English line keeps the layout's font.
            // The Myanmar fields use their own separator, and the English ones use a comma.
            txtTitle.setText(stop.getNameMm() + " (" + stop.getRoadMm() + "၊ " + stop.getTownshipMm()
                    + ")");

            ((TextView) view.findViewById(R.id.txtDesc)).setText(stop.getNameEn() + " ("
                    + stop.getRoadEn() + ", " + stop.getTownshipEn() + ")");
        }

        return view;
    }
}
