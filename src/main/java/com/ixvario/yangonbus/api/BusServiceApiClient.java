package com.ixvario.yangonbus.api;

import com.ixvario.yangonbus.model.BusParser;
import com.ixvario.yangonbus.model.Item;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Fetches the list of bus services and turns the JSON array in the response into items for the
 * callback.
 */
public final class BusServiceApiClient extends BaseApiClient {

    public BusServiceApiClient() {
        super();
    }

    public final void fetchBusServices(final ApiResultCallback callback){
        String url = getApiUrl() + busServicesPath;
        fetch(url, callback);
    }

    @Override
    protected final void parseResponse(final String data, final ApiResultCallback callback){
        // An empty body is reported as a null result, the same as a failed request.
        if(data.equals("")){
            callback.onResult(null);
            return;
        }

        ArrayList<Item> buses = new ArrayList<>();
        try {
            BusParser parser = new BusParser();
            // A body that is not a JSON array, or that the parser rejects, is reported as null
            // rather than as an empty list.
            buses = parser.parseBuses(new JSONArray(data));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult(null);
            return;
        }
        callback.onResult(buses);
    }
}
