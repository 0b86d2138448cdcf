// Stand-in for Google Maps (it needs Google Play services on the device): a renderer, so the map is a plain view
// that keeps the markers and the camera it is given and lists them.
package com.google.android.gms.maps;

import mapapi.CameraFactoryDelegate;

/** Its delegate makes the camera updates; set when the first map is created. */
public class CameraUpdateFactory {
    public static CameraFactoryDelegate delegate;
}
