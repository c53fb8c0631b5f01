// Stand-in for the rating prompt library (not served by Maven Central): monitor() counts launches
// and keeps the install date in preferences; the yes / no / later dialog shows once the install
// days and launch times are reached, and again only after the remind interval.
package hotchemi.android.rate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Here Rate It Now opens no store page. Like No, Thanks, it only turns the dialog off for good and
 * calls the listener, while the library also sends the user to the app's store listing.
 */
public final class AppRate implements DialogInterface.OnClickListener {
    public static final String PREFS_NAME = "app_rate";
    public static final String KEY_INSTALL_DATE = "install_date";
    public static final String KEY_LAUNCH_TIMES = "launch_times";
    private static final String KEY_REMIND_DATE = "remind_date";
    private static final String KEY_AGREED = "agree_show_dialog";
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static AppRate singleton;
    private SharedPreferences prefs;
    private int installDays;
    private int launchTimes;
    private int remindInterval;
    private boolean showLaterButton;
    private boolean debug;
    private OnClickButtonListener listener;

    public static synchronized AppRate with(Context context) {
        if (singleton == null) {
            singleton = new AppRate();
        }
        singleton.prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return singleton;
    }

    public AppRate setInstallDays(int installDays) {
        this.installDays = installDays;
        return this;
    }

    public AppRate setLaunchTimes(int launchTimes) {
        this.launchTimes = launchTimes;
        return this;
    }

    public AppRate setRemindInterval(int remindInterval) {
        this.remindInterval = remindInterval;
        return this;
    }

    public AppRate setShowLaterButton(boolean showLaterButton) {
        this.showLaterButton = showLaterButton;
        return this;
    }

    public AppRate setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public AppRate setOnClickButtonListener(OnClickButtonListener listener) {
        this.listener = listener;
        return this;
    }

    public void monitor() {
        SharedPreferences.Editor editor = prefs.edit();
        if (prefs.getLong(KEY_INSTALL_DATE, 0) == 0) {
            editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        }
        editor.putInt(KEY_LAUNCH_TIMES, prefs.getInt(KEY_LAUNCH_TIMES, 0) + 1).apply();
    }

    /** Returns whether the dialog was shown. */
    public static boolean showRateDialogIfMeetsConditions(Activity activity) {
        AppRate rate = with(activity);
        boolean show = rate.debug || rate.meetsConditions();
        if (show) {
            rate.prefs.edit().putLong(KEY_REMIND_DATE, System.currentTimeMillis()).apply();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle("Rate this app")
                    .setMessage("If you enjoy using this app, would you mind taking a moment to rate it?")
                    .setPositiveButton("Rate It Now", rate)
                    .setNegativeButton("No, Thanks", rate);
            if (rate.showLaterButton) {
                builder.setNeutralButton("Remind Me Later", rate);
            }
            builder.show();
        }
        return show;
    }

    private boolean meetsConditions() {
        long now = System.currentTimeMillis();
        return prefs.getBoolean(KEY_AGREED, true)
                && prefs.getInt(KEY_LAUNCH_TIMES, 0) >= launchTimes
                && now - prefs.getLong(KEY_INSTALL_DATE, now) >= installDays * DAY
                && now - prefs.getLong(KEY_REMIND_DATE, 0) >= remindInterval * DAY;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which != DialogInterface.BUTTON_NEUTRAL) {
            prefs.edit().putBoolean(KEY_AGREED, false).apply();
        }
        if (listener != null) {
            listener.onClickButton(which);
        }
    }
}
