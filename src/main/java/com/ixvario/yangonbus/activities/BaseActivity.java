/*
 * Shared base for the app's screens: onCreate sets up the image loader, loads the app font from
 * assets, creates the Firebase-backed AnalyticsLogger and registers the rate-app prompt, so
 * subclasses must call super.onCreate before they use the tracker, the typeface or logEvent. Stops
 * are stored as Gson JSON strings in one private preferences file. saveStop and loadStop are the
 * matching write and read, keyed by the caller's key. The other helpers give subclasses the app
 * version name and open URLs through an ACTION_VIEW intent.
 */
package com.ixvario.yangonbus.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.ixvario.yangonbus.helper.AnalyticsLogger;
import com.ixvario.yangonbus.helper.AppConstants;
import com.ixvario.yangonbus.model.Stop;

import hotchemi.android.rate.AppRate;

public class BaseActivity extends AppCompatActivity {
    /**
     * Null until onCreate runs, which is why applyTypeface checks it before use.
     */
    private Typeface typeface;
    protected AnalyticsLogger tracker;
    private FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(getApplicationContext());
        ImageLoader.getInstance().init(config);

        typeface = Typeface.createFromAsset(getAssets(), "fonts/" + AppConstants.fontFileName);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        tracker = new AnalyticsLogger();
        tracker.setFirebaseAnalytics(firebaseAnalytics);

        // monitor() records this launch; the install-day, launch-count and remind-interval values
        // set the conditions that showRateDialogIfMeetsConditions checks before showing the
        // dialog, and subclasses' home buttons call it.
        AppRate.with(this)
                .setInstallDays(5)
                .setLaunchTimes(5)
                .setRemindInterval(2)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(new RateButtonListener(this))
                .monitor();

    }

    private void saveSetting(String key, String value) {
        SharedPreferences sharedPreferences = getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, so the value is stored before
        // saveStop returns.
        editor.commit();
    }

    public final AnalyticsLogger getTracker() {
        return this.tracker;
    }

    public final void applyTypeface(TextView view) {
        if (typeface != null) {
            view.setTypeface(typeface);
        }
    }

    public final void saveStop(String key, Stop stop) {
        Gson gson = new Gson();

        try {
            saveSetting(key, gson.toJson(stop));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void logEvent(String key, String value) {
        Bundle selectContentbundle = new Bundle();
        selectContentbundle.putString("info", value);
        firebaseAnalytics.logEvent(key, selectContentbundle);
    }

    public final Stop loadStop(String key) {
        Gson gson = new Gson();
        String defaultValue = "";

        try {
            SharedPreferences sharedPreferences = getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE);
            String stopStr = sharedPreferences.getString(key, defaultValue);

            // A missing key returns the default, so a missing key and any parse failure both give
            // null; callers must null-check the result.
            if (!stopStr.equals(defaultValue)) {
                Stop stop = gson.fromJson(stopStr, Stop.class);
                return stop;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public final String getAppVersion() {
        // Stays null and is returned as null when the package lookup fails.
        String version = null;

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }

    public final void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // If no installed app handles the URI, startActivity throws ActivityNotFoundException to
        // the caller, and the Facebook listeners catch it to try a web URL instead.
        startActivity(intent);
    }
}
