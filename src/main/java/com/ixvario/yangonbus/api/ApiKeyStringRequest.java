/*
 * Volley string request used by the API clients that sends the route API key, read from remote
 * config, as a request header; its listeners pass the body or the error back to the client.
 */
package com.ixvario.yangonbus.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class ApiKeyStringRequest extends StringRequest{
    private BaseApiClient parent;

    ApiKeyStringRequest(final BaseApiClient parent, final int method, final String url,Response.Listener<String> listener, Response.ErrorListener errorListener){
        super(Request.Method.GET, url, listener, errorListener);
        this.parent = parent;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        // The key is read from remote config each time the headers are built, so a refreshed
        // config value applies to the next request.
        params.put(BaseApiClient.apiKeyHeader, parent.getRouteApiKey());

        return params;
    }
}
