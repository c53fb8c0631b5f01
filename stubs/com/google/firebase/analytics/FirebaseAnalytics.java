// Stand-in for Firebase Analytics (a service Maven Central does not serve): the events are kept
// in memory and written to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final List<String> events = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        String event = name + " " + params;
        Log.i("FirebaseAnalytics", event);
        events.add(event);
    }

    /** The events logged so far, each as its name and its parameters. */
    public List<String> getEvents() {
        return events;
    }
}
