// Stand-in for Google Maps' BitmapDescriptor (a renderer Maven Central does not serve).
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
}
