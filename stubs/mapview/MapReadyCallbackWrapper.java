// Stand-in for Google Maps (it needs Google Play services on the device): a renderer, so the map is a plain view
// that keeps the markers and the camera it is given and lists them.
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
