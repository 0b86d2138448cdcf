/*
 * Creates an AdView, adds it to the activity's ad container and loads an adaptive banner sized to
 * the screen width while a loading placeholder shows; BannerAdListener later swaps the placeholder
 * for the ad. loadBanner must run before anything else, because it stores the activity and finds
 * both containers that getAdSize and the listener read.
 */
package app.ads2;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mobile.caller.id.locator.number.R;

import adsdk.BannerSize;

public class BannerAdLoader {
    public Activity activity;
    public FrameLayout adContainer;

    public FrameLayout loadingContainer;
    public AdView adView;
    public BannerAdLoader() {

    }
    public void loadBanner(Activity activity) {
        this.activity = activity;
        adContainer = activity.findViewById(R.id.adContainer);
        loadingContainer = activity.findViewById(R.id.loadingAd);
        loadingContainer.setVisibility(View.VISIBLE);
        adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.admob_banner));
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        BannerSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        // The listener reads this loader's containers, so those fields must already be set when it
        // fires.
        adView.setAdListener(new BannerAdListener(this));

    }

    private BannerSize getAdSize() {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts pixel width to density-independent width, truncating: 1080 px at density 2.75
        // gives 392.7, stored as 392.
        int adWidth = (int) (widthPixels / density);

        return BannerSize.adaptive(activity, adWidth);
    }
}
