/*
 * Sets up the map once it is ready and draws bus routes. onMapReady stores the map on the activity
 * and either requests location permission or enables the my-location layer. It then centres the
 * camera on a fixed point at zoom 15 and registers a ClusterManager holding one marker per stop,
 * with ClusterItemClickHandler for taps. loadRoute sends a stop request for one line to a fresh
 * handler. That handler's onResult joins the returned stops in order with coloured polyline
 * segments, which are stored on the line so that deselecting it can take them off the map.
 */
package com.ixvario.yangonbus.activities;

import android.Manifest;
import android.graphics.Color;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.ixvario.yangonbus.api.ApiResultCallback;
import com.ixvario.yangonbus.helper.AppConstants;
import com.ixvario.yangonbus.helper.BusStopMarker;
import com.ixvario.yangonbus.model.Bus;
import com.ixvario.yangonbus.model.Item;
import com.ixvario.yangonbus.model.Stop;

import java.util.ArrayList;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

final class MapReadyHandler implements OnMapReadyCallback, ApiResultCallback
{

    /**
     * Set by loadRoute on the handler of each route load; onResult reads it when the result
     * arrives to pick the colour and to store the segments.
     */
    Bus selectedLine;
    /**
     * Holds the map, stops, selected lines and views that every handler in this package reads and
     * changes.
     */
    final MapViewActivity activity;

    MapReadyHandler(MapViewActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Loads the line's route on a handler of its own, so that a later tap cannot change the line
     * that the answer is drawn for.
     */
    void loadRoute(Bus line)
    {
        MapReadyHandler routeHandler = new MapReadyHandler(activity);
        routeHandler.selectedLine = line;
        // The fresh handler is passed as the callback, so onResult runs on it and draws with its
        // own selectedLine.
        activity.stopLoader.fetchStopsForBus(line.getId(), routeHandler);
    }

    @Override
    public void onResult(ArrayList<Item> stops)
    {
        // Hidden before the check so the indicator also clears when no stops come back or the
        // load failed (null).
        activity.progressBar.setVisibility(View.INVISIBLE);

        if (stops == null || stops.size() == 0) return;
        // Position of the previous stop; it starts as null, so segments begin at the second stop.
        // Example: stops A, B and C give two segments, A–B and B–C, while a single stop draws
        // nothing.
        LatLng last = null;

        for (int i = 0; i < stops.size(); i++)
        {
            Stop stop = (Stop) stops.get(i);
            if (last != null)
            {
                Polyline polyline = activity.map.addPolyline(
                        new PolylineOptions()
                                .add(last, new LatLng(stop.getLat(), stop.getLng()))
                                .width(10)
                                .color(Color.parseColor(selectedLine.getColor()))
                                .geodesic(true));
                // Keeping each segment on the line lets the toggle listeners remove them later.
                selectedLine.addPolyline(polyline);
            }
            last = new LatLng(stop.getLat(), stop.getLng());
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap)
    {
        activity.map = googleMap;
        LatLng targetLocation = new LatLng(16.776192, 96.158876);
        int fineLocation = ActivityCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLocation = ActivityCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        if (fineLocation != PERMISSION_GRANTED || coarseLocation != PERMISSION_GRANTED)
        {
            Log.e("ERROR", "Location not allowed");
            // Without both permissions only the request is made here, identified by
            // AppConstants.requestCode, and the my-location layer stays off.
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            }, AppConstants.requestCode);
        } else
        {
            Log.e("ERROR", "Location allowed");
            activity.map.setMyLocationEnabled(true);
        }
        // The my-location button is enabled whether or not permission was granted.
        activity.map.getUiSettings().setMyLocationButtonEnabled(true);
        activity.map.getUiSettings().setRotateGesturesEnabled(false);

        //Move map to target
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(targetLocation)
                .zoom(15)
                .build();
        activity.map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        //Init cluster manager
        activity.clusterManager = new ClusterManager<BusStopMarker>(activity.getApplicationContext(), activity.map);
        activity.clusterManager.setOnClusterItemClickListener(new ClusterItemClickHandler(this));
        // The cluster manager has to receive camera-idle events to recluster after a zoom, and
        // marker clicks to pass item taps to ClusterItemClickHandler.
        activity.map.setOnCameraIdleListener(activity.clusterManager);
        activity.map.setOnMarkerClickListener(activity.clusterManager);

        for (int i = 0; i < activity.stops.size(); i++)
        {
            Stop place = (Stop) activity.stops.get(i);
            BusStopMarker marker = new BusStopMarker(place.getLat(), place.getLng(),
                    place.getNameMm(), place.getNameEn());
            // The index ties the marker to its position in activity.stops, which
            // ClusterItemClickHandler uses to read the stop back.
            marker.setIndex(i);
            activity.clusterManager.addItem(marker);
        }
    }
}
