package com.ixvario.yangonbus.helper;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Wraps FirebaseAnalytics so that each event is logged with one "info" string. It also holds the
 * event names used in the app.
 */
public final class AnalyticsLogger {
    /**
     * Must be set through setFirebaseAnalytics before logEvent is called.
     */
    private FirebaseAnalytics firebaseAnalytics;

    public static String mapViewEvent = "map_view";
    public static String communityViewEvent = "community_view";
    public static String busLineClickOnMapEvent = "bus_line_click_on_map";
    public static String rateAppEvent = "rate_app";
    public static String fbPostEvent = "fb_post";
    public static String routeSearchEvent = "route_search";
    public static String forceUpdateEvent = "force_update";
    public static String busLineExtra = "bus_line_extra";
    public static String dbHistoryReadErrorEvent = "error_db_history_read";
    public static String dbHistoryWriteErrorEvent = "error_db_history_write";

    public final FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    /**
     * Returns this, so setup can be chained onto the constructor.
     */
    public final AnalyticsLogger setFirebaseAnalytics(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
        return this;
    }

    /**
     * Each event carries its text under the single "info" key; for example, a history write error
     * is logged as dbHistoryWriteErrorEvent with "Error:" plus the exception message.
     */
    public final void logEvent(String eventName, String info){
        Bundle logEventMap = new Bundle();
        logEventMap.putString("info", info);
        firebaseAnalytics.logEvent(eventName, logEventMap);

    }
}
