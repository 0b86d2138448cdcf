// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package g4;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.ax;
import com.google.android.gms.internal.ads.jm;

/** Native ad loader builder: collects the listeners and options, then builds the loader's config. */
public class g0_2 {
    public final String adUnitId;
    public x3_2 adListener;
    public jm options;

    public g0_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void n3(ax listener) throws RemoteException {
    }

    public void m1(x3_2 listener) throws RemoteException {
        adListener = listener;
    }

    public void R2(jm options) throws RemoteException {
        this.options = options;
    }

    public d0_2 zze() throws RemoteException {
        return new d0_2(adListener);
    }
}
