// Stand-in for Google Maps (not served here): a renderer, so the map is a plain view that keeps the markers and
// the camera it is given and lists them.
package com.google.android.gms.internal.ads;

/** The map handed to onMapReady; p is its delegate. */
public class db {
    public final Object p;

    public db(Object delegate) {
        this.p = delegate;
    }
}
