/*
 * Robolectric tests that drive the screens against the local bus API server. Each test launches
 * activities and waits on the main looper for Volley answers. It then checks list rows, toasts,
 * started intents, saved stops and history. Counts such as five bus lines, fourteen stops, two
 * routes and three notices come from the server's data. TestServer.start runs before each test and
 * puts the correct key and server addresses back into remote config, so a wrong key set by one
 * test does not carry into the next.
 */
package com.ixvario.yangonbus.activities;

import static com.ixvario.yangonbus.TestServer.homeWith;
import static com.ixvario.yangonbus.TestServer.lastEvent;
import static com.ixvario.yangonbus.TestServer.launch;
import static com.ixvario.yangonbus.TestServer.stop;
import static com.ixvario.yangonbus.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixvario.yangonbus.R;
import com.ixvario.yangonbus.TestServer;
import com.ixvario.yangonbus.database.HistoryDao;
import com.ixvario.yangonbus.helper.AppConstants;
import com.ixvario.yangonbus.helper.StopPair;
import com.ixvario.yangonbus.model.Bus;
import com.ixvario.yangonbus.model.Stop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import busapi.BusApiServer;

@RunWith(RobolectricTestRunner.class)
public class ApiScreensTest {
    private BusApiServer server;

    @Before
    public void startServer() throws Exception {
        server = TestServer.start();
    }

    /**
     * Volley answers arrive later on the main looper, so this waits until the list has an adapter
     * with at least one row before returning it.
     */
    private static ListView loadedList(android.app.Activity activity, int id) throws Exception {
        final ListView list = activity.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    @Test
    public void busLinesListFilterAndOpenALine() throws Exception {
        BusListActivity activity = launch(BusListActivity.class, null);
        ListView list = loadedList(activity, R.id.busList);
        assertEquals(5, list.getAdapter().getCount());
        TextView number = list.getAdapter().getView(0, null, list).findViewById(R.id.txtBusNo);
        assertEquals("36", number.getText().toString());
        // setBackgroundColor leaves a ColorDrawable behind, which is how the row's bus colour is
        // read back.
        assertEquals(Color.parseColor("#D32F2F"), ((ColorDrawable) number.getBackground()).getColor());

        EditText box = activity.findViewById(R.id.editText);
        box.setText("3");
        // Filtering updates the adapter at once with no wait, and clearing the box brings back all
        // five lines.
        assertEquals(2, list.getAdapter().getCount());
        box.setText("");
        assertEquals(5, list.getAdapter().getCount());
        box.setText("43");
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        BusDetailActivity detail = launch(BusDetailActivity.class, next);
        assertTrue(detail.getSupportActionBar().getTitle().toString().startsWith("43 "));
    }

    @Test
    public void pickingAStopListsHistoryThenAllStopsAndFillsTheHomeField() throws Exception {
        new HistoryDao(RuntimeEnvironment.getApplication()).addHistory(stop("9001", "Alpha"), stop("9002", "Beta"));
        MainActivity home = launch(MainActivity.class, null);
        home.findViewById(R.id.fromEditText).performClick();
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals("from", pick.getStringExtra("type"));

        FindStopActivity finder = launch(FindStopActivity.class, pick);
        ListView list = finder.findViewById(R.id.listViewSuggestion);
        // The sixteen rows are the two history stops followed by all fourteen stops from the
        // server; the two history rows are compared as a set, so their order does not matter.
        waitFor(() -> list.getAdapter().getCount() == 16);
        Set<String> first = new HashSet<>();
        first.add(((Stop) list.getAdapter().getItem(0)).getStopCode());
        first.add(((Stop) list.getAdapter().getItem(1)).getStopCode());
        assertEquals(new HashSet<>(Arrays.asList("9001", "9002")), first);

        ((EditText) finder.findViewById(R.id.editText)).setText("PYAY");
        // Typing PYAY narrows the list to two stops, one of which must have the given nameMm.
        assertEquals(2, list.getAdapter().getCount());
        Set<String> names = new HashSet<>();
        for (int i = 0; i < 2; i++) names.add(((Stop) list.getAdapter().getItem(i)).getNameMm());
        assertTrue(names.contains("လှည်းတန်း"));

        Stop chosen = (Stop) list.getAdapter().getItem(0);
        list.performItemClick(null, 0, 0);
        // Choosing a stop closes the picker and saves the stop, so a fresh home screen shows it as
        // "nameMm (roadMm)".
        assertTrue(finder.isFinishing());
        EditText from = launch(MainActivity.class, null).findViewById(R.id.fromEditText);
        assertEquals(chosen.getNameMm() + " (" + chosen.getRoadMm() + ")", from.getText().toString());
        // Opened again, the stops come from the cache and each shows once, also on coming back
        ActivityController<FindStopActivity> again = Robolectric.buildActivity(FindStopActivity.class, pick).setup();
        ListView shown = loadedList(again.get(), R.id.listViewSuggestion);
        assertEquals(16, shown.getAdapter().getCount());
        // Going through pause, stop, restart and resume keeps sixteen rows, so coming back does
        // not add the stops a second time.
        again.pause().stop().restart().resume();
        assertEquals(16, shown.getAdapter().getCount());
    }

    @Test
    public void searchChecksTheFieldsThenListsTheComputedRoutes() throws Exception {
        // With no stops saved the results screen opens and fetches nothing
        SearchResultActivity none = launch(SearchResultActivity.class, null);
        // With no saved stops the progress bar stays INVISIBLE, because nothing is requested.
        assertEquals(View.INVISIBLE, none.findViewById(R.id.progressBar).getVisibility());

        MainActivity home = launch(MainActivity.class, null);
        EditText from = home.findViewById(R.id.fromEditText);
        EditText to = home.findViewById(R.id.toEditText);
        home.findViewById(R.id.btnSearch).performClick();
        assertEquals("Please complete From and To stops", ShadowToast.getTextOfLatestToast());
        from.setText("Sule");
        to.setText("Sule");
        home.findViewById(R.id.btnSearch).performClick();
        // The same text typed into both fields, with no stops saved, gets the second message.
        assertEquals("Please choose correct From and To stops", ShadowToast.getTextOfLatestToast());

        home = homeWith(stop("1001", "Sule"), stop("1007", "Insein"));
        home.findViewById(R.id.btnSearch).performClick();
        // Starting a search records the pair in history before the results screen opens.
        assertEquals(1, new HistoryDao(home).getHistory(5).size());
        Intent next = shadowOf(home).getNextStartedActivity();
        SearchResultActivity results = launch(SearchResultActivity.class, next);
        ListView list = loadedList(results, R.id.listViewResult);
        assertEquals(2, list.getAdapter().getCount());

        View row = list.getAdapter().getView(1, null, list);
        // Row 1 is a two-bus route. Its title joins the bus numbers with " > ", it has one badge
        // per bus, and the third child of its summary holds a nameMm.
        assertEquals("21 > 61", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        ViewGroup badges = row.findViewById(R.id.layoutBuses);
        assertEquals(2, badges.getChildCount());
        assertEquals("61", ((TextView) badges.getChildAt(1)).getText().toString());
        ViewGroup summary = row.findViewById(R.id.layoutSummary);
        assertEquals("ရန်ကင်း", ((TextView) summary.getChildAt(2)).getText().toString());

        // The search is logged to analytics as route_search, and the post bar appears once results
        // are shown.
        assertTrue(lastEvent().startsWith("route_search"));
        assertEquals(View.VISIBLE, results.findViewById(R.id.post_bar).getVisibility());
    }

    @Test
    public void recentSearchesAreFiveNewestFirstAndReplayOnTap() throws Exception {
        HistoryDao dao = new HistoryDao(RuntimeEnvironment.getApplication());
        for (int i = 1; i <= 5; i++) {
            dao.addHistory(stop("10" + i, "From" + i), stop("20" + i, "To" + i));
        }
        // Pair 1 is added a second time; the five keys checked below must still be distinct, so it
        // is not listed twice.
        dao.addHistory(stop("101", "From1"), stop("201", "To1"));
        // The pause puts the sixth search more than a second after the others; row 0 below must be
        // that newest one.
        Thread.sleep(1100);
        dao.addHistory(stop("106", "From6"), stop("206", "To6"));
        // Seven additions hold six distinct pairs, and the limit of five caps the result.
        assertEquals(5, dao.getHistory(5).size());

        MainActivity home = launch(MainActivity.class, null);
        ListView list = home.findViewById(R.id.listViewHistory);
        assertEquals(5, list.getAdapter().getCount());
        Set<String> keys = new HashSet<>();
        for (int i = 0; i < 5; i++) {
            StopPair pair = (StopPair) list.getAdapter().getItem(i);
            keys.add(pair.getFromStop().getStopCode() + "-" + pair.getToStop().getStopCode());
        }
        assertEquals(5, keys.size());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("From6 mm (From6 lan)", ((TextView) row.findViewById(R.id.txtFrom)).getText().toString());

        // Tapping a recent search saves its stops as the current ones and opens the results
        // screen, so the to stop becomes 206.
        list.performItemClick(null, 0, 0);
        assertEquals(SearchResultActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("206", home.loadStop(AppConstants.toStopKey).getStopCode());

        dao.clearHistory();
        // clearHistory empties the history, so even a limit of five returns nothing.
        assertEquals(0, dao.getHistory(5).size());
    }

    @Test
    public void usefulInfoListsNoticesAndShowsTheImageOnTap() throws Exception {
        UsefulInfoActivity activity = launch(UsefulInfoActivity.class, null);
        ListView list = loadedList(activity, R.id.listViewResult);
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("New bus lines", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        list.performItemClick(null, 0, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFailedAnswerShowsTheConnectionError() throws Exception {
        // A key the server does not accept makes every request fail, and each screen must show the
        // error_connection toast.
        FirebaseRemoteConfig.getInstance().setValue("route_api_key", "wrong-key");
        String error = RuntimeEnvironment.getApplication().getString(R.string.error_connection);

        launch(BusListActivity.class, null);
        waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        // Resetting the toasts between screens keeps an earlier screen's toast from satisfying the
        // next wait.
        ShadowToast.reset();
        launch(UsefulInfoActivity.class, null);
        waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        // The stops are saved first, so that the results screen has something to request.
        homeWith(stop("1001", "Sule"), stop("1007", "Insein"));
        launch(SearchResultActivity.class, null);
        waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        launch(BusDetailActivity.class, new Intent().putExtra("obj", new Bus().setId(1).setBusNo("36")));
        waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aSecondFetchComesFromTheCacheUntilTheDbVersionChanges() throws Exception {
        FirebaseRemoteConfig.getInstance().setValue("ybus_db_version", "7");
        loadedList(launch(BusListActivity.class, null), R.id.busList);
        // The number of API requests the server has taken after the first load under version 7.
        int requests = server.getApiRequests();
        loadedList(launch(BusListActivity.class, null), R.id.busList);
        // A second launch under the same version is served from the cache with no new request;
        // changing the version to 8 makes exactly one more.
        assertEquals(requests, server.getApiRequests());
        FirebaseRemoteConfig.getInstance().setValue("ybus_db_version", "8");
        loadedList(launch(BusListActivity.class, null), R.id.busList);
        assertEquals(requests + 1, server.getApiRequests());
    }
}
