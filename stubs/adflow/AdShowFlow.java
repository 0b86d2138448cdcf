// Stand-in for the ad helper library's show flow (not served here): a loading dialog, the ad shown after 800 ms,
// then the next action.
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
