// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package g4;

import adsdk.AdEventListener;

/** Wraps the app's ad listener for a loader. */
public class x3_2 {
    public final AdEventListener listener;

    public x3_2(AdEventListener listener) {
        this.listener = listener;
    }
}
