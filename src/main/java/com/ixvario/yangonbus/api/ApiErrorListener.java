package com.ixvario.yangonbus.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ApiErrorListener implements Response.ErrorListener {

    private BaseApiClient parent;
    private ApiResultCallback callback;

    ApiErrorListener(final BaseApiClient parent, final ApiResultCallback callback){
        this.parent = parent;
        this.callback = callback;
    }

    /**
     * A failed request reaches the screen as a null result, which it reports as a failed fetch.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        callback.onResult(null);
    }
}
