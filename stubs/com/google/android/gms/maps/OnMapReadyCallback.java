// Stand-in for Google Maps' OnMapReadyCallback (a renderer Maven Central does not serve).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
