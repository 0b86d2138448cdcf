// Stand-in for Google Play services location (not on this machine): a device service; it hands the
// platform LocationManager's fixes to the listener.
package com.google.android.gms.internal.location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;

import java.util.HashMap;
import java.util.Map;

import locationapi.FusedLocationApi;
import locationapi.LocationUpdateListener;

/** The fused location API: updates come from the platform's GPS and network providers. */
public class FusedLocationApiImpl implements FusedLocationApi {
    public final Map<LocationUpdateListener, LocationListener> active = new HashMap<>();

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationUpdateListener listener) {
        LocationManager manager = (LocationManager) client.context.getSystemService(Context.LOCATION_SERVICE);
        removeLocationUpdates(client, listener);
        LocationListener platformListener = listener::updateLocationUI;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.getAllProviders().contains(provider)) {
                // Only fastestInterval reaches the platform here; interval and priority go unused,
                // whereas the real fused provider aims at interval and uses priority to pick its
                // sources.
                manager.requestLocationUpdates(provider, request.fastestInterval, 0f, platformListener, Looper.getMainLooper());
            }
        }
        active.put(listener, platformListener);
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationUpdateListener listener) {
        LocationListener platformListener = active.remove(listener);
        if (platformListener != null) {
            ((LocationManager) client.context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(platformListener);
        }
    }
}
