// Stand-in for Google Play services location (not on this machine): a device service; it hands the
// platform LocationManager's fixes to the listener.
package locationapi;

import android.location.Location;

public interface LocationUpdateListener {
    void updateLocationUI(Location location);
}
