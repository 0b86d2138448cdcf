/*
 * Event listener for a native ad view that logs load failures (with their message) and impressions
 * under the view's own tag, and ignores clicks.
 */
package app.ads2;

import android.util.Log;

import com.mobile.caller.id.locator.number.cloneads.AperoNativeAdView;

import adsdk.AdEventListener;
import adsdk.AdLoadError;

public class NativeAdListener extends AdEventListener {
    public final AperoNativeAdView view;

    public NativeAdListener(AperoNativeAdView view) {
        this.view = view;
    }

    @Override
    public void onAdFailedToLoad(AdLoadError adError) {
        Log.e(view.tag, "NativeAd onAdFailedToLoad: " + adError.message);
    }

    @Override
    public void onAdClicked() {

    }
    @Override
    public void onAdImpression() {
        Log.d(view.tag, "native onAdImpression");
    }
}
