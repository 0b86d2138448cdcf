// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package com.google.android.gms.ads.nativead;

public interface NativeAd {
    String getHeadline();

    String getBody();

    String getCallToAction();

    String getPrice();

    Double getStarRating();

    String getAdvertiser();

    interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
