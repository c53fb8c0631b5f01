package com.ixvario.yangonbus.helper;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * Map clustering item for a bus stop, with a fixed position, a title, a snippet and an index that
 * can be changed.
 */
public final class BusStopMarker implements ClusterItem {

    /**
     * Stays 0 until setIndex is called; the constructor does not set it.
     */
    private int index;
    private final LatLng position;
    private String title = null;
    private String snippet = null;

    public BusStopMarker(double lat, double lng, String title, String snippet) {
        // The position is built once and is final; only the index can change later.
        position = new LatLng(lat, lng);
        this.title = title;
        this.snippet = snippet;
    }

    public final int getIndex() {
        return index;
    }

    /**
     * Returns this so the index can be chained onto the constructor.
     */
    public final BusStopMarker setIndex(int index) {
        this.index = index;
        return this;
    }

    @Override
    public final LatLng getPosition() {
        return position;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final String getSnippet() {
        return snippet;
    }
}
