// Stand-in for Google Maps' Polyline (a renderer Maven Central does not serve): a line kept on
// the map until it is removed.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {
    private final List<Polyline> map;
    private final List<LatLng> points;
    private final int color;

    public Polyline(List<Polyline> map, PolylineOptions options) {
        this.map = map;
        this.points = options.points;
        this.color = options.color;
    }

    public void remove() {
        map.remove(this);
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }
}
