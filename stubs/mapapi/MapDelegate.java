// Stand-in for Google Maps (it needs Google Play services on the device): a renderer, so the map is a plain view
// that keeps the markers and the camera it is given and lists them.
package mapapi;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.maps.model.MarkerOptions;
import remote.ObjectWrapper;

/** The map: keeps its markers and camera and lists them in its view. */
public class MapDelegate {
    public final List<MarkerOptions> markers = new ArrayList<>();
    public Camera camera = new Camera(new LatLng(0, 0), 2f);
    public final TextView view;

    public MapDelegate(TextView view) {
        this.view = view;
    }

    public void addMarker(MarkerOptions marker) throws android.os.RemoteException {
        markers.add(marker);
        render();
    }

    public void moveCamera(ObjectWrapper update) throws android.os.RemoteException {
        camera = (Camera) update.value;
        render();
    }

    private void render() {
        StringBuilder text = new StringBuilder("Camera: " + camera.target + " zoom " + camera.zoom);
        for (MarkerOptions m : markers) {
            text.append("\nMarker: ").append(m.title).append(" at ").append(m.position);
        }
        view.setText(text);
    }

    public static class Camera {
        public final LatLng target;
        public final float zoom;

        public Camera(LatLng target, float zoom) {
            this.target = target;
            this.zoom = zoom;
        }
    }
}
