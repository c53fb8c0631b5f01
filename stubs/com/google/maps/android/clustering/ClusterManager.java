// Stand-in for Android Maps Utils' ClusterManager (it cannot load without Play services Maps):
// no clustering: when the camera goes idle it draws one marker per item, in place of the markers
// it drew before; a tap on an item's marker goes to the item listener.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {
    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private final GoogleMap map;
    private final List<T> items = new ArrayList<>();
    private final Map<Marker, T> drawn = new HashMap<>();
    private OnClusterItemClickListener<T> itemClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    public void addItem(T item) {
        items.add(item);
    }

    @Override
    public void onCameraIdle() {
        for (Marker marker : drawn.keySet()) marker.remove();
        drawn.clear();
        for (T item : items) {
            drawn.put(map.addMarker(new MarkerOptions().position(item.getPosition()).title(item.getTitle())
                    .snippet(item.getSnippet())), item);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        T item = drawn.get(marker);
        return item != null && itemClickListener != null && itemClickListener.onClusterItemClick(item);
    }
}
