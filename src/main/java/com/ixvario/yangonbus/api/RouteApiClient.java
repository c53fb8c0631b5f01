package com.ixvario.yangonbus.api;

import android.net.Uri;

import com.ixvario.yangonbus.model.Item;
import com.ixvario.yangonbus.model.RouteParser;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Fetches the routes between two stops, given by their stop codes, and turns the JSON array in the
 * response into items.
 */
public final class RouteApiClient extends BaseApiClient {
    public RouteApiClient(){
        super();
    }
    public final void fetchRoutes(String fromCode, String toCode, final ApiResultCallback callback){
        String url = getApiUrl() + busRoutesPath;
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // Uri.Builder encodes both codes, so codes with spaces or symbols still form a valid
        // query; each pair of codes has its own cache entry.
        builder.appendQueryParameter("from_stop_code", fromCode);
        builder.appendQueryParameter("to_stop_code", toCode);
        url =  builder.build().toString();
        fetch(url, callback);
    }

    @Override
    protected final void parseResponse(final String data, final ApiResultCallback callback){
        // An empty body is reported as a null result, the same as a failed request.
        if(data.equals("")){
            callback.onResult(null);
            return;
        }

        ArrayList<Item> routes = new ArrayList<>();
        try {
            RouteParser parser = new RouteParser();
            // A body that does not parse as a JSON array is reported as null.
            routes = parser.parseRoutes(new JSONArray(data));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult(null);
            return;
        }
        callback.onResult(routes);
    }

}
