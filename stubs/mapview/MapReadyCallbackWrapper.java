// Stand-in for Google Maps (not served here): a renderer, so the map is a plain view that keeps the markers and
// the camera it is given and lists them.
package mapview;

import com.google.android.gms.internal.ads.db;

public class MapReadyCallbackWrapper {
    public final MapReadyCallback callback;

    public MapReadyCallbackWrapper(MapReadyCallback callback) {
        this.callback = callback;
    }

    public void onMapReady(db map) {
        callback.onMapReady(map);
    }
}
