// Stand-in for Android Maps Utils' ClusterItem (it cannot load without Play services Maps).
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
