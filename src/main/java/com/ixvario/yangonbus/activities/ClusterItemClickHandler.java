/*
 * Handles a tap on a single bus-stop marker. It looks the stop up by the marker's index and
 * filters the bus list to that stop's buses. It marks as active those buses already among the
 * selected lines, shows them in the list and makes the selector bar visible. Taps on those list
 * rows go to a ListItemClickHandler, which reaches the activity and loadRoute through this
 * handler.
 */
package com.ixvario.yangonbus.activities;

import com.google.maps.android.clustering.ClusterManager;
import com.ixvario.yangonbus.R;
import com.ixvario.yangonbus.adapters.BusRouteAdapter;
import com.ixvario.yangonbus.helper.BusStopMarker;
import com.ixvario.yangonbus.util.DialogUtils;
import com.ixvario.yangonbus.model.Bus;
import com.ixvario.yangonbus.model.Item;
import com.ixvario.yangonbus.model.Stop;

final class ClusterItemClickHandler implements ClusterManager.OnClusterItemClickListener<BusStopMarker>
{

    /**
     * Read by ListItemClickHandler, which gets the shared activity state and loadRoute through
     * this field.
     */
    final MapReadyHandler mapHandler;

    ClusterItemClickHandler(MapReadyHandler mapHandler)
    {
        this.mapHandler = mapHandler;
    }


    @Override
    public boolean onClusterItemClick(BusStopMarker busStopMarker)
    {
        // The marker index is the stop's position in activity.stops, set when the markers were
        // added in onMapReady, so the two lists must keep the same order.
        Stop stop = (Stop) mapHandler.activity.stops.get(busStopMarker.getIndex());
        mapHandler.activity.selectedStop = stop;

        mapHandler.activity.filterBuses(stop.getAvailableBuses());
        // Every filtered bus is reset first so that an active flag left over from an earlier stop
        // does not survive; the loop below then switches on only the buses whose id is found in
        // selectedLines.
        for (Item busItem : mapHandler.activity.busesFiltered) ((Bus) busItem).setActive(false);
        //Sync with selected line
        for (Item busItem : mapHandler.activity.busesFiltered)
        {
            for (Bus selectedItem : mapHandler.activity.selectedLines)
            {
                if (((Bus) busItem).getId() == selectedItem.getId()) ((Bus) busItem).setActive(true);
            }
        }

        mapHandler.activity.listView.setAdapter(new BusRouteAdapter(mapHandler.activity.getApplicationContext(), R.layout.list_bus, mapHandler.activity.busesFiltered));
        mapHandler.activity.listView.setOnItemClickListener(new ListItemClickHandler(this));
        DialogUtils.setVisible(mapHandler.activity.selectorBar, true);
        // Returning false leaves the click unconsumed, so the cluster manager's default
        // marker-click behaviour still runs.
        return false;
    }
}
