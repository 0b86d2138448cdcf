// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package g4;

import android.content.Context;

import com.google.android.gms.internal.ads.xt;

/** Makes the native ad loader builder for one ad unit. */
public class j_2 {
    public final String adUnitId;

    public j_2(n_2 client, Context context, String adUnitId, xt options) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean unused) {
        return new g0_2(adUnitId);
    }
}
