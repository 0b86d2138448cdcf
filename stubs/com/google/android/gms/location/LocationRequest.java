// Stand-in for Google Play services location (not on this machine): a device service; it hands the
// platform LocationManager's fixes to the listener.
package com.google.android.gms.location;

public class LocationRequest {
    public long interval = 3600000L;
    public long fastestInterval = 600000L;
    public int priority = 102;

    /** Sets the interval in ms. */
    public LocationRequest G(long millis) {
        interval = millis;
        return this;
    }

    /** Sets the fastest interval in ms. */
    public LocationRequest F(long millis) {
        fastestInterval = millis;
        return this;
    }

    /** Sets the priority (100 high accuracy, 102 balanced). */
    public LocationRequest H(int priority) {
        this.priority = priority;
        return this;
    }
}
