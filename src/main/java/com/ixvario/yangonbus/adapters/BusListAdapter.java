/*
 * Fills one row per stop from a list of Item objects, each of which must be a Stop. A row shows
 * the bus number on the bus's colour, then nameMm and roadMm in the app font, then nameEn and
 * roadEn below. The checkbox in the row layout is hidden on every call.
 */
package com.ixvario.yangonbus.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvario.yangonbus.R;
import com.ixvario.yangonbus.model.Item;
import com.ixvario.yangonbus.model.Stop;

import java.util.ArrayList;

/**
 * Each row shows one stop of a bus line: the line's number on its colour and the stop's names.
 */
public final class BusListAdapter extends TypefaceArrayAdapter {
    private Context context;
    private int layoutId;
    private ArrayList<Item> stops;

    public BusListAdapter(Context context, int resource, ArrayList<Item> stops) {
        super(context, resource, stops);
        this.context = context;
        this.layoutId = resource;
        this.stops = stops;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row is reused as it is; every field is set again below, so nothing from its
        // previous stop remains.
        if (convertView == null)
            view = LayoutInflater.from(context).inflate(layoutId, null);

        Stop stop = (Stop) stops.get(position);
        TextView txtBusNo = view.findViewById(R.id.txtBusNo);
        txtBusNo.setText(stop.getBus().getBusNo());
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot read, so
        // each bus colour must be in a form such as "#D32F2F".
        txtBusNo.setBackgroundColor(Color.parseColor(stop.getBus().getColor()));

        TextView txtTitle = view.findViewById(R.id.txtTitle);
        txtTitle.setText(stop.getNameMm() + " (" + stop.getRoadMm() + ")");
        applyTypeface(txtTitle);
        ((TextView) view.findViewById(R.id.txtDesc)).setText(stop.getNameEn() + " (" + stop.getRoadEn() + ")");
        view.findViewById(R.id.chkActive).setVisibility(View.GONE);
        return view;
    }
}
