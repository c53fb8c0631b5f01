package com.ixvario.yangonbus.api;

import android.net.Uri;

import com.ixvario.yangonbus.model.Item;
import com.ixvario.yangonbus.model.NoticeParser;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Fetches the useful-information notices and turns the JSON array in the response into items.
 */
public final class UsefulInfoApiClient extends BaseApiClient {
    public UsefulInfoApiClient() {
        super();
    }

    public final void fetchUsefulInfo(final ApiResultCallback callback){
        String url = getApiUrl() + usefulInfoPath;
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // Parsing and rebuilding the URL adds no parameters; fetch then adds db_version.
        url =  builder.build().toString();
        fetch(url, callback);
    }

    @Override
    protected final void parseResponse(final String data, final ApiResultCallback callback){
        if(data.equals("")){
            callback.onResult(null);
            return;
        }

        ArrayList<Item> notices = new ArrayList<>();
        try {
            NoticeParser parser = new NoticeParser();
            // The parser gets the bare base URL, without the "/api" suffix that was used for the
            // request.
            notices = parser.parseNotices(new JSONArray(data), getBaseUrl());
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult(null);
            return;
        }
        callback.onResult(notices);
    }
}
