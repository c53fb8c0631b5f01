/*
 * Map screen for picking a stop: onCreate starts two loaders, one for all stops and one for bus
 * services, and both report back through onResult. Each result is sorted by type into stops or
 * buses, then initMap runs, so the map is set up once per result and a new MapReadyHandler is
 * registered each time. The chosen stop, held in selectedStop, is saved as the journey's from or
 * to stop by selectedFrom or selectedTo, which then close the screen. mapView gets onCreate here,
 * onResume from initMap and onDestroy when the screen closes.
 */
package com.ixvario.yangonbus.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.ui.IconGenerator;
import com.ixvario.yangonbus.R;
import com.ixvario.yangonbus.api.ApiResultCallback;
import com.ixvario.yangonbus.api.BusServiceApiClient;
import com.ixvario.yangonbus.api.BusStopApiClient;
import com.ixvario.yangonbus.util.DialogUtils;
import com.ixvario.yangonbus.helper.AppConstants;
import com.ixvario.yangonbus.helper.BusStopMarker;
import com.ixvario.yangonbus.model.Bus;
import com.ixvario.yangonbus.model.Item;
import com.ixvario.yangonbus.model.Stop;

import hotchemi.android.rate.AppRate;

import java.util.ArrayList;
import java.util.Arrays;

public class MapViewActivity extends BaseActivity implements ApiResultCallback {
    ProgressBar progressBar;
    /**
     * stops and buses only grow: every loader result is appended, so a repeated result would add
     * duplicates.
     */
    ArrayList<Item> stops = new ArrayList<>();
    ArrayList<Item> buses = new ArrayList<>();
    ArrayList<Bus> selectedLines = new ArrayList<>();
    LinearLayout selectorBar;
    LinearLayout lineLayout;
    ListView listView;
    /**
     * Null until filterBuses runs with both lists loaded.
     */
    ArrayList<Item> busesFiltered;
    private MapView mapView;
    GoogleMap map;
    Stop selectedStop;
    ClusterManager<BusStopMarker> clusterManager;
    private IconGenerator iconGenerator;

    /**
     * Base top offset that initMap adds to 30 when placing the map's button.
     */
    private int margin = 30;

    BusStopApiClient stopLoader = new BusStopApiClient();
    private BusServiceApiClient busLoader = new BusServiceApiClient();

    // Keeps the buses whose ids appear in the comma-separated list
    void filterBuses(String busIds) {
        // Does nothing until both loaders have returned data, and leaves busesFiltered as it was.
        if (buses.size() != 0 && stops.size() != 0) {
            busesFiltered = new ArrayList<>();
            for (Item item : buses) {
                String busId = String.valueOf(((Bus) item).getId());
                // Ids match as exact strings: for busIds "12,45" a bus with id 45 is kept, but "
                // 45" with a leading space would not match it.
                if (Arrays.asList(busIds.split(",")).contains(busId)) {
                    busesFiltered.add(item);
                }
            }
        }
    }

    public void closeSelectorBar(View view) {
        DialogUtils.setVisible(selectorBar, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mapview);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        progressBar = findViewById(R.id.progressBar);
        selectorBar = findViewById(R.id.selectorBar);
        lineLayout = findViewById(R.id.selectedBusesBar);
        listView = findViewById(R.id.busList);

        mapView = findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState);

        progressBar.setVisibility(View.VISIBLE);
        // Both fetches run at once; the first result to arrive hides the progress bar, even while
        // the other is still loading.
        stopLoader.fetchAllStops(this);
        busLoader.fetchBusServices(this);

        iconGenerator = new IconGenerator(getApplicationContext());
        iconGenerator.setStyle(IconGenerator.STYLE_BLUE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // initMap runs again only when location is granted, to turn on the my-location layer.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) initMap();
    }

    /**
     * Runs after every loader result and every granted permission result, so it can run several
     * times and call mapView.onResume each time.
     */
    private void initMap() {
        mapView.onResume();
        try {
            // Moves the map's built-in button below the top bars
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                    ((View) mapView.findViewById(Integer.parseInt("1")).
                            getParent()).findViewById(Integer.parseInt("2")).getLayoutParams();
            // The top margin is margin plus 30, that is 60, and the right margin is 30, each
            // converted by DialogUtils.dpToPx.
            params.setMargins(0, DialogUtils.dpToPx(this, margin + 30), DialogUtils.dpToPx(this, 30), 0);
            MapsInitializer.initialize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mapView.getMapAsync(new MapReadyHandler(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home: {
                // If the rate dialog is shown, the screen stays open; otherwise it sets RESULT_OK
                // and closes. Either way the tap counts as handled.
                if (!AppRate.showRateDialogIfMeetsConditions(this)) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(""));
                    setResult(RESULT_OK, intent);
                    finish();
                }

                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        // The map made in onCreate is released with the screen.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public final void onResult(ArrayList<Item> results) {
        progressBar.setVisibility(View.INVISIBLE);

        // A failed fetch only hides the progress bar; no message is shown and initMap does not run
        // for it.
        if (results == null) {
            return;
        }


        for (Item obj : results) {
            if (obj instanceof Stop) {
                Stop stop = (Stop) obj;
                stops.add(stop);
            }

            if (obj instanceof Bus) {
                Bus bus = (Bus) obj;
                buses.add(bus);
            }
        }

        initMap();
    }

    public void selectedFrom(View view) {
        // selectedStop is stored under the from key, where the search screen reads it through
        // loadStop; selectedTo does the same with the to key.
        saveStop(AppConstants.fromStopKey, selectedStop);
        finish();
    }

    public void selectedTo(View view) {
        saveStop(AppConstants.toStopKey, selectedStop);
        finish();
    }
}
