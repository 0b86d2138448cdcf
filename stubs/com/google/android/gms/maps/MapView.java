// Stand-in for Google Maps (it needs Google Play services on the device): a renderer, so the map is a plain view
// that keeps the markers and the camera it is given and lists them.
package com.google.android.gms.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import mapview.MapViewHelper;

public class MapView extends FrameLayout {
    public final MapViewHelper helper = new MapViewHelper(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Releases the map with its markers and camera. */
    public void onDestroy() {
        helper.delegate = null;
        removeAllViews();
    }
}
