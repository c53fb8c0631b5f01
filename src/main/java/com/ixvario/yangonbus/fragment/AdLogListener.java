package com.ixvario.yangonbus.fragment;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Ad listener that only writes ad errors and completed loads to the log; clicks and impressions
 * are ignored.
 */
final class AdLogListener implements AdListener {
    private SearchFragment fragment;

    AdLogListener(final SearchFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public final void onError(Ad ad, AdError adError) {
        // The error code and message are joined with no separator, and both events are logged at
        // error level.
        Log.e("ERROR","Error: " + adError.getErrorCode() + adError.getErrorMessage());
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        Log.e("ERROR","Ad loaded");
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
