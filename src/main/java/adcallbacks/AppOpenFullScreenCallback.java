/*
 * Tracks one app-open ad through its full-screen life. The showing flag goes up when the ad
 * appears and down when it fails or closes. Both endings drop the used ad and ask the manager for
 * a new one.
 */
package adcallbacks;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.mobile.caller.id.locator.number.cloneads.AppOpenManager;

import adsdk.AdLoadError;

/** Marks the app-open ad as showing while it is up; once it closes, drops it and fetches the next one. */
public class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenFullScreenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The flag is static, so every manager and callback shares it rather than each holding its
        // own.
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdLoadError error) {
        // Cleared before fetchAd so the ad that was just shown or failed is never offered again;
        // the failure path runs the same three steps as a dismissal.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.fetchAd();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.fetchAd();
    }
}
