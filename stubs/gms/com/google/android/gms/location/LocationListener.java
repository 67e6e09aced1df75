// Stand-in for Google Play services for this app (no renderer/device here): replaces the fused-location LocationListener.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
