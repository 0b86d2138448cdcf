// Stand-in for Google Maps (it needs Google Play services on the device): a renderer, so the map is a plain view
// that keeps the markers and the camera it is given and lists them.
package com.google.android.gms.maps;

/** The map handed to onMapReady. */
public class GoogleMap {
    public final Object delegate;

    public GoogleMap(Object delegate) {
        this.delegate = delegate;
    }
}
