// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package com.google.android.gms.ads;

import adsdk.AdLoadError;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdLoadError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
