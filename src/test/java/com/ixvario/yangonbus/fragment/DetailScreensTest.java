package com.ixvario.yangonbus.fragment;

import static com.ixvario.yangonbus.TestServer.homeWith;
import static com.ixvario.yangonbus.TestServer.stop;
import static com.ixvario.yangonbus.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.google.android.gms.maps.model.Polyline;
import com.ixvario.yangonbus.MyApplication;
import com.ixvario.yangonbus.R;
import com.ixvario.yangonbus.TestServer;
import com.ixvario.yangonbus.activities.BusDetailActivity;
import com.ixvario.yangonbus.activities.ResultDetailActivity;
import com.ixvario.yangonbus.activities.SearchResultActivity;
import com.ixvario.yangonbus.model.Bus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void aLineShowsItsMapStopsAndRouteImage() throws Exception {
        Bus bus = new Bus().setId(5).setBusNo("8").setColor("#7B1FA2");
        ActivityController<BusDetailActivity> screen = Robolectric.buildActivity(BusDetailActivity.class,
                new Intent().putExtra("obj", bus)).setup();
        BusDetailActivity activity = screen.get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("Extra", tabs.getTabAt(2).getText().toString());
        ViewPager pager = activity.findViewById(R.id.viewpager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();

        RouteMapFragment map = (RouteMapFragment) pages.getItem(0);
        waitFor(() -> map.googleMap != null);
        assertEquals(2, map.googleMap.getPolylines().size());
        for (Polyline line : map.googleMap.getPolylines()) assertEquals(Color.RED, line.getColor());
        assertEquals(3, map.googleMap.getMarkers().size());
        assertEquals("8", map.googleMap.getMarkers().get(0).getTitle());

        ListView stops = pages.getItem(1).getView().findViewById(R.id.listView);
        waitFor(() -> stops.getAdapter() != null);
        assertEquals(3, stops.getAdapter().getCount());

        pager.setCurrentItem(2);
        waitFor(() -> pages.getItem(2).getView() != null);
        TextView title = pages.getItem(2).getView().findViewById(R.id.txtTitle);
        assertEquals("Bus 8 Route Information", title.getText().toString());
        pages.getItem(2).getView().findViewById(R.id.listItemLayout).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Recreated, as on rotation, the line's stops are listed again
        ListView again = screen.recreate().get().findViewById(R.id.listView);
        waitFor(() -> again.getAdapter() != null && again.getAdapter().getCount() == 3);
    }

    @Test
    public void leavingALineBeforeItsStopsArriveIsQuiet() throws Exception {
        RequestQueue queue = MyApplication.getInstance().getRequestQueue();
        int[] finished = {0};
        queue.addRequestFinishedListener(request -> finished[0]++);
        queue.stop();
        Robolectric.buildActivity(BusDetailActivity.class, new Intent().putExtra("obj",
                new Bus().setId(5).setBusNo("8"))).setup().pause().stop().destroy();
        queue.start();
        // Both answers, the map's and the stop list's, reach the gone screen
        waitFor(() -> finished[0] == 2);
    }

    @Test
    public void aRouteShowsItsJourneyInTheLinesColours() throws Exception {
        homeWith(stop("1008", "Botahtaung"), stop("1004", "Hledan"));
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class).setup().get();
        ListView list = results.findViewById(R.id.listViewResult);
        waitFor(() -> list.getAdapter() != null);
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(results).getNextStartedActivity();
        ActivityController<ResultDetailActivity> screen = Robolectric.buildActivity(ResultDetailActivity.class, next).setup();
        ResultDetailActivity detail = screen.get();

        ViewPager pager = detail.findViewById(R.id.viewpager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        LineMapFragment map = (LineMapFragment) pages.getItem(0);
        waitFor(() -> map.googleMap != null);
        // Botahtaung on 21 to Sule, the change, then on 36 to Hledan
        assertEquals(4, map.googleMap.getPolylines().size());
        assertEquals(Color.parseColor("#388E3C"), map.googleMap.getPolylines().get(0).getColor());
        assertEquals(Color.parseColor("#D32F2F"), map.googleMap.getPolylines().get(3).getColor());
        assertEquals(5, map.googleMap.getMarkers().size());

        ListView stops = pages.getItem(1).getView().findViewById(R.id.listView);
        assertEquals(5, stops.getAdapter().getCount());
        TextView change = stops.getAdapter().getView(1, null, stops).findViewById(R.id.txtDesc);
        assertTrue(change.getText().toString().contains("change"));

        // Recreated, as on rotation, the route's stops are listed again
        ListView again = screen.recreate().get().findViewById(R.id.listView);
        assertEquals(5, again.getAdapter().getCount());
    }
}
