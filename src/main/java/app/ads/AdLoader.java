/*
 * Starts an ad load for a context, format and request, reporting to the given callback. When both
 * the hl.j value and the xj.K8 flag are true, the work goes to the h30.b executor through
 * AdLoadRunnable; otherwise the same yx load runs on the calling thread.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.h30;
import com.google.android.gms.internal.ads.hl;
import com.google.android.gms.internal.ads.xj;
import com.google.android.gms.internal.ads.yx;
import com.google.android.gms.internal.common.i_2;

import adsclient.ClientComponents;
import adsclient.ClientDelegate;

public class AdLoader {
    public final ClientDelegate delegate;

    public AdLoader(ClientDelegate delegate) {
        this.delegate = delegate;
    }

    public static void load(Context context, AdFormat adFormat, AdRequest adRequest, i_2 callback) {
        xj.a(context);
        if (((Boolean) hl.j.e()).booleanValue() && ((Boolean) ClientComponents.instance.flags.get(xj.K8)).booleanValue()) {
            h30.b.execute(new AdLoadRunnable(context, adFormat, adRequest, callback));
        } else {
            // This path reads adRequest.a directly, so adRequest must be non-null here.
            new yx(context, adFormat, adRequest.a).b(callback);
        }
    }
}
