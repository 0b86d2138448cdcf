// Stand-in for Google Maps (not served here): a renderer, so the map is a plain view that keeps the markers and
// the camera it is given and lists them.
package mapview;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public class MapReadyCallbackWrapper {
    public final OnMapReadyCallback callback;

    public MapReadyCallbackWrapper(OnMapReadyCallback callback) {
        this.callback = callback;
    }

    public void onMapReady(GoogleMap map) {
        callback.onMapReady(map);
    }
}
