// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package adsdk;

public abstract class AdEventListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(AdLoadError error) {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
