// Stand-in for Google Play services for this app (no renderer/device here): replaces the Maps SDK GoogleMap.
// It draws nothing; it keeps what is added so a test can look at the map and touch its markers.
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final Context context;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<CircleOptions> circles = new ArrayList<>();
    private final List<PolylineOptions> polylines = new ArrayList<>();
    private boolean myLocationEnabled;
    private OnMarkerClickListener markerClickListener;
    private InfoWindowAdapter infoWindowAdapter;

    GoogleMap(Context context) {
        this.context = context;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setBuildingsEnabled(boolean enabled) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setPadding(int left, int top, int right, int bottom) {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public CircleOptions addCircle(CircleOptions options) {
        circles.add(options);
        return options;
    }

    public PolylineOptions addPolyline(PolylineOptions options) {
        polylines.add(options);
        return options;
    }

    public void animateCamera(CameraUpdate update) {
    }

    public void clear() {
        markers.clear();
        circles.clear();
        polylines.clear();
    }

    /** The my-location layer's fix: the platform's last GPS fix while the layer is enabled. */
    public Location getMyLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return myLocationEnabled ? manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
    }

    public List<Marker> getMarkers() {
        return List.copyOf(markers);
    }

    public List<CircleOptions> getCircles() {
        return List.copyOf(circles);
    }

    public List<PolylineOptions> getPolylines() {
        return List.copyOf(polylines);
    }

    /**
     * A tap on a marker: the click listener first; unless it consumed the tap, the info window
     * view from the adapter (getInfoWindow, else getInfoContents), or null without an adapter.
     */
    public View clickMarker(Marker marker) {
        OnMarkerClickListener listener = markerClickListener;
        if (listener != null && listener.onMarkerClick(marker)) {
            return null;
        }
        InfoWindowAdapter adapter = infoWindowAdapter;
        if (adapter == null) {
            return null;
        }
        View window = adapter.getInfoWindow(marker);
        return window != null ? window : adapter.getInfoContents(marker);
    }
}
