/*
 * Robolectric tests of EmergencyActivity's map. Each test sets location permission and the GPS
 * provider before the activity is created, reaches the GoogleMap through the SupportMapFragment,
 * and inspects what was drawn. Polylines of width 8 count as roads, width-2 polylines as a fixed
 * layer, and markers with the img_ballun icon as sector balloons. Sector rows are seeded through
 * KyaProvider's content Uri before creation, and tests that need the drawn layers wait for roads
 * before the first layout.
 */
package com.dorvidor.kya.Activity;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorvidor.kya.AppTestSupport;
import com.dorvidor.kya.Common.Constants;
import com.dorvidor.kya.Common.Utils;
import com.dorvidor.kya.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolylineOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** Jobs 7-9: the awareness map, its people and the device location. */
@RunWith(RobolectricTestRunner.class)
public class EmergencyActivityTest extends AppTestSupport {

    @Test
    public void mapDrawsFixedLayersAndLayerRowsToggleRoadsAndSectors() {
        // The area, not the sector name, is what the balloons are expected to carry as titles.
        storeSector("1", "Boisar", "19.80", "72.75");
        storeSector("2", "Palghar", "19.70", "72.77");
        ActivityController<EmergencyActivity> screen = create(true, true);
        GoogleMap map = awaitLayers(screen.get());

        // Fixed layers expected: exactly two circles and eight width-2 polylines.
        assertEquals(2, map.getCircles().size());
        assertEquals(8, map.getPolylines().stream().filter(p -> p.getWidth() == 2).count());
        assertTrue(roads(map).size() > 6);
        // Balloon titles come back sorted, so the check does not depend on the order in which the
        // activity adds them.
        assertEquals(List.of("Boisar", "Palghar"), balloonTitles(map));
        assertTrue(titles(map).contains("TAPS"));

        // Only now does the activity go through start, resume and its first layout, with the
        // layers already on the map.
        EmergencyActivity activity = screen.start().postCreate(null).resume().visible().get();
        activity.findViewById(R.id.ll_sector).performClick();
        // After the sector row is clicked, roads are gone while both balloons remain.
        assertTrue(roads(map).isEmpty());
        assertEquals(List.of("Boisar", "Palghar"), balloonTitles(map));

        activity.findViewById(R.id.ll_road).performClick();
        assertFalse(roads(map).isEmpty());
        // After the road row is clicked, roads are back and the only marker left is TAPS, so the
        // balloons have been removed.
        assertEquals(List.of("TAPS"), titles(map));
    }

    @Test
    public void missingPermissionOrGpsKeepsMapBack() {
        // Without permission no layers are awaited, and the activity asks for coarse and fine
        // location with request code 0.
        EmergencyActivity noMap = open(false, true);
        ShadowActivity.PermissionsRequest asked = shadowOf(noMap).getLastRequestedPermission();
        assertEquals(0, asked.requestCode);
        assertArrayEquals(new String[] {ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION}, asked.requestedPermissions);
        ((Spinner) noMap.findViewById(R.id.spn_category_toolbar)).setSelection(1);
        // Choosing toolbar entry 1 and clicking the road row with no map passes as long as nothing
        // throws.
        shadowOf(Looper.getMainLooper()).idle();
        noMap.findViewById(R.id.ll_road).performClick();

        EmergencyActivity noGps = open(true, false);
        // With permission but GPS off, the shared message box from Utils is expected to be showing
        // the location prompt.
        assertTrue(Utils.msgDialog.isShowing());
        assertTrue(visibleTexts(Utils.msgDialog.getWindow().getDecorView()).contains("Please on location service."));
        Utils.btnYes.performClick();
        ShadowActivity.IntentForResult settings = shadowOf(noGps).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        // OK opens the location source settings for a result with request code 1001 and closes the
        // box.
        assertEquals(1001, settings.requestCode);
        assertFalse(Utils.msgDialog.isShowing());
    }

    @Test
    public void weekendShowsPeopleAndTappingOneDrawsTheirRoute() {
        EmergencyActivity activity = open(true, true);
        GoogleMap map = mapOf(activity);
        ((Spinner) activity.findViewById(R.id.spn_category_toolbar)).setSelection(1);
        // Idling the main looper lets the spinner's selection of entry 1 run before the markers
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Marker> people = map.getMarkers().stream()
                .filter(m -> m.getTitle().startsWith("PERSON")).collect(Collectors.toList());
        // Six person markers are expected in this order, and only PERSON 2 carries the female
        // icon.
        assertEquals(List.of("PERSON 1", "PERSON 2", "PERSON 3", "PERSON 4", "PERSON 5", "PERSON 6"),
                people.stream().map(Marker::getTitle).collect(Collectors.toList()));
        for (Marker person : people) {
            int icon = person.getTitle().equals("PERSON 2") ? R.drawable.ic_female : R.drawable.ic_male;
            assertEquals(person.getTitle(), icon, person.getIcon().getResourceId());
        }

        // The view returned for PERSON 2 shows the person panel with name, age and mode of travel,
        // and hides the title-only line.
        View window = map.clickMarker(people.get(1));
        assertEquals(View.VISIBLE, window.findViewById(R.id.ll_main).getVisibility());
        assertEquals(View.GONE, window.findViewById(R.id.tv_title_1).getVisibility());
        assertEquals("PERSON 2", text(window, R.id.tv_name));
        assertEquals("43", text(window, R.id.tv_age));
        assertEquals("WALK", text(window, R.id.tv_mot));
        List<PolylineOptions> route = roads(map);
        assertFalse(route.isEmpty());
        LatLng start = route.get(0).getPoints().get(0);
        // Within 0.001 degrees in each coordinate, roughly a hundred metres.
        assertEquals(19.777101, start.latitude, 0.001);
        assertEquals(72.753643, start.longitude, 0.001);
        // Each segment's second point must equal the next segment's first, so the roads form one
        // unbroken path.
        for (int i = 1; i < route.size(); i++) {
            assertEquals(route.get(i - 1).getPoints().get(1), route.get(i).getPoints().get(0));
        }

        Marker taps = map.getMarkers().stream().filter(m -> m.getTitle().equals("TAPS")).findFirst().get();
        // A marker that is not a person gets the other layout: the person panel is hidden and only
        // its title shows.
        window = map.clickMarker(taps);
        assertEquals(View.GONE, window.findViewById(R.id.ll_main).getVisibility());
        assertEquals(View.VISIBLE, window.findViewById(R.id.tv_title_1).getVisibility());
        assertEquals("TAPS", text(window, R.id.tv_title_1));
    }

    @Test
    public void deviceFixReachesActivityUntilItCloses() {
        ActivityController<EmergencyActivity> screen = create(true, true);
        awaitLayers(screen.get());
        EmergencyActivity activity = screen.start().postCreate(null).resume().visible().get();
        simulateFix(19.80, 72.70);

        // currentLocation is read directly, which works because the test shares the activity's
        // package.
        assertEquals(19.80, activity.currentLocation.getLatitude(), 1e-9);
        assertEquals(72.70, activity.currentLocation.getLongitude(), 1e-9);

        screen.pause().stop().destroy();
        // The main looper is advanced six seconds so anything still posted at destroy has run
        // before the second fix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        simulateFix(19.90, 72.80);
        // The second fix must leave the location from before destroy in place.
        assertEquals(19.80, activity.currentLocation.getLatitude(), 1e-9);
    }

    private static void simulateFix(double latitude, double longitude) {
        // A GPS-provider fix stamped with the current wall-clock and elapsed-realtime times.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager()).simulateLocation(fix);
        // Idling runs the callbacks the fix posted to the main thread before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Created only: the map has been handed over, the spinner has not had its first layout yet. */
    private static ActivityController<EmergencyActivity> create(boolean permitted, boolean gps) {
        if (permitted) {
            // Granted to the application before the activity exists, so its create-time check sees
            // it.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION);
        }
        // GPS is set explicitly either way before create.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        return Robolectric.buildActivity(EmergencyActivity.class).create();
    }

    /** Lets loadMap's worker post its layers before the first layout, so they are drawn once. */
    private static EmergencyActivity open(boolean permitted, boolean gps) {
        ActivityController<EmergencyActivity> screen = create(permitted, gps);
        // Layers are awaited only when both permission and GPS are given; the other cases are
        // opened without waiting.
        if (permitted && gps) {
            awaitLayers(screen.get());
        }
        return screen.start().postCreate(null).resume().visible().get();
    }

    private static GoogleMap awaitLayers(EmergencyActivity activity) {
        GoogleMap map = mapOf(activity);
        // Returns once roads, meaning width-8 polylines, are on the map.
        await(() -> !roads(map).isEmpty());
        return map;
    }

    private static LocationManager locationManager() {
        return context().getSystemService(LocationManager.class);
    }

    private static GoogleMap mapOf(EmergencyActivity activity) {
        // A one-slot array lets the lambda store the map, which a local variable cannot receive
        // from inside it.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(m -> map[0] = m);
        // getMapAsync's callback arrives through the main looper, so idling it fills the slot
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    private static void storeSector(String id, String area, String lat, String lng) {
        ContentValues values = new ContentValues();
        values.put(Constants.SECTOR_ID, id);
        // The sector column gets "S" plus the id, so it differs from the area that the balloons
        // show.
        values.put(Constants.SECTOR, "S" + id);
        values.put(Constants.AREA, area);
        values.put(Constants.LATITUDE, lat);
        values.put(Constants.LONGITUDE, lng);
        // Inserted through the content resolver into KyaProvider's sector table before the
        // activity is built.
        context().getContentResolver().insert(Constants.CONTENT_SECTOR, values);
    }

    private static List<PolylineOptions> roads(GoogleMap map) {
        // Width 8 is what marks a polyline as a road in these tests.
        return map.getPolylines().stream().filter(p -> p.getWidth() == 8).collect(Collectors.toList());
    }

    private static List<String> titles(GoogleMap map) {
        return map.getMarkers().stream().map(Marker::getTitle).collect(Collectors.toList());
    }

    private static List<String> balloonTitles(GoogleMap map) {
        // Balloons are recognised by their img_ballun icon resource, and markers without an icon
        // are skipped.
        return map.getMarkers().stream()
                .filter(m -> m.getIcon() != null && m.getIcon().getResourceId() == R.mipmap.img_ballun)
                .map(Marker::getTitle).sorted().collect(Collectors.toList());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
