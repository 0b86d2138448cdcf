// Stand-in for Google Play services location (not on this machine): a device service; it hands the
// platform LocationManager's fixes to the listener.
package locationapi;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.location.FusedLocationApiImpl;

public class LocationApis {
    public static final Api clientApi = new Api();
    public static final FusedLocationApi fusedApi = new FusedLocationApiImpl();
}
