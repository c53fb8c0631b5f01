/*
 * Renders each route as a list row with a title, a row of leg icons and a flowing summary. getView
 * walks the route's stops in order and starts a new leg whenever the bus number differs from the
 * previous stop's. For each leg it draws either a coloured numbered badge or a walker icon in both
 * layouts. Stops flagged as change stops add their Myanmar name to the summary. Views are
 * recycled, so the two containers are emptied first.
 */
package com.ixvario.yangonbus.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvario.yangonbus.R;
import com.ixvario.yangonbus.util.DialogUtils;
import com.ixvario.yangonbus.model.Item;
import com.ixvario.yangonbus.model.Route;
import com.ixvario.yangonbus.model.RouteStop;
import com.ixvario.yangonbus.view.FlowLayout;

import java.util.ArrayList;

public final class RouteAdapter extends TypefaceArrayAdapter {
    private Context context;
    private int layoutId;
    private ArrayList<Item> routes;

    public RouteAdapter(Context context, int layoutId, ArrayList<Item> routes) {
        super(context, R.layout.list_route, routes);
        this.context = context;
        this.layoutId = R.layout.list_route;

        this.routes = routes;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;

        // Inflated with no parent, so the row root's layout params are not resolved against the
        // list.
        if (convertView == null)
            view = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutId, null);
        else
            view = convertView;

        // Items must be Route objects or the cast throws ClassCastException.
        Route route = (Route) routes.get(position);
        if (route != null) {
            LinearLayout busLayout = view.findViewById(R.id.layoutBuses);
            FlowLayout descLayout = view.findViewById(R.id.layoutSummary);
            // A recycled row still holds the previous route's badges and names; without clearing,
            // they would pile up.
            busLayout.removeAllViews();
            descLayout.removeAllViews();
            TextView txtTitle = view.findViewById(R.id.txtTitle);
            txtTitle.setText(route.getName());
            applyTypeface(txtTitle);

            ArrayList<RouteStop> stops = route.getStops();
            // Holds the bus of the previous stop. For example, stops on 12, 12 and 36 give two
            // legs, 12 and 36, and the second 12 stop adds nothing. Because it starts empty, a
            // first stop with an empty bus number opens no leg and draws no walker.
            String currentBus = "";
            for (int i = 0; i < stops.size(); i++) {
                RouteStop routeStop = stops.get(i);

                /* Bus routes */
                if (!currentBus.equals(routeStop.getBusNo())) {
                    currentBus = routeStop.getBusNo();

                    // An empty bus number or walkCode marks a walking leg, which is drawn as a
                    // walker icon instead of a numbered badge.
                    if (!routeStop.getBusNo().equals("") && !routeStop.getBusNo().equals(RouteStop.walkCode)) {
                        TextView busNo = new TextView(context);
                        busNo.setText(routeStop.getBusNo());
                        // Color.parseColor throws IllegalArgumentException if the bus colour
                        // string is not a valid colour.
                        busNo.setBackgroundColor(Color.parseColor(routeStop.getBusColor()));
                        busNo.setPadding(DialogUtils.dpToPx(context, 3), DialogUtils.dpToPx(context, 3), DialogUtils.dpToPx(context, 3), DialogUtils.dpToPx(context, 3));
                        busNo.setTextColor(Color.WHITE);
                        // Badges are a fixed 30 by 30 dp square, centred in the row.
                        LinearLayout.LayoutParams busNoParams = new LinearLayout.LayoutParams(DialogUtils.dpToPx(context, 30), DialogUtils.dpToPx(context, 30));
                        busNoParams.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
                        busNo.setLayoutParams(busNoParams);
                        busLayout.addView(busNo);
                    } else {
                        ImageView walker = new ImageView(context);
                        walker.setPadding(0, 0, DialogUtils.dpToPx(context, 5), 0);
                        walker.setColorFilter(ContextCompat.getColor(context, R.color.DEFAULT_COLOR));
                        walker.setImageResource(R.mipmap.walker);
                        LinearLayout.LayoutParams walkerParams = new LinearLayout.LayoutParams(DialogUtils.dpToPx(context, 30), DialogUtils.dpToPx(context, 30));
                        walker.setLayoutParams(walkerParams);
                        busLayout.addView(walker);
                    }


                    /* Short descriptions*/
                    if (!routeStop.getBusNo().equals("") && !routeStop.getBusNo().equals(RouteStop.walkCode)) {
                        ImageView busImage = new ImageView(context);
                        busImage.setColorFilter(ContextCompat.getColor(context, R.color.white));
                        busImage.setPadding(DialogUtils.dpToPx(context, 5), DialogUtils.dpToPx(context, 5), DialogUtils.dpToPx(context, 5), 0);
                        busImage.setImageResource(R.mipmap.small_bus);
                        descLayout.addView(busImage);

                        TextView busNumber = new TextView(context);
                        busNumber.setPadding(DialogUtils.dpToPx(context, 5), DialogUtils.dpToPx(context, 1), DialogUtils.dpToPx(context, 5), DialogUtils.dpToPx(context, 1));
                        busNumber.setTextColor(ContextCompat.getColor(context, R.color.white));
                        busNumber.setBackgroundColor(Color.parseColor(routeStop.getBusColor()));
                        applyTypeface(busNumber);
                        busNumber.setText(routeStop.getBusNo());
                        descLayout.addView(busNumber);
                    } else {
                        ImageView walker = new ImageView(context);
                        walker.setPadding(0, DialogUtils.dpToPx(context, 10), DialogUtils.dpToPx(context, 5), 0);
                        walker.setColorFilter(ContextCompat.getColor(context, R.color.white));
                        walker.setImageResource(R.mipmap.walker_sm);
                        descLayout.addView(walker);
                    }

                }

                // Checked for every stop, not only those that open a leg, so a change stop inside
                // a leg still gets its name in the summary.
                if (routeStop.isChangeStop()) {
                    TextView stopName = new TextView(context);
                    stopName.setPadding(DialogUtils.dpToPx(context, 5), DialogUtils.dpToPx(context, 5), DialogUtils.dpToPx(context, 5), DialogUtils.dpToPx(context, 5));
                    stopName.setTextColor(ContextCompat.getColor(context, R.color.white));
                    applyTypeface(stopName);
                    stopName.setText(routeStop.getStopNameMm());
                    descLayout.addView(stopName);
                }


            }
        }
        return view;
    }
}
