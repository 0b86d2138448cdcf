// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package fullscreen;

import adsdk.AdLoadError;

public abstract class LoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(AdLoadError error) {
    }
}
