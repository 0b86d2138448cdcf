// Stand-in for Google Play services location (not on this machine): a device service; it hands the
// platform LocationManager's fixes to the listener.
package locationapi;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.internal.location.k0_2;

public class LocationApis {
    public static final a_2 clientApi = new a_2();
    public static final FusedLocationApi fusedApi = new k0_2();
}
