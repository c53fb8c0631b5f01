// Stand-in for Firebase Remote Config (a service Maven Central does not serve): the values come
// from stubs/remote_config.properties; a missing key gives "" and false.
package com.google.firebase.remoteconfig;

import java.io.InputStream;
import java.util.Properties;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Properties values = new Properties();

    private FirebaseRemoteConfig() {
        try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream("/remote_config.properties")) {
            if (in != null) {
                values.load(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public String getString(String key) {
        return values.getProperty(key, "");
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }

    /** Sets a value in place of the settings file's, as a fetch from the console would. */
    public void setValue(String key, String value) {
        values.setProperty(key, value);
    }
}
