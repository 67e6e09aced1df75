// Stand-in for Google Play services for this app (no renderer/device here): replaces the Maps SDK OnMapReadyCallback.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
