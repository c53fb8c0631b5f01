// Stand-in for Android Maps Utils' ClusterManager (it cannot load without Play services Maps):
// one marker per item, no clustering; a tap on an item's marker goes to the item listener.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.Map;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {
    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private final GoogleMap map;
    private final Map<Marker, T> items = new HashMap<>();
    private OnClusterItemClickListener<T> itemClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    public void addItem(T item) {
        items.put(map.addMarker(new MarkerOptions().position(item.getPosition()).title(item.getTitle())
                .snippet(item.getSnippet())), item);
    }

    @Override
    public void onCameraIdle() {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        T item = items.get(marker);
        return item != null && itemClickListener != null && itemClickListener.onClusterItemClick(item);
    }
}
