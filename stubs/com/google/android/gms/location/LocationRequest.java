// Stand-in for Google Play services location (not on this machine): a device service; it hands the
// platform LocationManager's fixes to the listener.
package com.google.android.gms.location;

public class LocationRequest {
    public long interval = 3600000L;
    public long fastestInterval = 600000L;
    public int priority = 102;

    /** Sets the interval in ms. */
    public LocationRequest setInterval(long millis) {
        // Unlike the real request, this neither rejects negatives nor rescales an unset
        // fastestInterval.
        interval = millis;
        return this;
    }

    /** Sets the fastest interval in ms. */
    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    /** Sets the priority (100 high accuracy, 102 balanced). */
    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
