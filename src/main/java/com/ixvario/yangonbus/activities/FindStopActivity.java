/*
 * Lets the user pick a "from" or "to" stop. onStart seeds the list with the stops of saved history
 * pairs, then asks BusStopApiClient for all stops. onResult keeps only Stop items, removes
 * duplicates within that batch and appends them after the seeded ones. Typing runs filterStops
 * over the combined list, and showStops rebuilds the adapter and click listener over whatever is
 * displayed. The intent extras "type" and "hint" set the title and the search hint.
 */
package com.ixvario.yangonbus.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.ixvario.yangonbus.R;
import com.ixvario.yangonbus.adapters.StopAdapter;
import com.ixvario.yangonbus.api.ApiResultCallback;
import com.ixvario.yangonbus.api.BusStopApiClient;
import com.ixvario.yangonbus.database.HistoryDao;
import com.ixvario.yangonbus.helper.StopPair;
import com.ixvario.yangonbus.model.Item;
import com.ixvario.yangonbus.model.Stop;

import java.util.ArrayList;
import java.util.HashSet;

public class FindStopActivity extends BaseActivity implements ApiResultCallback {

    /**
     * History stops come first, then fetched stops; the list is rebuilt on each onStart.
     */
    ArrayList<Stop> stops = new ArrayList<>();
    /**
     * Read from the intent; only "from" gives the From title, and any other value gives To.
     */
    String type;
    private ProgressBar progressBar;
    private String hint;
    private ListView suggestionList;

    // Shows only the stops whose names, roads or townships contain the query, ignoring case
    static void filterStops(FindStopActivity activity, String query) {
        // With no stops loaded, typing does nothing. Query and fields are lowercased with the
        // default locale, so "Sule" matches "sule", and an empty query matches every stop.
        if (activity.stops.size() != 0) {
            ArrayList<Stop> filtered = new ArrayList<>();
            for (Stop stop : activity.stops) {
                query = query.toLowerCase();
                if (stop.getNameEn().toLowerCase().indexOf(query) < 0 && stop.getRoadEn().toLowerCase().indexOf(query) < 0
                        && stop.getTownshipEn().toLowerCase().indexOf(query) < 0 && stop.getNameMm().toLowerCase().indexOf(query) < 0
                        && stop.getRoadMm().toLowerCase().indexOf(query) < 0 && stop.getTownshipMm().toLowerCase().indexOf(query) < 0) {
                    continue;
                }
                filtered.add(stop);
            }
            activity.showStops(filtered);
        }
    }

    static void displayStops(FindStopActivity activity, ArrayList<Stop> stops) {
        activity.showStops(stops);
    }

    /**
     * Equality comes from Stop's equals and hashCode. The HashSet drops repeats, but its iteration
     * order is not the input order, so the list comes back reordered. The list passed in is itself
     * emptied, refilled and returned.
     */
    private static ArrayList<Stop> removeDuplicates(ArrayList<Stop> list) {

        // Set is a collection that contains no duplicate elements
        HashSet<Stop> set = new HashSet<>(list);

        // Clearing the list,
        list.clear();

        // add the elements of set with no duplicates to the list
        list.addAll(set);

        // return the list
        return list;
    }

    private void showStops(ArrayList<Stop> stops) {
        suggestionList.setAdapter(new StopAdapter(getApplicationContext(), R.layout.cell, stops));
        // The listener gets the displayed list, so click positions match the filtered rows.
        suggestionList.setOnItemClickListener(new StopItemClickListener(this, stops));
    }

    @Override
    public final void onResult(ArrayList<Item> items) {
        progressBar.setVisibility(View.INVISIBLE);

        // A failed fetch leaves the history stops on screen.
        if (items == null) {
            return;
        }
        ArrayList<Stop> stops = new ArrayList<>();
        for (Item item : items) {
            // Items of any other type are skipped.
            if (item instanceof Stop) {
                stops.add((Stop) item);
            }
        }

        stops = removeDuplicates(stops);
        this.stops.addAll(stops);
        showStops(this.stops);
    }

    public void goToMapView(View v) {

        // finish is called first so this screen leaves the back stack; the map activity still
        // starts.
        finish();
        Intent intent = new Intent(getApplicationContext(), MapViewActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_findstop);

        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        hint = intent.getStringExtra("hint");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setElevation(0);
            // The "type" extra is required whenever an action bar exists; without it, this call
            // throws NullPointerException.
            if (type.equals("from")) {
                actionBar.setTitle(getString(R.string.from));
            } else {
                actionBar.setTitle(getString(R.string.to));
            }

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:

                Intent data = new Intent();
                data.setData(Uri.parse(""));
                setResult(RESULT_OK, data);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        ArrayList<Stop> stops = new ArrayList<>();
        ArrayList<StopPair> stopPairs = new ArrayList<>();
        // A failure reading history is printed, and the screen continues with no history stops.
        try {
            HistoryDao historyDao = new HistoryDao(this);
            stopPairs = historyDao.getHistory(5);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each pair adds both its from and its to stop, so one past trip gives two suggestions.
        for (StopPair pair : stopPairs) {
            stops.add(pair.getFromStop());
            stops.add(pair.getToStop());
        }
        stops = removeDuplicates(stops);
        // Started again on return, the list is built anew rather than appended to.
        this.stops.clear();
        this.stops.addAll(stops);

        // Found before the fetch, as a cached answer is shown at once.
        suggestionList = findViewById(R.id.listViewSuggestion);
        BusStopApiClient busStopApiClient = new BusStopApiClient();
        busStopApiClient.fetchAllStops(this);

        EditText editText = findViewById(R.id.editText);
        editText.setHint(hint);
        editText.addTextChangedListener(new StopSearchWatcher(this));
    }

}
