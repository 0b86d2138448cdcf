// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package adsdk;

import android.os.Handler;
import android.os.Looper;

/** Answers a load later on the main thread, as a network answer would come: always no fill. */
public final class NoFill {
    public static void answer(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
