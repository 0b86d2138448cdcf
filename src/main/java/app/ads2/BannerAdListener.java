package app.ads2;

import android.view.View;

import adsdk.AdEventListener;
import adsdk.AdLoadError;

/**
 * Hides the loading placeholder once loading ends either way. The ad container is shown only on
 * success and hidden on failure.
 */
public class BannerAdListener extends AdEventListener {
    public final BannerAdLoader viewHolder;

    public BannerAdListener(BannerAdLoader viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onAdFailedToLoad(AdLoadError loadAdError) {
        viewHolder.loadingContainer.setVisibility(View.GONE);
        viewHolder.adContainer.setVisibility(View.GONE);
    }


    @Override
    public void onAdLoaded() {
        viewHolder.loadingContainer.setVisibility(View.GONE);
        viewHolder.adContainer.setVisibility(View.VISIBLE);
    }

}
