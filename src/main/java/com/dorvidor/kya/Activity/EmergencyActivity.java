/*
 * Shows a map around the fixed tarapur point with two rings, sixteen sector spokes, six hard-coded
 * roads, sector markers loaded from DataController and, for the chosen category, person markers
 * whose info window redraws the map with that person's encoded route. Start-up runs createMap,
 * which asks for location permission and an enabled GPS provider and then calls getMapAsync;
 * onMapReady passes the map to loadMap, which configures it, draws the layers and connects a
 * fused-location client. The spinner and the two layout toggles all call spinnerClick, which
 * rebuilds the map through mapReset and then one category list. menLocations is shared state: each
 * list builder replaces it and the info window adapter searches it by marker title. The drawing
 * methods dereference map without a check, so they must run only after onMapReady.
 */
package com.dorvidor.kya.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvidor.kya.Common.Utils;
import com.dorvidor.kya.Controller.DataController;
import com.dorvidor.kya.Models.MenLocation;
import com.dorvidor.kya.Models.SectorModel;
import com.dorvidor.kya.R;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Implements the map callbacks (ready, loaded, marker click) and the GoogleApiClient connection
 * and fused-location callbacks itself, so the activity is passed as the listener at every
 * registration. The nested adapter class reads map, menLocations and the spinner straight from the
 * activity's fields.
 */
public class EmergencyActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMapLoadedCallback, GoogleMap.OnMarkerClickListener, LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Request code passed both to startResolutionForResult and to the Play services error dialog,
     * so either result comes back to onActivityResult as 9000; that method acts only on 1001.
     */
    private static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;
    /**
     * Starts as an AppIndex-only client built in onCreate. getMyLocation replaces it with a
     * LocationServices client, and only that client is connected and later disconnected in
     * onDestroy.
     */
    private GoogleApiClient client;
    /**
     * Assigned in loadMap from the map callback and null until then; spinnerClick checks for null
     * before drawing.
     */
    private GoogleMap map;
    /**
     * Looked up by the layout id map in createMap and onRequestPermissionsResult; it is used only
     * to call getMapAsync.
     */
    SupportMapFragment mapFragment;
    /**
     * Its selected text picks the person category, both in spinnerClick and when render rebuilds
     * the map.
     */
    Spinner spn_category_toolbar;
    /**
     * Built fresh on each startLocationUpdates call.
     */
    private LocationRequest mLocationRequest;
    /**
     * Requested gap between fused location updates: 60 * 1000 = 60000 ms, one minute.
     */
    private long UPDATE_INTERVAL = 60 * 1000;
    /**
     * Upper limit on delivery speed: updates reach this activity no more often than every 5000 ms,
     * even when other apps request faster fixes.
     */
    private long FASTEST_INTERVAL = 5000;
    /**
     * Last fix stored by onLocationChanged; before the first update it is a new Location carrying
     * no fix from the device.
     */
    Location currentLocation = new Location("provider");
    /**
     * These two flags decide what mapReset redraws: isSheltering adds the sector markers and
     * isRoad adds the six roads. Both start true, so the first spinnerClick draws the same full
     * set of layers as drawLayers.
     */
    boolean isSheltering = true;
    boolean isRoad = true;
    /**
     * Fixed centre of the TAPS marker, both ring circles and the first camera move; the north and
     * south points of the sector spokes share its longitude, 72.6595017.
     */
    LatLng tarapur = new LatLng(19.8321199, 72.6595017);
    /**
     * Holds whichever category list was built last (weekend, weekday or family). The info window
     * looks up marker titles in this list.
     */
    ArrayList<MenLocation> menLocations = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency);
        Toolbar tb = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        // getSupportActionBar is non-null here because setSupportActionBar was just given a
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar's own title is blanked and the visible text goes into tv_title.
        getSupportActionBar().setTitle("");
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("Awareness");
        // This client carries only the AppIndex API and is never connected; getMyLocation
        // overwrites it once the map loads.
        client = new GoogleApiClient.Builder(this)
                .addApi(AppIndex.API).build();
        // Starts the permission, GPS and async-map chain. map stays null until onMapReady, so the
        // listeners registered below return early in spinnerClick until then.
        createMap();

        LinearLayout ll_road = (LinearLayout) findViewById(R.id.ll_road);
        LinearLayout ll_sector = (LinearLayout) findViewById(R.id.ll_sector);
        spn_category_toolbar = (Spinner) findViewById(R.id.spn_category_toolbar);
        ll_road.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRoad = true;
                if (isSheltering) {
                    isSheltering = false;
                } else {
                    isSheltering = true;
                }
                // Ends by redrawing through spinnerClick, so the new flag values take effect at
                // once for the current category.
                spinnerClick();

            }
        });

        ll_sector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSheltering = true;
                if (isRoad) {
                    isRoad = false;
                } else {
                    isRoad = true;
                }


                // Same as the road toggle: the new flags are applied right away by redrawing the
                // current category.
                spinnerClick();
            }
        });

        // The spinner also reports its first selection after layout. If the map is not ready by
        // then, spinnerClick returns and the first drawing comes from drawLayers instead.
        spn_category_toolbar.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                spinnerClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Rebuilds the base layers from scratch: clear, then the TAPS marker, the sector spokes and
     * the rings, with roads and sector markers added only when their flags are set. Callers add
     * the category markers afterwards, so the person markers go onto a freshly rebuilt map.
     */
    private void mapReset() {
        // Clearing first keeps repeated spinner or toggle events from stacking duplicate circles,
        // polylines and markers. It also removes any person route drawn by render.
        map.clear();
        map.addMarker(new MarkerOptions().position(tarapur).title("TAPS"));
        drawSectorLine();
        drawBoarder();
        if (isRoad) {
            addRoads();
        }

        if (isSheltering) {
            addSectorPoint();
        }

    }

    /**
     * Compares the spinner text with fixed labels, so these literals must match the spinner
     * entries exactly, including case. Any other label, or a map that is not ready yet, leaves the
     * map as it is.
     */
    private void spinnerClick() {
        // Guards against events that arrive before onMapReady, such as the spinner's first
        // selection.
        if (map == null) {
            return;
        }
        // Each branch resets the map first and then fills menLocations, so the info window always
        // searches the list whose markers are on screen.
        if (spn_category_toolbar.getSelectedItem().toString().equals("WEEKEND")) {
            mapReset();
            createWeekendList();
        } else if (spn_category_toolbar.getSelectedItem().toString().equals("WEEKDAY")) {
            mapReset();
            createWeekDayList();
        } else if (spn_category_toolbar.getSelectedItem().toString().equals("FAMILY")) {
            mapReset();
            createFamilyList();
        } else if (spn_category_toolbar.getSelectedItem().toString().equals("Select")) {
            // 'Select' draws only the base layers, with no person markers, and leaves menLocations
            // holding the previous category's entries.
            mapReset();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the home-up arrow enabled in onCreate, leads to
        // onBackPressed; the super call only supplies the return value.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Map loading needs two conditions: a coarse location grant and an enabled GPS provider.
     * Without the grant, a request with code 0 goes out and onRequestPermissionsResult continues
     * from there. With GPS off, a message box opens, and its button leads to location settings
     * under code 1001; onActivityResult calls this method again when that screen returns.
     * getMapAsync runs only when both conditions hold. Any exception is swallowed, which leaves
     * map null.
     */
    private void createMap() {

        try {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                // Both branches send the same request for coarse and fine together, so the answer
                // carries two results, which onRequestPermissionsResult checks.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION)) {

                    ActivityCompat.requestPermissions(this,
                            new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION},
                            0);

                } else {
                    ActivityCompat.requestPermissions(this,
                            new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION},
                            0);
                }

            } else {
                final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

                // Only the GPS provider is checked; network-based location being on does not
                // count.
                boolean statusOfGPS = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (statusOfGPS) {
                    mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
                    // Null when the layout holds no fragment with the id map; then no map loads
                    // and onMapReady never runs.
                    if (mapFragment != null)
                        mapFragment.getMapAsync(this);
                } else {
                    Utils.showMessageBox("Please on location service.", "OK", "", false, this);
                    Utils.btnYes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closes the message box before leaving for the settings screen.
                            Utils.msgDialog.dismiss();
                            // Code 1001 routes the return from settings to onActivityResult, which
                            // reruns createMap to check GPS again.
                            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1001);

                        }
                    });

                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Stores the map even when no location permission is held, so spinnerClick can still draw on
     * it. The full setup needs fine or coarse permission, because setMyLocationEnabled requires
     * one: listeners, info window adapter, my-location layer, layers, camera and location client.
     */
    protected void loadMap(GoogleMap googleMap) {
        map = googleMap;
        if (map != null) {
            // Disabling the rotate gesture keeps the map north-up while the user pans and zooms.
            map.getUiSettings().setRotateGesturesEnabled(false);

            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                map.setMyLocationEnabled(true);
                map.setBuildingsEnabled(true);
                // Marker clicks return false, so the map opens the info window that the adapter
                // below draws. That adapter turns a tap on a person marker into a rebuilt map with
                // the person's route.
                map.setOnMarkerClickListener(this);
                map.setOnMapLoadedCallback(this);
                map.setInfoWindowAdapter(new Yourcustominfowindowadpater());
                // Padding is in pixels and is kept clear of map controls and camera framing on all
                // four sides.
                map.setPadding(20, 20, 20, 20);
                map.getUiSettings().setMapToolbarEnabled(false);
                map.getUiSettings().setMyLocationButtonEnabled(false);
                // Added here because drawLayers draws rings, spokes, sector markers and roads but
                // no TAPS marker.
                map.addMarker(new MarkerOptions().position(tarapur).title("TAPS"));
                // Builds and connects the location client. Fixes then flow through onConnected,
                // startLocationUpdates and onLocationChanged.
                getMyLocation();
                // The layers are posted to the UI thread, so they appear after this method
                // returns, not during it.
                drawLayers();
                // Zoom the camera to the plant with a zoom of 11.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(tarapur, 11);

                map.animateCamera(cameraUpdate);
                Log.e("GetLocation", "Load Map");


            }

        } else {
            // Reached only if onMapReady delivers a null map.
            Toast.makeText(EmergencyActivity.this,
                    "map not load", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The worker thread only posts the drawing back to the main thread, where GoogleMap objects
     * must be changed, so all four layers are drawn in one later UI task. Unlike mapReset, this
     * ignores isRoad and isSheltering and always draws everything. The try covers only the thread
     * start; an exception during the drawing is not caught here.
     */
    private void drawLayers() {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            drawBoarder();
                            drawSectorLine();
                            addSectorPoint();
                            addRoads();


                        }
                    });
                }
            }).start();


        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 1001 is the code used for the location settings screen in both createMap and
        // onRequestPermissionsResult. Any other request code, including 9000, is ignored.
        if (requestCode == 1001) {
            createMap();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        // Answers the request createMap sends with code 0. The grant branch and the denial branch
        // run the same GPS check and either load the map or open location settings, so a denial
        // still loads a map; loadMap then skips its location-dependent setup.
        switch (requestCode) {

            case 0: {

                // Needs exactly two results, both granted, to match the two permissions requested.
                // An empty array, from an interrupted request, falls to the else branch.
                if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    boolean statusOfGPS = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    if (statusOfGPS) {
                        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
                        if (mapFragment != null)
                            mapFragment.getMapAsync(this);
                    } else {
                        // Unlike createMap, this branch opens location settings at once, without
                        // the message box first.
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1001);
                    }


                } else {
                    final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

                    boolean statusOfGPS = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    if (statusOfGPS) {
                        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
                        if (mapFragment != null)
                            mapFragment.getMapAsync(this);
                    } else {
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1001);
                    }
                }
            }


        }

    }


    @Override
    public void onMapLoaded() {
        // Asks the map for its my-location fix and discards the answer; the value this class keeps
        // comes from onLocationChanged.
        map.getMyLocation();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false keeps the default behaviour: the camera centres on the marker and its
        // info window opens, which calls the adapter's getInfoWindow.
        return false;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Called once getMapAsync, from createMap or onRequestPermissionsResult, has a map ready;
        // all setup happens in loadMap.
        loadMap(googleMap);

    }

    /**
     * Does nothing while map is null. Otherwise it replaces the onCreate client with one carrying
     * LocationServices, with this activity registered for connection and failure callbacks, and
     * connects it. onDestroy later disconnects this new client.
     */
    private void getMyLocation() {
        if (map != null) {
            map.setMyLocationEnabled(true);
            client = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
            connectClient();
        }

    }

    protected void connectClient() {
        // Connects only when Play services report success. Otherwise isGooglePlayServicesAvailable
        // has already shown its error dialog, and no location updates start.
        if (isGooglePlayServicesAvailable() && client != null) {
            client.connect();
        }
    }

    //to get the location change
    @Override
    public void onLocationChanged(Location location) {
        // Each fused update is logged and stored in currentLocation, replacing the previous fix.
        Log.e("Location", location.getLatitude() + "  " + location.getLongitude());

        currentLocation = location;
    }


    //to connect the google client
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // getLastLocation can return null when the device has no recent fix; the log then prints
        // "null", and updates start anyway.
        Location location = LocationServices.FusedLocationApi.getLastLocation(
                client);
        Log.e("Location", location + "");
        startLocationUpdates();
    }

    /**
     * Builds a balanced-power request with a 60 s interval and a 5 s fastest interval, and
     * registers this activity with the client so onLocationChanged starts receiving fixes. It runs
     * from onConnected because the fused API needs a connected client. Any exception is caught,
     * its message is read and dropped, and updates simply do not start.
     */
    protected void startLocationUpdates() {
        try {

            mLocationRequest = new LocationRequest();
            // Use balanced power accuracy
            mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
            // Set the update interval
            mLocationRequest.setInterval(UPDATE_INTERVAL);
            // Set the fastest update interval
            mLocationRequest.setFastestInterval(FASTEST_INTERVAL);

            LocationServices.FusedLocationApi.requestLocationUpdates(
                    client, mLocationRequest, this);

            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        } catch (Exception e) {
            e.getMessage();
        }

    }

    /** Stops the updates that startLocationUpdates asked for and lets the client go. */
    @Override
    protected void onDestroy() {
        // The isConnected check skips cleanup when the client never connected, for example when
        // the map never loaded or Play services were missing.
        if (client != null && client.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(client, this);
            client.disconnect();
        }
        super.onDestroy();
    }

    //to report a suspended connection of the google client
    @Override
    public void onConnectionSuspended(int i) {

        // i is one of the ConnectionCallbacks cause constants. Other causes show no toast, and the
        // client is not reconnected here.
        if (i == CAUSE_SERVICE_DISCONNECTED) {
            Toast.makeText(this, "Disconnected. Please re-connect.", Toast.LENGTH_SHORT).show();
        } else if (i == CAUSE_NETWORK_LOST) {
            Toast.makeText(this, "Network lost. Please re-connect.", Toast.LENGTH_SHORT).show();
        }
    }


    //to show the failure connection to the server of google client
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // A resolvable failure starts the Play services resolution flow with code 9000. Otherwise
        // the user sees only a toast and no location client runs.
        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(this, CONNECTION_FAILURE_RESOLUTION_REQUEST);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "Sorry. Location services not available to you", Toast.LENGTH_LONG).show();
        }
    }

    //to check the status of the google play service
    private boolean isGooglePlayServicesAvailable() {
        // Check that Google Play services is available
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        // If Google Play services is available

        if (ConnectionResult.SUCCESS == resultCode) {
            // In debug mode, log the status
            Log.e("Location Updates",
                    "Google Play services is available.");
            // Continue
            return true;
            // Google Play services was not available for some reason
        } else {
            // Get the error dialog from Google Play services
            Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(resultCode, this, CONNECTION_FAILURE_RESOLUTION_REQUEST);
            // getErrorDialog returns null for errors the user cannot fix, so a dialog is shown
            // only when one exists.
            if (errorDialog != null) {
                errorDialog.show();
            }
            // False stops connectClient from connecting, so neither onConnected nor any location
            // update follows.
            return false;

        }
    }

    /**
     * Draws two unfilled rings centred on tarapur, with radii in metres: 30000 (30 km) and 16000
     * (16 km), both 2 px wide. The outer ring uses R.color.colorRed and the inner one plain
     * Color.RED.
     */
    private void drawBoarder() {
        map.addCircle(new CircleOptions()
                .center(tarapur)
                .radius(30000)
                .strokeColor(getResources().getColor(R.color.colorRed))
                .strokeWidth(2)
                .fillColor(Color.TRANSPARENT));

        map.addCircle(new CircleOptions()
                .center(tarapur)
                .radius(16000)
                .strokeColor(Color.RED)
                .strokeWidth(2)
                .fillColor(Color.TRANSPARENT));


    }

    /**
     * The sixteen points go clockwise around the centre from the north point, through east at
     * index 4, south at index 8 and west at index 12, so index i and index i + 8 lie on opposite
     * sides. The north point is 20.1031131 - 19.8321199 = 0.271 degrees of latitude above the
     * centre, about 30 km, on the outer ring. drawLine relies on this order and on exactly sixteen
     * entries.
     */
    private void drawSectorLine() {
        ArrayList<LatLng> latLngs = new ArrayList<>();
        latLngs.add(new LatLng(20.1031131, 72.6595017));
        latLngs.add(new LatLng(20.08245142, 72.76926548));
        latLngs.add(new LatLng(20.02362651, 72.86224348));
        latLngs.add(new LatLng(19.93562891, 72.92425));
        latLngs.add(new LatLng(19.83189013, 72.94587688));
        latLngs.add(new LatLng(19.72821745, 72.92390662));
        latLngs.add(new LatLng(19.64037941, 72.86175787));
        latLngs.add(new LatLng(19.58171406, 72.7689221));
        latLngs.add(new LatLng(19.56111848, 72.6595017));
        latLngs.add(new LatLng(19.58171406, 72.5500813));
        latLngs.add(new LatLng(19.64037941, 72.45724553));
        latLngs.add(new LatLng(19.72821745, 72.39509678));
        latLngs.add(new LatLng(19.83189013, 72.37312652));
        latLngs.add(new LatLng(19.93562891, 72.3947534));
        latLngs.add(new LatLng(20.02362651, 72.45675992));
        latLngs.add(new LatLng(20.08245142, 72.54973792));
        drawLine(latLngs);

    }

    /**
     * Draws eight geodesic lines, each joining point z to point z + 8, which cuts the ring into
     * sixteen sectors. For z = 0 it joins (20.1031131, 72.6595017) to (19.56111848, 72.6595017),
     * the north-south line through the centre's longitude. A list with fewer than sixteen points
     * throws IndexOutOfBoundsException at get(z + 8).
     */
    private void drawLine(ArrayList<LatLng> latLngs) {

        // connect each point with the opposite one on the circle
        for (int z = 0; z < 8; z++) {

            PolylineOptions p = new PolylineOptions();
            p.width(2);
            p.color(getResources().getColor(R.color.colorRed));
            p.geodesic(true);
            LatLng point1 = latLngs.get(z);
            LatLng point2 = latLngs.get(z + 8);
            p.add(point1);
            p.add(point2);

            map.addPolyline(p);
        }
    }

    /**
     * Fits the camera around all the given points with 50 px padding. An empty list makes
     * LatLngBounds.Builder.build throw, and newLatLngBounds also throws while the map has no size
     * yet; the catch swallows both and the camera stays where it is.
     */
    private void CenterMap(ArrayList<LatLng> latLngs) {
        try {

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng latLng : latLngs) {
                builder.include(latLng);
            }
            final LatLngBounds bounds = builder.build();
            int padding = 50;
            final CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
            map.animateCamera(cu);
        } catch (Exception e) {

        }

    }

    //begin road method
    private void addRoads() {
        // Draws the six roads one after another; each road method parses its own literal and adds
        // its own polylines, so no road needs another's output.
        drawRoad1();
        drawRoad2();
        drawRoad3();
        drawRoad4();
        drawRoad5();
        drawRoad6();
    }

    /**
     * Creates a new DataController on every call and re-reads the sector data, so each mapReset
     * with isSheltering set fetches it again.
     */
    private void addSectorPoint() {
        DataController dataController = new DataController();
        ArrayList<SectorModel> sectorModels = dataController.getSectorDetail(this);
        addSectorMarker(sectorModels);

    }

    private void addSectorMarker(ArrayList<SectorModel> sectorModels) {
        // One marker per sector, with the img_ballun icon and the sector's area as title. render
        // finds no person with such a title and shows the title alone.
        for (SectorModel sectorModel : sectorModels) {
            LatLng latLng = new LatLng(sectorModel.getLatitude(), sectorModel.getLongitude());
            Marker marker = map.addMarker(new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.img_ballun)));
            // When the Marker is created, you can customize the text that shows in its info window.
            marker.setTitle(sectorModel.getArea());

        }
    }

    /**
     * Parses a literal of "lat, lng" pairs separated by the letter A. Splitting on A gives pieces
     * such as "19.987817 , 72.726059"; splitting that on the comma gives "19.987817 " and "
     * 72.726059", and Double.parseDouble trims the spaces. This road's first point equals
     * drawRoad1's first point, so the two roads meet there.
     */
    private void drawRoad4() {
        ArrayList<LatLng> arrayList = new ArrayList<>();

        String data = "19.987817 , 72.726059A19.988011, 72.726004A19.988237, 72.727110A19.988640, 72.728683A19.988668, 72.729222A19.988532, 72.731175A19.988575, 72.731888A19.988874, 72.733041A19.989676, 72.736011A19.989683, 72.736330A19.989829, 72.737015A19.989920, 72.737165A19.990202, 72.738989A19.990273, 72.739515A19.990359, 72.739590A19.990369, 72.739692A19.990298, 72.739767A19.990187, 72.739735A19.988752, 72.740526A19.988637, 72.740564A19.987982, 72.741008A19.987853, 72.741169A19.987755, 72.741357A19.987682, 72.741735A19.987753, 72.742068A19.988207, 72.743723A19.988681, 72.745501A19.988772, 72.746137A19.988260, 72.749180A19.988086, 72.750237A19.987889, 72.751406A19.987849, 72.751870A19.987259, 72.754896A19.987223, 72.755206A19.986679, 72.758281A19.986215, 72.761292A19.986005, 72.762324A19.984805, 72.765430A19.981386, 72.771599A19.978765, 72.776424A19.978477, 72.777090A19.978255, 72.777763A19.973511, 72.787444A19.973090, 72.788020A19.972556, 72.788591A19.972380, 72.788848A19.972294, 72.789073A19.971699, 72.791256A19.971074, 72.792243A19.969864, 72.794931A19.969824, 72.795039A19.969632, 72.795460A19.968845, 72.796699A19.964560, 72.805145A19.963297, 72.806845A19.963062, 72.807775A19.962538, 72.809009A19.957745, 72.819041A19.956020, 72.823566A19.955858, 72.823761A19.955678, 72.823916A19.955418, 72.824025A19.954455, 72.824460A19.954110, 72.824886A19.953278, 72.826391A19.952723, 72.827142A19.952582, 72.827518A19.952360, 72.828634A19.952305, 72.830007A19.952275, 72.830442A19.952136, 72.830863A19.951965, 72.831204A19.950063, 72.833988A19.948960, 72.836433A19.948460, 72.837760A19.948280, 72.838367A19.948049, 72.839976A19.946403, 72.847344A19.946680, 72.851389A19.946872, 72.852639A19.946933, 72.853417A19.946313, 72.856759A19.945062, 72.861211A19.944630, 72.864656A19.944156, 72.866032A19.943158, 72.867797A19.942603, 72.868500A19.942371, 72.868977A19.942381, 72.869465A19.942371, 72.870114A19.942200, 72.870650A19.941923, 72.871111A19.941222, 72.871771A19.941141, 72.871857A19.940644, 72.873535A19.940165, 72.874598A19.939353, 72.876227A19.938478, 72.878609A19.937863, 72.879411A19.937550, 72.879631A19.935498, 72.880527A19.935135, 72.880817A19.932207, 72.886836A19.931834, 72.887327A19.929274, 72.890106A19.927737, 72.892967A19.927414, 72.893471A19.925245, 72.896260A19.924942, 72.896882A19.925719, 72.899114A19.925618, 72.900552A19.924559, 72.903245A19.923470, 72.906088A19.923258, 72.906388A19.921382, 72.907493A19.919344, 72.909135A19.916600, 72.911377A19.916197, 72.911838A19.915264, 72.913528A19.915052, 72.913796A19.914966, 72.914000A19.914971, 72.914311A19.914865, 72.915400A19.914920, 72.915840A19.914890, 72.916334A19.914764, 72.916640A19.914587, 72.916919A19.913941, 72.917337A19.912332, 72.919472A19.911752, 72.920888A19.911717, 72.922186A19.911157, 72.924697A19.910793, 72.925648A19.910798, 72.926123A19.911101, 72.927850A19.911025, 72.929545A19.910768, 72.931229A19.910723, 72.931696A19.911031, 72.934459A19.911076, 72.937683A19.910930, 72.938606A19.910264, 72.939877A19.910214, 72.940113";
        // A trailing A does no harm because split drops trailing empty strings. A leading or
        // doubled A leaves an empty piece, and parseDouble throws NumberFormatException, which
        // stops the whole road draw.
        String[] strings = data.split("A");

        for (String temp : strings) {
            String[] latlng = temp.split(",");
            LatLng latLng = new LatLng(Double.parseDouble(latlng[0]), Double.parseDouble(latlng[1]));
            arrayList.add(latLng);
        }

        // Each pair of neighbours becomes its own two-point polyline, so n points make n - 1 map
        // objects; with fewer than two points the loop does not run.
        for (int z = 0; z < arrayList.size() - 1; z++) {
            PolylineOptions p = new PolylineOptions();
            p.width(8);
            p.color(getResources().getColor(R.color.colorRoad));
            p.geodesic(true);
            p.add(arrayList.get(z));
            p.add(arrayList.get(z + 1));
            map.addPolyline(p);
        }

    }

    /**
     * Parsed like drawRoad4. Its last point, 19.705917, 72.767483, is drawRoad2's first point, and
     * its first point is where drawRoad4 starts, so roads 4, 1 and 2 join end to end.
     */
    private void drawRoad1() {


        ArrayList<LatLng> arrayList = new ArrayList<>();

        String ro1 = "19.987817 , 72.726059A19.981298, 72.722835A19.980552, 72.722588A19.975914, 72.721901A19.972455, 72.722652A19.972233, 72.722609A19.966206, 72.720314A19.965853, 72.720067A19.965259, 72.719429A19.965057, 72.718805A19.965034, 72.718300A19.965333, 72.712898A19.966312, 72.708255A19.966294, 72.708042A19.965135, 72.706142A19.964961, 72.705900A19.962823, 72.703487A19.962358, 72.703140A19.962164, 72.703023A19.961426, 72.702814A19.960360, 72.701714A19.959958, 72.701071A19.959924, 72.701002A19.959779, 72.700826A19.959254, 72.700265A19.958914, 72.699761A19.958818, 72.699584A19.958689, 72.699429A19.958546, 72.699329A19.957727, 72.699022A19.957088, 72.698626A19.956943, 72.698542A19.955229, 72.697735A19.952899, 72.696653A19.952212, 72.696158A19.951892, 72.695955A19.950627, 72.695630A19.949854, 72.695413A19.948990, 72.695138A19.948269, 72.695111A19.947959, 72.694962A19.947391, 72.694363A19.947274, 72.694302A19.946082, 72.693879A19.945709, 72.694027A19.945253, 72.695299A19.944991, 72.695648A19.944764, 72.695696A19.944167, 72.695568A19.943676, 72.695542A19.943216, 72.695701A19.942912, 72.695768A19.941466, 72.696890A19.940518, 72.697534A19.939684, 72.698314A19.939382, 72.698580A19.939152, 72.698694A19.937919, 72.699160A19.937054, 72.699141A19.936592, 72.698986A19.936349, 72.698665A19.934486, 72.695608A19.934275, 72.695347A19.933865, 72.695082A19.931859, 72.694235A19.930255, 72.693924A19.928769, 72.693704A19.927379, 72.693276A19.926623, 72.693212A19.925745, 72.693493A19.925465, 72.693754A19.924129, 72.693867A19.922448, 72.693261A19.919983, 72.692882A19.919467, 72.692774A19.917524, 72.692488A19.911680, 72.689910A19.911130, 72.689884A19.910566, 72.689563A19.909327, 72.687686A19.908640, 72.687055A19.908483, 72.686482A19.908019, 72.683895A19.906542, 72.683498A19.906441, 72.683412A19.905859, 72.683438A19.904752, 72.683880A19.903325, 72.684195A19.901639, 72.683996A19.900679, 72.684203A19.900239, 72.684348A19.898501, 72.684535A19.897969, 72.684386A19.897757, 72.684445A19.897426, 72.684402A19.897222, 72.684450A19.896359, 72.684457A19.895731, 72.684714A19.895512, 72.684726A19.895330, 72.684676A19.895184, 72.684775A19.894768, 72.685456A19.894102, 72.685675A19.893956, 72.685782A19.891047, 72.686341A19.889328, 72.686672A19.888679, 72.686817A19.887467, 72.686919A19.887317, 72.687025A19.887059, 72.687061A19.886894, 72.687030A19.885792, 72.687166A19.885312, 72.687425A19.884363, 72.687634A19.883061, 72.687673A19.882486, 72.687507A19.882145, 72.687208A19.881903, 72.686855A19.881168, 72.686254A19.880883, 72.686167A19.878794, 72.686244A19.878165, 72.686096A19.877449, 72.685773A19.877075, 72.685754A19.876026, 72.685735A19.875345, 72.686800A19.874939, 72.688054A19.874368, 72.689119A19.874104, 72.689062A19.866016, 72.687820A19.859037, 72.685867A19.857212, 72.687977A19.856579, 72.689033A19.850219, 72.699169A19.849679, 72.700126A19.849127, 72.701381A19.848620, 72.702243A19.842922, 72.709626A19.840738, 72.712327A19.838940, 72.714406A19.825588, 72.729968A19.824881, 72.730549A19.823571, 72.730891A19.823098, 72.730894A19.822752, 72.730850A19.820506, 72.730771A19.819145, 72.731238A19.818872, 72.731396A19.799006, 72.760326A19.798453, 72.761086A19.795818, 72.760789A19.794830, 72.760672A19.786888, 72.760901A19.786443, 72.760813A19.785868, 72.760329A19.784184, 72.758693A19.783218, 72.757372A19.782342, 72.756041A19.781869, 72.755389A19.781227, 72.754904A19.779385, 72.753906A19.778188, 72.753481A19.777789, 72.753269A19.777379, 72.753294A19.776733, 72.753620A19.776651, 72.754145A19.776384, 72.754566A19.776228, 72.754627A19.775846, 72.754455A19.775590, 72.754343A19.775312, 72.754287A19.774114, 72.754345A19.773712, 72.754224A19.773052, 72.753995A19.772835, 72.753951A19.771171, 72.753871A19.766434, 72.751641A19.765220, 72.751454A19.764697, 72.751183A19.763007, 72.750685A19.762574, 72.750496A19.762427, 72.750683A19.761964, 72.751262A19.761647, 72.752372A19.759524, 72.753234A19.759152, 72.753488A19.758712, 72.753551A19.758553, 72.754186A19.758248, 72.754607A19.757926, 72.755254A19.757140, 72.756245A19.755535, 72.756753A19.754178, 72.757738A19.753759, 72.758345A19.752500, 72.758671A19.751477, 72.758234A19.750072, 72.758130A19.748791, 72.757895A19.748475, 72.758006A19.746870, 72.759777A19.746610, 72.759840A19.740648, 72.760646A19.734757, 72.761887A19.732903, 72.762236A19.731644, 72.762597A19.729347, 72.762493A19.726287, 72.763178A19.716647, 72.763460A19.710906, 72.764873A19.707649, 72.766077A19.706367, 72.767165A19.706228, 72.767248A19.705917 , 72.767483";
        String[] road1 = ro1.split("A");
        for (String road : road1) {
            String[] latlng = road.split(",");

            LatLng latLng = new LatLng(Double.parseDouble(latlng[0]), Double.parseDouble(latlng[1]));
            arrayList.add(latLng);
        }

        // Segments are made clickable here and in drawRoad2; the other four roads leave that
        // setting off.
        for (int z = 0; z < arrayList.size() - 1; z++) {
            PolylineOptions p = new PolylineOptions();
            p.width(8);
            p.color(getResources().getColor(R.color.colorRoad));
            p.geodesic(true);
            LatLng point1 = arrayList.get(z);
            LatLng point2 = arrayList.get(z + 1);
            p.add(point1);
            p.add(point2);
            p.clickable(true);
            map.addPolyline(p);
        }


    }

    /**
     * Continues from the end of drawRoad1 and ends at 19.723299, 72.930551, within about 6 m of
     * drawRoad6's last point, 19.7233094, 72.9306046 (0.0000104 degrees of latitude and 0.0000536
     * of longitude apart).
     */
    private void drawRoad2() {
        ArrayList<LatLng> arrayList = new ArrayList<>();
        String road2 = "19.705917, 72.767483A19.706028, 72.767534A19.706653, 72.770236A19.706932, 72.771650A19.707508, 72.776846A19.708482, 72.779913A19.708525, 72.780441A19.707311, 72.782996A19.711575, 72.801105A19.711658, 72.801659A19.711474, 72.807648A19.711265, 72.808078A19.709748, 72.809071A19.708691, 72.809086A19.707667, 72.809435A19.707048, 72.810833A19.705312, 72.812411A19.704389, 72.813162A19.703590, 72.813332A19.703307, 72.813050A19.703047, 72.813197A19.702724, 72.814208A19.701868, 72.814425A19.701748, 72.814833A19.701581, 72.815536A19.701147, 72.815940A19.700651, 72.816134A19.700615, 72.816412A19.701227, 72.816860A19.701214, 72.817185A19.700723, 72.818274A19.700695, 72.818937A19.700824, 72.819260A19.700577, 72.820221A19.700607, 72.820404A19.701230, 72.821581A19.701117, 72.821725A19.700325, 72.821785A19.700103, 72.822325A19.699945, 72.822574A19.699383, 72.823105A19.699318, 72.823529A19.698650, 72.824144A19.697037, 72.826694A19.695264, 72.827303A19.693758, 72.827915A19.693710, 72.828370A19.694078, 72.832796A19.693859, 72.834106A19.693879, 72.836303A19.693866, 72.837391A19.694956, 72.840056A19.695109, 72.841077A19.695544, 72.844275A19.695474, 72.844994A19.696235, 72.847239A19.698320, 72.850366A19.698329, 72.850584A19.697722, 72.854712A19.697709, 72.855812A19.697627, 72.857089A19.698185, 72.859476A19.700606, 72.869123A19.700869, 72.872441A19.701521, 72.873900A19.702078, 72.876368A19.702478, 72.877309A19.702442, 72.877649A19.701383, 72.881793A19.701300, 72.882071A19.701317, 72.882914A19.701147, 72.883855A19.700669, 72.884302A19.700768, 72.884720A19.700604, 72.885485A19.700721, 72.886089A19.700770, 72.886514A19.701061, 72.886867A19.701851, 72.887965A19.702231, 72.888306A19.703111, 72.888910A19.703632, 72.889496A19.704214, 72.889736A19.705262, 72.890036A19.708148, 72.892007A19.708833, 72.892840A19.710217, 72.894563A19.711307, 72.895414A19.713538, 72.897838A19.717088, 72.902249A19.717564, 72.903395A19.717849, 72.904554A19.718033, 72.904907A19.719548, 72.907475A19.722388, 72.907809A19.723104, 72.908623A19.724354, 72.911146A19.724405, 72.913160A19.725477, 72.916561A19.724588, 72.917995A19.725225, 72.920681A19.724729, 72.923307A19.724199, 72.924300A19.723310, 72.928142A19.723218, 72.928968A19.723059, 72.930044A19.723191, 72.930417A19.723299, 72.930551";


        String[] road = road2.split("A");
        for (String temp : road) {
            String[] latlng = temp.split(",");
            LatLng latLng = new LatLng(Double.parseDouble(latlng[0]), Double.parseDouble(latlng[1]));
            arrayList.add(latLng);

        }
        for (int z = 0; z < arrayList.size() - 1; z++) {
            PolylineOptions p = new PolylineOptions();
            p.width(8);
            p.color(getResources().getColor(R.color.colorRoad));
            p.geodesic(true);
            LatLng point1 = arrayList.get(z);
            LatLng point2 = arrayList.get(z + 1);
            p.add(point1);
            p.add(point2);
            p.clickable(true);
            map.addPolyline(p);
        }


    }

    /**
     * Starts at 19.786668, 72.760971, about 25 m from drawRoad1's point 19.786888, 72.760901
     * (0.00022 degrees of latitude apart). It is parsed and drawn like the other roads, without
     * clickable segments.
     */
    private void drawRoad3() {
        ArrayList<LatLng> arrayList = new ArrayList<>();
        String road3 = "19.786668, 72.760971A19.786130, 72.764988A19.785800, 72.768503A19.785068, 72.770220A19.784629, 72.772113A19.784537, 72.772529A19.784557, 72.779646A19.784517, 72.779979A19.781595, 72.791439A19.781337, 72.794049A19.781058, 72.796466A19.781006, 72.803847A19.780855, 72.804180A19.777639, 72.808696A19.777477, 72.809114A19.777548, 72.809414A19.778465, 72.810844A19.778984, 72.812407A19.778934, 72.812632A19.778589, 72.814043A19.777607, 72.815406A19.777526, 72.815814A19.777728, 72.816726A19.778162, 72.817295A19.778588, 72.819868A19.779041, 72.821384A19.779484, 72.822352A19.779440, 72.824805A19.779167, 72.825792A19.781612, 72.831025A19.781763, 72.831712A19.782005, 72.832817A19.784141, 72.837398A19.784307, 72.838707A19.784660, 72.845336A19.784342, 72.850335A19.783731, 72.858270A19.783640, 72.858806A19.779672, 72.870599A19.779460, 72.870953A19.779399, 72.871305A19.778918, 72.872786A19.776372, 72.880192A19.767595, 72.900822A19.767444, 72.901240A19.767517, 72.902599A19.768822, 72.914168";


        String[] road = road3.split("A");
        for (String temp : road) {
            String[] latlng = temp.split(",");
            LatLng latLng = new LatLng(Double.parseDouble(latlng[0]), Double.parseDouble(latlng[1]));
            arrayList.add(latLng);

        }
        for (int z = 0; z < arrayList.size() - 1; z++) {
            PolylineOptions p = new PolylineOptions();
            p.width(8);
            p.color(getResources().getColor(R.color.colorRoad));
            p.geodesic(true);
            LatLng point1 = arrayList.get(z);
            LatLng point2 = arrayList.get(z + 1);
            p.add(point1);
            p.add(point2);

            map.addPolyline(p);
        }


    }

    /**
     * Its first point, 19.874369, 72.689117, sits beside drawRoad1's 19.874368, 72.689119. One
     * piece, "19.875166, 72.762623 ", has a space before its A, and parseDouble trims that space.
     */
    private void drawRoad5() {
        ArrayList<LatLng> arrayList = new ArrayList<>();
        String road5 = "19.874369, 72.689117A19.874331, 72.689171A19.873992, 72.689794A19.873833, 72.690751A19.873866, 72.692322A19.874424, 72.696379A19.874455, 72.697002A19.873612, 72.702799A19.873314, 72.704741A19.873527, 72.707003A19.874210, 72.709852A19.874185, 72.710249A19.873902, 72.711397A19.873844, 72.712354A19.873943, 72.719164A19.873871, 72.721006A19.874286, 72.722256A19.874553, 72.724346A19.874697, 72.736399A19.876296, 72.753513A19.876504, 72.757478A19.875807, 72.760378A19.875166, 72.762623 A19.875007, 72.763092A19.875038, 72.764896A19.877166, 72.768977A19.877410, 72.769779A19.878575, 72.781040A19.878777, 72.781578A19.888620, 72.794543A19.892673, 72.798604A19.894363, 72.801016A19.899878, 72.805807A19.904157, 72.807429A19.906778, 72.808207A19.907403, 72.808783A19.907591, 72.811457A19.906300, 72.812366A19.905368, 72.812478A19.904278, 72.812875A19.904276, 72.813391A19.905439, 72.813991A19.905840, 72.815127A19.905132, 72.815488A19.902810, 72.815313A19.901269, 72.815538A19.900818, 72.815685A19.899516, 72.815474A19.899227, 72.815606A19.899180, 72.817410A19.899667, 72.818677A19.900890, 72.819706A19.901110, 72.820630A19.901384, 72.821592A19.901274, 72.822347A19.901629, 72.824001A19.902031, 72.825534A19.901929, 72.825744A19.901211, 72.826962A19.899489, 72.828864A19.899325, 72.829349A19.897145, 72.842202A19.897569, 72.843779A19.898382, 72.844828A19.908640, 72.852932A19.909187, 72.853866A19.909331, 72.854664A19.908225, 72.872248A19.908416, 72.872902A19.910017, 72.876315A19.913141, 72.880327A19.914447, 72.880926A19.918943, 72.880992A19.919680, 72.881353A19.929229, 72.890040A19.929227, 72.890115";


        String[] road = road5.split("A");
        for (String temp : road) {
            String[] latlng = temp.split(",");
            LatLng latLng = new LatLng(Double.parseDouble(latlng[0]), Double.parseDouble(latlng[1]));
            arrayList.add(latLng);

        }
        for (int z = 0; z < arrayList.size() - 1; z++) {
            PolylineOptions p = new PolylineOptions();
            p.width(8);
            p.color(getResources().getColor(R.color.colorRoad));
            p.geodesic(true);
            LatLng point1 = arrayList.get(z);
            LatLng point2 = arrayList.get(z + 1);
            p.add(point1);
            p.add(point2);

            map.addPolyline(p);
        }


    }

    /**
     * Starts at 19.910187, 72.940127, beside drawRoad4's last point, 19.910214, 72.940113. Its
     * last piece, "19.7233094,72.9306046", has no space after the comma and splits the same way.
     */
    private void drawRoad6() {
        ArrayList<LatLng> arrayList = new ArrayList<>();
        String road6 = "19.910187, 72.940127A19.909983, 72.940174A19.906561, 72.939208A19.904188, 72.939649A19.900071, 72.940748A19.895864, 72.941051A19.887532, 72.943639A19.883686, 72.945057A19.881306, 72.944373A19.879360, 72.944667A19.878478, 72.944753A19.874152, 72.944523A19.869074, 72.945285A19.864117, 72.946157A19.859765, 72.945990A19.856853, 72.946441A19.853935, 72.947518A19.850293, 72.948072A19.847078, 72.948394A19.844829, 72.948918A19.842706, 72.949469A19.840970, 72.949941A19.837498, 72.950746A19.835912, 72.951161A19.835973, 72.951156A19.834829, 72.951338A19.833791, 72.951462A19.832935, 72.951446A19.832696, 72.951447A19.831482, 72.951031A19.830408, 72.950669A19.828561, 72.950076A19.827723, 72.949743A19.825765, 72.948627A19.824552, 72.947749A19.824044, 72.947095A19.823065, 72.945529A19.821866, 72.944018A19.821477, 72.943580A19.820454, 72.942277A19.820091, 72.941440A19.820364, 72.939616A19.820233, 72.938200A19.819779, 72.937288A19.816588, 72.936022A19.815778, 72.935625A19.812372, 72.931514A19.812257, 72.931338A19.811568, 72.929808A19.809244, 72.928022A19.806337, 72.925233A19.800788, 72.919603A19.799081, 72.917755A19.798496, 72.915456A19.798476, 72.913664A19.797671, 72.912293A19.796656, 72.911961A19.795455, 72.912208A19.793900, 72.912026A19.792315, 72.911940A19.788512, 72.912123A19.785617, 72.912529A19.784469, 72.912745A19.782858, 72.913336A19.781253, 72.913576A19.777659, 72.913356A19.772836, 72.913632A19.764654, 72.915003A19.762695, 72.915019A19.761241, 72.915137A19.757237, 72.915534A19.754827, 72.915755A19.750580, 72.916170A19.744677, 72.916289A19.738191, 72.916953A19.735965, 72.918264A19.7233094,72.9306046";


        String[] road = road6.split("A");
        for (String temp : road) {
            String[] latlng = temp.split(",");
            LatLng latLng = new LatLng(Double.parseDouble(latlng[0]), Double.parseDouble(latlng[1]));
            arrayList.add(latLng);

        }
        for (int z = 0; z < arrayList.size() - 1; z++) {
            PolylineOptions p = new PolylineOptions();
            p.width(8);
            p.color(getResources().getColor(R.color.colorRoad));
            p.geodesic(true);
            LatLng point1 = arrayList.get(z);
            LatLng point2 = arrayList.get(z + 1);
            p.add(point1);
            p.add(point2);

            map.addPolyline(p);
        }


    }

    /**
     * Replaces menLocations with a new list rather than appending, then adds one marker per entry
     * at its first LatLng. Each marker's title is the entry's name, the key render uses to find
     * the entry again. The last constructor argument is an encoded route that is drawn only when
     * render shows that person.
     */
    private void createWeekendList() {
        menLocations = new ArrayList<>();
        menLocations.add(new MenLocation("PERSON 1", "31", "BIKE", new LatLng(19.790557, 72.690482), "MEN", "W", new LatLng(19.711103, 72.75949), "_jxwBijtzLjAJR{@z@uAjAkA`@s@dAkAfAuBpBuEVcAn@}DRw@^Sp@KTMLKT_@P}@B]AsAGoH?mEB_ECYGWSUWe@Mk@UyAi@{EIwAg@kM]sDE{BBoCJ}Dh@_Ih@_F@y@SaASu@gAaDy@iCcBeE{BkF]gAOw@OeBOyD@wBMmFOkCMeAuCiL}@yCkAoDy@mBe@iAUi@gBmD|FiDnA{@h@WtCiBrAo@rMaFuAmEUy@A[rCsVR}BjF}]j@}CPqA|@iGYsHMaHq@}R]{KzAKp@A^B|ALt@C|@[b@ORA`BMf@Cp@@t@Jb@@VCvAYt@Gz@@|@D`B@h@Gb@Yh@a@\\\\KhAMl@Kr@Y`@URWNMPELIFIPg@Co@@_@f@@`@Ex@[x@WNMHSDe@@i@Le@N[VUTG\\\\@x@Xx@Tf@Hh@@dACfBG`@@dARhBh@~@LnE@nBHv@LpKbErNpFXFfDTv@Fd@VbAVt@Hl@HnAZvCl@zAp@XMH_@|@}@Xe@h@_CPkAXk@f@Or@IjAWj@UrBu@fAUf@e@\\\\Q\\\\?x@AJIZoBHYb@k@Za@Xy@\\\\cAHUbAaBd@m@r@c@jAW|B_@dA[nBw@tBmAnAoAZg@^y@RUj@UpAUtASn@An@PdAd@bA^z@HfFFlFp@^Af@E^[zBkCfCyCj@g@f@OnEUtJk@xG_@jE_@zHoAxJiBpAIvDSnHi@vAWzCq@x@MpEYz@MfAYVG`@C`C?vEJ~@D`BIfDc@jFu@lBa@VAjF?fGKxGOzIBfJKbIAfCINCvXkEjGmAtGyABA?fJ?pGG`DIrBOrA[t@cBhCm@|@"));
        menLocations.add(new MenLocation("PERSON 2", "43", "WALK", new LatLng(19.777101, 72.753643), "WOMEN", "NW", new LatLng(19.711103, 72.75949), "muuwBet`{Lf@ONMHSDe@@i@Le@N[VUTG\\\\@x@Xx@Tf@Hh@@dACfBG`@@dARhBh@~@LnE@nBHv@LpKbErNpFXFfDTv@Fd@VbAVt@Hl@HnAZvCl@zAp@XMH_@|@}@Xe@h@_CPkAXk@f@Or@IjAWj@UrBu@fAUf@e@\\\\Q\\\\?x@AJIZoBHYb@k@Za@Xy@\\\\cAHUbAaBd@m@r@c@jAW|B_@dA[nBw@tBmAnAoAZg@^y@RUj@UpAUtASn@An@PdAd@bA^z@HfFFlFp@^Af@E^[zBkCfCyCj@g@f@OnEUtJk@xG_@jE_@zHoAxJiBpAIvDSnHi@vAWzCq@x@MpEYz@MfAYVG`@C`C?vEJ~@D`BIfDc@jFu@lBa@VAjF?fGKxGOzIBfJKbIAfCINCvXkEjGmAtGyABA?fJ?pGG`DIrBOrA[t@cBhCm@|@"));
        menLocations.add(new MenLocation("PERSON 3", "32", "BIKE", new LatLng(19.877722, 72.680891), "MEN", "TOURIST", new LatLng(19.989378, 72.729889), "unixBcsrzLHoAXmAL[He@Ju@d@CnBI^@l@g@\\\\_@EgEGuAmAmDq@Ge@MiAc@g@Kq@QaBKs@B}AFcEDu@Cg@KWKi@a@_BqAs@eAgA_AmB[eFBiCReBXc@Tm@^k@FsBHw@Bg@Ck@Fa@PeALyBBqAHg@Fi@Ly@HwAHyARaBZq@ByATeJz@kBZWPgCj@qAjCa@P_@Mk@Dk@PmA^eBDoACc@Hq@EQAa@Hm@EgAUaA?mADmAJ{BPwA\\\\uAHiBZyEOmBUcFl@eB^wDjAqB@]O_D_@_AMa@MUOSe@QeA]oCUuCIiCI_AM[Yc@_@[kAw@MKS_@kBoDeAmBi@s@[Wq@]g@Ou@AgAEi@Oq@UeCgA{B_A_DcAqH_CiBo@mCw@eBc@uAOoDSaCUs@Mg@G{BGcBIy@I}B[iC[iASy@UgC{@_@GYAgAH}ANq@?_@NKHENCFIHKDsAXk@Fk@Bk@@aAEq@Km@O}Bk@oB]cBSsFY{BSsB[iBc@kBs@}CeA_A_@c@USOY]iAaBaByC_CwE}AqDWe@YQw@S_@GaACuABKAo@R{@RiAX}@Xq@Xk@b@kBfBkAdAg@XqAt@g@Z}BjBcBlAcAj@i@Rk@JgAVe@Bi@?m@E{@Mu@I[B[Te@v@Qb@c@dBUtAM\\\\QL]Hi@@}Aa@eBe@s@Yg@c@kAsAWQc@Kw@Bk@?o@IQEcBc@qASaCe@iEo@iAa@cCcBaBs@sCkA{Bu@wFgBoFsB}BmAcAa@}@Us@Sc@Y[e@a@{@a@q@{BeC_@q@q@uASYuA}AaBeBa@[]M}AU]IUKgAs@m@e@_A_AyBeCoBmCwBeCQWa@eAa@{@_BmCg@aA_@y@GSCU`@eDdAeItA}JNiBRgL\\\\wR?q@Io@Mo@[}@Wg@[_@cAaAq@]gDiAaBg@gX{Hs@Og@Ky@I}@?u@F_Gt@sF|@gBReBGuUaBsB[}Bm@_DmAcKoDwUsI]Ik@IO{@g@cEu@eEYkBCsAe@Iw@M_@?"));
        menLocations.add(new MenLocation("PERSON 4", "65", "PUBLIC TRANSPORT", new LatLng(19.873208, 72.703378), "MEN", "NW", new LatLng(19.975769, 72.762516), "_ohxB}{vzLo@\\\\@M`@_DLuBC{AYwDYsDkAyGs@aECkB^cCX{AFeAHwC?kNUwOAgF@cCNaHA_AIa@eAaESiBUwDOuGDoFAcKDeTGcJAuFOsHu@{SwA{^W_HWiEc@_IsBg`@O{LKsFBy@VqB\\\\iDf@uCz@yD~@uEd@sCFm@\\\\eAA_@?o@Dm@@wBCyAKw@eBwEcDcH{CwGk@iC]wESaFIiCk@FeGTcFNmELoALmADm@@WFu@Ne@JeACy@I}@_@gCcAuAc@sFiCwAgAeAiA_EaDw@w@yD}DwAqAaAo@}AiAwEmDaOwMcD}BuAy@iDiA{F_B{IoBmB]}J{Bw@QqCc@yCSgBEcGo@yCQ}BDoDVyGz@}KzAkBd@wAp@qBdBcAzAa@x@c@~@g@~Aq@~AeApAgA\\\\w@\\\\kArA}@pBo@lBqA`FeBvH}@bB}ArBWTi@\\\\gAZ{@JuAF}@Lq@?o@EcCYkEgAeDu@{B[iEg@}BO{C_@w@[{Cw@yCSu@KkDSqA@}@PuRrC}AX_ElAoEhAoCbAqG|A_AViBX{INqAMeGsBcDkAgCq@}HkAiIcB_JeBqBe@gAGyAFgANUAwDH}AHoAKaBEcABw@HmAIaD[}CKsDB}A?qBFaDRmDj@qAJy@PoAREGA[rBiFS]k@a@uPwMgBcBgAg@sAUgFZ_EYaCRsBNwFp@uN|HnBdDvBlCjDlJtA~DyA\\\\eD`B]VaEtDqB~Au@`AoHlEgHnAgFv@}AZu@^eAhAeClBsAZwBn@C@DBr@l@nBpCOrItBhHUdB"));
        menLocations.add(new MenLocation("PERSON 5", "55", "CAR", new LatLng(19.784288, 72.783501), "MEN", "W", new LatLng(19.711103, 72.75949), "acwwBgnf{LfBR}AxKe@|CK~@Cp@ChACvDB|JAfQBvEI~@c@~C}@zFENS\\\\kAxDo@pCWvDGrAIdCMlGB^]pGaAvIW`D[nGMpHhK`@pH^h@t@h@fAv@vAn@hAp@bAjAvAx@z@`Al@lAh@lBdAnAj@zA`@vDr@z@\\\\j@^XJd@D`@Al@OrAe@JGJMH]@m@Fc@Nc@RYTMZC`@HbA`@p@L^B|@?jCI`@@dARjCr@z@FnF@pAJfA\\\\bDpA|TpIlF`@d@VbAVbBRnCl@vAZl@Zl@TXMH_@`@_@Z]Xe@h@_CPkAXk@f@Or@IjAWxCiAlAWf@e@\\\\QvAAJIRqAPw@~@mAt@yBnA{Bd@m@r@c@hEw@|Ag@vAk@dAk@n@a@`@c@l@k@Zg@^y@RUj@UXGlCa@n@An@PhCdAfAJzEDlFp@fAGxAyAhEgFj@g@f@OdJg@xNy@jFe@tLsB~E_Ad@EbBIxGc@tCSv@M|Bi@`B[pAIrD[hASf@O\\\\Gz@AnDD~CJx@@~BSvGaA`AMjAWn@KjD?nHIbFOpJ?fGAdGI`HChAEbNyB~IuAhGmAxAY`EaA?xRGrDOpCQt@cAdBaBdC"));
        menLocations.add(new MenLocation("PERSON 6", "39", "BICYCLE", new LatLng(19.792334, 72.705814), "MEN", "W", new LatLng(19.711103, 72.75949), "cuxwBkjwzLJGF_@\\\\SJQNw@f@]l@OlBE^Cp@QlBq@z@c@zFaCpCkAFeBTkDl@mGF_ACi@c@cBaB{EcA_DeDoHs@yBUyAQkCGqB@s@CuCQeFK}AQcAmCoK}@yCiBgFs@eBkCqF|IoFx@a@bBiAfAk@hNmFFCs@{Bu@_CC]fA_KjA}JR}BjF}]j@}Cx@yFTaBGaBQqEMaHoAy_@rBMl@@tANV?n@At@W\\\\OXElBQ`AAp@Dj@HT?fCc@r@A~@DxAD|@C`@Mr@i@VOf@Ip@GXGp@Qh@YXWPSNGVKNWFU?o@AM@UT@`@Al@OrAe@JGJMH]@m@Fc@Nc@RYTMZC`@HbA`@p@L^B|@?jCI`@@dARjCr@z@FnF@pAJfA\\\\bDpA|TpIlF`@d@VbAVbBRnCl@vAZl@Zl@TXMH_@`@_@Z]Xe@h@_CPkAXk@f@Or@IjAWxCiAlAWf@e@\\\\QvAAJIRqAPw@~@mAt@yBnA{Bd@m@r@c@hEw@|Ag@vAk@dAk@n@a@`@c@l@k@Zg@^y@RUj@UXGlCa@n@An@PhCdAfAJzEDlFp@fAGxAyAhEgFj@g@f@OdJg@xNy@jFe@tLsB~E_Ad@EbBIxGc@tCSv@M|Bi@`B[pAIrD[hASf@O\\\\Gz@AnDD~CJx@@~BSvGaA`AMjAWn@KjD?nHIbFOpJ?fGAdGI`HChAEbNyB~IuAhGmAxAY`EaA?xRGrDOpCQt@cAdBaBdC"));

        // The test is exact and case-sensitive: only "MEN" gets ic_male, and "WOMEN" or any other
        // text gets ic_female.
        for (MenLocation menLocation : menLocations) {
            if (menLocation.getGender().equals("MEN")) {
                map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_male)).position(menLocation.getLatLng())
                        .title(menLocation.getName()));
            } else {
                map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_female)).position(menLocation.getLatLng())
                        .title(menLocation.getName()));
            }
        }


    }

    /**
     * Same shape as createWeekendList, with the weekday entries. It also fills the menLocations
     * field, so render searches this list while the weekday category is shown.
     */
    private void createWeekDayList() {

        // A new list on every call, so render can no longer reach the previous category's entries
        // once this runs.
        menLocations = new ArrayList<>();
        menLocations.add(new MenLocation("PERSON 7", "31", "WALK", new LatLng(19.790237, 72.752334), "MEN", "W", new LatLng(19.711103, 72.75949), "_gxwBcs`{LdE\\\\xHf@t@wLn@qPzKb@pH^h@t@h@fAv@vAn@hAp@bAjAvAx@z@`Al@lAh@lBdAnAj@zA`@`Cb@t@Nz@\\\\j@^XJd@D`@Al@Ot@Yh@SJMH]@m@Fc@Nc@RYTMZC`@HbA`@p@L^B|@?jCI`@@dARjCr@z@FnF@pAJfA\\\\bYvK\\\\J^DlEZd@VbAVbBRnCl@vAZl@Zl@TXMH_@`@_@Z]Xe@h@_CPkAXk@f@Or@IjAWxCiAlAWf@e@\\\\QvAAJIRqAPw@~@mA`AqCbAcBd@m@r@c@hEw@|Ag@vAk@dAk@n@a@`@c@l@k@Zg@^y@RUj@UXGlCa@n@An@PhCdAfAJzEDlFp@fAGxAyAhEgFj@g@f@OdJg@xNy@jFe@tLsB~E_Ad@EbBIxGc@tCSv@M|Bi@`B[pAIrD[hASf@O\\\\Gz@AnDD~CJx@@~BSvGaA`AMjAWn@KjD?nHIbFOpJ?fGAdGI`HChAE`C_@`JyA~IuAhGmAxAY`EaA?xRGrDOpCQt@cAdBaBdC"));
        menLocations.add(new MenLocation("PERSON 8", "38", "PUBLIC TRANSPORT", new LatLng(19.789202, 72.726574), "WOMEN", "W", new LatLng(19.711103, 72.75949), "mcxwB}j{zLc@}@gC{EAApA{@b@YrAo@rMaFuAmEUy@A[rCsVR}BjF}]j@}CPqA|@iGYsHMaHq@}R]{KzAKp@A^B|ALt@C|@[b@ORA`BMf@Cp@@t@Jb@@VCvAYt@Gz@@|@D`B@h@Gb@Yh@a@\\\\KhAMl@Kr@Y`@URWNMPELIFIPg@Co@@_@f@@`@Ex@[x@WNMHSDe@@i@Le@N[VUTG\\\\@x@Xx@Tf@Hh@@dACfBG`@@dARhBh@~@LnE@nBHv@LpKbErNpFXFfDTv@Fd@VbAVt@Hl@HnAZvCl@zAp@XMH_@|@}@Xe@h@_CPkAXk@f@Or@IjAWj@UrBu@fAUf@e@\\\\Q\\\\?x@AJIZoBHYb@k@Za@Xy@\\\\cAHUbAaBd@m@r@c@jAW|B_@dA[nBw@tBmAnAoAZg@^y@RUj@UpAUtASn@An@PdAd@bA^z@HfFFlFp@^Af@E^[zBkCfCyCj@g@f@OnEUtJk@xG_@jE_@zHoAxJiBpAIvDSnHi@vAWzCq@x@MpEYz@MfAYVG`@C`C?vEJ~@D`BIfDc@jFu@lBa@VAjF?fGKxGOzIBfJKbIAfCINCvXkEjGmAtGyABA?fJ?pGG`DIrBOrA[t@cBhCm@|@"));
        menLocations.add(new MenLocation("PERSON 9", "17", "BUS OR WALK", new LatLng(19.782211, 72.787642), "MEN", "NW", new LatLng(19.711103, 72.75949), "sxvwBqjg{Lw@pEkD|TsB`O]bCCr@G~FB|JChKDdI?nAEn@MbAaAfG[nBS\\\\Y~@q@xB_@zAYnBUbFIfBKxEA`@?\\\\B^]pGMtAs@`GW`D[nGMpHhK`@hCNfDNh@t@jA|BzAjCbCzCz@r@dAf@hBz@xAx@nAd@bB^bBVbAZpAr@\\\\Hf@@`@Ex@[x@WNMHSDe@@i@Le@N[VUTG\\\\@x@Xx@Tf@Hh@@dACfBG`@@dARhBh@~@LnE@nBHv@LpKbErNpFXFfDTv@Fd@VbAVt@Hl@HnAZvCl@zAp@XMH_@|@}@Xe@h@_CPkAXk@f@Or@IjAWj@UrBu@fAUf@e@\\\\Q\\\\?x@AJIZoBHYb@k@Za@Xy@\\\\cAHUbAaBd@m@r@c@jAW|B_@dA[nBw@tBmAnAoAZg@^y@RUj@UpAUtASn@An@PdAd@bA^z@HfFFlFp@^Af@E^[zBkCfCyCj@g@f@OnEUtJk@xG_@jE_@zHoAxJiBpAIvDSnHi@vAWzCq@x@MpEYz@MfAYVG`@C`C?vEJ~@D`BIfDc@jFu@lBa@VAjF?fGKxGOzIBfJKbIAfCINCvXkEjGmAtGyABA?fJ?pGG`DIrBOrA[t@cBhCm@|@"));
        menLocations.add(new MenLocation("PERSON 10", "69", "PUBLIC TRANSPORT", new LatLng(19.833739, 72.721263), "MEN", "NW", new LatLng(19.711103, 72.75949), "_v`xBaizzLpDiEnEwFpGoIhEmFbDeE|BoC|CyDvC{CxByBVSvAq@hAYjEy@hACpAJ|GNfD?lB_@r@Kn@Mn@WnAw@d@g@zAeCzCiF~E_JlMkTvJ}O`F_InDaGj@_AjCjBvC`BfDkEv@cAtCiD|OlAfEN?ZBnHF?vECjKGfCCdAIlEu@dCm@`GyAhPnA`Lp@nBN\\\\_Fz@gOPoB|Bm]xHf@t@wLn@qPzKb@pH^h@t@h@fAv@vAn@hAp@bAjAvAx@z@`Al@lAh@lBdAnAj@zA`@vDr@z@\\\\j@^XJd@D`@Al@OrAe@JGJMH]@m@Fc@Nc@RYTMZC`@HbA`@p@L^B|@?jCI`@@dARjCr@z@FnF@pAJfA\\\\bDpA|TpIlF`@d@VbAVbBRnCl@vAZl@Zl@TXMH_@`@_@Z]Xe@h@_CPkAXk@f@Or@IjAWxCiAlAWf@e@\\\\QvAAJIRqAPw@~@mAt@yBnA{Bd@m@r@c@hEw@|Ag@vAk@dAk@n@a@`@c@l@k@Zg@^y@RUj@UXGlCa@n@An@PhCdAfAJzEDlFp@fAGxAyAhEgFj@g@f@OdJg@xNy@jFe@tLsB~E_Ad@EbBIxGc@tCSv@M|Bi@`B[pAIrD[hASf@O\\\\Gz@AnDD~CJx@@~BSvGaA`AMjAWn@KjD?nHIbFOpJ?fGAdGI`HChAEbNyB~IuAhGmAxAY`EaA?xRGrDOpCQt@cAdBaBdC"));
        menLocations.add(new MenLocation("PERSON 11", "53", "CAR", new LatLng(19.723035, 72.700653), "MEN", "NW", new LatLng(19.711103, 72.75949), "mckwB_jvzLFaAZWzCgBv@s@pAoAP_@aA_E^m@Bk@GmAWeC[gCtMoC|MaDfE}@bAMVIz@e@rFyDvBgAj@YxBu@jBk@~@O~C]p@MdJeC~D}@vEoAd@M|GoBfDoAbBy@fEqA|CmAn@Ob@EjAAtB@rGAbBDH}CBeCIaAe@aCYwAUu@u@{A_@k@qA{AgAsA_CwAOSGOSiCEmMRwELcDFmFAoGDqEj@sDlAcHpAeHt@iEDy@GmCIcA@QNs@Pe@^o@~@qARa@Hc@Cq@M}@BWN[t@i@hAq@XUR]j@oBp@cCR{BEyCLwDx@qHz@mJJoFDaBCu@a@iDk@cFc@iDIuLC_DGoGG_CSwBYmBYsBUoAa@_AeAmAe@o@y@o@m@u@kBKYhBcBUc@o@GAwDg@aEU_FFqBFsA^kBP{A?yB_@oCBeDHeCB}BAoE?OBk@AwBK_AOiAOg@SnD{FzAcC"));

        for (MenLocation menLocation : menLocations) {
            if (menLocation.getGender().equals("MEN")) {
                map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_male)).position(menLocation.getLatLng())
                        .title(menLocation.getName()));
            } else {
                map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_female)).position(menLocation.getLatLng())
                        .title(menLocation.getName()));
            }
        }
    }

    /**
     * Same shape as the other two builders. One name here also appears in the weekend list, but
     * render searches only the current list, so a tap always resolves within the category on
     * screen.
     */
    private void createFamilyList() {

        menLocations = new ArrayList<>();
        menLocations.add(new MenLocation("PERSON 12", "51", "WALK", new LatLng(19.805748, 72.741508), "WOMEN", "W", new LatLng(19.711103, 72.75949), "{h{wBki~zL~@iEd@gBkDcAkEqAKCv@iDoBO`@g@tCiD|OlAfEN?ZBnHF?vECjKGfCCdAIlEu@dCm@`GyAhPnA`Lp@nBN\\\\_Fz@gOPoB|Bm]xHf@t@wLn@qPzKb@pH^h@t@h@fAv@vAn@hAp@bAjAvAx@z@`Al@lAh@lBdAnAj@zA`@vDr@z@\\\\j@^XJd@D`@Al@OrAe@JGJMH]@m@Fc@Nc@RYTMZC`@HbA`@p@L^B|@?jCI`@@dARjCr@z@FnF@pAJfA\\\\bDpA|TpIlF`@d@VbAVbBRnCl@vAZl@Zl@TXMH_@`@_@Z]Xe@h@_CPkAXk@f@Or@IjAWxCiAlAWf@e@\\\\QvAAJIRqAPw@~@mAt@yBnA{Bd@m@r@c@hEw@|Ag@vAk@dAk@n@a@`@c@l@k@Zg@^y@RUj@UXGlCa@n@An@PhCdAfAJzEDlFp@fAGxAyAhEgFj@g@f@OdJg@xNy@jFe@tLsB~E_Ad@EbBIxGc@tCSv@M|Bi@`B[pAIrD[hASf@O\\\\Gz@AnDD~CJx@@~BSvGaA`AMjAWn@KjD?nHIbFOpJ?fGAdGI`HChAEbNyB~IuAhGmAxAY`EaA?xRGrDOpCQt@cAdBaBdC"));
        menLocations.add(new MenLocation("PERSON 13", "38", "PUBLIC TRANSPORT", new LatLng(19.808889, 72.745628), "WOMEN", "W", new LatLng(19.711103, 72.75949), "o|{wBkc_{LhEbAv@PLFn@r@h@q@jBwBbF^fEZpBPfENBjIjDAvNKbBCZCbFy@fKgChPnAhId@fEZxAgVPoBz@qM`A{NP@fHd@p@uK\\\\mHTeHP@hK`@hCNfDNh@t@jA|BzAjCbCzCz@r@dAf@hBz@xAx@nAd@bB^bBVbAZpAr@\\\\Hf@@`@Ex@[x@WNMHSDe@@i@Le@N[VUTG\\\\@x@Xx@Tf@Hh@@dACfBG`@@dARhBh@~@LnE@nBHv@LpKbErNpFXFfDTv@Fd@VbAVt@Hl@HnAZvCl@zAp@XMH_@|@}@Xe@h@_CPkAXk@f@Or@IjAWj@UrBu@fAUf@e@\\\\Q\\\\?x@AJIZoBHYb@k@Za@Xy@\\\\cAHUbAaBd@m@r@c@jAW|B_@dA[nBw@tBmAnAoAZg@^y@RUj@UpAUtASn@An@PdAd@bA^z@HfFFlFp@^Af@E^[zBkCfCyCj@g@f@OnEUtJk@xG_@jE_@zHoAxJiBpAIvDSnHi@vAWzCq@x@MpEYz@MfAYVG`@C`C?vEJ~@D`BIfDc@jFu@lBa@VAjF?fGKxGOzIBfJKbIAfCINCvXkEjGmAtGyABA?fJ?pGG`DIrBOrA[t@cBhCm@|@"));
        menLocations.add(new MenLocation("PERSON 5", "25", "BUS OR WALK", new LatLng(19.780887, 72.755467), "MEN", "NW", new LatLng(19.711103, 72.75949), "alvwBm_a{LLREBKPa@nAlBdAnAj@zA`@vDr@z@\\\\j@^XJd@D`@Al@OrAe@JGJMH]@m@Fc@Nc@RYTMZC`@HbA`@p@L^B|@?jCI`@@dARjCr@z@FnF@pAJfA\\\\bDpA|TpIlF`@d@VbAVbBRnCl@vAZl@Zl@TXMH_@`@_@Z]Xe@h@_CPkAXk@f@Or@IjAWxCiAlAWf@e@\\\\QvAAJIRqAPw@~@mAt@yBnA{Bd@m@r@c@hEw@|Ag@vAk@dAk@n@a@`@c@l@k@Zg@^y@RUj@UXGlCa@n@An@PhCdAfAJzEDlFp@fAGxAyAhEgFj@g@f@OdJg@xNy@jFe@tLsB~E_Ad@EbBIxGc@tCSv@M|Bi@`B[pAIrD[hASf@O\\\\Gz@AnDD~CJx@@~BSvGaA`AMjAWn@KjD?nHIbFOpJ?fGAdGI`HChAEbNyB~IuAhGmAxAY`EaA?xRGrDOpCQt@cAdBaBdC"));
        menLocations.add(new MenLocation("PERSON 14", "75", "PUBLIC TRANSPORT", new LatLng(19.833766, 72.719643), "MEN", "NW", new LatLng(19.711103, 72.75949), "yz`xBoczzLrKoMrI_LrLgObCuCvCsDlAoAfBmBj@i@p@o@TQvAq@rDy@`BY\\\\Cj@?pAJ|GNfD?tCg@h@Kh@QjAm@n@g@l@{@|HcNpGcL|QoZtF_JzG}KjCjBvC~A~ByChCeDjBwBbF^fEZpBPfENBjI`QK`DA~@GbFy@fKgChPnAhId@fEZxAgVPoBz@qM`A{NP@fHd@p@uK\\\\mHTeHP@hK`@hCNfDNh@t@jA|Bn@hAj@`AfAtAz@dAz@r@nDbBxAx@nAd@bB^bBVbAZn@Z`@V\\\\Hf@@`@EdBm@\\\\SHSDe@@i@Le@N[VUTG\\\\@x@Xx@Tf@Hh@@dACfBG`@@dARhBh@~@LnE@nBHv@LpBt@rW~JXFfDTv@Fd@VbAVt@Hl@HnAZvCl@zAp@XMH_@|@}@Xe@h@_CPkAXk@f@Or@IjAWj@UrBu@fAUf@e@\\\\Q\\\\?x@AJIZoBHYb@k@Za@Xy@\\\\cAHUbAaBd@m@r@c@jAW|B_@dA[nBw@tBmAnAoAZg@^y@RUj@UpAUtASn@An@PdAd@bA^z@HfFFlFp@^Af@E^[zBkCfCyCj@g@f@OnEUtJk@xG_@jE_@zHoAxJiBpAIvDSnHi@vAWzCq@x@M~Aa@`@C`C?vEJ~@D`BIfDc@jFu@lBa@bGAfGKxGOzIBfJKbIAfCI`NwBdJwAjGmAtGyABA?fJ?pGG`DIrBOrA[t@qCfE"));
        menLocations.add(new MenLocation("PERSON 15", "73", "CAR", new LatLng(19.865275, 72.685032), "WOMEN", "NW", new LatLng(19.989378, 72.729889), "a}fxBihszLr@b@\\\\JR?p@Gt@B~@RNHTEf@A`AJpCj@rDj@r@Zd@Zv@Av@M^_@rCyD`CyC`HsI`AqA|@wAbG_LdFwJrFiK~DoH`ByCnAiC`DaGzB}Df@qAdBeFv@qBl@oAt@kAfJoMtHsKtOiTvGaJnFoGjEmFxAuBfH_JdDgExBoC|CwDlLmNfJqLxBuChEmFbDeE|BoC|CyD|EcFjAeAvAq@hAYjEy@hACpAJ|GNfD?lB_@r@Kn@Mn@WnAw@d@g@vFoJ~E_JlMkTbLyQtDcGnDaGj@_AjCjBvC`B~EoGtCiDdKv@vCTfEN?ZBnHF?vECdNIlAEd@ElEu@dCm@`GyAhPnA`Lp@nBN\\\\_Fz@gOPoB|Bm]xHf@t@wLn@qPzKb@pH^h@t@h@fAv@vAn@hAp@bAjAvAx@z@`Al@lAh@lBdAnAj@zA`@`Cb@t@Nz@\\\\j@^XJd@D`@Al@Ot@Yh@SJMH]@m@Fc@Nc@RYTMZC`@HbA`@p@L^B|@?jCI`@@dARjCr@z@FnF@pAJfA\\\\bYvK\\\\J^DlEZd@VbAVbBRnCl@vAZl@Zl@TXMH_@`@_@Z]Xe@h@_CPkAXk@f@Or@IjAWxCiAlAWf@e@\\\\QvAAJIRqAPw@~@mA`AqCbAcBd@m@r@c@hEw@|Ag@vAk@dAk@n@a@`@c@l@k@Zg@^y@RUj@UXGlCa@n@An@PhCdAfAJzEDlFp@fAGxAyAhEgFj@g@f@OdJg@xNy@jFe@tLsB~E_Ad@EbBIxGc@tCSv@M|Bi@`B[pAIrD[hASf@O\\\\Gz@AnDD~CJx@@~BSvGaA`AMjAWn@KjD?nHIbFOpJ?fGAdGI`HChAE`C_@`JyA~IuAhGmAxAY`EaA?xRGrDOpCQt@cAdBaBdC"));

        for (MenLocation menLocation : menLocations) {
            if (menLocation.getGender().equals("MEN")) {
                map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_male)).position(menLocation.getLatLng())
                        .title(menLocation.getName()));
            } else {
                map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_female)).position(menLocation.getLatLng())
                        .title(menLocation.getName()));
            }
        }
    }

    /**
     * Runs one linear search for each of five fixed positions, which are the start points of the
     * family list entries. For each position it measures the great-circle distance in metres to
     * every sector with SphericalUtil.computeDistanceBetween, keeps the smallest and logs it. The
     * search starts at 100000 m, so only sectors under 100 km away count; with none, or an empty
     * list, it logs 100000 and coordinates 0, 0.
     */
    private void getNearestPoint() {
        DataController dataController = new DataController();
        ArrayList<SectorModel> sectorModels = dataController.getSectorDetail(this);
        LatLng position1 = new LatLng(19.805748, 72.741508);
        double dis1;
        double near_lat = 0;
        double near_long = 0;
        double near_dis = 100000;

        for (SectorModel sectorModel : sectorModels) {
            dis1 = SphericalUtil.computeDistanceBetween(position1, new LatLng(sectorModel.getLatitude(), sectorModel.getLongitude()));
            // The strict comparison keeps the earlier sector when two are at the same distance.
            if (near_dis > dis1) {
                near_dis = dis1;
                near_lat = sectorModel.getLatitude();
                near_long = sectorModel.getLongitude();
            }

        }

        Log.e("dis 1", near_dis + "   " + near_lat + " , " + near_long);
        LatLng position2 = new LatLng(19.808889, 72.745628);
        double dis2;
        // Reset before each position so one search's result cannot carry into the next.
        near_lat = 0;
        near_long = 0;
        near_dis = 100000;
        for (SectorModel sectorModel : sectorModels) {
            dis2 = SphericalUtil.computeDistanceBetween(position2, new LatLng(sectorModel.getLatitude(), sectorModel.getLongitude()));
            if (near_dis > dis2) {
                near_dis = dis2;
                near_lat = sectorModel.getLatitude();
                near_long = sectorModel.getLongitude();
            }

        }
        Log.e("dis 2", near_dis + "   " + near_lat + " , " + near_long);

        LatLng position3 = new LatLng(19.780887, 72.755467);
        double dis3;
        near_lat = 0;
        near_long = 0;
        near_dis = 100000;
        for (SectorModel sectorModel : sectorModels) {
            dis3 = SphericalUtil.computeDistanceBetween(position3, new LatLng(sectorModel.getLatitude(), sectorModel.getLongitude()));
            if (near_dis > dis3) {
                near_dis = dis3;
                near_lat = sectorModel.getLatitude();
                near_long = sectorModel.getLongitude();
            }

        }
        Log.e("dis 3", near_dis + "   " + near_lat + " , " + near_long);

        LatLng position4 = new LatLng(19.833766, 72.719643);
        double dis4;
        near_lat = 0;
        near_long = 0;
        near_dis = 100000;
        for (SectorModel sectorModel : sectorModels) {
            dis4 = SphericalUtil.computeDistanceBetween(position4, new LatLng(sectorModel.getLatitude(), sectorModel.getLongitude()));
            if (near_dis > dis4) {
                near_dis = dis4;
                near_lat = sectorModel.getLatitude();
                near_long = sectorModel.getLongitude();
            }

        }
        Log.e("dis 4", near_dis + "   " + near_lat + " , " + near_long);

        LatLng position5 = new LatLng(19.865275, 72.685032);
        double dis5;
        near_lat = 0;
        near_long = 0;
        near_dis = 100000;
        for (SectorModel sectorModel : sectorModels) {
            dis5 = SphericalUtil.computeDistanceBetween(position5, new LatLng(sectorModel.getLatitude(), sectorModel.getLongitude()));
            if (near_dis > dis5) {
                near_dis = dis5;
                near_lat = sectorModel.getLatitude();
                near_long = sectorModel.getLongitude();
            }

        }
        Log.e("dis 5", near_dis + "   " + near_lat + " , " + near_long);
    }

    /**
     * In the list builders, each doubled backslash in the source is two backslash characters at
     * run time; unescapeJava collapses each such pair into one, the form PolyUtil.decode reads as
     * an encoded polyline. The decoded points are drawn as n - 1 two-point geodesic polylines,
     * width 8, in the road colour, so a route looks like the hard-coded roads. An empty result
     * draws nothing.
     */
    private void drawHumanRoad(String result) {
        String polylines = StringEscapeUtils.unescapeJava(result);
        List<LatLng> points = PolyUtil.decode(polylines);

        for (int z = 0; z < points.size() - 1; z++) {
            LatLng src = points.get(z);
            LatLng dest = points.get(z + 1);
            map.addPolyline(new PolylineOptions().
                            add(new LatLng(src.latitude, src.longitude), new LatLng(dest.latitude, dest.longitude)).
                            width(8).
                            color(getResources().getColor(R.color.colorRoad)).
                            geodesic(true)
            );
        }

    }

    /**
     * Inflates one view from custom_view and refills it for every marker, so only the contents of
     * the latest window exist at any time.
     */
    public class Yourcustominfowindowadpater implements GoogleMap.InfoWindowAdapter {
        private final View mymarkerview;

        Yourcustominfowindowadpater() {
            mymarkerview = getLayoutInflater().inflate(R.layout.custom_view, null);
        }

        @Override
        public View getInfoWindow(Marker marker) {
            render(marker, mymarkerview);
            return mymarkerview;
        }

        @Override
        public View getInfoContents(Marker marker) {

            return null;
        }

        /**
         * Finds the first entry in menLocations whose name equals the marker title. On a match it
         * fills the name, age and mode fields, shows ll_main and rebuilds the map: clear, the TAPS
         * marker, spokes, rings and sector markers, then the current category's markers, then the
         * person's decoded route. Roads are not redrawn on this path, and isRoad is not consulted.
         * Without a match it shows only tv_title_1 with the title and leaves the map as it is.
         */
        private void render(Marker marker, View view) {
            MenLocation menLocation = null;
            for (MenLocation men : menLocations) {
                if (men.getName().equals(marker.getTitle())) {
                    menLocation = men;
                    break;
                }
            }

            LinearLayout ll_main = (LinearLayout) view.findViewById(R.id.ll_main);
            TextView tv_title_1 = (TextView) view.findViewById(R.id.tv_title_1);

            // The matched entry is held in a local, so it stays valid after the list builder below
            // replaces menLocations.
            if (menLocation != null) {
                TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                TextView tv_age = (TextView) view.findViewById(R.id.tv_age);
                TextView tv_mot = (TextView) view.findViewById(R.id.tv_mot);
                tv_name.setText(menLocation.getName());
                tv_age.setText(menLocation.getAge());
                tv_mot.setText(menLocation.getMot());
                ll_main.setVisibility(View.VISIBLE);
                tv_title_1.setVisibility(View.GONE);
                // Clearing also removes any route drawn by an earlier tap, so only this person's
                // route is on the map afterwards.
                map.clear();
                map.addMarker(new MarkerOptions().position(tarapur).title("TAPS"));
                drawSectorLine();
                drawBoarder();
                addSectorPoint();
                // The category is read from the spinner again. Rebuilding the list gives
                // menLocations new objects, and the next tap searches those.
                if (spn_category_toolbar.getSelectedItem().toString().equals("WEEKEND")) {

                    createWeekendList();
                } else if (spn_category_toolbar.getSelectedItem().toString().equals("WEEKDAY")) {
                    createWeekDayList();
                } else if (spn_category_toolbar.getSelectedItem().toString().equals("FAMILY")) {
                    createFamilyList();
                }

                // Drawn after the other layers are back, since the clear above removed everything.
                drawHumanRoad(menLocation.getPolylines());

            } else {
                // Reached for titles that match no person, such as the TAPS marker or a sector
                // marker titled with its area.
                ll_main.setVisibility(View.GONE);
                tv_title_1.setVisibility(View.VISIBLE);
                tv_title_1.setText(marker.getTitle());
            }


        }
    }
}
