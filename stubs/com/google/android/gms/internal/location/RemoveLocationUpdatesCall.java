// Stand-in for Google Play services location (not on this machine): a device service; it hands the
// platform LocationManager's fixes to the listener.
package com.google.android.gms.internal.location;

import com.google.android.gms.common.api.GoogleApiClient;

import locationapi.LocationApis;
import locationapi.LocationUpdateListener;

/** The call that removes a listener's location updates. */
public class RemoveLocationUpdatesCall implements Runnable {
    public final GoogleApiClient client;
    public final LocationUpdateListener listener;

    public RemoveLocationUpdatesCall(GoogleApiClient client, LocationUpdateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        ((FusedLocationApiImpl) LocationApis.fusedApi).removeLocationUpdates(client, listener);
    }
}
