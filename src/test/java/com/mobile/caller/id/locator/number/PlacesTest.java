/*
 * Exercises the location, map and compass screens with Robolectric. GPS fixes come through the
 * shadow LocationManager and addresses through PlaceBook, a Geocoder shadow that @Config installs
 * for the whole class. Rotation readings come through the shadow SensorManager. setUp resets
 * PlaceBook's static list to the same two places before each test. The location screen geocodes on
 * its own executor, so geocoded waits on that executor before idling the main looper to apply what
 * it posted.
 */
package com.mobile.caller.id.locator.number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mobile.caller.id.locator.number.CloneAllActivities.CloneCurrentLocationInfoActivity;
import com.mobile.caller.id.locator.number.CloneAllActivities.CloneMainMenueActivity;
import com.mobile.caller.id.locator.number.CloneAllActivities.CompassActivity;
import com.mobile.caller.id.locator.number.CloneNumberSearch.MapActivity;
import com.mobile.caller.id.locator.number.CloneSystemInfoDetails.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mapapi.MapDelegate;

/** Current location, the number's map and the compass, fed with fixes, places and sensor values. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlacesTest.PlaceBook.class)
public class PlacesTest {
    /** A geocoder that knows the places a test gives it. */
    @Implements(Geocoder.class)
    public static class PlaceBook {
        /**
         * Static because Robolectric creates the shadow instances, not the test; setUp clears and
         * refills it before each test.
         */
        static final List<Address> places = new ArrayList<>();

        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as present, so screens that check for one go on to geocode.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            // Compares coordinates with ==, so only a fix carrying exactly a place's doubles
            // resolves; max is ignored. For example, (37.386, -122.084) finds Mountain View, while
            // (1.0, 2.0) gives an empty list.
            List<Address> found = new ArrayList<>();
            for (Address a : places) {
                if (a.getLatitude() == latitude && a.getLongitude() == longitude) {
                    found.add(a);
                }
            }
            return found;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            // Matches the name against locality or country name; a null locality is harmless
            // because name.equals(null) is false. The Japan entry has no locality, so it is found
            // only by country.
            List<Address> found = new ArrayList<>();
            for (Address a : places) {
                if (name.equals(a.getLocality()) || name.equals(a.getCountryName())) {
                    found.add(a);
                }
            }
            return found;
        }
    }

    /**
     * The admin area and first address line are derived from the locality; Mountain View gives
     * Area of Mountain View and 1 Main St, Mountain View.
     */
    static Address place(String locality, String country, double lat, double lng) {
        Address a = new Address(Locale.ENGLISH);
        a.setLocality(locality);
        a.setAdminArea("Area of " + locality);
        a.setCountryName(country);
        a.setAddressLine(0, "1 Main St, " + locality);
        a.setLatitude(lat);
        a.setLongitude(lng);
        return a;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the screen's geocoder thread finish, then shows what it posted back. */
    static void geocoded(CloneCurrentLocationInfoActivity screen) throws Exception {
        idle();
        // Blocks on an empty task submitted to the screen's executor, then idles again so results
        // that geocoding posted to the main looper are applied.
        screen.geocoderThread.submit(() -> { }).get();
        idle();
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The shadowed system location service. Provider states are set on it before a screen is
     * built, because the screens check them during setup.
     */
    LocationManager locationManager;

    @Before
    public void setUp() {
        PlaceBook.places.clear();
        PlaceBook.places.add(place("Mountain View", "United States", 37.386, -122.084));
        PlaceBook.places.add(place(null, "Japan", 36.2, 138.25));
        locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    static Location fix(double lat, double lng) {
        // Stamped with the current time; the coordinates pass through unchanged, so they match
        // PlaceBook only when equal to a place's values.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void locationFixesAreShownWithTheirAddress() throws Exception {
        // Both location permissions are granted before setup so the screen registers for updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        CloneCurrentLocationInfoActivity screen = Robolectric.buildActivity(CloneCurrentLocationInfoActivity.class).setup().get();
        idle();
        // A fix at Mountain View's exact coordinates fills latitude and longitude as text, plus
        // locality, admin area, country and the first address line.
        shadowOf(locationManager).simulateLocation(fix(37.386, -122.084));
        geocoded(screen);
        assertEquals("37.386", text(screen, R.id.latitude));
        assertEquals("-122.084", text(screen, R.id.longitude));
        assertEquals("Mountain View", text(screen, R.id.locality));
        assertEquals("Area of Mountain View", text(screen, R.id.administrative_area));
        assertEquals("United States", text(screen, R.id.country));
        assertEquals("1 Main St, Mountain View", text(screen, R.id.address));

        // A fix with no known address leaves the fields as they were.
        shadowOf(locationManager).simulateLocation(fix(1.0, 2.0));
        geocoded(screen);
        assertEquals("37.386", text(screen, R.id.latitude));
    }

    @Test
    public void withoutPermissionNoUpdatesAreAskedFor() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        CloneCurrentLocationInfoActivity screen = Robolectric.buildActivity(CloneCurrentLocationInfoActivity.class).setup().get();
        idle();
        // Without granted permissions no GPS request is registered, and coarse location is the
        // first permission asked for.
        assertTrue(shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION,
                shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void gpsOffShowsTheEnableDialog() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        CloneCurrentLocationInfoActivity screen = Robolectric.buildActivity(CloneCurrentLocationInfoActivity.class).setup().get();
        idle();
        // GPS off makes setup show an AlertDialog; its negative button finishes the screen.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());
    }

    MapActivity map(String location, String country) {
        // Location and country are the extras the map geocodes by name; number is passed as well.
        Intent intent = new Intent().putExtra("number", "6502530000").putExtra("location", location).putExtra("country", country);
        MapActivity screen = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        idle();
        return screen;
    }

    @Test
    public void mapMarksTheGeocodedPlaceAtZoomEight() {
        // The delegate records markers and camera: the geocoded place must become one marker
        // titled with the location, with the camera on it at zoom 8.
        MapDelegate shown = map("Mountain View", "United States").mapView.helper.delegate.map;
        assertEquals(1, shown.markers.size());
        assertEquals("Mountain View", shown.markers.get(0).title);
        assertEquals(37.386, shown.markers.get(0).position.latitude, 1e-9);
        assertEquals(-122.084, shown.camera.target.longitude, 1e-9);
        assertEquals(8f, shown.camera.zoom, 0f);
    }

    @Test
    public void mapUsesTheCountryWhenTheLocationIsNull() {
        // The literal text null as location makes the map fall back to the country, Japan at 36.2;
        // the marker is still titled null.
        MapActivity screen = map("null", "Japan");
        MapDelegate shown = screen.mapView.helper.delegate.map;
        assertEquals(36.2, shown.camera.target.latitude, 1e-9);
        assertEquals("null", shown.markers.get(0).title);
        // GoToMap, called with a null view, opens the main menu.
        screen.GoToMap(null);
        assertEquals(CloneMainMenueActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadingDialogsAndTheMapCloseWithTheirScreens() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ActivityController<CloneCurrentLocationInfoActivity> location = Robolectric.buildActivity(CloneCurrentLocationInfoActivity.class).setup();
        ActivityController<CloneMainMenueActivity> menu = Robolectric.buildActivity(CloneMainMenueActivity.class).setup();
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        ActivityController<MapActivity> map = Robolectric.buildActivity(MapActivity.class,
                new Intent().putExtra("location", "Mountain View").putExtra("country", "United States")).setup();
        // Each of the four screens shows a loading dialog after setup; destroying them must
        // dismiss every one and release the map's delegate.
        Dialog[] dialogs = {location.get().progressDialog, menu.get().loadingDialog, settings.get().progressDialog, map.get().loadingDialog};
        for (Dialog dialog : dialogs) {
            assertTrue(dialog.isShowing());
        }
        location.pause().stop().destroy();
        menu.pause().stop().destroy();
        settings.pause().stop().destroy();
        map.pause().stop().destroy();
        for (Dialog dialog : dialogs) {
            assertFalse(dialog.isShowing());
        }
        assertNull(map.get().mapView.helper.delegate);
    }

    @Test
    public void compassShowsTheHeadingOfTheRotationSensor() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The rotation-vector sensor is registered before the compass is built so the compass
        // finds it during setup.
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf(sensors).addSensor(rotation);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        CompassActivity compass = Robolectric.buildActivity(CompassActivity.class).setup().get();
        // A quarter turn about the vertical axis: the device's top points west, so north is at 270 degrees.
        float s = (float) Math.sin(Math.PI / 4);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(rotation)
                .setValues(new float[]{0f, 0f, s, s}).build());
        assertEquals("270\u00B0", text(compass, R.id.heading));
        assertEquals(-270f, compass.compassImage.getRotation(), 0.01f);
    }

    @Test
    public void compassWithLocationOffOffersTheSettings() {
        // With both providers off the compass shows an AlertDialog: positive opens location source
        // settings, negative finishes the screen.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        CompassActivity compass = Robolectric.buildActivity(CompassActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(compass).getNextStartedActivity().getAction());
        dialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(compass.isFinishing());
    }
}
