/*
 * Fills one list_bus row per Bus. A row shows the number on the bus's colour, the original name in
 * the app font, and a checkbox set from isActive. The map screen's test relies on that checkbox
 * being checked for a line that is drawn.
 */
package com.ixvario.yangonbus.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixvario.yangonbus.R;
import com.ixvario.yangonbus.model.Bus;
import com.ixvario.yangonbus.model.Item;

import java.util.ArrayList;

/**
 * Each row shows one Bus: its number on its colour, its name, and whether it is active.
 */
public final class BusRouteAdapter extends TypefaceArrayAdapter {
    private Context context;
    private ArrayList<Item> buses;

    public BusRouteAdapter(Context context, int resource, ArrayList<Item> buses) {
        super(context, R.layout.list_bus, buses);
        this.context = context;
        this.buses = buses;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (convertView == null)
            view = LayoutInflater.from(context).inflate(R.layout.list_bus, null);

        // Every element must be a Bus; any other Item subtype makes this cast throw
        // ClassCastException.
        Bus bus = (Bus) buses.get(position);
        TextView txtBusNo = view.findViewById(R.id.txtBusNo);
        txtBusNo.setText(bus.getBusNo());
        txtBusNo.setBackgroundColor(Color.parseColor(bus.getColor()));

        TextView txtTitle = view.findViewById(R.id.txtTitle);
        txtTitle.setText(bus.getOrigName());
        applyTypeface(txtTitle);

        ((CheckBox) view.findViewById(R.id.chkActive)).setChecked(bus.isActive());
        return view;
    }
}
