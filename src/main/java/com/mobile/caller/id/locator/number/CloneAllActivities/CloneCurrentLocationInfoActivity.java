/*
 * Shows the device's current position as latitude, longitude and a reverse-geocoded address,
 * refreshed while the screen is in the foreground. onStart connects a GoogleApiClient, and
 * requestLocationUpdates registers this activity for fused location updates, called from
 * onConnected and from onResume when the client is already connected. onPause removes the updates
 * and onStop disconnects. updateLocationUI moves off the main thread to geocode on a single-thread
 * executor, then posts the text back to the UI thread. The views are looked up in onResume only
 * while the GPS provider is enabled, so until then no update reaches the screen.
 */
package com.mobile.caller.id.locator.number.CloneAllActivities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.FusedLocationApiImpl;
import com.google.android.gms.internal.location.RemoveLocationUpdatesCall;
import com.google.android.gms.location.LocationRequest;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mobile.caller.id.locator.number.R;

import androidx.core.content.PermissionChecker;

import java.text.DateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import locationapi.LocationApis;
import locationapi.LocationUpdateListener;

import playservices.PlayServicesAvailability;
import playservices.PlayServicesUtil;

import app.ui.CancelAndFinishListener;
import app.ui.LocationSettingsOpenListener;

public class CloneCurrentLocationInfoActivity extends AppCompatActivity implements LocationUpdateListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public TextView latitudeView, longitudeView;
    public LocationManager locationManager;
    public Location location;
    public List<Address> addresses;
    public TextView localityView, adminAreaView, countryView, addressView;
    public GoogleApiClient googleApiClient;
    public LocationRequest locationRequest;
    /**
     * Only addresses.get(0) is ever read, so asking the geocoder for one result is enough.
     */
    public int geocoderMaxResults = 1;
    /**
     * Created in onCreate and dismissed both by the delayed runnable and by onDestroy.
     */
    public ProgressDialog progressDialog;
    /**
     * The geocoder may go to the network, so lookups run here, off the main thread.
     */
    public ExecutorService geocoderThread = Executors.newSingleThreadExecutor();
    /**
     * A null fix still overwrites the location field but posts nothing, so the views keep the
     * previous values.
     */
    @Override
    public void updateLocationUI(Location newLocation) {
        // A fix from the main thread is handed to geocoderThread; the views are set back on the
        // main thread below.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            geocoderThread.execute(new Runnable() {
                @Override
                public void run() {
                    updateLocationUI(newLocation);
                }
            });
            return;
        }
        Log.d("iaming", "Firing onLocationChanged..............................................");

        location = newLocation;

        DateFormat dateFormat = DateFormat.getTimeInstance();
        String currentTime = dateFormat.format(new Date());
        Log.e("Milo", "updateUI");

        if (location != null) {
            // Captured as local strings so the runnable posted below uses this fix's values, even
            // if a later fix replaces the location field first.
            String latitude = String.valueOf(location.getLatitude());
            String longitude = String.valueOf(location.getLongitude());

            List<Address> addresslist = null;
            if (location != null) {
                try {
                    // The lookup runs on geocoderThread. Any failure is caught and logged,
                    // such as no network or no geocoder backend. In that case addresses stays null
                    // and the views keep their old text.
                    addresslist = new Geocoder(getApplicationContext(), Locale.ENGLISH).getFromLocation(
                            location.getLatitude(),
                            location.getLongitude(),
                            geocoderMaxResults
                    );
                    Log.d("iaming", "Address in Geocoder" + addresslist);
                } catch (Throwable th) {
                    Log.e("iaming", "Impossible to connect to Geocoder", th);
                }
            }

            // Replaced on every fix, and null when the lookup threw.
            addresses = addresslist;
            String country, locality, administrationArea, resof;
            Log.e("Milo", "LOcation !=null");
            // A null or empty result posts nothing, so the coordinate views are not refreshed
            // either for that fix.
            if (addresses != null && addresses.size() > 0) {
                Log.e("Milo", "list != empty");
                Address address = addresses.get(0);
                locality = address.getLocality();
                country = address.getCountryName();
                administrationArea = address.getAdminArea();

                if (addresses != null && addresses.size() > 0) {
                    address = addresses.get(0);
                    Map<String, String> map = new LinkedHashMap<>();
                    map.put("Address Line 0", address.getAddressLine(0));
                    map.put("Address Line 1", address.getAddressLine(1));
                    map.put("Address Line 2", address.getAddressLine(2));
                    map.put("Address Line 3", address.getAddressLine(3));
                    // Lines the address does not have are left out.
                    map.values().removeAll(Collections.singleton(null));
                    resof = TextUtils.join("\n", map.values());
                } else {
                    resof = null;
                }

                Log.e("Milo", "latitudeField ==" + longitude);
                // This code is running on geocoderThread at this point, and the views may only be
                // changed from the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The views stay null until onResume has seen the GPS provider enabled,
                        // and an update arriving before that is dropped.
                        if (latitudeView != null && longitudeView != null &&
                                localityView != null && countryView != null &&
                                adminAreaView != null && addressView != null) {

                            latitudeView.setText(latitude);
                            longitudeView.setText(longitude);
                            countryView.setText(country);
                            localityView.setText(locality);
                            adminAreaView.setText(administrationArea);
                            addressView.setText(resof);
                        }
                    }
                });
            }
        }
    }
    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_location_info);
        // Initialize the ProgressDialog
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        // Keep the loading dialog up for 3 seconds, or until onDestroy
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Hide the ProgressDialog after the delay
                progressDialog.dismiss();
            }
        }, 3000);  // Set a delay of 3 seconds
        try {
            getSupportActionBar().setTitle("Location Details");
        } catch (Exception e) {
            Log.d("ActionBar not supported","ActionBar not supported");
        }
        // Any nonzero status shows the error dialog, but setup below continues either way.
        int status = PlayServicesUtil.checkAvailability(this, PlayServicesAvailability.versionCode);
        Log.d("iaming","onStart fired .google play .............");
        if (status != 0) {
            PlayServicesAvailability.errorDialog(status, this, 0).show();
        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addApi(LocationApis.clientApi);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        // The client is only built here; it is connected in onStart, which the lifecycle runs
        // after onCreate.
        googleApiClient = builder.build();
        Criteria criteria = new Criteria();
        locationRequest = new LocationRequest();
        // Both intervals are 60000 ms, so updates are requested once a minute and should not
        // arrive more often than that.
        locationRequest.setInterval(60000);
        locationRequest.setFastestInterval(60000);
        locationRequest.setPriority(102);
        FloatingActionButton fab = findViewById(R.id.updatelocation);
        // The button re-runs onResume. Updates are requested again if the client is connected,
        // and the GPS check and view lookup repeat.
        fab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
             onResume();
            }
        });
        // Only the coarse permission is requested, with request code 19, which
        // onRequestPermissionsResult checks.
        if (PermissionChecker.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PermissionChecker.PERMISSION_GRANTED) {
            requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, 19);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Updates are removed only when the client is connected.
        if (googleApiClient.isConnected()) {
            // Unregisters this activity, the same listener registered in requestLocationUpdates.
            googleApiClient.execute(new RemoveLocationUpdatesCall(googleApiClient, this));
            Log.d("iaming", "Location update stopped .......................");
        }
    }

    public void onResume() {
        super.onResume();
        // When the client is not connected here, updates start from onConnected instead, once
        // the connection is made.
        if (googleApiClient.isConnected()) {
            requestLocationUpdates();
            Log.d("iaming", "Location update resumed .....................");
        }
        // "gps" is the GPS provider name. The view lookups happen only on this path, so while GPS
        // is off updateLocationUI keeps skipping the UI step.
        if (locationManager.isProviderEnabled("gps")) {
            latitudeView = findViewById(R.id.latitude);
            longitudeView = findViewById(R.id.longitude);
            localityView = findViewById(R.id.locality);
            adminAreaView = findViewById(R.id.administrative_area);
            addressView = findViewById(R.id.address);
            countryView = findViewById(R.id.country);
            return;
        }
        // The dialog is not cancelable, so it leaves only through one of its two buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("GPS is disabled. Would you like to enable it?");
        builder.setCancelable(false);
        LocationSettingsOpenListener locationSettingsOpenListener = new LocationSettingsOpenListener(this);
        builder.setPositiveButton("Enable", locationSettingsOpenListener);
        CancelAndFinishListener cancelAndFinishListener = new CancelAndFinishListener(this);
        builder.setNegativeButton("Cancel", cancelAndFinishListener);
        builder.create().show();
    }

    // Connection suspended: nothing to do
    @Override
    public void onConnectionSuspended(int i) {
    }

    public void requestLocationUpdates() {
        // Without either permission this returns silently. It runs again after a grant, through
        // onResume, and from onConnected.
        if (PermissionChecker.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PermissionChecker.PERMISSION_GRANTED || PermissionChecker.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PermissionChecker.PERMISSION_GRANTED) {
            ((FusedLocationApiImpl) LocationApis.fusedApi).requestLocationUpdates(googleApiClient, locationRequest, this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        progressDialog.dismiss();
        // New lookups are no longer accepted after shutdown; a lookup already queued still runs.
        geocoderThread.shutdown();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A different request code, an empty result array (as when the request is interrupted), or
        // a denied first result all end in the toast.
        if (requestCode != 19 || grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "permission is needed.", Toast.LENGTH_SHORT).show();
        } else {
            // Runs onResume again now that requestLocationUpdates can pass its permission check.
            onResume();
        }
    }

    public void onStart() {
        super.onStart();
        Log.d("iaming", "onStart fired ..............");
        // Connecting is asynchronous; the outcome arrives later in onConnected or
        // onConnectionFailed.
        googleApiClient.connect();
    }

    public void onStop() {
        super.onStop();
        Log.d("iaming", "onStop fired ..............");
        // By this point onPause has already removed updates if the client was connected.
        googleApiClient.disconnect();
        Log.d("iaming", "isConnected ...............: " + googleApiClient.isConnected());
    }

    // Connection to Play services failed
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.d("iaming", "Connection failed: " + result.toString());
    }

    // Connected to Play services: start location updates
    @Override
    public void onConnected(Bundle bundle) {
        Log.d("iaming", "onConnected - isConnected ...............: " + googleApiClient.isConnected());
        // This is the path that starts updates on first launch, because onResume runs before the
        // connection completes.
        requestLocationUpdates();
    }
}
