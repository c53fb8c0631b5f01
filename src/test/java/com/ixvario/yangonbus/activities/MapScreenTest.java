/*
 * Robolectric tests for the map screen, reaching into its map, stops, buses, list and bars.
 * loadedMap holds the Volley queue while the activity is set up. settle then steps the main looper
 * one task at a time until the fourteen stops and five lines are loaded. The tests tap a stop's
 * marker by its nameMm title. They check the lines listed for it, the polylines and badges drawn
 * for each line, choosing the stop for the home screen, location after a permission grant, and a
 * failed line load.
 */
package com.ixvario.yangonbus.activities;

import static com.ixvario.yangonbus.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.android.volley.RequestQueue;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixvario.yangonbus.MyApplication;
import com.ixvario.yangonbus.R;
import com.ixvario.yangonbus.TestServer;
import com.ixvario.yangonbus.model.Item;
import com.ixvario.yangonbus.model.Stop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MapScreenTest {

    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    /** Taps the stop's topmost marker, the one drawn last, as a tap on the screen would. */
    private static void tapStop(MapViewActivity map, String nameMm) {
        Marker top = null;
        for (Marker marker : map.map.getMarkers()) {
            // The loop keeps the last match; if no marker has that title, null is passed on.
            if (marker.getTitle().equals(nameMm)) top = marker;
        }
        map.map.clickMarker(top);
    }

    /**
     * Runs the main looper's tasks one at a time until the condition holds and no task is due, for
     * at most 2000 steps, so that a map that keeps setting itself up fails rather than hangs.
     */
    private static void settle(Callable<Boolean> condition) throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int step = 0; step < 2000 && !(condition.call() && looper.isIdle()); step++) {
            // When no task is due, the thread sleeps so that Volley's network thread has time to
            // post its answer to the main looper.
            if (looper.isIdle()) Thread.sleep(25);
            else looper.runOneTask();
        }
        assertTrue(condition.call() && looper.isIdle());
    }

    /** The map screen, without location permission, once its stops and lines are loaded. */
    private static MapViewActivity loadedMap() throws Exception {
        // The answers wait until the screen is up, as setting it up runs the looper unbounded
        RequestQueue queue = MyApplication.getInstance().getRequestQueue();
        // While stopped, the queue keeps the requests made during setup instead of sending them;
        // start lets them run once the activity exists.
        queue.stop();
        MapViewActivity map = Robolectric.buildActivity(MapViewActivity.class).setup().get();
        queue.start();
        settle(() -> map.map != null && map.stops.size() == 14 && map.buses.size() == 5);
        return map;
    }

    @Test
    public void theMapOpensFromTheMenuAndThePicker() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The menu item goes through onOptionsItemSelected, which logs an event whose text
        // contains map_view before starting the map screen.
        shadowOf(home).clickMenuItem(R.id.menuMap);
        assertEquals(MapViewActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(FirebaseAnalytics.getInstance(home).getEvents().toString().contains("map_view"));

        FindStopActivity finder = Robolectric.buildActivity(FindStopActivity.class,
                new android.content.Intent().putExtra("type", "to")).setup().get();
        finder.goToMapView(null);
        assertTrue(finder.isFinishing());
        assertEquals(MapViewActivity.class.getName(),
                shadowOf(finder).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStopsLinesAreDrawnAndRemovedAndTheStopIsChosen() throws Exception {
        MapViewActivity map = loadedMap();
        // Each loader answer sets the map up again, so a stop may have more than one marker
        Set<String> names = new HashSet<>();
        for (Marker marker : map.map.getMarkers()) names.add(marker.getTitle());
        // Every loaded stop must have at least one marker titled with its nameMm.
        for (Item stop : map.stops) assertTrue(names.contains(((Stop) stop).getNameMm()));

        tapStop(map, "ဆူးလေ");
        assertEquals(View.VISIBLE, map.selectorBar.getVisibility());
        // The selector bar lists the two lines that serve the tapped stop.
        assertEquals(2, map.listView.getAdapter().getCount());

        map.listView.performItemClick(null, 0, 0);
        waitFor(() -> map.map.getPolylines().size() == 6);
        for (Polyline line : map.map.getPolylines()) assertEquals(Color.parseColor("#D32F2F"), line.getColor());
        assertEquals(1, map.lineLayout.getChildCount());
        tapStop(map, "ဆူးလေ");
        CheckBox active = map.listView.getAdapter().getView(0, null, map.listView).findViewById(R.id.chkActive);
        // After the stop is tapped again, the rebuilt list shows the drawn line's checkbox as
        // checked.
        assertTrue(active.isChecked());

        map.lineLayout.getChildAt(0).performClick();
        assertEquals(0, map.map.getPolylines().size());
        // Tapping the badge removes that line's polylines and the badge itself.
        assertEquals(0, map.lineLayout.getChildCount());
        // Line 21 is tapped, then 36 (cached) before 21 loads: each is drawn in its colour and removed alone
        map.listView.performItemClick(null, 1, 1);
        map.listView.performItemClick(null, 0, 0);
        waitFor(() -> map.map.getPolylines().size() == 10);
        map.lineLayout.getChildAt(0).performClick();
        assertEquals(6, map.map.getPolylines().size());
        for (Polyline line : map.map.getPolylines()) assertEquals(Color.parseColor("#D32F2F"), line.getColor());
        map.listView.performItemClick(null, 0, 0);
        assertEquals(0, map.map.getPolylines().size());

        map.findViewById(R.id.btnClose).performClick();
        assertEquals(View.GONE, map.selectorBar.getVisibility());
        map.findViewById(R.id.btnFrom).performClick();
        assertTrue(map.isFinishing());
        EditText from = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.fromEditText);
        // btnFrom saves the tapped stop as the From stop and closes the map, and the new home
        // screen shows it as "nameMm (roadMm)".
        assertEquals("ဆူးလေ (ဆူးလေဘုရားလမ်း)", from.getText().toString());
    }

    @Test
    public void withoutLocationTheMapSettlesAndAGrantTurnsItsLocationOn() throws Exception {
        MapViewActivity map = loadedMap();
        assertFalse(map.map.isMyLocationEnabled());
        ShadowActivity.PermissionsRequest request = shadowOf(map).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // The result reports both requested permissions as granted, after the shadow application
        // has granted them as well.
        map.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        settle(() -> map.map.isMyLocationEnabled());
    }

    @Test
    public void aLineThatFailsToLoadLeavesTheMapOpen() throws Exception {
        MapViewActivity map = loadedMap();
        // The key is broken only after loading, so the stops and lines load but the line request
        // fails.
        FirebaseRemoteConfig.getInstance().setValue("route_api_key", "wrong-key");
        tapStop(map, "ဆူးလေ");
        map.listView.performItemClick(null, 0, 0);
        assertEquals(View.VISIBLE, map.progressBar.getVisibility());
        // After the failure the progress bar ends INVISIBLE and the activity stays open rather
        // than finishing.
        waitFor(() -> map.progressBar.getVisibility() == View.INVISIBLE);
        assertFalse(map.isFinishing());
    }
}
