/*
 * Attached by BannerAdLoader to its AdView, it always hides the loading placeholder when a load
 * settles, and shows the ad container only on success, so a failed load leaves no empty slot on
 * screen.
 */
package app.ads2;

import android.view.View;

import adsdk.AdEventListener;
import adsdk.AdLoadError;

public class BannerAdListener extends AdEventListener {
    public final BannerAdLoader bannerAdLoader;

    public BannerAdListener(BannerAdLoader bannerAdLoader) {
        this.bannerAdLoader = bannerAdLoader;
    }

    @Override
    public void onAdFailedToLoad(AdLoadError loadAdError) {
        bannerAdLoader.loadingContainer.setVisibility(View.GONE);
        bannerAdLoader.adContainer.setVisibility(View.GONE);
    }


    @Override
    public void onAdLoaded() {
        bannerAdLoader.loadingContainer.setVisibility(View.GONE);
        bannerAdLoader.adContainer.setVisibility(View.VISIBLE);
    }

}
