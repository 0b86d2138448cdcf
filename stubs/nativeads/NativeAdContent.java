// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package nativeads;

public interface NativeAdContent {
    String getHeadline();

    String getBody();

    String getCallToAction();

    String getPrice();

    Double getStarRating();

    String getAdvertiser();

    interface LoadedListener {
        void onNativeAdLoaded(NativeAdContent nativeAd);
    }
}
