package com.ixvario.yangonbus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixvario.yangonbus.activities.MainActivity;
import com.ixvario.yangonbus.helper.AppConstants;
import com.ixvario.yangonbus.model.Stop;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.Callable;

import busapi.BusApiServer;

/** Starts the stand-in bus API server once, on a free port, and waits for answers on the main looper. */
public final class TestServer {
    private static BusApiServer server;

    public static BusApiServer start() throws Exception {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.setValue("route_api_key", "test-key");
        if (server == null) {
            server = new BusApiServer(0, "test-key");
        }
        String base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getPort();
        config.setValue("ybus_api_base", base);
        config.setValue("bus_line_route_img_base_url", base + "/route-img");
        return server;
    }

    /** A stop as the app saves it, with every field that history stores. */
    public static Stop stop(String code, String name) {
        return new Stop().setStopCode(code).setNameEn(name).setNameMm(name + " mm").setRoadEn(name + " Rd")
                .setRoadMm(name + " lan").setTownshipEn(name + " T").setTownshipMm(name + " t");
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Saves the two stops as the search's, and returns a new home screen that shows them. */
    public static MainActivity homeWith(Stop from, Stop to) {
        MainActivity home = launch(MainActivity.class, null);
        home.saveStop(AppConstants.fromStopKey, from);
        home.saveStop(AppConstants.toStopKey, to);
        return launch(MainActivity.class, null);
    }

    /** The last analytics event, as its name and its parameters. */
    public static String lastEvent() {
        List<String> events = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getEvents();
        return events.get(events.size() - 1);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.call());
    }
}
