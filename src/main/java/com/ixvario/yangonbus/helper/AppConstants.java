package com.ixvario.yangonbus.helper;

/**
 * Shared keys, names and settings used across the app.
 */
public final class AppConstants {
    public static String prefsName = "SHARED_PREF";
    public static String fontFileName = "Pyidaungsu.ttf";
    public static String fromStopKey = "fromStop";
    public static String toStopKey = "toStop";
    /**
     * Used as the Volley request tag by every API client, not only the bus-services client.
     */
    public static String busServicesResultKey = "busServicesResult";

    public static int requestCode = 2234;

    /**
     * When false, BaseApiClient.fetch skips the cache lookup and always goes to the network.
     */
    public static boolean cacheEnabled = true;

    public static String facebookGroupId = "YOUR_FACEBOOK_ID_1";
    public static String facebookPageId = "YOUR_FACEBOOK_ID_2";
}
