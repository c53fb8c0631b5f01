/*
 * Receives a successful response body, converts it and hands it to the owning client's
 * parseResponse, which reports the items to the callback.
 */
package com.ixvario.yangonbus.api;

import com.android.volley.Response;
import com.ixvario.yangonbus.util.DialogUtils;

final class ApiResponseListener implements Response.Listener<String> {

    private BaseApiClient parent;
    private ApiResultCallback callback;

    ApiResponseListener(final BaseApiClient parent, final ApiResultCallback callback){
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public final void onResponse(String response) {
        // The body goes through DialogUtils.convert before parsing.
        String converted = DialogUtils.convert(response);
        this.parent.parseResponse(converted, callback);
    }
}
