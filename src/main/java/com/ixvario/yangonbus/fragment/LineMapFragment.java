/*
 * Shows the Map tab for a Route. onCreateView reads the route from the arguments and forwards
 * onCreate to the MapView. When a route is present, it resumes the map, initialises the Maps
 * library and asks for the GoogleMap. LineMapReadyCallback then draws the stops and stores the map
 * in googleMap, which is package-visible so the callback can set it.
 */
package com.ixvario.yangonbus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.ixvario.yangonbus.R;
import com.ixvario.yangonbus.model.Route;

public final class LineMapFragment extends BaseFragment {

    Route busLine;
    GoogleMap googleMap;
    private MapView mapView;
    private View rootView;

    public final static LineMapFragment newInstance(Route busLine) {
        LineMapFragment f = new LineMapFragment();
        f.busLine = busLine;
        f.setArguments(routeArguments(busLine));

        return f;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_resultmap,
                container, false);
        busLine = (Route) getArguments().getSerializable(routeKey);

        // Gets the MapView from the XML layout and creates it
        mapView = rootView.findViewById(R.id.mapView);
        // MapView needs the fragment's lifecycle calls passed on, and onCreate must reach it
        // before getMapAsync.
        mapView.onCreate(savedInstanceState);

        //draw the stops of the bus line
        if(busLine!=null){

            mapView.onResume();

            try {
                MapsInitializer.initialize(getActivity().getApplicationContext());
            } catch (Exception e) {
                // An initialisation failure is only printed, and the map is still requested.
                e.printStackTrace();
            }

            mapView.getMapAsync(new LineMapReadyCallback(this));
        }

        return rootView;
    }

    /**
     * The map made in onCreateView is released with its view.
     */
    @Override
    public final void onDestroyView() {
        mapView.onDestroy();
        super.onDestroyView();
    }


}
