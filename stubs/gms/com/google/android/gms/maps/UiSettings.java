// Stand-in for Google Play services for this app (no renderer/device here): replaces the Maps SDK UiSettings.
// With nothing drawn, its values change nothing, so they are not kept.
package com.google.android.gms.maps;

public final class UiSettings {
    UiSettings() {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
