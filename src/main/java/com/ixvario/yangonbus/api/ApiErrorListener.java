package com.ixvario.yangonbus.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ApiErrorListener implements Response.ErrorListener {

    private BaseApiClient parent;

    ApiErrorListener(final BaseApiClient parent){
        this.parent = parent;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
