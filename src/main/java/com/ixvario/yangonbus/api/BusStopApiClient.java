package com.ixvario.yangonbus.api;

import android.net.Uri;

import com.ixvario.yangonbus.model.Item;
import com.ixvario.yangonbus.model.StopParser;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Fetches bus stops, either every stop or only the stops of one bus, and turns the JSON array in
 * the response into items.
 */
public final class BusStopApiClient extends BaseApiClient {
    public BusStopApiClient() {
        super();
    }

    public final void fetchStopsForBus(int busID, final ApiResultCallback callback) {
        String url = getApiUrl() + busStopsPath;
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // The bus id becomes a query parameter, so each bus has its own cache entry; bus 5 gives
        // "/api/bus-stops?bus_id=5" before db_version is added.
        builder.appendQueryParameter("bus_id", String.valueOf(busID));
        url =  builder.build().toString();
        fetch(url, callback);
    }

    /**
     * With no bus_id parameter, the URL asks for all stops.
     */
    public final void fetchAllStops(final ApiResultCallback callback){
        String url = getApiUrl() + busStopsPath;
        fetch(url, callback);
    }

    @Override
    protected final void parseResponse(final String data, final ApiResultCallback callback){
        // With no callback the response is dropped; the other clients do not make this check.
        if(callback == null)
            return;
        if(data.equals("")){
            callback.onResult(null);
            return;
        }

        ArrayList<Item> stops = new ArrayList<>();
        try {
            StopParser parser = new StopParser();
            // A parse failure is reported as a null result.
            stops = parser.parseStops(new JSONArray(data));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult(null);
            return;
        }
        callback.onResult(stops);
    }
}
