// Stand-in for Google Play services location (not on this machine): a device service; it hands the
// platform LocationManager's fixes to the listener.
package playservices;

import android.content.Context;

public class PlayServicesUtil {
    /** 0: the services are there; the stand-in always is. */
    public static int checkAvailability(Context context, int minimumVersion) {
        // context is ignored, so 2 (update required) is the only failure; the library also checks
        // the device and can report the services as missing or disabled.
        return minimumVersion <= PlayServicesAvailability.versionCode ? 0 : 2;
    }
}
