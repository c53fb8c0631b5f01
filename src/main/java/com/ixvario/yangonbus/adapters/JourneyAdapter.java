package com.ixvario.yangonbus.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvario.yangonbus.R;
import com.ixvario.yangonbus.model.RouteStop;

import java.util.ArrayList;

/**
 * Each row shows one stop of a journey: the bus it is reached on, or walking, and its names.
 * Stops where the bus changes are marked.
 */
public final class JourneyAdapter extends TypefaceArrayAdapter {
    private Context context;
    private int layoutId;
    private ArrayList<RouteStop> stops;

    public JourneyAdapter(Context context, int resource, ArrayList<RouteStop> stops) {
        super(context, resource, stops);
        this.context = context;
        this.layoutId = resource;
        this.stops = stops;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (convertView == null)
            view = LayoutInflater.from(context).inflate(layoutId, null);

        RouteStop stop = stops.get(position);
        TextView txtBusNo = view.findViewById(R.id.txtBusNo);
        // An empty bus number or the walk code is a walking leg, as in RouteAdapter.
        if (!stop.getBusNo().equals("") && !stop.getBusNo().equals(RouteStop.walkCode)) {
            txtBusNo.setText(stop.getBusNo());
            txtBusNo.setBackgroundColor(Color.parseColor(stop.getBusColor()));
        } else {
            txtBusNo.setText("Walk");
            txtBusNo.setBackgroundColor(ContextCompat.getColor(context, R.color.DEFAULT_COLOR));
        }

        TextView txtTitle = view.findViewById(R.id.txtTitle);
        txtTitle.setText(stop.getStopNameMm() + " (" + stop.getRoadNameMm() + ")");
        applyTypeface(txtTitle);
        ((TextView) view.findViewById(R.id.txtDesc)).setText(stop.isChangeStop()
                ? stop.getStopNameEn() + " - change bus here" : stop.getStopNameEn());
        view.findViewById(R.id.chkActive).setVisibility(View.GONE);
        return view;
    }
}
