/*
 * A FrameLayout that stacks a hidden adContainer under an optional shimmer loading layout. It also
 * stores the id of a custom ad layout and hands out a fresh ad request to whatever loads the ad.
 */
package com.mobile.caller.id.locator.number.cloneads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;

/**
 * The native ad slot: a shimmering loading layout while the ad loads, and adContainer, which the loaded ad
 * replaces it with.
 */
public class AperoNativeAdView extends FrameLayout {
    public String tag = "AperoNativeAdView";
    public ShimmerFrameLayout loadingLayout;
    public int customLayoutId;
    public final FrameLayout adContainer;

    public AperoNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adContainer = new FrameLayout(context);
        // Hidden until an ad is put into it, and added first so any loading layout sits above it.
        adContainer.setVisibility(GONE);
        addView(adContainer);
    }

    public void setLayoutLoading(int layoutId) {
        // Removes the previous loading layout so that only one is ever attached.
        if (loadingLayout != null) {
            removeView(loadingLayout);
        }
        // The layout's root must be a ShimmerFrameLayout or the cast fails; it is inflated
        // unattached and then added, so it sits on top.
        loadingLayout = (ShimmerFrameLayout) LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(loadingLayout);
        loadingLayout.startShimmer();
    }

    public void setLayoutCustomNativeAd(int layoutId) {
        // Only stored; nothing here inflates it.
        customLayoutId = layoutId;
    }

    public AdRequest getAdRequest() {
        // Builds a new default request on each call.
        return new AdRequest.Builder().build();
    }
}
