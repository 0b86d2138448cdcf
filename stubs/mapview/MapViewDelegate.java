// Stand-in for Google Maps (it needs Google Play services on the device): a renderer, so the map is a plain view
// that keeps the markers and the camera it is given and lists them.
package mapview;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;

import mapapi.MapDelegate;

/** The created map view; mapViewDelegate hands out its map once it is ready. */
public class MapViewDelegate {
    public final MapDelegate map;
    public final MapViewDelegate mapViewDelegate = this;

    public MapViewDelegate(MapDelegate map) {
        this.map = map;
    }

    public void getMapAsync(MapReadyCallbackWrapper callback) throws android.os.RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(new GoogleMap(map)));
    }
}
