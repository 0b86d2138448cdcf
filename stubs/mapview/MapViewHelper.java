// Stand-in for Google Maps (it needs Google Play services on the device): a renderer, so the map is a plain view
// that keeps the markers and the camera it is given and lists them.
package mapview;

import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

import java.util.ArrayList;
import java.util.List;

import mapapi.CameraFactoryDelegate;
import mapapi.MapDelegate;
import remote.LifecycleHelper;

/** The map view's helper: creates the map and serves the callbacks that waited for it. */
public class MapViewHelper extends LifecycleHelper {
    public final MapView view;
    public final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();

    public MapViewHelper(MapView view) {
        this.view = view;
    }

    public void create() {
        if (delegate != null) {
            return;
        }
        if (CameraUpdateFactory.delegate == null) {
            CameraUpdateFactory.delegate = new CameraFactoryDelegate();
        }
        TextView canvas = new TextView(view.getContext());
        view.addView(canvas);
        delegate = new MapViewDelegate(new MapDelegate(canvas));
        for (OnMapReadyCallback callback : pendingCallbacks) {
            try {
                delegate.getMapAsync(new MapReadyCallbackWrapper(callback));
            } catch (android.os.RemoteException e) {
                throw new IllegalStateException(e);
            }
        }
        pendingCallbacks.clear();
    }
}
