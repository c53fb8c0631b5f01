// Stand-in for Google Maps' UiSettings (a renderer Maven Central does not serve): the map's own
// controls, which a plain view does not draw.
package com.google.android.gms.maps;

public class UiSettings {
    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }
}
