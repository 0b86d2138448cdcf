// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package adflow;

import com.google.android.gms.internal.ads.fg;

import kotlin.reflect.p;

/** Ends an ad flow: the next action runs whether the ad showed or not. */
public class AdShowFlow {
    public final p holder;
    public final fg callback;

    public AdShowFlow(p holder, fg callback) {
        this.holder = holder;
        this.callback = callback;
    }

    public void onDialogFailed() {
        callback.d();
    }

    public void onAdClosed() {
        callback.c();
        callback.d();
    }
}
