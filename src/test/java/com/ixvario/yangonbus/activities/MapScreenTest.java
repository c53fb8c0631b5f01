package com.ixvario.yangonbus.activities;

import static com.ixvario.yangonbus.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixvario.yangonbus.R;
import com.ixvario.yangonbus.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapScreenTest {

    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    /** Taps the marker of the stop, through the cluster manager that the map reports taps to. */
    private static void tapStop(MapViewActivity map, String nameMm) {
        Marker last = null;
        for (Marker marker : map.map.getMarkers()) {
            if (marker.getTitle().equals(nameMm)) last = marker;
        }
        map.map.clickMarker(last);
    }

    @Test
    public void theMapOpensFromTheMenuAndThePicker() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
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
        // Granted, as the map asks again on each load while a request is open
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MapViewActivity map = Robolectric.buildActivity(MapViewActivity.class).setup().get();
        waitFor(() -> map.map != null && map.buses.size() == 5 && map.clusterManager != null
                && map.map.getMarkers().size() >= 14);

        tapStop(map, "ဆူးလေ");
        assertEquals(View.VISIBLE, map.selectorBar.getVisibility());
        assertEquals(2, map.listView.getAdapter().getCount());

        map.listView.performItemClick(null, 0, 0);
        waitFor(() -> map.map.getPolylines().size() == 6);
        for (Polyline line : map.map.getPolylines()) assertEquals(Color.parseColor("#D32F2F"), line.getColor());
        assertEquals(1, map.lineLayout.getChildCount());
        tapStop(map, "ဆူးလေ");
        CheckBox active = map.listView.getAdapter().getView(0, null, map.listView).findViewById(R.id.chkActive);
        assertTrue(active.isChecked());

        map.lineLayout.getChildAt(0).performClick();
        assertEquals(0, map.map.getPolylines().size());
        assertEquals(0, map.lineLayout.getChildCount());
        map.listView.performItemClick(null, 1, 1);
        waitFor(() -> map.map.getPolylines().size() == 4);
        map.listView.performItemClick(null, 1, 1);
        assertEquals(0, map.map.getPolylines().size());

        map.findViewById(R.id.btnClose).performClick();
        assertEquals(View.GONE, map.selectorBar.getVisibility());
        map.findViewById(R.id.btnFrom).performClick();
        assertTrue(map.isFinishing());
        EditText from = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.fromEditText);
        assertEquals("ဆူးလေ (ဆူးလေဘုရားလမ်း)", from.getText().toString());
    }
}
