/*
 * Draws a Bus's fetched stops on the map once the GoogleMap is ready. It turns on the my-location
 * layer when both location permissions are granted, and otherwise requests them. It then joins
 * consecutive stops with red lines, puts a marker on each and centres the camera on the first stop
 * at zoom 11.
 */
package com.ixvario.yangonbus.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.ui.IconGenerator;
import com.ixvario.yangonbus.helper.AppConstants;
import com.ixvario.yangonbus.model.Item;
import com.ixvario.yangonbus.model.Stop;

import java.util.ArrayList;

final class RouteMapReadyCallback implements OnMapReadyCallback {

    private RouteMapFragment owner;
    private ArrayList<Item> stops;

    RouteMapReadyCallback(RouteMapFragment owner, ArrayList<Item> stops){
        this.owner=owner;
        this.stops=stops;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // A screen left before the map was ready has nothing to draw for.
        if (owner.getActivity() == null) return;
        owner.googleMap = googleMap;

        // Both permissions must already be granted; otherwise both are requested with
        // AppConstants.requestCode and the layer stays off for this map.
        if (ActivityCompat.checkSelfPermission(owner.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(owner.getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
            Log.e("ERROR", "Location allowed");
            owner.googleMap.setMyLocationEnabled(true);
        } else {
            Log.e("ERROR", "Location not allowed");
            ActivityCompat.requestPermissions(owner.getActivity(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION
                            , Manifest.permission.ACCESS_COARSE_LOCATION},
                    AppConstants.requestCode);
        }

        owner.googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        owner.googleMap.getUiSettings().setRotateGesturesEnabled(false);

        LatLng lastPos = null;
        LatLng firstPos;

        // Camera target used only when the stop list is empty, since the first stop replaces it.
        firstPos = new LatLng(16.8661, 96.15612);

        IconGenerator iconFactory = new IconGenerator(owner.getActivity());
        iconFactory.setStyle(IconGenerator.STYLE_BLUE);

        for (int i = 0; i < stops.size(); i++) {
            // Every item already passed a cast to Stop in RouteMapFragment.onResult, which also
            // set the bus read for the marker title.
            Stop stop = (Stop) stops.get(i);

            //draw the line
            if (lastPos != null) {
                // With n stops, n minus 1 red segments are drawn, each from the previous stop to
                // this one.
                owner.googleMap.addPolyline(new PolylineOptions()
                        .add(lastPos, new LatLng(stop.getLat(), stop.getLng()))
                        .width(10).color(Color.RED).geodesic(true));
            } else {
                firstPos = new LatLng(stop.getLat(), stop.getLng());
            }

            lastPos = new LatLng(stop.getLat(), stop.getLng());

            //draw the marker
            MarkerOptions options = new MarkerOptions()
                    .position(lastPos)
                    .title(stop.getBus().getBusNo())
                    .snippet(stop.getNameMm()+" "+stop.getNameEn());
            // Markers keep the default icon. The title is the bus number, and the snippet joins
            // getNameMm and getNameEn with a space.
            owner.googleMap.addMarker(options);
        }

        // Zoom 11 shows a wider area than the zoom 13 used for a Route's map.
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(firstPos).zoom(11).build();

        owner.googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }
}
