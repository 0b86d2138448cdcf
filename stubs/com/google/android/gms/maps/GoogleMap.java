// Stand-in for Google Maps (not served here): a renderer, so the map is a plain view that keeps the markers and
// the camera it is given and lists them.
package com.google.android.gms.maps;

/** The map handed to onMapReady. */
public class GoogleMap {
    public final Object delegate;

    public GoogleMap(Object delegate) {
        this.delegate = delegate;
    }
}
