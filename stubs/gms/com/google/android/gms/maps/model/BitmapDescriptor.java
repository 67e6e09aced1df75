// Stand-in for Google Play services for this app (no renderer/device here): replaces the Maps SDK
// BitmapDescriptor; it only remembers the drawable resource id.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
