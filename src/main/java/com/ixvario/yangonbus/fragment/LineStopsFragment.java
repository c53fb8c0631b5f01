/*
 * Shows the Stops tab for a Route as a list of list_bus rows filled by a JourneyAdapter from the
 * route's stops. The route is read from the arguments each time the view is created; without one,
 * the list stays empty.
 */
package com.ixvario.yangonbus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixvario.yangonbus.R;
import com.ixvario.yangonbus.adapters.JourneyAdapter;
import com.ixvario.yangonbus.model.Route;

public final class LineStopsFragment extends BaseFragment {

    private Route busLine;
    private View rootView;

    public final static LineStopsFragment newInstance(Route busLine){
        LineStopsFragment f=new LineStopsFragment();
        f.busLine=busLine;
        f.setArguments(routeArguments(busLine));

        return f;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_resultroute, container, false);
        // Reading the arguments, not the field, keeps the route after the system recreates the
        // fragment, when only arguments survive.
        busLine = (Route) getArguments().getSerializable(routeKey);

        if(busLine!=null){

            ListView listView=rootView.findViewById(R.id.listView);
            JourneyAdapter listAdapter=new JourneyAdapter(getActivity(),
                    R.layout.list_bus,busLine.getStops());
            listView.setAdapter(listAdapter);
        }
        return rootView;
    }

}
