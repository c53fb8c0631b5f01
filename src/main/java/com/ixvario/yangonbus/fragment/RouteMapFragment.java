/*
 * Shows the Map tab for a Bus after its stops are fetched. onCreateView reads the bus from the
 * arguments and forwards onCreate to the MapView. When a bus is present, it shows the progress bar
 * and asks BusStopApiClient for that bus id's stops, with this fragment as callback. onResult
 * hides the bar, gives each stop the bus, resumes the map and requests the GoogleMap.
 * RouteMapReadyCallback then draws on the map and stores it in googleMap.
 */
package com.ixvario.yangonbus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.ixvario.yangonbus.R;
import com.ixvario.yangonbus.api.ApiResultCallback;
import com.ixvario.yangonbus.api.BusStopApiClient;
import com.ixvario.yangonbus.model.Bus;
import com.ixvario.yangonbus.model.Item;
import com.ixvario.yangonbus.model.Stop;

import java.util.ArrayList;

public final class RouteMapFragment extends BaseFragment implements ApiResultCallback {

    private ArrayList<Item> routes = new ArrayList<>();
    GoogleMap googleMap;
    private MapView mapView;
    private Bus route;
    private ProgressBar progressBar;
    private View rootView;

    public final static RouteMapFragment newInstance(Bus route) {
        RouteMapFragment f = new RouteMapFragment();
        f.route = route;
        f.setArguments(routeArguments(route));

        return f;
    }

    @Override
    public final void onResult(ArrayList<Item> result) {

        //hide progress
        progressBar.setVisibility(View.INVISIBLE);

        // A null result ends here, with the bar hidden and nothing drawn.
        if (result == null)
            return;

        //set the bus to each stop
        for(Item item:result){
            ((Stop)item).setBus(route);
        }

        // The loop above casts every item to Stop and sets its bus, which RouteMapReadyCallback
        // reads for each marker title. The map is resumed only once stops have arrived.
        mapView.onResume();

        try {
            // An initialisation failure is only printed, and the map is still requested.
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        mapView.getMapAsync(new RouteMapReadyCallback(this,result));

    }


    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_resultmap,
                container, false);
        route = (Bus) getArguments().getSerializable(routeKey);

        // Gets the MapView from the XML layout and creates it
        mapView = rootView.findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState);

        //prepare progressbar
        progressBar=rootView.findViewById(R.id.progressBar);

        //fetch the stops for the bus line
        if(route!=null){
            BusStopApiClient apiClient=new BusStopApiClient();

            //show the progress before fetch.
            progressBar.setVisibility(View.VISIBLE);
            apiClient.fetchStopsForBus(route.getId(),this);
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
