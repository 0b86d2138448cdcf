/*
 * Puts an anchored adaptive banner ad into the activity's banner_container view.
 * showAdaptiveBanner builds an AdView with the banner unit id and adds it to the container, then
 * loadBanner sets its size from getAdSize and starts the load. getAdSize reads the activity field
 * set at the top of showAdaptiveBanner, so that method must run first.
 */
package com.mobile.caller.id.locator.number.cloneads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mobile.caller.id.locator.R;

public class AdaptiveBannerAD{

    private RelativeLayout adContainerView;
    private AdView adView;
    Activity  activity;

    public void showAdaptiveBanner(Activity mActivity) {
        this.activity =mActivity;
        // The activity's current layout must contain banner_container, or adContainerView is null
        // and addView throws.
        adContainerView = activity.findViewById(R.id.banner_container);
        adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.admob_bannar_id));
        adContainerView.addView(adView);
        loadBanner();
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the full display width from pixels to dp, e.g. 1080 px at density 2.625 gives
        // 411 dp; the cast drops the fraction.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }
}
