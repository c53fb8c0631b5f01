package com.ixvario.yangonbus.helper;

/**
 * Notified with the store URL when the installed version is too old.
 */
public interface ForceUpdateCallback {

    void onUpdateRequired(String url);

}
