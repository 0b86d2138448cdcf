// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package z3;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import adsdk.AdLoadError;
import adsdk.NoFill;
import g4.d0_2;
import g4.e4;

/** A native ad loader: a(request) loads, and the answer is no fill. */
public class d_2 {
    public final d0_2 config;

    public d_2(Context context, d0_2 config, e4 requestConfig) {
        this.config = config;
    }

    public void a(AdRequest request) {
        NoFill.answer(() -> {
            if (config.adListener != null) {
                config.adListener.listener.onAdFailedToLoad(AdLoadError.noFill());
            }
        });
    }
}
