/*
 * Draws a Route on the map once the GoogleMap is ready. It enables the my-location layer when both
 * location permissions are granted and otherwise requests them. It then walks the stops in order:
 * each stop after the first is joined to the one before by a line in that stop's bus colour. Every
 * stop gets a marker whose icon label reads start, walk or the bus number. The camera ends on the
 * first stop at zoom 13.
 */
package com.ixvario.yangonbus.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.ui.IconGenerator;
import com.ixvario.yangonbus.helper.AppConstants;
import com.ixvario.yangonbus.model.RouteStop;

import java.util.ArrayList;

final class LineMapReadyCallback implements OnMapReadyCallback {

    private LineMapFragment owner;

    LineMapReadyCallback(LineMapFragment owner){
        this.owner=owner;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        owner.googleMap = googleMap;

        // Both fine and coarse location must already be granted. If either is missing, both are
        // requested with AppConstants.requestCode, and the layer stays off on this map even if the
        // user grants them later.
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

        // The button is switched on whether or not permission was granted.
        owner.googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        owner.googleMap.getUiSettings().setRotateGesturesEnabled(false);

        //hold the current location and draw new polyline from this position
        LatLng currentPos = null;
        //hold the first location and move the map to this position
        LatLng firstPos;

        // Camera target used only when the stop list is empty, since the first stop replaces it.
        firstPos = new LatLng(16.8661, 96.15612);

        ArrayList<RouteStop> stops = owner.busLine.getStops();

        IconGenerator iconFactory = new IconGenerator(owner.getActivity());
        iconFactory.setStyle(IconGenerator.STYLE_BLUE);

        for (int i = 0; i < stops.size(); i++) {
            // Resetting the style each pass also resets the icon background, so a stop with no bus
            // colour does not keep the colour of the stop before it.
            iconFactory.setStyle(IconGenerator.STYLE_BLUE);

            RouteStop stop = stops.get(i);

            // Red is kept for the segment when the stop's bus colour is empty. With stops A, B and
            // C there are two segments: A to B in B's colour, and B to C in C's colour.
            int drawableColor = Color.RED;

            //draw the line
            if (currentPos != null) {
                //change the line and icon color to the bus color
                if (!stop.getBusColor().equals("")) {
                    // Color.parseColor takes strings such as "#3366CC" and throws
                    // IllegalArgumentException for a value it cannot parse.
                    drawableColor = Color.parseColor(stop.getBusColor());
                    iconFactory.setBackground(new ColorDrawable(drawableColor));
                }
                //draw the line between the previous stop and this stop
                googleMap.addPolyline(new PolylineOptions()
                        .add(currentPos, new LatLng(stop.getLat(), stop.getLng()))
                        .width(10).color(drawableColor).geodesic(true));
            } else {
                firstPos = new LatLng(stop.getLat(), stop.getLng());
            }

            //update the current position
            currentPos = new LatLng(stop.getLat(), stop.getLng());

            //point out the transit stop which where the user wants change bus
            float alphaValue = 0.4f;
            // Change stops are drawn opaque and all others at 0.4 alpha, so the transfer points
            // stand out.
            if (stop.isChangeStop()) {
                alphaValue = 1f;
            }

            //draw the marker
            MarkerOptions options = new MarkerOptions()
                    .position(currentPos)
                    .alpha(alphaValue)
                    .title(stop.getStopNameMm())
                    .snippet(stop.getStopNameEn());

            //marker label: start, walking or the bus number
            String markerTitle = "Start";
            // An empty bus id means "Start", RouteStop.walkCode means "Walk", and any other id
            // shows the bus number.
            if (!stop.getBusId().equals("")) {

                if (stop.getBusId().equals(RouteStop.walkCode)) {
                    markerTitle = "Walk";
                } else {
                    markerTitle = stop.getBusNo();
                }
            }

            Bitmap icon = iconFactory.makeIcon(markerTitle);
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(icon);
            options.icon(descriptor);

            googleMap.addMarker(options);
        }

        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(firstPos).zoom(13).build();

        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

    }
}
