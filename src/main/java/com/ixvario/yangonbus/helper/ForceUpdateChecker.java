package com.ixvario.yangonbus.helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Reads remote config flags and calls the callback with the store URL when the required version
 * code is higher than the installed one. It is built through ForceUpdateCheckerBuilder, and
 * checkForceUpdate runs the check once for each call.
 */
public class ForceUpdateChecker{
    private static final String logTag = ForceUpdateChecker.class.getSimpleName();
    private Context context;
    private ForceUpdateCallback callback;

    public ForceUpdateChecker(@NonNull final Context context, final ForceUpdateCallback callback){
        this.context = context;
        this.callback = callback;
    }

    public static ForceUpdateCheckerBuilder builder(@NonNull Context context) {
        return new ForceUpdateCheckerBuilder(context);
    }

    public final void checkForceUpdate(){
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

        if (remoteConfig.getBoolean("force_update_required")) {
            // A non-numeric force_version_code throws NumberFormatException, which this method
            // does not catch.
            int versionCode = Integer.parseInt(remoteConfig.getString("force_version_code"));

            int currentVersionCode = getVersionCode(context);
            final String playStoreUrl = remoteConfig.getString("app_playstore_url");

            // 0 means the version code is unknown
            final boolean isUpdateRequired = versionCode != 0 && currentVersionCode != 0 && versionCode > currentVersionCode;

            // A null callback turns the check into a no-op.
            if (isUpdateRequired && callback != null) {
                callback.onUpdateRequired(playStoreUrl);
            }
        }
    }

    /**
     * Returns 0 when the package cannot be found, which disables the update.
     */
    private static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(logTag, e.getMessage());
        }
        return versionCode;
    }

}
