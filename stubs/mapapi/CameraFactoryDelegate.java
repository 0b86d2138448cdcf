// Stand-in for Google Maps (it needs Google Play services on the device): a renderer, so the map is a plain view
// that keeps the markers and the camera it is given and lists them.
package mapapi;

import com.google.android.gms.maps.model.LatLng;

import remote.ObjectWrapper;

/** Makes camera updates: a target and a zoom. */
public class CameraFactoryDelegate {
    public ObjectWrapper newLatLngZoom(LatLng target, float zoom) throws android.os.RemoteException {
        return new ObjectWrapper(new MapDelegate.Camera(target, zoom));
    }
}
