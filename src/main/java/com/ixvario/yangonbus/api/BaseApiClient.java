package com.ixvario.yangonbus.api;

import android.net.Uri;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixvario.yangonbus.MyApplication;
import com.ixvario.yangonbus.helper.AppConstants;

/**
 * Shared fetch logic for the API clients. Each URL gets the remote-config database version added
 * as a query parameter. A fresh Volley cache entry for that exact URL is parsed directly;
 * otherwise a GET request carrying the API key is queued. Both routes end in the subclass's
 * parseResponse, or in a null result through the error listener, so every client reports through
 * the same ApiResultCallback.
 */
public abstract class BaseApiClient {
    public static String busServicesPath = "/bus-services";
    public static String busStopsPath = "/bus-stops";
    public static String busRoutesPath = "/bus-routes";
    public static String usefulInfoPath = "/bus-useful-info";

    public static String apiKeyHeader = "api-key";

    /**
     * The remote config instance supplies the base URL, the database version and the API key.
     */
    private FirebaseRemoteConfig remoteConfig;

    public BaseApiClient(){
        remoteConfig = FirebaseRemoteConfig.getInstance();
    }

    protected final String getApiUrl(){
        return getBaseUrl() + "/api";
    }

    protected final void fetch(String url, final ApiResultCallback callback){

        Uri.Builder builder = Uri.parse(url).buildUpon();

        //add db version to bust cache request
        builder.appendQueryParameter("db_version", remoteConfig.getString("ybus_db_version"));
        // The cache key is this full URL, so a new db_version value misses every older entry and
        // forces a network fetch.
        url = builder.build().toString();

        Cache.Entry entry = MyApplication.getInstance().getRequestQueue().getCache().get(url);

        // The cache is used only when it is enabled, an entry exists and it has not expired;
        // otherwise the code falls through to the network.
        if (AppConstants.cacheEnabled && entry != null && !entry.isExpired()) {
            //get response from cache
            try {
                String data = new String(entry.data, "UTF-8");
                // A decoding or parsing exception here is caught and the code falls through to a
                // network request instead of returning.
                parseResponse(data, callback);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // no usable cache entry: request from the network
        try {
            StringRequest stringRequest = new ApiKeyStringRequest(this, Request.Method.GET, url,
                    new ApiResponseListener(this, callback),
                    new ApiErrorListener(this, callback));

            // A 10000 ms timeout with up to 2 retries and Volley's default backoff multiplier.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                    2,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Every client queues its requests under the same tag.
            MyApplication.getInstance().addToRequestQueue(stringRequest, AppConstants.busServicesResultKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected final String getBaseUrl(){
        return remoteConfig.getString("ybus_api_base");
    }

    /**
     * Called from the cache path and from the network response; implementations must report a
     * result through the callback.
     */
    protected abstract void parseResponse(final String data, final ApiResultCallback callback);

    protected final String getRouteApiKey(){
        return remoteConfig.getString("route_api_key");
    }
}
