/*
 * Fills one list_history row per StopPair. The from and to stops are each written as nameMm
 * followed by roadMm in brackets, in the app font. The home screen test reads row 0 as "From6 mm
 * (From6 lan)" for the newest search.
 */
package com.ixvario.yangonbus.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvario.yangonbus.R;
import com.ixvario.yangonbus.helper.StopPair;
import com.ixvario.yangonbus.model.Stop;

import java.util.ArrayList;

/**
 * Each row shows one recent search: its from stop and its to stop, as "name (road)".
 */
public final class HistoryAdapter extends TypefaceArrayAdapter {
    private Context context;
    private ArrayList<StopPair> history;

    public HistoryAdapter(Context context, int resource, ArrayList<StopPair> history) {
        super(context, R.layout.list_history, history);
        this.context = context;
        this.history = history;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (convertView == null)
            view = LayoutInflater.from(context).inflate(R.layout.list_history, null);

        StopPair pair = history.get(position);
        setStop(view.findViewById(R.id.txtFrom), pair.getFromStop());
        setStop(view.findViewById(R.id.txtTo), pair.getToStop());
        return view;
    }

    /**
     * Used for both stops, so the two fields always get the same format and typeface; a null stop
     * throws here.
     */
    private void setStop(TextView view, Stop stop) {
        view.setText(stop.getNameMm() + " (" + stop.getRoadMm() + ")");
        applyTypeface(view);
    }
}
