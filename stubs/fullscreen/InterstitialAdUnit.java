// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package fullscreen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import adsdk.AdLoadError;
import adsdk.NoFill;

/**
 * Load always fails with no fill, and show reports the ad shown then dismissed at once, unlike
 * Google Mobile Ads.
 */
public class InterstitialAdUnit {
    public FullScreenContentCallback contentCallback;

    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        NoFill.answer(() -> callback.onAdFailedToLoad(AdLoadError.noFill()));
    }

    public void setContentCallback(FullScreenContentCallback contentCallback) {
        this.contentCallback = contentCallback;
    }

    public void show(Activity activity) {
        if (contentCallback != null) {
            contentCallback.onAdShowedFullScreenContent();
            contentCallback.onAdDismissedFullScreenContent();
        }
    }
}
