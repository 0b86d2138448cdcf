// Stand-in for Google Maps (not served here): a renderer, so the map is a plain view that keeps the markers and
// the camera it is given and lists them.
package markers;

import com.google.android.gms.maps.model.LatLng;

public class MarkerSettings {
    public LatLng position;
    public String title;
}
