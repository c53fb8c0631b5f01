/*
 * Shows the Stops tab for a Bus once its stops are fetched. When a bus is present, onCreateView
 * reads it from the arguments and asks BusStopApiClient for that bus id's stops, with this
 * fragment as callback. onResult later gives each stop the bus and fills the list with list_bus
 * rows through a BusListAdapter. Without a bus, no fetch is made and the list stays empty.
 */
package com.ixvario.yangonbus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.ixvario.yangonbus.R;
import com.ixvario.yangonbus.adapters.BusListAdapter;
import com.ixvario.yangonbus.api.ApiResultCallback;
import com.ixvario.yangonbus.api.BusStopApiClient;
import com.ixvario.yangonbus.model.Bus;
import com.ixvario.yangonbus.model.Item;
import com.ixvario.yangonbus.model.Stop;

import java.util.ArrayList;

public final class StopListFragment extends BaseFragment implements ApiResultCallback {

    private Bus route;
    private View rootView;

    public final static StopListFragment newInstance(Bus route){
        StopListFragment f=new StopListFragment();
        f.route=route;
        f.setArguments(routeArguments(route));

        return f;
    }

    @Override
    public final void onResult(ArrayList<Item> result) {
        // A screen left before the answer came has nothing to show it on.
        if(getActivity() == null)
            return;
        // A null result is shown as the connection error message in a long toast, and the list
        // stays empty.
        if(result == null){
            Toast.makeText(rootView.getContext(),
                    getString(R.string.error_connection),Toast.LENGTH_LONG).show();
            return;
        }

        //set the bus object to each stop
        for(Item item:result){
            ((Stop)item).setBus(route);
        }

        // Each item has been cast to Stop and given the bus above, so every row's stop carries its
        // Bus.
        ListView listView=rootView.findViewById(R.id.listView);
        BusListAdapter listAdapter=new BusListAdapter(getActivity(), R.layout.list_bus,result);
        listView.setAdapter(listAdapter);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_resultroute, container, false);
        route = (Bus) getArguments().getSerializable(routeKey);

        if(route!=null){
            //fetch the stops
            BusStopApiClient apiClient=new BusStopApiClient();
            apiClient.fetchStopsForBus(route.getId(),this);
        }
        return rootView;
    }

}
