// Stand-in for Google Maps (not served here): a renderer, so the map is a plain view that keeps the markers and
// the camera it is given and lists them.
package com.google.android.gms.ads.internal.overlay;

import mapapi.CameraFactoryDelegate;

/** r: the camera update factory, set when the first map is created. */
public class m_2 {
    public static CameraFactoryDelegate r;
}
