/*
 * Lists all bus services and lets the user narrow them by number. onCreate shows a progress bar
 * and starts the fetch with this activity as callback. onResult hides the bar, then either reports
 * a connection error or stores the list and shows it. The search watcher and the item click
 * listener reach back through the static helpers and showBuses, which rebuilds the adapter and
 * listener over whichever list is on screen.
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
import android.widget.Toast;

import com.ixvario.yangonbus.R;
import com.ixvario.yangonbus.adapters.BusRouteAdapter;
import com.ixvario.yangonbus.api.ApiResultCallback;
import com.ixvario.yangonbus.api.BusServiceApiClient;
import com.ixvario.yangonbus.model.Bus;
import com.ixvario.yangonbus.model.Item;

import hotchemi.android.rate.AppRate;

import java.util.ArrayList;

public class BusListActivity extends BaseActivity implements ApiResultCallback {

    /**
     * Full fetched list; filtering reads from it and never shrinks it, so clearing the query shows
     * every bus again.
     */
    ArrayList<Item> buses = new ArrayList<>();
    private ProgressBar progressBar;
    private ListView busListView;

    // Shows only the buses whose number contains the query
    static void filterBuses(BusListActivity activity, String query) {
        // Before a successful fetch the list is empty, so typing does nothing. Each item must be a
        // Bus or the cast throws. The match is case-sensitive, and an empty query matches every
        // bus because indexOf of an empty string returns 0.
        if (activity.buses.size() != 0) {
            ArrayList<Item> filtered = new ArrayList<>();
            for (Item item : activity.buses) {
                if (((Bus) item).getBusNo().indexOf(query) >= 0) {
                    filtered.add(item);
                }
            }
            activity.showBuses(filtered);
        }
    }

    static void displayBuses(BusListActivity activity, ArrayList<Item> buses) {
        activity.showBuses(buses);
    }

    private void showBuses(ArrayList<Item> buses) {
        busListView.setAdapter(new BusRouteAdapter(getApplicationContext(), R.layout.list_bus, buses));
        // The listener gets the same list as the adapter, so a clicked position indexes the
        // filtered list rather than the full one.
        busListView.setOnItemClickListener(new BusItemClickListener(this, buses));
    }

    @Override
    public final void onResult(ArrayList<Item> buses) {
        progressBar.setVisibility(View.INVISIBLE);
        // A null list signals failure: the previous list stays on screen and only a toast is
        // shown.
        if (buses == null) {
            Toast.makeText(getApplicationContext(), getString(R.string.error_connection), Toast.LENGTH_LONG).show();
            return;
        }

        this.buses = buses;
        showBuses(this.buses);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buslist);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setElevation(0);

        }

        progressBar = findViewById(R.id.progressBar);
        busListView = findViewById(R.id.busList);

        EditText editText = findViewById(R.id.editText);
        editText.addTextChangedListener(new BusSearchWatcher(this));

        // Made visible here and hidden again in onResult on both success and failure.
        progressBar.setVisibility(View.VISIBLE);
        (new BusServiceApiClient()).fetchBusServices(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // When the rating dialog is shown, the activity stays open and the up press is
                // consumed.
                if(AppRate.showRateDialogIfMeetsConditions(this)) return true;
                Intent data = new Intent();
                data.setData(Uri.parse(""));
                setResult(RESULT_OK, data);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }



}
