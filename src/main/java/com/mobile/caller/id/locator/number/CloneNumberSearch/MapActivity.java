/*
 * Shows a looked-up place on a Google map. onCreate drives the MapView lifecycle by hand through
 * its helper, first create and then resume, and asks for the map asynchronously. It also geocodes
 * the location text from the intent, or the country name when that text is the word "null".
 * onMapReady reads the resulting latitude and longitude fields to place a marker and zoom the
 * camera, so the geocoding in onCreate must have run before it. A 2.5-second loading dialog covers
 * startup, and GoToMap returns to CloneMainMenueActivity.
 */
package com.mobile.caller.id.locator.number.CloneNumberSearch;

import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.mobile.caller.id.locator.number.CloneAllActivities.CloneMainMenueActivity;
import com.mobile.caller.id.locator.number.R;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import mapapi.CameraFactoryDelegate;
import mapapi.MapDelegate;

import mapview.MapReadyCallbackWrapper;
import mapview.MapViewDelegate;
import mapview.MapViewHelper;

import remote.CreateOperation;
import remote.LifecycleHelper;
import remote.ObjectWrapper;
import remote.ResumeOperation;

public class MapActivity extends AppCompatActivity implements OnMapReadyCallback {

    public MapView mapView;
    public GoogleMap googleMap;
    public ProgressDialog loadingDialog;
    public Handler handler = new Handler();
    /**
     * Set by geocoding in onCreate; both remain 0.0 when nothing is found, and onMapReady treats
     * that pair as "no place".
     */
    public double latitude;
    public double longitude;
    /**
     * Location text from the intent; also used as the marker title.
     */
    public String location;
    public String country;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_main);

        mapView = findViewById(R.id.map);


        // Not cancelable; closed only by the timer below or in onDestroy.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading.....");
        loadingDialog.setIndeterminate(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        // Waits 2500 ms off the main thread, then posts the dismissal to the UI thread through
        // handler; an interrupt only shortens the wait.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                try {
                    Thread.sleep(2500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                    }
                });

            }
        };

        Thread myThread = new Thread(runnable);
        myThread.start();


        // Without the map view none of the map setup runs, and onMapReady is never registered.
        if (mapView != null) {
            // Initialise the MapView
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            // The existing policy is saved first and restored in finally, so permitAll covers only
            // the create step, even if it throws.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
            try {
                LifecycleHelper createHelper = mapView.helper;
                // A null bundle is passed, so no saved map state is restored on recreation.
                createHelper.run(null, new CreateOperation(createHelper, null));
                // If creation produced no delegate, the helper shows its unavailable message in
                // place of the map.
                if (mapView.helper.delegate == null) {
                    LifecycleHelper.showUnavailableMessage(mapView);
                }
            } finally {
                StrictMode.setThreadPolicy(threadPolicy);
            }
            LifecycleHelper resumeHelper = mapView.helper;
            // Resume is run straight after create inside onCreate.
            resumeHelper.run(null, new ResumeOperation(resumeHelper));

            // Set the map ready callback to receive the GoogleMap object
            Preconditions.checkMainThread("getMapAsync() must be called on the main thread");
            MapViewHelper mapHelper = mapView.helper;
            // With a delegate, the map is requested remotely now and a RemoteException is rethrown
            // unchecked; without one, this activity is queued in pendingCallbacks.
            MapViewDelegate delegate = mapHelper.delegate;
            if (delegate != null) {
                try {
                    delegate.mapViewDelegate.getMapAsync(new MapReadyCallbackWrapper(this));
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            } else {
                mapHelper.pendingCallbacks.add(this);
            }
        }


        Intent intent = getIntent();
        String number = intent.getStringExtra("number");
        // Logged at error level as-is before any check on its value.
        location = intent.getStringExtra("location");
        Log.e("location data", location);
        country = intent.getStringExtra("country");


        // onMapReady reads latitude and longitude. Both stay 0.0 if no lookup below succeeds,
        // and then no marker is placed.
        Geocoder geocoder = new Geocoder(this);
        try {
            // Asks for at most one match and runs synchronously on the main thread. For "Mumbai",
            // the first address's coordinates are stored.
            List<Address> addresses = geocoder.getFromLocationName(location, 1);
            if (!addresses.isEmpty()) {
                Address address = addresses.get(0);
                latitude = address.getLatitude();
                longitude = address.getLongitude();
            }


            // Only the exact text "null" triggers this; the country lookup then overwrites any
            // coordinates found above.
            if (location.equals("null")) {

                List<Address> countryAddresses = geocoder.getFromLocationName(country, 1);
                if (!countryAddresses.isEmpty()) {
                    Address address = countryAddresses.get(0);
                    latitude = address.getLatitude();
                    longitude = address.getLongitude();
                }

            }

        } catch (IOException e) {
            // On a geocoder I/O failure the coordinates keep whatever was set before it, possibly
            // 0.0 and 0.0, which means no marker.
            e.printStackTrace();
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog if still open when the activity ends, then forwards destroy to
        // the map view.
        loadingDialog.dismiss();
        mapView.onDestroy();
    }

    /**
     * Places one marker titled with the location text and moves the camera to it at zoom 8, when a
     * place was found. Remote failures become unchecked exceptions.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        // When the map is ready, store the GoogleMap object in a field
        googleMap = map;
        // No place was found: no marker, and the camera stays where it is.
        if (latitude == 0 && longitude == 0) {
            return;
        }

        // Add a marker for the location and move the camera there with zoom level 8
        LatLng latLng = new LatLng(latitude, longitude);
        // Position and title are set as fields on the options object.
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position = latLng;
        markerOptions.title = location;
        try {
            ((MapDelegate) googleMap.delegate).addMarker(markerOptions);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        ObjectWrapper cameraUpdate;
        try {
            CameraFactoryDelegate cameraFactory = CameraUpdateFactory.delegate;
            // Fails with an exception if the camera factory has no delegate yet; the zoom level 8
            // is passed as 8.0F.
            Preconditions.checkNotNull(cameraFactory, "CameraUpdateFactory is not initialized");
            cameraUpdate = cameraFactory.newLatLngZoom(latLng, 8.0F);
            Objects.requireNonNull(cameraUpdate, "null reference");
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // The camera moves instantly, without animation, to the marker's position.
        try {
            ((MapDelegate) googleMap.delegate).moveCamera(cameraUpdate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }


    }


    /**
     * Opens the main menu and finishes this activity, so Back does not return to the map.
     */
    public void GoToMap(View view) {


        Intent home_menu = new Intent(MapActivity.this, CloneMainMenueActivity.class);
        startActivity(home_menu);
        finish();
    }
}
